/*
 * Covers products and orders over two handlers. getProduct asks the product handler for a list by
 * type. The order methods create an order, list orders, fetch payment details, check payment
 * status and cancel an order. Each method fills a new map and posts it through the inherited
 * requestPost. The payment-detail, status-check and cancel calls identify the order by its
 * order-number string.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class ProductOrderApi extends ApiRequest {
    public static final String productUrl = "http://api.recruit.example/Page/Product/Product.ashx";
    public static final String orderUrl = "http://api.recruit.example/Api/Order/Order.ashx";


    public ProductOrderApi(Context context, VolleyCallback volleyCallback) {
        super(context, volleyCallback);
    }

    public ProductOrderApi(Context context, VolleyCallback volleyCallback, String tag) {
        super(context, volleyCallback, tag);
    }

    /**
     * 获取商品信息
     */
    public void getProduct(int ptpyemum) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", ptpyemum);
        requestPost(productUrl, "plist", map);
    }

    /**
     * 获取微信支付信息
     */
    public void getServiceWxPayinfo(String key, int cid, String orderno) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", cid);
        map.put("orderno", orderno);
        requestPost(orderUrl, "getwxinfo", map);
    }


    /**
     * 生成订单
     */
    public void getOrderSpn(String key, int cid, int pid, String pname, int count, double price, double oprice, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", cid);
        map.put("pid", pid);
        map.put("pname", pname);
        map.put("count", count);
        map.put("prices", price);
        map.put("totalprices", oprice);
        map.put("type", type);
        requestPost(orderUrl, "orders", map);
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(String key, int cid, int oid, int status, int toOrBottom) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", cid);
        map.put("oid", oid);
        map.put("status", status);
        map.put("top", toOrBottom);
        requestPost(orderUrl, "orderslist", map);

    }

    /**
     * 校验支付状态
     */
    public void checkOrderStats(String key, int cid, String orderno) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("cid", cid);
        map.put("orderno", orderno);
        requestPost(orderUrl, "checkpaystatus", map);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String key, int cid, String orderno) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        // Unlike the other order calls, the cid argument is sent under key "id" rather than "cid".
        map.put("id", cid);
        map.put("orderno", orderno);
        requestPost(orderUrl, "cancelorders", map);
    }
}
