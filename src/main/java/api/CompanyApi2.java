/*
 * Wraps the company-side endpoints. Each public method copies its arguments, or fields read from a
 * UserInfo or CompanyInfo2, into a new HashMap. It then hands that map, one of the two base
 * addresses and an action name to the requestPost or requestGet it inherits from ApiRequest. The
 * methods keep no state of their own beyond what the constructors pass up to ApiRequest, so they
 * can be called in any order, and none returns a value. Map keys are case-sensitive, so "Key" and
 * "key" must stay exactly as each action uses them.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.api.ApiRequest;

public class CompanyApi2 extends ApiRequest {
    public static final String companyUrl = "http://api.recruit.example/Api/Company/Company.ashx";
    /**
     * Differs from companyUrl only by the /v1 path segment. Only editCompanyUser,
     * getRecommendResumeInfo, getCompanypromt and editCompanysBaseInfo use it.
     */
    public static final String companyV1Url = "http://api.recruit.example/v1/Api/Company/Company.ashx";


    public CompanyApi2(Context context, VolleyCallback volleyCallback) {
        super(context, volleyCallback);
    }

    public CompanyApi2(Context context, VolleyCallback volleyCallback, String tag) {
        super(context, volleyCallback, tag);
    }

    public void addHRUser(String userKey, UserInfo user, boolean flag) {
        Map<String, Object> map = new HashMap<>();
        // This action takes the key under a capitalised "Key", unlike the lowercase "key" used by
        // the other methods here.
        map.put("Key", userKey);
        // A null user throws NullPointerException at this first getter, before any request is
        // made.
        map.put("cid", user.getCom_id());
        map.put("id", user.getUser_id());
        map.put("url", user.getHeadpath());
        map.put("name", user.getUser_name());
        map.put("phone", user.getUser_phone());
        map.put("sex", user.getSex());
        map.put("mail", user.getMail());
        map.put("qq", user.getQq());
        map.put("position", user.getHrPosition());
        // The boolean becomes a number: true sends sms=2 and false sends sms=0, so this path never
        // produces any other value.
        if (flag) {
            map.put("sms", 2);
        } else {
            map.put("sms", 0);
        }
        requestPost(companyUrl, "addcomuser", map);
    }

    public void editCompanyUser(String userKey, UserInfo user) {
        Map<String, Object> map = new HashMap<>();
        // This action carries no cid or id, only the key and profile fields. The head image path
        // is sent as "uhead", whereas addHRUser sends it as "url".
        map.put("key", userKey);
        map.put("uhead", user.getHeadpath());
        map.put("name", user.getUser_name());
        map.put("mail", user.getMail());
        map.put("qq", user.getQq());
        map.put("position", user.getHrPosition());
        requestPost(companyV1Url, "editcuser", map);
    }

    public void getHRinfo(int comId, int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", comId);
        map.put("uid", userId);
        requestPost(companyUrl, "comuserinfo", map);
    }

    public void delHRinfo(String userKey, UserInfo user) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", user.getCom_id());
        // The user id goes out under "ucid" here, next to the company id under "cid".
        map.put("ucid", user.getUser_id());
        map.put("key", userKey);
        requestPost(companyUrl, "deluserinfo", map);
    }

    public void getHrList(String userKey, int comId) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("cid", comId);
        requestPost(companyUrl, "comuserlist", map);
    }

    public void uploadcompicture(String userKey, String url, int comId, String introdution) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("url", url);
        map.put("cid", comId);
        map.put("introdution", introdution);
        requestPost(companyUrl, "uploadcompicture", map);
    }

    /**
     * Same action as the four-argument overload, with an extra "introdutions" entry added to the
     * map.
     */
    public void uploadcompicture(String userKey, String url, int comId,
                                 String introdution, String introdutions) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("url", url);
        map.put("cid", comId);
        map.put("introdution", introdution);
        map.put("introdutions", introdutions);
        requestPost(companyUrl, "uploadcompicture", map);
    }

    public void uploadcomDes(String userKey, int comId, String des) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("cid", comId);
        // The description is sent under the "introdution" key, the same key the picture upload
        // uses, but with action editcomintro.
        map.put("introdution", des);
        requestPost(companyUrl, "editcomintro", map);
    }

    public void editComAddress(String userKey, CompanyInfo2 companyInfo2) {

        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("cid", companyInfo2.getCom_ID());
        map.put("province", companyInfo2.getProvince());
        map.put("city", companyInfo2.getCity());
        map.put("area", companyInfo2.getArea());
        map.put("address", companyInfo2.getAddress());
        map.put("latitude", companyInfo2.getLatitude());
        map.put("longitude", companyInfo2.getLongitude());
        requestPost(companyUrl, "editcomaddress", map);
    }

    public void getCompanySeeNum(String key, int comId) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", comId);
        requestPost(companyUrl, "comseenum", map);
    }

    public void getHrInfoByPhone(String key, String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("phone", phone);
        requestPost(companyUrl, "checkphone", map);
    }

    public void getIdentifiStatus(String key, int cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", cid);
        requestPost(companyUrl, "cpaduits", map);
    }

    public void getCompFindInfo(int cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        // This goes through requestGet rather than requestPost and carries only the company id,
        // with no key.
        requestGet(companyUrl, "comfundinfo", map);
    }


    public void hrTransferhr(String key, int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        // The target user id is sent under "usid".
        map.put("usid", userId);
        requestPost(companyUrl, "transferhr", map);
    }

    public void getRecommendResumeInfo(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        // This is a GET against the v1 address, carrying only the key.
        requestGet(companyV1Url, "comretjs", map);
    }

    public void getCompanypromt(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        requestPost(companyV1Url, "getcpromt", map);
    }

    /**
     * Each of the 17 parameters maps one-to-one to a key. phone is sent as "cphone" and hrName as
     * "name", and scale and scaleId are both sent. longitude and latitude are adjacent doubles, so
     * passing them in swapped order still compiles.
     */
    public void editCompanysBaseInfo(String key, String companyName, String logo, int nature, int industry,
                                     int industrys, String scale, int scaleId, String mail, String phone,
                                     String province, String city, String area, String address,
                                     double longitude, double latitude, String hrName) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cname", companyName);
        map.put("clogo", logo);
        map.put("nature", nature);
        map.put("industry", industry);
        map.put("industrys", industrys);
        map.put("scale", scale);
        map.put("scaleid", scaleId);
        map.put("mail", mail);
        map.put("cphone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("name", hrName);
        requestPost(companyV1Url, "editcompanys", map);
    }

}
