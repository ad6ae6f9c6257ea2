/*
 * Wraps the chat server's commands. Each method packs its arguments into a fresh parameter map and
 * hands it, with an action name, to the inherited requestPost, so every call posts to the single
 * chatUrl endpoint and its reply reaches the VolleyCallback given to the constructor. Apart from
 * what the superclass holds, the methods share no state and can be called in any order.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

/**
 * 聊天：聊天室、消息、屏蔽
 */
public class ChatApi extends ApiRequest {
    public static final String chatUrl = "http://api.recruit.example/Api/ChatsRecord/ChatsRecord.ashx";

    public ChatApi(Context context, VolleyCallback volleyCallback) {
        super(context, volleyCallback);
    }

    /**
     * Passes tag on to the superclass together with the context and callback; this is the only
     * difference between the two constructors.
     */
    public ChatApi(Context context, VolleyCallback volleyCallback, String tag) {
        super(context, volleyCallback, tag);
    }

    /**
     * 取得(没有则创建)和对方的聊天室
     */
    public void getChatRoomID(String key, int uid, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("uids", uid);
        map.put("name", name);
        requestPost(chatUrl, "addchatsroom", map);
    }

    /**
     * Posts a message into a room: cmid carries the room id and uids the user id, sent alongside
     * the message type and contents.
     */
    public void sendMsg(String key, int roomId, int uid, int type, String contents) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cmid", roomId);
        map.put("uids", uid);
        map.put("type", type);
        map.put("contents", contents);
        requestPost(chatUrl, "addchatsrecord", map);
    }

    /**
     * 分页取聊天室的消息，crid 为上一页最后一条的 ID，0 为第一页
     */
    public void getMsgInfoByRoomID(String key, int roomId, int crid, int top) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cmid", roomId);
        map.put("crid", crid);
        map.put("top", top);
        requestPost(chatUrl, "getchatsrecord", map);
    }

    /**
     * Unlike the other calls, this one sends no key, only the user id under "id".
     */
    public void getUserInfoByID(int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", uid);
        requestPost(chatUrl, "chatuserinfo", map);
    }

    public void getChatShiledStatus(String key, int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("uids", uid);
        requestPost(chatUrl, "getchatshiled", map);
    }

    public void setChatShiledUser(String key, int uid, int roleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("uids", uid);
        map.put("role", roleId);
        requestPost(chatUrl, "addchatshiled", map);
    }

    /**
     * Removes a shield by the shield record's own id rather than by a user id, so the caller needs
     * the id of the entry being cancelled.
     */
    public void cancleChatShiled(String key, int shieldId) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("id", shieldId);
        requestPost(chatUrl, "delchatshiled", map);
    }
}
