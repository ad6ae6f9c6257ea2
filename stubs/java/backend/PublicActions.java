// Stand-in for the app's backend: the Public service (/Api/Public/Public.ashx): salary ranges,
// education levels and welfare tags (seed tables Salary.json, Education.json, Welfare.json), name
// suggestions (schools from the seed table School.json, companies from the companies stored) and the
// referral programme's blurb, from the seed table Reward ({0} in the text stands for the reward).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.ok;

final class PublicActions {
    static void install(BackendServer s) {
        s.on("Public/salaryss", p -> ok(s.table("Salary")));
        s.on("Public/reducation", p -> ok(s.table("Education")));
        s.on("Public/welfare", p -> ok(s.table("Welfare")));
        s.on("Public/searchsm", p -> ok(names(s.table("School"), "S_Name", p.get("sname"))));
        s.on("Public/searchcmth", p -> ok(names(s.table("Company"), "C_Name", p.get("cname"))));
        s.on("Public/walletm", p -> {
            JSONObject reward = s.table("Reward").getJSONObject(0);
            JSONObject o = ok(reward.getString("R_Text"));
            o.put("messge", reward.getBigDecimal("R_Money").stripTrailingZeros().toPlainString() + "元");
            return o;
        });
    }

    /** Up to 10 distinct names containing the typed text, as rows {field: name}. */
    private static JSONArray names(JSONArray rows, String field, String typed) {
        List<String> seen = new ArrayList<>();
        JSONArray found = new JSONArray();
        for (Object o : rows) {
            String name = ((JSONObject) o).getString(field);
            if (typed != null && !typed.isEmpty() && name != null && name.contains(typed) && !seen.contains(name)
                    && seen.size() < 10) {
                seen.add(name);
                JSONObject row = new JSONObject(true);
                row.put(field, name);
                found.add(row);
            }
        }
        return found;
    }
}
