// Stand-in for the app's backend: the Position service (/Api/Position/Position.ashx and its /v1 copy):
// a company's HR posts positions (one per chosen city) within the company's posting quota, edits
// them, takes them offline or online and deletes them; the company's management list and quota.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class PositionActions {
    /** Positions a company may have online when its row holds no bought quota ("CyNum"). */
    static final int FREE_QUOTA = 3;

    static void install(BackendServer s) {
        // A user without a company has no quota and nothing posted.
        s.on("Position/getpnum", p -> {
            JSONObject company = company(s, p);
            JSONObject datas = new JSONObject(true);
            datas.put("CyNum", company == null ? 0 : quota(company));
            datas.put("Pnum", company == null ? 0 : online(s, company.getIntValue("ID")));
            JSONObject o = s.find("User", "_key", p.get("key")) == null ? fail("登录已失效，请重新登录") : ok(datas);
            o.put("messge", "0");
            o.put("datas", datas);
            return o;
        });
        s.on("Position/editps", p -> {
            JSONObject user = s.find("User", "_key", p.get("key"));
            JSONObject company = company(s, p);
            if (user == null || company == null || company.getIntValue("ID") != num(p.get("cid"))) {
                return fail(user == null ? "登录已失效，请重新登录" : "请先完善公司信息");
            }
            JSONArray citys = p.get("citys") == null || p.get("citys").isEmpty() ? new JSONArray()
                    : JSON.parseArray(p.get("citys"));
            if (text(p.get("name")).isEmpty() || citys.isEmpty()) {
                return fail(citys.isEmpty() ? "请选择工作城市" : "请填写职位名称");
            }
            int pid = num(p.get("pid"));
            JSONObject old = pid == 0 ? null : s.find("Position", "ID", pid);
            if (pid != 0 && (old == null || old.getIntValue("C_ID") != company.getIntValue("ID"))) {
                return fail("职位不存在");
            }
            int cid = company.getIntValue("ID");
            if (pid == 0 && online(s, cid) + citys.size() > quota(company)) {
                return fail("您的职位发布数量已达上限");
            }
            for (int i = 0; i < (pid == 0 ? citys.size() : 1); i++) {
                JSONObject row = old != null ? old : new JSONObject(true);
                JSONObject city = citys.getJSONObject(i);
                row.put("C_ID", cid);
                row.put("U_ID", user.getIntValue("ID"));
                row.put("P_Name", p.get("name"));
                row.put("P_Nature", text(p.get("nature")));
                row.put("P_Provice", text(city.getString("provice")));
                row.put("P_City", text(city.getString("city")));
                row.put("P_Area", text(company.getString("C_Area")));
                row.put("P_Address", text(company.getString("C_Address")));
                row.put("P_Education", text(p.get("education")));
                row.put("P_EducationID", num(p.get("educationid")));
                row.put("P_PayS", text(p.get("pays")));
                row.put("P_PayE", text(p.get("paye")));
                row.put("P_Pay", text(p.get("pays")) + "K-" + text(p.get("paye")) + "K");
                row.put("P_PayID", 0);
                row.put("P_Exp", text(p.get("exp")));
                row.put("P_ExpID", num(p.get("expid")));
                row.put("P_Type", num(p.get("type")));
                row.put("P_Types", num(p.get("types")));
                row.put("P_People", text(p.get("people")));
                row.put("P_Temptation", text(p.get("temptation")));
                row.put("P_Description", text(p.get("description")));
                row.put("P_EndD", "");
                row.put("UpdateDate", now());
                if (old == null) {
                    row.put("P_Status", 0);
                    row.put("CreateDate", now());
                    s.insert("Position", row);
                }
            }
            return ok();
        });
        s.on("Position/updpstatus", p -> {
            JSONObject company = company(s, p);
            JSONObject row = s.find("Position", "ID", p.get("pid"));
            if (company == null || row == null || row.getIntValue("C_ID") != company.getIntValue("ID")) {
                return fail("职位不存在");
            }
            int status = num(p.get("type"));
            if (status == 0 && row.getIntValue("P_Status") != 0 && online(s, row.getIntValue("C_ID")) >= quota(company)) {
                return fail("您的职位发布数量已达上限");
            }
            row.put("P_Status", status);
            row.put("UpdateDate", now());
            return ok();
        });
        // The company deletes its own positions; for a seeker the ids are those of positions it
        // applied to, and its applications to them are removed.
        s.on("Position/delposition", p -> {
            JSONObject user = s.find("User", "_key", p.get("key"));
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            int cid = user.getIntValue("U_ComID");
            for (String id : text(p.get("pid")).split(",")) {
                JSONObject row = s.find("Position", "ID", id.trim());
                if (row != null && cid != 0 && row.getIntValue("C_ID") == cid) {
                    s.table("Position").remove(row);
                } else {
                    s.table("ApplyRecord").removeIf(o -> ((JSONObject) o).getIntValue("U_ID") == user.getIntValue("ID")
                            && id.trim().equals(((JSONObject) o).getString("P_ID")));
                }
            }
            return ok();
        });
        s.on("Position/getpositionl", p -> {
            int cid = num(p.get("cid")), status = num(p.get("status"));
            return ok(page(s, o -> o.getIntValue("C_ID") == cid && o.getIntValue("P_Status") == status, p));
        });
    }

    /** The caller's company (User U_ComID), or null. */
    static JSONObject company(BackendServer s, Map<String, String> p) {
        JSONObject user = s.find("User", "_key", p.get("key"));
        return user == null ? null : s.find("Company", "ID", user.getIntValue("U_ComID"));
    }

    static int quota(JSONObject company) {
        return company.containsKey("CyNum") ? company.getIntValue("CyNum") : FREE_QUOTA;
    }

    static int online(BackendServer s, int cid) {
        int n = 0;
        for (Object o : s.table("Position")) {
            n += ((JSONObject) o).getIntValue("C_ID") == cid && ((JSONObject) o).getIntValue("P_Status") == 0 ? 1 : 0;
        }
        return n;
    }

    /**
     * Newest first, the positions that match, each joined with its company and type names and
     * numbered by "row"; the page holds the "top" rows after the cursor row "pid".
     */
    static JSONArray page(BackendServer s, Predicate<JSONObject> match, Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("Position")) {
            if (match.test((JSONObject) o)) {
                rows.add(0, (JSONObject) o);
            }
        }
        JSONArray page = new JSONArray();
        int after = num(p.get("pid")), top = num(p.get("top"));
        for (int i = after; i < rows.size() && (top <= 0 || page.size() < top); i++) {
            JSONObject row = joined(s, rows.get(i));
            row.put("row", i + 1);
            page.add(row);
        }
        return page;
    }

    /** A copy of the position with the company's and the type catalogue's columns. */
    static JSONObject joined(BackendServer s, JSONObject position) {
        JSONObject row = new JSONObject(true);
        row.putAll(position);
        JSONObject company = s.find("Company", "ID", position.get("C_ID"));
        company = company == null ? new JSONObject() : company;
        for (String f : new String[]{"C_Name", "C_Logo", "C_Scale", "C_Video", "C_Vcover"}) {
            row.put(f, text(company.getString(f)));
        }
        row.put("C_AduitStatus", company.getIntValue("C_AduitStatus"));
        row.put("IsVideo", text(company.getString("C_Video")).isEmpty() ? "0" : "1");
        JSONObject industry = s.find("Industry", "ID", company.get("C_Industry"));
        row.put("I_Name", industry == null ? text(company.getString("I_Name")) : industry.getString("I_Name"));
        JSONObject type = s.find("PositionType", "ID", position.get("P_Type"));
        JSONObject sub = s.find("PositionType", "ID", position.get("P_Types"));
        row.put("Pt_Name", type == null ? "" : type.getString("P_Name"));
        row.put("Pt_Namep", sub == null ? "" : sub.getString("P_Name"));
        return row;
    }

    static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String text(String v) {
        return v == null || "null".equals(v) ? "" : v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
