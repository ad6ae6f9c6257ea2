/*
 * Fetches the company welfare list: getComwelData posts an empty parameter map to the Public
 * endpoint with the action welfare, so the request carries no key or user id.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class ComWelfare extends ApiRequest {
    public ComWelfare(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public ComWelfare(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_COMWELLIST = "http://api.jobsite.example/Api/Public/Public.ashx";
    //获取企业福利列表
    public void getComwelData() {
        Map<String, Object> params = new HashMap<>();
        requestPost(URL_RELEASE_COMWELLIST, "welfare", params);
    }


}
