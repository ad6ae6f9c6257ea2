/*
 * Lets the user edit one resume's basic details and save them through ResumeMessage.save and to
 * the server. onCreate loads the ResumeMessage named by the "rid" extra and copies its values into
 * the bound views. Pickers and date dialogs opened from onClick change only view text, except the
 * city picker, which also sets the province and city fields. Saving reads the views back,
 * validates them, writes them onto resume (creating one if none was loaded), saves it, sends it
 * through ApiClient and posts it on EventBus. initMoth must run before showMajorPicker, whose
 * lists it fills.
 */
package so.laodao.snd.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.model.ResumeMessage;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.catalog.MajorParser;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.AddressData;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.ValidateUtil;

/**
 * 基础信息编辑
 */
public class BaseInforEditActivity extends AppCompatActivity {


    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tv_numbe)
    TextView tv_numbe;

    @Bind(R.id.evUserName)
    EditText evUserName;
    @Bind(R.id.tvUserSex)
    TextView tvUserSex;
    @Bind(R.id.tvUserBirthday)
    TextView tvUserBirthday;
    @Bind(R.id.tvEducation)
    TextView tvEducation;
    @Bind(R.id.tvWorkTime)
    TextView tvWorkTime;
    @Bind(R.id.evUserPhone)
    EditText evUserPhone;
    @Bind(R.id.evEmail)
    EditText evEmail;

    @Bind(R.id.rlCity)
    RelativeLayout rlCity;

    @Bind(R.id.EvMiaoshu)
    EditText EvMiaoshu;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.tvInCity)
    TextView tvInCity;
    @Bind(R.id.tvMarriage)
    TextView tvMarriage;
    @Bind(R.id.tvmajor)
    EditText tvmajor;
    @Bind(R.id.evqq)
    EditText evqq;
    DateUtils dataHelper;
    /**
     * These hold the values loaded from the resume in onCreate. province and city matter most: the
     * city picker overwrites them, and save writes them onto resume as they stand, while the other
     * saved values are read from the views instead.
     */
    String userName,userSex,education,phone,email,description,qq,accessToken,birthday,city,province,workTime;
    /**
     * Shared by the birthday and work-time dialogs. Each click replaces it with a fresh instance
     * before use, so no date carries over between them.
     */
    Calendar birthdayCalendar;
    ResumeMessage resume;
    /**
     * resumeId comes from the "rid" extra and becomes the id of a newly created resume.
     * marriageStatus holds the resume's code, where -1, 0 and 1 map to blank, 未婚 and 已婚.
     */
    int resumeId,marriageStatus;
    String major;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏掉原有的TitleBar，自定义TitleBar
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowHomeEnabled(false);
        ab.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_base_infor_edit);
        // Must follow setContentView, since the bound ids are looked up in the layout just set;
        // every field access below depends on it.
        ButterKnife.bind(this);
        tvTitleCenter.setText("基本信息");
        tvRead.setText("保存");
        dataHelper = new DateUtils();
        // The token is read once here and passed to the server call on save.
        accessToken = PrefUtil.getStringPref(getApplicationContext(),"key","");
        // A missing "rid" extra gives 0. If no resume is found, no field is filled and saving
        // creates the record.
        resumeId = getIntent().getIntExtra("rid",0);
        resume = ResumeMessage.getRandom(resumeId);
        if(resume != null){
            phone = resume.getPhone();
            evUserPhone.setText(phone);
            userName = resume.getName();
            evUserName.setText(userName);
            userSex = resume.getSex();
            tvUserSex.setText(userSex);
            email = resume.getMail();
            evEmail.setText(email);
            education = resume.getEducation();
            tvEducation.setText(education);
            qq = resume.getQq();
            // qq is shown only when NullCheckUtils.checkNullPoint accepts it; otherwise the
            // layout's own text stays.
            if(NullCheckUtils.checkNullPoint(qq)){
                evqq.setText(qq);
            }
            workTime = resume.getWorktime();
            // The label keeps the 工作时间： prefix even when no work time is stored, showing "工作时间："
            // alone.
            if(NullCheckUtils.checkNullPoint(workTime)){
                tvWorkTime.setText("工作时间："+workTime);
            }else {
                tvWorkTime.setText("工作时间：");
            }
            // The major lists are loaded only on this path, so they stay null when no resume was
            // found.
            initMoth();
            marriageStatus = resume.getMarray();
            // Codes other than -1, 0 and 1 leave the label's text unchanged.
            if(marriageStatus == -1){
                tvMarriage.setText("");
            }else if(marriageStatus == 0){
                tvMarriage.setText("未婚");
            }else if(marriageStatus == 1){
                tvMarriage.setText("已婚");
            }
            major = resume.getMajor();
            // A stored value may be the literal text "null", which is treated like a missing major
            // and shown as blank.
            if(major!=null && !"null".equals(major)){
                tvmajor.setText(major);
            }else{
                tvmajor.setText("");
            }
            province = resume.getProvince();
            city = resume.getCity();
            if(NullCheckUtils.checkNullPoint(city)){
                // When province and city have the same name it is shown once. Otherwise both are
                // joined by one space, so province P and city C give "P C".
                if(!province.equals(city)) {
                    tvCity.setText(province + " " + city);
                }else {
                    tvCity.setText(province);
                }
            }else {
                tvCity.setText("");
            }
            birthday = resume.getBirthday();
            description =resume.getDescription();

            // The "出生" suffix appended here is what the birthday dialog and save strip again by
            // cutting at "出". A blank label means no birthday.
            if(birthday !=null && !"null".equals(birthday)){
                tvUserBirthday.setText(birthday+"出生");
            }else{
                tvUserBirthday.setText("");
            }
        }
    }

    /*
    专业分类
     */
    ArrayList<String > majorCategories; // 专业分类--父类
    /**
     * Parallel to majorCategories: entry i lists the subcategories of category i, and
     * majorSubCategoryIds holds their ids at the same positions, so one pair of picker indexes
     * addresses all four lists.
     */
    ArrayList<ArrayList<String>> majorSubCategories;// 专业分类--子类
    ArrayList<Integer> majorCategoryIds; // 专业分类id--父类
    ArrayList<ArrayList<Integer>> majorSubCategoryIds;// 专业分类id--子类
    /**
     * Refills all four lists from a new MajorParser on each call. showMajorPicker indexes them by
     * the picker's positions and needs them to be non-null.
     */
    public void initMoth(){
        MajorParser majorParser = new MajorParser(this);
        majorCategories = majorParser.getMajorcategory();
        majorSubCategories = majorParser.getMajorcategory2();
        majorCategoryIds = majorParser.getMajor_ID();
        majorSubCategoryIds = majorParser.getMajor_id();
    }

    /**
     * This is the single entry point for every bound click, and the view id picks the branch. Each
     * picker branch hides the soft keyboard first and builds a new picker on every click.
     */
    @OnClick({R.id.title_back,  R.id.tv_read, R.id.tvUserSex, R.id.tvUserBirthday,
            R.id.tvEducation, R.id.tvWorkTime, R.id.rlCity,R.id.tvMarriage,R.id.tvmajor})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tvMarriage://婚姻
                hideSoftInput();
                // Index 0 is 已婚 and is preselected; the choice only sets the label text.
                final ArrayList<String> marriages = new ArrayList<>();
                marriages.add("已婚");
                marriages.add("未婚");
                OptionsPickerView marridge  = new OptionsPickerView(this);
                marridge.setPicker(marriages);
                marridge.setCyclic(false);
                marridge.setSelectOptions(0);
                marridge.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String ma = marriages.get(options1);
                        tvMarriage.setText(ma);
                    }
                });
                marridge.show();
                break;

            case R.id.tvmajor://专业
                break;
            case R.id.rlCity://城市选择
                hideSoftInput();
                // provinces and cities are parallel: cities.get(i) holds the cities of
                // provinces.get(i), which lets the second column follow the first when setPicker
                // is given linkage true.
                final ArrayList<String> provinces = new AddressData().ChosePro();
                final ArrayList<ArrayList<String>> cities = new AddressData().getChoseCity();
                OptionsPickerView cityPicker = new OptionsPickerView(this);
                cityPicker.setPicker(provinces, cities, null, true);
                cityPicker.setCyclic(false);
                cityPicker.setTitle("请选择所在城市");
                cityPicker.setSelectOptions(0, 0);
                cityPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        province = provinces.get(options1);
                        // The field is set through BaseInforEditActivity.this so the selection
                        // survives until save, and province above is kept the same way. For
                        // province P and city C the label shows "P  C" with two spaces, or just C
                        // when both names match.
                        BaseInforEditActivity.this.city = cities.get(options1).get(option2);
                        if(city.equals(province)){
                            tvCity.setText(city);
                        }else {
                            tvCity.setText(province + "  " + city);
                        }
                    }
                });
                cityPicker.show();
                break;
            case R.id.tvUserSex://性别
                hideSoftInput();
                final ArrayList<String> sexes = new ArrayList<>();
                sexes.add("男");
                sexes.add("女");
                OptionsPickerView sexPicker = new OptionsPickerView(this);
                sexPicker.setPicker(sexes);
                sexPicker.setTitle("请选择性别");
                sexPicker.setCyclic(false);
                sexPicker.setSelectOptions(0);
                sexPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String s = sexes.get(options1);
                        tvUserSex.setText(s);
                    }
                });
                sexPicker.show();
                break;
            case R.id.tvEducation://学历
                hideSoftInput();
                final ArrayList<String> educations = new ArrayList<>();
                educations.add("专科");
                educations.add("本科");
                educations.add("硕士");
                educations.add("博士");
                educations.add("其它");
                OptionsPickerView edu = new OptionsPickerView(this);
                edu.setPicker(educations);
                edu.setTitle("请选择学历");
                edu.setCyclic(false);
                edu.setSelectOptions(0);
                edu.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String degree = educations.get(options1);
                        tvEducation.setText(degree);
                    }
                });
                edu.show();
                break;
            case R.id.tvUserBirthday://出生年月
                hideSoftInput();
                // Starts from the current date and, when the label holds a birthday, moves it to
                // that month. "Y-M出生" is cut at "出" to "Y-M" and parsed with yyyy-MM as day 1 of
                // month M in year Y. On a ParseException the trace is printed and the current date
                // is kept.
                birthdayCalendar = Calendar.getInstance();
                String date = tvUserBirthday.getText().toString();
                if (!date.trim().isEmpty()) {
                    try {
                        date = date.substring(0,date.indexOf("出"));
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        Date birth_date = sdf.parse(date);
                        birthdayCalendar.setTime(birth_date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                int year_birth = birthdayCalendar.get(Calendar.YEAR);
                // month_birth is the 1-based month and is used only in the title string; the
                // dialog below gets the 0-based Calendar.MONTH instead.
                int month_birth = birthdayCalendar.get(Calendar.MONTH) + 1;
                int day_birth = birthdayCalendar.get(Calendar.DAY_OF_MONTH);
                // Sets the activity title to the calendar's value as year-month-day hour:minute,
                // with no zero padding.
                setTitle(year_birth + "-" + month_birth + "-" + day_birth + " " + birthdayCalendar.get(Calendar.HOUR_OF_DAY) + ":" + birthdayCalendar.get(Calendar.MINUTE));
                DatePickerDialog dp = new DatePickerDialog(this, R.style.Theme_Alert_Dialog, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is 0-based, hence the +1, and the day is dropped. Year Y
                        // with monthOfYear 4 gives "Y-5出生", the same form that is parsed above and
                        // at save.
                        tvUserBirthday.setText(year+"-"+(monthOfYear+1)+"出生");
                    }
                }, year_birth, birthdayCalendar.get(Calendar.MONTH), day_birth);
                dp.show();
                break;
            case R.id.tvWorkTime:
                hideSoftInput();
                // The work-time dialog always opens on today's date, whatever the label shows.
                birthdayCalendar = Calendar.getInstance();
                int year_work = birthdayCalendar.get(Calendar.YEAR);
                int month_work = birthdayCalendar.get(Calendar.MONTH) + 1;
                int day_work = birthdayCalendar.get(Calendar.DAY_OF_MONTH);
                setTitle(year_work + "-" + month_work + "-" + day_work + " " + birthdayCalendar.get(Calendar.HOUR_OF_DAY) + ":" + birthdayCalendar.get(Calendar.MINUTE));
                DatePickerDialog dpWork = new DatePickerDialog(this, R.style.Theme_Alert_Dialog, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Replaces the whole label, including the 工作时间： prefix set in onCreate,
                        // with "Y-M" using the 1-based month.
                        tvWorkTime.setText(year+"-"+(monthOfYear+1));
                    }
                }, year_work, birthdayCalendar.get(Calendar.MONTH), day_work);
                dpWork.show();
                break;
            case R.id.tv_read://保存
                // Validation stops at the first failing check and shows a toast; for text inputs
                // it also moves focus to the field. A one-character name passes the empty check
                // and fails the length check.
                String name =  evUserName.getText().toString();
                if(name!=null&&name.isEmpty()){
                    ToastUtil.show(BaseInforEditActivity.this, "姓名不能为空！", Toast.LENGTH_SHORT);
                    evUserName.requestFocus();
                    return;
                }else if(name!=null&&!name.isEmpty()&&name.length()<2){
                    ToastUtil.show(BaseInforEditActivity.this, "姓名至少2个字！", Toast.LENGTH_SHORT);
                    evUserName.requestFocus();
                    return;
                }
                String sex = tvUserSex.getText().toString();
                if(sex.isEmpty()){
                    ToastUtil.show(BaseInforEditActivity.this, "请选择性别！", Toast.LENGTH_SHORT);
                    return;
                }
                if(tvCity.getText().toString().isEmpty()){
                    ToastUtil.show(BaseInforEditActivity.this, "请选择所在城市！", Toast.LENGTH_SHORT);
                    return;
                }
                String birthday = tvUserBirthday.getText().toString();
                if(birthday.isEmpty()){
                    ToastUtil.show(BaseInforEditActivity.this, "请选择出生年月！", Toast.LENGTH_SHORT);
                    return;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                try {
                    // Cuts "Y-M出生" down to "Y-M". This stripped form is what setBirthday stores
                    // below, and because the cut comes before parse, it holds even if parsing
                    // fails.
                    birthday = birthday.substring(0,birthday.indexOf("出"));
                    Date birth_date = sdf.parse(birthday);
                    // Compares full dates, so the user must have reached the 16th birthday. If
                    // parsing fails, the age check is skipped and saving goes on.
                    Calendar sixteenth = Calendar.getInstance();
                    sixteenth.setTime(birth_date);
                    sixteenth.add(Calendar.YEAR, 16);
                        // For "Y-M" the check passes from day 1 of month M in year Y+16 onward;
                        // any earlier day shows the toast and aborts.
                        if(sixteenth.after(Calendar.getInstance())){
                            ToastUtil.show(BaseInforEditActivity.this, "年龄不能小于16周岁", Toast.LENGTH_SHORT);
                            return;
                        }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if(birthday.contains("出生")){
                    birthday = birthday.substring(0,birthday.indexOf("出"));
                }
                String phone = evUserPhone.getText().toString();
                if (!ValidateUtil.isPhoneNum(phone)) {
                    ToastUtil.show(BaseInforEditActivity.this, "请输入正确的电话号码！", Toast.LENGTH_SHORT);
                    evUserPhone.requestFocus();
                    return;
                }
                String  email = evEmail.getText().toString();
                if (!ValidateUtil.isEmail(email)) {
                    ToastUtil.show(BaseInforEditActivity.this, "请输入正确的邮箱！", Toast.LENGTH_SHORT);
                    evEmail.requestFocus();
                    return;
                }
                String qq = evqq.getText().toString();
                // The QQ number must pass NullCheckUtils.checkNullPoint, the same test that
                // decides whether onCreate shows it.
                if(!NullCheckUtils.checkNullPoint(qq)){
                    ToastUtil.show(BaseInforEditActivity.this, "请输入正确的QQ号！", Toast.LENGTH_SHORT);
                    evqq.requestFocus();
                    return;
                }
                // With no loaded resume, a new one takes resumeId as its id, so the edit is stored
                // under the id the screen was opened with.
                if(resume == null){
                    resume = new ResumeMessage();
                    resume.setResid(resumeId);
                }
                // Eight values are written. province and city come from the fields set in onCreate
                // or by the city picker, and the rest come from the views just validated.
                resume.setName(name);
                resume.setSex(sex);
                resume.setProvince(province);
                resume.setCity(city);
                resume.setPhone(phone);
                resume.setMail(email);
                resume.setBirthday(birthday);
                resume.setQq(qq);
                // save runs before the request is sent and does not depend on its outcome.
                resume.save();
                //更新用户（简历）信息到服务端
                tvRead.setEnabled(false);
                // Together with setEnabled above, this keeps save inactive until a callback
                // arrives, so a second request cannot start meanwhile; every callback branch turns
                // it back on.
                tvRead.setClickable(false);
                // ApiClient sends the access token read in onCreate with the updated resume
                // through setResumMesage, and the callbacks below handle the reply.
                new ApiClient(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String string) {
                        try {
                            // A body that is not JSON, or that lacks an int "code", lands in the
                            // catch, which re-enables save and asks the user to save again.
                            JSONObject job = new JSONObject(string);
                            int code = job.getInt("code");
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                            // Code 200 closes the screen and -1 shows the server's "message". Any
                            // other code only re-enables the button.
                            if(code == 200){
                                ToastUtil.show(BaseInforEditActivity.this, "保存成功", Toast.LENGTH_SHORT);
                                finish();
                            } else if(code == -1){
                                ToastUtil.show(BaseInforEditActivity.this, job.getString("message"), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                            ToastUtil.show(BaseInforEditActivity.this, "请再次保存", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        // Volley network or HTTP failures re-enable save and show a connectivity
                        // toast, and the screen stays open.
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        ToastUtil.show(BaseInforEditActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                    }
                }).setResumMesage(accessToken, resume);
                // Posted right after the request is issued rather than after it succeeds, so
                // subscribers receive the edited resume whatever the server answers.
                EventBus.getDefault().post(resume);
                break;
        }
    }

    /**
     * show 专业分类选择器
     */
    private void showMajorPicker() {
        // Builds a two-column category and subcategory picker from the lists filled by initMoth.
        // The choice is written onto resume only when one was loaded.
        OptionsPickerView major = new OptionsPickerView(this);
        major.setPicker(majorCategories, majorSubCategories, true);
        major.setCyclic(false);
        major.setSelectOptions(0);
        major.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The label joins category and subcategory with three spaces, while setMajor below
                // joins them with two. The ids come from the parallel id lists at the same two
                // positions.
                tvmajor.setText(majorCategories.get(options1) + "   " + majorSubCategories.get(options1).get(option2));
                if(resume!=null){
                    resume.setMajor(majorCategories.get(options1)+"  "+majorSubCategories.get(options1).get(option2));
                    resume.setMajorFu(majorCategories.get(options1));
                    resume.setMajorZi(majorSubCategories.get(options1).get(option2));
                    resume.setMajor_ID(majorCategoryIds.get(options1));
                    resume.setMajor_id(majorSubCategoryIds.get(options1).get(option2));
                }
            }
        });
        major.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * getInstance(this) runs before the static hide, which targets the window's decor view. The
     * pickers call this so an open keyboard from the text fields is dismissed first.
     */
    public void hideSoftInput(){
        InputMethodHelper.getInstance(this);
        InputMethodHelper.hide(getWindow().getDecorView());
    }
}
