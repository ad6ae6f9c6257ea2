/*
 * Receives the results the WeChat SDK delivers back to the app, acts on them, then closes.
 * onCreate and onNewIntent hand the incoming intent to IWXAPI.handleIntent, which calls back onReq
 * or onResp on this activity. In onResp, a successful login-auth response with a stored user key
 * goes to UserWalletApi.bindwx to bind the WeChat account. A successful response of any other kind
 * is shown as a share success, and each failure code just finishes.
 */
package so.laodao.snd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import api.UserWalletApi;
import event.Event;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before that intent is handled.
        setIntent(intent);
        api.handleIntent(intent, this);

        new Thread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp sendAuth = (SendAuth.Resp) resp;
                    // The one-time auth code from WeChat, sent to the server together with the
                    // stored key.
                    final String s = sendAuth.code;
                    String stringPref = PrefUtil.getStringPref(this, "key", "");
                    // With the key empty, the bind call is skipped and the activity closes without
                    // a message.
                    if (!stringPref.isEmpty()) {
                        new UserWalletApi(this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject jSONObject = new JSONObject(result);
                                    // Only a JSON body with code 200 counts as bound: event type
                                    // 130 is posted on EventBus and a toast is shown. Any other
                                    // code, or a parse failure, is silent, and finish runs in
                                    // every case.
                                    if (jSONObject.optInt("code") == 200) {
                                        EventBus.getDefault().post(new Event(130, null));
                                        Toast.makeText(WXEntryActivity.this, "绑定微信成功", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                finish();
                            }

                            @Override
                            public void onError(VolleyError error) {
                                // A network failure shows a toast and still closes, so the
                                // activity never waits on screen.
                                Toast.makeText(WXEntryActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }).bindwx(stringPref, s);
                    } else {
                        finish();
                    }
                } else {
                    Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                    finish();
                }

                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
