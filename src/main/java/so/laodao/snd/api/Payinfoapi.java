/*
 * Handles products and orders across two endpoints. getProduct reads the product list from the
 * Product page endpoint. The order methods create an order, list orders, fetch WeChat Pay data,
 * check payment status and cancel an order, all on the Order endpoint. Each call packs its
 * arguments into a new map.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class Payinfoapi extends ApiRequest {
    public Payinfoapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Payinfoapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_ORDER = "http://api.jobsite.example/Api/Order/Order.ashx";
    /**
     * getProduct is the only method here that posts to this address.
     */
    public static final String URL_RELEASE_POSITION = "http://api.jobsite.example/Page/Product/Product.ashx";

    //获取商品列表
    public void getProduct(int type){
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        requestPost(URL_RELEASE_POSITION, "plist", params);
    }

    //获取微信支付信息
    public void getServiceWxPayinfo(String key, int cid, String ordid){
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("cid", cid);
        // The order number argument ordid is sent as orderno.
        params.put("orderno", ordid);
        requestPost(URL_RELEASE_ORDER, "getwxinfo", params);
    }

    //生成订单编号
    public void getOrderSpn(String key,int cid,int pid,String pname,int count,double prices,double totalprices,int type){
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("cid", cid);
        params.put("pid", pid);
        params.put("pname", pname);
        params.put("count", count);
        // Both prices come from the caller; nothing here derives totalprices from prices and
        // count.
        params.put("prices", prices);
        params.put("totalprices", totalprices);
        params.put("type", type);
        requestPost(URL_RELEASE_ORDER, "orders", params);
    }


    //获取订单列表
    public void getOrderList(String key,int cid,int oid,int status,int top){
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("cid", cid);
        // oid, status and top are sent as given, with no defaults or checks here.
        params.put("oid", oid);
        params.put("status", status);
        params.put("top", top);
        requestPost(URL_RELEASE_ORDER, "orderslist", params);
    }

    //获取订单支付状态 根据订单编号
    public void checkOrderStats(String key,int cid,String ordid){
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("cid", cid);
        params.put("orderno", ordid);
        requestPost(URL_RELEASE_ORDER, "checkpaystatus", params);
    }
    //取消订单
    public void cancelOrder(String key,int oid,String ordid){
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        // The numeric order id goes out as id and the order number as orderno, so both must be
        // supplied.
        params.put("id", oid);
        params.put("orderno", ordid);
        requestPost(URL_RELEASE_ORDER, "cancelorders", params);
    }
}
