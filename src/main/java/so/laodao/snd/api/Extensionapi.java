/*
 * Sends a request to apply for the extension role: applyExtensioner posts only the login key to
 * the User endpoint with the action applyextension.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class Extensionapi extends ApiRequest {
    public Extensionapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Extensionapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_EXTENSION = "http://api.jobsite.example/Api/User/User.ashx";

    public void applyExtensioner(String key) {
        Map<String, Object> params = new HashMap<>();
        // The capital K in "Key" matters because map keys are case-sensitive.
        params.put("Key", key);
        requestPost(URL_RELEASE_EXTENSION, "applyextension", params);
    }
}
