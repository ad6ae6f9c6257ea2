/*
 * Posts one action, applyextension, with the key under "Key" to the same address as
 * UserApi.userUrl, through the inherited requestPost. The class holds no state beyond what its
 * constructors pass to ApiRequest.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class UserExtensionApi extends ApiRequest {
    public static final String userExtensionUrl = "http://api.recruit.example/Api/User/User.ashx";

    public UserExtensionApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }

    public UserExtensionApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }

    public void applyExtensioner(String Key) {

        Map<String, Object> map = new HashMap<>();
        map.put("Key", Key);
        requestPost(userExtensionUrl, "applyextension", map);
    }


}
