/*
 * Sends skill-certificate list, edit and delete requests through the inherited requestPost. Each
 * method builds a new parameter map from its arguments and posts it with an action name. All of
 * them go to skillCertUrl except the seven-argument editSkillCert overload, which uses
 * skillCertUrlV1 and sends no resid. The two query methods send no key, while the edit and delete
 * calls include one.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.api.ApiRequest;
import callback.VolleyCallback;

/**
 * @desc: 技能认证Api
 */

public class SkillCertApi extends ApiRequest {

    public static final String skillCertUrl = "http://api.jobboard.example/Api/SkillCert/SkillCert.ashx";
    /**
     * Used only by the editSkillCert overload that takes no resid.
     */
    public static final String skillCertUrlV1 = "http://api.jobboard.example/v1/Api/SkillCert/SkillCert.ashx";

    public SkillCertApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }
    public SkillCertApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }

    /**
     * 获取技能认证列表
     * @param uid
     * @param resid
     */
    public void getSkillCertList(int uid, int resid){
        Map<String, Object> params = new HashMap<>();
        params.put("uid",uid);
        params.put("resid",resid);
        requestPost(skillCertUrl, "getskillcertlist", params);
    }

    /**
     * 获取证书信息
     * @param id
     * @param uid
     * @param resid
     */
    public void getSkillCertInfo(int id, int uid, int resid){
        // Sends the same action name as getSkillCertList, with the certificate id added as an
        // extra field.
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        params.put("uid",uid);
        params.put("resid",resid);
        requestPost(skillCertUrl, "getskillcertlist", params);
    }

    /**
     * 编辑或新增技能证书
     * @param key
     * @param edit
     * @param id
     * @param uid
     * @param resid
     * @param contents
     * @param spath
     * @param stitle
     */
    public void editSkillCert(String key, String edit, int id, int uid, int resid, String contents, String spath, String stitle){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        // edit is passed through as a String; the values it may take are decided by the server and
        // not checked here.
        params.put("edit",edit);
        params.put("id",id);
        params.put("uid",uid);
        params.put("resid",resid);
        params.put("contents",contents);
        params.put("spath",spath);
        params.put("stitle",stitle);
        requestPost(skillCertUrl, "editskillcert", params);
    }
    /**
     * Seven-argument overload: no resid field and the versioned URL, so picking one overload or
     * the other changes both the endpoint and the payload.
     */
    public void editSkillCert(String key,String edit,int id, int uid,String contents, String spath, String stitle){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("edit",edit);
        params.put("id",id);
        params.put("uid",uid);
        params.put("contents",contents);
        params.put("spath",spath);
        params.put("stitle",stitle);
        requestPost(skillCertUrlV1, "editskillcert", params);
    }


    /**
     * 删除技能证书
     * @param key
     * @param id
     * @param uid
     * @param resid
     */
    public void delSkillcert(String key, int id, int uid, int resid){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("id",id);
        params.put("uid",uid);
        params.put("resid",resid);
        // Deletion sends id together with uid and resid; all three ints are sent even when they
        // are zero.
        requestPost(skillCertUrl, "delskillcert", params);
    }
}
