/*
 * Wraps user-account calls on the user handler: checkLogin and getUserInfo post the session key
 * under the capitalised "Key", and getUserInfobyID posts a numeric id. Each call builds a new map.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class UserApi extends ApiRequest {
    public static final String userUrl = "http://api.recruit.example/Api/User/User.ashx";

    public UserApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }

    public UserApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }

    /**
     * 校验登录
     */
    public void checkLogin(String Key) {

        Map<String, Object> map = new HashMap<>();
        map.put("Key", Key);
        requestPost(userUrl, "judekey", map);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String Key) {

        Map<String, Object> map = new HashMap<>();
        map.put("Key", Key);
        requestPost(userUrl, "userinfo", map);
    }


    /**
     * 根据id查询用户信息
     */
    public void getUserInfobyID(int userid) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", userid);
        // Uses the same action, userinfo, as getUserInfo, but identifies the user by "id" instead
        // of "Key".
        requestPost(userUrl, "userinfo", map);

    }

}
