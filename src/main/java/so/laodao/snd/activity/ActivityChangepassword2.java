/*
 * Second step of a password change. It takes the old password passed in by
 * ActivityChangepassword1, checks the new one typed here, and sends both with the saved token
 * through ApiClient.setUserPwd. The VolleyCallback reads the reply's code: 200 closes the screen,
 * -1 clears the field and shows the server's message, and any other code changes nothing.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import so.laodao.snd.R;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class ActivityChangepassword2 extends AppCompatActivity {
    @Bind(R.id.title_back)
    RelativeLayout Back;
    @Bind(R.id.ev_email)
    EditText evEmail;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    String oldPass;
    String newPass;
    String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_changepassword2);
        ButterKnife.bind(this);
        Intent tt = getIntent();
        // getStringExtra gives null if this screen was started without the extra, and that null is
        // sent on to setUserPwd as is.
        oldPass = tt.getStringExtra("oldpass");
        token = PrefUtil.getStringPref(getApplicationContext(), "key", "");
    }
    @OnClick({R.id.title_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_confirm:
                newPass = evEmail.getText().toString();
                // Empty input gets its own message here, so the length check below never sees a
                // length of 0.
                if (newPass.isEmpty()){
                    ToastUtil.show(this,"请输入新的密码", Toast.LENGTH_SHORT);
                    return;
                }
                int len = newPass.length();
                // Both bounds are inclusive: 5 characters is rejected, 6 and 16 are accepted, and
                // 17 is rejected.
                if (len<6||len>16){
                    ToastUtil.show(this,"请输入6-16位密码", Toast.LENGTH_SHORT);
                    return;
                }
                // The request is sent on every valid tap; nothing blocks a second request while
                // the first is still pending.
                new ApiClient(ActivityChangepassword2.this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            int code = json.getInt("code");
                            if (code==200){
                                ToastUtil.show(ActivityChangepassword2.this,"修改密码成功", Toast.LENGTH_SHORT);
                                finish();
                            } else if (code == -1) {
                                evEmail.setText("");
                                String message = json.getString("message");
                                ToastUtil.show(ActivityChangepassword2.this,message, Toast.LENGTH_SHORT);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(ActivityChangepassword2.this,"网络异常 请重试", Toast.LENGTH_SHORT);
                        }
                    }
                    @Override
                    public void onError(VolleyError error) {
                        // Transport errors end here, and the screen stays open so the user can tap
                        // confirm again.
                        ToastUtil.show(ActivityChangepassword2.this,"修改密码失败", Toast.LENGTH_SHORT);
                    }
                }).setUserPwd(token, oldPass, newPass);
                break;
        }
    }
}
