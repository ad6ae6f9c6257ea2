package so.laodao.snd.resume;

import static org.junit.Assert.assertEquals;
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
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
import so.laodao.snd.activity.ChoseHopeJobActivity;
import so.laodao.snd.activity.ChoserHopeCityActivity;
import so.laodao.snd.activity.CropViewActivity;
import so.laodao.snd.activity.EducationExperitionActivity;
import so.laodao.snd.activity.LifePhotosAddActivity;
import so.laodao.snd.activity.QualificationCertificateAddActivity;
import so.laodao.snd.activity.SelfDescriptionActivity;
import so.laodao.snd.activity.SelfdesHintActivity;
import so.laodao.snd.activity.WorkExperienceAddNewActivity;
import so.laodao.snd.activity.MainActivity;
import so.laodao.snd.activity.PersonInfoEditActivity;
import so.laodao.snd.activity.ResumeBaseInfoEditActivity;
import so.laodao.snd.util.PrefUtil;

/** A job seeker builds, edits and manages resumes, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ResumeScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Signs in as a job seeker and opens the resume hub from the Me tab. */
    private Activity openHub(String phone) throws Exception {
        TestSupport.signIn(backend, phone);
        PrefUtil.savePref(app, "role_id", 0);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.txt_person);
        TestSupport.run(500);
        click(main, R.id.person_rusume);
        return follow(main, PersonInfoEditActivity.class);
    }

    /** A small image file on the device. */
    private String image(String name) throws Exception {
        File file = new File(app.getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Answers the photo picker that the screen opened with these files. */
    private static void pick(Activity screen, String... paths) throws Exception {
        Intent picker = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(paths))));
    }

    /** Confirms the picker popup that shows now, keeping its first choice. */
    private void confirmPopup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_yes).performClick();
    }

    /** Clicks the shown view whose text this is. */
    private static void clickText(Activity screen, String text) throws InterruptedException {
        View view = await(() -> find(screen.getWindow().getDecorView(), text));
        assertNotNull(text, view);
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            click(view);
        }
    }

    private static void dump(View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v instanceof android.widget.AdapterView ? " n=" + ((android.widget.AdapterView) v).getCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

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
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Fills the base-info form as a new user does and saves it; the hub shows the new resume. */
    private void fillBaseInfo(Activity hub) throws Exception {
        click(hub, R.id.rl_base_info_empty);
        ResumeBaseInfoEditActivity base = follow(hub, ResumeBaseInfoEditActivity.class);
        click(base, R.id.tv_read);
        assertEquals("头像不能为空！", ShadowToast.getTextOfLatestToast());

        click(base, R.id.rl_userheader);
        pick(base, image("me.png"));
        CropViewActivity crop = follow(base, CropViewActivity.class);
        click(crop, R.id.tv_read);
        answer(base, crop);
        await(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

        type(base, R.id.user_name, "张三丰");
        click(base, R.id.rl_sex);
        confirmPopup();
        click(base, R.id.rl_hometown);
        confirmPopup();
        type(base, R.id.user_email, "zsf@example.com");
        type(base, R.id.user_phone, "13800004444");
        type(base, R.id.user_qq, "12345");
        click(base, R.id.rl_workingproperty);
        confirmPopup();
        click(base, R.id.rl_salary);
        confirmPopup();
        click(base, R.id.tv_read);
        await(() -> base.isFinishing() ? true : null);
        assertTrue(base.isFinishing());
    }

    /** Picks these files for the add cell of an image grid and waits until they are uploaded. */
    private void addPhotos(Activity screen, int grid, String... paths) throws Exception {
        GridView cells = (GridView) screen.findViewById(grid);
        click(cells.getChildAt(cells.getChildCount() - 1));
        pick(screen, paths);
        TestSupport.run(1000);
    }

    private static int count(Activity screen, int list) {
        return ((AdapterView<?>) screen.findViewById(list)).getCount();
    }

    @Test
    public void seekerBuildsTheResumeFromTheMeTab() throws Exception {
        JSONObject company = new JSONObject();
        company.put("C_Name", "济南软件有限公司");
        backend.put("Company", company);
        Activity hub = openHub("13800004401");
        fillBaseInfo(hub);
        assertEquals("张三丰", text(hub, R.id.user_name));
        assertEquals("13800004444", text(hub, R.id.user_phone));

        click(hub, R.id.tv_expectedposition_add);
        Activity jobs = follow(hub, ChoseHopeJobActivity.class);
        clickText(jobs, "Android开发");
        click(jobs, R.id.tv_save);
        answer(hub, jobs);
        click(hub, R.id.tv_rl_expectedcity_add);
        Activity cities = follow(hub, ChoserHopeCityActivity.class);
        clickText(cities, "山东省");
        click(cities, R.id.tv_save);
        answer(hub, cities);

        click(hub, R.id.tv_work_add);
        Activity work = follow(hub, WorkExperienceAddNewActivity.class);
        type(work, R.id.evComNmae, "济南");
        clickText(work, "济南软件有限公司");
        type(work, R.id.evWorkName, "Android工程师");
        type(work, R.id.evWorkComment, "开发招聘App");
        click(work, R.id.btnDel);
        await(() -> work.isFinishing() ? true : null);

        click(hub, R.id.tv_edu_add);
        Activity edu = follow(hub, EducationExperitionActivity.class);
        type(edu, R.id.ev_school, "山东");
        clickText(edu, "山东师范大学");
        type(edu, R.id.ev_major, "计算机科学");
        TestSupport.run(500);
        click(edu, R.id.ev_degree);
        confirmPopup();
        click(edu, R.id.btnDel);
        await(() -> edu.isFinishing() ? true : null);

        click(hub, R.id.img_selfdes_edit);
        Activity self = follow(hub, SelfDescriptionActivity.class);
        click(self, R.id.imgHint);
        Activity hint = follow(self, SelfdesHintActivity.class);
        assertTrue(text(hint, R.id.tvHint).startsWith("提供几个思路"));
        click(hint, R.id.imgChahao);
        type(self, R.id.ed_self_description, "五年安卓开发经验，熟悉招聘业务。");
        TestSupport.run(300);
        click(self, R.id.tv_read);
        await(() -> self.isFinishing() ? true : null);

        click(hub, R.id.text_certification_edit);
        Activity certs = follow(hub, QualificationCertificateAddActivity.class);
        addPhotos(certs, R.id.certificationgridview, image("cert1.png"), image("cert2.png"));
        click(certs, R.id.tv_save);
        await(() -> certs.isFinishing() ? true : null);
        click(hub, R.id.text_lifephotos_edit);
        Activity life = follow(hub, LifePhotosAddActivity.class);
        addPhotos(life, R.id.lifephotosgridview, image("life1.png"), image("life2.png"));
        click(life, R.id.tv_save);
        await(() -> life.isFinishing() ? true : null);

        click(hub, R.id.sendresume);
        await(() -> "简历发布成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

        TestSupport.run(300);
        assertNotNull(find(hub.findViewById(R.id.hopepositiongridview), "Android开发"));
        assertNotNull(find(hub.findViewById(R.id.hopecitygridview), "山东省"));
        assertNotNull(find(hub.findViewById(R.id.workEpxListview), "济南软件有限公司/Android工程师"));
        assertEquals(1, count(hub, R.id.educaEpxListview));
        assertEquals("五年安卓开发经验，熟悉招聘业务。", text(hub, R.id.tv_selfdes));
        assertEquals(2, ((GridView) hub.findViewById(R.id.certificationgridview)).getAdapter().getCount() - 1);
        JSONObject resume = backend.rows("Resume").getJSONObject(0);
        System.out.println(resume);
        assertEquals("Android开发", resume.getString("P_Name"));
        assertEquals("济南软件有限公司", backend.rows("WorkExp").getJSONObject(0).getString("W_ComName"));
        assertEquals(100, resume.getIntValue("R_Full"));
        assertEquals(2, resume.getIntValue("R_NowState"));
    }
}
