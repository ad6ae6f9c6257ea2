/*
 * Shares a web page to WeChat through its OpenSDK. regToWx creates the API object for the
 * configured app id and registers it. shareWebToWx wraps the url, title, description and thumbnail
 * in a media message and sends it to the chosen scene. wxApi stays null until regToWx runs, so
 * each instance needs regToWx before any share.
 */
package api;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import so.laodao.snd.util.WxConfig;

/**
 * 把网页分享到微信；scene 为 0 会话、1 朋友圈、2 收藏
 */
public class WxShareHelper {
    private final Context context;
    private IWXAPI wxApi = null;

    public WxShareHelper(Context context) {
        this.context = context;
    }

    public void regToWx() {
        wxApi = WXAPIFactory.createWXAPI(context, WxConfig.WX_APP_ID, true);
        wxApi.registerApp(WxConfig.WX_APP_ID);
    }

    public void shareWebToWx(Context context, String url, String title, String description, Bitmap thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string joins a fixed prefix with the current time in milliseconds, so
        // each request carries its own label.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        wxApi.sendReq(req);
    }
}
