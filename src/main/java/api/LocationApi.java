/*
 * Reports the device's position: uploadLocationInfo places the key, both coordinates and an
 * integer version into a new map and posts it with action locations through the inherited
 * requestPost.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

/**
 * 定位上传信息接口
 */
public class LocationApi extends ApiRequest {
    public static final String locationUrl = "http://api.recruit.example/Api/Location/Location.ashx";

    public LocationApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }

    public LocationApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }

    public void uploadLocationInfo(String Key,double longitude,double latitude,int version){
        Map<String,Object> map=new HashMap<>();
        // The key name is capitalised here, as in UserApi. longitude comes before latitude in the
        // signature, and since both are double, swapped arguments still compile.
        map.put("Key",Key);
        map.put("longitude",longitude);
        map.put("latitude",latitude);
        map.put("version",version);
        requestPost(locationUrl,"locations",map);
    }
}
