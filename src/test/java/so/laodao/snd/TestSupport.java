package so.laodao.snd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Consumer;
import java.util.function.Supplier;

import backend.BackendServer;
import callback.VolleyCallback;
import de.greenrobot.event.EventBus;
import so.laodao.snd.activity.MainActivity;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.PrefUtil;

/** What the tests share: waiting for the backend's answers, driving screens, a session made through the stand-in. */
public final class TestSupport {
    /** The stand-in of the running test. */
    private static BackendServer backend;

    /**
     * Holds only static helpers and is never instantiated.
     */
    private TestSupport() {
    }

    /**
     * A fresh backend stand-in, and a fresh default event bus: the screens of earlier tests are never
     * destroyed, and would still answer this test's events.
     */
    public static BackendServer startBackend() throws Exception {
        // The bus's private static default instance is cleared, so the next EventBus.getDefault()
        // builds a new bus with no subscribers. This works only while the field keeps this name.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Later helpers such as startMain read this field, so startBackend must run before them in
        // every test.
        return backend = BackendServer.start();
    }

    /**
     * The main screen as the program starts it, once its start has settled: with a session it asks the
     * stand-in for the resume state twice (once without), and each answer picks the tab again (Home
     * once the role is known, Me before), so a tab tapped earlier would be left again.
     */
    public static ActivityController<MainActivity> startMain() throws InterruptedException {
        // The prefs hold a session key only after signIn or a login screen; an empty key means no
        // session.
        boolean session = !PrefUtil.getStringPref(RuntimeEnvironment.getApplication(), "key", "").isEmpty();
        // The target count is cumulative: with a session, 3 earlier answers give a wait for 5.
        int answers = backend.answered("Resume/getmeetc") + (session ? 2 : 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> backend.answered("Resume/getmeetc") >= answers ? true : null);
        // About 300 ms of real time, in 10 ms steps, lets the answers' later work (picking the tab
        // again) finish before the test taps anything.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return main;
    }

    /** Idles the main looper (Volley's answers) until the value is there, or 10 s have passed. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        // On timeout this returns null rather than failing. Callers that need the value assert it
        // themselves.
        long deadline = System.currentTimeMillis() + 10000;
        T v;
        // Only null keeps the wait going. A supplier that returns Boolean.FALSE ends it at once,
        // so predicates return true or null.
        while ((v = value.get()) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return v;
    }

    /** Runs the main looper for this much of its time, with real time for the backend's answers. */
    public static void run(long millis) throws InterruptedException {
        // Each pass moves the looper clock 100 ms and sleeps 20 ms of real time. run(3000) makes
        // 30 passes, about 0.6 s of real time.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks a view that shows and is enabled, and lets the main looper run. */
    public static void click(View view) {
        // A hidden or disabled view fails here instead of being clicked. Where a hidden view's
        // handler is wanted, tests call performClick directly.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /**
     * The intent of the next start of this screen, waited for up to 10 s (or null); other starts on
     * the way, such as permission requests, are passed over. Robolectric keeps one queue of started
     * activities for the whole app, newest first.
     */
    public static Intent started(Class<? extends Activity> screen, long millis) throws InterruptedException {
        // This is a do-while, so even with millis 0 the queue is read once.
        long deadline = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // The queue is drained as it is read. Starts of other screens are dropped, and a later
            // call will not see them.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // An intent without a component (an implicit start) never matches.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < deadline);
        return null;
    }

    public static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        return started(screen, 10000);
    }

    /** The screen that the app starts next, built from its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) throws InterruptedException {
        Intent next = started(screen);
        // Fails the test, rather than returning null, when the screen is not started within 10 s.
        assertNotNull(screen.getName() + " not started", next);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits up to 10 s for the view to show. */
    public static View shown(Activity screen, int id) throws InterruptedException {
        return await(() -> {
            View view = screen.findViewById(id);
            return view != null && view.isShown() ? view : null;
        });
    }

    /** Runs one ApiClient request and waits for its answer, delivered on the main looper. */
    public static JSONObject call(Consumer<ApiClient> request) throws Exception {
        // One-element arrays let the callback, an inner class, write results that this method
        // reads.
        final String[] answer = new String[1];
        final VolleyError[] error = new VolleyError[1];
        request.accept(new ApiClient(RuntimeEnvironment.getApplication(), new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                answer[0] = response;
            }

            @Override
            public void onError(VolleyError e) {
                error[0] = e;
            }
        }));
        // The wait ends on either callback. If neither comes within 10 s, the test fails below
        // with "no answer: null".
        await(() -> answer[0] != null || error[0] != null ? Boolean.TRUE : null);
        if (answer[0] == null) {
            throw new AssertionError("no answer: " + error[0]);
        }
        // An answer that is not JSON throws JSONException here.
        return new JSONObject(answer[0]);
    }

    /**
     * Registers this phone with the stand-in (SMS code, password "secret1"), logs in and keeps the
     * session in the prefs as LoginActivity does, past the privacy consent; returns the session key.
     */
    public static String signIn(BackendServer backend, String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The code must be sent before registering, since lastSmsCode reads the code the backend
        // sent for this phone.
        call(api -> api.getVerificationCode(phone, "reg"));
        call(api -> api.registerUser(phone, "secret1", backend.lastSmsCode(phone), ""));
        JSONObject login = call(api -> api.login(phone, "secret1"));
        // Setting isFirstOpen to false skips the privacy consent the program shows at its first
        // start.
        PrefUtil.savePref(app, "isFirstOpen", false);
        PrefUtil.savePref(app, "User_ID", login.getInt("UID"));
        // The login answer's "datas" is the session key. Under "key" it is what startMain and the
        // screens read as the session.
        PrefUtil.savePref(app, "key", login.getString("datas"));
        return login.getString("datas");
    }
}
