/*
 * Issues requests for posts, replies and follow relations, mostly against one endpoint; the follow
 * actions post to a separate concern endpoint written inline. The list request and giveZan go out
 * through requestGet, while replies, deletions and follow changes use requestPost. Switching a
 * method between the two changes how its parameters travel. Each method builds its own map, and no
 * state is kept between calls.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;


public class WorkplaceApi extends ApiRequest {

    /**
     * Shared by every method except setFollowed and cancleFollowed.
     */
    public static final String URL_RELEASE_WORKPLACE = "http://api.jobportal.example/Api/WorkPlace/WorkPlace.ashx";

    public WorkplaceApi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public WorkplaceApi(Context context, VolleyCallback vif, String tag) {
        super(context, vif, tag);
    }

    /**
     * Uses GET, unlike getCareeReplyList, which sends a similar id-and-top pair by POST.
     */
    public void getWplaceList(String key, int wpid, int top) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("key", key);
        params.put("wpid", wpid);
        params.put("top", top);
        requestGet(URL_RELEASE_WORKPLACE, "getwplacelist", params);
    }

    /**
     * Sent by GET with the key, wpid and wtype under the action wpzambia.
     */
    public void giveZan(String key, int wpid, int wtype) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("wpid", wpid);

        params.put("wtype", wtype);
        requestGet(URL_RELEASE_WORKPLACE, "wpzambia", params);
    }

    /**
     * No session key is sent here, so this list request carries only wpid, wpcid and top.
     */
    public void getCareeReplyList(int top, int wpid, int wpcid) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("wpid", wpid);
        params.put("wpcid", wpcid);

        params.put("top", top);
        requestPost(URL_RELEASE_WORKPLACE, "getwpcommentlist", params);
    }

    /**
     * The key, both ids, wtype and the reply text go in one POST; contents is put in the map as
     * is, including null.
     */
    public void giveReply(String key, int id, int wpid, int wtype, String contents) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("key", key);
        params.put("id", id);

        params.put("wpid", wpid);

        params.put("wtype", wtype);

        params.put("contents", contents);

        requestPost(URL_RELEASE_WORKPLACE, "wpcomment", params);
    }

    /**
     * The concern endpoint is written as a literal here and again in cancleFollowed, so changing
     * the address means editing both places.
     */
    public void setFollowed(String key, int uid, int wtype) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("wtype", wtype);
        params.put("uid", uid);
        requestPost("http://api.jobportal.example/Api/WpConcern/WpConcern.ashx", "concerns", params);

    }


    /**
     * Unlike setFollowed, no wtype is sent.
     */
    public void cancleFollowed(String key, int uid) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("uid", uid);
        requestPost("http://api.jobportal.example/Api/WpConcern/WpConcern.ashx", "cancelconcerns", params);

    }


    /**
     * Posts only the key and the id, under the action delwplacek.
     */
    public void  deletesend(String key,int id){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("id", id);
        requestPost(URL_RELEASE_WORKPLACE, "delwplacek", params);
    }



    /**
     * No session key is included, unlike deletesend.
     */
    public void deleteReply(int id,int wpid){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("wpid", wpid);
        params.put("id",id);
        requestPost(URL_RELEASE_WORKPLACE, "delwpcomment", params);
    }

}
