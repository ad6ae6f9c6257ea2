// Stand-in for the app's backend: the Position service (/Api/Position/Position.ashx and its /v1 copy):
// a company's HR posts positions (one per chosen city) within the company's posting quota, edits
// them, takes them offline or online and deletes them; the company's management list and quota;
// seekers search the online positions, open one with its company and HR contact, and a company's
// page lists its positions.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class PositionActions {
    /** Positions any company may have online, besides those its paid orders added ("CyNum"). */
    static final int FREE_QUOTA = 3;

    static void install(BackendServer s) {
        installSeekerSide(s);
        // A user without a company has no quota and nothing posted.
        s.on("Position/getpnum", p -> {
            JSONObject company = company(s, p);
            JSONObject datas = new JSONObject(true);
            datas.put("CyNum", company == null ? 0 : quota(company));
            datas.put("Pnum", company == null ? 0 : online(s, company.getIntValue("ID")));
            JSONObject o = s.me(p) == null ? fail(EXPIRED) : ok(datas);
            o.put("messge", "0");
            o.put("datas", datas);
            return o;
        });
        s.on("Position/editps", p -> {
            JSONObject user = s.me(p);
            JSONObject company = company(s, p);
            if (user == null || company == null || company.getIntValue("ID") != num(p.get("cid"))) {
                return fail(user == null ? EXPIRED : "请先完善公司信息");
            }
            JSONArray citys = text(p.get("citys")).isEmpty() ? new JSONArray() : JSON.parseArray(p.get("citys"));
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
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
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

    static void installSeekerSide(BackendServer s) {
        // The home feed and the search: online positions, filtered by area, city, keyword,
        // industry (the company's) and job category.
        s.on("Position/getposition", p -> {
            String province = any(p.get("province")), city = any(p.get("city")), title = text(p.get("searchtitle"));
            int idy = num(p.get("idy")), ptype = num(p.get("ptype"));
            return ok(page(s, o -> {
                JSONObject company = s.find("Company", "ID", o.get("C_ID"));
                return o.getIntValue("P_Status") == 0
                        && (province.isEmpty() || text(o.getString("P_Provice")).startsWith(province) || text(o.getString("P_City")).startsWith(province))
                        && (city.isEmpty() || text(o.getString("P_City")).startsWith(city))
                        && (title.isEmpty() || text(o.getString("P_Name")).contains(title)
                            || company != null && text(company.getString("C_Name")).contains(title))
                        && (idy == 0 || company != null && (company.getIntValue("C_Industry") == idy || company.getIntValue("C_Industrys") == idy))
                        && (ptype == 0 || o.getIntValue("P_Type") == ptype || o.getIntValue("P_Types") == ptype);
            }, p));
        });
        // A company's page: its online positions, optionally of one category.
        s.on("Position/getpositionc", p -> {
            int cid = num(p.get("cid"));
            String type = text(p.get("positiontype"));
            JSONArray rows = page(s, o -> o.getIntValue("C_ID") == cid && o.getIntValue("P_Status") == 0, p);
            rows.removeIf(o -> !type.isEmpty() && !type.equals(((JSONObject) o).getString("Pt_Name"))
                    && !type.equals(((JSONObject) o).getString("Pt_Namep")));
            return ok(rows);
        });
        // One position with its company and its HR; EID is the caller's favourite of it, and the
        // HR's name shows once the caller has applied to it.
        s.on("Position/getpositioninfo", p -> {
            JSONObject position = s.find("Position", "ID", p.get("pid"));
            JSONArray datas = new JSONArray();
            if (position != null) {
                JSONObject row = joined(s, position), user = s.me(p);
                JSONObject company = s.find("Company", "ID", position.get("C_ID"));
                JSONObject hr = s.find("User", "ID", position.get("U_ID"));
                int uid = user == null ? -1 : user.getIntValue("ID");
                row.put("CID", position.getIntValue("C_ID"));
                row.put("UID", position.getIntValue("U_ID"));
                row.put("W_Name", company == null ? "" : text(company.getString("W_Name")));
                row.put("U_Name", applied(s, uid, position.getIntValue("ID")) != null ? text(hr.getString("U_Name")) : "");
                row.put("U_Head", hr == null ? "" : text(hr.getString("U_Head")));
                row.put("U_Position", hr == null ? "" : text(hr.getString("U_Position")));
                JSONObject favourite = null;
                for (Object o : s.table("Collection")) {
                    JSONObject f = (JSONObject) o;
                    favourite = f.getIntValue("U_ID") == uid && f.getIntValue("P_ID") == position.getIntValue("ID") ? f : favourite;
                }
                row.put("EID", favourite == null ? 0 : favourite.getIntValue("ID"));
                int all = 0, handled = 0;
                String reply = null;
                for (Object o : s.table("ApplyRecord")) {
                    JSONObject a = (JSONObject) o;
                    if (a.getIntValue("C_ID") == position.getIntValue("C_ID")) {
                        all++;
                        handled += a.getIntValue("A_Back") != 0 ? 1 : 0;
                        reply = a.getIntValue("A_Back") != 0 ? a.getString("UpdateDate").substring(0, 10) : reply;
                    }
                }
                row.put("C_ProcessRate", (all == 0 ? 0 : handled * 100 / all) + "%");
                row.put("C_ProcessT", "");
                row.put("C_ReplyD", reply);
                datas.add(row);
            }
            return ok(datas);
        });
        s.on("Position/getpositioninfos", p -> {
            JSONObject position = s.find("Position", "ID", p.get("pid"));
            JSONArray datas = new JSONArray();
            if (position != null) {
                JSONObject company = s.find("Company", "ID", position.get("C_ID")), hr = s.find("User", "ID", position.get("U_ID"));
                JSONObject row = new JSONObject(true);
                row.put("U_Name", hr == null ? "" : text(hr.getString("U_Name")));
                row.put("C_Mails", company == null ? "" : text(company.getString("C_Mails")));
                row.put("C_Phone", company == null ? "" : text(company.getString("C_Phone")));
                datas.add(row);
            }
            return ok(datas);
        });
        // The HR's contact is shown to a seeker who has a resume; otherwise a tip (code -2) whose
        // linked words lead to the resume editor (datas 1).
        s.on("Position/getccinfo", p -> {
            JSONObject position = s.find("Position", "ID", p.get("pid")), user = s.me(p);
            if (position == null || user == null) {
                return fail(position == null ? "职位已不存在" : EXPIRED);
            }
            if (user.getIntValue("U_ResID") == 0) {
                JSONObject o = new JSONObject(true);
                o.put("code", -2);
                o.put("datas", 1);
                o.put("message", "完善简历后可查看HR联系方式，去完善简历");
                o.put("messages", "去完善简历");
                return o;
            }
            JSONObject hr = s.find("User", "ID", position.get("U_ID"));
            JSONObject row = new JSONObject(true);
            for (String f : new String[]{"U_Name", "U_Email", "U_Lphone"}) {
                row.put(f, hr == null ? "" : text(hr.getString(f)));
            }
            return ok(new JSONArray().fluentAdd(row));
        });
    }

    /** The user's application to the position, or null. */
    static JSONObject applied(BackendServer s, int uid, int pid) {
        for (Object o : s.table("ApplyRecord")) {
            if (((JSONObject) o).getIntValue("U_ID") == uid && ((JSONObject) o).getIntValue("P_ID") == pid) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A filter value, "" for any ("全国", "不限", none). */
    static String any(String v) {
        v = text(v).trim();
        return "全国".equals(v) || "不限".equals(v) ? "" : v;
    }

    /** The caller's company (User U_ComID), or null. */
    static JSONObject company(BackendServer s, Map<String, String> p) {
        JSONObject user = s.me(p);
        return user == null ? null : s.find("Company", "ID", user.getIntValue("U_ComID"));
    }

    static int quota(JSONObject company) {
        return FREE_QUOTA + company.getIntValue("CyNum");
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

}
