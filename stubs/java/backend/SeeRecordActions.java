// Stand-in for the app's backend: the SeeRecord service (/Api/SeeRecord/SeeRecord.ashx): who viewed whom.
// Rows: U_ID (the seeker), R_ID (the seeker's resume), C_ID, P_ID, IsSee (0 until the other side reads
// the list), CreateDate; one row per viewer and position or resume, renewed on each view. A seeker
// viewing a company's position (seerecordc) has that position's P_ID; a
// company opening a resume (seerecordp) has P_ID 0 and uses up one of the company's resume views
// (C_SeeNum) the first time, unless the seeker applied to the company; a seeker who shields the company
// is not shown to it.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class SeeRecordActions {

    static void install(BackendServer s) {
        // ---- a seeker's view of a company's position (job-positions) ----
        s.on("SeeRecord/seerecordc", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            JSONObject viewer = s.find("User", "ID", p.get("uid"));
            viewer = viewer == null ? user : viewer;
            int pid = PositionActions.num(p.get("pid"));
            JSONObject row = null;
            for (Object o : s.table("SeeRecord")) {
                JSONObject r = (JSONObject) o;
                row = r.getIntValue("P_ID") == pid && r.getIntValue("U_ID") == viewer.getIntValue("ID") ? r : row;
            }
            if (row == null) {
                row = s.insert("SeeRecord", new JSONObject(true));
            }
            row.put("U_ID", viewer.getIntValue("ID"));
            row.put("R_ID", viewer.getIntValue("U_ResID"));
            row.put("C_ID", PositionActions.num(p.get("cid")));
            row.put("P_ID", pid);
            row.put("IsSee", 0);
            row.put("CreateDate", now());
            return ok();
        });

        // ---- the company's views of resumes, and both sides' lists and unread counts (job-messages) ----
        s.on("SeeRecord/seerecordp", p -> {
            JSONObject company = PositionActions.company(s, p);
            String refused = company == null ? "请先完善公司信息" : view(s, company, s.find("Resume", "ID", p.get("rid")));
            return refused == null ? ok() : fail(refused);
        });
        s.on("SeeRecord/getseerecordlistp", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            JSONArray page = new JSONArray();
            for (JSONObject r : page(s, p.get("srid"), p.get("top"), r -> r.getIntValue("P_ID") == 0
                    && r.getIntValue("U_ID") == user.getIntValue("ID"))) {
                JSONObject company = s.find("Company", "ID", r.get("C_ID")), row = new JSONObject(true);
                row.put("ID", r.getIntValue("ID"));
                row.put("C_ID", r.getIntValue("C_ID"));
                row.put("C_Name", company == null ? "" : company.getString("C_Name"));
                row.put("C_Logo", company == null ? "" : company.getString("C_Logo"));
                row.put("C_AduitStatus", company == null ? 0 : company.getIntValue("C_AduitStatus"));
                row.put("CreateDate", r.getString("CreateDate"));
                page.add(row);
            }
            return ok(page);
        });
        // Seekers who viewed the company's positions, each with the resume they would send.
        s.on("SeeRecord/getseerecordlistc", p -> {
            JSONObject company = PositionActions.company(s, p);
            if (company == null) {
                return fail("请先完善公司信息");
            }
            JSONArray page = new JSONArray();
            for (JSONObject r : page(s, p.get("srid"), p.get("top"), viewedBy(s, company))) {
                JSONObject row = ResumeActions.talent(s, s.find("Resume", "ID", r.get("R_ID")));
                row.put("ID", r.getIntValue("ID"));
                row.put("CreateDate", r.getString("CreateDate"));
                page.add(row);
            }
            return ok(page);
        });
        s.on("SeeRecord/getseerecordcountp", p -> {
            JSONObject user = s.me(p);
            return user == null ? fail(EXPIRED) : ok(unreadViews(s, user));
        });
        s.on("SeeRecord/getseerecordcountc", p -> {
            JSONObject company = PositionActions.company(s, p);
            return company == null ? fail("请先完善公司信息") : ok(unreadViewers(s, company));
        });
        s.on("SeeRecord/updrecordseep", p -> {
            JSONObject user = s.me(p);
            return user == null ? fail(EXPIRED) : read(unread(s, seen(user)));
        });
        s.on("SeeRecord/updrecordseec", p -> {
            JSONObject company = PositionActions.company(s, p);
            return company == null ? fail("请先完善公司信息") : read(unread(s, viewedBy(s, company)));
        });
    }

    /**
     * The company opens this resume: the seeker's "who viewed me" gets (or renews) the company's row.
     * The first view uses up one of the company's resume views, unless the seeker applied to the company.
     * Answers null, or why the company may not see the resume.
     */
    static String view(BackendServer s, JSONObject company, JSONObject resume) {
        if (resume == null) {
            return "简历不存在";
        }
        if (ShiledCompanyActions.shields(s, resume.get("U_ID"), company.get("ID"))) {
            return "该求职者暂不对贵公司公开简历";
        }
        JSONObject row = record(s, company.get("ID"), resume);
        if (row == null) {
            if (!applied(s, company.get("ID"), resume)) {
                if (company.getIntValue("C_SeeNum") <= 0) {
                    return "您的简历查看次数已用完，请购买服务";
                }
                company.put("C_SeeNum", company.getIntValue("C_SeeNum") - 1);
                company.put("C_SeeNumUsed", company.getIntValue("C_SeeNumUsed") + 1);
            }
            row = s.insert("SeeRecord", new JSONObject(true));
            row.put("U_ID", resume.getIntValue("U_ID"));
            row.put("R_ID", resume.getIntValue("ID"));
            row.put("C_ID", company.getIntValue("ID"));
            row.put("P_ID", 0);
        }
        row.put("IsSee", 0);
        row.put("CreateDate", now());
        Push.notice(s.find("User", "ID", resume.get("U_ID")), 3, company.getString("C_Name") + "查看了你的简历");
        return null;
    }

    /** Whether this company may see the resume's contacts: it has viewed it, or the seeker applied to it. */
    static boolean open(BackendServer s, Object companyId, JSONObject resume) {
        return !ShiledCompanyActions.shields(s, resume.get("U_ID"), companyId)
                && (record(s, companyId, resume) != null || applied(s, companyId, resume));
    }

    private static JSONObject record(BackendServer s, Object companyId, JSONObject resume) {
        for (Object o : s.table("SeeRecord")) {
            JSONObject r = (JSONObject) o;
            if (r.getIntValue("P_ID") == 0 && r.getString("C_ID").equals(String.valueOf(companyId))
                    && r.getIntValue("R_ID") == resume.getIntValue("ID")) {
                return r;
            }
        }
        return null;
    }

    private static boolean applied(BackendServer s, Object companyId, JSONObject resume) {
        for (Object o : s.table("ApplyRecord")) {
            JSONObject a = (JSONObject) o;
            if (String.valueOf(companyId).equals(a.getString("C_ID")) && a.getIntValue("U_ID") == resume.getIntValue("U_ID")) {
                return true;
            }
        }
        return false;
    }

    /** Companies' views of this seeker's resumes. */
    private static Predicate<JSONObject> seen(JSONObject user) {
        return r -> r.getIntValue("P_ID") == 0 && r.getIntValue("U_ID") == user.getIntValue("ID");
    }

    /** Views of this company's positions by seekers with a resume who do not shield the company. */
    private static Predicate<JSONObject> viewedBy(BackendServer s, JSONObject company) {
        return r -> r.getIntValue("P_ID") != 0 && r.getIntValue("C_ID") == company.getIntValue("ID")
                && ResumeActions.talent(s, s.find("Resume", "ID", r.get("R_ID"))) != null
                && !ShiledCompanyActions.shields(s, r.get("U_ID"), company.get("ID"));
    }

    static int unreadViews(BackendServer s, JSONObject user) {
        return unread(s, seen(user)).size();
    }

    static int unreadViewers(BackendServer s, JSONObject company) {
        return unread(s, viewedBy(s, company)).size();
    }

    private static List<JSONObject> unread(BackendServer s, Predicate<JSONObject> match) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("SeeRecord")) {
            if (match.test((JSONObject) o) && ((JSONObject) o).getIntValue("IsSee") == 0) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    private static JSONObject read(List<JSONObject> rows) {
        for (JSONObject r : rows) {
            r.put("IsSee", 1);
        }
        return ok();
    }

    /** Newest first, the rows that match with an ID below the cursor (0 = from the newest), at most top (0 = all). */
    static List<JSONObject> page(BackendServer s, String cursor, String top, Predicate<JSONObject> match) {
        return page(s.table("SeeRecord"), cursor, top, match);
    }

    static List<JSONObject> page(JSONArray table, String cursor, String top, Predicate<JSONObject> match) {
        int before = PositionActions.num(cursor), max = PositionActions.num(top);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = table.size() - 1; i >= 0 && (max <= 0 || rows.size() < max); i--) {
            JSONObject r = table.getJSONObject(i);
            if ((before <= 0 || r.getIntValue("ID") < before) && match.test(r)) {
                rows.add(r);
            }
        }
        return rows;
    }
}
