// Stand-in for the app's backend: the Company service (/Api/Company/Company.ashx). Only what the orders job
// reads here (the company helper writes this service): the resume-view quota a company has bought.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class CompanyActions {
    static void install(BackendServer s) {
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
