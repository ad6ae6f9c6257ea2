/*
 * Fetches dictionary entries for one category from the system configuration endpoint. getSysConfig
 * puts the category ckey and key into a new map and passes them with action scinfos to the
 * inherited requestGet, the only request method this class calls.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.api.ApiRequest;
import callback.VolleyCallback;

/**
 * @desc: 系统数据字典相关Api
 */

public class SysConfigApi extends ApiRequest {

    public static final String sysConfigUrl = "http://api.jobboard.example/Page/SysConfig/SysConfig.ashx";

    public SysConfigApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }
    public SysConfigApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }

    /**
     * 分类获取数据字典信息
     * @param key
     * @param ckey
     */
    public void getSysConfig(String key,String ckey){
        Map<String, Object> params = new HashMap<>();
        params.put("ckey",ckey);
        params.put("key",key);
        requestGet(sysConfigUrl, "scinfos", params);
    }
}
