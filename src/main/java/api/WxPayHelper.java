/*
 * Launches a WeChat payment from server-provided parameters. paySpn copies the seven values of a
 * WxPayParams into a PayReq, creates the IWXAPI with the given Context if none is cached, logs the
 * params, then sends the request.
 */
package api;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.WxPayParams;
import so.laodao.snd.util.LogUtil;

public class WxPayHelper {
    private IWXAPI wxApi = null;

    public WxPayHelper() {
    }

    public IWXAPI getIWxApi(Context context) {
        this.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        return this.wxApi;
    }

    public void paySpn(Context mContext, WxPayParams wxPayParams) {
        PayReq req = new PayReq();
        // A null wxPayParams throws NullPointerException here, before any IWXAPI is created.
        req.appId = wxPayParams.getAppId();
        req.partnerId = wxPayParams.getPartnerId();
        req.prepayId = wxPayParams.getPrepayId();
        req.nonceStr = wxPayParams.getNonceStr();
        req.timeStamp = wxPayParams.getTimeStamp();
        req.packageValue = wxPayParams.getPackageValue();
        req.sign = wxPayParams.getSign();

        // While wxApi stays non-null, only the first Context given is used; later calls reuse the
        // cached instance.
        if (wxApi == null)
            wxApi = getIWxApi(mContext);

        LogUtil.e(wxPayParams.toString());

        wxApi.sendReq(req);

    }

}
