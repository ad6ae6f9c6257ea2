// Stand-in for the app's backend: the ComWelfare service (/Api/ComWelfare/ComWelfare.ashx): one welfare
// record per company (CW_Type: welfare names, CW_Path: photo URLs, both comma lists).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.CompanyActions.text;

final class ComWelfareActions {
    static void install(BackendServer s) {
        s.on("ComWelfare/editwelfare", p -> {
            JSONObject user = s.me(p);
            JSONObject company = user == null ? null : s.find("Company", "ID", user.getIntValue("U_ComID"));
            if (company == null || !company.getString("ID").equals(p.get("cid"))) {
                return fail(EXPIRED);
            }
            JSONObject welfare = s.find("ComWelfare", "C_ID", company.getIntValue("ID"));
            if (welfare == null) {
                welfare = new JSONObject(true);
                welfare.put("C_ID", company.getIntValue("ID"));
                s.insert("ComWelfare", welfare);
            }
            welfare.put("CW_Type", text(p, "type"));
            welfare.put("CW_Path", text(p, "path"));
            company.put("C_Welfare", text(p, "type"));
            JSONObject o = ok();
            o.put("CWID", welfare.getIntValue("ID"));
            return o;
        });
        s.on("ComWelfare/getwelfarelist", p -> {
            JSONArray list = new JSONArray();
            JSONObject welfare = s.find("ComWelfare", "C_ID", p.get("cid"));
            if (welfare != null) {
                list.add(welfare);
            }
            return ok(list);
        });
    }
}
