/*
 * Robolectric tests of the app's first moments, each with a fresh backend from TestSupport that is
 * started before and stopped after the test. startSplash builds the splash activity, runs what it
 * posted and returns the consent popup if it is showing, putting the activity into a one-element
 * array for the caller. The three tests cover agreeing on a first start, declining on a first
 * start, and starting with a signed-in user. Each checks where the splash routes and what it
 * leaves behind.
 */
package so.laodao.snd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.run;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import so.laodao.snd.activity.LoginActivity;
import so.laodao.snd.activity.MainActivity;
import so.laodao.snd.activity.StartPageActivity;
import so.laodao.snd.catalog.IndustryParser;
import so.laodao.snd.catalog.JobParser;
import so.laodao.snd.fragment.FindFragment;
import so.laodao.snd.fragment.HomeFragment;
import so.laodao.snd.fragment.MessageFragment;
import so.laodao.snd.fragment.PersonCenterFragment;
import so.laodao.snd.util.PrefUtil;

/** The program's start: privacy consent, catalogue downloads and routing from the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts the splash and lets its posted work run; returns the consent popup if it shows. */
    private PopupWindow startSplash(Activity[] splash) {
        splash[0] = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // A popup that was created but then dismissed counts as none, so a start that skips
        // consent returns null.
        return popup != null && popup.isShowing() ? popup : null;
    }

    private void waitFor(File file) throws InterruptedException {
        // Gives up after 10 s of real time without failing; the caller's own assertion then
        // reports the missing file.
        long deadline = System.currentTimeMillis() + 10000;
        while (!file.exists() && System.currentTimeMillis() < deadline) {
            // Idling between short sleeps runs anything posted to the main looper meanwhile, and
            // the sleep gives other threads time to write the file.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void firstStartAsksForConsentAndAgreeingLeadsToLoginWithTheCatalogues() throws Exception {
        Activity[] splash = new Activity[1];
        PopupWindow consent = startSplash(splash);
        assertNotNull(consent);
        TextView agree = (TextView) consent.getContentView().findViewById(R.id.privacy_agree);
        agree.performClick();

        // The looper is advanced three seconds through TestSupport.run before the test checks
        // which activity the splash started.
        run(3000);
        Intent next = shadowOf(splash[0]).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
        // Agreeing must also finish the splash and store a non-empty installationId preference.
        assertFalse(PrefUtil.getStringPref(app, "installationId", "").isEmpty());
        File positions = new File(app.getFilesDir(), "Positiontypes.xml");
        File industries = new File(app.getFilesDir(), "Industry.xml");
        waitFor(positions);
        waitFor(industries);
        assertTrue(positions.exists() && industries.exists());
        // Each catalogue file must exist and also parse, which is checked through its first entry
        // containing a known name.
        assertTrue(new JobParser(app).getJobSubCategoryList().get(0).contains("Android开发"));
        assertTrue(new IndustryParser(app).getIndustryCategory2().get(0).contains("软件服务"));
        // The login screen is built from the exact intent the splash sent, so any extras in it
        // reach LoginActivity.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void disagreeingStaysOnTheSplash() throws Exception {
        Activity[] splash = new Activity[1];
        PopupWindow consent = startSplash(splash);
        consent.getContentView().findViewById(R.id.privacy_disagree).performClick();
        // Five seconds of looper time gives any delayed routing the chance to fire. None may
        // appear, and the splash must stay open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash[0]).getNextStartedActivity());
        assertFalse(splash[0].isFinishing());
        // true is also the fallback here, so this passes whether isFirstOpen is unset or stored as
        // true, but not if it was set to false.
        assertTrue(PrefUtil.getBooleanPref(app, "isFirstOpen", true));
    }

    @Test
    public void laterStartWithASessionGoesToTheMainScreenWithItsTabs() throws Exception {
        // With a session set up by TestSupport.signIn, the splash is expected to show no consent
        // popup and to route to the main screen.
        TestSupport.signIn(backend, "13800002222");

        Activity[] splash = new Activity[1];
        assertNull(startSplash(splash));
        run(3000);
        Intent next = shadowOf(splash[0]).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        run(3000);
        List<Class<?>> shown = new ArrayList<>();
        // Each bottom tab is clicked in order and every fragment visible afterwards is recorded.
        // The assertion then requires exactly one visible fragment per tab, in tab order.
        for (int tab : new int[]{R.id.txt_main, R.id.txt_channel, R.id.txt_message, R.id.txt_person}) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : main.getFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    shown.add(f.getClass());
                }
            }
        }
        assertEquals(Arrays.asList(HomeFragment.class, FindFragment.class, MessageFragment.class,
                PersonCenterFragment.class), shown);
    }
}
