// Stand-in for the app's backend: the Cash service (/Api/Cash/Cash.ashx): withdrawals from the
// wallet to the bound WeChat account, checked against the cash password and the balance. Paying
// out to WeChat can't be had: a withdrawal is kept as requested (Status 0).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class CashActions {
    static void install(BackendServer s) {
        s.on("Cash/cashset", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            if (!user.containsKey("_openid")) {
                return fail("请先绑定微信");
            }
            if (!user.containsKey("_cashpwd") || !user.getString("_cashpwd").equals(p.get("cashpwd"))) {
                return fail("提现密码错误");
            }
            BigDecimal money = new BigDecimal(p.get("money"));
            if (money.signum() <= 0 || money.compareTo(WalletActions.balance(s, user)) > 0) {
                return fail("老刀钱包余额不足");
            }
            JSONObject cash = new JSONObject(true);
            cash.put("_uid", user.get("ID"));
            cash.put("Money", WalletActions.money(money));
            cash.put("Status", 0);
            cash.put("CreateDate", now());
            s.insert("Cash", cash);
            return ok();
        });
        s.on("Cash/cashlist", p -> {
            JSONObject user = s.me(p);
            return user == null ? fail(EXPIRED)
                    : ok(WalletActions.page(WalletActions.own(s, "Cash", user), p.get("chid"), p.get("top")));
        });
    }
}
