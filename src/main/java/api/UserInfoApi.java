/*
 * Submits the profile-completion form as one request, combining fields read from three model
 * objects with a key and an invite code. uploadUserInfo reads each getter once into a new map and
 * posts it to the versioned user endpoint under action perfect.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.api.ApiRequest;
import callback.VolleyCallback;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.UserInfo;

/**
 * 用户信息相关Api
 */


public class UserInfoApi extends ApiRequest {

    public static final String userInfoUrl = "http://api.jobboard.example/v1/Api/User/User.ashx";


    public UserInfoApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }
    public UserInfoApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }

    /**
     * 完善用户信息
     *
     * @param key
     * @param userInfo
     * @param resumeMessage
     * @param resumeExpect
     * @param inviteCode
     */
    public void uploadUserInfo(String key, UserInfo userInfo, ResumeMessage resumeMessage,ResumeExpect resumeExpect,String inviteCode){
        // userInfo, resumeMessage and resumeExpect are all dereferenced below, so passing null for
        // any of them throws NullPointerException before anything is posted.
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("head",userInfo.getHeadpath());
        params.put("name",userInfo.getUser_name());
        params.put("sex",userInfo.getSex());
        params.put("merry",resumeMessage.getMarray());//婚否
        params.put("birthday",resumeMessage.getBirthday());//出生日期
        params.put("phone",userInfo.getUser_phone());
        params.put("mail",userInfo.getMail());
        params.put("qq",userInfo.getQq());
        params.put("rtypes",resumeExpect.getExplain());//期望工作
        params.put("education",userInfo.getEducation());//学历
        // The major is sent under the field name majorse.
        params.put("majorse",resumeMessage.getMajor());//专业
        params.put("pay",resumeExpect.getPay());//工资
        params.put("rprovince",resumeExpect.getRprovince());//期望工作省
        params.put("rcity",resumeExpect.getRcity());//期望工作市
        // inviteCode goes in unchanged; a null code is stored as a null map value rather than left
        // out of the map.
        params.put("invitcode",inviteCode);
        requestPost(userInfoUrl, "perfect", params);
    }
}
