// Stand-in for the app's backend: the Location service (/Api/Location/Location.ashx): keeps the
// user's last reported location, the app version that sent it, and how many reports came.
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class LocationActions {
    static void install(BackendServer s) {
        s.on("Location/locations", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            user.put("_longitude", p.get("longitude"));
            user.put("_latitude", p.get("latitude"));
            user.put("_version", p.get("version"));
            user.put("_locations", user.getIntValue("_locations") + 1);
            return ok();
        });
    }
}
