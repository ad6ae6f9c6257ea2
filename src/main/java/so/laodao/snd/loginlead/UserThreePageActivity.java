/*
 * Collects highest education, major, expected salary and expected city from tap-driven pickers and
 * one text field, then checks that each is filled and copies the values into a UserInfo, a
 * ResumeMessage and a ResumeExpect record. onCreate first loads those records, using ids kept in
 * preferences, and pre-fills education and major when the stored record has them. Pressing the
 * finish button uploads all three records with a stored key and an optional invitation code. A
 * success code shows a full-screen popup, stores the returned resume id under the same preference
 * key that onCreate reads, stamps it on all three records and saves them, and blocks the back key.
 * The popup's button opens the resume screen with that id, posts an EventBus event and closes this
 * screen.
 */
package so.laodao.snd.loginlead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.UserInfoApi;
import so.laodao.snd.activity.ChoseHopeJobActivity;
import so.laodao.snd.activity.ResumePerfectActivity;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.UserInfo;
import event.Event;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.AddressData;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;

public class UserThreePageActivity extends AppCompatActivity {

    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.et_education)
    TextView etEducation;
    @Bind(R.id.et_major)
    EditText etMajor;
    @Bind(R.id.et_money)
    TextView etMoney;
    @Bind(R.id.et_city)
    TextView etCity;
    @Bind(R.id.et_job)
    TextView etJob;
    /**
     * userId, resumeId and key are read from preferences in onCreate. userId is -1 and resumeId is
     * 0 when nothing is stored.
     */
    int userId;
    int resumeId;
    String key;
    UserInfo userInfo;
    ResumeMessage resumeEducation;
    ResumeExpect resumeJobHope;
    /**
     * Created only inside a successful upload callback, so it stays null until then.
     */
    SaveResultPopup saveResultPopup;
    /**
     * One handler serves all six bound clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.title_back,R.id.tv_read,R.id.et_education,R.id.et_job,R.id.et_city,R.id.et_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The fields are checked in a fixed order: education, major, salary, city. The first
            // failing check shows its toast and returns, so the button stays enabled and nothing
            // is sent.
            case R.id.tv_read:
                job = etJob.getText().toString();
                education = etEducation.getText().toString();
                if(!NullCheckUtils.checkNullPoint(education)){
                    ToastUtil.show(UserThreePageActivity.this,"请选择您的最高学历",0);
                    return;
                }
                major = etMajor.getText().toString();
                if(!NullCheckUtils.checkNullPoint(major)){
                    ToastUtil.show(UserThreePageActivity.this,"请输入您的专业",0);
                    return;
                }

                pay = etMoney.getText().toString();
                if(!NullCheckUtils.checkNullPoint(pay)){
                    ToastUtil.show(UserThreePageActivity.this,"请选择您的期望月薪",0);
                    return;
                }

                cityText = etCity.getText().toString();
                if(!NullCheckUtils.checkNullPoint(cityText)){
                    ToastUtil.show(UserThreePageActivity.this,"请选择您的期望城市",0);
                    return;
                }
                // city and province are the fields written by the city picker, not the displayed
                // cityText. The same values go into both userInfo and resumeJobHope.
                userInfo.setEducation(education);
                userInfo.setMajar(major);
                userInfo.setRcity(city);
                userInfo.setRprovince(province);
                userInfo.setPay(pay);

                resumeEducation.setMajor(major);
                resumeEducation.setEducation(education);

                resumeJobHope.setRcity(city);
                resumeJobHope.setRprovince(province);
                resumeJobHope.setPay(pay);
                // The button is disabled while the request is in flight so a second tap can't send
                // a second upload. Both callbacks, and the exception path, turn it back on.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                new UserInfoApi(UserThreePageActivity.this, new VolleyCallback() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject resultJson = new JSONObject(response);
                            int code = resultJson.getInt("code");
                            // The button is re-enabled before the code is checked, so a non-200
                            // reply also leaves it usable.
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                            // Only code 200 counts as success. The popup is anchored at the centre
                            // of the rlUserhope view, and backAllowed is cleared so the screen is
                            // left through the popup's button.
                            if(code == 200){
                                saveResultPopup = new SaveResultPopup(UserThreePageActivity.this);
                                saveResultPopup.showAtLocation(findViewById(R.id.rlUserhope), Gravity.CENTER, 0, 0);
                                backAllowed = false;
                                // The server's RID becomes the resume id everywhere. It goes into
                                // the "Resume_ID" preference read by onCreate and is set on each
                                // record before that record is saved.
                                newResumeId = resultJson.getInt("RID");
                                PrefUtil.savePref(getApplicationContext(), "Resume_ID", newResumeId);
                                resumeJobHope.setResid(newResumeId);
                                resumeJobHope.save();
                                userInfo.setRid(newResumeId);
                                userInfo.save();
                                resumeEducation.setResid(newResumeId);
                                resumeEducation.save();
                            }else {
                                // Any other code shows the server's own message text.
                                String message = resultJson.getString("message");
                                ToastUtil.show(UserThreePageActivity.this,message,0);
                            }

                        }catch (Exception e){
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        ToastUtil.show(UserThreePageActivity.this,"网络异常",0);
                    }
                }).uploadUserInfo(key,userInfo,resumeEducation,resumeJobHope,invitationCode);
                break;
            // The keyboard, which may be open for etMajor, is hidden first so it doesn't cover the
            // picker. The picker has one non-cyclic column of five fixed entries and starts on the
            // first; the chosen index maps straight into the same list.
            case R.id.et_education:
                hideSoftInput();
                final ArrayList<String> educations = new ArrayList<>();
                educations.add("专科");
                educations.add("本科");
                educations.add("硕士");
                educations.add("博士");
                educations.add("其它");
                OptionsPickerView optionsEducations = new OptionsPickerView(UserThreePageActivity.this);
                optionsEducations.setPicker(educations);
                optionsEducations.setTitle("请选择学历");
                optionsEducations.setCyclic(false);
                optionsEducations.setSelectOptions(0);
                optionsEducations.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String education = educations.get(options1);
                        etEducation.setText(education);
                    }
                });
                optionsEducations.show();
                break;
            // Same single-column pattern with seven salary bands. The picked label text itself is
            // what later gets uploaded as pay.
            case R.id.et_money:
                final ArrayList<String> salaryLevel = new ArrayList<>();
                salaryLevel.add("2k以下");
                salaryLevel.add("2k-5k");
                salaryLevel.add("5k-10k");
                salaryLevel.add("10k-15k");
                salaryLevel.add("15k-25k");
                salaryLevel.add("25k-50k");
                salaryLevel.add("50k以上");
                OptionsPickerView optionsMoney = new OptionsPickerView(UserThreePageActivity.this);
                optionsMoney.setPicker(salaryLevel);
                optionsMoney.setCyclic(false);
                optionsMoney.setSelectOptions(0);
                optionsMoney.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String level = salaryLevel.get(options1);
                        etMoney.setText(level);
                    }
                });
                optionsMoney.show();
                break;
            case R.id.et_job:
                Intent intent = new Intent();
                intent.setClass(this, ChoseHopeJobActivity.class);
                break;
            case R.id.et_city:
                // The two lists are parallel: item.get(i) holds the cities of province
                // city.get(i). The local name city shadows the field, so the field is reached as
                // UserThreePageActivity.this.city.
                final ArrayList<String> city = new AddressData().ChosePro();
                final ArrayList<ArrayList<String>> item = new AddressData().getChoseCity();
                OptionsPickerView optionsCity = new OptionsPickerView(UserThreePageActivity.this);
                optionsCity.setPicker(city, item, null, true);
                optionsCity.setCyclic(false);
                optionsCity.setTitle("请选择期望城市");
                optionsCity.setSelectOptions(0, 0);
                optionsCity.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        province = city.get(options1);
                        UserThreePageActivity.this.city = item.get(options1).get(option2);
                        // When the picked city equals its province name, the text is shown once.
                        // Otherwise it shows province, two spaces, city: picking province "A" and
                        // city "B" shows "A  B", while "A" and "A" shows "A".
                        if(!UserThreePageActivity.this.city.equals(province))
                            etCity.setText(province+"  "+UserThreePageActivity.this.city);
                        else
                            etCity.setText(UserThreePageActivity.this.city);
                    }
                });
                optionsCity.show();
                break;
        }
    }
    /**
     * These are filled by onClick. city and province are set only by the city picker callback.
     */
    String major,education,cityText,job,pay;
    String city;
    String province;
    String invitationCode;
    /**
     * Cleared after a successful upload. onKeyDown is its only reader.
     */
    boolean backAllowed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.actionbar_new_title);
        // ButterKnife.bind must follow setContentView because it looks the views up in the content
        // just set.
        setContentView(R.layout.activity_user_three_page);
        ButterKnife.bind(this);
        tvBack.setText("上一步");
        tvRead.setText("完成");
        userId = PrefUtil.getIntPref(UserThreePageActivity.this, "User_ID", -1);
        resumeId = PrefUtil.getIntPref(getApplicationContext(), "Resume_ID", 0);
        key = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        // getStringExtra returns null when the extra is absent, and the value is passed to the
        // upload unchanged.
        invitationCode = getIntent().getStringExtra("invitationCode");
        userInfo = UserInfo.getRandom(userId);
        // When no record exists, a new one tied to userId is made. Otherwise only non-empty
        // education and major are shown; salary and city always start blank.
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setUser_id(userId);
        }else {
            String education = userInfo.getEducation();
            if(education != null && !education.isEmpty()){
                etEducation.setText(education);
            }
            String marjor = userInfo.getMajar();
            if(marjor != null && !marjor.isEmpty()){
                etMajor.setText(marjor);
            }
        }

        // Both resume records are looked up by the stored resumeId, and new ones get that id. A
        // successful upload later replaces it with the server's RID.
        resumeEducation = ResumeMessage.getRandom(resumeId);
        if (resumeEducation == null) {
            resumeEducation = new ResumeMessage();
            resumeEducation.setResid(resumeId);
        }

        resumeJobHope = ResumeExpect.getRandom(resumeId);
        if(resumeJobHope == null){
            resumeJobHope = new ResumeExpect();
            resumeJobHope.setResid(resumeId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While backAllowed is false, the back key press is consumed, keeping the user on the
        // success popup.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(!backAllowed)
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * InputMethodHelper.getInstance is called before the static hide, which receives the window's
     * decor view.
     */
    public void hideSoftInput() {
        InputMethodHelper.getInstance(UserThreePageActivity.this);
        View v = getWindow().getDecorView();
        InputMethodHelper.hide(v);

    }
    /**
     * Written in the success callback before the popup can be clicked, so the popup's button reads
     * the new id.
     */
    int newResumeId;
    /**
     * Being an inner class, the popup uses the activity's newResumeId, startActivity and finish
     * directly.
     */
    class SaveResultPopup extends PopupWindow {
        private View rootView;
        private TextView confirmButton;

        public SaveResultPopup(final Activity activity) {
            super(activity);
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.rootView = inflater.inflate(R.layout.popup_save, null);
            confirmButton = (TextView)rootView.findViewById(R.id.btn_myknow);
            confirmButton.setText("生成我的简历");
            // The button passes Tag_user 291 and the new rid to ResumePerfectActivity. It then
            // posts Event(3, null) to the default EventBus, dismisses the popup before finishing
            // so its window goes with the activity, and closes this screen.
            confirmButton.setOnClickListener(new View.OnClickListener()  {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("Tag_user",291);
                    intent.putExtra("rid",newResumeId);
                    intent.setClass(activity, ResumePerfectActivity.class);
                    startActivity(intent);
                    EventBus.getDefault().post(new Event(3, null));
                    dismiss();
                    finish();

                }
            });
            // The popup fills the window and is not focusable. Its touch listener returns true, so
            // touches on it don't reach views behind it.
            this.setContentView(rootView);
            this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            this.setFocusable(false);
            ColorDrawable dw = new ColorDrawable(80000000);
            this.setBackgroundDrawable(dw);
            // consumes every touch on the popup without dismissing it
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    rootView.findViewById(R.id.pop_layout).getTop();
                    event.getY();
                    event.getAction();
                    return true;
                }
            });
        }
    }
}
