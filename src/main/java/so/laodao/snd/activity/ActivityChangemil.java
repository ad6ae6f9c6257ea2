/*
 * Changes the user's email address. It checks the typed text, sets it on the local UserInfo
 * record, sends it to the server with the saved token, and saves the local record only when the
 * server replies with code 200. onCreate reads the token and user id once. The confirm branch of
 * onClick starts the request, and the VolleyCallback handles the reply later.
 */
package so.laodao.snd.activity;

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
import so.laodao.snd.model.UserInfo;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

public class ActivityChangemil extends AppCompatActivity {
    @Bind(R.id.title_back)
    RelativeLayout Back;
    @Bind(R.id.ev_email)
    EditText evEmail;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    String token;
    int userId;

    UserInfo user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_changemail);
        ButterKnife.bind(this);
        // The token is read only here, so a token stored after this screen opens is not used for
        // the request.
        token = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
    }
    @OnClick({R.id.title_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_confirm:
                String mail = evEmail.getText().toString();
                // Invalid input stops here, before the record is loaded or any request is sent.
                boolean yes = ValidateUtil.isEmail(mail);
                if (!yes) {
                    ToastUtil.show(this, "请输入正确的邮箱地址", Toast.LENGTH_SHORT);
                    return;
                }
                // The record is loaded again on each confirm tap, so a failed attempt followed by
                // a retry starts from a fresh copy.
                user = UserInfo.getRandom(userId);
                // getRandom can return null for an unknown id, as ActivityChangePhone checks, so
                // the mail is set only on a record that exists.
                if (user != null) {
                    // This change is only in memory until save() runs on a 200 reply, so a
                    // rejected or failed request leaves the stored record unchanged.
                    user.setMail(mail);
                }
                // The callback is an inner class, so it can reach user and finish() on this
                // activity when the reply arrives.
                new ApiClient(ActivityChangemil.this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // getInt throws if code is missing or not a number. The catch below
                            // only prints the trace, so no toast is shown in that case.
                            int code = json.getInt("code");
                            if (code == 200){
                                if (user != null) {
                                    user.save();
                                }
                                ToastUtil.show(ActivityChangemil.this,"邮箱修改成功", Toast.LENGTH_SHORT);
                                finish();
                            } else {
                                ToastUtil.show(ActivityChangemil.this,"修改失败 请重试", Toast.LENGTH_SHORT);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(VolleyError error) {
                        // A network or HTTP error never reaches the save step, so the local record
                        // keeps its old mail.
                        ToastUtil.show(ActivityChangemil.this,"请检查您的网络是否连接", Toast.LENGTH_SHORT);
                    }
                }).setUserMail(token,mail);
                break;
        }
    }
}
