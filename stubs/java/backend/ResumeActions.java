// Stand-in for the app's backend: the Resume service (/Api/Resume/Resume.ashx and its /v1 copy).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ResumeActions {
    static void install(BackendServer s) {
        // ---- for the seeker's applying (job-positions): the resume list, its completeness, the
        // completeness prompt and the application itself ----
        s.on("Resume/getrplist", p -> {
            JSONObject user = s.find("User", "_key", p.get("key"));
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            JSONArray rows = new JSONArray();
            for (Object o : s.table("Resume")) {
                JSONObject r = (JSONObject) o;
                if (r.getIntValue("U_ID") == user.getIntValue("ID")) {
                    JSONObject row = new JSONObject(true);
                    row.putAll(r);
                    row.put("U_ResID", user.getIntValue("U_ResID"));
                    JSONObject type = s.find("PositionType", "ID", r.get("R_Type")), sub = s.find("PositionType", "ID", r.get("R_Types"));
                    row.put("P_Namep", type == null ? "" : type.getString("P_Name"));
                    row.put("P_Name", sub == null ? "" : sub.getString("P_Name"));
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        s.on("Resume/getrfull", p -> {
            JSONObject user = s.find("User", "_key", p.get("key"));
            return user == null ? fail("登录已失效，请重新登录") : ok(full(s, user));
        });
        s.on("Resume/getrpromt", p -> {
            JSONObject user = s.find("User", "_key", p.get("key"));
            if (user == null) {
                return fail("登录已失效，请重新登录");
            }
            int full = full(s, user);
            JSONObject o = ok(full == 100 ? 0 : 1);
            o.put("messge", user.getIntValue("U_ResID") == 0 ? "您还没有简历，完善简历后才能投递职位" : "您的简历完整度为" + full + "%，完善简历更容易获得面试机会");
            return o;
        });
        // An application (A_Back 0, unread by the company) of one of the user's resumes to an
        // online position; answers with similar online positions the user has not applied to.
        s.on("Resume/sendresume", p -> {
            JSONObject user = s.find("User", "_key", p.get("key"));
            JSONObject resume = s.find("Resume", "ID", p.get("rid"));
            JSONObject position = s.find("Position", "ID", p.get("pid"));
            if (user == null) {
                return fail("登录已失效，请重新登录");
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
            apply.put("CreateDate", PositionActions.now());
            apply.put("UpdateDate", PositionActions.now());
            s.insert("ApplyRecord", apply);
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

    /** Completeness in percent of the user's default resume: its R_Full, or its filled main fields. */
    static int full(BackendServer s, JSONObject user) {
        JSONObject resume = s.find("Resume", "ID", user.getIntValue("U_ResID"));
        if (resume == null || resume.containsKey("R_Full")) {
            return resume == null ? 0 : resume.getIntValue("R_Full");
        }
        String[] fields = {"R_Education", "R_WorkDate", "R_Pay", "R_City", "R_Type", "R_SelfEvaluation"};
        int filled = 0;
        for (String f : fields) {
            filled += PositionActions.text(resume.getString(f)).isEmpty() ? 0 : 1;
        }
        return filled * 100 / fields.length;
    }
}
