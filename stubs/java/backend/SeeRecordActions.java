// Stand-in for the app's backend: the SeeRecord service (/Api/SeeRecord/SeeRecord.ashx): a seeker
// opened a company's position (rows U_ID viewer, R_ID the viewer's resume, C_ID, P_ID, IsSee 0
// until the company reads it, CreateDate; one row per viewer and position, renewed on each view).
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class SeeRecordActions {
    static void install(BackendServer s) {
        s.on("SeeRecord/seerecordc", p -> {
            JSONObject user = s.find("User", "_key", p.get("key"));
            if (user == null) {
                return fail("登录已失效，请重新登录");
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
            row.put("CreateDate", PositionActions.now());
            return ok();
        });
    }
}
