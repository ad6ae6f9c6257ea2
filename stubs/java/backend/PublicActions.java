// Stand-in for the app's backend: the Public service (/Api/Public/Public.ashx): the referral
// programme's blurb, from the seed table Reward ({0} in the text stands for the reward); the
// welfare-tag catalogue and company-name suggestions.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

import static backend.BackendServer.ok;

final class PublicActions {
    static void install(BackendServer s) {
        s.on("Public/walletm", p -> {
            JSONObject reward = s.table("Reward").getJSONObject(0);
            JSONObject o = ok(reward.getString("R_Text"));
            o.put("messge", reward.getBigDecimal("R_Money").stripTrailingZeros().toPlainString() + "元");
            return o;
        });

        // ---- company profile (issue 11): the welfare-tag catalogue, company-name suggestions ----
        s.on("Public/welfare", p -> ok(s.table("Welfare")));
        s.on("Public/searchcmth", p -> {
            String typed = CompanyActions.text(p, "cname");
            Set<String> names = new LinkedHashSet<>();
            for (Object o : s.table("Company")) {
                String name = ((JSONObject) o).getString("C_Name");
                if (!typed.isEmpty() && name != null && name.contains(typed) && names.size() < 10) {
                    names.add(name);
                }
            }
            JSONArray datas = new JSONArray();
            for (String name : names) {
                JSONObject row = new JSONObject(true);
                row.put("C_Name", name);
                datas.add(row);
            }
            return ok(datas);
        });
    }
}
