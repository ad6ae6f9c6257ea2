/*
 * Submits a company's completed profile in one call: unloadComInfo copies company fields from a
 * CompanyInfo2 and contact fields from a UserInfo into one flat parameter map. It posts that map
 * to the v1 Company endpoint with the action perfect. Both objects must be non-null, since each
 * getter is called on them directly.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.UserInfo;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class ComPerfectApi extends ApiRequest {
    public ComPerfectApi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public ComPerfectApi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_COMPERFECT = "http://api.jobsite.example/v1/Api/Company/Company.ashx";

    /**
     * 完善企业信息、上传
     */
    public void unloadComInfo(String key, CompanyInfo2 companyInfo, UserInfo userInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("cname", companyInfo.getName());
        params.put("clogo", companyInfo.getLogo());
        params.put("nature", companyInfo.getType());
        // industry and industrys come from two different getters, getIndustry_ID and
        // getIndustry_id, whose names differ only in case; keep each getter paired with its
        // parameter name.
        params.put("industry", companyInfo.getIndustry_ID());
        params.put("industrys", companyInfo.getIndustry_id());
        params.put("province", companyInfo.getProvince());
        params.put("city", companyInfo.getCity());
        params.put("mail", companyInfo.getMail());
        params.put("cphone", companyInfo.getPhone());
        params.put("scale", companyInfo.getScale());
        params.put("scaleid", companyInfo.getScaleid());
        params.put("cldate", companyInfo.getTime());
        // From here on, the values describe the contact person from userInfo rather than the
        // company.
        params.put("head", userInfo.getHeadpath());
        params.put("name", userInfo.getUser_name());
        params.put("sex", userInfo.getSex());
        params.put("phone", userInfo.getUser_phone());
        params.put("qq", userInfo.getQq());
        requestPost(URL_RELEASE_COMPERFECT, "perfect", params);
    }


}
