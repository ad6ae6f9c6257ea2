/*
 * Groups the company-side calls that all post to the same Company endpoint: adding, reading,
 * listing, finding and deleting HR users, editing the company picture, introduction and address,
 * and reading the resume view count. Each method builds a fresh parameter map from its arguments
 * or model objects. It passes that map, with an action name, to the inherited requestPost. The
 * calls share no state beyond the context and callback given to the constructor.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.UserInfo;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class Companyapi extends ApiRequest {
    public Companyapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Companyapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_COMPANY = "http://api.jobsite.example/Api/Company/Company.ashx";

    /*
    * 添加HR
    * */
    public void addHRUser(String key, UserInfo user, boolean isSms) {
        Map<String, Object> params = new HashMap<>();
        // The login key goes in as "Key" with a capital K here, while the other methods in this
        // class use "key"; HashMap keys are case-sensitive, so the two spellings are sent as
        // different names.
        params.put("Key", key);
        params.put("cid", user.getCom_id());
        params.put("id", user.getUser_id());
        // url is always sent as an empty string by this method.
        params.put("url", "");
        params.put("name", user.getUser_name());
        params.put("phone", user.getUser_phone());
        params.put("sex", user.getSex());
        params.put("mail", user.getMail());
        params.put("qq", user.getQq());
        params.put("position", user.getHrPosition());
        // The flag becomes a number: isSms true sends sms=2 and false sends sms=0; the value 1 is
        // never produced here.
        if(isSms){
            params.put("sms",2);//有短信权限
        }else{
            params.put("sms",0);//无短信权限
        }

        requestPost(URL_RELEASE_COMPANY, "addcomuser", params);
    }

    /**
     * 获取HR详细信息
     */
    public void getHRinfo(int cid, int uid) {
        // No key is sent here; the HR user is identified only by company id and user id.
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("uid", uid);

        requestPost(URL_RELEASE_COMPANY, "comuserinfo", params);
    }

    /**
     * 删除HR
     */
    public void delHRinfo(String key, UserInfo userinfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", userinfo.getCom_id());
        // The user id from userinfo is sent under the name ucid.
        params.put("ucid", userinfo.getUser_id());
        params.put("key", key);

        requestPost(URL_RELEASE_COMPANY, "deluserinfo", params);
    }

    /**
     * 获取企业HR列表
     */
    public void getHrList(int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);

        requestPost(URL_RELEASE_COMPANY, "comuserlist", params);
    }

    /**
     * 修改企业图片、图片说明
     * */
    public void uploadcompicture(String key, String url, int id, String introdution) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("url", url);
        // The int id argument is the company id, sent as cid; the parameter name introdution keeps
        // that spelling.
        params.put("cid", id);
        params.put("introdution", introdution);
        requestPost(URL_RELEASE_COMPANY, "uploadcompicture", params);
    }
    /**
     * 修改企业简介
     * */
    public void uploadcomDes(String key, int id, String introdution) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("cid", id);
        params.put("introdution", introdution);
        requestPost(URL_RELEASE_COMPANY, "editcomintro", params);
    }

    /*
    * 修改企业地址
    * */
    public void editComAddress(String key,CompanyInfo2 info){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("cid", info.getCom_ID());
        params.put("province", info.getProvince());
        params.put("city", info.getCity());
        params.put("area", info.getArea());
        params.put("address", info.getAddress());
        // Coordinates are read from info and sent without conversion.
        params.put("latitude", info.getLatitude());
        params.put("longitude", info.getLongitude());
        requestPost(URL_RELEASE_COMPANY, "editcomaddress", params);

    }

    /*
    * 企业简历浏览数量
    * */
    public void getCompanySeeNum(String key,int cid){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("cid", cid);
        requestPost(URL_RELEASE_COMPANY, "comseenum", params);
    }

    /*
    * 根据电话查找HR信息
    * */
    public void getHrInfoByPhone(String key ,String phone){
        Map<String, Object> params = new HashMap<>();
        params.put("key",key);
        params.put("phone", phone);
        requestPost(URL_RELEASE_COMPANY, "checkphone", params);
    }
}
