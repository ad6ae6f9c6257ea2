// Stand-in for the app's backend: the PositionInvite service (/Api/PositionInvite/PositionInvite.ashx): a
// company invites a seeker's resume to one of its online positions (rows C_ID, P_ID, U_ID, R_ID, PI_Status
// 0 waiting, 1 accepted, 2 refused, PI_Message, CreateDate, UpdateDate); the seeker accepts or refuses.
// Unread: new invitations for the seeker, answers for the company.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.function.Predicate;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class PositionInviteActions {
    static void install(BackendServer s) {
        s.on("PositionInvite/sendpi", p -> {
            JSONObject company = PositionActions.company(s, p);
            JSONObject position = s.find("Position", "ID", p.get("pid")), resume = s.find("Resume", "ID", p.get("rid"));
            if (company == null || position == null || position.getIntValue("C_ID") != company.getIntValue("ID")) {
                return fail(company == null ? "请先完善公司信息" : "职位不存在");
            }
            if (position.getIntValue("P_Status") != 0) {
                return fail("该职位已下线");
            }
            if (resume == null || ShiledCompanyActions.shields(s, resume.get("U_ID"), company.get("ID"))) {
                return fail("简历不存在");
            }
            if (invite(s, position, resume) != null) {
                return fail("已邀请，请勿重新邀请~");
            }
            JSONObject row = new JSONObject(true);
            row.put("C_ID", company.getIntValue("ID"));
            row.put("P_ID", position.getIntValue("ID"));
            row.put("U_ID", resume.getIntValue("U_ID"));
            row.put("R_ID", resume.getIntValue("ID"));
            row.put("PI_Status", 0);
            row.put("PI_Message", "");
            row.put("CreateDate", now());
            row.put("UpdateDate", now());
            row.put("_NewP", 1);
            Push.notice(s.find("User", "ID", resume.get("U_ID")), 10, company.getString("C_Name") + "邀请你应聘" + position.getString("P_Name"));
            return ok(s.insert("PositionInvite", row).getIntValue("ID"));
        });
        // The company's online positions, and whether this resume was invited to each.
        s.on("PositionInvite/getrpi", p -> {
            JSONObject company = PositionActions.company(s, p);
            JSONObject resume = s.find("Resume", "ID", p.get("rid"));
            if (company == null) {
                return fail("请先完善公司信息");
            }
            JSONArray rows = new JSONArray();
            for (Object o : s.table("Position")) {
                JSONObject position = (JSONObject) o;
                if (position.getIntValue("C_ID") == company.getIntValue("ID") && position.getIntValue("P_Status") == 0) {
                    JSONObject row = new JSONObject(true);
                    row.put("P_ID", position.getIntValue("ID"));
                    row.put("P_Name", position.getString("P_Name"));
                    row.put("IsInvite", resume != null && invite(s, position, resume) != null ? 1 : 0);
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        // The seeker's invitations with this status, each with its position and company.
        s.on("PositionInvite/getpilist", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            int status = PositionActions.num(p.get("status"));
            JSONArray rows = new JSONArray();
            for (JSONObject i : SeeRecordActions.page(s.table("PositionInvite"), p.get("piid"), p.get("top"),
                    i -> i.getIntValue("U_ID") == user.getIntValue("ID") && i.getIntValue("PI_Status") == status)) {
                JSONObject row = ApplyRecordActions.position(s, i.get("P_ID"));
                row.put("ID", i.getIntValue("ID"));
                row.put("P_ID", i.getIntValue("P_ID"));
                row.put("PI_Status", status);
                row.put("CreateDate", i.getString("CreateDate"));
                rows.add(row);
            }
            return ok(rows);
        });
        // The company's invitations (status -1: all), each with the invited resume.
        s.on("PositionInvite/getpilistc", p -> {
            JSONObject company = PositionActions.company(s, p);
            if (company == null) {
                return fail("请先完善公司信息");
            }
            int status = PositionActions.num(p.get("status")), pid = PositionActions.num(p.get("pid"));
            JSONArray rows = new JSONArray();
            for (JSONObject i : SeeRecordActions.page(s.table("PositionInvite"), p.get("piid"), p.get("top"),
                    i -> i.getIntValue("C_ID") == company.getIntValue("ID") && (status < 0 || i.getIntValue("PI_Status") == status)
                            && (pid == 0 || i.getIntValue("P_ID") == pid))) {
                JSONObject row = ResumeActions.talent(s, s.find("Resume", "ID", i.get("R_ID")));
                JSONObject position = s.find("Position", "ID", i.get("P_ID"));
                if (row != null) {
                    row.put("ID", i.getIntValue("ID"));
                    row.put("PI_Status", i.getIntValue("PI_Status"));
                    row.put("R_ID", i.getIntValue("R_ID"));
                    row.put("P_Names", position == null ? "" : position.getString("P_Name"));
                    row.put("CreateDate", i.getString("CreateDate"));
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        // The seeker answers a waiting invitation: 1 accept, 2 refuse.
        s.on("PositionInvite/updpi", p -> {
            JSONObject user = s.me(p);
            JSONObject invite = s.find("PositionInvite", "ID", p.get("id"));
            int status = PositionActions.num(p.get("status"));
            if (user == null || invite == null || invite.getIntValue("U_ID") != user.getIntValue("ID")) {
                return fail(user == null ? EXPIRED : "邀请不存在");
            }
            if (invite.getIntValue("PI_Status") != 0 || status < 1 || status > 2) {
                return fail("该邀请已处理");
            }
            invite.put("PI_Status", status);
            invite.put("PI_Message", PositionActions.text(p.get("message")));
            invite.put("UpdateDate", now());
            invite.put("_NewC", 1);
            JSONObject position = s.find("Position", "ID", invite.get("P_ID"));
            Push.notice(position == null ? null : s.find("User", "ID", position.get("U_ID")), status == 1 ? 8 : 9,
                    (status == 1 ? "求职者接受了你的职位邀请：" : "求职者拒绝了你的职位邀请：") + (position == null ? "" : position.getString("P_Name")));
            return ok();
        });
        s.on("PositionInvite/getinvrecordcountp", p -> {
            JSONObject user = s.me(p);
            return user == null ? fail(EXPIRED) : ok(unread(s, i -> i.getIntValue("U_ID") == user.getIntValue("ID"), "_NewP")[0]);
        });
        s.on("PositionInvite/getinvrecordcountc", p -> {
            JSONObject company = PositionActions.company(s, p);
            if (company == null) {
                return fail("请先完善公司信息");
            }
            int[] n = unread(s, i -> i.getIntValue("C_ID") == company.getIntValue("ID"), "_NewC");
            JSONObject o = ok();
            o.put("datas0", n[1]);
            o.put("datas1", n[2]);
            return o;
        });
        s.on("PositionInvite/updrecordinvp", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            for (Object o : s.table("PositionInvite")) {
                if (((JSONObject) o).getIntValue("U_ID") == user.getIntValue("ID")) {
                    ((JSONObject) o).put("_NewP", 0);
                }
            }
            return ok();
        });
        // status: the answers read (1 accepted, 2 refused).
        s.on("PositionInvite/updrecordinvc", p -> {
            JSONObject company = PositionActions.company(s, p);
            if (company == null) {
                return fail("请先完善公司信息");
            }
            for (Object o : s.table("PositionInvite")) {
                JSONObject i = (JSONObject) o;
                if (i.getIntValue("C_ID") == company.getIntValue("ID") && i.getString("PI_Status").equals(p.get("status"))) {
                    i.put("_NewC", 0);
                }
            }
            return ok();
        });
    }

    /** This resume's invitation to this position, or null. */
    static JSONObject invite(BackendServer s, JSONObject position, JSONObject resume) {
        for (Object o : s.table("PositionInvite")) {
            JSONObject i = (JSONObject) o;
            if (i.getIntValue("P_ID") == position.getIntValue("ID") && i.getIntValue("R_ID") == resume.getIntValue("ID")) {
                return i;
            }
        }
        return null;
    }

    /** Unread (flag 1) invitations among those that match, by PI_Status: {waiting, accepted, refused}. */
    static int[] unread(BackendServer s, Predicate<JSONObject> match, String flag) {
        int[] n = new int[3];
        for (Object o : s.table("PositionInvite")) {
            JSONObject i = (JSONObject) o;
            if (match.test(i) && i.getIntValue(flag) == 1) {
                n[i.getIntValue("PI_Status")]++;
            }
        }
        return n;
    }
}
