// Stand-in for the app's backend: the HotSearch service (/Api/HotSearch/HotSearch.ashx): the hot
// search words of the seed table stubs/backend/HotSearch.json, by htype (0 seekers, 1 recruiters).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.ok;

final class HotSearchActions {
    static void install(BackendServer s) {
        s.on("HotSearch/gethotslist", p -> {
            JSONArray rows = new JSONArray();
            for (Object o : s.table("HotSearch")) {
                if (((JSONObject) o).getString("H_Type").equals(p.get("htype"))) {
                    rows.add(o);
                }
            }
            return ok(rows);
        });
    }
}
