/*
 * Lets a user confirm a phone number with an SMS code before moving on to set a new password. The
 * user types an 11-character number and asks for a code with btn_passwd, then types the code and
 * confirms with btn_ok. Both requests go through ApiClient with the "forget" purpose. The text
 * watchers and the countdown handler share the flags phoneValid, passwdFilled and codeSending, and
 * updateButtonStatus derives the enabled state of both buttons from them. A successful code check
 * opens PasswdActivity with the number and code and closes this screen.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

/*验证通过后进入 重设置密码界面*/
public class FindpassActivity extends AppCompatActivity {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.ev_passworld)
    EditText evPassworld;
    @Bind(R.id.ev_ok_passwd)
    EditText evOkPasswd;
    @Bind(R.id.btn_passwd)
    Button btnPasswd;
    @Bind(R.id.btn_ok)
    Button btnOk;

    /**
     * Built in initView but attached only between onResume and onPause.
     */
    TextWatcher phoneWatcher;
    TextWatcher passwdWatcher;

    /*发送验证码*/
    protected boolean codeSending = false;
    /**
     * Non-null only while a countdown runs; both the number watcher and the zero tick cancel it
     * and set it back to null.
     */
    private Timer timer;
    /**
     * Seconds left; reset to 60 on each successful send, then decremented on the Timer thread
     * after each message until it reaches -1.
     */
    private int countdown = 60;
    /**
     * True when the number field holds exactly 11 characters; no digit check happens here.
     */
    private boolean phoneValid = false;
    /**
     * True when the code field holds any non-blank text.
     */
    private boolean passwdFilled = false;


    // 倒计时：msg.what 为剩余秒数，为 0 时恢复发送按钮
    private Handler countdownHandler = new Handler() {
        // Runs on the main thread, where the field was created with the activity, so the Timer
        // thread changes the button only through these messages. Example: after a send, messages
        // 60, 59 … 1 show "60s" … "1s" one second apart, and message 0, sixty seconds in, restores
        // the button.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                codeSending = false;
                // The button is re-enabled only if the number still has 11 characters;
                // updateButtonStatus then settles the same state from the flags.
                if (phoneValid) {
                    btnPasswd.setEnabled(true);
                    btnPasswd.setClickable(true);
                    btnPasswd.setTextColor(Color.parseColor("#00b58b"));    //字体颜色
                }
                updateButtonStatus();
                btnPasswd.setText("重新发送");
                btnPasswd.setClickable(true);
                // Cancelling stops the task, which would otherwise keep firing every second and do
                // nothing once countdown is below zero.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            } else {
                btnPasswd.setEnabled(false);
                btnPasswd.setTextColor(Color.parseColor("#00b58b"));    //字体颜色
                btnPasswd.setText(msg.what + "s");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpass);
        // Binding must come before initView and onResume, because both touch the bound views.
        ButterKnife.bind(this);
        initView();

            }
    /**
     * Only builds the two watchers; they take effect once onResume attaches them.
     */
    public void initView(){
        phoneWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the number while a countdown runs abandons it: the timer stops, the
                // typed code is cleared and the send button is offered again at once.
                if (timer!=null) {
                    timer.cancel();
                    timer=null;
                    evOkPasswd.setText("");
                    btnPasswd.setText("重新发送");
                    btnPasswd.setClickable(true);
                    codeSending = false;
                }
                // Length alone decides validity here; btn_ok later checks the format with
                // ValidateUtil.isPhoneNum.
                phoneValid = s.length() == 11;
                updateButtonStatus();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        passwdWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input made only of whitespace counts as empty.
                passwdFilled = s.toString().trim().length() > 0;
                passwdFilled = s.toString().trim().length() > 0;
                updateButtonStatus();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        }
        /**
         * Sending needs a valid number and no running countdown; confirming needs a valid number
         * and a non-blank code. For example, 11 characters with an empty code enables btn_passwd
         * but keeps btn_ok greyed out.
         */
        public void updateButtonStatus() {
        if (phoneValid && !codeSending) {
            btnPasswd.setEnabled(true);
        btnPasswd.setTextColor(Color.parseColor("#00b58b"));
        } else{
            btnPasswd.setEnabled(false);
            btnPasswd.setTextColor(Color.parseColor("#30000000"));
                }
        if (phoneValid && passwdFilled ) {
            btnOk.setEnabled(true);
            btnOk.setTextColor(Color.parseColor("#ffffff"));
            } else{
            btnOk.setEnabled(false);
            btnOk.setTextColor(Color.parseColor("#30000000"));
                            }
        }

    // 为EditText添加事件 OnPause() 中销毁，OnResume()中开启
    private void bindListeners(){
        evPassworld.addTextChangedListener(phoneWatcher);
        evOkPasswd.addTextChangedListener(passwdWatcher);
    }
    private void unbindListeners(){
        evPassworld.removeTextChangedListener(phoneWatcher);
        evOkPasswd.removeTextChangedListener(passwdWatcher);
    }

    //OnResume(),OnPause时更新事件
    @Override
    protected void onResume() {
        super.onResume();
        // On a fresh start every flag is false, so this refresh leaves both buttons disabled until
        // the user types.
        bindListeners();
        updateButtonStatus();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Detaching pairs with bindListeners, so a watcher is never added twice across pause and
        // resume cycles.
        unbindListeners();
    }

    @OnClick({R.id.btn_ok, R.id.btn_passwd, R.id.title_back})
     public void onClick(View view) {

        // Each branch either breaks or returns, so no case runs on into the next.
        switch (view.getId()) {
            case R.id.btn_ok:/* 完成*/
                    String phone=evPassworld.getText().toString();
                  // The number must pass ValidateUtil.isPhoneNum and the code must be non-empty
                  // before any request is made; either failure shows a toast and returns.
                  if (ValidateUtil.isPhoneNum(phone)) {
                    String phonecode=evOkPasswd.getText().toString();
                    if (!phonecode.isEmpty()) {
                    ApiClient request = new ApiClient(FindpassActivity.this, new VolleyCallback() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject object = new JSONObject(response);
                                int code = object.getInt("code");
                                if (code == 200) {
                                    Intent intent = new Intent();
                                    // The values are read from the fields again when the response
                                    // arrives; PasswdActivity receives them under Phone, Phonecode
                                    // and Findpass.
                                    intent.putExtra("Phone", evPassworld.getText().toString());
                                    intent.putExtra("Phonecode", evOkPasswd.getText().toString());
                                    intent.putExtra("Findpass", "truepass");
                                    intent.setClass(getApplicationContext(),PasswdActivity.class);
                                    startActivity(intent);
                                    // finish removes this screen, so going back from
                                    // PasswdActivity does not return here.
                                    finish();

                                } else {
                                    ToastUtil.show(FindpassActivity.this,"手机号和验证码不匹配",0);
                                }
                            } catch (Exception e) {
                                // A malformed response or one without a code is only logged; no
                                // toast is shown.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            ToastUtil.show(FindpassActivity.this,"请检查网络连接是否正常",0);
                        }
                    });
                    request.judgCode(phone, phonecode, "forget");
                            break;
                        }else{
                             ToastUtil.show(FindpassActivity.this,"请获取验证码",0);
                             return;
                        }
                    }else{
                      Toast.makeText(this,"手机号不正确，请重新输入",Toast.LENGTH_SHORT).show();
                      return;
                  }
            case R.id.btn_passwd: // 发送验证码
                // Clicks stay blocked until the server answers. The 200 branch returns early and
                // leaves the button blocked because the countdown now controls it; every other
                // outcome restores it.
                btnPasswd.setClickable(false);
                ApiClient request_code = new ApiClient(getApplicationContext(), new VolleyCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // optInt yields 0 when code is missing, which leads to the generic
                            // failure toast.
                            int code = object.optInt("code");
                            if (code == 200) {
                                codeSending = true;
                                countdown = 60;
                                // The task fires at once and then every 1000 ms on the Timer's own
                                // thread, each time posting the current count to countdownHandler.
                                timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override public void run() {
                                        if (countdown >= 0) {
                                            countdownHandler.sendEmptyMessage(countdown);
                                            countdown--;
                                        }
                                    }
                                }, 0, 1000L);
                                return;
                            }else if (code==-1) {
                                // For -1 the server's own message is shown; clickability is
                                // restored after the if chain.
                                String message=object.getString("message");
                                ToastUtil.show(FindpassActivity.this,message,0);
                            } else {
                                btnPasswd.setClickable(true);
                                ToastUtil.show(FindpassActivity.this,"验证码发送失败，请重新发送",0);

                            }
                        } catch (JSONException e) {
                            btnPasswd.setClickable(true);
                            ToastUtil.show(FindpassActivity.this,"验证码发送失败，请重新发送",0);

                        }
                        // Reached by every outcome except 200, including -1 and a parse failure.
                        btnPasswd.setClickable(true);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        btnPasswd.setClickable(true);
                        ToastUtil.show(FindpassActivity.this,"请检查您的网络是否连接",0);
                    }
                });
                // The button is enabled only with an 11-character number, so no further check
                // comes before this request.
                request_code.getVerificationCode(evPassworld.getText().toString().trim(), "forget");
                break;

            case R.id.title_back:
                // Opens LoginActivity without finishing, so this screen stays on the back stack.
                Intent intent=new Intent();
                intent.setClass(getApplicationContext(),LoginActivity.class);
                startActivity(intent);
                break;
        }

    }

}
