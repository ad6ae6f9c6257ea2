/*
 * Drives the settings screens under Robolectric against a BackendServer that is started before
 * each test and stopped after it. Each test checks both what the screens show or toast and the
 * rows the server holds afterwards. Most tests reach a screen the way a user would: logIn
 * registers and signs in on LoginActivity, meAsSeeker picks the job-seeker role and opens the Me
 * tab, and follow picks up the activity each click started. Error paths are reached faster by
 * building a screen directly from an Intent. Server state is read back through backend.rows, and
 * user() assumes the logged-in account is the first User row.
 */
package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.call;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.run;
import static so.laodao.snd.TestSupport.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import so.laodao.snd.TestSupport;
import so.laodao.snd.R;

/** Settings, my account, privacy and shielded companies, rule texts and feedback, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The account each test registers first, which makes it User row 0, the row user() reads.
     */
    private static final String PHONE = "13800018001";
    /**
     * A new server for each test, so accounts, SMS codes and rows never carry over from one test
     * to the next.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Signs up through the stand-in and logs in on the login screen (which keeps the user's profile); the main screen. */
    private Activity logIn() throws Exception {
        // The SMS code must be requested before registering, because registerUser is given the
        // code the server last sent to this number; the empty last argument means no invitation
        // code.
        call(api -> api.getVerificationCode(PHONE, "reg"));
        call(api -> api.registerUser(PHONE, "secret1", backend.lastSmsCode(PHONE), ""));
        // setup() takes the activity through create, start and resume, so its fields can be typed
        // into straight away.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ev_phone_log, PHONE);
        type(login, R.id.ev_passworld_log, "secret1");
        click(login, R.id.btn_login);
        return follow(login, MainActivity.class);
    }

    /** Logs in and opens the Me tab as a job seeker. */
    private Activity meAsSeeker() throws Exception {
        Activity main = logIn();
        // The role view is awaited and then given time before it is clicked, because it does not
        // exist yet when the main screen first opens.
        View seeker = await(() -> main.findViewById(R.id.ll_job));
        run(1500);
        click(seeker);
        click(main, R.id.txt_person);
        // await treats null as "not yet", so the ternary turns a false check into null and keeps
        // polling until the privacy row is shown.
        await(() -> main.findViewById(R.id.rl_privacy).isShown() ? true : null);
        // Drains every activity start queued so far, so that a later follow sees only the start
        // caused by the test's own next click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started by itself (none of this test's screens)
        }
        return main;
    }

    /**
     * Row 0 is the first account registered, which is PHONE in every test here.
     */
    private JSONObject user() {
        return (JSONObject) backend.rows("User").get(0);
    }

    /** Clicks and waits for the toast that the click's request ends with. */
    private static String clickForToast(Activity screen, int id) throws InterruptedException {
        // Resetting first means the awaited toast can only be the one this click produced, not one
        // left over from an earlier step.
        ShadowToast.reset();
        click(screen, id);
        return await(ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void changeTheEmailAndThePasswordFromMyAccount() throws Exception {
        Activity main = meAsSeeker();
        click(main, R.id.moresetting);
        Activity setting = follow(main, ActivitySetting.class);
        click(setting, R.id.rl_account);
        Activity account = follow(setting, ActivityMyAccount.class);
        // The account screen shows the phone used to log in.
        assertEquals(PHONE, ((TextView) account.findViewById(R.id.tvPhone)).getText().toString());

        click(account, R.id.personal_email);
        Activity mail = follow(account, ActivityChangemil.class);
        type(mail, R.id.ev_email, "me@example.com");
        // The toast comes only after the request finishes; on success the screen closes, and the
        // server row holds the new email.
        assertEquals("邮箱修改成功", clickForToast(mail, R.id.btn_confirm));
        assertTrue(mail.isFinishing());
        assertEquals("me@example.com", user().getString("U_Email"));

        click(account, R.id.personal_changepwd);
        Activity step1 = follow(account, ActivityChangepassword1.class);
        // Step one takes the current password, typed into the field with id ev_email, and moves on
        // to step two.
        type(step1, R.id.ev_email, "secret1");
        click(step1, R.id.btn_confirm);
        Activity step2 = follow(step1, ActivityChangepassword2.class);
        type(step2, R.id.ev_email, "secret2");
        assertEquals("修改密码成功", clickForToast(step2, R.id.btn_confirm));
        assertTrue(step2.isFinishing());
        // Logging in with the new email and new password proves both changes reached the server,
        // and the old phone and password pair now answers -1.
        assertEquals(200, call(api -> api.login("me@example.com", "secret2")).getInt("code"));
        assertEquals(-1, call(api -> api.login(PHONE, "secret1")).getInt("code"));
    }

    @Test
    public void aWrongOldPasswordOrAnEmailOfAnotherAccountIsRefused() throws Exception {
        // Only the login matters here: it makes PHONE the current user, whose row the email check
        // below reads.
        logIn();
        call(api -> api.getVerificationCode("13800018002", "reg"));
        // A second account is registered, and its row is given an email directly so the email
        // change below collides with it.
        call(api -> api.registerUser("13800018002", "other1", backend.lastSmsCode("13800018002"), ""));
        ((JSONObject) backend.rows("User").get(1)).put("U_Email", "taken@example.com");

        // Step two is built directly with a wrong oldpass extra, without going through step one,
        // to reach the refusal path.
        Intent step1 = new Intent(RuntimeEnvironment.getApplication(), ActivityChangepassword2.class).putExtra("oldpass", "wrong1");
        Activity step2 = Robolectric.buildActivity(ActivityChangepassword2.class, step1).setup().get();
        type(step2, R.id.ev_email, "secret2");
        assertEquals("原密码错误", clickForToast(step2, R.id.btn_confirm));
        // On refusal the input is cleared and the screen stays open, unlike the success path
        // above.
        assertEquals("", ((TextView) step2.findViewById(R.id.ev_email)).getText().toString());
        assertFalse(step2.isFinishing());

        Activity mail = Robolectric.buildActivity(ActivityChangemil.class).setup().get();
        type(mail, R.id.ev_email, "taken@example.com");
        // An email already used by another account gets the generic failure toast, and the current
        // user's email stays empty as registration left it.
        assertEquals("修改失败 请重试", clickForToast(mail, R.id.btn_confirm));
        assertFalse(mail.isFinishing());
        assertEquals("", user().getString("U_Email"));
    }

    /** The row at this position as the list shows it. */
    private static View row(ListView list, int position) throws InterruptedException {
        // Gives the list time to lay out before a child is read; getChildAt counts only laid-out
        // children, so a position matches only while the list is scrolled to the top.
        run(200);
        return list.getChildAt(position);
    }

    @Test
    public void nicknamePrivacyAndShieldingACompany() throws Exception {
        // The company is put straight into the server so the search below has exactly one match;
        // its generated ID is what the shield row must point to.
        JSONObject company = new JSONObject();
        company.put("C_Name", "老刀科技有限公司");
        int cid = backend.put("Company", company).getIntValue("ID");
        Activity main = meAsSeeker();
        click(main, R.id.rl_privacy);
        Activity privacy = follow(main, PrivacyActivity.class);
        run(500);

        click(privacy, R.id.nickname);
        // The nickname editor is a dialog; setting its text and pressing ok sends the change,
        // which is then awaited on the server row.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nickname)).setText("求职小王");
        click(dialog.findViewById(R.id.ok));
        await(() -> "求职小王".equals(user().getString("U_NickName")) ? true : null);
        // The switch turns on nickname privacy, so U_IsNick becomes 1 and the status text on the
        // main screen, still open under the privacy screen, changes as well.
        click(privacy, R.id.switch_privacy);
        run(500);
        assertEquals(1, user().getIntValue("U_IsNick"));
        assertEquals("求职小王", user().getString("U_NickName"));
        assertEquals("开启", ((TextView) main.findViewById(R.id.tv_privacy_status)).getText().toString());

        // The adapter holds one more row than there are shielded companies: a count of 2 with one
        // shield, and 1 again once it is deleted.
        ListView list = (ListView) privacy.findViewById(R.id.list);
        click(row(list, 0).findViewById(R.id.rl_add_privacy));
        Activity add = follow(privacy, PrivacyAddActivity.class);
        type(add, R.id.et_search, "老刀");
        click(add, R.id.tv_search);
        ListView found = (ListView) add.findViewById(R.id.comp_list);
        // The search answers asynchronously, so the test waits for exactly the one inserted
        // company before clicking it; picking it closes the add screen.
        await(() -> found.getAdapter().getCount() == 1 ? true : null);
        shadowOf(found).performItemClick(0);
        await(() -> add.isFinishing() ? true : null);
        assertEquals(2, list.getAdapter().getCount());
        // The row the server stored must point to the inserted company's ID.
        JSONObject shield = (JSONObject) backend.rows("ShiledCompany").get(0);
        assertEquals(cid, shield.getIntValue("C_ID"));

        // A fresh privacy screen proves the shield is loaded back from the server and not only
        // kept by the first screen.
        Activity again = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ListView shown = (ListView) again.findViewById(R.id.list);
        await(() -> shown.getAdapter().getCount() == 2 ? true : null);
        assertEquals("老刀科技有限公司", ((TextView) row(shown, 0).findViewById(R.id.comp_name)).getText().toString());
        // Deleting from the row removes the server row as well as the list entry.
        click(row(shown, 0).findViewById(R.id.rl_delete));
        await(() -> shown.getAdapter().getCount() == 1 ? true : null);
        assertTrue(backend.rows("ShiledCompany").isEmpty());
    }

    @Test
    public void feedbackFromTheMeHubNeedsAText() throws Exception {
        Activity main = meAsSeeker();
        click(main, R.id.suggestion);
        Activity suggest = follow(main, ActivitySuggestss.class);
        type(suggest, R.id.edEmail, "me@example.com");
        // Text made only of spaces counts as empty: the refusal toast shows, and after a short
        // wait there is still no Advice row, so nothing was sent.
        type(suggest, R.id.edSuggest, "   ");
        assertEquals("请输入您的宝贵意见", clickForToast(suggest, R.id.btnCommit));
        run(300);
        assertTrue(backend.rows("Advice").isEmpty());

        // Surrounding spaces are trimmed before sending, as the stored A_Contents shows; the row
        // also records the entered email and the current user's ID.
        type(suggest, R.id.edSuggest, " 希望能按城市筛选职位 ");
        assertEquals("提交成功", clickForToast(suggest, R.id.btnCommit));
        JSONObject advice = (JSONObject) backend.rows("Advice").get(0);
        assertEquals("希望能按城市筛选职位", advice.getString("A_Contents"));
        assertEquals("me@example.com", advice.getString("A_Mail"));
        assertEquals(user().getIntValue("ID"), advice.getIntValue("U_ID"));
        // A successful send clears the text box.
        assertEquals("", ((TextView) suggest.findViewById(R.id.edSuggest)).getText().toString());
    }

    /**
     * RuleActivity picks its rule from the type extra; setup() runs it to the resumed state, and
     * by then the load has started.
     */
    private Activity rule(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuleActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(RuleActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRuleTypeShowsItsTextAndTheLastOneLoadedOffline() throws Exception {
        // Each entry is the type extra, the expected title, and the SysConfig key whose S_Value
        // the screen must show.
        String[][] rules = {{"0", "钱包规则", "walltRule"}, {"1", "推广规则", "personAmBassrule"},
                {"3", "购买须知", "buy_Notes"}, {"4", "职位须知", "positionPost_Notice"}, {"5", "实名认证须知", "authenticateRule"},
                {"6", "企业认证须知", "entAuthenticateRule"}, {"7", "简历发布须知", "ResPost_Notice"}};
        for (String[] r : rules) {
            Activity screen = rule(Integer.parseInt(r[0]));
            // The screen shows the rule as rendered HTML, so the expected text is the seeded
            // S_Value passed through Html.fromHtml and flattened to a plain string.
            String seed = Html.fromHtml(backend.rows("SysConfig").stream().map(o -> (JSONObject) o)
                    .filter(o -> r[2].equals(o.getString("S_Key"))).findFirst().get().getString("S_Value")).toString();
            assertEquals(r[1], text(screen, R.id.tv_title_center));
            // The text arrives after a request, so await polls until the view is no longer empty.
            assertEquals(seed, await(() -> text(screen, R.id.tv_ruledetail).isEmpty() ? null : text(screen, R.id.tv_ruledetail)));
        }

        // With the server stopped, type 0 still shows text, taken from what the app kept when it
        // loaded that rule above.
        backend.stop();
        Activity cached = rule(0);
        assertTrue(await(() -> text(cached, R.id.tv_ruledetail).isEmpty() ? null : text(cached, R.id.tv_ruledetail)).startsWith("1. 钱包余额"));
    }

    @Test
    public void aRuleNeverLoadedClosesWhenTheServerCannotBeReached() throws Exception {
        // The server is stopped before any load, so nothing is kept for type 3, and the screen
        // toasts a failure and finishes.
        backend.stop();
        Activity none = rule(3);
        assertEquals("获取购买需知失败", await(ShadowToast::getTextOfLatestToast));
        assertTrue(none.isFinishing());
    }
}
