// Stand-in for the app's backend: the Resume service (/Api/Resume/Resume.ashx): a job seeker's resumes
// (one per desired job type; the first is made by the base-info form and becomes the user's U_ResID),
// their expectations, listing state and completeness, and the whole resume as the screens read it back.
// The sections (WorkExp, EducationExp, SkillCert rows) belong to the user; every resume of the user shows them.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ResumeActions {
    private static final String[] USER_FIELDS = {"U_Name", "U_Sex", "U_Birthday", "U_Lphone", "U_Email", "U_QQ",
            "U_Head", "U_Province", "U_City", "U_Area"};

    static void install(BackendServer s) {
        s.on("Resume/updrmessage", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            String birthday = text(p, "birthday");
            user.put("U_Name", text(p, "name"));
            user.put("U_Sex", text(p, "sex"));
            user.put("U_Birthday", date(birthday));
            user.put("U_Age", birthday.length() < 4 ? 0
                    : Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
            user.put("U_Email", text(p, "mail"));
            user.put("U_QQ", text(p, "qq"));
            user.put("U_Head", text(p, "uhead"));
            user.put("U_Province", text(p, "province"));
            user.put("U_City", text(p, "city"));
            if (resumes(s, user).isEmpty()) {
                JSONObject resume = new JSONObject(true);
                resume.put("U_ID", user.getIntValue("ID"));
                for (String f : new String[]{"R_Province", "R_City", "R_Explain", "R_SelfEvaluation", "R_SelfEimg",
                        "R_Lifeimg", "R_Description"}) {
                    resume.put(f, "");
                }
                resume.put("R_Type", 0);
                resume.put("R_Types", 0);
                resume.put("R_NowState", 0);
                resume.put("CreateDate", now());
                user.put("U_ResID", s.insert("Resume", resume).getIntValue("ID"));
            }
            for (JSONObject r : resumes(s, user)) {
                r.put("R_Phone", text(p, "phone"));
                r.put("R_Email", text(p, "mail"));
                r.put("R_Headp", text(p, "uhead"));
                r.put("R_Nature", text(p, "nature"));
                r.put("R_Pay", text(p, "pay"));
                r.put("payid", text(p, "payid"));
            }
            refresh(s, user);
            return withId("RID", user.getIntValue("U_ResID"));
        });
        // Desired job types: [{"rtype":parent id,"rtypes":sub-type id}, ...], one resume each. A resume
        // keeps its type when still wanted; the others take the remaining types, copies of the default
        // resume are made for the rest and resumes left over are removed.
        s.on("Resume/updrexp", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            List<JSONObject> free = resumes(s, user);
            JSONArray wanted = JSON.parseArray(text(p, "rtypes"));
            if (free.isEmpty() || wanted == null || wanted.isEmpty()) {
                return fail(free.isEmpty() ? "请先完善基本信息" : "请选择期望职位");
            }
            JSONObject first = free.get(0);
            List<JSONObject> pending = new ArrayList<>();
            for (Object o : wanted) {
                JSONObject want = (JSONObject) o;
                JSONObject same = null;
                for (JSONObject r : free) {
                    if (r.getIntValue("R_Types") == want.getIntValue("rtypes")) {
                        same = r;
                    }
                }
                if (same == null) {
                    pending.add(want);
                } else {
                    free.remove(same);
                }
            }
            for (JSONObject want : pending) {
                JSONObject r;
                if (free.isEmpty()) {
                    r = new JSONObject(true);
                    r.putAll(first);
                    r.remove("ID");
                    r.put("R_NowState", 0);
                    r.put("CreateDate", now());
                    s.insert("Resume", r);
                } else {
                    r = free.remove(0);
                }
                r.put("R_Type", want.getIntValue("rtype"));
                r.put("R_Types", want.getIntValue("rtypes"));
            }
            for (JSONObject r : free) {
                s.table("Resume").remove(r);
            }
            keepDefault(s, user);
            refresh(s, user);
            return withId("RID", user.getIntValue("U_ResID"));
        });
        s.on("Resume/updrcity", p -> forAll(s, p, "R_Province", text(p, "rprovince"), "R_City", text(p, "rcity")));
        s.on("Resume/updrlife", p -> forAll(s, p, "R_Lifeimg", text(p, "lifeimg")));
        s.on("Resume/uploadresumeself", p -> forAll(s, p, "R_SelfEvaluation", text(p, "selfevaluation")));
        // "发布简历" publishes every resume of the user (status 1); the stand-in's review passes at once.
        s.on("Resume/updrstas", p -> forAll(s, p, "R_NowState", "1".equals(p.get("status")) ? 2 : 0));
        // One resume on (1: listed, R_NowState 2) or off (0).
        s.on("Resume/updrstatus", p -> {
            JSONObject user = s.me(p);
            JSONObject r = user == null ? null : mine(s, user, p.get("rid"));
            if (r == null) {
                return fail(user == null ? EXPIRED : "简历不存在");
            }
            r.put("R_NowState", "1".equals(p.get("status")) ? 2 : 0);
            return ok();
        });
        s.on("Resume/delresume", p -> {
            JSONObject user = s.me(p);
            JSONObject r = user == null ? null : mine(s, user, p.get("resid"));
            if (r == null) {
                return fail(user == null ? EXPIRED : "简历不存在");
            }
            s.table("Resume").remove(r);
            keepDefault(s, user);
            if (user.getIntValue("U_ResID") == 0) {
                for (String part : new String[]{"WorkExp", "EducationExp", "ProjectExp", "SkillCert"}) {
                    s.table(part).removeAll(where(s, part, "U_ID", user.get("ID")));
                }
            }
            return ok();
        });
        s.on("Resume/getresumes", p -> {
            JSONObject user = s.find("User", "ID", p.get("uid"));
            return whole(s, user, user == null ? new ArrayList<>() : resumes(s, user));
        });
        s.on("Resume/getresumess", p -> {
            JSONObject r = s.find("Resume", "ID", p.get("resid"));
            JSONObject user = r == null ? null : s.find("User", "ID", r.get("U_ID"));
            List<JSONObject> one = new ArrayList<>();
            if (user != null) {
                one.add(r);
            }
            JSONObject o = whole(s, user, one), caller = s.me(p);
            // another user's phone and mail only for a company that may see them (job-messages)
            if (user != null && (caller == null || !caller.get("ID").equals(user.get("ID")) && !SeeRecordActions.open(s, caller.get("U_ComID"), r))) {
                for (String f : new String[]{"U_Lphone", "U_Email", "R_Phone", "R_Email"}) {
                    o.getJSONArray("datas0").getJSONObject(0).put(f, "");
                }
            }
            return o;
        });
        s.on("Resume/getrplist", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            JSONArray list = new JSONArray();
            for (JSONObject r : resumes(s, user)) {
                JSONObject row = new JSONObject(true);
                row.put("ID", r.get("ID"));
                row.put("U_ResID", user.get("U_ResID"));
                for (String f : new String[]{"R_Type", "R_Types", "R_Province", "R_City", "P_Namep", "P_Name"}) {
                    row.put(f, r.get(f));
                }
                list.add(row);
            }
            return ok(list);
        });
        s.on("Resume/getrfull", p -> {
            JSONObject user = s.me(p);
            JSONObject r = user == null ? null : s.find("Resume", "ID", user.get("U_ResID"));
            return user == null ? fail(EXPIRED) : ok(r == null ? 0 : r.getIntValue("R_Full"));
        });
        s.on("Resume/getresumefull", p -> {
            JSONObject user = s.me(p);
            JSONObject r = user == null ? null : mine(s, user, p.get("resid"));
            return user == null ? fail(EXPIRED) : ok(r == null ? 0 : r.getIntValue("R_Full"));
        });
        // datas 1 (with the text in messge) while the default resume is missing or under 80% complete.
        s.on("Resume/getrpromt", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            JSONObject r = s.find("Resume", "ID", user.get("U_ResID"));
            int full = r == null ? 0 : r.getIntValue("R_Full");
            JSONObject o = ok(full < 80 ? 1 : 0);
            o.put("messge", r == null ? "您还没有简历，完善简历才能投递职位"
                    : full < 80 ? "简历完整度" + full + "%，完善简历更容易获得面试机会" : "");
            return o;
        });

        // ---- resumes as a company reads them (job-messages): the talent list, one resume, its contacts ----
        // The talent list is open to every signed-in user (the home tab shows it to a recruiter when 1).
        s.on("Resume/getmeetc", p -> s.me(p) == null ? fail(EXPIRED) : ok(1));
        // Listed resumes (R_NowState 2) newest first, without those of seekers who shield the company;
        // filters: keyword (desired job, major), desired province and city ("全国" = any), education
        // and experience indexes of the home tab's menus (-1 = any); paged by "row" like the positions.
        s.on("Resume/getresumelist", p -> {
            String keyword = text(p, "position"), province = text(p, "province"), city = text(p, "city");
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
        // ---- applying to a position (job-positions) ----
        // An application (A_Back 0, unread by the company) of one of the user's resumes to an
        // online position; answers with similar online positions the user has not applied to.
        s.on("Resume/sendresume", p -> {
            JSONObject user = s.me(p);
            JSONObject resume = s.find("Resume", "ID", p.get("rid"));
            JSONObject position = s.find("Position", "ID", p.get("pid"));
            if (user == null) {
                return fail(EXPIRED);
            }
            if (resume == null || resume.getIntValue("U_ID") != user.getIntValue("ID")) {
                return fail("请先选择您的简历");
            }
            if (position == null || position.getIntValue("P_Status") != 0) {
                return fail("该职位已下线");
            }
            int uid = user.getIntValue("ID");
            if (PositionActions.applied(s, uid, position.getIntValue("ID")) != null) {
                return fail("您已投递过该职位，请勿重复投递");
            }
            JSONObject apply = new JSONObject(true);
            apply.put("U_ID", uid);
            apply.put("R_ID", resume.getIntValue("ID"));
            apply.put("P_ID", position.getIntValue("ID"));
            apply.put("C_ID", position.getIntValue("C_ID"));
            apply.put("A_Back", 0);
            apply.put("IsSee", 0);
            apply.put("CreateDate", now());
            apply.put("UpdateDate", now());
            s.insert("ApplyRecord", apply);
            Push.notice(s.find("User", "ID", position.get("U_ID")), 6, "你收到了一份新简历：" + position.getString("P_Name"));
            JSONArray similar = new JSONArray();
            for (Object o : s.table("Position")) {
                JSONObject other = (JSONObject) o;
                if (other.getIntValue("P_Status") == 0 && other.getIntValue("P_Type") == position.getIntValue("P_Type")
                        && PositionActions.applied(s, uid, other.getIntValue("ID")) == null && similar.size() < 5) {
                    JSONObject row = PositionActions.joined(s, other);
                    row.put("PID", other.getIntValue("ID"));
                    row.put("P_PayS", PositionActions.num(other.getString("P_PayS")));
                    row.put("P_PayE", PositionActions.num(other.getString("P_PayE")));
                    row.put("P_Namep", row.getString("Pt_Name"));
                    row.put("P_Names", other.getString("P_Name"));
                    similar.add(row);
                }
            }
            return ok(similar);
        });
    }

    // ---- shared with the services of the resume's sections ----


    /** A parameter as text; missing or the client's "null" give "". */
    static String text(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null || "null".equals(v) ? "" : v;
    }

    /** "yyyy-MM" or "yyyy-MM-dd" as the server's "yyyy-MM-ddTHH:mm:ss"; "" stays "". */
    static String date(String v) {
        return v.length() == 7 ? v + "-01T00:00:00" : v.length() == 10 ? v + "T00:00:00" : v;
    }

    static List<JSONObject> where(BackendServer s, String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table(table)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    /** A row's field as text, "" when it has none. */
    static String str(JSONObject row, String field) {
        String v = row.getString(field);
        return v == null ? "" : v;
    }

    /**
     * editworkexp, editeduexp, editskillcert: "add" makes a row of the user's default resume, "upd"
     * changes the user's row with this id (or, for a section kept once per resume, the row of resume id).
     * fields: parameter, field, ...; fields ending in "D" are dates. Answers the row's id under idName.
     */
    static JSONObject savePart(BackendServer s, Map<String, String> p, String table, String idName, String... fields) {
        JSONObject user = s.me(p);
        if (user == null) {
            return fail(EXPIRED);
        }
        if (user.getIntValue("U_ResID") == 0) {
            return fail("请先完善基本信息");
        }
        JSONObject row = null;
        if ("upd".equals(p.get("edit"))) {
            row = part(s, table, user, "ID", p.get("id"));
            if (row == null && "SkillCert".equals(table)) {
                row = part(s, table, user, "R_ID", p.get("id"));
            }
            if (row == null) {
                return fail("记录不存在");
            }
        } else {
            row = new JSONObject(true);
            row.put("R_ID", user.getIntValue("U_ResID"));
            row.put("U_ID", user.getIntValue("ID"));
            s.insert(table, row);
        }
        for (int i = 0; i < fields.length; i += 2) {
            String v = text(p, fields[i]);
            row.put(fields[i + 1], fields[i + 1].endsWith("D") ? date(v) : v);
        }
        refresh(s, user);
        return withId(idName, row.getIntValue("ID"));
    }

    /** delworkexp, deleduexp, delskillcert: removes the user's row with this id. */
    static JSONObject deletePart(BackendServer s, Map<String, String> p, String table) {
        JSONObject user = s.me(p);
        JSONObject row = user == null ? null : part(s, table, user, "ID", p.get("id"));
        if (row == null) {
            return fail(user == null ? EXPIRED : "记录不存在");
        }
        s.table(table).remove(row);
        refresh(s, user);
        return ok();
    }

    private static JSONObject part(BackendServer s, String table, JSONObject user, String field, String value) {
        for (JSONObject row : where(s, table, field, value)) {
            if (row.get("U_ID").equals(user.get("ID"))) {
                return row;
            }
        }
        return null;
    }

    static JSONObject withId(String name, int id) {
        JSONObject o = ok();
        o.put(name, id);
        return o;
    }

    /** Recomputes what a resume shows of its sections: education, work years, job-type names, completeness. */
    static void refresh(BackendServer s, JSONObject user) {
        Object uid = user.get("ID");
        List<String> degrees = new ArrayList<>();
        for (Object o : s.table("Education")) {
            degrees.add(((JSONObject) o).getString("Ename"));
        }
        JSONObject best = null;
        for (JSONObject e : where(s, "EducationExp", "U_ID", uid)) {
            if (best == null || degrees.indexOf(str(e, "E_Degree")) > degrees.indexOf(str(best, "E_Degree"))) {
                best = e;
            }
        }
        String workDate = "";
        for (JSONObject w : where(s, "WorkExp", "U_ID", uid)) {
            if (workDate.isEmpty() || str(w, "W_EntryD").compareTo(workDate) < 0) {
                workDate = str(w, "W_EntryD");
            }
        }
        boolean certs = false;
        for (JSONObject c : where(s, "SkillCert", "U_ID", uid)) {
            certs |= !str(c, "S_Path").isEmpty();
        }
        for (JSONObject r : resumes(s, user)) {
            r.put("R_Education", best == null ? "" : str(best, "E_Degree"));
            r.put("R_Majorse", best == null ? "" : str(best, "E_Major"));
            r.put("E_School", best == null ? "" : str(best, "E_School"));
            r.put("R_WorkDate", workDate);
            r.put("R_WorkTime", workDate.isEmpty() ? 0
                    : Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(workDate.substring(0, 4)));
            JSONObject type = s.find("PositionType", "ID", r.get("R_Types"));
            r.put("P_Name", type == null ? "" : type.getString("P_Name"));
            r.put("P_Namep", type == null ? "" : type.getString("P_Namep"));
            int full = 0;
            if (!str(user, "U_Name").isEmpty() && !str(user, "U_Head").isEmpty() && !str(r, "R_Phone").isEmpty()) {
                full += 20;
            }
            full += type == null ? 0 : 15;
            full += str(r, "R_City").isEmpty() ? 0 : 10;
            full += best == null ? 0 : 15;
            full += workDate.isEmpty() ? 0 : 15;
            full += str(r, "R_SelfEvaluation").isEmpty() ? 0 : 15;
            full += certs ? 5 : 0;
            full += str(r, "R_Lifeimg").isEmpty() ? 0 : 5;
            r.put("R_Full", full);
            r.put("UpdateDate", now());
        }
    }

    // ---- this service's own ----

    /** The user's resumes, the default one (U_ResID) first. */
    private static List<JSONObject> resumes(BackendServer s, JSONObject user) {
        List<JSONObject> list = where(s, "Resume", "U_ID", user.get("ID"));
        list.sort((a, b) -> Boolean.compare(!a.get("ID").equals(user.get("U_ResID")), !b.get("ID").equals(user.get("U_ResID"))));
        return list;
    }

    /** The user's resume with this id, or null. */
    private static JSONObject mine(BackendServer s, JSONObject user, String id) {
        JSONObject r = s.find("Resume", "ID", id);
        return r != null && r.get("U_ID").equals(user.get("ID")) ? r : null;
    }

    /** After resumes went away: U_ResID names one that is left, or 0. */
    private static void keepDefault(BackendServer s, JSONObject user) {
        if (s.find("Resume", "ID", user.get("U_ResID")) == null) {
            List<JSONObject> left = where(s, "Resume", "U_ID", user.get("ID"));
            user.put("U_ResID", left.isEmpty() ? 0 : left.get(0).getIntValue("ID"));
        }
    }

    /** Sets fields (name, value, ...) on every resume of the session's user. */
    private static JSONObject forAll(BackendServer s, Map<String, String> p, Object... fieldValues) {
        JSONObject user = s.me(p);
        if (user == null) {
            return fail(EXPIRED);
        }
        List<JSONObject> list = resumes(s, user);
        if (list.isEmpty()) {
            return fail("请先完善基本信息");
        }
        for (JSONObject r : list) {
            for (int i = 0; i < fieldValues.length; i += 2) {
                r.put((String) fieldValues[i], fieldValues[i + 1]);
            }
        }
        refresh(s, user);
        return ok();
    }

    /** datas0: the resumes with their user's fields; datas1..4: the user's work, education, projects, certificates. */
    private static JSONObject whole(BackendServer s, JSONObject user, List<JSONObject> list) {
        JSONArray datas0 = new JSONArray();
        for (JSONObject r : list) {
            JSONObject row = new JSONObject(true);
            row.put("RID", r.get("ID"));
            row.put("U_ID", user.get("ID"));
            for (String f : USER_FIELDS) {
                row.put(f, str(user, f));
            }
            row.put("U_Age", user.getIntValue("U_Age"));
            row.put("U_CadStatus", user.getIntValue("U_CadStatus"));
            row.putAll(r);
            datas0.add(row);
        }
        JSONObject o = ok();
        o.put("datas0", datas0);
        String[] parts = {"WorkExp", "EducationExp", "ProjectExp", "SkillCert"};
        for (int i = 0; i < parts.length; i++) {
            o.put("datas" + (i + 1), user == null ? new JSONArray() : where(s, parts[i], "U_ID", user.get("ID")));
        }
        return o;
    }


    // ---- resumes as a company reads them (job-messages) ----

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
}
