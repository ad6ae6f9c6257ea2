// Stand-in for the app's backend: the Collection service (/Api/Collection/Collection.ashx): a
// seeker's saved positions (rows U_ID, P_ID, CreateDate), listed newest first with the position's
// and its company's columns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class CollectionActions {
    static void install(BackendServer s) {
        s.on("Collection/collections", p -> {
            JSONObject user = s.me(p);
            JSONObject position = s.find("Position", "ID", p.get("pid"));
            if (user == null || position == null) {
                return fail(user == null ? EXPIRED : "职位已不存在");
            }
            for (Object o : s.table("Collection")) {
                if (((JSONObject) o).getIntValue("U_ID") == user.getIntValue("ID")
                        && ((JSONObject) o).getIntValue("P_ID") == position.getIntValue("ID")) {
                    return ok(((JSONObject) o).getIntValue("ID"));
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("U_ID", user.getIntValue("ID"));
            row.put("P_ID", position.getIntValue("ID"));
            row.put("CreateDate", now());
            return ok(s.insert("Collection", row).getIntValue("ID"));
        });
        // Removes the user's favourite of the position pid (or with the ID id; the details screen
        // sends 0 after saving on the spot); id "del" clears all of the user's favourites.
        s.on("Collection/cancelcollection", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            s.table("Collection").removeIf(o -> ((JSONObject) o).getIntValue("U_ID") == user.getIntValue("ID")
                    && ("del".equals(p.get("id")) || ((JSONObject) o).getString("ID").equals(p.get("id"))
                        || ((JSONObject) o).getString("P_ID").equals(p.get("pid"))));
            return ok();
        });
        s.on("Collection/collectionlist", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            int after = PositionActions.num(p.get("id")), top = PositionActions.num(p.get("top"));
            JSONArray datas = new JSONArray();
            JSONArray all = s.table("Collection");
            for (int i = all.size() - 1; i >= 0 && (top <= 0 || datas.size() < top); i--) {
                JSONObject f = all.getJSONObject(i);
                JSONObject position = s.find("Position", "ID", f.get("P_ID"));
                if (f.getIntValue("U_ID") == user.getIntValue("ID") && position != null
                        && (after == 0 || f.getIntValue("ID") < after)) {
                    JSONObject row = PositionActions.joined(s, position);
                    row.put("ID", f.getIntValue("ID"));
                    row.put("P_ID", position.getIntValue("ID"));
                    row.put("CreateDate", f.getString("CreateDate"));
                    datas.add(row);
                }
            }
            return ok(datas);
        });
    }
}
