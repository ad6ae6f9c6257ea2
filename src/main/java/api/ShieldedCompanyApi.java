/*
 * Manages a user's list of blocked companies: it lists, adds, deletes and searches entries on the
 * blocking handler, and each request carries the user key. setPrivacyStatus is the exception: it
 * posts a nickname flag to userUrl instead. Each call builds its own map and returns nothing.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class ShieldedCompanyApi extends ApiRequest {
    /**
     * Holds the same string as UserApi.userUrl and UserExtensionApi.userExtensionUrl, and changing
     * one does not change the others.
     */
    public static final String userUrl = "http://api.recruit.example/Api/User/User.ashx";
    public static final String shieldedCompanyUrl = "http://api.recruit.example/Api/ShiledCompany/ShiledCompany.ashx";

    public ShieldedCompanyApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }

    public ShieldedCompanyApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }

    public void setPrivacyStatus(String userKey, String nickName, int isOrNick) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("nickname", nickName);
        // isOrNick is forwarded unchanged as "isnick", alongside the nickname.
        map.put("isnick", isOrNick);
        requestPost(userUrl, "pbnick", map);
    }

    public void getShiledCompanyList(String userKey, int top) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("top", top);
        requestPost(shieldedCompanyUrl, "sclist", map);

    }

    public void addShiledCompany(String userKey, int companyId, String cname) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("cid", companyId);
        map.put("cname", cname);
        requestPost(shieldedCompanyUrl, "editsc", map);
    }

    public void delShiledCompany(String userKey, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        // Deletion sends id under key "id", whereas addShiledCompany sends a company id under
        // "cid".
        map.put("id", id);
        requestPost(shieldedCompanyUrl, "delsc", map);
    }

    public void searchShiledCompany(String userKey, String cname, int top) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("cname", cname);
        // Pages with top, as getShiledCompanyList does, and adds the name fragment under "cname".
        map.put("top", top);
        requestPost(shieldedCompanyUrl, "findclist", map);
    }

}
