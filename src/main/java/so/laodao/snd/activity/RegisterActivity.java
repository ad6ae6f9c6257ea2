/*
 * Runs the phone-number registration screen: the user types a number, requests a verification
 * code, enters it and submits, and the number and code are then handed to PasswdActivity. Two text
 * watchers keep phoneValid and passwordFilled current and call updateButtonStatus. That method,
 * together with codeSent, decides whether the send-code and register buttons are enabled. A
 * successful code request starts a Timer that posts one message per second to timerHandler, which
 * shows the remaining seconds on the send button and, at zero, resets the form for a resend. The
 * screen also listens on EventBus and closes itself when an event of type 3 arrives.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.api.ApiClient;
import event.Event;
import callback.VolleyCallback;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

public class RegisterActivity extends AppCompatActivity {
    /**
     * 手机号码输入框
     */
    @Bind(R.id.ev_phone) EditText evPhone;

    /**
     * 验证码输入框
     */
    @Bind(R.id.ev_passworld) EditText evPassworld;

    /**
     * 获取验证码按钮
     */
    @Bind(R.id.btn_passwd) Button btnPasswd;

    /**
     * 注册
     */
    @Bind(R.id.rl_1) RelativeLayout rl1;
    @Bind(R.id.btn_register) Button btnRegister;
    @Bind(R.id.img_duihao_tag) ImageView imgDuihaoTag;
    /**
     * 随便逛逛
     */
    @Bind(R.id.btn_stroll) Button btnStroll;

    /**
     * 登录
     */
    @Bind(R.id.rl_2) RelativeLayout rl2;
    @Bind(R.id.btn_login) Button btnLogin;

    /**
     * 标记是否已经发送
     */
    protected boolean codeSent = false;

    /**
     * 计时
     */
    private int countdown = 60;
    /**
     * Non-null only while a countdown runs. The phone watcher and the zero tick both cancel it and
     * set it back to null, and the watcher uses this null check to tell whether a countdown is in
     * progress.
     */
    private Timer countdownTimer;            // 计时器
    /**
     * Set only by length: an 11-character phone field makes this true, and any other length makes
     * it false.
     */
    private boolean phoneValid = false;
    private boolean passwordFilled = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Init Views
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so finish requests through onLogEvent
        // reach this screen for its whole lifetime, even while it is paused.
        EventBus.getDefault().register(this);

        // initView must run before the watchers are added, because it is what creates phoneWatcher
        // and passwordWatcher; added earlier, those fields would still be null.
        initView();

        // Bind TextChanged
        evPhone.addTextChangedListener(phoneWatcher);
        evPassworld.addTextChangedListener(passwordWatcher);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogEvent(Event event) {
        // Only events of type 3 close this screen; other types are ignored. The subscription
        // delivers on the main thread, so finish runs on the UI thread.
        if (event.getType() == 3) {
            finish();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    String verificationCode;
    /**
     * Number the last code request was sent for. It is recorded as soon as the request is issued,
     * not when it succeeds.
     */
    String sentPhone = "";
    public void initView() {
        // Set Password Input Status
        int compoundDrawableW = getResources().getDimensionPixelOffset(R.dimen.reg_passwd_width);
        int compoundDrawableH = getResources().getDimensionPixelOffset(R.dimen.reg_passwd_height);
        Drawable passwordIsDraw = getResources().getDrawable(R.mipmap.ico_passwd_no);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set from
        // the dimension resources first; without them the icon would have zero size.
        passwordIsDraw.setBounds(0, 0, compoundDrawableW, compoundDrawableH);
        evPassworld.setCompoundDrawables(passwordIsDraw, null, null, null);

        // Input phone number
        phoneWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the number during a countdown invalidates the pending code. The timer is
                // stopped, the phone field is cleared, the send button is relabelled and made
                // clickable again, and codeSent goes back to false.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;

                    // Reset phone input and resend button
                    evPhone.setText("");
                    btnPasswd.setText("重新发送");
                    btnPasswd.setClickable(true);
                    codeSent = false;
                }
                // Example: 11 characters gives phoneValid true, while 10 or 12 gives false, so the
                // buttons are re-evaluated on every keystroke.
                phoneValid = s.length() == 11;
                updateButtonStatus();
            }

            @Override public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    int compoundDrawableW = getResources().getDimensionPixelOffset(R.dimen.reg_phone_width);
                    int compoundDrawableH = getResources().getDimensionPixelOffset(R.dimen.reg_phone_height);
                    Drawable phoneIsDraw = getResources().getDrawable(R.mipmap.ico_phone_is);
                    phoneIsDraw.setBounds(0, 0, compoundDrawableW, compoundDrawableH);
                    evPhone.setCompoundDrawables(phoneIsDraw, null, null, null);
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        };

        // Input Password
        passwordWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty here; for example, two spaces leave
                // passwordFilled false.
                passwordFilled = s.toString().trim().length() > 0;
                passwordFilled = s.toString().trim().length() > 0;
                updateButtonStatus();
            }

            @Override public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    int compoundDrawableW = getResources().getDimensionPixelOffset(R.dimen.reg_passwd_width);
                    int compoundDrawableH = getResources().getDimensionPixelOffset(R.dimen.reg_passwd_height);
                    Drawable passwordIsDraw = getResources().getDrawable(R.mipmap.ico_passwd_is);
                    passwordIsDraw.setBounds(0, 0, compoundDrawableW, compoundDrawableH);
                    evPassworld.setCompoundDrawables(passwordIsDraw, null, null, null);
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
    }

    TextWatcher phoneWatcher, passwordWatcher;

    /**
     * 更新按钮状态
     */
    public void updateButtonStatus() {
        // The send button needs a valid-length number and no outstanding code. The register button
        // needs a valid-length number and any non-blank code. Example: with 11 digits typed and
        // the code field empty, only the send button is enabled.
        if (phoneValid && !codeSent) {
            btnPasswd.setEnabled(true);
            btnPasswd.setTextColor(Color.parseColor("#00b58b"));
        } else {
            btnPasswd.setEnabled(false);
            btnPasswd.setTextColor(Color.parseColor("#f1f1f1"));
        }
        if (phoneValid && passwordFilled) {
            btnRegister.setEnabled(true);
            btnRegister.setTextColor(Color.parseColor("#ffffff"));
        } else {
            btnRegister.setEnabled(false);
            btnRegister.setTextColor(Color.parseColor("#30000000"));
        }
    }

    private void bindWatchers() {
        evPhone.addTextChangedListener(phoneWatcher);
        evPassworld.addTextChangedListener(passwordWatcher);
    }

    private void unbindWatchers() {
        evPhone.removeTextChangedListener(phoneWatcher);
        evPassworld.removeTextChangedListener(passwordWatcher);
    }

    @Override protected void onResume() {
        super.onResume();
        // Watchers are attached on every resume and removed on every pause, so text changes while
        // the screen is in the background do not update the flags. updateButtonStatus then
        // re-syncs the buttons with the current flags.
        bindWatchers();
        updateButtonStatus();
    }

    @Override protected void onPause() {
        super.onPause();
        unbindWatchers();
    }

    @OnClick({
            R.id.btn_login, R.id.btn_passwd, R.id.tv_use, R.id.tv_privacy, R.id.btn_register,
            R.id.btn_stroll
    }) public void onClick(View view) {
        switch (view.getId()) {
            // 登录
            case R.id.btn_login:
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                this.startActivity(intent);
                break;
            // 验证码
            case R.id.btn_passwd:
                // Made unclickable before the request so a second tap cannot send another. Every
                // failure path below turns it back on, while success leaves it off for the
                // countdown.
                btnPasswd.setClickable(false);

                String phone = evPhone.getText().toString().trim();
                new ApiClient(this.getApplicationContext(), new VolleyCallback() {
                    @Override public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // optInt yields 0 when the code key is missing, which falls into the
                            // generic failure branch.
                            int code = object.optInt("code");

                            if (code == 200) {
                                //判断从后台返回的状态，如果验证码发送成功，开始倒计时
                                verificationCode = object.getString("datas");
                                codeSent = true;

                                // start countdown.
                                countdown = 60;
                                // The timer fires immediately and then every 1000 ms, posting 60,
                                // 59, ..., 0. The button therefore reads 60s first and resets
                                // about 60 seconds later.
                                countdownTimer = new Timer();
                                countdownTimer.schedule(new TimerTask() {
                                    @Override public void run() {
                                        if (countdown >= 0) {
                                            // The Timer runs on its own thread, so the UI is
                                            // changed only through timerHandler. The count itself
                                            // travels as the message's what value.
                                            timerHandler.sendEmptyMessage(countdown);
                                            countdown-=1;
                                        }
                                    }
                                }, 0, 1000);
                                // Returning here skips the re-enable at the end of onSuccess,
                                // keeping the send button unclickable while the countdown runs.
                                return;
                            } else if (code == -1) {
                                // Code -1 shows the server's own message text; execution then
                                // reaches the re-enable after the try block.
                                ToastUtil.show(RegisterActivity.this, object.getString("message"),
                                        Toast.LENGTH_SHORT);
                            } else {
                                btnPasswd.setClickable(true);

                                ToastUtil.show(RegisterActivity.this, "验证码发送失败，请重新发送",
                                        Toast.LENGTH_SHORT);
                            }
                        } catch (JSONException e) {
                            btnPasswd.setClickable(true);

                            ToastUtil.show(RegisterActivity.this, "验证码发送失败，请重新发送",
                                    Toast.LENGTH_SHORT);
                        }
                        btnPasswd.setClickable(true);
                    }

                    @Override public void onError(VolleyError volleyError) {
                        btnPasswd.setClickable(true);
                    }
                }).getVerificationCode(phone, "reg");
                sentPhone = phone;
                break;
            // register
            case R.id.btn_register:
                String _phone = evPhone.getText().toString();
                // The number is checked with ValidateUtil.isPhoneNum and an empty code is rejected
                // locally, so judgCode is only called with both present.
                if (!ValidateUtil.isPhoneNum(_phone)) {
                    Toast.makeText(this, "手机号不正确，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                final String checkCode = evPassworld.getText().toString();
                if (checkCode.isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "请输入验证码！", Toast.LENGTH_SHORT);
                    return;
                }
                new ApiClient(this, new VolleyCallback() {
                    @Override public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            // On a matching code, the trimmed number and code are passed to
                            // PasswdActivity as the Phone and Phonecode extras; this screen is not
                            // finished here.
                            if (code == 200) {
                                Intent intent = new Intent();
                                intent.putExtra("Phone", evPhone.getText().toString().trim());
                                intent.putExtra("Phonecode",
                                        evPassworld.getText().toString().trim());
                                intent.setClass(RegisterActivity.this, PasswdActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtil.show(RegisterActivity.this, "手机号和验证码不匹配",
                                        Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            // An unparseable response is only logged, so the user sees no message
                            // in that case.
                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(VolleyError volleyError) {
                        ToastUtil.show(RegisterActivity.this, "请检查网络连接是否正常",
                                Toast.LENGTH_SHORT);
                    }
                }).judgCode(_phone, checkCode, "reg");
                break;
            // 使用条款
            case R.id.tv_use:
                startActivity(ActivityUseRule.getDiyIntent(this, 0));
                break;
            // 隐私政策
            case R.id.tv_privacy:
                startActivity(ActivityUseRule.getDiyIntent(this, 1));
                break;
            // 随便逛逛
            case R.id.btn_stroll:
                Intent smallIntent = new Intent();
                smallIntent.setClass(this, MainActivity.class);
                startActivity(smallIntent);
                break;
        }
    }

    /**
     * Created on the main thread while the activity is constructed, so its messages are handled on
     * the UI thread, where the buttons can be changed.
     */
    private Handler timerHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            // Zero means the wait is over. The entered code is cleared, the register button is
            // disabled, the send button is relabelled and made available, and the timer is
            // cancelled so no further ticks arrive.
            if (msg.what == 0) {
                codeSent = false;
                if (phoneValid) {
                    btnPasswd.setEnabled(true);
                    btnPasswd.setClickable(true);
                    btnPasswd.setTextColor(Color.parseColor("#00b58b"));
                }
                evPassworld.setText("");
                btnRegister.setEnabled(false);
                btnRegister.setTextColor(Color.parseColor("#30000000"));
                btnPasswd.setText("重新发送");
                btnPasswd.setEnabled(true);
                btnPasswd.setClickable(true);
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
            } else {
                // Any other value is the number of seconds left; for example, what 42 shows "42s"
                // with the button greyed out and disabled.
                btnPasswd.setEnabled(false);
                btnPasswd.setTextColor(Color.parseColor("#f1f1f1"));
                btnPasswd.setText(msg.what + "s");
            }
        }
    };
}
