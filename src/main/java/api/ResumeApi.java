/*
 * Builds request parameters for resume operations and hands them to the inherited requestPost, one
 * call per server action. Each public method creates a fresh HashMap, fills it from its arguments,
 * and passes it with an endpoint URL and an action name. No state is kept between calls beyond
 * what the superclass holds from construction. Most actions go to the versioned resumeUrlV1; only
 * getResumeList and setDefaultResume use resumeUrl. Several methods send an argument under a field
 * name that differs from the parameter name.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.api.ApiRequest;
import callback.VolleyCallback;

/**
 * @desc: 简历相关Api
 */

public class ResumeApi extends ApiRequest {
    /**
     * Unversioned endpoint; in this class only the getrplist and setdfresume actions post here.
     */
    public static final String resumeUrl = "http://api.jobboard.example/Api/Resume/Resume.ashx";

    /**
     * Versioned endpoint that receives every action in this class except getrplist and
     * setdfresume.
     */
    public static final String resumeUrlV1 = "http://api.jobboard.example/v1/Api/Resume/Resume.ashx";



    /**
     * Context and callback go straight to ApiRequest; this class declares no instance fields of
     * its own.
     */
    public ResumeApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }



    /**
     * Same as the two-argument constructor, but tag is also forwarded to ApiRequest.
     */
    public ResumeApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }


    /**
     * 上传简历生活照
     * @param key
     * @param resid
     * @param lifeimg
     * @param lifedescription
     */
    public void uploadresumelife(String key, int resid, String lifeimg,String lifedescription){
        // The map is typed Object, so int arguments such as resid are autoboxed to Integer and sit
        // beside String values.
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("resid",resid);
        params.put("lifeimg",lifeimg);
        params.put("lifedescription",lifedescription);
        // Posts under action uploadresumelife with a resume id, whereas the two-argument overload
        // below uses a different action and sends no resid.
        requestPost(resumeUrlV1, "uploadresumelife", params);
    }
    /**
     * 修改简历生活照
     * @param key
     * @param lifeimg
     */
    public void uploadresumelife(String key, String lifeimg){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("lifeimg",lifeimg);
        // Only key travels with the image here; the update action updrlife receives no resume id,
        // unlike the upload overload above.
        requestPost(resumeUrlV1, "updrlife", params);
    }

    /**
     * 上传简历的状态
     * @param key
     * @param uid
     * @param id
     * @param status
     */
    public void upDrStatus(String key, int uid, int id,int status){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("uid",uid);
        // The id argument is sent under the field name rid, not id.
        params.put("rid",id);
        params.put("status",status);
        requestPost(resumeUrlV1, "updrstatus", params);
    }


    /**
     * 删除简历
     * @param key
     * @param resid
     */
    public void delResume(String key, int resid){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("resid",resid);
        requestPost(resumeUrlV1, "delresume", params);
    }

    /**
     * 获取简历列表
     * @param key
     * @param status
     */
    public void getResumeList(String key, int status){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("status",status);
        // One of two calls that post to the unversioned resumeUrl; status is sent as given, with
        // no range check in this method.
        requestPost(resumeUrl, "getrplist", params);
    }


    /**
     * 设置默认简历
     * @param key
     * @param resid
     */
    public void setDefaultResume(String key, int resid){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("resid",resid);
        requestPost(resumeUrl, "setdfresume", params);
    }

    /**
     * 上传简历期望
     * @param key
     * @param resid
     * @param rtypes
     */
    public void uploadResumeExpect(String key, int resid, String rtypes){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("resid",resid);
        params.put("rtypes",rtypes);
        requestPost(resumeUrlV1, "uploadresumeexp", params);
    }
    /**
     * 修改期望
     * @param key
     * @param explain
     */
    public void uploadResumeExpect(String key,String explain){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        // The explain text is sent under rtypes, the same field the three-argument overload fills,
        // but the action is updrexp instead of uploadresumeexp.
        params.put("rtypes",explain);
        requestPost(resumeUrlV1, "updrexp", params);
    }

    /**
     * 上传简历工作性质、薪资和期望城市（resid不会发送）
     * @param key
     * @param nature
     * @param pay
     * @param resid
     * @param rprovince
     * @param rcity
     */
    public void uploadResumeWork(String key, String nature, String pay, int resid, String rprovince, String rcity){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("nature",nature);
        params.put("pay",pay);
        // Expected location goes out as rprovince and rcity, the same field names updateResumeCity
        // uses for its province and city arguments.
        params.put("rprovince",rprovince);
        params.put("rcity",rcity);
        requestPost(resumeUrlV1, "uploadresumeexw", params);
    }
    /**简历状态*/
    public void updrstas(String key,int status){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("status",status);
        // Unlike upDrStatus, this status change sends only key and status, with no uid or resume
        // id.
        requestPost(resumeUrlV1, "updrstas", params);
    }
    /**
     * 修改完善基本信息
     */
    public void upResumeBaseInfo(String key, String uhead, String phone, String name, String sex, String birthday
            , String mail,String qq,String province,String city,String nature,String pay,int status){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("uhead",uhead);//头像
        params.put("phone",phone);//电话
        params.put("name",name);//简历姓名
        params.put("sex",sex);//性别
        // Strings are put exactly as passed, including null, since HashMap accepts null values;
        // any null check belongs to the caller.
        params.put("birthday",birthday);
        params.put("mail",mail);
        params.put("qq",qq);
        params.put("province",province);
        params.put("city",city);
        params.put("nature",nature);
        params.put("pay",pay);
        // The int parameter named status is sent under the field payid, next to pay; this method
        // sends no field called status.
        params.put("payid",status);
        requestPost(resumeUrlV1, "updrmessage", params);
    }
    /**
     * 修改简历城市
     */
    public void updateResumeCity(String key, String Cprovince,String Ccity){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("rprovince",Cprovince);
        params.put("rcity",Ccity);
        requestPost(resumeUrlV1, "updrcity", params);
    }
    /**
     * 获取简历完整度
     */
    public void getResumeFull(String key){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        requestPost(resumeUrlV1, "getrfull", params);
    }
    /**
     * 获取不完整部分
     */
    public void getResumePromt(String key){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        requestPost(resumeUrlV1, "getrpromt", params);
    }
}
