// Stand-in for the app's backend: the CollectionR service (/Api/CollectionR/CollectionR.ashx): the
// resumes a company saved (rows C_ID, R_ID, U_ID the resume's owner, CreateDate).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class CollectionRActions {
    static void install(BackendServer s) {
        s.on("CollectionR/collection", p -> {
            JSONObject company = PositionActions.company(s, p);
            JSONObject resume = s.find("Resume", "ID", p.get("rid"));
            if (company == null || resume == null) {
                return fail(company == null ? "请先完善公司信息" : "简历不存在");
            }
            if (saved(s, company.get("ID"), resume.get("ID")) != null) {
                return fail("您已收藏过该简历");
            }
            JSONObject row = new JSONObject(true);
            row.put("C_ID", company.getIntValue("ID"));
            row.put("R_ID", resume.getIntValue("ID"));
            row.put("U_ID", resume.getIntValue("U_ID"));
            row.put("CreateDate", now());
            return ok(s.insert("CollectionR", row).getIntValue("ID"));
        });
        // Newest first after the cursor crid, each with its resume (resumes since removed are left out).
        s.on("CollectionR/collectionlist", p -> {
            JSONObject company = PositionActions.company(s, p);
            if (company == null) {
                return fail("请先完善公司信息");
            }
            JSONArray rows = new JSONArray();
            for (JSONObject c : SeeRecordActions.page(s.table("CollectionR"), p.get("crid"), p.get("top"),
                    c -> c.getIntValue("C_ID") == company.getIntValue("ID"))) {
                JSONObject row = ResumeActions.talent(s, s.find("Resume", "ID", c.get("R_ID")));
                if (row != null) {
                    row.put("ID", c.getIntValue("ID"));
                    row.put("CreateDate", c.getString("CreateDate"));
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        // By the record's id, or by the resume when no id is given.
        s.on("CollectionR/cancelcollection", p -> {
            JSONObject company = PositionActions.company(s, p);
            JSONObject row = company == null ? null : PositionActions.num(p.get("id")) > 0
                    ? s.find("CollectionR", "ID", p.get("id")) : saved(s, company.get("ID"), p.get("rid"));
            if (row == null || row.getIntValue("C_ID") != company.getIntValue("ID")) {
                return fail(company == null ? "请先完善公司信息" : "该简历不在收藏中");
            }
            s.table("CollectionR").remove(row);
            return ok();
        });
    }

    /** The company's saved-resume record of this resume, or null. */
    static JSONObject saved(BackendServer s, Object companyId, Object resumeId) {
        for (Object o : s.table("CollectionR")) {
            JSONObject c = (JSONObject) o;
            if (String.valueOf(companyId).equals(c.getString("C_ID")) && String.valueOf(resumeId).equals(c.getString("R_ID"))) {
                return c;
            }
        }
        return null;
    }
}
