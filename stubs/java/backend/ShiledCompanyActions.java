// Stand-in for the app's backend: the ShiledCompany service (/Api/ShiledCompany/ShiledCompany.ashx):
// a job seeker's list of companies that may not see them (rows U_ID, C_ID, Cname), and the company
// search (findclist) over the Company table.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ShiledCompanyActions {
    static void install(BackendServer s) {
        s.on("ShiledCompany/sclist", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            JSONArray mine = new JSONArray();
            for (Object o : s.table("ShiledCompany")) {
                if (user.getIntValue("ID") == ((JSONObject) o).getIntValue("U_ID")) {
                    mine.add(o);
                }
            }
            return ok(mine);
        });
        s.on("ShiledCompany/editsc", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            if (shields(s, user.get("ID"), p.get("cid"))) {
                return fail("该企业已在屏蔽列表中");
            }
            JSONObject row = new JSONObject(true);
            row.put("U_ID", user.getIntValue("ID"));
            row.put("C_ID", Integer.parseInt(p.get("cid")));
            row.put("Cname", p.get("cname"));
            JSONObject o = ok();
            o.put("SCID", s.insert("ShiledCompany", row).getIntValue("ID"));
            return o;
        });
        s.on("ShiledCompany/delsc", p -> {
            JSONObject user = s.me(p), row = s.find("ShiledCompany", "ID", p.get("id"));
            if (user == null) {
                return fail(EXPIRED);
            }
            if (row == null || row.getIntValue("U_ID") != user.getIntValue("ID")) {
                return fail("该企业不在屏蔽列表中");
            }
            s.table("ShiledCompany").remove(row);
            return ok();
        });
        s.on("ShiledCompany/findclist", p -> {
            if (s.me(p) == null) {
                return fail(EXPIRED);
            }
            String name = p.getOrDefault("cname", "");
            int top = Integer.parseInt(p.getOrDefault("top", "20"));
            JSONArray found = new JSONArray();
            for (Object o : s.table("Company")) {
                JSONObject company = (JSONObject) o;
                if (found.size() < top && company.getString("C_Name") != null && company.getString("C_Name").contains(name)) {
                    JSONObject brief = new JSONObject(true);
                    brief.put("ID", company.getIntValue("ID"));
                    brief.put("C_Name", company.getString("C_Name"));
                    found.add(brief);
                }
            }
            return ok(found);
        });
    }

    /** Whether this user has put this company on the shield list (for the services that show a user to companies). */
    static boolean shields(BackendServer s, Object userId, Object companyId) {
        for (Object o : s.table("ShiledCompany")) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(userId).equals(row.getString("U_ID")) && String.valueOf(companyId).equals(row.getString("C_ID"))) {
                return true;
            }
        }
        return false;
    }
}
