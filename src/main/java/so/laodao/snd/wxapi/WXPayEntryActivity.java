/*
 * Shows the outcome of a WeChat payment on the pay_result screen. onCreate inflates the layout,
 * wires the OK button to finish, and hands the launching intent to IWXAPI.handleIntent, which
 * calls onResp; onNewIntent repeats that for a later intent. A successful payment asks
 * ProductOrderApi.checkOrderStats to confirm the order using stored preference values. Once the
 * server answers, it posts an EventBus event of type 6. The screen text is set right away without
 * waiting for that answer.
 */
package so.laodao.snd.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import so.laodao.snd.R;
import api.ProductOrderApi;
import event.Event;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.LogUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private TextView resultText;
    private TextView payOkButton;

    private boolean resultShown = false;
    private Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up before handleIntent runs, since onResp writes into resultText.
        this.setContentView(R.layout.pay_result);
        context = this;
        resultText = (TextView) this.findViewById(R.id.pay_result);
        payOkButton = (TextView) this.findViewById(R.id.pay_ok);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        payOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: WeChat pay response
        if (resp.getType() == 5) {

            // errCode 0 is success, -1 a general error shown with the SDK's errStr, and -2 a user
            // cancel. Any other code leaves the text as the layout set it.
            if (resp.errCode == 0) {
                String key = PrefUtil.getStringPref(this, "key", "");
                // When the preferences are missing, Com_ID falls back to -1 and key and psn to
                // empty strings; the values are sent as they are.
                int comid = PrefUtil.getIntPref(this, "Com_ID", -1);
                String psn = PrefUtil.getStringPref(this, "psn", "");
                new ProductOrderApi(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("check success");
                        //微信充值成功后执行同步
                        LogUtil.e("post EVENT_TYPE_PAY_SUCCESS");
                        EventBus.getDefault().post(new Event(6, null));
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // A failed check is only logged: the screen still reports success and no
                        // event is posted.
                        LogUtil.e("check failed");
                    }
                }).checkOrderStats(key, comid, psn);

                resultText.setText("支付结果：支付成功！");
            } else if (-1 == resp.errCode) {
                resultText.setText("支付结果:" + resp.errStr);

            } else if (-2 == resp.errCode) {
                resultText.setText("支付结果：用户取消！");

            }
        }
    }
}
