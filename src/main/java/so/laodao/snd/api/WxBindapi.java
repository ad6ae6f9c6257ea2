/*
 * Starts a WeChat authorization by building a SendAuth request and sending it through an IWXAPI
 * instance that is kept in a field and created lazily.
 */
package so.laodao.snd.api;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;


public class WxBindapi {
    private IWXAPI api=null;
    /**
     * Creates a new IWXAPI on every call and overwrites the stored one.
     */
    public IWXAPI getIWxApi(Context mContext){
       api= WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        return api;
    }
    public void bindWX(Context mContext){
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wxdemo";
        // Reuses the instance from an earlier call, creating it only when none exists yet.
        if(api==null){
            api =getIWxApi(mContext);
        }
        api.sendReq(req);
    }
}
