/*
 * Takes a job seeker through the referral programme and the wallet under Robolectric, with a
 * BackendServer started before and stopped after each test. State that the operator or other users
 * would create is written straight into the server's User rows (role, invitation code, resume,
 * WeChat openid); everything the signed-in user does goes through the screens. The wallet tests
 * start from ambassadorWithFive, which leaves 5.00 earned from one invitee with a resume. In these
 * tests a withdrawal first asks for a WeChat binding, then a cash password, and only then checks
 * the amount and the password dialog. loaded, toast and assertShows poll, because the server's
 * answers land on the main looper later.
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
import static so.laodao.snd.TestSupport.signIn;
import static so.laodao.snd.TestSupport.type;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.gridpasswdview.GridPasswordView;
import so.laodao.snd.wxapi.WXEntryActivity;

/** The referral programme, the wallet, the cash password and a withdrawal, from the Me tab of a job seeker. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
    /**
     * The signed-in account; invitees use neighbouring numbers so user() can tell the rows apart.
     */
    private static final String PHONE = "13800006666";
    /**
     * Used for preference reads and, through its shadow, for the activity starts and popups the
     * screens record.
     */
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

    /** The main screen of a signed-in user, on the Me tab, as a job seeker (chosen there the first time). */
    private Activity meTab() throws Exception {
        Activity main = TestSupport.startMain().get();
        click(main, R.id.txt_person);
        // The role is chosen only while role_id is not 0, so a second call in the same test, after
        // the first has picked the job seeker, goes straight on.
        if (PrefUtil.getIntPref(app, "role_id", -1) != 0) {
            click(main, R.id.ll_job);
            // a new job seeker is sent to fill in the resume first, and comes back
            await(() -> {
                Intent next = shadowOf(app).getNextStartedActivity();
                return next != null && next.getComponent() != null
                        && next.getComponent().getClassName().equals(ResumeBaseInfoEditActivity.class.getName()) ? next : null;
            });
        }
        // Gives the Me tab time to load before the activity starts queued so far are drained
        // below.
        run(1000);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the location permission request
        }
        return main;
    }

    /**
     * Looks an account up by its login phone and returns null when none matches, so callers must
     * pass a registered phone.
     */
    private JSONObject user(String phone) {
        for (Object o : backend.rows("User")) {
            if (phone.equals(((JSONObject) o).getString("U_Lphone"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Registers an account with this invitation code; with a resume it earns the inviter the reward. */
    private void invite(String phone, String code, boolean resume) throws Exception {
        // Registration goes through the API with the code the server sent; the fourth argument
        // ties the new account to the inviter's code, and an empty code ties it to no one.
        call(api -> api.getVerificationCode(phone, "reg"));
        call(api -> api.registerUser(phone, "secret1", backend.lastSmsCode(phone), code));
        user(phone).put("U_ResID", resume ? 7 : 0); // the resume is another job's
    }

    /** Waits for the view to show this text (the backend's answers arrive on the main looper). */
    private static void assertShows(Activity screen, int id, String text) throws InterruptedException {
        TextView view = (TextView) screen.findViewById(id);
        // The text must match and the view must be on screen, so text set on a hidden view does
        // not pass.
        assertEquals(text, await(() -> text.equals(view.getText().toString()) && view.isShown() ? text : null));
    }

    @Test
    public void applyToTheProgrammeThenTheApprovedCodeBringsInvitees() throws Exception {
        signIn(backend, PHONE);
        Activity main = meTab();
        // The wallet entry stays hidden until the user is in the programme.
        assertFalse(main.findViewById(R.id.ll_wallet).isShown());
        click(main, R.id.ll_extension);
        Activity extension = follow(main, ExtensionActivity.class);
        assertShows(extension, R.id.colortv, "每邀请一位朋友注册并填写简历，可获得5元现金红包");
        assertShows(extension, R.id.apply, "申请");
        // Applying sets U_Role to 1 on the server, which the button shows as under review.
        click(extension, R.id.apply);
        assertShows(extension, R.id.apply, "申请审核中");
        assertEquals(1, user(PHONE).getIntValue("U_Role"));

        // With U_Role 2 written into the row, the user counts as approved, and the U_ExtenCode in
        // that row is the code the invitees use.
        user(PHONE).put("U_Role", 2); // the operator approves
        String code = user(PHONE).getString("U_ExtenCode");
        // Of the three new accounts, only the first both uses the code and has a resume, so the
        // wallet shows one 5.00 reward and two invitees; the third uses no code and counts for
        // nothing.
        invite("13800006667", code, true);
        invite("13800006668", code, false);
        invite("13800006669", "", true);

        // A fresh main screen reads the new wallet and invitee totals from the server.
        main = meTab();
        assertShows(main, R.id.tv_wallet, "5.00元");
        assertShows(main, R.id.tv_invitationer, "2");
        click(main, R.id.ll_extension);
        extension = follow(main, ExtensionActivity.class);
        assertShows(extension, R.id.invitationnum, code);
        View qr = extension.findViewById(R.id.img_qr);
        await(() -> qr.isShown() ? qr : null);
        // Picking an item in the share popup closes it.
        click(extension, R.id.ll_sendtofrends);
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.ll_wxchat).performClick(); // no WeChat here: nothing is sent
        assertFalse(share.isShowing());
        // The rules link opens RuleActivity with type 1, the referral rule that
        // SettingsScreensTest also checks.
        click(extension, R.id.tv_read);
        assertEquals(1, follow(extension, RuleActivity.class).getIntent().getIntExtra("type", -1));

        // main is still open under the extension screen, so its invitee row can still be clicked.
        click(main, R.id.ll_invitationer);
        Activity invited = follow(main, InvitederActivity.class);
        ListView list = (ListView) invited.findViewById(R.id.list_invited);
        // Only the two invitees who used the code are listed: row 0 is the one without a resume,
        // and row 1 carries the 5.00 reward.
        await(() -> list.getCount() == 2 ? list : null);
        // getView with a null convertView builds the row straight from the adapter, with no layout
        // pass needed.
        assertEquals("13800006668", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.phone)).getText().toString());
        assertEquals("5.00", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.money)).getText().toString());
    }

    /** A signed-in ambassador (approved by the operator) whose invitee has filled in a resume: 5.00 in the wallet. */
    private void ambassadorWithFive() throws Exception {
        signIn(backend, PHONE);
        user(PHONE).put("U_Role", 2);
        // A fixed code replaces the one the server generated, so invite can use it without reading
        // it back.
        user(PHONE).put("U_ExtenCode", "900001");
        invite("13800006667", "900001", true);
    }

    /** What WeChat sends back to the app after the user agreed to sign in (there is no WeChat app here). */
    private void weChatAgrees(String authCode) throws Exception {
        // Builds the sign-in answer WeChat would return: errCode 0 for consent, and the auth code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = authCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // The SDK delivers the bundle as an activity start to this app; that intent is then fed
        // into WXEntryActivity, which handles it and finishes.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        await(() -> entry.isFinishing() ? entry : null);
    }

    /** Waits until the withdrawal screen has read the wallet: WeChat bound or not, cash password set or not. */
    private static void loaded(WithdrawcashActivity withdraw, int bound, int pwdSet) throws InterruptedException {
        // Reads the withdrawal screen's fields directly and passes only once the wallet has loaded
        // and both flags match, so values from before a change keep it waiting.
        await(() -> withdraw.walletLoaded && withdraw.isBindWx == bound && withdraw.isPwdSet == pwdSet ? withdraw : null);
    }

    private static String toast(String text) throws InterruptedException {
        // Waits for this exact text; getTextOfLatestToast on its own may still return an earlier
        // toast.
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null);
    }

    /** Sets the cash password through the screen, with the SMS code sent after the one given. */
    private void setCashPassword(Activity passwd, String pwd, String lastCode) throws InterruptedException {
        type(passwd, R.id.et_phone, PHONE);
        click(passwd, R.id.bt_getcode);
        // Types the first code that differs from lastCode, which is the code sent by the click
        // above; until it arrives, lastSmsCode still returns lastCode.
        type(passwd, R.id.et_code, await(() -> lastCode.equals(backend.lastSmsCode(PHONE)) ? null : backend.lastSmsCode(PHONE)));
        type(passwd, R.id.et_passwd, pwd);
        type(passwd, R.id.et_configpasswd, pwd);
        click(passwd, R.id.bt_next);
        // The password screen finishes once the server accepts the password.
        await(() -> passwd.isFinishing() ? passwd : null);
    }

    @Test
    public void bindWeChatSetTheCashPasswordAndWithdrawWithinTheBalance() throws Exception {
        ambassadorWithFive();
        // The registration code is kept so setCashPassword can wait for a newer one.
        String regCode = backend.lastSmsCode(PHONE);
        Activity main = meTab();
        click(main, R.id.ll_mywellet);
        Activity wallet = follow(main, MyWalletActivity.class);
        assertShows(wallet, R.id.tv_totelmoney, "￥5.00");
        click(wallet, R.id.bt_withdrawcash);
        WithdrawcashActivity withdraw = follow(wallet, WithdrawcashActivity.class);
        // A new ambassador has neither WeChat bound nor a cash password.
        loaded(withdraw, 0, 0);
        type(withdraw, R.id.et_money, "3");
        click(withdraw, R.id.bt_next); // asks WeChat to sign in
        // The test answers in WeChat's place; the screen then toasts success and reloads the
        // wallet as bound.
        weChatAgrees("wx-auth-1");
        assertEquals("绑定微信成功", ShadowToast.getTextOfLatestToast());
        loaded(withdraw, 1, 0);

        // With WeChat bound but no cash password, Next opens the password screen instead of
        // withdrawing.
        click(withdraw, R.id.bt_next);
        setCashPassword(follow(withdraw, WalletPasswdActivity.class), "246810", regCode);
        loaded(withdraw, 1, 1);
        // A lone dot is not an amount, and the screen refuses it before any request.
        type(withdraw, R.id.et_money, ".");
        click(withdraw, R.id.bt_next);
        assertEquals("请输入提现金额!", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_money, "3");
        // With both set, Next opens a password dialog, and filling in its password view submits
        // the withdrawal.
        click(withdraw, R.id.bt_next);
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.gpv_passwordType)).setPassword("246810");
        assertEquals("提现成功", toast("提现成功"));
        assertTrue(withdraw.isFinishing());
        // The wallet screen, still open under the withdrawal screen, now shows 5.00 minus 3.00.
        assertShows(wallet, R.id.tv_totelmoney, "￥2.00");

        click(wallet, R.id.tv_read);
        Activity detail = follow(wallet, DetailedInfoActivity.class);
        ListView list = (ListView) detail.findViewById(R.id.list_detail);
        // The detail list holds exactly one entry, the withdrawal of 3.00.
        await(() -> list.getCount() == 1 ? list : null);
        assertEquals("3.00", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_monkey)).getText().toString());
    }

    @Test
    public void aWrongSmsCodeAWrongCashPasswordOrAnAmountOverTheBalanceIsRefused() throws Exception {
        ambassadorWithFive();
        String regCode = backend.lastSmsCode(PHONE);
        user(PHONE).put("_openid", "wx-auth-2"); // WeChat bound as above
        Activity main = meTab();
        click(main, R.id.ll_mywellet);
        Activity wallet = follow(main, MyWalletActivity.class);
        assertShows(wallet, R.id.tv_totelmoney, "￥5.00");
        click(wallet, R.id.bt_withdrawcash);
        WithdrawcashActivity withdraw = follow(wallet, WithdrawcashActivity.class);
        // Writing _openid into the row is enough for the screen to treat WeChat as bound.
        loaded(withdraw, 1, 0);
        click(withdraw, R.id.bt_next);
        Activity passwd = follow(withdraw, WalletPasswdActivity.class);
        type(passwd, R.id.et_phone, PHONE);
        // A code the server never sent is refused and the screen stays open, so the same screen is
        // then reused with the real code.
        type(passwd, R.id.et_code, "000000");
        type(passwd, R.id.et_passwd, "135790");
        type(passwd, R.id.et_configpasswd, "135790");
        click(passwd, R.id.bt_next);
        assertEquals("验证码错误", toast("验证码错误"));
        assertFalse(passwd.isFinishing());
        setCashPassword(passwd, "135790", regCode);
        loaded(withdraw, 1, 1);

        // 5.01 is one cent over the 5.00 balance; the screen refuses it with a toast straight
        // away, before any password dialog.
        type(withdraw, R.id.et_money, "5.01");
        click(withdraw, R.id.bt_next);
        assertEquals("老刀钱包余额不足！", ShadowToast.getTextOfLatestToast());
        // An amount equal to the balance passes the check, but the wrong password keeps the screen
        // open and no Cash row is written.
        type(withdraw, R.id.et_money, "5");
        click(withdraw, R.id.bt_next);
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.gpv_passwordType)).setPassword("135791");
        assertEquals("提现密码错误", toast("提现密码错误"));
        assertFalse(withdraw.isFinishing());
        assertTrue(backend.rows("Cash").isEmpty());
    }
}
