/*
 * Robolectric tests that drive the recruiter side of the main screen against a test backend that
 * is started fresh and signed in for each test, with a company row seeded for the user. Static
 * helpers seed that company, open the Me hub in the recruiter role once the company is cached
 * locally, and send PositionApi requests directly with the session key stored in preferences.
 * Private helpers confirm picker dialogs, find views by their text, and hand a child screen's
 * result back to its parent by hand. The tests post through the editor, take positions offline and
 * online again, edit and bulk-delete them, and check the quota and address checks.
 */
package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.run;
import static so.laodao.snd.TestSupport.signIn;
import static so.laodao.snd.TestSupport.started;
import static so.laodao.snd.TestSupport.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.VolleyError;

import api.PositionApi;
import backend.BackendServer;
import so.laodao.snd.TestSupport;
import callback.VolleyCallback;
import so.laodao.snd.R;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.PositionInfo;
import so.laodao.snd.util.PrefUtil;

/** HR posts a position from the Me hub through the position editor, and manages its positions. */
@RunWith(RobolectricTestRunner.class)
public class PositionPostingTest {
    /**
     * Phone number used to sign in, and the value seedCompany matches against U_Lphone to find the
     * user row.
     */
    private static final String PHONE = "13800012001";
    private BackendServer backend;
    /**
     * ID of the company seeded in startBackend; post(String) and the tests pass it on to hrHub and
     * the API calls.
     */
    private int cid;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
        // The sign-in comes before seeding because seedCompany looks up the User row by this
        // phone; if no row matches, user stays null and seedCompany throws a NullPointerException.
        signIn(backend, PHONE);
        cid = seedCompany(backend, PHONE, "北京市朝阳区望京街1号");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A company of the user, as "Job: HR company profile..." leaves it; returns its ID. */
    static int seedCompany(BackendServer backend, String phone, String address) {
        // No break: if several User rows match the phone, the last one wins.
        JSONObject user = null;
        for (Object o : backend.rows("User")) {
            if (phone.equals(((JSONObject) o).getString("U_Lphone"))) {
                user = (JSONObject) o;
            }
        }
        // Passing true makes this fastjson object keep its keys in insertion order.
        JSONObject c = new JSONObject(true);
        c.put("UID", user.getIntValue("ID"));
        // Every listed text field starts as an empty string so that the row has all of them; a few
        // are overwritten below with real values.
        for (String f : new String[]{"C_NickName", "C_Mails", "C_Phone", "C_Area", "C_ClDate", "C_BusinessPath",
                "C_Welfare", "C_Introdution", "C_Introdutions", "C_Path", "C_Paths", "C_Video", "C_Vcover", "W_Name"}) {
            c.put(f, "");
        }
        c.put("C_Name", "星海科技");
        c.put("C_Logo", "http://images.example/logo.png");
        c.put("C_Province", "浙江省");
        c.put("C_City", "浙江省");
        c.put("C_Address", address);
        c.put("C_Scale", "20-99人");
        // complete as the company job's base-info form and introduction leave it (else posting asks to complete it)
        c.put("C_Mails", "hr@xinghai.com");
        c.put("C_Phone", "0571-88886666");
        c.put("W_Name", "民营企业");
        c.put("C_Introdution", "星海科技专注于企业软件。");
        // Numeric fields start at 0, and C_Industry is then set to 1.
        for (String f : new String[]{"C_Industry", "C_Industrys", "C_Nature", "C_ScaleID", "C_Fund", "C_AduitStatus"}) {
            c.put(f, 0);
        }
        c.put("C_Industry", 1);
        c.put("C_Latitude", 0.0);
        c.put("C_Longitude", 0.0);
        // backend.put returns the stored row, and its ID becomes both the return value and the
        // user's U_ComID.
        int id = backend.put("Company", c).getIntValue("ID");
        // Links the user row found above to the new company.
        user.put("U_ComID", id);
        return id;
    }

    /** The main screen with the recruiter role chosen on the Me hub, once the company is cached. */
    static ActivityController<MainActivity> hrHub(int cid) throws InterruptedException {
        ActivityController<MainActivity> controller = TestSupport.startMain();
        // Gives the main screen 500 ms to settle before the role is chosen.
        run(500);
        // Choosing the talent entry picks the recruiter role.
        click(controller.get(), R.id.ll_talent);
        // Waits until the company can be read from the local CompanyInfo2 cache by its ID, and
        // fails if it never appears.
        assertNotNull(await(() -> CompanyInfo2.getRandombyCid(cid)));
        run(500);
        return controller;
    }

    /** One PositionApi request with the session's key, answered by the stand-in. */
    static JSONObject positionApi(BiConsumer<PositionApi, String> request) throws Exception {
        // A one-slot array because the anonymous callback can only write to an effectively final
        // local.
        String[] answer = new String[1];
        request.accept(new PositionApi(RuntimeEnvironment.getApplication(), new VolleyCallback() {
            public void onSuccess(String result) {
                answer[0] = result;
            }

            public void onError(VolleyError error) {
                // An error writes "{}" so the wait still ends; the parsed object then has no code,
                // and fastjson's getIntValue("code") gives 0, which fails the tests' checks for
                // 200 or -1.
                answer[0] = "{}";
            }
        }), PrefUtil.getStringPref(RuntimeEnvironment.getApplication(), "key", ""));
        // Waits for either callback to fill the slot, then parses the JSON text.
        return JSON.parseObject(await(() -> answer[0]));
    }

    /** Posts a position of the category (type, sub-type) in one city, as the editor sends it. */
    static JSONObject post(int cid, String name, int type, int sub, String province, String city) throws Exception {
        PositionInfo p = new PositionInfo();
        p.setCid(cid);
        p.setName(name);
        p.setTypeid(type);
        p.setSubtypeid(sub);
        // With the default arguments this builds [{"provice":"浙江省","city":"杭州市"}], a one-city list
        // in the form the request carries.
        p.setCitys("[{\"provice\":\"" + province + "\",\"city\":\"" + city + "\"}]");
        // Pay bounds 8 and 12 are what the editor later shows as "8K - 12K".
        p.setPays("8");
        p.setPaye("12");
        p.setEducation("本科");
        p.setDescription("熟悉" + name);
        // Responsibilities "开发App" is the text the preview check in the second test expects.
        p.setResponsibilities("开发App");
        p.setTemptation("五险一金");
        return positionApi((api, key) -> api.sendv1Position(key, p));
    }

    private JSONObject post(String name) throws Exception {
        // Every position posted through this overload is category 1, sub-type 3, in 杭州市, 浙江省.
        return post(cid, name, 1, 3, "浙江省", "杭州市");
    }

    /** Confirms the picker dialog that shows, with its first option. */
    private static void pickFirst() {
        // The picker is whichever dialog was shown last; if it has no "确定" view, find returns null
        // and performClick throws.
        Dialog picker = ShadowDialog.getLatestDialog();
        View ok = find(picker.getWindow().getDecorView(), "确定");
        ok.performClick();
        // Idling the main looper runs the work the confirm click posted, so the chosen value is
        // shown before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search from v that returns the first TextView, buttons included, whose text
     * equals the given string exactly, or null if there is none.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's first row once it is laid out (row 0 is the list's header). */
    private static View firstRow(ListView list) throws InterruptedException {
        // getChildAt counts visible children only, so adapter position 1 is child 1 minus the
        // first visible position; with the list at the top that is child 1, and the wait lasts
        // until that child exists.
        return await(() -> list.getChildAt(1 - list.getFirstVisiblePosition()));
    }

    /** Opens the child screen that the click starts for a result, and hands its result back. */
    private static <T extends Activity> T child(Activity parent, int id, Class<T> screen) throws InterruptedException {
        // The click must start the child screen, because follow then looks for a screen of that
        // class started from the parent.
        click(parent, id);
        return follow(parent, screen);
    }

    private static void back(Activity parent, Activity child) {
        // The child must already be finishing, i.e. it has set its result and closed.
        assertTrue(child.isFinishing());
        Intent started = child.getIntent();
        // Delivers the child's result code and intent to the parent as the answer to the intent
        // that started the child.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs what the parent's result handling posted, so the editor shows the new values before
        // the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void hrPostsAPositionFromTheMeHubAndItIsOnlineAgainstTheQuota() throws Exception {
        ActivityController<MainActivity> hub = hrHub(cid);
        Activity main = hub.get();
        TextView tip = main.findViewById(R.id.tv_tip);
        // A fresh company may post 3 positions.
        assertEquals("您还可发布3个职位", tip.getText().toString());
        click(main, R.id.llPostJob);
        Activity editor = follow(main, ActivityPositionSend.class);
        click(editor, R.id.sendjob);
        // Sending with no details is refused with a toast, and the editor stays open.
        assertEquals("请先完善职位详情后发布", ShadowToast.getTextOfLatestToast());

        Activity info = child(editor, R.id.rl_add_position, PositionInfoEditActivity.class);
        click(info, R.id.rl_position_name);
        pickFirst();
        click(info, R.id.rl_degree);
        pickFirst();
        click(info, R.id.rl_work_experience);
        pickFirst();
        click(info, R.id.rl_work_nature);
        pickFirst();
        // the head count cleared, then the plus
        type(info, R.id.tv_demand_number, "");
        click(info, R.id.right_plus_img);
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_demand_number)).getText().toString());
        type(info, R.id.tv_demand_number, "2");
        click(info, R.id.tv_read);
        back(editor, info);

        Activity city = child(editor, R.id.rl_add_position_request, ChoserHopeCityActivity.class);
        run(300);
        // The city screen lists provinces by name; the 300 ms run above lets the list be laid out
        // first.
        find(city.getWindow().getDecorView(), "浙江省").performClick();
        click(city, R.id.tv_save);
        back(editor, city);

        // Description, requirements and temptations each open the same text editor; texts[i] goes
        // to sections[i].
        int[] sections = {R.id.rl_add_position_des, R.id.rl_add_job_requirements_des, R.id.rl_add_position_temptations};
        String[] texts = {"三年以上Java开发经验", "负责后台服务开发", "弹性工作，年终奖"};
        for (int i = 0; i < 3; i++) {
            Activity des = child(editor, sections[i], PositionDesEditActivity.class);
            type(des, R.id.et_text, texts[i]);
            click(des, R.id.tv_read);
            back(editor, des);
        }
        click(editor, R.id.sendjob);
        // Waits until the editor closes itself after a successful send.
        await(() -> editor.isFinishing() ? true : null);
        assertEquals("职位发布成功", ShadowToast.getTextOfLatestToast());

        JSONObject posted = (JSONObject) backend.rows("Position").get(0);
        assertEquals("Java开发", posted.getString("P_Name"));
        assertEquals("浙江省", posted.getString("P_City"));
        // The stored pay range follows from the first options picked above, not from the post
        // helper's values.
        assertEquals("3K-7K", posted.getString("P_Pay"));
        // The stored description is the description and requirements texts joined by "卍".
        assertEquals("三年以上Java开发经验卍负责后台服务开发", posted.getString("P_Description"));
        // A new position is stored with status 0, and 0 is the state the tip counts against the
        // quota.
        assertEquals(0, posted.getIntValue("P_Status"));
        assertEquals(cid, posted.getIntValue("C_ID"));
        // Pausing and resuming the hub refreshes the tip, which then allows one post fewer.
        hub.pause().resume();
        run(500);
        assertEquals("您还可发布2个职位", tip.getText().toString());
    }

    @Test
    public void hrTakesAPositionOfflineAndOnlineEditsItAndDeletesSeveral() throws Exception {
        // Both positions are posted through the API, so the manage screen finds them online when
        // it opens.
        assertEquals(200, post("Android开发").getIntValue("code"));
        assertEquals(200, post("测试工程师").getIntValue("code"));
        Activity main = hrHub(cid).get();
        click(main, R.id.llJobManage);
        ActivityJobMange manage = follow(main, ActivityJobMange.class);
        await(() -> manage.onlineJobs.size() == 2 ? true : null);
        // the offline page's first (empty) answer lands too, so it can't overwrite a later one
        assertNotNull(await(() -> backend.answered("Position/getpositionl") >= 2 ? true : null));
        run(300);
        // Newest first: the second post is at index 0.
        assertEquals("测试工程师", manage.onlineJobs.get(0).getJob_name());

        // the row's popup: take the newest offline
        click(firstRow(manage.onlineHolder.resumeStatus).findViewById(R.id.img_edit));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.popu_comment));
        await(() -> manage.offlineJobs.size() == 1 && manage.onlineJobs.size() == 1 ? true : null);
        assertEquals("下线成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, manage.onlineJobs.size());
        // Backend row 1 is the second post, now with status 1 (offline).
        assertEquals(1, ((JSONObject) backend.rows("Position").get(1)).getIntValue("P_Status"));

        // the offline position's page puts it online again
        manage.vpagerThree.setCurrentItem(1);
        // Position 1 is the first data row, because row 0 is the header.
        manage.offlineHolder.resumeStatus.performItemClick(null, 1, 0);
        JobPostingActivity detail = follow(manage, JobPostingActivity.class);
        assertEquals("测试工程师", detail.jobinfoname.getText().toString());
        // For an offline position the detail screen's button reads "职位上架" and puts it back online.
        assertEquals("职位上架", detail.sendresume.getText().toString());
        click(detail, R.id.send_resume);
        await(() -> manage.onlineJobs.size() == 2 ? true : null);
        // The detail screen closes once the position is back online.
        assertTrue(detail.isFinishing());

        // edit opens the editor with the position's fields
        manage.vpagerThree.setCurrentItem(0);
        click(firstRow(manage.onlineHolder.resumeStatus).findViewById(R.id.img_edit));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.popu_edit));
        Activity editor = follow(manage, ActivityPositionSend.class);
        assertEquals("测试工程师", ((TextView) editor.findViewById(R.id.tvComName)).getText().toString());
        // The editor shows the pay bounds 8 and 12 that post sent.
        assertEquals("8K - 12K", ((TextView) editor.findViewById(R.id.tv_sale)).getText().toString());
        click(editor, R.id.tv_read);
        JobPostingActivity preview = follow(editor, JobPostingActivity.class);
        assertEquals("测试工程师", preview.jobinfoname.getText().toString());
        assertEquals("开发App", preview.job_details_need.getText().toString());

        // several deleted at once
        click(manage, R.id.mange_resumestatus);
        click(manage.btnMan); // the footer's "select all" (rows have their own btnMan)
        click(manage, R.id.send_resume);
        // The delete is confirmed by waiting until the backend has no Position rows left.
        await(() -> backend.rows("Position").isEmpty() ? true : null);
        assertEquals(0, manage.onlineJobs.size());
    }

    @Test
    public void aUsedUpQuotaRefusesPostingAndOnliningAndTheHubTipLeadsToCertification() throws Exception {
        // Three posts fill the free quota.
        for (String name : new String[]{"Android开发", "Java开发", "运维工程师"}) { // the free quota: 3 online
            assertEquals(200, post(name).getIntValue("code"));
        }
        JSONObject refused = post("测试工程师");
        // A fourth post is refused with code -1 and this message.
        assertEquals(-1, refused.getIntValue("code"));
        assertEquals("您的职位发布数量已达上限", refused.getString("message"));
        // The status call with last argument 1 frees a slot, so the same fourth post is then
        // accepted.
        assertEquals(200, positionApi((api, key) -> api.setJobStatus(key, cid, 1, 1)).getIntValue("code"));
        assertEquals(200, post("测试工程师").getIntValue("code"));
        // The same call with last argument 0 is then refused, since the quota is full again.
        assertEquals(-1, positionApi((api, key) -> api.setJobStatus(key, cid, 1, 0)).getIntValue("code"));

        Activity main = hrHub(cid).get();
        assertEquals("您还可发布0个职位", ((TextView) main.findViewById(R.id.tv_tip)).getText().toString());
        click(main, R.id.llPostJob);
        // With the quota used up, tapping post shows a popup instead of opening the editor.
        PopupWindow tip = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        Button yes = tip.getContentView().findViewById(R.id.btn_yes);
        assertEquals("前往认证", yes.getText().toString());
        click(yes);
        assertNotNull(started(IdentificationActivity.class));
    }

    @Test
    public void aCompanyWithoutAnAddressIsSentToCompleteItsProfile() throws Exception {
        ((JSONObject) backend.rows("Company").get(0)).put("C_Address", "");
        Activity main = hrHub(cid).get();
        click(main, R.id.llPostJob);
        PopupWindow tip = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        Button yes = tip.getContentView().findViewById(R.id.btn_yes);
        // This popup's button reads "前往完善" and opens the company profile editor, not
        // certification.
        assertEquals("前往完善", yes.getText().toString());
        click(yes);
        assertNotNull(started(CompanyInfoEditActivity.class));
    }
}
