/*
 * Privacy settings for a user: setPrivacyStatus posts a nickname and its isnick flag to the User
 * endpoint. The remaining methods list, add, delete and search blocked companies on the
 * ShiledCompany endpoint. Every call sends the login key as "key" in a fresh map.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class PrivacySettingapi extends ApiRequest {
    public PrivacySettingapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public PrivacySettingapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_USER = "http://api.jobsite.example/Api/User/User.ashx";
    public static final String URL_RELEASE_SHILED = "http://api.jobsite.example/Api/ShiledCompany/ShiledCompany.ashx";
    //隐私权限设置
    public void setPrivacyStatus(String key,String nickname,int isnick) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("nickname", nickname);
        // isnick is sent as the given int, in the same request as the nickname.
        params.put("isnick", isnick);
        requestPost(URL_RELEASE_USER, "pbnick", params);
    }
    //获取屏蔽企业列表
    public void getShiledCompanyList(String key,int top){
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("top",top);
        requestPost(URL_RELEASE_SHILED, "sclist", params);
    }
    /*新增屏蔽企业*/
    public void addShiledCompany(String key,int cid,String cname){
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("cid", cid);
        // Adding needs both the company id and the company name.
        params.put("cname", cname);
        requestPost(URL_RELEASE_SHILED, "editsc", params);
    }
    /*删除屏蔽企业*/
    public void delShiledCompany(String key,int id){
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        // Deletion uses the record id passed in, sent as id rather than cid.
        params.put("id", id);
        requestPost(URL_RELEASE_SHILED, "delsc", params);
    }
    /*查询屏蔽企业*/
    public void searchShiledCompany(String key,String cname,int top){
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        // Searching passes the company-name text cname plus top, on the findclist action.
        params.put("cname", cname);
        params.put("top", top);
        requestPost(URL_RELEASE_SHILED, "findclist", params);
    }

}
