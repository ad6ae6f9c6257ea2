package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.interfaces.VolleyInterface;
import so.laodao.snd.net.NetWork;

public class Extensionapi extends NetWork {
    public Extensionapi(Context context, VolleyInterface vif) {
        super(context, vif);
    }

    public Extensionapi(Context context, VolleyInterface vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_EXTENSION = "http://api.jobsite.example/Api/User/User.ashx";

    public void applyExtensioner(String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("Key", key);
        requestPost(URL_RELEASE_EXTENSION, "applyextension", params);
    }
}
