/*
 * Screen for setting a wallet password: the user enters a phone number, requests an SMS code,
 * types the code, enters a six-character password twice, and submits. Four TextWatchers set
 * validity flags (phone of length 11, code not blank, each password of length 6) and then call
 * updateButtons, which derives both buttons' states from those flags. A successful code request
 * starts a Timer that posts the remaining seconds to a Handler once a second; the Handler relabels
 * the button and resets state at zero. initWatchers in onCreate must run before onResume attaches
 * the watchers; onPause detaches them.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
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

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.UserWalletApi;
import event.Event;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

/**
 * 钱包密码设置
 * 先验证身份：输入手机号，输入验证码
 * 然后输入：输入钱包密码 ，重复输入
 */

public class WalletPasswdActivity extends AppCompatActivity {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.title_des)
    TextView titleDes;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.bt_getcode)
    Button btGetcode;
    @Bind(R.id.rl_code)
    RelativeLayout rlCode;
    @Bind(R.id.et_passwd)
    EditText etPasswd;
    @Bind(R.id.ll_pwd)
    LinearLayout llPwd;
    @Bind(R.id.et_configpasswd)
    EditText etConfigpasswd;
    @Bind(R.id.ll_configpasswd)
    LinearLayout llConfigpasswd;
    @Bind(R.id.bt_next)
    Button btNext;
    /**
     * Seconds left. The timer task posts the current value and then decrements it, so messages 60,
     * 59, …, 0 arrive (61 in all) and the task goes quiet at -1.
     */
    private int countdown = 60;
    /**
     * Replaced on each successful code request. Cancelled and nulled by the phone watcher, or by
     * the handler at zero.
     */
    private Timer timer;
    //禁用按钮时需要，输入框关系
    private boolean phoneValid=false; //手机号是否合法
    private boolean codeFilled=false; //验证码是否输入
    private boolean passwdValid=false;//密码是否合法
    private boolean confirmValid=false;//确认密码是否合法
    /**
     * True from a successful code request until the handler sees 0 or the phone text changes.
     * While true, updateButtons keeps the get-code button disabled.
     */
    protected boolean isCounting = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        // Replaces the action bar content with a shared title layout; its tv_title_center and
        // title_back views are bound below alongside the page's own views.
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_wallet_passwd);
        ButterKnife.bind(this);
        tvTitleCenter.setText("钱包密码设置");
        tvRead.setVisibility(View.GONE);
        // Only creates the watchers; onResume attaches them.
        initWatchers();
    }

    /**
     * Recomputes both buttons from the flags alone, so any watcher can call it after changing one
     * flag. For example, with an 11-character phone during a countdown, get-code stays gray and
     * disabled, and next stays disabled until code, password and confirmation are all valid.
     */
    private void updateButtons(){
        if (phoneValid&&!isCounting){
            btGetcode.setEnabled(true);
            btGetcode.setBackgroundResource(R.drawable.register_bg);
        }else{
            btGetcode.setEnabled(false);
            btGetcode.setBackgroundResource(R.drawable.bg_gray);
        }
        if (phoneValid&&codeFilled&&passwdValid&&confirmValid){
            btNext.setEnabled(true);
            btNext.setBackgroundResource(R.drawable.register_bg);
        }else{
            btNext.setEnabled(false);
            btNext.setBackgroundResource(R.drawable.bg_gray);
        }
    }
    @OnClick({R.id.title_back, R.id.tv_read, R.id.bt_getcode, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The enabled state reflects only lengths, so whether the two passwords match is
            // checked here.
            case R.id.bt_next: //下一步按钮可点击时，手机号、验证码、密码、确认密码都已合法
                String code = etCode.getText().toString().trim();
                String passwd = etPasswd.getText().toString().trim();
                String configPasswd = etConfigpasswd.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // On a mismatch the toast is shown and nothing is sent.
                if (!passwd.equals(configPasswd)){
                    ToastUtil.show(this, "两次密码输入不一致，请确认", Toast.LENGTH_SHORT);
                    return;
                }
                // The saved login key goes with the request. If it is empty (nothing saved), the
                // user is asked to log in again and no request is made.
                String key = PrefUtil.getStringPref(this,"key","");
                if (key.isEmpty()){
                    ToastUtil.show(this,"请重新登录",Toast.LENGTH_SHORT);
                    return;
                }
                UserWalletApi api = new UserWalletApi(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt gives 0 when code is absent, which matches neither branch, so
                            // such a reply shows nothing.
                            int code_ = jsonObject.optInt("code");
                            if (code_==200){//密码设置成功
                                ToastUtil.show(WalletPasswdActivity.this,"星桥密码设置成功",Toast.LENGTH_SHORT);
                                // Posts an Event with id 131 and no payload on the default
                                // EventBus, so any subscriber can react, then closes this screen.
                                Event event =new Event(131,null);
                                EventBus.getDefault().post(event);
                                finish();
                            }else if (code_==-1){
                                // getString throws if message is absent; the catch below only
                                // prints the stack trace.
                                String msg = jsonObject.getString("message");
                                ToastUtil.show(WalletPasswdActivity.this,msg, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                });
                // Arguments go in the order key, phone, password, code. The reply is handled by
                // the callback above.
                api.setCashPwd(key,phone,passwd,code);
                break;
            case R.id.bt_getcode:
                requestCode();
                break;
        }
    }

    /***
     * 发送验证码
     */
    private void requestCode() {
        final String phone = etPhone.getText().toString();
        // Empty input shows a toast and sends no request.
        if (phone.isEmpty()){
            ToastUtil.show(this,"手机号码不能为空",Toast.LENGTH_SHORT);
            return;
        }
        ApiClient mApiClient = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    final int msg = jo.optInt("code");
                    if (msg==200){
                        // Cancelling any earlier timer first keeps a single task decrementing
                        // countdown. With two tasks running, it would drop by 2 each second.
                        if (timer != null) {
                            timer.cancel();
                        }
                        countdown = 60;
                        isCounting = true;
                        timer = new Timer();
                        // The task runs on the Timer's own thread, so it only passes the number to
                        // handler, and handleMessage changes the views. A delay of 0 makes 60
                        // arrive at once.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (countdown >= 0) {
                                    handler.sendEmptyMessage(countdown);
                                    countdown--;
                                }
                            }
                        }, 0, 1000);
                    }else if (msg==-1){
                        final String message = jo.getString("message");
                        ToastUtil.show(WalletPasswdActivity.this, message, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
        // Sends the phone text as typed, without trimming. The reply is handled by the callback
        // above.
        mApiClient.getVerificationCode(phone,"bindwx");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Text changes while paused do not reach the watchers. updateButtons then applies button
        // states from the flags as they currently stand.
        addWatchers();
        updateButtons();
    }

    @Override
    protected void onPause() {
        super.onPause();
        removeWatchers();
    }

    private void addWatchers() {
        etPhone.addTextChangedListener(phoneWatcher);
        etCode.addTextChangedListener(codeWatcher);
        etPasswd.addTextChangedListener(passwdWatcher);
        etConfigpasswd.addTextChangedListener(confirmWatcher);
    }

    private void removeWatchers() {
        etPhone.removeTextChangedListener(phoneWatcher);
        etCode.removeTextChangedListener(codeWatcher);
        etPasswd.removeTextChangedListener(passwdWatcher);
        etConfigpasswd.removeTextChangedListener(confirmWatcher);
    }

    private TextWatcher phoneWatcher; //一旦手机号码发生了变化，计时器需要停止
    private TextWatcher codeWatcher; //验证码不为空，修改按钮状态
    private TextWatcher passwdWatcher; //密码为6位，修改按钮状态
    private TextWatcher confirmWatcher; //重复密码为6位，修改按钮状态

    private void initWatchers(){
        phoneWatcher= new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当手机号码有变化时，则停止计时,并且计时按钮变为了可点状态
                if (timer!=null){
                    // Any edit to the phone during a countdown stops it and clears the entered
                    // code, so that code is not submitted with a different number. It also
                    // relabels the button and lets sending be enabled again.
                    timer.cancel();
                    timer=null;
                    //倒计时按钮上的文字修改
                    etCode.setText("");
                    btGetcode.setText("重新发送");//如果计时结束，此时重新发送变为可点击状态
                    isCounting=false;
                }
                //下面按钮的状态
                int len = s.length();
                // Only the length is checked: exactly 11 characters. For example, 10 digits leaves
                // both buttons disabled.
                phoneValid= len==11;
                updateButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        codeWatcher= new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as not filled.
                codeFilled = s.toString().trim().length()>0;
                updateButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        passwdWatcher= new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any six characters pass, with no trimming or digit check. The two fields are
                // compared only on submit.
                passwdValid=s.toString().length()==6;
                updateButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        confirmWatcher= new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmValid=s.toString().length()==6;
                updateButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity. msg.what carries the seconds left.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At 0 the countdown ends: the code field is cleared, next is disabled, and the timer
            // is cancelled so no more messages arrive.
            if (msg.what == 0) {
                isCounting = false;
                //此时重新发送变为了可点击按钮状态，所以要先判断当前号码是否合法
                if (phoneValid){
                    btGetcode.setEnabled(true);
                }
                etCode.setText("");
                btNext.setEnabled(false);
                btGetcode.setText("重新发送");
                if (timer!=null){
                    timer.cancel();
                    timer=null;
                }
            } else {
                btGetcode.setEnabled(false);
                // For example, what 42 shows "42秒". The button stays disabled on every tick.
                btGetcode.setText(msg.what+"秒");
            }
        }
    };
}
