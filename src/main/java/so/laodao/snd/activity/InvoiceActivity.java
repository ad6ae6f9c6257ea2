/*
 * Form for requesting an invoice for an order, with two modes picked by the "obid" intent extra.
 * With 0, the fields are editable and a save text is shown. With any other value, the fields are
 * disabled and filled from loadInvoice. Save checks that all five fields are non-empty, copies
 * them and the order data into InvoiceInfo, and submits it. On code 200 it posts an ItemPosition
 * with the returned OBID on EventBus and closes.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.OrderBillApi;
import event.InvoiceInfo;
import event.ItemPosition;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.ToastUtil;

public class InvoiceActivity extends AppCompatActivity {


    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.et_addressee)
    EditText etAddressee;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_zipcode)
    EditText etZipcode;
    @Bind(R.id.et_title)
    EditText etTitle;

    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.et_phone)
    EditText etphone;

    /**
     * Built in onCreate from the intent's order data; the form text is added only when save passes
     * validation.
     */
    InvoiceInfo invoice = null;
    /**
     * Zero selects the new-invoice mode; any other value is an existing invoice id that is loaded
     * and shown read-only.
     */
    int obid = 0;
    /**
     * Passed back unchanged in the ItemPosition posted after a successful save.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        tvTitleCenter.setText("索要发票");

        obid = getIntent().getIntExtra("obid", 0);

        invoice = new InvoiceInfo();
        invoice.setInvoicID(0);
        // Missing int and double extras default to 0; missing string extras come back null.
        int oid = getIntent().getIntExtra("ord",0);
        int cid = getIntent().getIntExtra("cid",0);
        position = getIntent().getIntExtra("position",0);

        String orderno = getIntent().getStringExtra("orderno");
        String pname = getIntent().getStringExtra("pname");
        double tprice = getIntent().getDoubleExtra("tprice",0);

        invoice.setOid(oid);
        invoice.setCid(cid);
        invoice.setOrderno(orderno);
        invoice.setPname(pname);
        invoice.setTprice(tprice);

        // For example, obid 0 shows the save text; obid 5 hides it, calls loadInvoice(5) and
        // disables all five fields.
        if (obid == 0) {
            tvRead.setText("保存");
            tvRead.setVisibility(View.VISIBLE);
        } else {
            tvRead.setVisibility(View.GONE);

            loadInvoice(obid);

            // The fields are disabled right away, before the response arrives; setText in the
            // callback still fills disabled fields.
            etTitle.setEnabled(false);
            etAddressee.setEnabled(false);
            etAddress.setEnabled(false);
            etZipcode.setEnabled(false);
            etphone.setEnabled(false);
        }


    }

    /**
     * The parameter shadows the field of the same name.
     */
    private void loadInvoice(int obid) {

        OrderBillApi orderBillApi = new OrderBillApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject_return = new JSONObject(response);
                    int code = jsonObject_return.optInt("code");

                    if (code == 200) {

                        // All five values are read before any is shown, so one missing key throws
                        // and leaves every field empty.
                        JSONObject temp = jsonObject_return.getJSONObject("datas");

                        String Rise = temp.getString("Rise");
                        String Name = temp.getString("Name");
                        String Address = temp.getString("Address");
                        String Code = temp.getString("Code");
                        String phone = temp.getString("Phone");

                        etTitle.setText(Rise);
                        etAddressee.setText(Name);
                        etAddress.setText(Address);
                        etZipcode.setText(Code);
                        etphone.setText(phone);


                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });

        // This request is made with the invoice id alone; no user key is passed.
        orderBillApi.getordinfo(obid);

    }

    @OnClick({R.id.title_back, R.id.button2, R.id.tv_read})
    public void onClick(View view) {
        int view_id = view.getId();

        switch (view_id) {

            case R.id.tv_read:

                // The fields are checked in order, and the first empty one shows its toast and
                // stops the save. Text that is only whitespace passes, since only length is
                // checked.
                String Rise = etTitle.getText().toString();
                if (Rise.isEmpty()) {

                    ToastUtil.show(this, "发票台头不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                String Name = etAddressee.getText().toString();
                if (Name.isEmpty()) {

                    ToastUtil.show(this, "收件人不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                String Address = etAddress.getText().toString();
                if (Address.isEmpty()) {

                    ToastUtil.show(this, "收件人地址不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                String Code = etZipcode.getText().toString();
                if (Code.isEmpty()) {

                    ToastUtil.show(this, "邮编不能为空", Toast.LENGTH_SHORT);
                    return;
                }

                String Phone = etphone.getText().toString();
                if (Phone.isEmpty()) {
                    ToastUtil.show(this, "手机号码不能为空", Toast.LENGTH_SHORT);
                    return;
                }

                // These setters run only after all five checks pass, so a rejected save never
                // changes the invoice object.
                invoice.setRise(Rise);
                invoice.setName(Name);
                invoice.setAddress(Address);
                invoice.setCode(Code);
                invoice.setPhone(Phone);

                String use_key = PrefUtil.getStringPref(this, "key", "");

                // With an empty key, no request is sent and the else branch below opens the login
                // screen.
                if (!use_key.isEmpty()&&invoice!=null) {

                    OrderBillApi orderBillApi = new OrderBillApi(this, new VolleyCallback() {
                        @Override
                        public void onSuccess(String response) {

                            try {

                                JSONObject jsonObject_return = new JSONObject(response);
                                int code = jsonObject_return.optInt("code");

                                if (code == 200) {

                                    ItemPosition itemPosition = new ItemPosition();
                                    // OBID is read from the top level of the response, not from
                                    // "datas". If it is missing, the call throws, so no event is
                                    // posted and the screen stays open.
                                    int cb = jsonObject_return.getInt("OBID");
                                    itemPosition.setObid(cb);
                                    itemPosition.setPosition(position);

                                    // The event is posted before finish(), so subscribers get the
                                    // new id and the original position while this screen closes.
                                    EventBus.getDefault().post(itemPosition);

                                    finish();
                                }else{
                                    // Only code -1 with a non-empty message shows a toast; other
                                    // failure codes are ignored silently.
                                    if(code==-1){

                                        String msg = jsonObject_return.getString("message");
                                        if(!msg.isEmpty()){
                                            ToastUtil.show(InvoiceActivity.this,msg,Toast.LENGTH_SHORT);
                                        }
                                    }
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(VolleyError error) {

                        }
                    });


                    orderBillApi.getInvoice(use_key, invoice);
                }else{

                    if(use_key.isEmpty()){
                        IntentUtil.start(this,LoginActivity.class);
                    }
                }


                break;
            // button2 is bound to onClick but has no action.
            case R.id.button2:


                break;
            case R.id.title_back:
                finish();
                break;
        }

    }
}
