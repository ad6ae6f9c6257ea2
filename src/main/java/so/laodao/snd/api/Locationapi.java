/*
 * Reports the device position: uploadLocationInfo posts the login key and a longitude/latitude
 * pair to the Location endpoint with the action locations.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class Locationapi extends ApiRequest {
    public Locationapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Locationapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }
    public static final String URL_RELEASE_LOCATION = "http://api.jobsite.example/Api/Location/Location.ashx";
    /*上传定位信息*/
    public void uploadLocationInfo(String key, double longitude, double latitude) {
        Map<String, Object> params = new HashMap<>();
        params.put("Key", key);
        // The doubles are autoboxed to Double in the Object map; longitude comes before latitude
        // in the signature, so callers must keep that order.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        requestPost(URL_RELEASE_LOCATION, "locations", params);
    }

}
