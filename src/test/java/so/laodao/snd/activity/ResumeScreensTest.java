/*
 * Robolectric tests that drive the job seeker's resume screens end to end against a local backend
 * that is started before each test and stopped after it. Each test signs in with its own phone
 * number through openHub, moves from the hub into each section screen with follow, and fills it
 * with type, click and confirmPopup. It then checks both the hub's views and the rows the backend
 * stored. Screens that hand back a result are closed with answer, which passes their result to the
 * screen that started them; screens that save and close themselves are awaited with finished.
 * pick, addPhotos and clickText stand in for the photo picker and for tapping list rows by their
 * shown text.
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
import static so.laodao.snd.TestSupport.type;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import so.laodao.snd.R;
import so.laodao.snd.TestSupport;
import so.laodao.snd.util.PrefUtil;

/** A job seeker builds, edits and manages resumes, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class ResumeScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    /**
     * Kept so the first test can pause and resume MainActivity to refresh the Me tab; tabs and
     * main are only set once openHub has run.
     */
    private ActivityController<MainActivity> tabs;
    private Activity main;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
        // Granted on the shadow application before any activity is built, so each screen created
        // later in the test sees both permissions as already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopBackend() {
        // Runs after every test, including failing ones, so the next test's startBackend does not
        // meet a server still running.
        backend.stop();
    }

    /** Signs in as a job seeker and opens the resume hub from the Me tab. */
    private Activity openHub(String phone) throws Exception {
        TestSupport.signIn(backend, phone);
        // Written after signIn and before startMain, so the role value is stored before the main
        // activity is built.
        PrefUtil.savePref(app, "role_id", 0);
        tabs = TestSupport.startMain();
        main = tabs.get();
        click(main, R.id.txt_person);
        // Lets the Me tab finish its pending work before the resume entry is clicked; clicking
        // earlier could reach a view that is not ready.
        TestSupport.run(500);
        click(main, R.id.person_rusume);
        return follow(main, PersonInfoEditActivity.class);
    }

    /** A small image file on the device. */
    private String image(String name) throws Exception {
        // Files share the cache directory, so calling this twice with the same name overwrites the
        // earlier image.
        File file = new File(app.getExternalCacheDir(), name);
        // try-with-resources closes the stream before the path is returned, so the PNG is fully
        // written when a screen reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Answers the photo picker that the screen opened with these files. */
    private static void pick(Activity screen, String... paths) throws Exception {
        // Finds the intent the screen launched for PhotoPickerActivity; the assertion fails if the
        // screen never opened the picker.
        Intent picker = TestSupport.started(PhotoPickerActivity.class);
        assertNotNull(picker);
        // The paths go back as an ArrayList extra under the picker's own key, with RESULT_OK, as
        // if the user had chosen them.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(paths))));
    }

    /** Confirms the picker popup that shows now, keeping its first choice. */
    private void confirmPopup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Checking isShowing keeps an earlier, already dismissed popup from being confirmed by
        // mistake.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_yes).performClick();
    }

    /** Waits for this toast. */
    private static void toast(String text) throws InterruptedException {
        // The lambda yields null on any other text, so await keeps polling; the assertion fails
        // unless await came back with exactly this text.
        assertEquals(text, await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null));
    }

    /** Waits until the screen has finished, as it does after a save. */
    private static void finished(Activity screen) throws InterruptedException {
        // Same polling pattern: true once the screen is finishing, null until then.
        assertNotNull(await(() -> screen.isFinishing() ? true : null));
    }

    /** Clicks the shown view whose text this is. */
    private static void clickText(Activity screen, String text) throws InterruptedException {
        // Polls because the target row may only appear after the screen has loaded its list.
        View view = await(() -> find(screen.getWindow().getDecorView(), text));
        assertNotNull(text, view);
        // A row that sits directly in a ListView is clicked through performItemClick, so the
        // list's item listener fires with the row's position and id; any other view gets a plain
        // click.
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            click(view);
        }
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose text equals
     * the given string exactly, or null when none does. CheckBox extends TextView, so checkboxes
     * are found too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the result that the screen finished with to the one that started it. */
    private static void answer(Activity from, Activity screen) {
        // Must be called only after the screen has finished. Passing the screen's own starting
        // intent lets Robolectric match the pending request and deliver the result code and data
        // that the screen set.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private String text(Activity screen, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Fills the base-info form as a new user does and saves it; the hub shows the new resume. */
    private void fillBaseInfo(Activity hub) throws Exception {
        // A resume with no base info shows only the empty row, which opens the edit form.
        click(hub, R.id.rl_base_info_empty);
        ResumeBaseInfoEditActivity base = follow(hub, ResumeBaseInfoEditActivity.class);
        // Saving before an avatar is set must fail first; the toast is read at once, with no wait.
        click(base, R.id.tv_read);
        assertEquals("头像不能为空！", ShadowToast.getTextOfLatestToast());

        click(base, R.id.rl_userheader);
        pick(base, image("me.png"));
        // After the picker returns, the screen opens the crop screen; confirming the crop and
        // answering base hands the cropped image back, and the upload toast follows.
        CropViewActivity crop = follow(base, CropViewActivity.class);
        click(crop, R.id.tv_read);
        answer(base, crop);
        toast("头像上传成功");

        // A one-character name is rejected before the full name is accepted, so the name-length
        // check comes next in the save's order.
        type(base, R.id.user_name, "张");
        click(base, R.id.tv_read);
        assertEquals("姓名至少2个字！", ShadowToast.getTextOfLatestToast());
        type(base, R.id.user_name, "张三丰");
        click(base, R.id.rl_sex);
        // Each confirmPopup keeps the first choice, so sex, hometown, working property and salary
        // all get a value without scrolling a wheel.
        confirmPopup();
        click(base, R.id.rl_hometown);
        confirmPopup();
        // An address without an at-sign fails the email check, which is tested before the valid
        // one is typed.
        type(base, R.id.user_email, "zsf");
        click(base, R.id.tv_read);
        assertEquals("请输入正确的邮箱！", ShadowToast.getTextOfLatestToast());
        type(base, R.id.user_email, "zsf@example.com");
        type(base, R.id.user_phone, "13800004444");
        type(base, R.id.user_qq, "12345");
        click(base, R.id.rl_workingproperty);
        confirmPopup();
        click(base, R.id.rl_salary);
        confirmPopup();
        click(base, R.id.tv_read);
        finished(base);
    }

    /** Picks these files for the add cell of an image grid and waits until they are uploaded. */
    private void addPhotos(Activity screen, int grid, String... paths) throws Exception {
        GridView cells = (GridView) screen.findViewById(grid);
        // The last cell of the grid is the add cell; clicking it opens the photo picker.
        click(cells.getChildAt(cells.getChildCount() - 1));
        pick(screen, paths);
        // Gives the uploads of the picked files time to finish before the caller saves.
        TestSupport.run(1000);
    }

    /**
     * Adds one work entry with the fields a save needs; on a new entry btnDel acts as the save
     * button and the screen closes itself.
     */
    private void addWork(Activity hub, String company, String position) throws Exception {
        click(hub, R.id.tv_work_add);
        Activity work = follow(hub, WorkExperienceAddNewActivity.class);
        type(work, R.id.evComNmae, company);
        type(work, R.id.evWorkName, position);
        type(work, R.id.evWorkComment, "开发招聘App");
        click(work, R.id.btnDel);
        finished(work);
    }

    @Test
    public void seekerBuildsTheResumeFromTheMeTab() throws Exception {
        // Seeds a company row so that typing a prefix of its name in the work form offers it as a
        // suggestion to click.
        JSONObject company = new JSONObject();
        company.put("C_Name", "济南软件有限公司");
        backend.put("Company", company);
        Activity hub = openHub("13800004401");
        fillBaseInfo(hub);
        // The hub refreshes from the saved base info as soon as that screen finishes.
        assertEquals("张三丰", text(hub, R.id.user_name));
        assertEquals("13800004444", text(hub, R.id.user_phone));

        click(hub, R.id.tv_expectedposition_add);
        Activity jobs = follow(hub, ChoseHopeJobActivity.class);
        clickText(jobs, "Android开发");
        click(jobs, R.id.tv_save);
        answer(hub, jobs);
        // Reopening the job chooser shows the earlier choice still checked; img_back leaves
        // without saving, so nothing changes.
        click(hub, R.id.text_expectedposition_edit);
        Activity again = follow(hub, ChoseHopeJobActivity.class);
        assertTrue(((CheckBox) await(() -> find(again.getWindow().getDecorView(), "Android开发"))).isChecked());
        click(again, R.id.img_back);
        click(hub, R.id.tv_rl_expectedcity_add);
        Activity cities = follow(hub, ChoserHopeCityActivity.class);
        clickText(cities, "山东省");
        click(cities, R.id.tv_save);
        answer(hub, cities);

        click(hub, R.id.tv_work_add);
        Activity work = follow(hub, WorkExperienceAddNewActivity.class);
        // Only a prefix is typed, and the full company name is then picked from the suggestions
        // that appear.
        type(work, R.id.evComNmae, "济南");
        clickText(work, "济南软件有限公司");
        type(work, R.id.evWorkName, "Android工程师");
        type(work, R.id.evWorkComment, "开发招聘App");
        click(work, R.id.btnDel);
        finished(work);

        click(hub, R.id.tv_edu_add);
        Activity edu = follow(hub, EducationExperitionActivity.class);
        // The school is chosen the same way, from suggestions for a typed prefix.
        type(edu, R.id.ev_school, "山东");
        clickText(edu, "山东师范大学");
        type(edu, R.id.ev_major, "计算机科学");
        // Waits before opening the degree popup, so the popup confirmed next is the degree one.
        TestSupport.run(500);
        click(edu, R.id.ev_degree);
        confirmPopup();
        click(edu, R.id.btnDel);
        finished(edu);

        click(hub, R.id.img_selfdes_edit);
        Activity self = follow(hub, SelfDescriptionActivity.class);
        // The hint screen opens over the self-description screen, and imgChahao closes it without
        // leaving the editor.
        click(self, R.id.imgHint);
        Activity hint = follow(self, SelfdesHintActivity.class);
        assertTrue(text(hint, R.id.tvHint).startsWith("提供几个思路"));
        click(hint, R.id.imgChahao);
        type(self, R.id.ed_self_description, "五年安卓开发经验，熟悉招聘业务。");
        // Lets the typed text settle before saving.
        TestSupport.run(300);
        click(self, R.id.tv_read);
        finished(self);

        click(hub, R.id.text_certification_edit);
        Activity certs = follow(hub, QualificationCertificateAddActivity.class);
        // a cancelled permission request and a refused camera keep the screen open
        certs.onRequestPermissionsResult(3301, new String[0], new int[0]);
        // Camera permission denied under a second request code.
        certs.onRequestPermissionsResult(3302, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(certs.isFinishing());
        addPhotos(certs, R.id.certificationgridview, image("cert1.png"), image("cert2.png"));
        synchronized (backend) { // the stand-in holds its answer: the save is on its way and can't be tapped again
            click(certs, R.id.tv_save);
            assertFalse(certs.findViewById(R.id.tv_save).isEnabled());
        }
        // The save can only finish once the synchronized block has ended and the backend is free
        // to reply.
        finished(certs);
        click(hub, R.id.text_lifephotos_edit);
        Activity life = follow(hub, LifePhotosAddActivity.class);
        addPhotos(life, R.id.lifephotosgridview, image("life1.png"), image("life2.png"));
        click(life, R.id.tv_save);
        finished(life);

        click(hub, R.id.sendresume);
        toast("简历发布成功");

        TestSupport.run(300);
        // Each section on the hub now shows what was entered; a work row reads company and
        // position joined by a slash.
        assertNotNull(find(hub.findViewById(R.id.hopepositiongridview), "Android开发"));
        assertNotNull(find(hub.findViewById(R.id.hopecitygridview), "山东省"));
        assertNotNull(find(hub.findViewById(R.id.workEpxListview), "济南软件有限公司/Android工程师"));
        assertNotNull(find(hub.findViewById(R.id.educaEpxListview), "山东师范大学"));
        assertEquals("五年安卓开发经验，熟悉招聘业务。", text(hub, R.id.tv_selfdes));
        assertEquals(2 + 1, ((GridView) hub.findViewById(R.id.certificationgridview)).getAdapter().getCount()); // + the add cell
        // One resume row exists; its completeness is 100 after every section has been filled.
        JSONObject resume = backend.rows("Resume").getJSONObject(0);
        assertEquals("Android开发", resume.getString("P_Name"));
        assertEquals(100, resume.getIntValue("R_Full"));
        assertEquals(2, resume.getIntValue("R_NowState"));

        GridView photos = (GridView) hub.findViewById(R.id.lifephotosgridview);
        // Clicking the second photo (index 1) opens the browser on page 1 of its 2 pages.
        click(photos.getChildAt(1));
        Activity pager = follow(hub, PictureBrowsingActivity.class);
        // The banner's first child is the ViewPager that holds the photo pages.
        ViewPager pages = (ViewPager) ((ViewGroup) pager.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        click(hub, R.id.tv_read);
        // The preview shows the same data as the hub, with the chosen job in its title line.
        Activity preview = follow(hub, ResumePreviewNewActivity.class);
        assertEquals("张三丰", text(preview, R.id.user_name));
        assertEquals("Android开发", text(preview, R.id.tv_job));
        assertEquals("13800004444", text(preview, R.id.tv_phone));
        assertNotNull(find(preview.findViewById(R.id.workEpxListview), "济南软件有限公司/Android工程师"));
        assertNotNull(find(preview.findViewById(R.id.educaEpxListview), "山东师范大学"));
        assertEquals("五年安卓开发经验，熟悉招聘业务。", text(preview, R.id.tv_selfdes));

        // Pausing and resuming the main activity makes the Me tab reload, and the completeness
        // label then shows 100%.
        tabs.pause().resume(); // back on the Me tab
        TestSupport.run(500);
        assertEquals("完整度100%", text(main, R.id.tv_person_jianli_status));
    }

    @Test
    public void anotherDeviceLoadsTheSameResume() throws Exception {
        // The base info and one work entry are saved to the backend before the local data is
        // wiped.
        Activity hub = openHub("13800004402");
        fillBaseInfo(hub);
        addWork(hub, "济南软件有限公司", "Android工程师");

        // a new phone: nothing stored, a login, the role chosen on the Me tab
        app.deleteDatabase("snd.db");
        // Deleting the database and clearing the key preference leaves no local copy, so
        // everything shown next has to come from the backend.
        ActiveAndroid.initialize(app);
        PrefUtil.savePref(app, "key", "");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Signs in through the login form with the phone number and password of the account used
        // above.
        type(login, R.id.ev_phone_log, "13800004402");
        type(login, R.id.ev_passworld_log, "secret1");
        click(login, R.id.btn_login);
        Activity main = follow(login, MainActivity.class);
        click(main, R.id.txt_person);
        // ll_job chooses the job seeker role on the Me tab; the following wait lets the role
        // switch finish before the resume entry is clicked.
        click(main, R.id.ll_job);
        TestSupport.run(1000);
        click(main, R.id.person_rusume);
        Activity again = follow(main, PersonInfoEditActivity.class);
        // The hub on the new device shows the base info and the work entry loaded from the
        // backend.
        assertEquals("张三丰", text(again, R.id.user_name));
        assertEquals("13800004444", text(again, R.id.user_phone));
        assertNotNull(find(again.findViewById(R.id.workEpxListview), "济南软件有限公司/Android工程师"));
    }

    /** Clicks the edit icon of a row of a hub list. */
    private static void editRow(Activity hub, int list, int row) {
        // getChildAt counts only the rows on screen, so row must be a visible row of a list with
        // no header.
        click(((ViewGroup) hub.findViewById(list)).getChildAt(row).findViewById(R.id.img_job_edit));
    }

    @Test
    public void sectionsAreEditedAndDeletedFromTheHub() throws Exception {
        Activity hub = openHub("13800004403");
        fillBaseInfo(hub);
        click(hub, R.id.tv_work_add);
        Activity work = follow(hub, WorkExperienceAddNewActivity.class);
        type(work, R.id.evComNmae, "济南软件有限公司");
        type(work, R.id.evWorkName, "Android工程师");
        type(work, R.id.evWorkComment, "开发招聘App");
        ((TextView) work.findViewById(R.id.evGoTime)).setText("2020-07");
        ((TextView) work.findViewById(R.id.evLeaveTime)).setText("2019-07");
        click(work, R.id.btnDel);
        assertEquals("离职时间不能小于入职时间！", ShadowToast.getTextOfLatestToast());
        ((TextView) work.findViewById(R.id.evLeaveTime)).setText("2023-07");
        click(work, R.id.btnDel);
        finished(work);

        TestSupport.run(300);
        // The first work row's edit icon opens the same screen filled in; tv_read saves the edit,
        // and the backend row takes the new position.
        editRow(hub, R.id.workEpxListview, 0);
        Activity edit = follow(hub, WorkExperienceAddNewActivity.class);
        assertEquals("济南软件有限公司", text(edit, R.id.evComNmae));
        type(edit, R.id.evWorkName, "高级Android工程师");
        click(edit, R.id.tv_read);
        finished(edit);
        TestSupport.run(300);
        assertNotNull(find(hub.findViewById(R.id.workEpxListview), "济南软件有限公司/高级Android工程师"));
        assertEquals("高级Android工程师", backend.rows("WorkExp").getJSONObject(0).getString("W_Position"));
        editRow(hub, R.id.workEpxListview, 0);
        Activity delete = follow(hub, WorkExperienceAddNewActivity.class);
        // On an existing entry btnDel becomes the delete button; deleting the only entry brings
        // back the add prompt and empties the backend table.
        assertEquals("删除工作经历", text(delete, R.id.btnDel));
        click(delete, R.id.btnDel);
        finished(delete);
        TestSupport.run(300);
        assertTrue(hub.findViewById(R.id.tv_work_add).isShown());
        assertTrue(backend.rows("WorkExp").isEmpty());

        click(hub, R.id.tv_edu_add);
        Activity edu = follow(hub, EducationExperitionActivity.class);
        type(edu, R.id.ev_school, "济南大学");
        type(edu, R.id.ev_major, "软件工程");
        ((TextView) edu.findViewById(R.id.ev_degree)).setText("本科");
        click(edu, R.id.btnDel);
        finished(edu);
        TestSupport.run(300);
        editRow(hub, R.id.educaEpxListview, 0);
        Activity eduEdit = follow(hub, EducationExperitionActivity.class);
        // Editing the major also updates the stored education row before the entry is deleted the
        // same way as the work entry.
        type(eduEdit, R.id.ev_major, "计算机");
        click(eduEdit, R.id.tv_read);
        finished(eduEdit);
        assertEquals("计算机", backend.rows("EducationExp").getJSONObject(0).getString("E_Major"));
        TestSupport.run(300);
        editRow(hub, R.id.educaEpxListview, 0);
        Activity eduDelete = follow(hub, EducationExperitionActivity.class);
        click(eduDelete, R.id.btnDel);
        finished(eduDelete);
        TestSupport.run(300);
        assertTrue(hub.findViewById(R.id.tv_edu_add).isShown());
        assertTrue(backend.rows("EducationExp").isEmpty());

        click(hub, R.id.text_lifephotos_edit);
        Activity life = follow(hub, LifePhotosAddActivity.class);
        addPhotos(life, R.id.lifephotosgridview, image("a.png"), image("b.png"));
        // Removes the first of the two photos, a.png, with its cell's delete icon before saving.
        click(((ViewGroup) life.findViewById(R.id.lifephotosgridview)).getChildAt(0).findViewById(R.id.delete_img));
        click(life, R.id.tv_save);
        finished(life);
        String kept = backend.rows("Resume").getJSONObject(0).getString("R_Lifeimg");
        // The stored value holds one path that ends with the kept file's name and has no comma, so
        // only one photo was saved.
        assertTrue(kept, kept.endsWith("_b.png") && !kept.contains(","));
    }

    /** The pages of the resume manager: the rows of the finished (0) or pending (1) page. */
    private static ListView page(Activity manager, int page) {
        ViewPager pager = (ViewPager) manager.findViewById(R.id.viewpager);
        // Relies on both pages being attached to the pager, so child index 0 is the finished page
        // and 1 the pending page.
        return (ListView) ((ViewGroup) pager.getChildAt(page)).findViewById(R.id.resume_status);
    }

    private static int rows(Activity manager, int page) {
        ListView list = page(manager, page);
        // Header and footer views count in the adapter, so they are subtracted to leave the data
        // rows; for example 3 items with 1 header give 2 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Opens the row's menu and clicks one of its entries. */
    private void rowMenu(Activity manager, int page, int row, int entry) throws InterruptedException {
        // Waits so the list reflects the last change before its row is read.
        TestSupport.run(300);
        ListView list = page(manager, page);
        // The row's child index is shifted past the header views, since those come first among the
        // list's children.
        click(list.getChildAt(list.getHeaderViewsCount() + row).findViewById(R.id.img_edit));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        // Gives the entry's request and the list refresh time to finish before the caller checks
        // rows.
        TestSupport.run(500);
    }

    @Test
    public void seekerManagesResumesFromTheMeTab() throws Exception {
        Activity hub = openHub("13800004404");
        fillBaseInfo(hub);
        click(hub, R.id.tv_expectedposition_add);
        Activity jobs = follow(hub, ChoseHopeJobActivity.class);
        clickText(jobs, "Android开发");
        // Choosing two jobs and publishing leads to two resume rows in the backend.
        clickText(jobs, "Java开发");
        click(jobs, R.id.tv_save);
        answer(hub, jobs);
        click(hub, R.id.tv_edu_add);
        Activity edu = follow(hub, EducationExperitionActivity.class);
        type(edu, R.id.ev_school, "济南大学");
        type(edu, R.id.ev_major, "软件工程");
        ((TextView) edu.findViewById(R.id.ev_degree)).setText("本科");
        click(edu, R.id.btnDel);
        finished(edu);
        click(hub, R.id.sendresume);
        toast("简历发布成功");
        assertEquals(2, backend.rows("Resume").size());

        click(main, R.id.rl_resumemanagement);
        Activity manager = follow(main, ResumeManageActivity.class);
        TestSupport.run(500);
        // Both resumes start on the finished page and none on the pending page.
        assertEquals(2, rows(manager, 0));
        assertEquals(0, rows(manager, 1));

        rowMenu(manager, 0, 0, R.id.popu_comment); // 下架
        // The entry moves one resume from the finished page to the pending page.
        assertEquals(1, rows(manager, 0));
        assertEquals(1, rows(manager, 1));
        rowMenu(manager, 1, 0, R.id.popu_edit); // 预览
        Activity preview = follow(manager, ResumePreviewActivity.class);
        assertNotNull(find(preview.getWindow().getDecorView(), "张三丰"));
        rowMenu(manager, 1, 0, R.id.popu_comment); // 上架, under 80%
        assertEquals("请先完善简历", ShadowToast.getTextOfLatestToast());
        // Deleting the pending resume removes it from the list and from the backend.
        rowMenu(manager, 1, 0, R.id.popu_delete);
        assertEquals(0, rows(manager, 1));
        assertEquals(1, backend.rows("Resume").size());

        rowMenu(manager, 0, 0, R.id.popu_edit); // 分享
        // The share entry opens another popup, which is read right after the row menu closes.
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.ll_wxchat).performClick();
        // Choosing the chat target closes the share popup; await polls until it is no longer
        // showing.
        assertNotNull(await(() -> share.isShowing() ? null : true));
    }
}
