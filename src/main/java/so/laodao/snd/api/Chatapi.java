/*
 * Builds the request for creating or fetching a chat record: getChatRoomID puts a key, a user id
 * and an order number into a parameter map and passes it, with the ChatsRecord endpoint and the
 * action addchatsroom, to the inherited requestPost.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class Chatapi extends ApiRequest {
    public Chatapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Chatapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_CHAT = "http://api.jobsite.example/Api/ChatsRecord/ChatsRecord.ashx";
    //获取创建聊天记录
    public void getChatRoomID(String key, int uid, String orderno) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("uids", uid);
        // The order number is sent under the parameter name "name".
        params.put("name", orderno);
        requestPost(URL_RELEASE_CHAT, "addchatsroom", params);
    }


}
