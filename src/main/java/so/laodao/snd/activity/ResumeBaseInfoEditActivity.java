/*
 * Edits the basic part of a resume: name, head photo, sex, birth month, home city, email, phone,
 * QQ, job type and expected pay. onCreate binds the views, fills the form from the locally stored
 * UserInfo, ResumeMessage and ResumeExpect records, and asks the server for the pay choices.
 * Tapping a row either opens one of the two inner PopupWindow pickers or puts the keyboard on a
 * text field, and each picker writes its choice back into a TextView and into index fields kept on
 * the activity. Saving checks the fields in order, sends them through ResumeApi and, on a 200
 * reply, stores the three records under the returned resume id. A new head photo goes from
 * PhotoPicker to CropViewActivity and then to OssUploader.
 */
package so.laodao.snd.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.view.WheelOptions;
import com.bigkoo.pickerview.view.WheelTime;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.ResumeApi;
import callback.UploadListener;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.fragment.PersonCenterFragment;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.util.AddressData;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;
import so.laodao.snd.widget.WheelTimePicker;

/**
 * 简历基本信息维护
 */
public class ResumeBaseInfoEditActivity extends AppCompatActivity {
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.user_name)
    EditText user_name;
    @Bind(R.id.rl_userheader)
    RelativeLayout rl_userheader;
    @Bind(R.id.user_header)
    SimpleDraweeView user_header;
    @Bind(R.id.user_sex)
    TextView user_sex;
    @Bind(R.id.user_birthday)
    TextView user_birthday;
    @Bind(R.id.user_hometown)
    TextView user_hometown;
    @Bind(R.id.user_email)
    EditText user_email;
    @Bind(R.id.user_phone)
    EditText user_phone;
    @Bind(R.id.user_qq)
    EditText user_qq;
    @Bind(R.id.workingproperty)
    TextView workingproperty;
    @Bind(R.id.salary)
    TextView salary;
    /**
     * Request codes for the two runtime permission requests. onRequestPermissionsResult tells the
     * answers apart by them.
     */
    private static final int PERMISSION_STORAGE_REQUEST = 3301;
    private static final int PERMISSION_CAMERA_REQUEST = 3302;
    /**
     * Built by initBirthdayPicker and shown only by showBirthdayPicker. The birthday row itself
     * opens a TimePickerPopup instead.
     */
    TimePickerView timePicker;
    /**
     * Province names for the first wheel of the hometown picker. cityOptions holds, at the same
     * position, the list of city names for that province.
     */
    ArrayList<String> provinceOptions;
    /**
     * provinceIndex and cityIndex remember the last hometown chosen. When both are 0,
     * showHometownPicker treats that as nothing chosen yet.
     */
    int provinceIndex = 0;
    ArrayList<ArrayList<String>> cityOptions;
    int cityIndex = 0;
    /**
     * Job types offered by showNaturePicker. natureIndex is the position last chosen in it.
     */
    ArrayList<String> natureOptions;
    int natureIndex=0;
    /**
     * Filled asynchronously by loadSalaryOptions and empty until the server replies with code 200.
     */
    ArrayList<String>payOptions;
    /**
     * Set in onCreate and used by every picker popup to inflate its content.
     */
    LayoutInflater layoutInflater;
    /**
     * These are the three records a save writes: the user profile, the contact details of the
     * resume, and the job expectations.
     */
    UserInfo userInfo;
    ResumeMessage contactInfo;
    ResumeExpect jobInfo;
    /**
     * The value 0 means the activity was opened without a resume id, and loadResumeData then skips
     * the resume records. After a successful save it holds the id the server returned.
     */
    int resumeId;
    int userId;
    String userName;
    /**
     * Remote URL of the head photo. Saving is refused while it is empty, and uploadHeader sets it
     * once an upload succeeds.
     */
    String headPath;
    String sex;
    /**
     * province and city are the values that get saved, not the text of user_hometown. They come
     * from the stored profile or from the hometown picker.
     */
    String city;
    String province;
    String birthday;
    String mail;
    /**
     * The current year minus 23, used as the birth year shown before any stored birthday is
     * applied.
     */
    int defaultBirthYear;
    String qq;
    String phone;
    String workingNature;
    String pay;
    /**
     * Copied from PersonCenterFragment in onCreate. When it is true the name field is locked.
     */
    boolean identified;
    String salaryOption;
    /**
     * Position of the chosen pay option in payOptions, sent together with the pay text on save.
     * showSalaryPicker also treats 0 as unset.
     */
    int payIndex=0;


    /**
     * Order matters here. The views must be bound before initTitleBar and loadResumeData write to
     * them, and initData must run first so loadResumeData has userId and resumeId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_resume_base_info_edit);
        ButterKnife.bind(this);
        initBirthdayPicker();
        initTitleBar();
        initData();
        loadResumeData();
        loadSalaryOptions();
        focusView(rl_userheader);
        // layoutInflater and screenWidth are only read when a popup is built from a click, so
        // setting them after loading is early enough.
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Pixel width of the default display. The popups use two thirds of it as their width and
        // 0.358 of it as the height of the wheel area.
        screenWidth = size.x;
        identified = PersonCenterFragment.isPersonIdentified;

        Log.e("qssqqs", "identify = " + identified);
        // A verified user cannot change the name: the field is disabled and unfocusable, and no
        // recolor watcher is attached.
        if (identified) {
            user_name.setEnabled(false);
            user_name.setFocusable(false);
        } else {
            user_name.setEnabled(true);
            user_name.setFocusable(true);
            // Each watcher switches its field to the main color once the text differs from the
            // literal "请填写". It never switches the color back.
            user_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!user_name.getText().toString().equals("请填写")) {
                        user_name.setTextColor(getResources().getColor(R.color.main_color));
                    }
                }
            });
        }
        user_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!user_email.getText().toString().equals("请填写")) {
                    user_email.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });
        user_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!user_phone.getText().toString().equals("请填写")) {
                    user_phone.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });
        user_qq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!user_qq.getText().toString().equals("请填写")) {
                    user_qq.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });
    }

    /**
     * The birthday TimePickerView allows years from 60 to 16 years before the current year and
     * starts on today's date.
     */
    private void initBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePicker.setRange(currentYear - 60, currentYear - 16);// 起始年
        timePicker.setCyclic(false);
        timePicker.setTime(new Date());
        timePicker.setTitle("生日");
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                // The day is cut off at the last dash, so a formatted "YYYY-MM-DD" is shown as
                // "YYYY-MM", which is the form the save step parses with "yyyy-MM".
                int index = time.lastIndexOf("-");
                user_birthday.setText(time.substring(0, index));
                updateColor();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the binder's unbind once the activity is torn down.
        ButterKnife.unbind(this);
    }

    private void initTitleBar() {
        tvRead.setText("保存");
        tvRead.setTextColor(Color.parseColor("#333333"));
        tvTitleCenter.setText("基本信息");
    }

    private void initData() {
        // A missing "resume_id" extra gives 0, which loadResumeData treats as no existing resume.
        resumeId = getIntent().getIntExtra("resume_id", 0);
        Log.e("ddddddddd","resume_id = "+resumeId);
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        // Two AddressData instances supply the provinces and the per-province city lists.
        // showHometownPicker indexes cityOptions with a province position, so the two lists must
        // match in order and length.
        provinceOptions = new AddressData().ChosePro();
        cityOptions = new AddressData().getChoseCity();
        payOptions = new ArrayList<>();
        // The order of adds fixes the picker positions, giving 0, 1 and 2.
        natureOptions =new ArrayList<>();
        natureOptions.add("全职");
        natureOptions.add("兼职");
        natureOptions.add("实习");
    }

    /**
     * Gives the main color to every field whose text differs from its prompt literal. Name, sex,
     * email, phone, QQ and salary are compared with "请填写"; birthday, hometown and job type are
     * compared with "请选择". A field still showing its literal keeps whatever color it had.
     */
    public void updateColor() {
        if (!user_name.getText().toString().equals("请填写")) {
            user_name.setTextColor(getResources().getColor(R.color.main_color));
        }
        if(!user_sex.getText().toString().equals("请填写")){
            user_sex.setTextColor(getResources().getColor(R.color.main_color));
        }
        if(!user_birthday.getText().toString().equals("请选择")){
            user_birthday.setTextColor(getResources().getColor(R.color.main_color));
        }
        if(!user_hometown.getText().toString().equals("请选择")){
            user_hometown.setTextColor(getResources().getColor(R.color.main_color));
        }
        if(!user_email.getText().toString().equals("请填写")){
            user_email.setTextColor(getResources().getColor(R.color.main_color));
        }
        if(!user_phone.getText().toString().equals("请填写")){
            user_phone.setTextColor(getResources().getColor(R.color.main_color));
        }
        if(!user_qq.getText().toString().equals("请填写")){
            user_qq.setTextColor(getResources().getColor(R.color.main_color));
        }
        if(!workingproperty.getText().toString().equals("请选择")){
            workingproperty.setTextColor(getResources().getColor(R.color.main_color));
        }
        if(!salary.getText().toString().equals("请填写")){
            salary.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * Requests the pay choices. When the reply code is 200, the "Sname" of each entry in "datas"
     * is appended to payOptions. Any other code, a JSON error or a network error leaves the list
     * as it is.
     */
    private void loadSalaryOptions(){
        ApiClient client = new ApiClient(ResumeBaseInfoEditActivity.this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject resultObj = null;
                try {
                    resultObj = new JSONObject(result);
                    int code = resultObj.getInt("code");
                    if (code == 200){
                        JSONArray dataArray = resultObj.getJSONArray("datas");
                        for(int i = 0;i<dataArray.length();i++){
                            JSONObject object = (JSONObject) dataArray.get(i);
                            String option = object.getString("Sname");
                            // Entries are appended rather than replacing the list, so each call
                            // adds after whatever is already there.
                            payOptions.add(option);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
        client.getSalary();
    }

    /**
     * Fills the form from the profile stored for userId and, only if resumeId is not 0, from the
     * contact and expectation records of that resume. A missing record is replaced by a new one
     * carrying the id. updateColor runs at the end so the loaded values get the main color.
     */
    private void loadResumeData() {
        userInfo = UserInfo.getRandom(userId);
        if (userInfo != null) {
            headPath = userInfo.getHeadpath();
            if (NullCheckUtils.checkNullPoint(headPath)) {
                // A fixed suffix is added to the head URL for display only. headPath itself stays
                // without it.
                Uri headPathUri = Uri.parse(headPath+"@300w_300h_1e_1c");
                user_header.setImageURI(headPathUri);
            }
            userName = userInfo.getUser_name();
            if (NullCheckUtils.checkNullPoint(userName)) {
                user_name.setText(userName);
            }
            sex = userInfo.getSex();
            if (NullCheckUtils.checkNullPoint(sex)) {
                user_sex.setText(sex);
            }
            city = userInfo.getCity();
            province = userInfo.getProvince();
            // Both parts are needed for the hometown text. When province and city are the same
            // name only one is shown; otherwise the text is "province-city", the form that
            // showHometownPicker splits on "-".
            if (NullCheckUtils.checkNullPoint(city) && NullCheckUtils.checkNullPoint(province)) {
                if (city.equals(province)) {
                    user_hometown.setText(city);
                } else {
                    user_hometown.setText(province + "-" + city);
                }
            }
            Calendar calendar = Calendar.getInstance();
            defaultBirthYear = calendar.get(Calendar.YEAR) - 23;
            // The default shown is month 06 of the year 23 years back. A stored birthday replaces
            // it below.
            user_birthday.setText(defaultBirthYear + "-06");
            if (resumeId != 0) {
                jobInfo = ResumeExpect.getRandom(resumeId);
                if (jobInfo != null) {
                    workingNature = jobInfo.getNature();
                    if (NullCheckUtils.checkNullPoint(workingNature)) {
                        if(workingNature.equals("其他")){
                            workingproperty.setText("全职");
                        }
                        workingproperty.setText(workingNature);
                    }
                    pay = jobInfo.getPay();
                    if (NullCheckUtils.checkNullPoint(pay)) {
                        salary.setText(pay);
                    }
                    // The stored pay index lets showSalaryPicker start on the saved option without
                    // searching the list.
                    payIndex = jobInfo.getPayid();
                } else {
                    jobInfo = new ResumeExpect();
                    jobInfo.setResid(resumeId);
                }
                contactInfo = ResumeMessage.getRandom(resumeId);
                if (contactInfo != null) {
                    birthday = contactInfo.getBirthday();
                    if (NullCheckUtils.checkNullPoint(birthday)) {
                        user_birthday.setText(birthday);
                    } else {
                        // An empty stored birthday falls back to the same default shown above.
                        user_birthday.setText(defaultBirthYear + "-06");
                    }
                    phone = contactInfo.getPhone();
                    if (NullCheckUtils.checkNullPoint(phone)) {
                        user_phone.setText(phone);
                    }
                    mail = contactInfo.getMail();
                    if (NullCheckUtils.checkNullPoint(mail)) {
                        user_email.setText(mail);
                    }
                    qq = contactInfo.getQq();
                    if (NullCheckUtils.checkNullPoint(qq)) {
                        user_qq.setText(qq);
                    }
                } else {
                    contactInfo = new ResumeMessage();
                    contactInfo.setResid(resumeId);
                }
            }
        } else {
            // When no profile is stored, a blank one carrying only the user id is kept for the
            // save step.
            userInfo = new UserInfo();
            userInfo.setUser_id(userId);
        }
        updateColor();
    }

    //让View获取焦点，避免edittext自动获取焦点而弹出键盘。
    private void focusView(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    int screenWidth;

    /**
     * Every tappable row and title button lands here, and the view id picks the action. Picker
     * rows hide the keyboard first; text rows move focus to their EditText and open the keyboard.
     */
    @OnClick({R.id.tv_read, R.id.title_back, R.id.rl_salary, R.id.rl_userheader, R.id.rl_username, R.id.rl_sex, R.id.rl_birthday, R.id.rl_hometown, R.id.rl_contactinfo, R.id.rl_phone, R.id.rl_qq, R.id.rl_workingproperty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_userheader:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                // Without storage permission, the request is made and the photo picker starts from
                // onRequestPermissionsResult once it is granted. With permission, the picker opens
                // at once under request code 303, which onActivityResult handles.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE_REQUEST);
                } else {
                    PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start(this, 303);
                }
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST);
                }
                break;
            case R.id.rl_birthday:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                Date date = new Date();
                // The current birthday text seeds the popup's wheels. If the text is empty or does
                // not parse as "yyyy-MM-dd", the current date is used.
                String dateStr = user_birthday.getText().toString();
                if (NullCheckUtils.checkNullPoint(dateStr)) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    try {
                        date = formatter.parse(dateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                // The popup is built with a span from 1970 to the current year, then narrowed by
                // setRange to between 60 and 16 years back, the same window initBirthdayPicker
                // uses.
                TimePickerPopup timePicker1 = new TimePickerPopup(ResumeBaseInfoEditActivity.this, EducationExperitionActivity.TimeType.YEAR_MONTH_DAY, 1970, currentYear);
                timePicker1.setRange(currentYear - 60, currentYear - 16);// 起始年
                timePicker1.setCyclic(false);
                timePicker1.setTime(date);
                timePicker1.setTitle("生日");
                timePicker1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String time = sdf.format(date);
                        int index = time.lastIndexOf("-");
                        user_birthday.setText(time.substring(0, index));
                    }
                });
                timePicker1.showAtLocation(layoutInflater.inflate(R.layout.activity_resume_base_info_edit, null), Gravity.CENTER, 0, 0);
                updateColor();
                break;
            case R.id.rl_hometown:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                showHometownPicker();
                break;

            case R.id.rl_username:
                user_name.requestFocus();
                // Opening the keyboard is posted with a 100 ms delay, so it runs after the focus
                // request above.
                user_name.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodHelper.getInstance(ResumeBaseInfoEditActivity.this).show(user_name);
                    }
                }, 100);
                break;
            case R.id.rl_contactinfo:
                user_email.requestFocus();
                user_email.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodHelper.getInstance(ResumeBaseInfoEditActivity.this).show(user_email);
                    }
                }, 100);
                break;
            case R.id.rl_phone:
                user_phone.requestFocus();
                user_phone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodHelper.getInstance(ResumeBaseInfoEditActivity.this).show(user_phone);
                    }
                }, 100);
                break;
            case R.id.rl_qq:
                user_qq.requestFocus();
                user_qq.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodHelper.getInstance(ResumeBaseInfoEditActivity.this).show(user_qq);
                    }
                }, 100);
                break;

            case R.id.rl_workingproperty:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                showNaturePicker();
                break;
            case R.id.rl_sex:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                final ArrayList<String> sexOptions = new ArrayList<>();
                sexOptions.add("男");
                sexOptions.add("女");
                OptionsPickerPopup sexPicker = new OptionsPickerPopup(ResumeBaseInfoEditActivity.this);
                sexPicker.setPicker(sexOptions);
                sexPicker.setTitle("性别");
                sexPicker.setCyclic(false);       //设置是否循环滚动
                String userSex = user_sex.getText().toString().trim();

                // An empty field and "男" both preselect position 0; any other text preselects
                // position 1.
                if (userSex.isEmpty()) {
                    sexPicker.setSelectOptions(0);
                } else {
                    if ("男".equals(userSex)) {
                        sexPicker.setSelectOptions(0);
                    } else {
                        sexPicker.setSelectOptions(1);
                    }
                }
                sexPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int option3) {
                        String sex = sexOptions.get(options1);
                        user_sex.setText(sex);
                    }
                });
                sexPicker.showAtLocation(layoutInflater.inflate(R.layout.activity_resume_base_info_edit, null), Gravity.CENTER, 0, 0);
                updateColor();
                break;
            case R.id.rl_salary:
                InputMethodHelper.getInstance(this);
                InputMethodHelper.hide(getWindow().getDecorView());
                showSalaryPicker();
            break;
            case R.id.tv_read:

                // Save starts here. Each check shows a toast and returns at the first failure,
                // leaving the button enabled. The checks run in this order: photo, name, sex,
                // birthday, city, email, phone, QQ, job type, pay.
                if (!NullCheckUtils.checkNullPoint(headPath)) {
                    ToastUtil.show(ResumeBaseInfoEditActivity.this, "头像不能为空！", Toast.LENGTH_SHORT);
                    return;
                }
                userName = user_name.getText().toString();
                if (userName != null && userName.isEmpty()) {
                    ToastUtil.show(ResumeBaseInfoEditActivity.this, "姓名不能为空！", Toast.LENGTH_SHORT);
                    user_name.requestFocus();
                    return;
                }
                if (userName != null && !userName.isEmpty()) {
                    // A one-character name is refused, and two or more characters pass.
                    if (userName.length() < 2) {
                        ToastUtil.show(ResumeBaseInfoEditActivity.this, "姓名至少2个字！", Toast.LENGTH_SHORT);
                        user_name.requestFocus();
                        return;
                    }
                }
                sex = user_sex.getText().toString();
                if (sex.isEmpty()) {
                    ToastUtil.show(ResumeBaseInfoEditActivity.this, "请选择性别！", Toast.LENGTH_SHORT);
                    return;

                }

                birthday = user_birthday.getText().toString();
                if (birthday.isEmpty()) {
                    ToastUtil.show(ResumeBaseInfoEditActivity.this, "请选择出生年月！", Toast.LENGTH_SHORT);
                    return;
                }

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                Date date_1;
                try {
                    date_1 = formatter.parse(birthday);
                    Date currentTime = new Date();
                    // Date.getYear counts from 1900 on both sides, so the difference is the gap in
                    // calendar years and month and day are ignored. Someone born in December
                    // exactly 16 calendar years back therefore passes. If the text does not parse
                    // as "yyyy-MM", the age check is skipped.
                    long diff = currentTime.getYear() - date_1.getYear();
                    if (diff < 16) {
                        ToastUtil.show(ResumeBaseInfoEditActivity.this, "年龄不能小于16周岁", Toast.LENGTH_SHORT);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Only the displayed text is checked here. The values saved come from the province
                // and city fields.
                String cityTemp = user_hometown.getText().toString();
                if (cityTemp.isEmpty()) {
                    ToastUtil.show(ResumeBaseInfoEditActivity.this, "请选择所在城市！", Toast.LENGTH_SHORT);
                    return;
                }

                mail = user_email.getText().toString();
                if (!ValidateUtil.isEmail(mail)) {
                    ToastUtil.show(ResumeBaseInfoEditActivity.this, "请输入正确的邮箱！", Toast.LENGTH_SHORT);
                    user_email.requestFocus();
                    return;
                }

                phone = user_phone.getText().toString();
                if (!ValidateUtil.isPhoneNum(phone)) {
                    ToastUtil.show(ResumeBaseInfoEditActivity.this, "请输入正确的电话号码！", Toast.LENGTH_SHORT);
                    user_phone.requestFocus();
                    return;
                }

                qq = user_qq.getText().toString();
                // The QQ value only has to pass NullCheckUtils.checkNullPoint; its format is not
                // checked.
                boolean isqq = NullCheckUtils.checkNullPoint(qq);
                if (!isqq) {
                    ToastUtil.show(ResumeBaseInfoEditActivity.this, "请输入正确的QQ号！", Toast.LENGTH_SHORT);
                    user_qq.requestFocus();
                    return;
                }

                workingNature = workingproperty.getText().toString();
                if(!NullCheckUtils.checkNullPoint(workingNature)){
                    ToastUtil.show(ResumeBaseInfoEditActivity.this,"请选择工作性质！",Toast.LENGTH_SHORT);
                    return;
                }

                pay = salary.getText().toString();
                if(!NullCheckUtils.checkNullPoint(pay)){
                    ToastUtil.show(ResumeBaseInfoEditActivity.this,"请选择薪资要求",Toast.LENGTH_SHORT);
                    return;
                }
                if(userInfo ==null){
                    userInfo = new UserInfo();
                    userInfo.setUser_id(userId);
                }
                // Form values are copied into the three records here, but nothing is written
                // locally until the server accepts the save.
                userInfo.setUser_name(userName);
                userInfo.setHeadpath(headPath);
                userInfo.setSex(sex);
                userInfo.setProvince(province);
                userInfo.setCity(city);

                // The contact and expectation records are looked up again by resumeId. A record
                // created here gets only the user id or the resume id set before the form values
                // are copied in.
                contactInfo = ResumeMessage.getRandom(resumeId);
                if(contactInfo==null){
                    contactInfo = new ResumeMessage();
                    contactInfo.setUid(userId);
                }
                contactInfo.setName(userName);
                contactInfo.setSex(sex);
                contactInfo.setProvince(province);
                contactInfo.setCity(city);
                contactInfo.setPhone(phone);
                contactInfo.setMail(mail);
                contactInfo.setBirthday(birthday);
                contactInfo.setQq(qq);

                jobInfo = ResumeExpect.getRandom(resumeId);

                if(jobInfo==null){
                    jobInfo = new ResumeExpect();
                    jobInfo.setResid(resumeId);
                }
                jobInfo.setNature(workingNature);
                jobInfo.setPay(pay);
                jobInfo.setPayid(payIndex);
                // The button stays disabled while the request runs, so a second save cannot start.
                // Every failure path in the callback turns it back on.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                final String key = PrefUtil.getStringPref(this,"key","");

                ResumeApi client = new ResumeApi(ResumeBaseInfoEditActivity.this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject resultObj = new JSONObject(result);
                            int code = resultObj.getInt("code");
                            if (code == 200) {
                                // The server's "RID" replaces resumeId and is stored under
                                // "Resume_ID" before both resume records are saved with it. So a
                                // first save, started with resumeId 0, ends with records tied to
                                // the new id.
                                resumeId = resultObj.getInt("RID");
                                PrefUtil.savePref(getApplicationContext(),"Resume_ID",resumeId);
                                contactInfo.setResid(resumeId);
                                contactInfo.save();
                                jobInfo.setResid(resumeId);
                                jobInfo.save();
                                userInfo.save();
                                // The saved contact record is posted on the default EventBus
                                // before the activity closes.
                                EventBus.getDefault().post(contactInfo);
                                finish();
                            }else{
                                // Any code other than 200 shows the server's "message" and
                                // re-enables saving.
                                String message = resultObj.getString("message");
                                ToastUtil.show(getApplicationContext(), message, Toast.LENGTH_SHORT);
                                tvRead.setEnabled(true);
                                tvRead.setClickable(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }
                });
                client.upResumeBaseInfo(key,headPath, phone, userName, sex, birthday, mail, qq, province, city, workingNature, pay,payIndex);
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked. A granted storage request opens the same single-photo
        // picker as the header row.
        if (requestCode == PERMISSION_STORAGE_REQUEST && grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start(this, 303);
        }
        // Refusing the camera permission only leaves the camera unavailable; the screen stays open.
        if (requestCode == PERMISSION_CAMERA_REQUEST && grantResults.length > 0 && (!permissions[0].equals(Manifest.permission.CAMERA) || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "未获得相机权限，无法拍照", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The pay picker is filled from payOptions as it stands, so it has no entries until
     * loadSalaryOptions has filled the list.
     */
    private void showSalaryPicker(){
        OptionsPickerPopup salaryPicker = new OptionsPickerPopup(ResumeBaseInfoEditActivity.this);
        salaryPicker.setPicker(payOptions);
        salaryPicker.setCyclic(false);       //设置是否循环滚动
        salaryPicker.setTitle("期望月薪");
        String currentSalary = salary.getText().toString();
        // 0 counts as unset, so the index is looked up from the displayed text. When the text is
        // not in the list, the index stays 0.
        if(payIndex==0){
            if(NullCheckUtils.checkNullPoint(currentSalary)){
                payIndex = Math.max(0, payOptions.indexOf(currentSalary));
            }
        }
        salaryPicker.setSelectOptions(payIndex);
        salaryPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3) {
                // An index outside payOptions is ignored, leaving payIndex and the shown pay
                // unchanged.
                if (options1 < 0 || options1 >= payOptions.size()) {
                    return;
                }
                payIndex = options1;
                salaryOption = payOptions.get(payIndex);
                salary.setText(salaryOption);
            }
        });
        salaryPicker.showAtLocation(layoutInflater.inflate(R.layout.activity_resume_base_info_edit, null), Gravity.CENTER, 0, 0);
        updateColor();
    }

    /**
     * Works the same way as the pay picker. natureIndex 0 counts as unset, so the position is
     * looked up from the shown text, and text not in natureOptions falls back to 0. For example, a
     * field showing "兼职" preselects 1.
     */
    private void showNaturePicker() {
        OptionsPickerPopup naturePicker = new OptionsPickerPopup(ResumeBaseInfoEditActivity.this);
        naturePicker.setPicker(natureOptions);
        naturePicker.setCyclic(false);       //设置是否循环滚动
        naturePicker.setTitle("工作性质");
        String currentNature = workingproperty.getText().toString();
        if(natureIndex==0){
            if(NullCheckUtils.checkNullPoint(currentNature)){
                natureIndex = Math.max(0, natureOptions.indexOf(currentNature));
            }
        }
        naturePicker.setSelectOptions(natureIndex);
        naturePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3) {

                // The chosen position is kept so that a reopened picker starts on it.
                natureIndex = options1;
                workingNature = natureOptions.get(natureIndex);
                workingproperty.setText(workingNature);
            }
        });
        naturePicker.showAtLocation(layoutInflater.inflate(R.layout.activity_resume_base_info_edit, null), Gravity.CENTER, 0, 0);
        updateColor();
    }
    /**
     * Two linked wheels are shown: the provinces, then the cities of the chosen province.
     */
    private void showHometownPicker() {
        OptionsPickerPopup hometownPicker = new OptionsPickerPopup(ResumeBaseInfoEditActivity.this);
        hometownPicker.setPicker(provinceOptions, cityOptions, null, true);
        hometownPicker.setCyclic(false);       //设置是否循环滚动
        hometownPicker.setTitle("所在城市");
        // The last choice is reused when there is one; otherwise both positions are recovered from
        // the shown text. For "A-B", A is looked up among the provinces and B among that
        // province's cities. A single name is looked up in both lists, matching how an equal
        // province and city are displayed. A name that is not found clamps to 0.
        if (provinceIndex == 0 && cityIndex == 0) {
            String hometown = user_hometown.getText().toString();
            if (NullCheckUtils.checkNullPoint(hometown)) {
                String[] addressArray = hometown.split("-");
                if (addressArray.length == 1) {
                    provinceIndex = Math.max(0, provinceOptions.indexOf(addressArray[0]));
                    ArrayList<String> ostionCities = cityOptions.get(provinceIndex);
                    cityIndex = Math.max(0, ostionCities.indexOf(addressArray[0]));
                } else if (addressArray.length == 2) {
                    provinceIndex = Math.max(0, provinceOptions.indexOf(addressArray[0]));
                    ArrayList<String> ostionCities = cityOptions.get(provinceIndex);
                    cityIndex = Math.max(0, ostionCities.indexOf(addressArray[1]));
                }
            }
        }
        hometownPicker.setSelectOptions(provinceIndex, cityIndex);
        hometownPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3) {

                // The province and city fields are updated together with the indices, so a save
                // uses this choice.
                provinceIndex = options1;
                cityIndex = options2;
                province = provinceOptions.get(options1);
                city = cityOptions.get(options1).get(options2);
                // The display follows the same rule as loadResumeData: one name when province and
                // city are equal, otherwise "province-city".
                if (city.equals(province)) {
                    user_hometown.setText(city);
                } else {
                    user_hometown.setText(province + "-" + city);
                }
            }
        });
        hometownPicker.showAtLocation(layoutInflater.inflate(R.layout.activity_resume_base_info_edit, null), Gravity.CENTER, 0, 0);
        updateColor();
    }

    /**
     * Shows the TimePickerView prepared by initBirthdayPicker.
     */
    private void showBirthdayPicker() {
        timePicker.show();
    }

    /**
     * Uses the same options and preselection rule as the sex row in onClick, but with the
     * library's OptionsPickerView shown through its own show().
     */
    private void showSexPicker() {
        final ArrayList<String> sexOptions = new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");
        OptionsPickerView sexPicker = new OptionsPickerView(ResumeBaseInfoEditActivity.this);
        sexPicker.setPicker(sexOptions);
        sexPicker.setTitle("请选择性别");
        sexPicker.setCyclic(false);       //设置是否循环滚动
        String userSex = user_sex.getText().toString().trim();

        if (userSex.isEmpty()) {
            sexPicker.setSelectOptions(0);
        } else {
            if ("男".equals(userSex)) {
                sexPicker.setSelectOptions(0);
            } else {
                sexPicker.setSelectOptions(1);
            }
        }
        sexPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3) {
                String sex = sexOptions.get(options1);
                user_sex.setText(sex);
            }
        });
        sexPicker.show();
    }

    /**
     * Runs on the main thread. It reloads the profile from local storage and shows its head photo
     * with the same display suffix as loadResumeData, or the default head image when the stored
     * path is empty. Nothing happens when no profile is stored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPhotoEvent(Event event) {
        // 272: head path changed
        if (event.getType() == 272) {
            // The stored profile is read rather than the activity's userInfo, so what uploadHeader
            // saved is what gets shown.
            UserInfo userInfo1 = UserInfo.getRandom(userId);
            if (userInfo1 != null) {
                String photoPath = userInfo1.getHeadpath();
                boolean isPath = NullCheckUtils.checkNullPoint(photoPath);
                if (isPath) {
                    user_header.setImageURI(Uri.parse(photoPath+"@300w_300h_1e_1c"));
                } else {
                    user_header.setBackgroundResource(R.mipmap.img_head);
                }
            }
        }
    }

    /**
     * Handles the two steps of the photo flow. Code 303 is the picker result, whose first path
     * goes to cropPhoto. Code 304 is the crop result: the saved file is added to the gallery,
     * shown at once from the local file, and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 303:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // The picker was started with a photo count of 1, so only the first entry is
                    // used.
                    String cutPhotoPath = photos.get(0);
                    cropPhoto(cutPhotoPath);
                }
                break;
            case 304:
                if (resultCode == RESULT_OK && data != null) {
                    String savePhotoPath = data.getStringExtra("saveImgPath");
                    PhotoUtil.galleryAddPic(this, savePhotoPath);
                    user_header.setImageURI(Uri.parse("file://" + savePhotoPath));
                    uploadHeader(savePhotoPath);
                }
                break;
        }
    }

    /**
     * The upload is started from a new thread. On success the remote path is built from the
     * returned key, stored in headPath and the local profile, and sent to the server. A 200 reply
     * then posts an Event of type 272, the type onPhotoEvent reacts to. Progress and upload
     * failure are ignored.
     */
    public void uploadHeader(final String photoPath) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OssUploader ossUploader = new OssUploader(ResumeBaseInfoEditActivity.this);
                ossUploader.upLoadFileByAsync(photoPath, new UploadListener() {
                    @Override
                    public void onProgress(long bytes, long total) {

                    }

                    @Override
                    public void onSuccess(String path, final String key) {
                        // headPath changes before the server confirms, so a later save sends the
                        // new photo even if the profile call below fails.
                        headPath = "http://img.example/" + key;
                        userInfo.setHeadpath(headPath);
                        userInfo.save();
                        ApiClient client = new ApiClient(ResumeBaseInfoEditActivity.this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject resultObj = new JSONObject(result);
                                    int code = resultObj.getInt("code");
                                    if (code == 200) {
                                        ToastUtil.show(ResumeBaseInfoEditActivity.this, "头像上传成功", Toast.LENGTH_SHORT);
                                        EventBus.getDefault().post(new Event(272, null));
                                    } else {
                                        ToastUtil.show(ResumeBaseInfoEditActivity.this, "头像上传失败", Toast.LENGTH_SHORT);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                ToastUtil.show(ResumeBaseInfoEditActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);

                            }
                        });
                        final String key1 = PrefUtil.getStringPref(ResumeBaseInfoEditActivity.this, "key", "");
                        // The server gets the URL without the display suffix.
                        client.uploadUserHeader(key1, "http://img.example/" + key);
                    }

                    @Override
                    public void onFailed(String key) {

                    }


                });
            }
        });
        thread.start();
    }

    /**
     * The crop target is a file in the external storage root, named by PhotoUtil. CropViewActivity
     * receives it as "saveImgPath", and the result with code 304 carries it back under the same
     * key.
     */
    private void cropPhoto(String path) {
        String photoPath = Environment.getExternalStorageDirectory().getPath() + File.separator + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(ResumeBaseInfoEditActivity.this, CropViewActivity.class);
        intent.putExtra("cutphotopath", path);
        intent.putExtra("saveImgPath", photoPath);
        startActivityForResult(intent, 304);
    }

    /**
     * Popup form of the date picker, backed by WheelTimePicker. The listener must be set before
     * the user submits, because a submit with no listener only closes the popup.
     */
    public class TimePickerPopup extends PopupWindow implements View.OnClickListener {
        private static final String submitTag = "submit";
        private static final String cancelTag = "cancel";
        WheelTimePicker timePicker;
        private View submitButton;
        private View cancelButton;
        private TextView titleView;

        private TimePickerView.OnTimeSelectListener timeListener;

        public TimePickerPopup(Context context, EducationExperitionActivity.TimeType type, int startYear, int endYear) {
            super(context);

            View view = layoutInflater.inflate(R.layout.custom_picker_time, null);

            DisplayUtils.dipToPx(ResumeBaseInfoEditActivity.this, 428);

            this.submitButton = view.findViewById(R.id.btn_yes);
            this.cancelButton = view.findViewById(R.id.btn_no);
            // The tags mark which button was pressed and are read back in onClick.
            this.submitButton.setTag(submitTag);
            this.cancelButton.setTag(cancelTag);
            this.submitButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            titleView = (TextView) view.findViewById(R.id.tv_title);

            // init timer picker
            View timePickerView = view.findViewById(R.id.custom_timepicker);
            timePicker = new WheelTimePicker(timePickerView, type);
            timePicker.setStartYear(startYear);
            timePicker.setEndYear(endYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            // The wheels start 16 years before the current year, at the current month, day, hour
            // and minute.
            timePicker.setPicker(currentYear - 16, currentMonth, currentDay, currentHour, currentMinute);

            this.setContentView(view);
            LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.custom_timepicker);
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            // Sizes scale with the screen width. On a 1080-pixel-wide screen the wheel area is 386
            // px high and the popup is 720 px wide.
            params.height = (int)(0.358*screenWidth);
            linearLayout.setLayoutParams(params);
            this.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.round_pop_border));
            this.setWidth((int)(0.667*screenWidth));
            this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            this.setFocusable(true);
            this.setOutsideTouchable(false);

            // The activity window is dimmed to 0.8 alpha as soon as the popup is built, not when
            // it is shown. The dismiss listener sets it back to 1.
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            // 添加pop窗口关闭事件
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }

        public void setRange(int startYear, int endYear) {
            timePicker.setStartYear(startYear);
            timePicker.setEndYear(endYear);
        }

        public void setTime(Date date) {
            Calendar calendar = Calendar.getInstance();
            // A null date stands for the current time.
            if (date == null) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(date);
            }
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            timePicker.setPicker(currentYear - 16, currentMonth, currentDay, currentHour, currentMinute);
        }

        public void setCyclic(boolean isCyclic) {
            timePicker.setCyclic(isCyclic);
        }

        /**
         * Submit parses the wheel text with WheelTime.dateFormat and passes the date to the
         * listener; a parse failure skips the listener. Both buttons close the popup.
         */
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            if (tag.equals(cancelTag)) {
                dismiss();
            } else {
                if (timeListener != null) {
                    try {
                        Date date = WheelTime.dateFormat.parse(timePicker.getTime());
                        timeListener.onTimeSelect(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
            }
        }

        public void setOnTimeSelectListener(TimePickerView.OnTimeSelectListener timeSelectListener) {
            this.timeListener = timeSelectListener;
        }

        public void setTitle(String str) {
            this.titleView.setText(str);
        }
    }

    /**
     * Popup wrapper around WheelOptions with up to three linked wheels. Its sizing, dimming and
     * button tags work as in TimePickerPopup.
     */
    class OptionsPickerPopup extends PopupWindow implements View.OnClickListener {

        private static final String submitTag = "submit";
        private static final String cancelTag = "cancel";
        WheelOptions optionsPicker;
        private Button cancelButton;
        private Button submitButton;
        private TextView titleView;


        private OptionsPickerView.OnOptionsSelectListener optionsListener;

        public OptionsPickerPopup(Context context) {
            super(context);

            View view = layoutInflater.inflate(R.layout.custom_picker_options, null);

            DisplayUtils.dipToPx(ResumeBaseInfoEditActivity.this, 480);
            DisplayUtils.dipToPx(ResumeBaseInfoEditActivity.this, 428);

            View optionsPickerView = view.findViewById(R.id.moptionspicker);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            optionsPicker = new WheelOptions(optionsPickerView);

            this.setContentView(view);
            LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.moptionspicker);
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            params.height = (int)(0.358*screenWidth);
            linearLayout.setLayoutParams(params);
            this.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.round_pop_border));
            this.setWidth((int)(0.667*screenWidth));
            this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            this.setFocusable(true);
            this.setOutsideTouchable(false);

            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            // 添加pop窗口关闭事件
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });


            cancelButton = (Button) view.findViewById(R.id.btn_no);
            submitButton = (Button) view.findViewById(R.id.btn_yes);
            submitButton.setTag(submitTag);
            cancelButton.setTag(cancelTag);
            submitButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }

        public void setPicker(ArrayList<String> optionsItems) {
            // Only one wheel is filled; the second and third get no items.
            optionsPicker.setPicker(optionsItems, null, null, false);
        }

        public void setPicker(ArrayList<String> options1Items,
                              ArrayList<ArrayList<String>> options2Items,
                              boolean linkage) {
            optionsPicker.setPicker(options1Items, options2Items, null, linkage);
        }

        public void setPicker(ArrayList<String> options1Items,
                              ArrayList<ArrayList<String>> options2Items,
                              ArrayList<ArrayList<ArrayList<String>>> options3Items,
                              boolean linkage) {
            optionsPicker.setPicker(options1Items, options2Items, options3Items,
                    linkage);
        }

        public void setSelectOptions(int option1) {
            // Wheels that are not in use get position 0.
            optionsPicker.setCurrentItems(option1, 0, 0);
        }

        public void setSelectOptions(int option1, int option2) {
            optionsPicker.setCurrentItems(option1, option2, 0);
        }

        public void setSelectOptions(int option1, int option2, int option3) {
            optionsPicker.setCurrentItems(option1, option2, option3);
        }

        public void setLabels(String label1) {
            optionsPicker.setLabels(label1, null, null);
        }

        public void setLabels(String label1, String label2) {
            optionsPicker.setLabels(label1, label2, null);
        }

        public void setLabels(String label1, String label2, String label3) {
            optionsPicker.setLabels(label1, label2, label3);
        }

        public void setCyclic(boolean cyclic) {
            optionsPicker.setCyclic(cyclic);
        }

        public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            optionsPicker.setCyclic(cyclic1, cyclic2, cyclic3);
        }

        /**
         * Submit passes all three current positions to the listener, even when fewer wheels are in
         * use. Cancel only closes the popup.
         */
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            if (tag.equals(cancelTag)) {
                dismiss();
            } else {
                if (optionsListener != null) {
                    int[] optionsCurrentItems = optionsPicker
                            .getCurrentItems();
                    optionsListener.onOptionsSelect(optionsCurrentItems[0],
                            optionsCurrentItems[1], optionsCurrentItems[2]);
                }
                dismiss();
            }
        }

        public void setOnoptionsSelectListener(OptionsPickerView.OnOptionsSelectListener optionsSelectListener) {
            this.optionsListener = optionsSelectListener;
        }

        public void setTitle(String str) {
            titleView.setText(str);
        }
    }
}
