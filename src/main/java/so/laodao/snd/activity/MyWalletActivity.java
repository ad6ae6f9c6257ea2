/*
 * Shows the logged-in user's wallet balance and routes to the detail, rule and withdrawal screens.
 * onCreate reads the stored "key" token and either starts loadWalletInfo or opens the login
 * screen. The response handler fills totalMoney, userRole and withdrawLimit, then sets
 * walletLoaded, which gates the withdraw button. The activity stays registered on EventBus from
 * onCreate to onDestroy, so certain events re-run the same load. goToWithdraw hands the cached
 * balance text and limit to the withdrawal screen.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.UserWalletApi;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.util.MoneyFormatter;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class MyWalletActivity extends AppCompatActivity {
    /**
     * Formatted balance text, also passed to the withdrawal screen as "totle". It stays null until
     * a code-200 response arrives.
     */
    String totalMoney;
    int userRole = 0;
    /**
     * Parsed from the response's top-level "messge" value. It is set to 0 when that value fails
     * the null check.
     */
    double withdrawLimit = 0;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_totelmoney)
    TextView tvtotelmoney;
    /**
     * Set only after a code-200 response and never reset, so a later reload keeps withdrawal
     * enabled with the earlier values until new ones arrive.
     */
    boolean walletLoaded = false;//记录信息是否读完

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.support.v7.app.ActionBar bar = getSupportActionBar();
        // 去除默认Title显示
        bar.setDisplayShowCustomEnabled(true);
        bar.setDisplayShowHomeEnabled(false);
        bar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);

        tvTitleCenter.setText("老刀钱包");
        tvRead.setText("明细");
        // Registers before the first load starts. This is paired with unregister in onDestroy so
        // the destroyed activity receives no more events.
        EventBus.getDefault().register(this);

        String token = PrefUtil.getStringPref(this, "key", "");
        // With an empty token the login screen is opened on top, and this screen stays unloaded
        // until a matching event triggers a reload.
        if (!token.isEmpty()){
            loadWalletInfo(token);
        }else {
            goToLogin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only types 129, 132 and 133 fall through to a reload with the
     * current stored token; any other type returns at once. A still-empty token skips the reload
     * silently.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogEvent(Event event) {
        int type = event.getType();
        // 只有这几类事件需要重新读取钱包信息
        switch (type) {
            case 129:
            case 132:
            case 133:
                break;
            default:
                return;
        }
        String token = PrefUtil.getStringPref(this, "key", "");
        if (!token.isEmpty()) {
            loadWalletInfo(token);
        }
    }

    private void goToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.title_back, R.id.tv_rule, R.id.tv_read, R.id.bt_withdrawcash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                goToDetail();
                break;
            case R.id.tv_rule:
                goToRule();
                break;
            case R.id.bt_withdrawcash:
                // Withdrawal needs the balance and limit from a successful load; before that only
                // a toast is shown.
                if (walletLoaded) {
                    goToWithdraw();
                } else {
                    ToastUtil.show(this, "正在获取钱包信息，请稍后", Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    private void goToDetail() {
        Intent intent = new Intent();
        intent.setClass(this, DetailedInfoActivity.class);
        startActivity(intent);
    }

    /**
     * The token goes through UserWalletApi. Only a reply with code 200 is handled, reading the
     * first entry of "datas"; errors and other codes leave every field and walletLoaded unchanged.
     */
    private void loadWalletInfo(String token) {
        UserWalletApi walletApi=new UserWalletApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (jsonObject.optInt("code")== 200){
                        JSONArray jsonArray=jsonObject.getJSONArray("datas");
                        JSONObject object=jsonArray.getJSONObject(0);
                        // getJSONArray, getJSONObject(0) and getInt throw on a missing key or an
                        // empty array. The outer catch swallows that before walletLoaded is set.
                        userRole = object.getInt("U_Role");
                        //钱包总额
                        String mony= object.getString("U_Wbalance");
                        if (NullCheckUtils.checkNullPoint(mony)) {
                            //钱包余额
                            double mm=Double.parseDouble(mony);
                            totalMoney = MoneyFormatter.moneyFormattoString(mm);
                        } else {
                            totalMoney = "0.00";
                        }
                        tvtotelmoney.setText("￥" + totalMoney);
                        //提现限额
                        try {
                            String _limit = jsonObject.getString("messge");
                            if (NullCheckUtils.checkNullPoint(_limit)) {
                                withdrawLimit = Double.parseDouble(_limit);
                            } else {
                                withdrawLimit = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        walletLoaded=true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(VolleyError error) {
            }
        });
        walletApi.getWalletInfo(token);
    }

    private void goToWithdraw() {
        Intent intent = new Intent();
        // Both extras carry the values from the last successful load; "limit" is put as a double.
        intent.putExtra("totle", totalMoney);
        intent.putExtra("limit", withdrawLimit);
        intent.setClass(this, WithdrawcashActivity.class);
        startActivity(intent);
    }

    private void goToRule() {
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        intent.setClass(this, RuleActivity.class);
        startActivity(intent);
    }
}
