/*
 * Shows the stored company's orders in an expandable list. onCreate sets a custom title bar, binds
 * views, registers this activity as the adapter's invoice and wx-pay click listener, registers
 * with EventBus and loads the orders. loadOrders needs the key and Com_ID preferences written at
 * login. It replaces the adapter data only when pageIndex is 0 and the reply list is nonempty. An
 * Event of type 6 reloads, and an ItemPosition event writes an invoice id back into one row.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.adapter.OrderExpandableListAdapter;
import api.ProductOrderApi;
import callback.VolleyCallback;
import event.Event;
import event.ItemPosition;
import event.OrderListResponse;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class MyOrderListActivity extends AppCompatActivity implements OrderExpandableListAdapter.OnInvoiceClickListener,OrderExpandableListAdapter.OnWxPayClickListener{

    /**
     * Nothing in this class changes pageIndex, so requests here go out with 0.
     */
    int pageIndex = 0;
    OrderExpandableListAdapter adapter;

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * Hold the last tapped pay and invoice views, which are made unclickable on tap and re-enabled
     * in onPause and onResume.
     */
    private View wxPayView = null;
    private View invoiceView = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that provides one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);
        tvTitleCenter.setText("我的订单");
        tvRead.setVisibility(View.GONE);
        adapter = new OrderExpandableListAdapter(this);
        adapter.setOnclickCallBack(this);
        adapter.setOninvoiceClick(this);
        // The adapter is set with both listeners before loadOrders runs, so a reply that arrives
        // later can fill it.
        expandableListView.setAdapter(adapter);
        EventBus.getDefault().register(this);
        loadOrders();

    }



    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogEvent(Event event) {
        // Type 6 triggers a full reload through the same token and company checks.
        if (event.getType() == 6) {
           loadOrders();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onInvoiceEvent(ItemPosition item) {
      int position = item.getPosition();
      int obid = item.getObid();
      adapter.getDatas(position).setOBID(obid);
      adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);


    }

    /**
     * The early returns come first. An empty key stops with a please-login toast, and Com_ID falls
     * back to -1 when it was never stored, for example when the profile had no U_ComID.
     */
    private void loadOrders() {
        String Token = PrefUtil.getStringPref(this, "key", "");
        if (Token.isEmpty()) {
            ToastUtil.show(this, "请登陆", Toast.LENGTH_SHORT);
            return;
        }
        int company_id = PrefUtil.getIntPref(this, "Com_ID", -1);
        if (company_id == -1) {
            ToastUtil.show(this, "获取公司id失败", Toast.LENGTH_SHORT);
            return;
        }
        int pageSize = 30;
        ProductOrderApi api = new ProductOrderApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // Replies with a code other than 200 leave the list unchanged. The raw reply is
                // logged in every case that reaches the end of onSuccess.
                OrderListResponse response = JSON.parseObject(result,OrderListResponse.class);
                if(response.getCode() == 200){
                    List<OrderListResponse.OrderItem> list = response.getDatas();

                    // An empty list is ignored, so a reload that returns no orders keeps the
                    // previous rows on screen.
                    if(pageIndex==0 &&list.size()>0){
                        adapter.setDatas(list);
                        adapter.notifyDataSetChanged();
                    }

                }
                LogUtil.e(result);
            }
            @Override
            public void onError(VolleyError volleyError) {
                ToastUtil.show(MyOrderListActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        });
        // The -1 argument is passed through to ProductOrderApi unchanged.
        api.getOrderList(Token, company_id, pageIndex, -1, pageSize);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    @Override
    public void onwxPayClick(int position, View view) {
       this.wxPayView = view;
       this.wxPayView.setClickable(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 处于后台的时候 确保微信支付点击可选
         * */
        if(this.wxPayView !=null)
            this.wxPayView.setClickable(true);
        if(this.invoiceView !=null)
            this.invoiceView.setClickable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(this.wxPayView !=null)
            this.wxPayView.setClickable(true);
        if(this.invoiceView !=null)
            this.invoiceView.setClickable(true);
    }

    @Override
    public void oninvoiceClick(int position, View view) {
        this.invoiceView = view;
        this.invoiceView.setClickable(false);
        OrderListResponse.OrderItem item = adapter.getDatas(position);
        openInvoice(item,position);

    }

    /**
     * Sends the row's order data to InvoiceActivity along with position. An OBID of zero or below
     * is sent as 0, so -1 becomes 0.
     */
    private void openInvoice(OrderListResponse.OrderItem item,int position){
        Intent i  = new Intent();
        int obid = item.getOBID();
        if(obid >0 ){
            i.putExtra("obid",obid);
        }else{
            i.putExtra("obid",0);
        }
        i.putExtra("ord",item.getID());
        i.putExtra("cid",item.getCID());
        i.putExtra("orderno",item.getOrder_No());
        i.putExtra("position",position);
        i.putExtra("pname",item.getP_Name());
        i.putExtra("tprice",item.getP_TotalPrice());
        i.setClass(this,InvoiceActivity.class);
        startActivity(i);
    }
}
