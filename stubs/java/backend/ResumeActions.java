// Stand-in for the app's backend: the Resume service (/Api/Resume/Resume.ashx and its /v1 copy).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ResumeActions {
    static void install(BackendServer s) {
        // ---- resumes as a company reads them (job-messages): the talent list, one resume, its contacts ----
        // The talent list is open to every signed-in user (the home tab shows it to a recruiter when 1).
        s.on("Resume/getmeetc", p -> s.find("User", "_key", p.get("key")) == null ? fail("登录已失效，请重新登录") : ok(1));
        // Listed resumes (R_NowState 2) newest first, without those of seekers who shield the company;
        // filters: keyword (desired job, major), desired province and city ("全国" = any), education
        // and experience indexes of the home tab's menus (-1 = any); paged by "row" like the positions.
        s.on("Resume/getresumelist", p -> {
            String keyword = PositionActions.text(p.get("position")), province = PositionActions.text(p.get("province"));
            String city = PositionActions.text(p.get("city"));
            int edid = num(p.get("edid"), -1), exid = num(p.get("exid"), -1);
            List<JSONObject> found = new ArrayList<>();
            for (Object o : s.table("Resume")) {
                JSONObject r = (JSONObject) o, row = talent(s, r);
                if (r.getIntValue("R_NowState") == 2 && row != null && !ShiledCompanyActions.shields(s, r.get("U_ID"), p.get("cid"))
                        && (keyword.isEmpty() || (row.getString("P_Name") + "," + str(r, "P_Namep") + "," + row.getString("R_Majorse")).contains(keyword))
                        && wants(str(r, "R_Province"), province) && wants(row.getString("R_City"), city)
                        && (edid < 0 || education(row.getString("R_Education")) == edid)
                        && experienced(row.getIntValue("R_WorkTime"), exid)) {
                    found.add(0, row);
                }
            }
            JSONArray page = new JSONArray();
            int after = num(p.get("rid"), 0), top = num(p.get("top"), 0);
            for (int i = after; i < found.size() && (top <= 0 || page.size() < top); i++) {
                found.get(i).put("row", i + 1);
                page.add(found.get(i));
            }
            return ok(page);
        });
        // datas: the company's saved-resume record of this resume (CollectionR ID), 0 when not saved.
        s.on("Resume/getresumem", p -> {
            JSONObject company = PositionActions.company(s, p);
            if (company == null) {
                return fail("请先完善公司信息");
            }
            JSONObject saved = CollectionRActions.saved(s, company.get("ID"), p.get("rid"));
            return ok(saved == null ? 0 : saved.getIntValue("ID"));
        });
        // One whole resume (datas0 its row with its user's columns, datas1..4 its user's work, education,
        // projects, certificates); another user's phone and mail only once the company may see them.
        s.on("Resume/getresumess", p -> {
            JSONObject r = s.find("Resume", "ID", p.get("resid")), me = s.find("User", "_key", p.get("key"));
            JSONObject user = r == null ? null : s.find("User", "ID", r.get("U_ID"));
            JSONObject o = ok();
            JSONArray datas0 = new JSONArray();
            if (user != null) {
                JSONObject row = new JSONObject(true);
                row.put("RID", r.getIntValue("ID"));
                for (String f : new String[]{"U_Name", "U_Sex", "U_Birthday", "U_Lphone", "U_Email", "U_QQ", "U_Head", "U_Province", "U_City", "U_Area"}) {
                    row.put(f, str(user, f));
                }
                row.put("U_Age", user.getIntValue("U_Age"));
                row.put("U_CadStatus", user.getIntValue("U_CadStatus"));
                for (String f : new String[]{"R_Phone", "R_Email", "R_Education", "R_Majorse", "R_WorkDate", "R_Nature", "R_Pay",
                        "R_Province", "R_City", "R_Explain", "P_Name", "R_SelfEvaluation", "R_SelfEimg", "R_Lifeimg", "R_Description"}) {
                    row.put(f, "");
                }
                row.putAll(r);
                row.put("U_ID", user.getIntValue("ID"));
                if (me == null || me.getIntValue("ID") != user.getIntValue("ID") && !SeeRecordActions.open(s, me.get("U_ComID"), r)) {
                    for (String f : new String[]{"U_Lphone", "U_Email", "R_Phone", "R_Email"}) {
                        row.put(f, "");
                    }
                }
                datas0.add(row);
            }
            o.put("datas0", datas0);
            String[] parts = {"WorkExp", "EducationExp", "ProjectExp", "SkillCert"};
            for (int i = 0; i < parts.length; i++) {
                JSONArray rows = new JSONArray();
                for (Object part : s.table(parts[i])) {
                    if (user != null && user.getString("ID").equals(((JSONObject) part).getString("U_ID"))) {
                        rows.add(part);
                    }
                }
                o.put("datas" + (i + 1), rows);
            }
            return o;
        });
    }

    /** A resume as the company's lists show it (resume and user columns), or null when it or its user is gone. */
    static JSONObject talent(BackendServer s, JSONObject resume) {
        JSONObject user = resume == null ? null : s.find("User", "ID", resume.get("U_ID"));
        if (user == null) {
            return null;
        }
        JSONObject row = new JSONObject(true);
        row.put("RID", resume.getIntValue("ID"));
        row.put("U_ID", user.getIntValue("ID"));
        for (String f : new String[]{"U_Name", "U_Sex", "U_Head"}) {
            row.put(f, str(user, f));
        }
        row.put("U_Birthday", str(user, "U_Birthday").isEmpty() ? null : user.getString("U_Birthday"));
        row.put("U_Age", user.getIntValue("U_Age"));
        row.put("U_CadStatus", user.getIntValue("U_CadStatus"));
        for (String f : new String[]{"R_Education", "R_Majorse", "R_Nature", "R_Pay", "R_City", "R_WorkDate", "E_School", "P_Name", "UpdateDate"}) {
            row.put(f, str(resume, f));
        }
        String work = str(resume, "R_WorkDate");
        row.put("R_WorkTime", resume.containsKey("R_WorkTime") ? resume.getIntValue("R_WorkTime")
                : work.length() < 4 ? 0 : Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(work.substring(0, 4)));
        return row;
    }

    /** The contacts of a resume: its own phone and mail, else its user's. */
    static JSONObject contacts(BackendServer s, JSONObject resume) {
        JSONObject user = s.find("User", "ID", resume.get("U_ID")), o = new JSONObject(true);
        o.put("R_Phone", str(resume, "R_Phone").isEmpty() ? str(user, "U_Lphone") : str(resume, "R_Phone"));
        o.put("R_Email", str(resume, "R_Email").isEmpty() ? str(user, "U_Email") : str(resume, "R_Email"));
        return o;
    }

    private static boolean wants(String wanted, String filter) {
        if (filter.isEmpty() || filter.equals("全国")) {
            return true;
        }
        for (String w : wanted.split(",")) {
            if (!w.trim().isEmpty() && (w.trim().startsWith(filter) || filter.startsWith(w.trim()))) {
                return true;
            }
        }
        return false;
    }

    /** Index in the home tab's education menu: 专科 0, 本科 1, 硕士 2, 博士 3, anything else 4 (其它). */
    private static int education(String degree) {
        int i = java.util.Arrays.asList("专科", "本科", "硕士", "博士").indexOf(degree);
        return i < 0 ? 4 : i;
    }

    /** The experience menu (-1 不限): 应届毕业生 0, 3年以下 1, 3年及以上 2, 7年及以上 3. */
    private static boolean experienced(int years, int exid) {
        return exid < 0 || exid == 0 && years <= 0 || exid == 1 && years > 0 && years < 3
                || exid == 2 && years >= 3 || exid == 3 && years >= 7;
    }

    private static int num(String v, int otherwise) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String str(JSONObject row, String field) {
        String v = row == null ? null : row.getString(field);
        return v == null ? "" : v;
    }
}
