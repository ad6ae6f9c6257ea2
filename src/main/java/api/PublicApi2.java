/*
 * Wraps public lookup calls on one handler. The two searches post the key together with a
 * school-name or company-name fragment, and getWalletm sends only the key, through requestGet
 * instead of requestPost. Each call builds a new map.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class PublicApi2 extends ApiRequest {
    public static final String publicUrl = "http://api.recruit.example/Api/Public/Public.ashx";

    public PublicApi2(Context context, VolleyCallback volleyCallback) {
        super(context, volleyCallback);
    }

    public PublicApi2(Context context, VolleyCallback volleyCallback, String tag) {
        super(context, volleyCallback, tag);
    }

    public void getSchoolNames(String key, String schoolName) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("sname", schoolName);
        requestPost(publicUrl, "searchsm", map);
    }


    public void getCompanyNames(String key, String cname) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        // The company fragment goes under "cname" with action searchcmth.
        map.put("cname", cname);
        requestPost(publicUrl, "searchcmth", map);
    }


    public void getWalletm(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        requestGet(publicUrl, "walletm", map);
    }
}
