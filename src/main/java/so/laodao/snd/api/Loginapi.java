package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.interfaces.VolleyInterface;
import so.laodao.snd.net.NetWork;

public class Loginapi extends NetWork {
    public Loginapi(Context context, VolleyInterface vif) {
        super(context, vif);
    }

    public Loginapi(Context context, VolleyInterface vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_LOGIN = "http://api.jobsite.example/Api/User/User.ashx";

    public void checkLogin(String key) {
        Map<String, Object> params = new HashMap<>();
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
        params.put("id", uid);
        requestPost(URL_RELEASE_LOGIN, "userinfo", params);
    }
}
