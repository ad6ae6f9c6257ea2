// Stand-in for the app's backend: catalogues the app only reads, answered from the seed tables
// in stubs/backend (PositionType.json, Industry.json: parents listed before their children;
// Version.json: the newest app version; PromptInforms.json: the prompt texts, by pkey).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.ok;

final class CatalogActions {
    static void install(BackendServer s) {
        s.on("PositionType/getpositiontypels", p -> ok(s.table("PositionType")));
        s.on("Industry/getindustryls", p -> ok(s.table("Industry")));
        s.on("Version/version", p -> ok(s.table("Version").getJSONObject(s.table("Version").size() - 1)));
        s.on("PromptInforms/piinfos", p -> {
            JSONArray rows = new JSONArray();
            for (Object row : s.table("PromptInforms")) {
                if (((JSONObject) row).getString("pkey").equals(p.get("pkey"))) {
                    rows.add(row);
                }
            }
            return ok(rows);
        });
    }
}
