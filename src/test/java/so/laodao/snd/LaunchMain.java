/*
 * A JUnit test that also serves as a command-line entry point: main runs it through JUnitCore and
 * turns the outcome into the exit status. The test starts a local backend, launches the package's
 * launcher activity and accepts the privacy popup when one shows. It then keeps advancing the main
 * looper and starting each activity the current one asked for, until none is left. The last
 * screen's visible texts are printed and its view tree is rendered to a PNG; the backend is
 * stopped even when a step fails.
 */
package so.laodao.snd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The program's start outside the tests (`mvn -q test-compile exec:exec@launch`): runs under
 * Robolectric, with the backend stand-in, the manifest's launcher activity as a first-time user
 * who agrees to the privacy consent, then prints the screen that shows and draws it to launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchMain {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchMain.class);
        // Traces are printed here because runClasses reports nothing to the console by itself.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code 0 only when the test passed, so a calling script can check the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = start(intent);
            // start has already idled the looper, so a popup posted while the activity was being
            // created is showing by now.
            PopupWindow consent = shadowOf(app).getLatestPopupWindow();
            if (consent != null && consent.isShowing()) {
                System.out.println("privacy consent shown:");
                print(texts(consent.getContentView()));
                consent.getContentView().findViewById(R.id.privacy_agree).performClick();
                System.out.println("agreed");
            }
            // Three seconds of looper time covers the splash's routing delay before the loop below
            // looks for a started activity.
            run(3000);
            // follow the screens the app starts by itself (the splash routes after 2 s)
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                activity = start(next);
                run(1000);
            }
            System.out.println("showing: " + activity.getClass().getName());
            print(texts(activity.getWindow().getDecorView()));
            // The output directory comes from the launch.dir system property and defaults to
            // target.
            File png = new File(System.getProperty("launch.dir", "target"), "launch.png");
            draw(activity.getWindow().getDecorView(), png);
            System.out.println("drawn to " + png);
        } finally {
            backend.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component. Its class is loaded by name and must be an
        // Activity, or asSubclass throws ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("started: " + cls.getName());
        // setup takes the activity through create, start, resume and visible, and the idle call
        // then runs whatever those steps posted.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets the main looper run for this much of its time, with real time for the backend's answers. */
    private static void run(long millis) throws InterruptedException {
        // For example, run(3000) takes 30 steps. It advances the looper 3 s in all while sleeping
        // about 0.6 s of real time, during which other threads can deliver responses.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void print(List<String> texts) {
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /** The texts (or, for an empty field, its hint in brackets) of the shown text views. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also needs every ancestor to be visible, so a hidden subtree contributes nothing
        // and is not walked.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0) {
                texts.add(tv.getText().toString());
            } else if (tv instanceof EditText && tv.getHint() != null) {
                texts.add("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void draw(View view, File png) throws Exception {
        // Uses the decor view's laid-out size. The class-level NATIVE graphics mode is what makes
        // this drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates the output directory if needed. For PNG the quality argument is ignored, because
        // the format is lossless.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
