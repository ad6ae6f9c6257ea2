/*
 * Loads the list of position types: getHopJob posts an empty parameter map, with the action
 * getpositiontypels, to the PositionType page endpoint held in the constant URL_RELEASE_EXTENSION.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class HopeJobApi extends ApiRequest {
    public HopeJobApi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public HopeJobApi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_EXTENSION = "http://api.jobsite.example/Page/PositionType/PositionType.ashx";

    public void getHopJob() {
        Map<String, Object> params = new HashMap<>();
        requestPost(URL_RELEASE_EXTENSION, "getpositiontypels", params);
    }
}
