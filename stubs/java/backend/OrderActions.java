// Stand-in for the app's backend: the Order service (/Api/Order/Order.ashx): a company's orders for the
// products of stubs/backend/Product.json, and the WeChat Pay side, which is a billing service that can't be
// had: getwxinfo hands out a prepay order that nothing can pay here, so every order stays unpaid until a
// test's own call (BackendServer.wxPayNotify) reports WeChat's payment; that marks the order paid and adds
// the package's resume views (C_SeeNumAll, C_SeeNum) and posting quota (CyNum) to the company.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

import static backend.BackendServer.EXPIRED;
import static backend.BackendServer.now;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class OrderActions {
    private static final SecureRandom RANDOM = new SecureRandom();
    static final int NEW = 0, DONE = 1, CANCELLED = 2; // O_OrderStatus

    static void install(BackendServer s) {
        s.on("Order/orders", p -> {
            JSONObject user = s.me(p);
            JSONObject product = s.find("Product", "ID", p.get("pid"));
            if (user == null) {
                return fail(EXPIRED);
            }
            if (!user.getString("U_ComID").equals(p.get("cid")) || s.find("Company", "ID", p.get("cid")) == null) {
                return fail("请先完善公司信息");
            }
            if (product == null) {
                return fail("该服务已下架");
            }
            JSONObject order = new JSONObject(true);
            String now = now();
            order.put("Order_No", now.replaceAll("\\D", "") + String.format("%04d", RANDOM.nextInt(10000)));
            order.put("PID", product.getIntValue("ID"));
            for (String f : new String[]{"P_Name", "P_Count", "P_Original", "P_Discount", "P_TotalPrice", "P_Type"}) {
                order.put(f, product.get(f));
            }
            order.put("P_Price", product.get("P_Prices"));
            order.put("O_Pay", 0);
            order.put("O_OrderStatus", NEW);
            order.put("O_PayStatus", 0);
            order.put("O_FailReason", "");
            order.put("CID", user.getIntValue("U_ComID"));
            order.put("HRID", user.getIntValue("ID"));
            order.put("CreateDate", now);
            order.put("CancelDate", null);
            order.put("PayDate", null);
            order.put("SuccessDate", null);
            order.put("O_Remark", "");
            order.put("O_WxPayno", "");
            order.put("OBID", 0);
            return ok(s.insert("Order", order).getString("Order_No"));
        });
        s.on("Order/orderslist", p -> {
            JSONObject user = s.me(p);
            if (user == null) {
                return fail(EXPIRED);
            }
            int after = Integer.parseInt(p.getOrDefault("oid", "0")), top = Integer.parseInt(p.getOrDefault("top", "0"));
            JSONArray list = new JSONArray();
            JSONArray orders = s.table("Order");
            for (int i = orders.size() - 1; i >= 0 && (top <= 0 || list.size() < top); i--) {
                JSONObject order = orders.getJSONObject(i);
                if (user.getString("U_ComID").equals(order.getString("CID")) && order.getIntValue("O_OrderStatus") != CANCELLED
                        && (after <= 0 || order.getIntValue("ID") < after)) {
                    list.add(order);
                }
            }
            return ok(list);
        });
        s.on("Order/cancelorders", p -> {
            JSONObject order = own(s, p, s.find("Order", "ID", p.get("id")));
            if (order == null) {
                return fail("订单不存在");
            }
            if (order.getIntValue("O_PayStatus") == 1) {
                return fail("订单已支付，不能取消");
            }
            order.put("O_OrderStatus", CANCELLED);
            order.put("CancelDate", now());
            return ok();
        });
        s.on("Order/getwxinfo", p -> {
            JSONObject order = own(s, p, s.find("Order", "Order_No", p.get("orderno")));
            if (order == null || order.getIntValue("O_OrderStatus") == CANCELLED) {
                return fail("订单不存在");
            }
            if (order.getIntValue("O_PayStatus") == 1) {
                return fail("订单已支付");
            }
            Map<String, String> pay = new TreeMap<>();
            pay.put("appid", "YOUR_WX_APP_ID");
            pay.put("partnerid", "stand-in");
            pay.put("prepayid", "wx" + order.getString("Order_No"));
            pay.put("noncestr", Long.toHexString(RANDOM.nextLong()));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("package", "Sign=WXPay");
            StringBuilder signed = new StringBuilder();
            JSONObject datas = new JSONObject(true);
            for (Map.Entry<String, String> e : pay.entrySet()) {
                signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                datas.put(Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue());
            }
            datas.put("Sign", md5(signed.toString()));
            return ok(datas);
        });
        s.on("Order/checkpaystatus", p -> {
            JSONObject order = own(s, p, s.find("Order", "Order_No", p.get("orderno")));
            if (order == null) {
                return fail("订单不存在");
            }
            return order.getIntValue("O_PayStatus") == 1 ? ok(order) : fail("订单未支付");
        });
    }

    /** The order, if the session's user belongs to its company; else null. */
    private static JSONObject own(BackendServer s, Map<String, String> p, JSONObject order) {
        JSONObject user = s.me(p);
        return user == null || order == null || !user.getString("U_ComID").equals(order.getString("CID")) ? null : order;
    }

    /** WeChat Pay's notice that this order is paid: the order is done and the company gets the package. */
    static void paid(BackendServer s, String orderNo) {
        JSONObject order = s.find("Order", "Order_No", orderNo);
        if (order == null || order.getIntValue("O_OrderStatus") != NEW) {
            throw new IllegalArgumentException("no unpaid order " + orderNo);
        }
        String now = now();
        order.put("O_Pay", 1);
        order.put("O_PayStatus", 1);
        order.put("O_OrderStatus", DONE);
        order.put("PayDate", now);
        order.put("SuccessDate", now);
        order.put("O_WxPayno", "42" + orderNo);
        JSONObject company = s.find("Company", "ID", order.get("CID"));
        int views = order.getIntValue("P_Count");
        company.put("C_SeeNumAll", company.getIntValue("C_SeeNumAll") + views);
        company.put("C_SeeNum", company.getIntValue("C_SeeNum") + views);
        company.put("C_SeeNumUsed", company.getIntValue("C_SeeNumUsed"));
        company.put("CyNum", company.getIntValue("CyNum") + s.find("Product", "ID", order.get("PID")).getIntValue("_CyNum"));
    }


    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
