/*
 * Robolectric tests of the job seeker's message centre, run with Chinese resources. Each test
 * starts a test backend with an HR user, a company with two positions, and a seeker resume, and
 * the HR side acts through direct API calls with its own key. The tests then open the main screen
 * in the seeker role and follow the centre's rows: resume views (row 0), application progress (row
 * 1) and invitations (row 2). Each step checks that the row counts clear once the matching page is
 * opened. A last test calls the API alone to check which user may answer an invitation or move an
 * application.
 */
package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.call;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.shown;
import static so.laodao.snd.TestSupport.signIn;
import static so.laodao.snd.TestSupport.started;
import static so.laodao.snd.activity.TalentScreensTest.clickRow;
import static so.laodao.snd.activity.TalentScreensTest.page;
import static so.laodao.snd.activity.TalentScreensTest.rowView;
import static so.laodao.snd.activity.TalentScreensTest.rows;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import so.laodao.snd.R;
import so.laodao.snd.TestSupport;
import so.laodao.snd.adapter.MessageAdapter;

/** The seeker's message centre: who viewed my resume, my applications by status, invitations to positions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SeekerMessagesTest {
    private BackendServer backend;
    private ActivityController<MainActivity> tabs;
    /**
     * Session key returned when the HR user signs in; every HR-side API call uses it.
     */
    private String hrKey;
    private JSONObject company;
    private JSONObject resume;

    /** A company whose HR viewed, moved and invited the resume of a seeker, who is the one signed in. */
    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
        hrKey = signIn(backend, "13800014101");
        // Company with one position, made by TalentScreensTest.company; a second position is added
        // below.
        company = TalentScreensTest.company(backend, "13800014101", 1);
        JSONObject second = new JSONObject(true);
        second.put("C_ID", company.getIntValue("ID"));
        second.put("P_Name", "iOS工程师");
        second.put("P_Status", 0);
        backend.put("Position", second);
        // The seeker is set up after the HR user, and the seeker's own session key is later read
        // from the "key" preference.
        resume = TalentScreensTest.seeker(backend, "13800014001", "林一", "本科", "浙江省");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * ID of the i-th Position row: 0 is the company's first position, 1 the iOS position added in
     * startBackend.
     */
    private int position(int i) {
        return backend.rows("Position").getJSONObject(i).getIntValue("ID");
    }

    /** The main screen as a seeker (role chosen on the Me tab), on the message tab. */
    private Activity messageTab() throws InterruptedException {
        tabs = TestSupport.startMain();
        Activity main = tabs.get();
        // Waits until the role choice is shown, then chooses the seeker role.
        click(shown(main, R.id.ll_job));
        click(main, R.id.txt_message);
        return main;
    }

    @Test
    public void theSeekerSeesWhoViewedItAndAnswersTheInvitations() throws Exception {
        int cid = company.getIntValue("ID"), uid = resume.getIntValue("U_ID"), rid = resume.getIntValue("ID");
        // One resume view and two invitations, one for each position.
        call(api -> api.setSeeRecordListqy(hrKey, cid, uid, rid));
        call(api -> api.sendDpi(hrKey, uid, rid, cid, position(0)));
        call(api -> api.sendDpi(hrKey, uid, rid, cid, position(1)));
        Activity main = messageTab();
        MessageAdapter rows = rows(main);
        // Row 0 counts the one view, row 2 the two invitations.
        assertNotNull(await(() -> rows.getMdata().get(0).getCountnum() == 1 && rows.getMdata().get(2).getCountnum() == 2 ? true : null));
        ListView centre = (ListView) main.findViewById(R.id.lv_msg);

        clickRow(centre, 0);
        Activity viewers = follow(main, ActivityLogsew.class);
        // Opening the first viewer starts that company's details screen with its ID.
        clickRow((ListView) viewers.findViewById(R.id.lv_sew_log), 0);
        assertEquals(cid, started(ActivityCompdetails.class).getIntExtra("ID", 0));
        // Opening the viewers page clears the view count.
        assertNotNull(await(() -> rows.getMdata().get(0).getCountnum() == 0 ? true : null));
        // the company views it again while the seeker is away; back on the tab the row tells
        call(api -> api.setSeeRecordListqy(hrKey, cid, uid, rid));
        tabs.pause().resume();
        assertNotNull(await(() -> rows.getMdata().get(0).getCountnum() == 1 ? true : null));
        assertEquals("有新消息", ((TextView) rowView(centre, 0).findViewById(R.id.lv_msg_content)).getText().toString());

        clickRow(centre, 2);
        Activity invitations = follow(main, ActivityResumeInvite.class);
        ListView waiting = page(invitations, R.id.vpager_four, 0);
        // The adapter count includes a header and a footer row, so 4 means two invitations.
        assertNotNull(await(() -> waiting.getAdapter().getCount() == 4 ? true : null)); // two, between the header and footer rows
        // Opening the invitations page clears their count.
        assertNotNull(await(() -> rows.getMdata().get(2).getCountnum() == 0 ? true : null));
        // newest first: the iOS position's invitation is refused, the Android one accepted on its position's page
        rowView(waiting, 0).findViewById(R.id.cancel_collect).performClick();
        assertNotNull(await(() -> ShadowToast.showedToast("已拒绝此邀请") ? true : null));
        // PositionInvite row 1, the iOS invitation, now has status 2 (refused).
        assertEquals(2, backend.rows("PositionInvite").getJSONObject(1).getIntValue("PI_Status"));
        // After the refusal, data row 0 is the Android invitation.
        rowView(waiting, 0).findViewById(R.id.send_col_resume).performClick();
        Intent open = started(ActivityJobdetails.class);
        assertEquals(position(0), open.getIntExtra("ID", 0));
        // The job page is opened with OPT 1, and its send button accepts the invitation, which
        // sets status 1.
        assertEquals(1, open.getIntExtra("OPT", 0));
        Activity job = Robolectric.buildActivity(ActivityJobdetails.class, open).setup().get();
        click(job, R.id.send_resume);
        assertNotNull(await(() -> backend.rows("PositionInvite").getJSONObject(0).getIntValue("PI_Status") == 1 ? true : null));
    }

    /** The text of the list's data row i, as its adapter makes it. */
    private static String text(ListView list, int i, int id) throws InterruptedException {
        // Index i counts data rows; rowView maps it past the header.
        return ((TextView) rowView(list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void theSeekerFollowsItsApplicationsByStatusReadsTheirProgressAndDeletesOne() throws Exception {
        JSONObject third = new JSONObject(true);
        third.put("C_ID", company.getIntValue("ID"));
        third.put("P_Name", "测试工程师");
        third.put("P_Status", 0);
        backend.put("Position", third);
        int cid = company.getIntValue("ID");
        int[] applications = new int[3];
        // Each application points at position i, so applications[2] is for the third position
        // added above.
        for (int i = 0; i < 3; i++) {
            JSONObject a = TalentScreensTest.apply(backend, resume, company);
            a.put("P_ID", position(i));
            applications[i] = a.getIntValue("ID");
        }
        // Status 3 carries interview details (message, contact, time, address, phone), which the
        // progress log shows.
        call(api -> api.setAriStatus(hrKey, applications[0], cid, 3, "欢迎来面试", "王经理", "2026-12-20 14:00", "文三路1号", "0571-88886666"));
        call(api -> api.setAriStatus(hrKey, applications[1], cid, 5, "岗位已招满", "", "", "", ""));
        call(api -> api.setAriStatus(hrKey, applications[2], cid, 1, "无", "", "", "", ""));
        Activity main = messageTab();
        MessageAdapter rows = rows(main);
        // news of the interview and of the unsuitable one; a seen application is no news
        assertNotNull(await(() -> rows.getMdata().get(1).getCountnum() == 2 ? true : null));
        clickRow((ListView) main.findViewById(R.id.lv_msg), 1);
        ActivityResumeStatus status = follow(main, ActivityResumeStatus.class);
        ListView all = page(status, R.id.vpager_four, 0), inProgress = page(status, R.id.vpager_four, 1);
        assertNotNull(await(() -> all.getAdapter().getCount() == 3 ? true : null));
        // Newest first: the 测试工程师 application is at the top of the all page.
        assertEquals("测试工程师", text(all, 0, R.id.main_item_comp));
        click(status, R.id.tv_two);
        assertNotNull(await(() -> inProgress.getAdapter().getCount() == 3 ? true : null));
        assertEquals("Android工程师", text(inProgress, 0, R.id.main_item_comp));
        clickRow(inProgress, 0);
        Activity log = follow(status, ActivitySendLog.class);
        ListView stages = (ListView) log.findViewById(R.id.lv_log);
        // The log's stages: submitted, then the interview with time and address, then the phone on
        // the next row.
        assertEquals("投递成功", text(stages, 0, R.id.tv_job_data1));
        assertEquals("企业邀请您参加面试", text(stages, 1, R.id.tv_job_data1));
        assertEquals("时间：2026-12-20 14:00\n地址：文三路1号", text(stages, 1, R.id.tv_job_jieshao));
        assertEquals("电话：0571-88886666", text(stages, 2, R.id.tv_job_jieshao));
        // The log's position link opens the details of the application's position.
        click(log, R.id.ll_job);
        assertEquals(position(0), started(ActivityJobdetails.class).getIntExtra("ID", 0));

        click(status, R.id.tv_three);
        ListView unsuitable = status.unsuitHolder.resumeStatus;
        assertNotNull(await(() -> unsuitable.getAdapter().getCount() == 3 ? true : null));
        assertEquals("iOS工程师", text(unsuitable, 0, R.id.main_item_comp));
        // Opening the unsuitable page clears the last of the row's count.
        assertNotNull(await(() -> rows.getMdata().get(1).getCountnum() == 0 ? true : null));

        click(status, R.id.tv_one);
        click(status, R.id.mange_resumestatus);
        click(status.btnMan); // the footer's select-all
        click(status, R.id.send_resume);
        // After selecting all and deleting on the first page, two ApplyRecord rows remain, the
        // first being applications[0].
        assertNotNull(await(() -> backend.rows("ApplyRecord").size() == 2 ? true : null));
        assertEquals(applications[0], backend.rows("ApplyRecord").getJSONObject(0).getIntValue("ID"));
    }

    @Test
    public void anInvitationIsAnsweredOnceByItsSeekerAndAnApplicationMovedOnlyByItsCompany() throws Exception {
        int cid = company.getIntValue("ID"), uid = resume.getIntValue("U_ID"), rid = resume.getIntValue("ID");
        // The seeker signed in last, so the stored key is the seeker's.
        String seekerKey = so.laodao.snd.util.PrefUtil.getStringPref(RuntimeEnvironment.getApplication(), "key", "");
        int invitation = call(api -> api.sendDpi(hrKey, uid, rid, cid, position(0))).getInt("datas");
        String otherKey = signIn(backend, "13800014002");
        // Another user cannot answer the invitation and does not see it in their own list.
        assertEquals("邀请不存在", call(api -> api.upDpiStatus(otherKey, invitation, "", 1)).getString("message"));
        assertEquals(0, call(api -> api.getPiList(otherKey, 0, 0, 0)).getJSONArray("datas").length());
        assertEquals(200, call(api -> api.upDpiStatus(seekerKey, invitation, "", 1)).getInt("code"));
        // An invitation can be answered only once.
        assertEquals("该邀请已处理", call(api -> api.upDpiStatus(seekerKey, invitation, "", 2)).getString("message"));
        org.json.JSONObject answers = call(api -> api.getIntitecountQY(hrKey, cid));
        // The HR's counts show one accepted invitation and none refused.
        assertEquals(1, answers.getInt("datas0"));
        assertEquals(0, answers.getInt("datas1"));

        int application = TalentScreensTest.apply(backend, resume, company).getIntValue("ID");
        String otherHr = signIn(backend, "13800014102");
        TalentScreensTest.company(backend, "13800014102", 0);
        // An HR of another company cannot move this application.
        assertEquals("投递记录不存在", call(api -> api.setAriStatus(otherHr, application, cid, 5, "无", "", "", "", "")).getString("message"));
        assertEquals(0, call(api -> api.getstatuscount(seekerKey)).getInt("datas1"));
        assertEquals(200, call(api -> api.setAriStatus(hrKey, application, cid, 5, "无", "", "", "", "")).getInt("code"));
        // the unsuitable news counts until the seeker opens that page (back 2), which another page does not clear
        assertEquals(1, call(api -> api.getstatuscount(seekerKey)).getInt("datas1"));
        call(api -> api.setstatuscount(seekerKey, 1));
        assertEquals(1, call(api -> api.getTotalCount(seekerKey)).getInt("datas2"));
        call(api -> api.setstatuscount(seekerKey, 2));
        // Only setstatuscount with 2 clears the unsuitable news.
        assertEquals(0, call(api -> api.getstatuscount(seekerKey)).getInt("datas1"));
    }
}
