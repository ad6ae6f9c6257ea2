// Stand-in for the app's backend: the ApplyRecord service (/Api/ApplyRecord/ApplyRecord.ashx): applications
// (rows U_ID, R_ID, P_ID, C_ID, A_Back, IsSee, CreateDate, UpdateDate, made by Resume sendresume with
// A_Back 0). The company moves an application on (A_Back 1 seen, 2 to be contacted, 3 invited to an
// interview with its details AR_*, 5 unsuitable; 4 is the seeker's confirmation), each stage's time in
// SeeDate, SeeDatea..SeeDated and message in A_Message, A_Messagea..A_Messaged. Unread counts: the
// company's new applications and confirmations; the seeker's news, by the pages of the seeker's screen
// (in progress: A_Back 2, 3, 4, 6, 7; unsuitable: 5).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.function.Predicate;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ApplyRecordActions {
    private static final String[] STAGE = {"", "", "a", "b", "c", "d"};

    static void install(BackendServer s) {
        // ---- the company's inbox and both sides' lists and unread counts (job-messages) ----
        // The seeker's applications of one page of the screen (type 1: sent or seen, 2: in progress,
        // 3: unsuitable, other: all), each with its position and company.
        s.on("ApplyRecord/getarlist", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            int type = PositionActions.num(p.get("type"));
            JSONArray rows = new JSONArray();
            for (JSONObject a : SeeRecordActions.page(s.table("ApplyRecord"), p.get("arid"), p.get("top"),
                    a -> a.getIntValue("U_ID") == user.getIntValue("ID") && (type < 1 || type > 3 || page(a) == type - 1))) {
                JSONObject row = position(s, a.get("P_ID"));
                row.put("ID1", row.getIntValue("ID"));
                row.put("P_PayS", PositionActions.num(row.getString("P_PayS")));
                row.put("P_PayE", PositionActions.num(row.getString("P_PayE")));
                row.put("CID", a.getIntValue("C_ID"));
                row.putAll(a);
                rows.add(row);
            }
            return ok(rows);
        });
        // The company's applications (pid 0: all positions), each with the applicant's resume.
        s.on("ApplyRecord/getrslist", p -> {
            JSONObject company = PositionActions.company(s, p);
            if (company == null) {
                return fail("请先完善公司信息");
            }
            int pid = PositionActions.num(p.get("pid"));
            JSONArray rows = new JSONArray();
            for (JSONObject a : SeeRecordActions.page(s.table("ApplyRecord"), p.get("arid"), p.get("top"),
                    a -> a.getIntValue("C_ID") == company.getIntValue("ID") && (pid == 0 || a.getIntValue("P_ID") == pid))) {
                JSONObject row = ResumeActions.talent(s, s.find("Resume", "ID", a.get("R_ID")));
                JSONObject position = s.find("Position", "ID", a.get("P_ID"));
                if (row != null) {
                    row.put("ID", a.getIntValue("ID"));
                    row.put("R_ID", a.getIntValue("R_ID"));
                    row.put("P_ID", a.getIntValue("P_ID"));
                    row.put("A_Back", a.getIntValue("A_Back"));
                    row.put("P_Names", position == null ? "" : position.getString("P_Name"));
                    row.put("CreateDate", a.getString("CreateDate"));
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        s.on("ApplyRecord/updarstatus", p -> {
            JSONObject company = PositionActions.company(s, p);
            JSONObject a = s.find("ApplyRecord", "ID", p.get("arid"));
            int status = PositionActions.num(p.get("status"));
            if (company == null || a == null || a.getIntValue("C_ID") != company.getIntValue("ID")) {
                return fail(company == null ? "请先完善公司信息" : "投递记录不存在");
            }
            if (status < 1 || status > 5 || status == 4 || status == a.getIntValue("A_Back")) {
                return ok(); // 0 is ignored; 4 is the seeker's; the same stage again changes nothing
            }
            a.put("A_Back", status);
            a.put("IsSee", 1);
            a.put("SeeDate" + STAGE[status], now());
            a.put("A_Message" + STAGE[status], PositionActions.text(p.get("message")));
            if (status == 3) {
                a.put("AR_Name", PositionActions.text(p.get("name")));
                a.put("AR_JobDate", PositionActions.text(p.get("jobdate")));
                a.put("AR_JobAdress", PositionActions.text(p.get("jobadress")));
                a.put("AR_Moblie", PositionActions.text(p.get("moblie")));
            }
            a.put("UpdateDate", now());
            a.put("_NewP", 1);
            return ok();
        });
        s.on("ApplyRecord/getapprecordcountp", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            JSONObject o = ok();
            for (int i = 0; i < 4; i++) {
                o.put("datas" + i, i < 2 ? news(s, user, i + 1) : 0); // the screen's pages in progress, unsuitable
            }
            return o;
        });
        // back: the tab the seeker opened (1 and the five-tab version's 3, 4: in progress; 2 and 5: unsuitable).
        s.on("ApplyRecord/updrecordappp", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            int back = PositionActions.num(p.get("back")), which = back == 2 || back == 5 ? 2 : 1;
            for (Object o : s.table("ApplyRecord")) {
                JSONObject a = (JSONObject) o;
                if (a.getIntValue("U_ID") == user.getIntValue("ID") && page(a) == which) {
                    a.put("_NewP", 0);
                }
            }
            return ok();
        });
        s.on("ApplyRecord/getapprecordcountc", p -> {
            JSONObject company = PositionActions.company(s, p);
            if (company == null) {
                return fail("请先完善公司信息");
            }
            JSONObject o = ok();
            o.put("datas0", newApplications(s, company));
            o.put("datas1", newConfirmations(s, company));
            return o;
        });
        // back 0: the new applications were seen; 4: the confirmations were seen.
        s.on("ApplyRecord/updrecordappc", p -> {
            JSONObject company = PositionActions.company(s, p);
            if (company == null) {
                return fail("请先完善公司信息");
            }
            for (Object o : s.table("ApplyRecord")) {
                JSONObject a = (JSONObject) o;
                if (a.getIntValue("C_ID") == company.getIntValue("ID") && "0".equals(p.get("back"))) {
                    a.put("_ReadC", 1);
                } else if (a.getIntValue("C_ID") == company.getIntValue("ID") && "4".equals(p.get("back")) && a.getIntValue("A_Back") == 4) {
                    a.put("_NewC", 0);
                }
            }
            return ok();
        });
    }

    /** The position (gone: an empty one) with its company's columns, as the seeker's lists read it. */
    static JSONObject position(BackendServer s, Object id) {
        JSONObject position = s.find("Position", "ID", id);
        JSONObject row = position == null ? new JSONObject(true) : PositionActions.joined(s, position);
        for (String f : new String[]{"P_Name", "P_City", "P_Pay", "P_Exp", "P_Education", "C_Name", "C_Logo", "C_Scale",
                "Pt_Name", "Pt_Namep", "I_Name", "IsVideo"}) {
            row.put(f, PositionActions.text(row.getString(f)));
        }
        row.put("C_AduitStatus", row.getIntValue("C_AduitStatus"));
        return row;
    }

    /** The seeker's page of the application: 0 sent or seen, 1 in progress, 2 unsuitable. */
    static int page(JSONObject a) {
        int back = a.getIntValue("A_Back");
        return back == 5 ? 2 : back < 2 ? 0 : 1;
    }

    /** The seeker's unread news of its applications on this page (1 in progress, 2 unsuitable). */
    static int news(BackendServer s, JSONObject user, int page) {
        return count(s, a -> a.getIntValue("U_ID") == user.getIntValue("ID") && a.getIntValue("_NewP") == 1 && page(a) == page);
    }

    static int newApplications(BackendServer s, JSONObject company) {
        return count(s, a -> a.getIntValue("C_ID") == company.getIntValue("ID") && a.getIntValue("A_Back") == 0
                && a.getIntValue("_ReadC") == 0);
    }

    static int newConfirmations(BackendServer s, JSONObject company) {
        return count(s, a -> a.getIntValue("C_ID") == company.getIntValue("ID") && a.getIntValue("A_Back") == 4
                && a.getIntValue("_NewC") == 1);
    }

    private static int count(BackendServer s, Predicate<JSONObject> match) {
        int n = 0;
        for (Object o : s.table("ApplyRecord")) {
            n += match.test((JSONObject) o) ? 1 : 0;
        }
        return n;
    }
}
