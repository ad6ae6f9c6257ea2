/*
 * Wraps one fund call: getArtListInfo puts fid and top into a new map and sends it with action
 * fapplist through the inherited requestGet rather than requestPost.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class FundApi2 extends ApiRequest {
    public static final String fundUrl = "http://api.recruit.example/Page/Fund/Fund.ashx";

    public FundApi2(Context context, VolleyCallback volleyCallback) {
        super(context, volleyCallback);
    }

    public FundApi2(Context context, VolleyCallback volleyCallback, String tag) {
        super(context, volleyCallback, tag);
    }

    public void getArtListInfo(int fid, int top){
        Map<String,Object> map = new HashMap<>();
        map.put("fid", fid);
        map.put("top", top);
        requestGet(fundUrl, "fapplist", map);
    }

}
