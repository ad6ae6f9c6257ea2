// Stand-in for the app's backend: the SysConfig service (/Page/SysConfig/SysConfig.ashx): rule and
// notice texts by key (ckey -> S_Value, HTML), from the seed table stubs/backend/SysConfig.json.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.ok;

final class SysConfigActions {
    static void install(BackendServer s) {
        s.on("SysConfig/scinfos", p -> {
            JSONArray found = new JSONArray();
            JSONObject row = s.find("SysConfig", "S_Key", p.get("ckey"));
            if (row != null) {
                found.add(row);
            }
            return ok(found);
        });
    }
}
