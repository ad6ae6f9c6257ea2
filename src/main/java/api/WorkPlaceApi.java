/*
 * Sends work-circle feed, like, comment, follow and delete requests. Each method builds a fresh
 * map and calls requestGet or requestPost on workPlaceUrl, except the follow and unfollow calls,
 * which post to a separate WpConcern URL written inline. The feed listing and the like action use
 * GET; every other action uses POST. Several methods send arguments under different field names,
 * so a parameter name is not always the name the server sees.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.api.ApiRequest;
import callback.VolleyCallback;

/**
 *  工作圈Api
 */

public class WorkPlaceApi extends ApiRequest {

    public static final String workPlaceUrl = "http://api.jobboard.example/Api/WorkPlace/WorkPlace.ashx";

    public WorkPlaceApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }

    public WorkPlaceApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }


    /**
     * 查看工作圈首页
     *
     * @param key
     * @param wpid
     * @param top
     */
    public void getWplaceList(String key, int wpid, int top){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("wpid",wpid);
        params.put("top",top);
        requestGet(workPlaceUrl, "getwplacelist", params);
    }

    /**
     * 点赞
     *
     * @param key
     * @param wpid
     * @param wtype
     */
    public void giveZan(String key, int wpid, int wtype){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("wpid",wpid);
        params.put("wtype",wtype);
        requestGet(workPlaceUrl, "wpzambia", params);
    }

    /**
     * 查看留言
     *
     * @param top
     * @param pid
     * @param type
     */
    public void getCareeReplyList(int top,int pid,int type){
        // No key is put in this map; deleteReply likewise sends none, while giveReply does.
        Map<String, Object> params = new HashMap<>();
        params.put("top",top);
        // pid is sent as wpid and type as wpcid, so the int called type reaches the server under
        // wpcid, not under any type field.
        params.put("wpid",pid);
        params.put("wpcid",type);
        requestPost(workPlaceUrl, "getwpcommentlist", params);
    }

    /**
     * 发表评论
     *
     * @param key
     * @param id
     * @param wpid
     * @param wtype
     * @param contents
     */
    public void giveReply(String key, int id, int wpid, int wtype, String contents){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("wpid",wpid);
        params.put("wtype",wtype);
        // Both id and wpid are sent; the order of these puts does not matter because HashMap keeps
        // no order.
        params.put("id",id);
        params.put("contents",contents);
        requestPost(workPlaceUrl, "wpcomment", params);
    }

    /**
     * 关注
     *
     * @param key
     * @param uid
     * @param wtype
     */
    public void setFollowed(String key, int uid, int wtype){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("wtype",wtype);
        params.put("uid",uid);
        // Posts to the WpConcern handler rather than workPlaceUrl; the same URL literal is
        // repeated in cancleFollowed, so both must change together.
        requestPost("http://api.jobboard.example/Api/WpConcern/WpConcern.ashx", "concerns", params);
    }

    /**
     * 取消关注
     *
     * @param key
     * @param id
     */
    public void cancleFollowed(String key, int id){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        // The id argument is sent as uid, the same field setFollowed sends.
        params.put("uid",id);
        requestPost("http://api.jobboard.example/Api/WpConcern/WpConcern.ashx", "cancelconcerns", params);
    }

    /**
     * 删除自己发的
     *
     * @param key
     * @param wpid
     */
    public void deletesend(String key, int wpid){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        // wpid is sent under the field id, not wpid, with action delwplacek.
        params.put("id",wpid);
        requestPost(workPlaceUrl, "delwplacek", params);
    }

    /**
     * 删除自己的留言
     *
     * @param id
     * @param wpid
     */
    public void deleteReply(int id, int wpid){
        // No key is sent here; the target is identified only by id and wpid.
        Map<String, Object> params = new HashMap<>();
        params.put("wpid",wpid);
        params.put("id",id);
        requestPost(workPlaceUrl, "delwpcomment", params);
    }
}
