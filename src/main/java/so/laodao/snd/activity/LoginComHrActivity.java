/*
 * Collects the HR contact's name, sex, phone and QQ after the company step, saves them locally and
 * sends them to the server. onCreate reads User_ID from prefs and pre-fills the form from the
 * stored UserInfo if one exists. The next button validates the fields in order, saves UserInfo and
 * the phone on the CompanyInfo2 record, then submits through NetRequestUtil with the button
 * disabled. On code 200 the returned CID is stored in prefs and on both records, userInfo is
 * posted on EventBus and MypopupWindow is shown; its button opens MainActivity and finishes this
 * activity.
 */
package so.laodao.snd.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.UserInfo;
import callback.VolleyCallback;
import so.laodao.snd.net.NetRequestUtil;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

/**
 * 用户第一次 注册 资料 企业 接口
 */
public class LoginComHrActivity extends AppCompatActivity {

    @Bind(R.id.title_back_login_status)
    LinearLayout titleBackLoginStatus;
    @Bind(R.id.tv_next_state)
    TextView tvNextState;
    @Bind(R.id.ev_name)
    EditText evName;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.tv_pnone)
    EditText tvPnone;
    @Bind(R.id.tv_QQ)
    EditText tvQQ;

    /**
     * Filled from the inputs only when the next button is pressed.
     */
    String hrName,sex,phone,QQ;
    MypopupWindow mypopupWindow;
    /**
     * 0 when no User_ID pref is stored; in that case no record is looked up and nothing is
     * pre-filled.
     */
    int User_ID;
    UserInfo userInfo;
    /**
     * Read once in onCreate and sent with the submit request.
     */
    String key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_com_hr);
        ButterKnife.bind(this);
        User_ID= PrefUtil.getIntPref(getApplicationContext(),"User_ID", 0);
        // With User_ID 0, userInfo stays null, and the submit path later creates a new UserInfo
        // record.
        if (User_ID!=0){
            userInfo= UserInfo.getRandom(User_ID);
            if (userInfo != null) {
                evName.setText(userInfo.getUser_name());
                tvSex.setText(userInfo.getSex());
                tvPnone.setText(userInfo.getUser_phone());
                tvQQ.setText(userInfo.getQq());

            }
        }
        key= PrefUtil.getStringPref(getApplicationContext(),"key","");
    }
    @OnClick({R.id.title_back_login_status, R.id.tv_next_state,R.id.tvSex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_login_status://后退
                finish();
                break;
            case R.id.tvSex:
                // Closes the soft keyboard before the picker is shown, so the keyboard does not
                // cover it.
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                final ArrayList<String> str_sex=new ArrayList<String>();
                str_sex.add("男");
                str_sex.add("女");
                OptionsPickerView optionsPickerView=new OptionsPickerView(this);
                optionsPickerView.setPicker(str_sex);
                optionsPickerView.setCyclic(false);
                // The picker opens on index 0. The listener maps the chosen index back into
                // str_sex, so index 1 writes "女" into tvSex.
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String sex_selected=str_sex.get(options1);
                        tvSex.setText(sex_selected);
                    }
                });
                optionsPickerView.show();
                break;
            case R.id.tv_next_state://下一步操作  跳转对话框
               hrName = evName.getText().toString();
                // Checks run in order: name, sex, phone, QQ. The first failure shows a toast and
                // returns, so nothing is saved or sent.
                if (hrName.isEmpty()) {
                    ToastUtil.show(this, "请输入姓名！", Toast.LENGTH_SHORT);
                    evName.requestFocus();
                    return;
                }
               sex = tvSex.getText().toString();
                if (sex.isEmpty()) {
                    ToastUtil.show(this, "请选择性别！", Toast.LENGTH_SHORT);
                    return;
                }
               phone = tvPnone.getText().toString();
                // Only the phone gets a format check; QQ only has to be non-empty.
                if (!ValidateUtil.isPhoneNum(phone)) {
                    ToastUtil.show(this, "请输入正确的电话号码！", Toast.LENGTH_SHORT);
                    tvPnone.requestFocus();
                    return;
                }
               QQ = tvQQ.getText().toString();
                if (QQ.isEmpty()) {
                    ToastUtil.show(this, "请输入QQ号！", Toast.LENGTH_SHORT);
                    return;
                }
                // Covers the case where onCreate found no stored user: a new record keyed by
                // User_ID is created here.
                if (userInfo == null) {
                    userInfo = new UserInfo();
                    userInfo.setUser_id(User_ID);
                }
                userInfo.setUser_name(hrName);
                userInfo.setSex(sex);
                userInfo.setUser_phone(phone);
                userInfo.setQq(QQ);
                userInfo.save();
                // Relies on the CompanyInfo2 record that LoginComInfoActivity saved for the same
                // User_ID before it started this screen.
                CompanyInfo2 companyInfo=CompanyInfo2.getRandom(User_ID);
                companyInfo.setPhone(phone);
                companyInfo.save();
                LogUtil.e("xyc   ",companyInfo.toString());
				//提交资料到服务器
                tvNextState.setClickable(false);
                NetRequestUtil netRequestUtil = new NetRequestUtil(LoginComHrActivity.this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int code = jsonObject.getInt("code");
                            // The button is re-enabled as soon as the code parses, before the code
                            // is checked, so all three outcomes leave it clickable.
                            tvNextState.setClickable(true);
                            if (code == 200) {
                                // The server's CID becomes the company id. It is stored in the
                                // Com_ID pref and on both the UserInfo and the CompanyInfo2 record
                                // for this user.
                                int Com_ID = jsonObject.getInt("CID");
                                LogUtil.d("SSRG", Com_ID + "");
                                PrefUtil.savePref(getApplicationContext(), "Com_ID", Com_ID);
                                LogUtil.e("xyc", "  " + Com_ID);
                                //保存到本地  存储公司ID
                                UserInfo userInfo = UserInfo.getRandom(User_ID);
                                userInfo.setCom_id(Com_ID);
                                userInfo.save();
                                CompanyInfo2 companyInfo = CompanyInfo2.getRandom(User_ID);
                                companyInfo.setCom_ID(Com_ID);
                                companyInfo.save();
                                // Posts the activity's userInfo field, the object filled in before
                                // the request, not the record reloaded just above.
                                EventBus.getDefault().post(LoginComHrActivity.this.userInfo);
                                mypopupWindow = new MypopupWindow(LoginComHrActivity.this);
                                // The popup is anchored to the login_hope view and centred on
                                // screen.
                                mypopupWindow.showAtLocation(findViewById(R.id.login_hope), Gravity.CENTER, 0, 0);
                            } else if (code == -1) {
                                ToastUtil.show(LoginComHrActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT);
                            } else if (code == -100) {
                                ToastUtil.show(LoginComHrActivity.this, "请登录", Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            tvNextState.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        // Network failure: the user gets a toast and can press next again.
                        ToastUtil.show(LoginComHrActivity.this,"请检查您的网络是否连接",Toast.LENGTH_SHORT);
                        tvNextState.setClickable(true);
                    }
                });
                // Sends the key and the filled userInfo; the reply arrives in the callback above.
                netRequestUtil.sethrCompanyinfo(key, userInfo);
                break;
        }
    }
    /**
     * Inner class, so it can read User_ID and finish the enclosing activity. It inflates
     * popup_save, fills the screen and takes focus.
     */
    class MypopupWindow extends PopupWindow {

        private View mMenuView;

        private TextView tvHint;
        private TextView btnMyknow;

        @SuppressWarnings("deprecation")
        public MypopupWindow(final Activity context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.popup_save, null);
            btnMyknow = (TextView) mMenuView
                    .findViewById(R.id.btn_myknow);
            tvHint = (TextView) mMenuView
                    .findViewById(R.id.tvHint);
            tvHint.setText("可到“我的-企业信息”查看修改");
            btnMyknow.setOnClickListener(new View.OnClickListener() {

                // Opens MainActivity, then dismisses the popup and finishes this activity, so back
                // from MainActivity does not return to the form.
                public void onClick(View v) {
                    UserInfo userInfo = UserInfo.getRandom(User_ID);
                    String pro = userInfo.getUser_name();
                    String city = userInfo.getSex();
                    String name = userInfo.getUser_phone();
                    String mail = userInfo.getQq();
                    CompanyInfo2 companyInfo = CompanyInfo2.getRandom(User_ID);
                    String com_pro = companyInfo.getProvince();
                    String com_city = companyInfo.getCity();
                    String com_name = companyInfo.getName();
                    String com_mail = companyInfo.getMail();
                    int com_type = companyInfo.getType();
                    IntentUtil.start(context, MainActivity.class);
                    MypopupWindow.this.dismiss();
                    LoginComHrActivity.this.finish();//关闭此Activity
                }
            });
            // 设置MypopupWindow的View
            this.setContentView(mMenuView);
            // 设置MypopupWindow弹出窗体的宽
            this.setWidth(LayoutParams.FILL_PARENT);
            // 设置MypopupWindow弹出窗体的高
            this.setHeight(LayoutParams.FILL_PARENT);
            // 设置MypopupWindow弹出窗体可点击
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(80000000);
            // 设置MypopupWindow弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                // Dismisses only when a touch is released above the top of pop_layout. For
                // example, with pop_layout's top at 400, a release at y 150 dismisses and a
                // release at y 500 does not. Returning true consumes every touch on the popup
                // view.
                public boolean onTouch(View v, MotionEvent event) {

                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });

        }
    }
}
