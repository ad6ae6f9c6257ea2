/*
 * Holds compile-time constants: the WeChat app identifier string and a debug flag.
 */
package so.laodao.snd.util;

public class WxConfig {
    /**
     * 微信的 AppId
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final boolean DEBUG = false;
}
