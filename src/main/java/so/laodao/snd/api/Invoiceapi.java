/*
 * Covers two invoice calls on the OrderBill endpoint. getInvoice copies every field of an
 * InvoiceInfo into a map and posts it with the action editobill. getordinfo asks for one invoice
 * by id with the action obillinfo.
 */
package so.laodao.snd.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import event.InvoiceInfo;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class Invoiceapi extends ApiRequest {
    public Invoiceapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Invoiceapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }

    public static final String URL_RELEASE_INVOICE = "http://api.jobsite.example/Api/OrderBill/OrderBill.ashx";

    public void getInvoice(String key, InvoiceInfo invoiceData){
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        // invoiceData must be non-null; its invoice id goes out as id and the order id as oid,
        // alongside the order number in orderno.
        params.put("id", invoiceData.getInvoicID());
        params.put("oid", invoiceData.getOid());
        params.put("cid", invoiceData.getCid());
        params.put("orderno", invoiceData.getOrderno());
        params.put("pname", invoiceData.getPname());
        params.put("tprice", invoiceData.getTprice());
        params.put("name", invoiceData.getName());
        params.put("address", invoiceData.getAddress());
        params.put("code", invoiceData.getCode());
        params.put("phone", invoiceData.getPhone());
        params.put("rise", invoiceData.getRise());
        requestPost(URL_RELEASE_INVOICE, "editobill", params);
    }

    /*
    * 获取发票信息
    * */
    public void getordinfo(int id){
        Map<String, Object> params = new HashMap<>();
        // Only the id is sent, with no login key.
        params.put("id", id);
        requestPost(URL_RELEASE_INVOICE, "obillinfo", params);
    }
}
