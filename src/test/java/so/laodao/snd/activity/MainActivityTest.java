/*
 * Starts MainActivity with a session made by signIn and checks what its start causes on
 * BackendServer and on the screen: the location report, the seeded local tables, the update
 * dialog, a forced logout, the tab layout and the back key. Each start goes through
 * TestSupport.startMain, which waits for the resume-state answers; run then gives later requests
 * another second of looper time. The tests read backend rows directly, so each check only holds
 * after its answer has been awaited.
 */
package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.call;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.run;
import static so.laodao.snd.TestSupport.signIn;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import so.laodao.snd.R;
import so.laodao.snd.TestSupport;
import so.laodao.snd.model.CityHope;
import so.laodao.snd.model.HopeJobChild;
import so.laodao.snd.util.PrefUtil;

/** What MainActivity does when it starts with a session, and its back key. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * run(1000) gives requests sent later in the start another second of looper time before any
     * assertion.
     */
    private Activity start() throws InterruptedException {
        Activity main = TestSupport.startMain().get();
        run(1000);
        return main;
    }

    /**
     * The dialog's body text sits in the view android.R.id.message.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theStartSeedsTheTablesReportsTheLocationOnceADayAndOffersOnlyANewerVersion() throws Exception {
        signIn(backend, "13800008101");
        // The permission and a last known GPS fix are set before the start, so the start can read
        // a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        start();
        // The only User row belongs to this test's account.
        JSONObject user = backend.rows("User").getJSONObject(0);
        // Waits until _locations appears on the row, then checks one report with the longitude set
        // above.
        await(() -> user.get("_locations"));
        assertEquals(1, user.getIntValue("_locations"));
        assertEquals(114.3, user.getDoubleValue("_longitude"), 1e-9);
        // At least 10 rows in each local table show that the start seeded them.
        assertTrue(HopeJobChild.getAll().size() >= 10 && CityHope.getAll().size() >= 10);
        // No dialog yet, since the backend offers no newer version.
        assertNull(ShadowDialog.getLatestDialog());

        // fastjson's JSONObject(true) keeps the keys in insertion order.
        JSONObject newer = new JSONObject(true);
        newer.put("Version", "2");
        newer.put("App_Url", "http://files.example/snd-2.apk");
        newer.put("Description", "修复了一些问题");
        // Version "2" is added so that the next start sees a newer version and shows its
        // description.
        backend.put("Version", newer);
        start();
        assertEquals("修复了一些问题", message(await(ShadowDialog::getLatestDialog)));
        // The second start leaves _locations at 1: the location is reported at most once a day.
        assertEquals(1, user.getIntValue("_locations"));
    }

    @Test
    public void anAccountLoggedInOnAnotherDeviceIsLoggedOut() throws Exception {
        signIn(backend, "13800008102");
        // A second login gives the account another key, so the key in the prefs is no longer the
        // latest one.
        call(api -> api.login("13800008102", "secret1"));
        Activity main = start();
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        assertEquals("你的账户已经在别的手机上登陆!请重新登陆", message(dialog));
        // button1 is the dialog's positive button; confirming clears the key and opens login.
        click(dialog.findViewById(android.R.id.button1));
        follow(main, LoginActivity.class);
        assertTrue(PrefUtil.getStringPref(app, "key", "").isEmpty());
    }

    @Test
    public void theFourTabsShareOneRowAlongTheBottomUnderThePageWithNoAppBarAbove() throws Exception {
        signIn(backend, "13800008104");
        AppCompatActivity main = (AppCompatActivity) start();
        // The screen has no support action bar.
        assertNull(main.getSupportActionBar());
        View page = main.findViewById(R.id.ly_content);
        View first = main.findViewById(R.id.txt_main);
        View last = main.findViewById(R.id.txt_person);
        // The first and last tabs share their top and width, the last ends at the page's right
        // edge, and the tab row starts where the page ends.
        assertEquals(first.getTop(), last.getTop());
        assertEquals(first.getWidth(), last.getWidth());
        assertEquals(page.getWidth(), last.getRight());
        assertEquals(page.getBottom(), ((View) first.getParent()).getTop());
    }

    @Test
    public void theBackKeyAsksForASecondPressToLeave() throws Exception {
        signIn(backend, "13800008103");
        Activity main = start();
        // The back key is sent through onKeyUp directly; a first press only shows the toast.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", await(ShadowToast::getTextOfLatestToast));
    }
}
