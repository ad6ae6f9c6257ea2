package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.interfaces.VolleyInterface;
import so.laodao.snd.net.NetWork;

public class Chatapi extends NetWork {
    public Chatapi(Context context, VolleyInterface vif) {
        super(context, vif);
    }

    public Chatapi(Context context, VolleyInterface vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_CHAT = "http://api.jobsite.example/Api/ChatsRecord/ChatsRecord.ashx";
    //获取创建聊天记录
    public void getChatRoomID(String key, int uid, String orderno) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("uids", uid);
        params.put("name", orderno);
        requestPost(URL_RELEASE_CHAT, "addchatsroom", params);
    }


}
