/*
 * Wraps the position handler at an unversioned and a /v1 address. Lists come in three forms:
 * getPositionListBytype without a key against positionUrl, its keyed overload against
 * positionV1Url, and getPositionList, which sends the same four fields under action getpositionf.
 * Publishing, counting and status changes all use the v1 address. Each method builds a new map, so
 * calls share no state.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.model.PositionInfo;
import so.laodao.snd.api.ApiRequest;

public class PositionApi extends ApiRequest {
    public static final String positionUrl = "http://api.recruit.example/Api/Position/Position.ashx";
    public static final String positionV1Url = "http://api.recruit.example/v1/Api/Position/Position.ashx";

    public PositionApi(Context context, VolleyCallback volleyCallback) {
        super(context, volleyCallback);
    }

    public PositionApi(Context context, VolleyCallback volleyCallback, String tag) {
        super(context, volleyCallback, tag);
    }

    /**
     * The parameter named top is sent under key "pid", and toOrBottom under key "top". For
     * example, top 40 and toOrBottom 1 produce pid=40 and top=1.
     */
    public void getPositionListBytype(int companyId, int top, int type, int toOrBottom) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", companyId);
        map.put("pid", top);
        map.put("status", type);
        map.put("top", toOrBottom);
        requestPost(positionUrl, "getpositionl", map);

    }

    /**
     * Sends the same four fields plus the key under "key", but posts to positionV1Url instead of
     * positionUrl.
     */
    public void getPositionListBytype(String jjkey,int companyId, int top, int type, int toOrBottom) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", jjkey);
        map.put("cid", companyId);
        map.put("pid", top);
        map.put("status", type);
        map.put("top", toOrBottom);
        requestPost(positionV1Url, "getpositionl", map);

    }

    public void getPositionList(int companyId, int top, int type, int toOrBottom) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", companyId);
        map.put("pid", top);
        map.put("status", type);
        map.put("top", toOrBottom);
        requestPost(positionUrl, "getpositionf", map);
    }

    public void getPositionNum(String userKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        requestPost(positionV1Url, "getpnum", map);
    }

    /**
     * Some field names change on the way out: getRequsetnum is sent as "people", getTypeid as
     * "type" and getSubtypeid as "types".
     */
    public void sendv1Position(String userKey, PositionInfo info) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("cid", info.getCid());
        map.put("pid", info.getPid());
        map.put("name", info.getName());
        map.put("nature",info.getNature());
        map.put("citys",info.getCitys());
        map.put("education",info.getEducation());
        map.put("educationid",info.getEducationid());
        map.put("pays",info.getPays());
        map.put("paye",info.getPaye());
        map.put("people",info.getRequsetnum());
        map.put("exp",info.getExp());
        map.put("expid",info.getExpid());
        map.put("type",info.getTypeid());
        map.put("types",info.getSubtypeid());
        map.put("temptation",info.getTemptation());
        // Description and responsibilities travel as one value joined by the 卍 character, so
        // "Build apps" and "Lead team" become "Build apps卍Lead team". String concatenation renders
        // a null part as the text "null".
        map.put("description", info.getDescription() + "卍" + info.getResponsibilities());

        requestPost(positionV1Url, "editps", map);
    }

    public void setJobStatus(String userKey, int companyId, int postionId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", userKey);
        map.put("cid", companyId);
        // The position id is sent as "pid" and the requested state as "type".
        map.put("pid", postionId);
        map.put("type", type);
        requestPost(positionV1Url, "updpstatus", map);

    }

}
