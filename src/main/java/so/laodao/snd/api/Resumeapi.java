/*
 * Resume management calls split over two endpoints. Uploading life images, listing resumes and
 * setting the default resume go to the Resume endpoint. Changing a delivered resume's display
 * status and deleting a resume go to its v1 counterpart. Each method builds a fresh map with the
 * login key and its ids and passes it to requestPost with an action name.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class Resumeapi extends ApiRequest {
    public Resumeapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Resumeapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_RESUME = "http://api.jobsite.example/Api/Resume/Resume.ashx";

    public static final String URL_RELEASE_RESUME_V1 = "http://api.jobsite.example/v1/Api/Resume/Resume.ashx";

    /*重传牛人风采*/
    public void uploadresumelife(String key, int res_id, String img_List, String desrcpition) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("resid", res_id);
        // img_List is sent as one string under lifeimg, together with its description under
        // lifedescription.
        params.put("lifeimg", img_List);
        params.put("lifedescription", desrcpition);
        requestPost(URL_RELEASE_RESUME, "uploadresumelife", params);
    }
    /*设置投递简历显示状态*/
    public void upDrStatus(String key,int uid,int rpid,int status){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        // Unlike uploadresumelife, this targets URL_RELEASE_RESUME_V1 and sends uid along with the
        // resume id.
        params.put("uid",uid);
        params.put("rid",rpid);//投递简历id
        params.put("status",status);
        requestPost(URL_RELEASE_RESUME_V1, "updrstatus", params);
    }

    /*删除简历*/
    public void delResume(String key,int rpid){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        // The rpid argument is sent as resid, the same name the other resume methods use.
        params.put("resid",rpid);
        requestPost(URL_RELEASE_RESUME_V1, "delresume", params);
    }
    /**
     * 获取简历列表
     * @param status 简历状态
     */
    public void getResumeList(String key,int status){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("status",status);
        requestPost(URL_RELEASE_RESUME, "getrplist", params);
    }

    /**
     * 设置默认简历
     * @param res_id 简历id
     */
    public void setDefaultResume(String key,int res_id){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("resid",res_id);
        requestPost(URL_RELEASE_RESUME, "setdfresume", params);
    }



}
