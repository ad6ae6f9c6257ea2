/*
 * Gathers profile fields from three model objects plus an invitation code into one parameter map,
 * and posts it to the user endpoint under the action "perfect". The class keeps no state of its
 * own beyond what ApiRequest holds from the constructor.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.data.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.UserInfo;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class UserPerfectApi extends ApiRequest {

    public static final String URL_RELEASE_PERFECT = "http://api.jobportal.example/v1/Api/User/User.ashx";

    public UserPerfectApi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public UserPerfectApi(Context context, VolleyCallback vif, String tag) {
        super(context, vif, tag);
    }

    /**
     * All three model objects are dereferenced without checks, so passing null for any of them
     * throws NullPointerException before a request is made. The server keys differ from the getter
     * names: getExplain is sent as rtypes, getMarray as merry and getMajor as majorse. Keep these
     * keys when renaming getters.
     */
    public void uploadUserInfo(String key, UserInfo userInfo, ResumeMessage resumeMesage, ResumeExpect resumeExpect, String invitationCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("head", userInfo.getHeadpath());
        params.put("name", userInfo.getUser_name());
        params.put("sex", userInfo.getSex());
        params.put("merry", resumeMesage.getMarray());
        params.put("birthday", resumeMesage.getBirthday());
        params.put("phone", userInfo.getUser_phone());
        params.put("mail", userInfo.getMail());
        params.put("qq", userInfo.getQq());
        params.put("rtypes", resumeExpect.getExplain());
        params.put("education", userInfo.getEducation());
        params.put("majorse", resumeMesage.getMajor());
        params.put("pay", resumeExpect.getPay());
        params.put("rprovince", resumeExpect.getRprovince());
        params.put("rcity", resumeExpect.getRcity());
        params.put("invitcode", invitationCode);
        requestPost(URL_RELEASE_PERFECT, "perfect", params);
    }
}
