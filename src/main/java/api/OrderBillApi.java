/*
 * Handles invoices on the order-bill handler. getInvoice copies twelve values, the key plus eleven
 * InvoiceInfo fields, into a map and posts action editobill. getordinfo posts a single id with
 * action obillinfo. Each call builds its own map and returns nothing.
 */
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import event.InvoiceInfo;
import so.laodao.snd.api.ApiRequest;

/**
 * 发票相关接口
 */
public class OrderBillApi extends ApiRequest {
    public static final String orderBillUrl = "http://api.recruit.example/Api/OrderBill/OrderBill.ashx";
    public OrderBillApi(Context context, VolleyCallback callback) {
        super(context, callback);
    }
    public OrderBillApi(Context context, VolleyCallback callback, String tag) {
        super(context, callback, tag);
    }
    /**
     * 发票
     */
    public void getInvoice(String Key,InvoiceInfo invoice){
        Map<String ,Object> map=new HashMap<>();
        map.put("key",Key);
        // The invoice's own id goes out as "id" and its order id as "oid". A null invoice throws
        // NullPointerException here, before any request.
        map.put("id",invoice.getInvoicID());
        map.put("oid",invoice.getOid());
        map.put("cid",invoice.getCid());
        map.put("orderno",invoice.getOrderno());
        map.put("pname",invoice.getPname());
        map.put("tprice",invoice.getTprice());
        map.put("name",invoice.getName());
        map.put("address",invoice.getAddress());
        map.put("code",invoice.getCode());
        map.put("phone",invoice.getPhone());
        map.put("rise",invoice.getRise());
        requestPost(orderBillUrl,"editobill",map);
    }

    /**
     * 查询发票信息
     */
    public void getordinfo(int id){
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        requestPost(orderBillUrl,"obillinfo",map);
    }
}
