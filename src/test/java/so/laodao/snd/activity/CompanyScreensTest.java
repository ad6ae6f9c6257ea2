/*
 * Robolectric tests that drive the recruiter's company screens against a BackendServer started
 * before each test, and check both the views and the rows the backend ends up holding. The helpers
 * sign in by writing the uid and role to preferences and to a LoginInfo row, then open
 * CompanyInfoEditActivity with the stored company id. They answer the photo picker and the cropper
 * by handing results back through the Robolectric shadows. recruiterWithCompany builds a company
 * through the base-info form so later tests start from one, and restart replays the splash so
 * device tables a test has emptied are read back from the backend.
 * PersonCenterFragment.isCompanyInfoComplete is static and shared, so teardown resets it and
 * assertMeHubSaysComplete primes it before each check.
 */
package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.run;
import static so.laodao.snd.TestSupport.type;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;
import de.greenrobot.event.EventBus;
import event.Event;
import event.StatusCode;
import me.iwf.photopicker.PhotoPickerActivity;
import so.laodao.snd.R;
import so.laodao.snd.TestSupport;
import so.laodao.snd.fragment.PersonCenterFragment;
import so.laodao.snd.model.ComWelfareName;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.CompanyPower;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.model.LoginInfo;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.ConfirmPopup;
import so.laodao.snd.widget.pooredit.views.ToolBar;

/** The recruiter's company profile (base info, introduction, photos, welfare, preview), certification and HR accounts. */
@RunWith(RobolectricTestRunner.class)
public class CompanyScreensTest {
    /**
     * Phone of the main recruiter account that every recruiter test signs in with.
     */
    private static final String HR = "13900110001";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own backend, so rows written by one test never reach the next.
        backend = TestSupport.startBackend();
        // Granted up front so the photo rows can start the picker, which pickPhoto expects to be
        // the next started activity.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // assertMeHubSaysComplete overwrites this static flag, so it is put back to true after
        // every test.
        PersonCenterFragment.isCompanyInfoComplete = true;
    }

    /** A session through the stand-in, with the role chosen as the Me hub's switchRole leaves it. */
    private int signIn(String phone, int role) throws Exception {
        // TestSupport.signIn leaves the user id under User_ID, which is read back here.
        TestSupport.signIn(backend, phone);
        int uid = PrefUtil.getIntPref(app, "User_ID", -1);
        // The role goes both to the role_id preference and to a LoginInfo row, so screens reading
        // either one see the same role: 1 for a recruiter, 0 for a seeker.
        PrefUtil.savePref(app, "role_id", role);
        LoginInfo login = new LoginInfo();
        login.setUid(uid);
        login.setRole(role);
        login.save();
        return uid;
    }

    /** The Me hub's company entry (openCompanyInfoEdit / openCompanyVideoEdit): extras cid, videoUrl, coverUrl. */
    private CompanyInfoEditActivity openCompanyInfo() {
        // Before any company exists Com_ID is still -1, and the screen then shows its empty
        // base-info row and opens the form by itself.
        Intent intent = new Intent(app, CompanyInfoEditActivity.class).putExtra("cid", PrefUtil.getIntPref(app, "Com_ID", -1));
        return Robolectric.buildActivity(CompanyInfoEditActivity.class, intent).setup().get();
    }

    /** Answers the photo picker the screen opened with one picture. */
    private void pickPhoto(Activity screen) throws Exception {
        // Robolectric keeps started-for-result and plain starts on separate lists; both are popped
        // so follow() does not take the picker for the next screen.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same start, off the list that follow() reads
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The nanoTime suffix keeps each picked file distinct when one test picks several photos.
        File photo = new File(app.getExternalFilesDir(null), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An actual 80x60 PNG is written so that the screen's upload has real image bytes to
            // send.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the chosen paths under SELECTED_PHOTOS as a one-element list, the
        // shape the screens read back.
        Intent picked = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath())));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    }

    /** Picks a photo and crops it in CropViewActivity, as the logo, licence and avatar rows do. */
    private void pickAndCrop(Activity screen) throws Exception {
        pickPhoto(screen);
        // After taking the photo the screen starts CropViewActivity for a result, so that start is
        // popped from both lists like the picker's.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        // The cropper is built from the screen's own intent and confirmed, and its result code and
        // intent are handed back as the system would.
        Activity cropper = Robolectric.buildActivity(CropViewActivity.class, crop.intent).setup().get();
        click(cropper, R.id.tv_read);
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * Tapping the row opens a popup picker, and confirming at once keeps its preselected entry,
     * for example 互联网/IT for industry, 15人以下 for scale and 国有企业 for property.
     */
    private static void pickFirst(View row) {
        click(row);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.btn_yes).performClick();
    }

    /** Fills the base-info form and taps save. */
    private void fillBaseInfo(CompanyInfoNewEditActivity form, String name) throws Exception {
        // The logo goes first because saving without an uploaded logo is refused; the await holds
        // until the upload has set logoUrl.
        click(form, R.id.rl_company_logo);
        pickAndCrop(form);
        assertNotNull(await(() -> form.logoUrl));
        type(form, R.id.company_name, name);
        pickFirst(form.findViewById(R.id.rl_industry));
        pickFirst(form.findViewById(R.id.rl_scale));
        pickFirst(form.findViewById(R.id.rl_property));
        type(form, R.id.hr_name, "王经理");
        type(form, R.id.company_email, "hr@lanhai.com");
        type(form, R.id.company_phone, "010-88886666");
        // The address is typed in ComAddressEdit and comes back into the form's field after the
        // check and confirm taps.
        click(form, R.id.company_address);
        ComAddressEdit address = follow(form, ComAddressEdit.class);
        type(address, R.id.et_comadd, "北京市海淀区中关村大街1号");
        click(address, R.id.check);
        click(address, R.id.tv_read);
        assertEquals("北京市海淀区中关村大街1号", form.company_address.getText().toString());
        // Saving is asynchronous, so callers wait for the form to finish; a refused save, such as
        // a two-character name, leaves it open.
        click(form, R.id.tv_read);
    }

    /** A recruiter with a company made through the screens, as a new user does from the Me hub. */
    private CompanyInfoEditActivity recruiterWithCompany(String phone) throws Exception {
        signIn(phone, 1);
        CompanyInfoEditActivity info = openCompanyInfo();
        CompanyInfoNewEditActivity form = follow(info, CompanyInfoNewEditActivity.class);
        fillBaseInfo(form, "蓝海传媒有限公司");
        // The form only finishes once the backend has accepted the company.
        await(() -> form.isFinishing() ? true : null);
        return info;
    }

    /** The program's start with the session: the splash stores the user and the company on the device. */
    private void restart() throws Exception {
        // Running the scheduler for 3000 ms lets the splash's delayed start fire; reaching
        // MainActivity shows the session was accepted.
        Activity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        run(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private JSONObject company() {
        // Returns the newest Company row, the one just created, even when a test seeded an earlier
        // row.
        return (JSONObject) backend.rows("Company").get(backend.rows("Company").size() - 1);
    }

    @Test
    public void newRecruiterCreatesTheCompanyAndSeesItAgain() throws Exception {
        // A second company is seeded so that the name search for the prefix 蓝海 has a match to
        // offer.
        JSONObject other = new JSONObject();
        other.put("C_Name", "蓝海网络科技有限公司");
        backend.put("Company", other);
        int uid = signIn(HR, 1);
        CompanyInfoEditActivity info = openCompanyInfo();
        assertTrue(info.rl_base_info_empty.isShown());
        // With no company yet, the screen opens the base-info form by itself.
        CompanyInfoNewEditActivity form = follow(info, CompanyInfoNewEditActivity.class);
        type(form, R.id.company_name, "蓝海");
        // The suggestions list only appears once the search answer arrives.
        await(() -> form.rl_search_result.isShown() ? true : null);
        ListView names = form.list_search_result;
        assertEquals("蓝海网络科技有限公司", names.getAdapter().getItem(0));
        names.performItemClick(names.getChildAt(0), 0, 0);
        assertEquals("蓝海网络科技有限公司", form.company_name.getText().toString());
        // fillBaseInfo types its own name over the suggestion just chosen, and that name is the
        // one saved.
        fillBaseInfo(form, "蓝海传媒有限公司");
        await(() -> form.isFinishing() ? true : null);

        JSONObject company = company();
        int cid = company.getIntValue("ID");
        // Saving links both ways: the company id goes to the Com_ID preference and to the user's
        // U_ComID, and the company's UID is the signed-in user.
        assertEquals(cid, PrefUtil.getIntPref(app, "Com_ID", -1));
        assertEquals(uid, company.getIntValue("UID"));
        assertEquals(cid, ((JSONObject) backend.rows("User").get(0)).getIntValue("U_ComID"));
        assertEquals("互联网/IT", company.getString("I_Name"));
        assertEquals("国有企业", company.getString("W_Name"));
        assertTrue(company.getString("C_Logo").startsWith("http://files.example/"));
        assertEquals("蓝海传媒有限公司", info.company_name.getText().toString());
        assertTrue(info.rl_companyinfo.isShown());
        // The summary joins two industry values with two spaces.
        assertEquals("互联网/IT  电子商务", info.company_industry.getText().toString());

        // Reopened after a new start (the company read back from the stand-in), the form shows the saved values.
        new Delete().from(CompanyInfo2.class).execute();
        restart();
        CompanyInfoEditActivity reopened = openCompanyInfo();
        click(reopened, R.id.img_baseinfo_edit);
        CompanyInfoNewEditActivity again = follow(reopened, CompanyInfoNewEditActivity.class);
        assertEquals("蓝海传媒有限公司", again.company_name.getText().toString());
        assertEquals("15人以下", again.companyScale.getText().toString());
        assertEquals("国有企业", again.companyProperty.getText().toString());
        assertEquals("北京市海淀区中关村大街1号", again.company_address.getText().toString());
    }

    /**
     * Depth-first search that returns root itself when it matches, otherwise the first match among
     * its descendants in child order, and null when there is none.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void introductionPhotosAndWelfareAreShownInTheProfileThePreviewAndAfterANewStart() throws Exception {
        CompanyInfoEditActivity info = recruiterWithCompany(HR);
        // The text runs well past the 60-character minimum that the introduction editor enforces.
        String intro = "蓝海传媒成立于二〇一〇年，专注于品牌策划、数字营销与内容制作，服务过数百家企业客户。"
                + "我们重视每一位员工的成长，提供完善的培训体系与广阔的发展空间，欢迎有志之士加入我们。";

        click(info, R.id.rl_add_intro);
        CompanyProfileActivity profile = follow(info, CompanyProfileActivity.class);
        // poorEdit is a composite editor, and the text goes into its first EditText.
        first(profile.poorEdit, EditText.class).setText(intro);
        click(profile, R.id.tv_read);
        await(() -> profile.isFinishing() ? true : null);
        assertTrue(info.mycontent.getText().toString().contains(intro));

        click(info, R.id.rl_add_companys_trength);
        ComPowActivity strength = follow(info, ComPowActivity.class);
        // Position 0 is the add cell; a freshly built view is clicked because its click opens the
        // picker.
        strength.adapter.getView(0, null, strength.cerPhoto).performClick(); // the "add" cell
        pickPhoto(strength);
        // The photo counts as uploaded once its item has a network path, and only then is saving
        // accepted.
        await(() -> strength.adapter.getMdata().get(0).getNetPath());
        click(strength, R.id.tv_save);
        await(() -> strength.isFinishing() ? true : null);
        assertTrue(info.rl_lab_company_strength_show.isShown());

        click(info, R.id.rl_add_company_welfare);
        ComWelPhotoActivity welfare = follow(info, ComWelPhotoActivity.class);
        // Welfare names load asynchronously, so the list is empty until the answer comes.
        await(() -> welfare.welfareAdapter.getCount() > 0 ? true : null);
        assertEquals("五险一金", ((ComWelfareName) welfare.welfareAdapter.getItem(0)).getWelName());
        // Ticking items 0 and 2 stores their names joined by a comma, 五险一金,年终奖金, as the assertion
        // further down shows.
        for (int i : new int[]{0, 2}) {
            welfare.welfareAdapter.getView(i, null, welfare.comwelScrol).findViewById(R.id.comeWel).performClick();
        }
        click(welfare, R.id.tv_read);
        await(() -> welfare.isFinishing() ? true : null);
        assertEquals(2, info.fringe_benefits_addgridview.getAdapter().getCount());

        JSONObject company = company();
        // The introduction is stored as HTML, so it is turned back into plain text and trimmed
        // before comparing.
        assertEquals(intro, Html.fromHtml(company.getString("C_Introdutions")).toString().trim());
        assertTrue(company.getString("C_Paths").startsWith("http://files.example/"));
        assertEquals("五险一金,年终奖金", ((JSONObject) backend.rows("ComWelfare").get(0)).getString("CW_Type"));

        // The strength photo opens in the photo pager.
        View page = first(info.convenientBanner_company_strength, ImageView.class);
        page.performClick();
        Activity pager = follow(info, PictureBrowsingActivity.class);
        assertEquals(company.getString("C_Paths"), pager.getIntent().getStringExtra("photos"));

        // The preview shows the company as a seeker sees it; there is no video.
        click(info, R.id.tv_read);
        CompanyInfoPreviewActivity preview = follow(info, CompanyInfoPreviewActivity.class);
        assertEquals("蓝海传媒有限公司", preview.company_name.getText().toString());
        assertTrue(preview.mycontent.getText().toString().contains(intro));
        assertTrue(preview.rl_lab_company_strength_show.isShown());
        assertEquals(2, preview.fringe_benefits_addgridview.getAdapter().getCount());
        assertFalse(preview.videoContainer.isShown());
        // A company video (the web back office puts it on the company) plays in the preview.
        company.put("C_Video", "http://media.example/intro.mp4");
        company.put("C_Vcover", "http://media.example/cover.jpg");
        CompanyInfoEditActivity withVideo = openCompanyInfo();
        // videoUrl is only set once the company answer arrives, so the preview is opened after
        // that.
        await(() -> "http://media.example/intro.mp4".equals(withVideo.videoUrl) ? true : null);
        click(withVideo, R.id.tv_read);
        CompanyInfoPreviewActivity video = follow(withVideo, CompanyInfoPreviewActivity.class);
        assertTrue(video.videoContainer.isShown());
        assertEquals("http://media.example/intro.mp4", video.videoPlayer.url);

        // With introduction, photos and welfare saved, the Me hub's check finds the profile
        // complete.
        assertMeHubSaysComplete(true);

        // After a new start on a device that kept nothing, the profile comes back from the stand-in.
        for (Class<? extends Model> table : Arrays.asList(CompanyInfo2.class, CompanyAbstract.class, CompanyPower.class, CompanyWelfare.class)) {
            new Delete().from(table).execute();
        }
        restart();
        CompanyInfoEditActivity reopened = openCompanyInfo();
        assertEquals("蓝海传媒有限公司", reopened.company_name.getText().toString());
        assertTrue(reopened.mycontent.getText().toString().contains(intro));
        assertTrue(reopened.rl_lab_company_strength_show.isShown());
        assertEquals(2, reopened.fringe_benefits_addgridview.getAdapter().getCount());
    }

    /** The Me hub's certification row (IntentUtil.start: no extras): upload the photo and apply. */
    private IdentificationActivity applyForCertification() throws Exception {
        // Built with no extras, the way the Me hub starts it.
        IdentificationActivity identify = Robolectric.buildActivity(IdentificationActivity.class).setup().get();
        click(identify, R.id.imgAddSkill);
        pickAndCrop(identify);
        // The application is only possible after the upload has set imageUrl; the confirm popup
        // then sends it.
        await(() -> identify.imageUrl);
        click(identify, R.id.btn_toidentify);
        ((ConfirmPopup) shadowOf(app).getLatestPopupWindow()).getConfirm().performClick();
        await(() -> "认证中".equals(identify.btnToidentify.getText().toString()) ? true : null);
        // Once under review, the photo can no longer be tapped to change it.
        assertFalse(identify.imgAddSkill.isClickable());
        return identify;
    }

    @Test
    public void certificationGoesUnderReviewForACompanyAndForASeeker() throws Exception {
        recruiterWithCompany(HR);
        IdentificationActivity identify = applyForCertification();
        // A recruiter is asked for a business licence and a seeker, further down, for an ID card.
        assertEquals("营业执照", identify.tvTypeIdentify.getText().toString());
        // C_AduitStatus is 1 after applying; the editors test shows 0 when nothing was sent.
        assertEquals(1, company().getIntValue("C_AduitStatus"));
        assertEquals(identify.imageUrl, company().getString("C_BusinessPath"));
        // The Me hub reads the status back from the stand-in.
        Activity main = TestSupport.startMain().get();
        click(main, R.id.txt_person);
        TextView hint = (TextView) main.findViewById(R.id.hint_company_identify);
        await(() -> "认证中".equals(hint.getText().toString()) ? true : null);
        assertEquals("认证中", hint.getText().toString());
        // Reopened, it still shows the review; the verdict comes by push (Command 16 → Event 62).
        IdentificationActivity again = Robolectric.buildActivity(IdentificationActivity.class).setup().get();
        assertEquals("认证中", again.btnToidentify.getText().toString());
        // The button changes right after the post, so the screen handles the event on the posting
        // thread; status 2 shows the passed state.
        EventBus.getDefault().post(new Event(62, new StatusCode(2)));
        assertEquals("认证通过", again.btnToidentify.getText().toString());
        assertTrue(again.identifyPassed.isShown());

        int seeker = signIn("13900110003", 0);
        // Without the new start the device would still hold the recruiter's user, and the
        // application would go to the company.
        restart(); // the start stores the signed-in user on the device
        identify = applyForCertification();
        assertEquals("身份证", identify.tvTypeIdentify.getText().toString());
        // Indexing by seeker - 1 relies on user IDs starting at 1 in row order.
        JSONObject user = (JSONObject) backend.rows("User").get(seeker - 1);
        assertEquals(1, user.getIntValue("U_CadStatus"));
        assertEquals(identify.imageUrl, user.getString("U_CardPath"));
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits until the RecyclerView has laid out more than position children; the index is a
        // child index, so it equals the adapter position only while the list is unscrolled.
        return await(() -> list.getChildCount() > position ? list.getChildAt(position) : null);
    }

    @Test
    public void adminAddsRemovesAndHandsOverHrAccounts() throws Exception {
        recruiterWithCompany(HR);
        // The certification and HR screens read the company and its main HR from the device, which
        // only the start stores.
        restart(); // the start stores the company with its main HR
        HrManagerActivity manager = Robolectric.buildActivity(HrManagerActivity.class).setup().get();
        // The admin's own row comes first.
        row(manager.recyclerview, 0);

        // A phone with no account yet: the form stays open to fill, and saving makes the account.
        click(manager, R.id.tv_read);
        HrADDActivity add = follow(manager, HrADDActivity.class);
        // The reset lets the await see only the toast that this phone lookup raises.
        ShadowToast.reset();
        type(add, R.id.tv_hr_phone, "13900110002");
        // An unregistered phone gives a toast and leaves the name, position and mail fields open
        // to fill.
        await(() -> ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未注册"));
        type(add, R.id.tv_hr_name, "赵六");
        type(add, R.id.tv_hr_position, "招聘专员");
        type(add, R.id.tv_hr_mail, "zhao@lanhai.com");
        click(add, R.id.tv_read);
        await(() -> add.isFinishing() ? true : null);
        // Row 0 is the admin, so row 1 is the account this save created.
        JSONObject zhao = (JSONObject) backend.rows("User").get(1);
        assertEquals(company().getIntValue("ID"), zhao.getIntValue("U_ComID"));
        assertEquals("招聘专员", zhao.getString("U_Position"));

        // The admin removes the HR.
        row(manager.recyclerview, 1).performClick();
        HrADDActivity edit = follow(manager, HrADDActivity.class);
        assertEquals("赵六", edit.tvHrName.getText().toString());
        click(edit, R.id.btnDel);
        await(() -> edit.isFinishing() ? true : null);
        // zhao is the live row object, so the removal shows on it directly as a company id of 0.
        assertEquals(0, zhao.getIntValue("U_ComID"));
        await(() -> manager.recyclerview.getChildCount() == 1 ? true : null);

        // A found phone changed to one with no account: saving makes a new account and leaves 赵六 as he was.
        click(manager, R.id.tv_read);
        HrADDActivity other = follow(manager, HrADDActivity.class);
        type(other, R.id.tv_hr_phone, "13900110002");
        // A known phone fills the name from its account; changing the phone to an unknown one
        // enables the field again.
        await(() -> "赵六".equals(other.tvHrName.getText().toString()) ? true : null);
        type(other, R.id.tv_hr_phone, "13900110004");
        await(() -> other.tvHrName.isEnabled() ? true : null);
        type(other, R.id.tv_hr_name, "钱七");
        type(other, R.id.tv_hr_position, "招聘专员");
        type(other, R.id.tv_hr_mail, "qian@lanhai.com");
        click(other, R.id.tv_read);
        await(() -> other.isFinishing() ? true : null);
        assertEquals("赵六", zhao.getString("U_Name"));
        // The third User row is the new account; the earlier account's name was not touched.
        assertEquals("钱七", ((JSONObject) backend.rows("User").get(2)).getString("U_Name"));
        // This removes the account just made, bringing the list back to the admin alone.
        row(manager.recyclerview, 1).performClick();
        click(follow(manager, HrADDActivity.class), R.id.btnDel);
        await(() -> manager.recyclerview.getChildCount() == 1 ? true : null);

        // Added again by phone: the account's details fill the form.
        click(manager, R.id.tv_read);
        HrADDActivity again = follow(manager, HrADDActivity.class);
        type(again, R.id.tv_hr_phone, "13900110002");
        await(() -> "赵六".equals(again.tvHrName.getText().toString()) ? true : null);
        // A found account's name cannot be edited.
        assertFalse(again.tvHrName.isEnabled());
        click(again, R.id.tv_read);
        await(() -> again.isFinishing() ? true : null);
        row(manager.recyclerview, 1);

        // The admin hands the main-HR role to 赵六 and is logged out.
        row(manager.recyclerview, 0).performClick();
        HrADDActivity self = follow(manager, HrADDActivity.class);
        // The admin's own details offer no delete.
        assertFalse(self.btnDel.isShown());
        click(self, R.id.btnHrConnect);
        HRConnectActyvity connect = follow(self, HRConnectActyvity.class);
        row(connect.recyclerview, 0).performClick();
        // Only the other HR is listed, so the list holds exactly one row.
        assertEquals(1, connect.recyclerview.getChildCount()); // the admin is not offered
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirm, a second dialog appears whose positive button reads 重新登录 (log in
        // again); by then the company's UID has moved to the other HR.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("重新登录") ? true : null);
        assertEquals(zhao.getIntValue("ID"), company().getIntValue("UID"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(connect, LoginActivity.class);
        // Going to login clears the session key.
        assertEquals("", PrefUtil.getStringPref(app, "key", ""));
    }

    private static String latestDialogMessage() {
        // Reads the message text of the newest dialog through its standard android.R.id.message
        // view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void editorsRefuseIncompleteInputAndNeedTheCompanyFirst() throws Exception {
        signIn(HR, 1);
        CompanyInfoEditActivity info = openCompanyInfo();
        CompanyInfoNewEditActivity form = follow(info, CompanyInfoNewEditActivity.class);
        // Without a company the other editors ask for the base info first.
        click(info, R.id.rl_add_intro);
        // The editors check for a company before opening and ask for the base info with a dialog
        // instead.
        assertEquals("企业基本信息未完善，是否完善？", latestDialogMessage());
        // The form wants the uploaded logo, then a full name of 4 to 20 characters.
        click(form, R.id.tv_read);
        // Without a logo the save is refused before any other field is checked.
        assertEquals("请上传企业LOGO！", ShadowToast.getTextOfLatestToast());
        fillBaseInfo(form, "蓝海");
        // The two-character name fails the four-character minimum, so the form stays open with
        // what was typed.
        assertEquals("企业全称最少输入4个字", ShadowToast.getTextOfLatestToast());
        // A refused camera keeps the form and its entries; the gallery still serves the logo.
        form.onRequestPermissionsResult(3302, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(form.isFinishing());
        assertTrue(backend.rows("Company").isEmpty());
        type(form, R.id.company_name, "蓝海传媒有限公司");
        click(form, R.id.tv_read);
        await(() -> form.isFinishing() ? true : null);

        // An introduction under 60 characters is refused; a cancelled permission request keeps the editor open.
        click(info, R.id.rl_add_intro);
        CompanyProfileActivity profile = follow(info, CompanyProfileActivity.class);
        first(profile.poorEdit, EditText.class).setText("蓝海传媒，专注品牌策划。");
        click(profile, R.id.tv_read);
        assertEquals("公司简介有点少，请继续添加", ShadowToast.getTextOfLatestToast());
        // Empty arrays stand for a permission request that the user dismissed.
        profile.onRequestPermissionsResult(3302, new String[0], new int[0]);
        assertFalse(profile.isFinishing());
        // A picture whose upload fails says so.
        first(profile.poorEdit, EditText.class).requestFocus();
        click(first(first(profile.poorEdit, ToolBar.class), ImageView.class));
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        // The path names a file that was never written, so its upload fails and the toast names
        // the file.
        String gone = new File(app.getExternalFilesDir(null), "gone.png").getPath();
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(gone))));
        // String.valueOf keeps the check from failing while there is still no toast at all.
        assertNotNull(await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("gone.png") ? true : null));

        click(info, R.id.rl_add_companys_trength);
        ComPowActivity strength = follow(info, ComPowActivity.class);
        click(strength, R.id.tv_save);
        // Saving strength with no picture is refused.
        assertEquals("请添加企业简介图片", ShadowToast.getTextOfLatestToast());
        strength.onRequestPermissionsResult(3302, new String[0], new int[0]);
        assertFalse(strength.isFinishing());

        click(info, R.id.rl_add_company_welfare);
        ComWelPhotoActivity welfare = follow(info, ComWelPhotoActivity.class);
        await(() -> welfare.welfareAdapter.getCount() > 0 ? true : null);
        click(welfare, R.id.tv_read);
        // Saving welfare with nothing ticked is refused.
        assertEquals("请选择福利类型", ShadowToast.getTextOfLatestToast());
        welfare.onRequestPermissionsResult(3302, new String[0], new int[0]);
        assertFalse(welfare.isFinishing());

        // Certification needs the uploaded licence; the preview needs an introduction.
        IdentificationActivity identify = Robolectric.buildActivity(IdentificationActivity.class).setup().get();
        click(identify, R.id.btn_toidentify);
        // Applying without an uploaded document is refused.
        assertEquals("请上传证件", ShadowToast.getTextOfLatestToast());
        click(openCompanyInfo(), R.id.tv_read);
        // The preview is refused until an introduction exists.
        assertEquals("请填写公司简介", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the backend: introduction, paths and welfare stay
        // empty and the audit status stays 0.
        assertEquals("", company().getString("C_Introdutions"));
        assertEquals("", company().getString("C_Paths"));
        assertTrue(backend.rows("ComWelfare").isEmpty());
        assertEquals(0, company().getIntValue("C_AduitStatus"));
        // Without an introduction the Me hub holds the company for incomplete (no job posting).
        assertMeHubSaysComplete(false);
    }

    /** Opens the Me tab and waits for its check of the company profile (complete or not) to come in. */
    private void assertMeHubSaysComplete(boolean expected) throws Exception {
        // Priming the flag to the opposite value means the await passes only after the hub's own
        // check has written it.
        PersonCenterFragment.isCompanyInfoComplete = !expected;
        Activity main = TestSupport.startMain().get();
        click(main, R.id.txt_person);
        await(() -> PersonCenterFragment.isCompanyInfoComplete == expected ? true : null);
        assertEquals(expected, PersonCenterFragment.isCompanyInfoComplete);
    }
}
