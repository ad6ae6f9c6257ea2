/*
 * Shows purchasable service products as radio buttons, lets the user pick one, then creates an
 * order and requests payment parameters for it. onCreate binds the views and calls loadProducts,
 * which stores the server's product list in the local ActiveAndroid table and then calls
 * showProducts to read that table back into up to four radio buttons. Picking a button sets
 * checkId and the price labels. Tapping the submit button runs createOrder, whose success calls
 * requestWxPay, which hands the returned parameters to WxPayHelper. The submit button and the
 * loading dialog are shared across these callbacks: most failure paths re-enable the one and
 * dismiss the other, and onResume resets both.
 */
package so.laodao.snd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.ProductOrderApi;
import api.WxPayHelper;
import callback.VolleyCallback;
import event.ProductListResponse;
import event.WxPayParams;
import so.laodao.snd.model.ProductInfo;
import so.laodao.snd.util.LoadingDialogFactory;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class PurchaseServiceActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.rg_check)
    RadioGroup rgCheck;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.first)
    RadioButton first;
    @Bind(R.id.sec)
    RadioButton sec;
    @Bind(R.id.thr)
    RadioButton thr;
    @Bind(R.id.fou)
    RadioButton fou;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.tv_discount)
    TextView tvdiscount;

    /**
     * Rows read from the local table by showProducts, or by createOrder if still null; index 0 to
     * 3 maps to the buttons first, sec, thr and fou.
     */
    List<ProductInfo> products;
    /**
     * Index into products for the selected button; 0 matches first, which showProducts checks by
     * default.
     */
    int checkId=0;
    /**
     * Service category from the "cid" intent extra, 0 when absent; it is sent with both the order
     * request and the payment-info request.
     */
    private int cid = 0;
    /**
     * Set by showProducts once at least one product is displayed; until then onCheckedChanged
     * ignores changes, because products may still be null or empty.
     */
    boolean productsLoaded = false;

    Dialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自定义布局到TOOLBAR中
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        //隐藏返回箭头
        actionBar.setDisplayShowHomeEnabled(false);
        //填充自定义布局，将自定义布局放置在actionbar中
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_purchase_service);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialogFactory().getLoddingDialog(this);
        //获取购买服务类别类型
        cid = getIntent().getIntExtra("cid", 0);
        LogUtil.e("aaaaaaa","cid = " +cid);
        loadProducts();
        tvTitleCenter.setText("新建订单");
        tvRead.setVisibility(View.GONE);
        rgCheck.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the front, for example after the payment screen.
        // The success paths of createOrder and requestWxPay leave the button disabled and the
        // dialog open, so this is where both are reset.
        button.setClickable(true);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is closed while the activity is hidden and is not shown again on resume.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void loadProducts() {
        ProductOrderApi api = new ProductOrderApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String s) {
                ProductListResponse res = JSON.parseObject(s, ProductListResponse.class);
                // Only a code of 200 writes to the table. Any other code falls through to
                // showProducts, just like a network error, and then shows whatever rows were
                // stored earlier.
                if (res.getCode() == 200) {
                    List<ProductListResponse.Product> datas = res.getDatas();
                    // All saves run in one transaction. endTransaction in finally always closes
                    // it, and if a save throws before setTransactionSuccessful, the whole batch is
                    // rolled back.
                    ActiveAndroid.beginTransaction();
                    try {
                        for (int i = 0; i < datas.size(); i++) {
                            ProductListResponse.Product p = datas.get(i);
                            // getRandom is called with the server ID. When it returns null, a new
                            // row carrying that ID is created; otherwise the returned row is
                            // overwritten with the fresh fields.
                            ProductInfo pi = ProductInfo.getRandom(p.getID());
                            if (pi == null) {
                                pi = new ProductInfo();
                                pi.setPID(p.getID());
                            }
                            pi.setP_Count(p.getP_Count());
                            pi.setP_Name(p.getP_Name());
                            pi.setP_Prices(p.getP_Prices());
                            pi.setP_TotalPrice(p.getP_TotalPrice());
                            pi.setP_Discount(p.getP_Discount());
                            pi.save();
                        }
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                }
                showProducts();

                LogUtil.e(s);
            }

            @Override
            public void onError(VolleyError e) {
                // On a network failure the buttons fall back to the rows already stored.
                showProducts();
            }
        });
        api.getProduct(0);
    }

    private void showProducts() {
        // Reads back every stored row. If the table is empty, nothing below runs and the buttons
        // keep their layout text.
        products = ProductInfo.getAll();
        if (products != null && products.size() > 0) {
            int count = products.size();
            String name = products.get(0).getP_Name();
            // Replaces the two-character sequence backslash plus n in a stored name with a real
            // newline, so a stored "A\nB" shows as two lines on the button.
            if (name != null && name.contains("\\n"))
                name = name.replace("\\n", "\n");
            String name1 = count > 1 ? products.get(1).getP_Name() : null;
            if (name1 != null && name1.contains("\\n"))
                name1 = name1.replace("\\n", "\n");
            String name2 = count > 2 ? products.get(2).getP_Name() : null;
            if (name2 != null && name2.contains("\\n"))
                name2 = name2.replace("\\n", "\n");

            // Counts 1 to 4 fill that many buttons and hide the rest. For any other count the
            // switch sets no text, but the first button is still checked below.
            switch (count) {
                case 1:
                    first.setText(name);
                    sec.setVisibility(View.GONE);
                    thr.setVisibility(View.GONE);
                    fou.setVisibility(View.GONE);
                    break;
                case 2:
                    first.setText(name);
                    sec.setText(name1);
                    thr.setVisibility(View.GONE);
                    fou.setVisibility(View.GONE);
                    break;
                case 3:
                    first.setText(name);
                    sec.setText(name1);
                    thr.setText(name2);
                    fou.setVisibility(View.GONE);
                    break;
                case 4:
                    first.setText(name);
                    sec.setText(name1);
                    thr.setText(name2);
                    String name3 = products.get(3).getP_Name();
                    if (name3 != null && name3.contains("\\n"))
                        name3 = name3.replace("\\n", "\n");
                    fou.setText(name3);
                    break;
            }
            // The flag is set before check because check can fire onCheckedChanged, which returns
            // at once while the flag is false. That callback fills the price labels for product 0.
            productsLoaded = true;
            rgCheck.check(R.id.first);
        }
    }

    @OnClick({R.id.title_back, R.id.purchase, R.id.button, R.id.rg_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Selection changes arrive through onCheckedChanged, so a click on the group itself
            // does nothing.
            case R.id.rg_check:
                break;
            case R.id.purchase:
                openRule();
                break;
            case R.id.button:
                // Disabled before any request so repeated taps cannot start several orders; the
                // callbacks re-enable it on failure, and onResume does so on return.
                view.setClickable(false);
                // An empty stored "key" counts as not logged in. Otherwise the key goes out as the
                // first argument of both the order and the payment requests.
                String key = PrefUtil.getStringPref(this, "key", "");
                if (!key.isEmpty()) {
                    if (loadingDialog != null)
                        loadingDialog.show();
                    createOrder(key);
                } else {
                    ToastUtil.show(this, "请登录", Toast.LENGTH_SHORT);
                    button.setClickable(true);
                }
                break;
        }
    }

    private void openRule() {
        Intent intent = new Intent();
        intent.putExtra("type",3);
        intent.setClass(this, RuleActivity.class);
        startActivity(intent);
    }

    /**
     * 创建订单
     */
    private void createOrder(String key) {
        //初始化产品
        if (products == null)
            products = ProductInfo.getAll();
        // Stops with a toast, after dismissing the dialog, when the list is empty or shorter than
        // checkId.
        if (products == null || products.size() == 0 || products.size() < checkId) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.show(this, "没有取得产品信息", Toast.LENGTH_SHORT);
            return;
        }
        // The selected product's ID, name, count, unit price and total price are sent together
        // with cid, and a successful reply carries the order number.
        ProductInfo pInfo=products.get(checkId);
        int ProductID = pInfo.getPID();
        int P_Count = pInfo.getP_Count();
        String P_Name = pInfo.getP_Name();
        double P_Prices = pInfo.getP_Prices();
        double P_TotalPrice =pInfo.getP_TotalPrice();
        ProductOrderApi api = new ProductOrderApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject res = new JSONObject(s);
                    int code = res.optInt("code");
                    if (code == 200) {
                        // On code 200, "datas" is the order number: it is saved as "psn" and
                        // passed on. The early return keeps the dialog up and the button disabled
                        // while payment info is fetched.
                        String spn = res.getString("datas");
                        //保存生成的订单号
                        PrefUtil.savePref(PurchaseServiceActivity.this, "psn", spn);
                        requestWxPay(spn);
                        return;
                    }else {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        button.setClickable(true);
                        ToastUtil.show(PurchaseServiceActivity.this,"无法返回订单",Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // A parse failure shows this toast and then falls through to the reset below.
                    ToastUtil.show(PurchaseServiceActivity.this, "解析返回值出错", Toast.LENGTH_SHORT);
                }
                button.setClickable(true);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(VolleyError e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                button.setClickable(true);
            }
        });
        api.getOrderSpn(key, cid, ProductID, P_Name, P_Count, P_Prices, P_TotalPrice,0);
    }

    /**
     * Second step after order creation: re-reads the login key, asks for payment parameters for
     * order spn under the same cid, and passes them to WxPayHelper.paySpn.
     */
    private void requestWxPay(String spn) {
        String key = PrefUtil.getStringPref(this, "key", "");
        if (!key.isEmpty()) {
            ProductOrderApi api = new ProductOrderApi(this, new VolleyCallback() {
                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject res = new JSONObject(s);
                        int code = res.optInt("code");
                        if (code == 200) {
                            // Each capitalised field of the "datas" object maps to one WxPayParams
                            // setter. A missing field makes getString throw, which lands in the
                            // catch and then the reset below.
                            JSONObject wxPayInfo = res.getJSONObject("datas");
                            WxPayParams wxPayParams = new WxPayParams();
                            wxPayParams.setAppId(wxPayInfo.getString("Appid"));
                            wxPayParams.setPackageValue(wxPayInfo.getString("Package"));
                            wxPayParams.setNonceStr(wxPayInfo.getString("Noncestr"));
                            wxPayParams.setPartnerId(wxPayInfo.getString("Partnerid"));
                            wxPayParams.setPrepayId(wxPayInfo.getString("Prepayid"));
                            wxPayParams.setSign(wxPayInfo.getString("Sign"));
                            wxPayParams.setTimeStamp(wxPayInfo.getString("Timestamp"));
                            new WxPayHelper().paySpn(PurchaseServiceActivity.this, wxPayParams);
                            // Returns without dismissing the dialog or re-enabling the button;
                            // onResume does both once the activity is shown again.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    button.setClickable(true);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onError(VolleyError e) {
                    button.setClickable(true);
                }
            });
            api.getServiceWxPayinfo(key, cid, spn);
        } else {
            ToastUtil.show(this, "请登录", Toast.LENGTH_SHORT);
            button.setClickable(true);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //产品未加载时不处理
        if (!productsLoaded) return;
        // Starting from the current checkId keeps the previous selection for any ID not listed
        // below.
        int id=checkId;
        // Maps a button ID to a product index; for example R.id.thr gives 2, and row 2 then
        // supplies the labels below.
        switch (checkedId) {
            case R.id.sec:
                id = 1;
                break;
            case R.id.first:
                id = 0;
                break;
            case R.id.fou:
                id = 3;
                break;
            case R.id.thr:
                id = 2;
                break;
        }
        this.checkId=id;
        // tv_money shows the unit price and money shows the total, each prefixed with "￥".
        tv_money.setText("￥"+products.get(id).getP_Prices());
        double discount = products.get(id).getP_Discount();
        // The discount label appears only for values strictly between 0 and 10. For example, 8.5
        // displays "(8.5折)", while 0 or 10 hides the label.
        if (discount>=10||discount<=0){
            tvdiscount.setVisibility(View.GONE);
        }else {
            tvdiscount.setVisibility(View.VISIBLE);
            tvdiscount.setText("("+discount+"折)");
        }
        money.setText("￥"+products.get(id).getP_TotalPrice());

    }
}
