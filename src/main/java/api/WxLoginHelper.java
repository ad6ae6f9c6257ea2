/*
 * Starts WeChat login authorization through the WeChat OpenSDK. bindWX builds a SendAuth request
 * and sends it through an IWXAPI instance that is created on first use and reused after that.
 */
package api;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLoginHelper {
    private IWXAPI wxApi = null;

    public WxLoginHelper() {
    }

    public IWXAPI getIWxApi(Context context) {
        // Creates a new IWXAPI on every call and replaces the cached one, so calling this directly
        // discards any instance bindWX created.
        this.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        return this.wxApi;
    }

    public void bindWX(Context mContext) {
        SendAuth.Req req = new SendAuth.Req();//授权请求
        req.scope = "snsapi_userinfo";//拉取用户信息
        req.state = "wxdemo";

        if (wxApi == null)
            wxApi = getIWxApi(mContext);

        wxApi.sendReq(req);

    }

}
