/*
 * Calls the app's user API against a fresh BackendServer for each test and checks the JSON
 * replies: code 200 on success, a negative code with the server's message on refusal, and the
 * payload in datas.
 */
package so.laodao.snd.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static so.laodao.snd.TestSupport.call;



import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import backend.BackendServer;
import so.laodao.snd.TestSupport;

/** The User service through the app's ApiClient, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {
    private static final String PHONE = "13800001111";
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
     * Requests a registration code, checks it with judgCode, then registers with it; the returned
     * datas is the key issued at registration.
     */
    private String register(String pwd) throws Exception {
        call(api -> api.getVerificationCode(PHONE, "reg"));
        String code = backend.lastSmsCode(PHONE);
        assertEquals(200, call(api -> api.judgCode(PHONE, code, "reg")).getInt("code"));
        return call(api -> api.registerUser(PHONE, pwd, code, "")).getString("datas");
    }

    @Test
    public void registerWithTheSmsCodeThenLogInAndFetchTheUser() throws Exception {
        String firstKey = register("secret1");
        JSONObject login = call(api -> api.login(PHONE, "secret1"));
        assertEquals(200, login.getInt("code"));
        String key = login.getString("datas");
        // Each login issues a new key, so it differs from the key registration returned.
        assertNotEquals(firstKey, key);
        JSONObject info = call(api -> api.getUserInfo(key));
        assertEquals(PHONE, info.getJSONObject("datas").getString("U_Lphone"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        register("secret1");
        JSONObject login = call(api -> api.login(PHONE, "wrong"));
        assertEquals(-1, login.getInt("code"));
        assertEquals("账号或密码错误", login.getString("message"));
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        call(api -> api.getVerificationCode(PHONE, "reg"));
        // Chooses a code that is sure to differ from the one actually sent.
        String wrong = backend.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000";
        JSONObject judged = call(api -> api.judgCode(PHONE, wrong, "reg"));
        assertEquals(-1, judged.getInt("code"));
        assertEquals("验证码错误", judged.getString("message"));
        JSONObject registered = call(api -> api.registerUser(PHONE, "secret1", wrong, ""));
        assertEquals("验证码错误", registered.getString("message"));
        // The refused registration created no account, so logging in fails.
        assertTrue(call(api -> api.login(PHONE, "secret1")).getInt("code") < 0);
    }
}
