// Stand-in for the app's backend: the Wallet service (/Api/Wallet/Wallet.ashx), and the wallet sums
// that the User and Cash services answer from. A referral reward is earned for each account that
// registered with the user's invitation code (User._invitcode = U_ExtenCode) and has filled in a
// resume (U_ResID), at the amount of the seed table Reward; withdrawals (table Cash) are taken off.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class WalletActions {
    static void install(BackendServer s) {
        s.on("Wallet/walletflowl", p -> {
            JSONObject user = s.me(p);
            return user == null ? fail(EXPIRED) : ok(page(invitees(s, user), p.get("wfid"), p.get("top")));
        });
    }

    /** The accounts invited by this user, newest first, as reward flows. */
    static JSONArray invitees(BackendServer s, JSONObject user) {
        JSONArray flows = new JSONArray();
        String code = user.getString("U_ExtenCode");
        for (Object o : s.table("User")) {
            JSONObject u = (JSONObject) o;
            if (code != null && code.equals(u.getString("_invitcode"))) {
                JSONObject flow = new JSONObject(true);
                flow.put("ID", u.get("ID"));
                flow.put("U_Name", u.getString("U_Name"));
                flow.put("U_Head", u.getString("U_Head"));
                flow.put("U_Lphone", u.getString("U_Lphone"));
                flow.put("Money", money(u.getIntValue("U_ResID") > 0 ? reward(s) : BigDecimal.ZERO));
                flow.put("CreateDate", u.getString("CreateDate"));
                flows.add(0, flow);
            }
        }
        return flows;
    }

    /** The rows of a user's table (e.g. Cash), newest first. */
    static JSONArray own(BackendServer s, String table, JSONObject user) {
        JSONArray rows = new JSONArray();
        for (Object o : s.table(table)) {
            if (user.get("ID").equals(((JSONObject) o).get("_uid"))) {
                rows.add(0, o);
            }
        }
        return rows;
    }

    /** Rewards earned less what was withdrawn. */
    static BigDecimal balance(BackendServer s, JSONObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : invitees(s, user)) {
            sum = sum.add(((JSONObject) o).getBigDecimal("Money"));
        }
        for (Object o : own(s, "Cash", user)) {
            sum = sum.subtract(((JSONObject) o).getBigDecimal("Money"));
        }
        return sum;
    }

    /** walletb: one row of the user's programme and wallet state; messge is the part that can't be withdrawn. */
    static JSONObject walletInfo(BackendServer s, JSONObject user) {
        JSONObject info = new JSONObject(true);
        info.put("ID", user.get("ID"));
        info.put("U_Role", user.getIntValue("U_Role"));
        info.put("U_Wbalance", money(balance(s, user)));
        info.put("U_ExtenCode", user.getString("U_ExtenCode") == null ? "" : user.getString("U_ExtenCode"));
        info.put("U_ExtenNum", invitees(s, user).size());
        info.put("U_CadStatus", user.getIntValue("U_CadStatus"));
        info.put("U_CardPath", user.getString("U_CardPath") == null ? "" : user.getString("U_CardPath"));
        info.put("IsBwx", user.containsKey("_openid") ? 1 : 0);
        info.put("IsCpwd", user.containsKey("_cashpwd") ? 1 : 0);
        JSONArray datas = new JSONArray();
        datas.add(info);
        JSONObject o = ok(datas);
        o.put("messge", money(BigDecimal.ZERO));
        return o;
    }

    static BigDecimal reward(BackendServer s) {
        return s.table("Reward").getJSONObject(0).getBigDecimal("R_Money");
    }

    static String money(BigDecimal m) {
        return m.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Cursor paging: rows after the one with ID cursor (0 = from the start), top of them (0 = all). */
    static JSONArray page(JSONArray rows, String cursor, String top) {
        int after = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int size = top == null || top.isEmpty() ? 0 : Integer.parseInt(top);
        JSONArray page = new JSONArray();
        for (Object o : rows) {
            if ((after == 0 || ((JSONObject) o).getIntValue("ID") < after) && (size == 0 || page.size() < size)) {
                page.add(o);
            }
        }
        return page;
    }
}
