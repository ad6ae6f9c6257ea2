// Stand-in for the app's backend: the OrderBill service (/Api/OrderBill/OrderBill.ashx): the invoice asked
// for a paid order (title, addressee, address, postcode, phone), kept under the order's OBID.
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class OrderBillActions {
    private static final String[] FIELDS = {"Rise", "Name", "Address", "Code", "Phone"};

    static void install(BackendServer s) {
        s.on("OrderBill/editobill", p -> {
            JSONObject user = s.me(p);
            JSONObject order = s.find("Order", "ID", p.get("oid"));
            if (user == null) {
                return fail(EXPIRED);
            }
            if (order == null || !order.getString("CID").equals(user.getString("U_ComID"))) {
                return fail("订单不存在");
            }
            if (order.getIntValue("O_PayStatus") != 1) {
                return fail("订单未支付，不能索取发票");
            }
            for (String f : FIELDS) {
                if (p.get(f) == null || p.get(f).trim().isEmpty()) {
                    return fail("请填写完整的发票信息");
                }
            }
            JSONObject bill = s.find("OrderBill", "ID", order.getIntValue("OBID"));
            if (bill == null) {
                bill = new JSONObject(true);
                bill.put("OID", order.getIntValue("ID"));
                bill.put("CID", order.getIntValue("CID"));
                bill.put("Order_No", order.getString("Order_No"));
                bill.put("P_Name", order.getString("P_Name"));
                bill.put("P_TotalPrice", order.get("P_TotalPrice"));
                s.insert("OrderBill", bill);
            }
            for (String f : FIELDS) {
                bill.put(f, p.get(f));
            }
            order.put("OBID", bill.getIntValue("ID"));
            JSONObject o = ok();
            o.put("OBID", bill.getIntValue("ID"));
            return o;
        });
        s.on("OrderBill/obillinfo", p -> {
            JSONObject bill = s.find("OrderBill", "ID", p.get("id"));
            return bill == null ? fail("发票不存在") : ok(bill);
        });
    }
}
