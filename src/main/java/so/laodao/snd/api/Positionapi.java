package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.interfaces.VolleyInterface;
import so.laodao.snd.net.NetWork;

public class Positionapi extends NetWork {
    public Positionapi(Context context, VolleyInterface vif) {
        super(context, vif);
    }

    public Positionapi(Context context, VolleyInterface vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_POSITION = "http://api.jobsite.example/Api/Position/Position.ashx";

    //按状态获取职位列表
    public void getPositionListBytype(int cid,int pid,int type, int top){
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("pid", pid);
        params.put("status", type);
        params.put("top", top);
        requestPost(URL_RELEASE_POSITION, "getpositionl", params);
    }

}
