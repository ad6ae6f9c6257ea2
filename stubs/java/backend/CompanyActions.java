// Stand-in for the app's backend: the Company service (/Api/Company/Company.ashx).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class CompanyActions {
    static void install(BackendServer s) {
        // ---- read by the position screens (job-positions): the company profile and its welfare rows ----
        s.on("Company/getcompanys", p -> {
            JSONObject company = s.find("Company", "ID", p.get("cid"));
            if (company == null) {
                return fail("公司不存在");
            }
            JSONObject row = new JSONObject(true);
            row.putAll(company);
            JSONObject industry = s.find("Industry", "ID", company.get("C_Industry"));
            JSONObject sub = s.find("Industry", "ID", company.get("C_Industrys"));
            row.putIfAbsent("I_Name", industry == null ? "" : industry.getString("I_Name"));
            row.putIfAbsent("I_NameP", sub == null ? "" : sub.getString("I_Name"));
            JSONArray welfare = new JSONArray();
            for (Object o : s.table("ComWelfare")) {
                if (company.getIntValue("ID") == ((JSONObject) o).getIntValue("C_ID")) {
                    welfare.add(o);
                }
            }
            JSONObject o = ok();
            o.put("datas0", new JSONArray().fluentAdd(row));
            o.put("datas1", welfare);
            return o;
        });
        // ---- read by the orders job: the resume-view quota a company has bought ----
        s.on("Company/comseenum", p -> {
            JSONObject company = s.find("Company", "ID", p.get("cid"));
            if (company == null) {
                return fail("公司不存在");
            }
            JSONObject quota = new JSONObject(true);
            for (String f : new String[]{"C_SeeNumAll", "C_SeeNumUsed", "C_SeeNum"}) {
                quota.put(f, company.getIntValue(f));
            }
            JSONArray datas = new JSONArray();
            datas.add(quota);
            return ok(datas);
        });
    }
}
