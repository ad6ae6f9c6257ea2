/*
 * Last step of both sign-up and password recovery. The intent supplies the phone number, the
 * verification code and a mode flag, and both modes share the same two password boxes. onClick
 * requires the trimmed passwords to be non-empty and equal, then calls register or resetPasswd. A
 * successful registration goes through saveSession, which stores the session, binds the device,
 * caches the user locally and opens MainActivity. A successful reset returns to LoginActivity, and
 * every error only shows a toast and leaves this screen open for another try.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import so.laodao.snd.R;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.DeviceBindUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

/**
 * 验证码通过后设置密码：注册时（RegisterActivity）注册并登录，找回密码时（FindpassActivity，
 * Findpass="truepass"）重设密码后回到登录页。
 */
public class PasswdActivity extends AppCompatActivity {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.ev_passwd)
    EditText evPasswd;
    @Bind(R.id.ev_passwd_again)
    EditText evPasswdAgain;
    @Bind(R.id.ev_invitcode)
    EditText evInvitcode;

    /**
     * phone and phonecode come from the previous screen and are sent unchanged with either
     * request.
     */
    String phone;
    String phonecode;
    /**
     * True only when the Findpass extra equals "truepass"; a missing extra means registration.
     */
    boolean findpass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_passwd);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        phone = intent.getStringExtra("Phone");
        phonecode = intent.getStringExtra("Phonecode");
        findpass = "truepass".equals(intent.getStringExtra("Findpass"));
        tvTitleCenter.setText(findpass ? "重置密码" : "设置密码");
        tvRead.setVisibility(View.GONE);
        // 邀请码只在注册时填写
        if (findpass) {
            evInvitcode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_ok:
                // Leading and trailing spaces are trimmed from both entries before comparison. So
                // " abc" and "abc" count as equal, and "abc" is what gets sent.
                String pwd = evPasswd.getText().toString().trim();
                if (pwd.isEmpty()) {
                    ToastUtil.show(this, "密码不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                // The checks run in order, empty first and then mismatch, so an empty first box
                // reports emptiness even when the second box differs.
                if (!pwd.equals(evPasswdAgain.getText().toString().trim())) {
                    ToastUtil.show(this, "两次输入的密码不一致", Toast.LENGTH_SHORT);
                    return;
                }
                if (findpass) {
                    resetPasswd(pwd);
                } else {
                    register(pwd);
                }
                break;
        }
    }

    private void register(String pwd) {
        // The invitation code is sent trimmed, and an empty box sends an empty string.
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 200) {
                        // 与登录相同：datas 为 key，UID 为用户ID
                        saveSession(object.getString("datas"), object.getInt("UID"));
                    } else {
                        ToastUtil.show(PasswdActivity.this, object.optString("message", "注册失败，请重试"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.show(PasswdActivity.this, "注册失败，请重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtil.show(PasswdActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).registerUser(phone, pwd, phonecode, evInvitcode.getText().toString().trim());
    }

    /**
     * 按 LoginActivity 登录成功后的方式保存会话，新用户还没有角色（role_id -1），然后进入 MainActivity。
     */
    private void saveSession(String token, int uid) {
        // User_ID, key and role_id are the same preferences that ActivitySetting.logout resets.
        PrefUtil.savePref(getApplicationContext(), "User_ID", uid);
        PrefUtil.savePref(getApplicationContext(), "key", token);
        PrefUtil.savePref(getApplicationContext(), "role_id", -1);
        DeviceBindUtils.bindDevices(this, token);
        // Reuses the cached UserInfo for this uid when there is one; otherwise it creates a new
        // one holding only the id. In both cases the phone number is recorded before saving.
        UserInfo userInfo = UserInfo.getRandom(uid);
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setUser_id(uid);
        }
        userInfo.setUser_phone(phone);
        userInfo.save();
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // MainActivity is started before the events are posted, and this screen finishes last.
        startActivity(intent);
        // 3 关闭登录页和注册页，529 让各页按新用户重新加载
        EventBus.getDefault().post(new Event(3, null));
        EventBus.getDefault().post(new Event(529, null));
        finish();
    }

    private void resetPasswd(final String pwd) {
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only code 200 counts as success; otherwise the server's message is shown,
                    // falling back to a fixed text when the reply has none.
                    if (object.optInt("code") == 200) {
                        ToastUtil.show(PasswdActivity.this, "密码重置成功，请重新登录", Toast.LENGTH_SHORT);
                        Intent intent = new Intent();
                        intent.putExtra("Phone", phone);
                        // The new password goes to LoginActivity under the extra "Passworld",
                        // together with the phone.
                        intent.putExtra("Passworld", pwd);
                        intent.setClass(PasswdActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(PasswdActivity.this, object.optString("message", "密码重置失败，请重试"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.show(PasswdActivity.this, "密码重置失败，请重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtil.show(PasswdActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).findpass(phone, pwd, phonecode);
    }
}
