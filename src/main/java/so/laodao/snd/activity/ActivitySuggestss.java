/*
 * Collects a feedback text and an optional e-mail address and sends both to the server together
 * with the stored key. onClick either closes the screen or checks the two inputs, stopping with a
 * toast at the first failed check, and otherwise calls ApiClient.feedBack. The callback turns the
 * reply's code into a toast and clears the form only on success.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import so.laodao.snd.util.ValidateUtil;

public class ActivitySuggestss extends AppCompatActivity {
    @Bind(R.id.title_person)
    TextView titlePerson;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.headview)
    RelativeLayout headview;
    @Bind(R.id.edEmail)
    EditText edEmail;
    @Bind(R.id.edSuggest)
    EditText edSuggest;
    @Bind(R.id.btnCommit)
    Button btnCommit;

    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestionss);
        ButterKnife.bind(this);
        // The key is read only once, so a key stored while this screen is open is not used. An
        // empty key is passed on unchanged.
        token = PrefUtil.getStringPref(this, "key", "");
    }

    @OnClick({R.id.title_back, R.id.btnCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btnCommit:
                String email = edEmail.getText().toString();
                // The e-mail is optional: an empty field passes, and any other text must satisfy
                // ValidateUtil.isEmail. It is not trimmed, so surrounding spaces reach that check.
                if (!email.isEmpty() && !ValidateUtil.isEmail(email)) {
                    Toast.makeText(this, "请输正确的邮箱", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Trimming means input made only of spaces counts as empty and is rejected.
                String feedback = edSuggest.getText().toString().trim();
                if (feedback.isEmpty()) {
                    Toast.makeText(this, "请输入您的宝贵意见", Toast.LENGTH_SHORT).show();
                    return;
                }
                new ApiClient(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            // Code 200 clears both fields and -1 shows the server's message text.
                            // Any other code, for example 401, is shown as a prompt to log in.
                            if (code == 200) {
                                Toast.makeText(ActivitySuggestss.this, "提交成功", Toast.LENGTH_SHORT).show();
                                edSuggest.setText("");
                                edEmail.setText("");
                            } else if (code == -1) {
                                Toast.makeText(ActivitySuggestss.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ActivitySuggestss.this, "请先登录", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ActivitySuggestss.this, "网络连接错误，请重新提交", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Toast.makeText(ActivitySuggestss.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT).show();
                    }
                }).feedBack(token, email, feedback);
                break;
        }
    }
}
