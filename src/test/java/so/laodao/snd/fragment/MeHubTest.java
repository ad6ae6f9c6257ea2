/*
 * These Robolectric tests drive the main screen and its Me tab against a BackendServer that is
 * started before each test and stopped after it. Each test signs in a phone number, opens
 * MainActivity and picks a role on the role overlay, then checks what the app does: the activities
 * it starts, the role_id preference, texts, toasts and popups, and the rows the server keeps. The
 * main, meTabAsSeeker and assertOpens helpers give the tests a shared path to the seeker's Me tab
 * and to a started screen. The preferences in app and the server's tables are the state that
 * carries from one step of a test to the next.
 */
package so.laodao.snd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.signIn;
import static so.laodao.snd.TestSupport.shown;
import static so.laodao.snd.TestSupport.started;
import static so.laodao.snd.TestSupport.type;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import com.facebook.drawee.view.SimpleDraweeView;
import me.iwf.photopicker.PhotoPickerActivity;

import backend.BackendServer;
import so.laodao.snd.R;
import so.laodao.snd.TestSupport;
import so.laodao.snd.activity.ActivityPersonalcollect;
import so.laodao.snd.activity.ActivitySetting;
import so.laodao.snd.activity.ActivitySuggestss;
import so.laodao.snd.activity.CompanyInfoNewEditActivity;
import so.laodao.snd.activity.CropViewActivity;
import so.laodao.snd.activity.ExtensionActivity;
import so.laodao.snd.activity.IdentificationActivity;
import so.laodao.snd.activity.LoginActivity;
import so.laodao.snd.activity.PersonInfoEditActivity;
import so.laodao.snd.activity.PrivacyActivity;
import so.laodao.snd.activity.MainActivity;
import so.laodao.snd.activity.ResumeBaseInfoEditActivity;
import so.laodao.snd.util.PrefUtil;

/** The main tabs after a login and the Me hub: the role, the user's data, the menu rows, the avatar. */
@RunWith(RobolectricTestRunner.class)
public class MeHubTest {
    /**
     * The app's preferences are read and written through this Application (role_id, key), and its
     * shadow supplies granted permissions and the latest popup.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // The server loads its tables from the seed files each time it starts, so no test sees
        // rows another test added.
        backend = TestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The main screen as the login leaves it; a first login lands on the Me tab with the role overlay. */
    private static Activity main() throws InterruptedException {
        Activity main = TestSupport.startMain().get();
        // The Me tab's button must be found through shown before the activity is handed to a
        // caller, which then clicks it.
        shown(main, R.id.txt_person);
        return main;
    }

    /** The main screen on the Me tab as a job seeker, past the role overlay and its hand-off. */
    private static Activity meTabAsSeeker() throws InterruptedException {
        Activity main = main();
        // ll_job picks the job seeker role, and its first-run hand-off is the resume base-info
        // editor; the returned activity is still MainActivity.
        click(shown(main, R.id.ll_job));
        assertNotNull(started(ResumeBaseInfoEditActivity.class));
        return main;
    }

    /**
     * The row is clicked on main, and the test fails unless the given screen is among the started
     * activities.
     */
    private static void assertOpens(Activity main, int row, Class<? extends Activity> screen) throws InterruptedException {
        click(main, row);
        assertNotNull(started(screen));
    }

    @Test
    public void aFirstLoginChoosesTheRoleInTheMeTab() throws Exception {
        signIn(backend, "13800008001");
        Activity main = main();
        click(shown(main, R.id.ll_job));
        // The seeker role is stored as 0, and the talent role as 1 (as the talent test checks); -1
        // is only the default used when nothing is stored.
        assertEquals(0, PrefUtil.getIntPref(app, "role_id", -1));
        assertNotNull(started(ResumeBaseInfoEditActivity.class));
        assertFalse(main.findViewById(R.id.rl_role).isShown());
        // With an empty profile, the name field shows this prompt in place of a name.
        assertEquals("点击完善个人信息", ((TextView) main.findViewById(R.id.tv_person_name)).getText().toString());
    }

    @Test
    public void theSeekersHubShowsTheIntegrityThePromptAndTheWalletStateFromTheStandIn() throws Exception {
        signIn(backend, "13800008005");
        Activity main = meTabAsSeeker();
        TextView integrity = (TextView) shown(main, R.id.tv_person_jianli_status);
        assertEquals("完整度0%", integrity.getText().toString());
        shown(main, R.id.rl_perfect);
        assertEquals("您还没有简历，完善简历才能投递职位", ((TextView) main.findViewById(R.id.tv_integrity)).getText().toString());
        // The lambda returns null while tv_apply shows any other text, so the value is read only
        // once the wallet state has reached the screen.
        assertEquals("申请", await(() -> {
            String apply = ((TextView) main.findViewById(R.id.tv_apply)).getText().toString();
            return apply.equals("申请") ? apply : null;
        }));
        assertOpens(main, R.id.rl_perfect, PersonInfoEditActivity.class);
    }

    @Test
    public void aPickedCroppedAndUploadedPhotoBecomesTheAvatarAlsoAfterTheNextStart() throws Exception {
        signIn(backend, "13800008002");
        // The picker needs a photo to list, so a 400×300 solid blue PNG is written into DCIM
        // before the Me tab opens.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(new File(dcim, "me.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity main = meTabAsSeeker();
        // The tap asks for storage, then for the camera while the first request is on screen: Android
        // cancels that one (an empty answer), which changes nothing. Allowing storage opens the picker.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // the role's hand-off, started earlier
        }
        // The avatar tap starts the permission requests for result on main, after the role's
        // hand-off has been drained.
        click(main, R.id.img_person_header);
        // The first intent read is the camera request and the second is the storage request; the
        // storage one is identified by its first permission name, as asserted next.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent storage = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                storage.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // Cancelling the camera request with no data is the empty answer; afterwards no new
        // request and no picker within 500 ms may follow.
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertNull(started(PhotoPickerActivity.class, 500));
        // Granting the permission in the shadow only changes later checks, so the grant result is
        // also dispatched by hand to the fragment's permission request, whose who-string is built
        // from the fragment's mWho, with code 3301 and a GRANTED result.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.app.Fragment me = ReflectionHelpers.getField(main, "personCenterFragment");
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:" + ReflectionHelpers.getField(me, "mWho"),
                3301, Activity.RESULT_OK, storage.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_GRANTED}));
        Intent pick = started(PhotoPickerActivity.class);
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        // The photo list is reached by position: the third child of the first child of the content
        // view. A change to the picker's layout breaks this path.
        ListView photos = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        // Position 0 is the one photo written above.
        photos.performItemClick(null, 0, 0);
        // The picker's result is passed back to main as the answer to the pick intent, which makes
        // main start the cropper.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent crop = started(CropViewActivity.class);
        Activity cropper = Robolectric.buildActivity(CropViewActivity.class, crop).setup().get();
        // tv_read confirms the crop, and its result intent goes back to main as the answer to the
        // crop request; the upload then follows.
        click(cropper, R.id.tv_read);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The upload succeeded once the toast 头像上传成功 has been shown.
        assertNotNull(await(() -> ShadowToast.showedToast("头像上传成功") ? true : null));

        // The first User row's U_Head must now hold the uploaded image's address on the media
        // host.
        String head = backend.rows("User").getJSONObject(0).getString("U_Head");
        assertTrue(head, head.startsWith("http://media.jobportal.example/"));
        // A fresh start of the main screen shows whether the avatar is loaded again from U_Head.
        Activity again = main();
        click(again, R.id.txt_person);
        SimpleDraweeView avatar = (SimpleDraweeView) shown(again, R.id.img_person_header);
        // The avatar counts as loaded once its controller exists and its text form contains the
        // stored address.
        assertNotNull(await(() -> avatar.getController() != null && avatar.getController().toString().contains(head) ? head : null));
    }

    @Test
    public void theSeekersRowsOpenTheirScreensAndWithoutASessionTheLogin() throws Exception {
        signIn(backend, "13800008003");
        Activity main = meTabAsSeeker();
        // Each Me row must open its own screen while a session is present.
        assertOpens(main, R.id.person_rusume, PersonInfoEditActivity.class);
        assertOpens(main, R.id.rl_top_userinfo, ResumeBaseInfoEditActivity.class);
        assertOpens(main, R.id.person_collect, ActivityPersonalcollect.class);
        assertOpens(main, R.id.person_identify, IdentificationActivity.class);
        assertOpens(main, R.id.ll_extension, ExtensionActivity.class);
        assertOpens(main, R.id.rl_privacy, PrivacyActivity.class);
        assertOpens(main, R.id.moresetting, ActivitySetting.class);
        assertOpens(main, R.id.suggestion, ActivitySuggestss.class);
        // no resume yet: the tip from the stand-in's prompt texts leads to the resume editor
        click(main, R.id.rl_resumemanagement);
        // The tip is a popup window, so its tv_message is polled through the latest popup until
        // one is shown.
        TextView message = await(() -> {
            PopupWindow tip = shadowOf(app).getLatestPopupWindow();
            return tip == null ? null : (TextView) tip.getContentView().findViewById(R.id.tv_message);
        });
        assertEquals("您还没有简历，完善简历后才能管理简历、投递职位", message.getText().toString());
        // The tip's yes button leads to the resume base-info editor.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_yes));
        assertNotNull(started(ResumeBaseInfoEditActivity.class));

        // With the saved key emptied, each of these rows, the avatar included, must open
        // LoginActivity instead of its screen.
        PrefUtil.savePref(app, "key", "");
        for (int row : new int[]{R.id.person_rusume, R.id.person_collect, R.id.rl_privacy, R.id.suggestion, R.id.img_person_header}) {
            assertOpens(main, row, LoginActivity.class);
        }
    }

    @Test
    public void eachRolesFirstRunHandOffComesOnceAndTheRoleStaysForTheNextLogin() throws Exception {
        signIn(backend, "13800008004");
        Activity main = main();
        // The talent role's first-run hand-off is the company info editor, and it stores role_id
        // 1.
        click(shown(main, R.id.ll_talent));
        assertNotNull(started(CompanyInfoNewEditActivity.class));
        assertEquals(1, PrefUtil.getIntPref(app, "role_id", -1));
        // Switching to the seeker role for the first time gives the seeker's own hand-off.
        click(main, R.id.rl_choose_role);
        click(main, R.id.ll_job);
        assertNotNull(started(ResumeBaseInfoEditActivity.class));
        click(main, R.id.rl_choose_role);
        click(main, R.id.ll_talent);
        // A second choice of talent shows the post-job entry, and the company editor must not
        // start again within a second.
        assertNotNull(shown(main, R.id.llPostJob));
        assertNull(started(CompanyInfoNewEditActivity.class, 1000));

        // A second login through the login form follows into a new MainActivity.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ev_phone_log, "13800008004");
        type(login, R.id.ev_passworld_log, "secret1");
        click(login, R.id.btn_login);
        Activity next = follow(login, MainActivity.class);
        // The role chosen last, talent, is still stored, so after tapping Me the role overlay
        // stays hidden.
        assertEquals(1, PrefUtil.getIntPref(app, "role_id", -1));
        click(shown(next, R.id.txt_person));
        assertFalse(next.findViewById(R.id.rl_role).isShown());
    }
}
