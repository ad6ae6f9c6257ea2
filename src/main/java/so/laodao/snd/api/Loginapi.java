/*
 * Login-related calls on the User endpoint: checkLogin sends a key with the action judekey.
 * getUserInfo and getUserInfobyID both use the action userinfo, the first selecting the user by
 * key and the second by numeric id.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class Loginapi extends ApiRequest {
    public Loginapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Loginapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_LOGIN = "http://api.jobsite.example/Api/User/User.ashx";

    public void checkLogin(String key) {
        Map<String, Object> params = new HashMap<>();
        // The parameter name keeps its capital K; map keys are case-sensitive.
        params.put("Key", key);
        requestPost(URL_RELEASE_LOGIN, "judekey", params);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("Key", key);
        requestPost(URL_RELEASE_LOGIN, "userinfo", params);
    }
    /*
    * 根据uid获取用户信息
    * */
    public void getUserInfobyID(int uid){
        Map<String, Object> params = new HashMap<>();
        // Unlike getUserInfo, this sends only id and no Key.
        params.put("id", uid);
        requestPost(URL_RELEASE_LOGIN, "userinfo", params);
    }
}
