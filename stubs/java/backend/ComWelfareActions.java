// Stand-in for the app's backend: the ComWelfare service (/Api/ComWelfare/ComWelfare.ashx).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.ok;

final class ComWelfareActions {
    static void install(BackendServer s) {
        // ---- read by the company page (job-positions): the company's welfare record ----
        s.on("ComWelfare/getwelfarelist", p -> {
            JSONArray rows = new JSONArray();
            for (Object o : s.table("ComWelfare")) {
                if (String.valueOf(((JSONObject) o).get("C_ID")).equals(p.get("cid"))) {
                    rows.add(o);
                }
            }
            return ok(rows);
        });
    }
}
