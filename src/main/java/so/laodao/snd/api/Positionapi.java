/*
 * Fetches a company's positions filtered by status: getPositionListBytype posts company id, pid,
 * status and top to the Position endpoint with the action getpositionl.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class Positionapi extends ApiRequest {
    public Positionapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Positionapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_POSITION = "http://api.jobsite.example/Api/Position/Position.ashx";

    //按状态获取职位列表
    public void getPositionListBytype(int cid,int pid,int type, int top){
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("pid", pid);
        // The argument named type is sent under the name status; no login key is included.
        params.put("status", type);
        params.put("top", top);
        requestPost(URL_RELEASE_POSITION, "getpositionl", params);
    }

}
