// Stand-in for the app's backend: the Public service (/Api/Public/Public.ashx): the referral
// programme's blurb, from the seed table Reward ({0} in the text stands for the reward).
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.ok;

final class PublicActions {
    static void install(BackendServer s) {
        s.on("Public/walletm", p -> {
            JSONObject reward = s.table("Reward").getJSONObject(0);
            JSONObject o = ok(reward.getString("R_Text"));
            o.put("messge", reward.getBigDecimal("R_Money").stripTrailingZeros().toPlainString() + "元");
            return o;
        });
    }
}
