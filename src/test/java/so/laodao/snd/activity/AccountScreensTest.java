/*
 * Drives the account screens under Robolectric against a fresh BackendServer per test, checking
 * both what the screens show or start and what the backend then accepts. Each test builds its
 * first screen directly, types and clicks through TestSupport, and picks up the next screen with
 * follow, so the steps run in the order a user would take them. The session is read only from the
 * "key" preference, which is empty when no one is logged in. Sign-up and reset read the SMS code
 * from the backend's record of sent messages, not from any screen.
 */
package so.laodao.snd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.laodao.snd.TestSupport.await;
import static so.laodao.snd.TestSupport.call;
import static so.laodao.snd.TestSupport.click;
import static so.laodao.snd.TestSupport.follow;
import static so.laodao.snd.TestSupport.type;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import so.laodao.snd.R;
import so.laodao.snd.TestSupport;
import so.laodao.snd.util.PrefUtil;

/** Sign-up, log in, password reset and log out, driven through the account screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * One phone number serves every test; it can be registered again because each test gets its
     * own backend from startBackend.
     */
    private static final String PHONE = "13800003333";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    /**
     * Runs before each test; the backend it returns replaces the one of the previous test, and the
     * default event bus is reset with it.
     */
    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
    }

    /**
     * JUnit runs this after each test, failed ones included, so no backend outlives its test.
     */
    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The empty default stands for "no session", which is why the tests check isEmpty rather than
     * null.
     */
    private String key() {
        return PrefUtil.getStringPref(app, "key", "");
    }

    /**
     * Registers through ApiClient instead of the screens, for tests whose subject is a later step;
     * the code must be requested first, since registerUser takes the code the backend recorded for
     * that request.
     */
    private void registerThroughApi(String pwd) throws Exception {
        call(api -> api.getVerificationCode(PHONE, "reg"));
        call(api -> api.registerUser(PHONE, pwd, backend.lastSmsCode(PHONE), ""));
    }

    @Test
    public void signUpWithTheSmsCodeThenSetThePassword() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_register_new);
        Activity register = follow(login, RegisterActivity.class);
        type(register, R.id.ev_phone, PHONE);
        click(register, R.id.btn_passwd);
        // Waits up to 10 s, because the code request goes out over Volley and the backend records
        // the code only when it answers.
        String code = await(() -> backend.lastSmsCode(PHONE));
        // On this screen ev_passworld takes the SMS code, not a password.
        type(register, R.id.ev_passworld, code);
        click(register, R.id.btn_register);
        Activity passwd = follow(register, PasswdActivity.class);
        // The phone and the code travel to PasswdActivity as the extras Phone and Phonecode; both
        // must arrive unchanged.
        assertEquals(PHONE, passwd.getIntent().getStringExtra("Phone"));
        assertEquals(code, passwd.getIntent().getStringExtra("Phonecode"));
        type(passwd, R.id.ev_passwd, "secret1");
        type(passwd, R.id.ev_passwd_again, "secret1");
        click(passwd, R.id.btn_ok);

        // Reaching MainActivity with a non-empty key shows that setting the password both
        // registered and logged in; the sign-up and login screens must be finishing by then.
        follow(passwd, MainActivity.class);
        assertFalse(key().isEmpty());
        assertTrue(register.isFinishing() && login.isFinishing());
        // A login through the API confirms that the backend stored the password typed on the
        // screen, code 200 meaning success.
        assertEquals(200, call(api -> api.login(PHONE, "secret1")).getInt("code"));
    }

    @Test
    public void logInWithThePasswordAndAWrongOneShowsTheServersMessage() throws Exception {
        registerThroughApi("secret1");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ev_phone_log, PHONE);
        type(login, R.id.ev_passworld_log, "wrong");
        click(login, R.id.btn_login);
        // A wrong password yields the server's message as the latest toast, with no screen started
        // and no key saved.
        assertEquals("账号或密码错误", await(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(key().isEmpty());

        // The same login screen is reused; only the password field changes for the retry.
        type(login, R.id.ev_passworld_log, "secret1");
        click(login, R.id.btn_login);
        follow(login, MainActivity.class);
        assertFalse(key().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordWithTheSmsCode() throws Exception {
        registerThroughApi("secret1");
        // The registration code is kept so that the wait below can tell the reset's new code apart
        // from it.
        String regCode = backend.lastSmsCode(PHONE);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.rl_no_passwd);
        Activity findpass = follow(login, FindpassActivity.class);
        // On FindpassActivity the phone number goes into ev_passworld.
        type(findpass, R.id.ev_passworld, PHONE);
        click(findpass, R.id.btn_passwd);
        // Returns null while the last code still equals the registration one, so await keeps
        // idling the looper until the reset request's code is recorded.
        String code = await(() -> regCode.equals(backend.lastSmsCode(PHONE)) ? null : backend.lastSmsCode(PHONE));
        type(findpass, R.id.ev_ok_passwd, code);
        click(findpass, R.id.btn_ok);
        Activity passwd = follow(findpass, PasswdActivity.class);
        // PasswdActivity serves both flows; here it must carry Findpass with the value truepass,
        // where sign-up passed Phone and Phonecode instead.
        assertEquals("truepass", passwd.getIntent().getStringExtra("Findpass"));
        type(passwd, R.id.ev_passwd, "secret2");
        type(passwd, R.id.ev_passwd_again, "secret2");
        click(passwd, R.id.btn_ok);

        // After a reset the flow returns to LoginActivity rather than MainActivity.
        follow(passwd, LoginActivity.class);
        assertEquals(200, call(api -> api.login(PHONE, "secret2")).getInt("code"));
        // Code -1 for the old password shows that the reset replaced it rather than adding a
        // second one.
        assertEquals(-1, call(api -> api.login(PHONE, "secret1")).getInt("code"));
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() throws Exception {
        registerThroughApi("secret1");
        // The session is written to the prefs by hand, as signIn does but without isFirstOpen, so
        // ActivitySetting starts logged in.
        JSONObject session = call(api -> api.login(PHONE, "secret1"));
        PrefUtil.savePref(app, "User_ID", session.getInt("UID"));
        PrefUtil.savePref(app, "key", session.getString("datas"));
        Activity setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        click(setting, R.id.tv_logout);

        follow(setting, LoginActivity.class);
        assertTrue(key().isEmpty());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void theAgreementAndPrivacyLinksOfLoginAndSignUpOpenTheirPages() throws Exception {
        // The same two links and pages are checked on both screens; which asset ActivityUseRule
        // loads into its WebView depends on the link tapped.
        for (Class<? extends Activity> screen : Arrays.asList(LoginActivity.class, RegisterActivity.class)) {
            Activity from = Robolectric.buildActivity(screen).setup().get();
            click(from, R.id.tv_use);
            WebView page = (WebView) follow(from, ActivityUseRule.class).findViewById(R.id.wv);
            assertEquals("file:///android_asset/agreement_user.html", shadowOf(page).getLastLoadedUrl());
            // The first screen still shows, since follow built the page as a separate activity, so
            // its second link can be clicked.
            click(from, R.id.tv_privacy);
            page = (WebView) follow(from, ActivityUseRule.class).findViewById(R.id.wv);
            assertEquals("file:///android_asset/agreement_privacy.html", shadowOf(page).getLastLoadedUrl());
        }
    }
}
