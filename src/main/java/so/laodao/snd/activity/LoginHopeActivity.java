/*
 * Collects a newly registered user's job expectations and submits them together with the profile
 * data handed over in the launching Intent. onCreate copies the Intent extras into a UserInfo and
 * a ResumeMessage. The row clicks open pickers that fill the job-type, pay and city text views.
 * The next button validates those fields, copies them into the UserInfo and a ResumeExpect, and
 * sends the UserInfo through NetRequestUtil. On a 200 reply the returned resume id is stored in
 * preferences and in all three records, which are then saved, and a full-screen popup leads on to
 * MainActivity.
 */
package so.laodao.snd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.data.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.UserInfo;
import callback.VolleyCallback;
import so.laodao.snd.net.NetRequestUtil;
import so.laodao.snd.util.AddressData;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.ToastUtil;

public class LoginHopeActivity extends AppCompatActivity {

    /**
     * Profile values read from the Intent in onCreate; city is also overwritten by
     * getCityEventBus.
     */
    String name, sex, phone, email, jobtime, education, city, myProv, invitationCode;


    @Bind(R.id.title_back_login_status)
    LinearLayout titleBackLoginStatus;
    @Bind(R.id.tv_next_state)
    TextView tvNextState;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_jobtype)
    TextView tvJobtype;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.login_hope)
    RelativeLayout loginHope;
    MypopupWindow mypopupWindow;

    ResumeMessage resumeMesage;
    UserInfo userInfo;
    ResumeExpect resumeExpect;

    /**
     * chose_pro and chose_city are set only by the rl_4 city picker and stay null until the user
     * picks, which is what the submit check for a city relies on; key is the stored preference
     * sent with the request.
     */
    String chose_pro, chose_city, key;
    int Useer_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_hope);
        ButterKnife.bind(this);

        // Both preference reads fall back to a default when nothing is stored: "" for key and 0
        // for the user id.
        key = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        int uid = PrefUtil.getIntPref(this, "User_ID", 0);
        // Reuses a stored UserInfo for this id when the lookup finds one; otherwise a fresh record
        // is created carrying the same id, so later setters always have an object to write into.
        userInfo = UserInfo.getRandom(uid);
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setUser_id(uid);
        }

        resumeMesage = new ResumeMessage();
        resumeExpect = new ResumeExpect();

        // Registration here is paired with unregister in onDestroy, so the activity receives bus
        // events for exactly its own lifetime.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("Name");
        sex = intent.getStringExtra("Sex");
        phone = intent.getStringExtra("Phone");
        email = intent.getStringExtra("Email");
        invitationCode = intent.getStringExtra("invitationCode");
        education = intent.getStringExtra("Education");
        jobtime = intent.getStringExtra("Jontima");
        city = intent.getStringExtra("City");
        myProv = intent.getStringExtra("Pro");

        // The id is read again and set on userInfo, so it matches the stored preference even when
        // the record came from the lookup above.
        Useer_ID = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        userInfo.setUser_id(Useer_ID);
        userInfo.setUser_phone(phone);
        userInfo.setUser_name(name);
        userInfo.setSex(sex);
        userInfo.setMail(email);
        userInfo.setEducation(education);
        userInfo.setWorktime(jobtime);
        userInfo.setProvince(myProv);
        userInfo.setInvitationCode(invitationCode);
        userInfo.setCity(city);

        resumeMesage.setName(name);
        resumeMesage.setPhone(phone);
        resumeMesage.setSex(sex);
        resumeMesage.setMail(email);
        resumeMesage.setEducation(education);
        resumeMesage.setWorktime(jobtime);
        resumeMesage.setMarray(-1);
        resumeMesage.setCity(city);
        resumeMesage.setProvince(myProv);
    }

    /**
     * EventBus matches events by type, so any String posted on the default bus lands here and
     * replaces both the city field and the shown city text; the call is delivered on the main
     * thread, so touching the view is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getCityEventBus(String city) {
        this.city = city;
        tvCity.setText(city);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.title_back_login_status, R.id.tv_job, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.tv_next_state})
    public void onClick(View view) {
        // Every bound click arrives here, and the branch is chosen purely by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.title_back_login_status:
                finish();
                break;
            case R.id.rl_1:
                // The first row only moves focus to the job text view, so the user can type the
                // position.
                tvJob.requestFocus();
                break;
            case R.id.rl_2:
                // The keyboard is hidden before each picker opens so that it does not cover the
                // picker.
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                final ArrayList<String> str_type = new ArrayList<>();
                str_type.add("全职");
                str_type.add("兼职");
                str_type.add("实习");
                OptionsPickerView optionsPickerView = new OptionsPickerView(this);
                optionsPickerView.setPicker(str_type);
                optionsPickerView.setCyclic(false);
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 is the index into str_type; choosing the second entry gives
                        // options1 = 1 and shows the second label.
                        String sex_selected = str_type.get(options1);
                        tvJobtype.setText(sex_selected);
                    }
                });
                optionsPickerView.show();
                break;
            case R.id.rl_3:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                final ArrayList<String> str_monty = new ArrayList<>();
                str_monty.add("2k以下");
                str_monty.add("2k-5k");
                str_monty.add("5k-10k");
                str_monty.add("10k-15k");
                str_monty.add("15k-25k");
                str_monty.add("25k-50k");
                str_monty.add("50k以上");
                OptionsPickerView optionsPickerView1 = new OptionsPickerView(this);
                optionsPickerView1.setPicker(str_monty);
                optionsPickerView1.setCyclic(false);
                optionsPickerView1.setSelectOptions(0);
                optionsPickerView1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String sex_selected = str_monty.get(options1);
                        tvMoney.setText(sex_selected);
                    }
                });
                optionsPickerView1.show();
                break;
            case R.id.rl_4:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                final ArrayList<String> str_pro = new AddressData().ChosePro();
                final ArrayList<ArrayList<String>> str_city = new AddressData().getChoseCity();
                OptionsPickerView optionsPickerView2 = new OptionsPickerView(this);
                // The province list fills the first column and the per-province city lists the
                // second; with the last flag true the second column follows the province chosen in
                // the first.
                optionsPickerView2.setPicker(str_pro, str_city, null, true);
                optionsPickerView2.setCyclic(false);
                optionsPickerView2.setTitle("请选择期望城市");
                optionsPickerView2.setSelectOptions(0, 0);
                optionsPickerView2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        chose_pro = str_pro.get(options1);
                        // str_city holds one city list per province, so options1 picks the
                        // province's list and option2 the city in it; for example options1 = 2 and
                        // option2 = 0 gives the first city of the third province.
                        chose_city = str_city.get(options1).get(option2);
                        tvCity.setText(chose_pro + "  " + chose_city);
                    }
                });
                optionsPickerView2.show();
                break;
            case R.id.tv_next_state:
                String hopeJobe = tvJob.getText().toString();
                String monty, jobType;
                // Checks run in order job, type, pay, city; the first empty one shows a toast and
                // breaks out of the switch, so nothing is sent and the button stays clickable.
                if (hopeJobe.isEmpty()) {
                    ToastUtil.show(this, "请输入期望职位！", Toast.LENGTH_SHORT);
                    tvJob.requestFocus();
                    break;
                }

                jobType = tvJobtype.getText().toString();
                if (jobType.isEmpty()) {
                    ToastUtil.show(this, "请选择职位类型！", Toast.LENGTH_SHORT);
                    break;
                }

                monty = tvMoney.getText().toString();
                if (monty.isEmpty()) {
                    ToastUtil.show(this, "请选择期望月薪！", Toast.LENGTH_SHORT);
                    break;
                }

                // This reads chose_city, which only the rl_4 picker sets; a city delivered through
                // getCityEventBus changes tvCity and city but not chose_city.
                if (chose_city == null || chose_city.isEmpty()) {
                    ToastUtil.show(this, "请选择期望城市！", Toast.LENGTH_SHORT);
                    break;
                }

                // Block repeated submits until the request finishes
                tvNextState.setClickable(false);

                // The same expectation values go into userInfo, which is what the request sends,
                // and into resumeExpect, which is saved locally only after a successful reply.
                userInfo.setPosition(hopeJobe);
                userInfo.setNature(jobType);
                userInfo.setPay(monty);
                userInfo.setRcity(chose_city);
                userInfo.setRprovince(chose_pro);

                resumeExpect.setPosition(hopeJobe);
                resumeExpect.setPay(monty);
                resumeExpect.setNature(jobType);
                resumeExpect.setRcity(chose_city);
                resumeExpect.setRprovince(chose_pro);

                // The callback runs when the request finishes; each path below ends by making the
                // next button clickable again, except a 200 reply, where the popup takes over the
                // screen.
                NetRequestUtil netRequestUtil = new NetRequestUtil(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int code = jsonObject.getInt("code");
                            // Clickability is restored right after code is read, before the branch
                            // on its value, so a rejected submit can be retried.
                            tvNextState.setClickable(true);
                            if (code == 200) {
                                int Resume_ID = jsonObject.getInt("RID");
                                PrefUtil.savePref(getApplicationContext(), "Resume_ID", Resume_ID);
                                LogUtil.e("Resume_ID2==   " + Resume_ID);

                                // The resume id is set on userInfo before save and post, so the
                                // stored record and any bus subscriber both see it.
                                userInfo.setRid(Resume_ID);
                                userInfo.save();
                                EventBus.getDefault().post(userInfo);

                                resumeMesage.setResid(Resume_ID);
                                resumeMesage.save();
                                resumeExpect.setResid(Resume_ID);
                                resumeExpect.save();
                                mypopupWindow = new MypopupWindow(LoginHopeActivity.this);
                                // The popup is anchored to the root layout and centred; since it
                                // fills the parent, it covers the whole form.
                                mypopupWindow.showAtLocation(findViewById(R.id.login_hope), Gravity.CENTER, 0, 0);
                            } else if (code == -1) {
                                ToastUtil.show(LoginHopeActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT);
                            } else if (code == -100) {
                                ToastUtil.show(LoginHopeActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil.show(LoginHopeActivity.this, "网络请求超时", Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            // Any parse failure, such as a reply without code or, on 200, without
                            // RID, lands here; the button is re-enabled and no message is shown.
                            tvNextState.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        ToastUtil.show(LoginHopeActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                        // Network failures show a toast and unlock the button without touching any
                        // stored data.
                        tvNextState.setClickable(true);
                    }
                });
                // Only userInfo is sent; resumeMesage and resumeExpect are saved locally with the
                // id from the reply.
                netRequestUtil.userInfoPerfect(key, userInfo);
                break;
        }
    }

    /**
     * Full-screen popup shown after a successful submit; its single button is the way forward to
     * MainActivity.
     */
    class MypopupWindow extends PopupWindow {
        private TextView btnMyknow;
        private View mMenuView;

        public MypopupWindow(Activity context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.popup_save, null);
            btnMyknow = (TextView) mMenuView.findViewById(R.id.btn_myknow);
            btnMyknow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    IntentUtil.start(context, MainActivity.class);
                    dismiss();
                    // finish here closes the enclosing LoginHopeActivity, so going back from
                    // MainActivity does not return to this form.
                    finish();
                }
            });
            this.setContentView(mMenuView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Being focusable lets the popup receive touches and the back key instead of the form
            // beneath it.
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(80000000);
            this.setBackgroundDrawable(dw);
            // Dismiss when the touch is released above the popup content
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The listener sits on mMenuView, so the touch y and the top of pop_layout are
                    // in the same coordinates; a release above that top, for example y = 120 with
                    // a top of 300, dismisses the popup.
                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    // Returning true consumes every touch, so touches never pass through to the
                    // form underneath.
                    return true;
                }
            });

        }
    }

}
