package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.interfaces.VolleyInterface;
import so.laodao.snd.net.NetWork;

public class Lgapi extends NetWork {
    public Lgapi(Context context, VolleyInterface vif) {
        super(context, vif);
    }

    public Lgapi(Context context, VolleyInterface vif, String jobTag) {
        super(context, vif, jobTag);
    }
    public static final String URL_RELEASE_LG="http://suggest.lagou.com/suggestion?";
    public void getWplaceList(String lgplace, int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 5);
        params.put("num",5);
        requestPost(URL_RELEASE_LG+"input=" + lgplace, null, params);
    }

}
