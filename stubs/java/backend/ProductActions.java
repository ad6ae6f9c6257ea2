// Stand-in for the app's backend: the Product service (/Page/Product/Product.ashx): the service packages
// on sale, of one type, from the seed table stubs/backend/Product.json.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.ok;

final class ProductActions {
    static void install(BackendServer s) {
        s.on("Product/plist", p -> {
            JSONArray list = new JSONArray();
            for (Object o : s.table("Product")) {
                if (String.valueOf(((JSONObject) o).get("P_Type")).equals(p.get("type"))) {
                    list.add(o);
                }
            }
            return ok(list);
        });
    }
}
