/*
 * Lets a user enter an amount to withdraw from the wallet. onCreate first shows the balance passed
 * in the intent minus a limit, then loadWalletInfo replaces it with the server balance minus a
 * deduction and reads the WeChat-bound and password-set flags. The next button walks the user
 * through WeChat binding, password setup or the password dialog in that order, and a full-length
 * password entry calls withdraw. Events 130, 131 and 132 reload the wallet info, and a successful
 * withdrawal posts 132 itself.
 */
package so.laodao.snd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.UserWalletApi;
import api.WxLoginHelper;
import event.Event;
import callback.VolleyCallback;
import so.laodao.snd.util.MoneyFormatter;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.gridpasswdview.GridPasswordView;

/**
 * 提现
 */
public class WithdrawcashActivity extends AppCompatActivity {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.bt_next)
    Button btNext;
    @Bind(R.id.tv_wallet_des)
    TextView tvWalletDes;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_read)
    TextView tvRead;
    /**
     * Upper bound on the amount the user may withdraw; each time it is computed it is clamped to
     * zero so a deduction above the balance never yields a negative limit.
     */
    double availableMoney;
    String walletBalance;

    private Dialog passwordDialog;

    /**
     * Reset to false at the start of each load and set true only after a 200 response parses
     * completely, so the next button refuses to proceed while a reload is pending or after a
     * failed one.
     */
    boolean walletLoaded = false;

    int userRole = 0;
    double deduction = 0;
    /**
     * Both flags use 1 for done; any other value makes the next button route to binding or
     * password setup instead of the dialog.
     */
    int isBindWx = 0;
    int isPwdSet = 0;

    /**
     * Server-side user ID sent along with each withdrawal request.
     */
    int userId = 0;

    double unusedAmount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_withdrawcash);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // The extra must hold a parsable number, otherwise parseDouble below throws and onCreate
        // fails.
        String wallBalance = getIntent().getStringExtra("totle");
        tvWalletDes.setText("￥"+wallBalance);

        double balance = Double.parseDouble(wallBalance);
        // Example: a total of "100.00" with limit 30 gives 70; a limit of 120 gives -20, which the
        // next line clamps to 0.
        availableMoney = balance-getIntent().getDoubleExtra("limit",0);

        if(availableMoney<=0) availableMoney = 0;

        String availableMoneyStr = MoneyFormatter.moneyFormattoString(availableMoney);
        tv_money.setText("￥"+availableMoneyStr);
        tvTitleCenter.setText("输入提现金额");
        tvRead.setVisibility(View.GONE);

        String userKey = PrefUtil.getStringPref(WithdrawcashActivity.this,"key", "");
        // With no stored key the fetch is skipped, walletLoaded stays false and next only ever
        // shows the retry toast.
        if(!userKey.isEmpty()) {
            loadWalletInfo(userKey);
        }

    }

    private void loadWalletInfo(String userKey) {
        walletLoaded = false;
        UserWalletApi userWalletApi = new UserWalletApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // Any other code leaves earlier values in place and walletLoaded false.
                    if(jsonObj.optInt("code")==200) {
                        JSONObject json  = jsonObj.getJSONArray("datas").getJSONObject(0);
                        userRole= json.getInt("U_Role");
                        String balanceStr = json.getString("U_Wbalance");
                        double balance = 0;
                        // A balance string that fails the null check is treated as 0, so the
                        // available amount becomes zero after clamping.
                        if(NullCheckUtils.checkNullPoint(balanceStr)) {
                            balance = Double.parseDouble(balanceStr);
                            walletBalance = MoneyFormatter.moneyFormattoString(balance);
                        } else {
                            walletBalance = "0.00";
                        }
                        tvWalletDes.setText("￥"+walletBalance);

                        // The deduction comes from the top-level "messge" field rather than from
                        // the datas row.
                        String unsuedAmountStr = jsonObj.getString("messge");
                        if(NullCheckUtils.checkNullPoint(unsuedAmountStr)) {
                            deduction = Double.parseDouble(unsuedAmountStr);
                        } else {
                            deduction = 0;
                        }

                        // Example: balance 50 and deduction 12.5 give 37.5 shown as available.
                        double availableBalance = balance - deduction;

                        availableMoney = availableBalance;

                        if(availableMoney<=0) availableMoney = 0;
                        String moneyStr = MoneyFormatter.moneyFormattoString(availableMoney);
                        tv_money.setText("￥"+moneyStr);

                        isBindWx = json.getInt("IsBwx");
                        isPwdSet = json.getInt("IsCpwd");

                        userId = json.getInt("ID");

                        walletLoaded = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
        userWalletApi.getWalletInfo(userKey);
    }

    /**
     * Runs on the main thread because loadWalletInfo's callback updates views; the three types are
     * binding, password and withdrawal results that can change the wallet state.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBindWXEvent(Event event) {
        switch (event.getType()) {
            case 130:
            case 131:
            case 132:
                String userKey = PrefUtil.getStringPref(WithdrawcashActivity.this,"key", "");
                if(!userKey.isEmpty()) {
                    loadWalletInfo(userKey);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.bt_next})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                break;
            case R.id.bt_next://下一步
                // Checks run in a fixed order: WeChat binding first, then password setup, and only
                // then the password dialog.
                if(walletLoaded) {
                    if(isBindWx!=1) {
                        bindWeChat();
                    } else if(isPwdSet!=1){
                        openWalletPasswordPage();
                    } else {
                        showPasswordDialog();
                    }
                } else {
                    ToastUtil.show(this,"未获取到钱包信息，请稍后重试",Toast.LENGTH_SHORT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Validates the entered amount before building the dialog: empty text, non-numeric text, zero,
     * or more than availableMoney each show a toast and return without creating a dialog.
     */
    private void showPasswordDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.showpasswd_dialog, null);
        TextView moneyNumber = (TextView) view.findViewById(R.id.tv_money);
        String tbMoneyNumber = etMoney.getText().toString();

        if (tbMoneyNumber == null || (tbMoneyNumber != null && tbMoneyNumber.isEmpty())) {
            Toast.makeText(getApplicationContext(), "请输入提现金额!", Toast.LENGTH_SHORT).show();
            btNext.setClickable(true);
            return;
        } else {
            // Non-numeric text is refused with the same prompt as an empty field.
            double moneyNumberDou;
            try {
                moneyNumberDou = Double.parseDouble(tbMoneyNumber);
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), "请输入提现金额!", Toast.LENGTH_SHORT).show();
                btNext.setClickable(true);
                return;
            }
            if(moneyNumberDou==0) {
                Toast.makeText(getApplicationContext(), "提现金额不能为零！", Toast.LENGTH_SHORT).show();
                btNext.setClickable(true);
                return;
            }
            if(moneyNumberDou>availableMoney) {
                Toast.makeText(getApplicationContext(), "老刀钱包余额不足！", Toast.LENGTH_SHORT).show();
                btNext.setClickable(true);
                return;
            }
            // Shows the parsed double, so an entry of "12" appears as ￥12.0.
            moneyNumber.setText("￥"+moneyNumberDou);
        }

        ImageView imgCancel = (ImageView) view.findViewById(R.id.img_title);
        // The close icon is the only way out of the dialog because it is made non-cancelable
        // below.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
                btNext.setClickable(true);
            }
        });

        GridPasswordView passwordView = (GridPasswordView) view.findViewById(R.id.gpv_passwordType);
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.requestFocus();
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onChanged(String psw) {
            }

            // Fires once all password cells are filled; the amount is re-read from etMoney at that
            // moment and sent with the stored userId.
            @Override
            public void onMaxLength(String psw) {
                withdraw(Double.parseDouble(etMoney.getText().toString()),psw,userId);
            }
        });

        // create dialog
        passwordDialog = new Dialog(this);
        // Back presses and outside touches do not dismiss the dialog.
        passwordDialog.setCancelable(false);
        passwordDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        if (passwordDialog != null && passwordDialog.isShowing() == false) {
            passwordDialog.show();
        }
    }

    /**
     * Requires a stored login key; without one it only asks the user to log in again and sends
     * nothing.
     */
    private void withdraw(double amount, String psw, int userid) {
        String userKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        if(!userKey.isEmpty()) {
            UserWalletApi userWalletApi = new UserWalletApi(this, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        int code = jsonObj.optInt("code");
                        if(code==200) {
                            ToastUtil.show(WithdrawcashActivity.this,"提现成功",Toast.LENGTH_SHORT);
                            // Posting 132 makes subscribed screens reload their wallet data before
                            // this activity closes.
                            EventBus.getDefault().post(new Event(132,null));
                            finish();
                        } else if(code==-1) {
                            String message = jsonObj.getString("message");
                            ToastUtil.show(WithdrawcashActivity.this,message,Toast.LENGTH_SHORT);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            userWalletApi.getWithdrawCash(userKey,amount,psw,userid);
        } else {
            ToastUtil.show(WithdrawcashActivity.this,"请重新登录",Toast.LENGTH_SHORT);
        }
    }

    /**
     * Opens the screen where the user sets a wallet password; returning from it does not reload
     * the flags here unless an event arrives.
     */
    private void openWalletPasswordPage() {
        Intent intent = new Intent();
        intent.setClass(WithdrawcashActivity.this,WalletPasswdActivity.class);
        startActivity(intent);
    }

    /**
     * Starts the WeChat binding flow through the helper, with this activity as its context.
     */
    private void bindWeChat() {
        WxLoginHelper wxHelper = new WxLoginHelper();
        wxHelper.bindWX(this);
    }
}
