/*
 * Fetches the position-type list: getHopJob posts action getpositiontypels with a new, empty map,
 * so the call carries no key or other parameter.
 */
package api;

import android.content.Context;

import java.util.HashMap;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class PositionTypeApi extends ApiRequest {
    public static final String positionTypeUrl = "http://api.recruit.example/Page/PositionType/PositionType.ashx";

    public PositionTypeApi(Context context, VolleyCallback volleyCallback) {
        super(context, volleyCallback);
    }

    public PositionTypeApi(Context context, VolleyCallback volleyCallback, String tag) {
        super(context, volleyCallback, tag);
    }

    public void getHopJob(){
        requestPost(positionTypeUrl, "getpositiontypels", new HashMap<String, Object>());
    }



}
