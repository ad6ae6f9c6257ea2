/*
 * Builds request parameters for skill certificate operations and sends them to one endpoint
 * through the request methods inherited from ApiRequest. Each public method fills a fresh map and
 * passes it, with an action name, to requestPost. None of them returns anything, so any reply must
 * come back through whatever ApiRequest does with the callback given to the constructor. The class
 * keeps no state of its own, so its calls can be made in any order.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class SkillCertapi extends ApiRequest {
    /**
     * Every method in this class posts to this single endpoint; they differ only in the action
     * name and the parameters.
     */
    public static final String URL_RELEASE_SKILLCERT = "http://api.jobportal.example/Api/SkillCert/SkillCert.ashx";

    public SkillCertapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    /**
     * The tag is only forwarded to the superclass constructor.
     */
    public SkillCertapi(Context context, VolleyCallback vif, String tag) {
        super(context, vif, tag);
    }

    /**
     * The int ids are autoboxed to Integer when they go into the Object-valued map.
     */
    public void getSkillCertList(int uid,int resid){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("resid", resid);

        requestPost(URL_RELEASE_SKILLCERT, "getskillcertlist", params);
    }

    public void getSkillCertInfo(int id,int uid,int resid){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("uid", uid);
        params.put("resid", resid);

        requestPost(URL_RELEASE_SKILLCERT, "getskillcertlist", params);
    }

    /**
     * All eight arguments go into the map under their own names; HashMap accepts null values, so a
     * null string is passed on rather than rejected.
     */
    public void editSkillCert(String key,String edit,int id,int uid,int resid,String contents,String spath,String stitle){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("edit", edit);
        params.put("id", id);
        params.put("uid", uid);
        params.put("resid", resid);
        params.put("contents", contents);
        params.put("spath", spath);
        params.put("stitle", stitle);

        requestPost(URL_RELEASE_SKILLCERT, "editskillcert", params);
    }

    /**
     * Unlike the two read calls, deletion also sends the session key alongside the ids.
     */
    public void delSkillcert(String key,int id,int uid,int resid){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("id", id);
        params.put("uid", uid);
        params.put("resid", resid);

        requestPost(URL_RELEASE_SKILLCERT, "delskillcert", params);
    }



}
