package so.laodao.snd.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import backend.BackendServer;
import callback.VolleyCallback;

/** The User service through the app's ApiClient, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {
    private static final String PHONE = "13800001111";
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs one request and waits for its answer, delivered on the main looper. */
    public static JSONObject call(Consumer<ApiClient> request) throws Exception {
        final String[] answer = new String[1];
        final VolleyError[] error = new VolleyError[1];
        request.accept(new ApiClient(RuntimeEnvironment.getApplication(), new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                answer[0] = response;
            }

            @Override
            public void onError(VolleyError e) {
                error[0] = e;
            }
        }));
        long deadline = System.currentTimeMillis() + 10000;
        while (answer[0] == null && error[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (answer[0] == null) {
            throw new AssertionError("no answer: " + error[0]);
        }
        return new JSONObject(answer[0]);
    }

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
        String wrong = backend.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000";
        JSONObject judged = call(api -> api.judgCode(PHONE, wrong, "reg"));
        assertEquals(-1, judged.getInt("code"));
        assertEquals("验证码错误", judged.getString("message"));
        JSONObject registered = call(api -> api.registerUser(PHONE, "secret1", wrong, ""));
        assertEquals("验证码错误", registered.getString("message"));
        assertTrue(call(api -> api.login(PHONE, "secret1")).getInt("code") < 0);
    }
}
