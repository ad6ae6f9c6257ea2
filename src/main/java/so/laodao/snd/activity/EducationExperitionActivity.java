/*
 * Lets the user add, edit or delete one education entry (school, major, degree, enrolment month
 * and graduation month) for a resume, keeping a local ActiveAndroid row and the server in step.
 * onCreate reads the stored auth key, user id and the resume id, fills default months from the
 * resume's birthday, fetches degree choices and, when an Edu_ID extra is passed, switches to "upd"
 * mode and loads the stored entry. Typing a school name asks the server for matching names and
 * shows them in an overlay list. The inner picker popups write chosen months or degrees back into
 * the text views, and saveEducation and the delete branch of onClick send the result, post the
 * entry on EventBus and close the screen on success.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Update;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.view.WheelOptions;
import com.bigkoo.pickerview.view.WheelTime;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.PublicApi2;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.WheelTimePicker;

public class EducationExperitionActivity extends AppCompatActivity {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.ev_school)
    EditText evSchool;
    @Bind(R.id.ev_major)
    EditText evMajor;
    @Bind(R.id.endd)
    TextView endd;
    @Bind(R.id.ev_degree)
    TextView evDegree;
    @Bind(R.id.strat)
    TextView strat_Time;
    @Bind(R.id.rl_search_result)
    RelativeLayout rl_search_result;
    @Bind(R.id.list_search_result)
    ListView list_search_result;
    @Bind(R.id.btnDel)
    Button btnDel;
    @Bind(R.id.rv_container)//总布局
    RelativeLayout relativeLayout;
    /**
     * Display width in pixels, written in onCreate before any popup can be built; both popup
     * classes size themselves from it.
     */
    private static int screenWidth;
    /**
     * Cleared when a suggestion is picked so the text change that picking causes starts no new
     * lookup; that skipped change sets it back to true.
     */
    boolean searchEnabled = true;
    LayoutInflater inflater;
    String authKey;
    /**
     * eduId stays -1 for a new entry; that value selects add mode and skips the local row update
     * in saveEducation.
     */
    int eduId, userId, resumeId;
    String schoolName, majorName, degree, startTime, graduateTime;
    /**
     * Either "add" or "upd"; it decides what btnDel does and is sent to the server with the entry.
     */
    String mode;
    /**
     * Filled asynchronously by loadDegreeOptions, so the degree picker lists whatever has arrived
     * when it opens, which may be nothing.
     */
    ArrayList<String> degreeOptions;
    /**
     * The object saveEducation fills and uploads; both the save and delete paths post it on
     * EventBus.
     */
    EducationExp education;
    Calendar calendar;
    int currentYear;
    /**
     * Stays 0 when no birthday was parsed, and then year 0 becomes the lower bound of both date
     * pickers.
     */
    int birthYear;//出生年份
    int graduateYear;//毕业年份
    String startText;
    String extraText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar shows the custom title layout in place of its default title and home
        // icon.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_education_experition);
        // Must follow setContentView, because binding looks every field up in the inflated layout
        // and initTitleBar below writes to those fields.
        ButterKnife.bind(this);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        degreeOptions = new ArrayList<>();
        // Only starts the degree request; the list is filled later on its callback.
        loadDegreeOptions();
        initTitleBar();
        // An empty key and user id 0 are the fallbacks when nothing is stored; a user id of 0 is
        // later left off the saved entry.
        authKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        resumeId = getIntent().getIntExtra("rid", 0);

        //获取年龄
        ResumeMessage resumeMessage = ResumeMessage.getRandom(resumeId);
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (resumeMessage != null) {
            String birth = resumeMessage.getBirthday();
            if (birth != null && birth.indexOf("-") > 0) {
                // Takes the text before the first '-' as the year, e.g. "1995-03-12" gives 1995. A
                // birthday with no text before a '-' falls back to the 1970 default.
                birthYear = Integer.parseInt(birth.substring(0, birth.indexOf("-")));
                // Default enrolment is twenty years after birth, capped at the current year: birth
                // year 1995 gives 2015, shown as "2015-09".
                int enrollYear = birthYear + 20;
                if (enrollYear > currentYear)
                    enrollYear = currentYear;
                strat_Time.setText(enrollYear + "-09");
            } else {
                strat_Time.setText("1970-09");
            }
        }
        // Derives the default graduation month from the enrolment text just set, so that text must
        // already contain a '-'.
        updateGraduateYear(currentYear);


        // Width is read once here and kept in the static screenWidth for the popups.
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        EducationExperitionActivity.screenWidth = outSize.x;

        // An Edu_ID extra selects edit mode; without it the default -1 selects add mode.
        eduId = getIntent().getIntExtra("Edu_ID", -1);
        if (eduId != -1) {
            education = EducationExp.getRandom(eduId);
            mode = "upd"; //修改用户的教育信息
            // editEducation overwrites the default months computed above with the stored ones.
            editEducation(eduId);
            tvRead.setVisibility(View.VISIBLE);
            btnDel.setText("删除教育经历");
            btnDel.setVisibility(View.VISIBLE);
        } else {
            education = new EducationExp();
            mode = "add"; //新增教育信息，不可以删除
            tvRead.setVisibility(View.GONE);
            // In add mode tvRead is hidden and btnDel is relabelled as save, so btnDel is the
            // visible save control and calls the same saveEducation.
            btnDel.setText("保存教育经历");
            btnDel.setVisibility(View.VISIBLE);
        }

        evSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field hides the suggestion overlay and sends no request.
                if (s.length() <= 0) {
                    rl_search_result.setVisibility(View.GONE);
                    return;
                }
                // Right after a suggestion is picked the flag is false: this one change is skipped
                // and the flag reset, so the picked name is not searched again.
                if (searchEnabled) {
                    try {
                        // Each text change builds a new request, and every answer that arrives
                        // replaces the list shown.
                        PublicApi2 publicApi = new PublicApi2(EducationExperitionActivity.this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // Only code 200 with at least one S_Name entry shows the
                                    // overlay; another code, an empty array or a parse error hides
                                    // it.
                                    if (jsonObject.getInt("code") == 200) {
                                        JSONArray dataArray = jsonObject.getJSONArray("datas");
                                        final List<String> listItem = new ArrayList<>();
                                        listItem.clear();
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            JSONObject dataJSON = (JSONObject) dataArray.get(i);
                                            listItem.add(dataJSON.get("S_Name").toString());
                                        }
                                        if (listItem.size() > 0) {
                                            rl_search_result.setVisibility(View.VISIBLE);
                                            list_search_result.setAdapter(new ArrayAdapter<String>(EducationExperitionActivity.this,
                                                    android.R.layout.simple_list_item_1, listItem.toArray(new String[listItem.size()])));
                                            // listItem is final so the click handler reads the
                                            // same names the adapter shows, with position indexing
                                            // both.
                                            list_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    // Must be cleared before setText, because setText
                                                    // calls onTextChanged synchronously and that call
                                                    // has to see the flag off.
                                                    searchEnabled = false;
                                                    String company = listItem.get(position);
                                                    evSchool.setText(company);
                                                    // Puts the cursor at the end of the inserted name.
                                                    evSchool.setSelection(company.length());
                                                    rl_search_result.setVisibility(View.GONE);
                                                }
                                            });
                                        } else {
                                            rl_search_result.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rl_search_result.setVisibility(View.GONE);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    rl_search_result.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                            }
                        });
                        // Sends the trimmed field text, so leading or trailing spaces do not
                        // change the query.
                        publicApi.getSchoolNames(authKey, evSchool.getText().toString().trim());
                    } catch (Exception ex) {
                        // A failure while building or sending the request hides the overlay
                        // instead of escaping the text watcher.
                        rl_search_result.setVisibility(View.GONE);
                    }
                } else {
                    searchEnabled = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    //更新毕业年份
    private void updateGraduateYear(int year) {
        // The enrolment year is the text before the first '-', so "2015-09" gives 2015; text
        // without '-' cannot be parsed here.
        startText = strat_Time.getText().toString();
        if (evDegree.getText().toString() != null) {
            // Years added per degree text: "专科" 3, "本科" 4, "硕士" 7, "博士" 9, and any other text,
            // including an empty degree, 4. Enrolment 2015 with "硕士" gives 2022.
            if (evDegree.getText().toString().equals("专科"))
                graduateYear = Integer.parseInt(startText.substring(0, startText.indexOf("-"))) + 3;
            else if (evDegree.getText().toString().equals("本科"))
                graduateYear = Integer.parseInt(startText.substring(0, startText.indexOf("-"))) + 4;
            else if (evDegree.getText().toString().equals("硕士"))
                graduateYear = Integer.parseInt(startText.substring(0, startText.indexOf("-"))) + 7;
            else if (evDegree.getText().toString().equals("博士"))
                graduateYear = Integer.parseInt(startText.substring(0, startText.indexOf("-"))) + 9;
            else
                graduateYear = Integer.parseInt(startText.substring(0, startText.indexOf("-"))) + 4;
        } else {
            graduateYear = Integer.parseInt(startText.substring(0, startText.indexOf("-"))) + 4;
        }
        // The result is capped at the current year and always shown as July, e.g. "2019-07".
        if (graduateYear > currentYear)
            graduateYear = currentYear;
        endd.setText(graduateYear + "-07");
    }

    private void loadDegreeOptions() {
        // A code-200 answer replaces degreeOptions with the Ename values; another code or bad JSON
        // leaves the list unchanged.
        ApiClient jobApi = new ApiClient(EducationExperitionActivity.this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray dataArray = jsonObject.getJSONArray("datas");
                        degreeOptions.clear();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataJSON = (JSONObject) dataArray.get(i);
                            degreeOptions.add(dataJSON.getString("Ename"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a network error five fixed degrees are appended so the picker still has
                // choices; the first four match the texts updateGraduateYear recognises and the
                // fifth falls to its 4-year default.
                Toast.makeText(EducationExperitionActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
                degreeOptions.add("专科");
                degreeOptions.add("本科");
                degreeOptions.add("硕士");
                degreeOptions.add("博士");
                degreeOptions.add("其它");
            }
        });
        jobApi.getPersonEdu();
    }

    private void initTitleBar() {
        tvTitleCenter.setText("教育经历");
        tvRead.setText("保存");
    }

    /**
     * //编辑教育经历
     *
     * @param id 教育经历ID
     */
    public void editEducation(int id) {
        // Loads its own copy of the entry by id, separate from the education field that
        // saveEducation later fills.
        EducationExp education = EducationExp.getRandom(id);
        evSchool.setText(education.getSchool());
        evMajor.setText(education.getMajor());
        // String concatenation turns the stored end value into text for the view.
        endd.setText(education.getEndd() + "");
        strat_Time.setText(education.getStartd());
        evDegree.setText(education.getDegree());
        btnDel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.endd, R.id.ev_degree, R.id.rl_search_result, R.id.strat, R.id.btnDel})
    public void onClick(View view) {
        // One "yyyy-MM" format serves the picker branches and is handed to saveEducation, so the
        // month texts must keep that shape to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btnDel:
                // In edit mode btnDel deletes on the server first; in add mode it saves instead.
                if ("upd".equals(mode)) {
                    // Disabled until the request answers so a second press cannot send another
                    // delete.
                    btnDel.setClickable(false);
                    btnDel.setEnabled(false);
                    ApiClient client = new ApiClient(EducationExperitionActivity.this, new VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.optInt("code");
                                // Only code 200 removes the local row, posts the entry on EventBus
                                // and closes the screen; any other code keeps the screen open with
                                // no message.
                                if (code == 200) {
                                    if (eduId != -1) {
                                        new Delete().from(EducationExp.class).where("EduID = ?", eduId).execute();
                                        EventBus.getDefault().post(education);
                                    }
                                    finish();
                                }
                            } catch (Exception ex) {
                                ToastUtil.show(EducationExperitionActivity.this, "删除失败", Toast.LENGTH_SHORT);
                            }
                            // Re-enabled on every path through onSuccess, including after finish
                            // has been called.
                            btnDel.setClickable(true);
                            btnDel.setEnabled(true);
                        }

                        @Override
                        public void onError(VolleyError error) {
                            ToastUtil.show(EducationExperitionActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                            btnDel.setClickable(true);
                            btnDel.setEnabled(true);
                        }
                    });
                    client.delEducationExp(authKey, eduId);
                } else {

                    if ("add".equals(mode)) {
                        saveEducation(sdf);
                    }

                }
                break;
            case R.id.tv_read:
                saveEducation(sdf);
                break;
            case R.id.ev_degree:
                // A new popup on each tap lists whatever degreeOptions holds at that moment and
                // starts at the first item.
                OptionsPickerPopup optionsPickerPopup = new OptionsPickerPopup(this);
                optionsPickerPopup.setPicker(degreeOptions);
                optionsPickerPopup.setCyclic(false);
                optionsPickerPopup.setSelectOptions(0);
                optionsPickerPopup.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String info;
                        // Ignores an index outside the list, which an empty degreeOptions would
                        // otherwise turn into an exception in get.
                        if (options1 < 0 || options1 >= degreeOptions.size())
                            return;
                        info = degreeOptions.get(options1);
                        evDegree.setText(info);
                        // Choosing a degree recalculates the default graduation month from the
                        // current enrolment text.
                        updateGraduateYear(currentYear);
                    }
                });
                // showAtLocation receives a newly inflated copy of the screen layout as its parent
                // view and centres the popup with no offset.
                optionsPickerPopup.showAtLocation(inflater.inflate(R.layout.activity_education_experition, null), Gravity.CENTER, 0, 0);
                break;
            case R.id.strat:
                hideSoftInput();
                // The picker opens at the enrolment month already shown, or at now when that text
                // is empty or fails to parse as "yyyy-MM".
                calendar = Calendar.getInstance();
                Date startDate = new Date();
                String valStr = strat_Time.getText().toString();    //获取当前的值
                if (!valStr.trim().isEmpty()) {
                    try {
                        startDate = sdf.parse(valStr);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }
                // Built for years 1970 to this year, then narrowed by setRange to birthYear up to
                // this year.
                final TimePickerPopup startTimePickerPopup = new TimePickerPopup(this, TimeType.YEAR_MONTH_DAY, 1970, calendar.get(Calendar.YEAR));
                startTimePickerPopup.setRange(birthYear, calendar.get(Calendar.YEAR));
                startTimePickerPopup.setCyclic(false);
                startTimePickerPopup.setTime(startDate);
                startTimePickerPopup.setTitle("入学时间");
                startTimePickerPopup.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The picked date is formatted with its day and the part after the last
                        // '-' dropped, so "2015-09-01" becomes "2015-09".
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String strDate = dateFormat.format(date);

                        strat_Time.setText(strDate.substring(0, strDate.lastIndexOf("-")));
                    }
                });
                startTimePickerPopup.showAtLocation(inflater.inflate(R.layout.activity_education_experition, null), Gravity.CENTER, 0, 0);
                break;
            case R.id.endd:
                hideSoftInput();
                calendar = Calendar.getInstance();
                // The graduation picker opens at the enrolment month, not at the graduation month
                // shown; a failed parse leaves it at now.
                String startStr = strat_Time.getText().toString();//入学时间
                Date endDate = new Date();
                if (!startStr.trim().isEmpty()) {
                    try {
                        endDate = sdf.parse(startStr);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }

                final TimePickerPopup endTimePickerPopup = new TimePickerPopup(this, TimeType.YEAR_MONTH_DAY, 1970, calendar.get(Calendar.YEAR));
                // Graduation may be up to five years after the current year, while enrolment stops
                // at this year.
                endTimePickerPopup.setRange(birthYear, calendar.get(Calendar.YEAR) + 5);
                endTimePickerPopup.setCyclic(false);
                endTimePickerPopup.setTime(endDate);
                endTimePickerPopup.setTitle("毕业时间");
                endTimePickerPopup.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        SimpleDateFormat endDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String endStrDate = endDateFormat.format(date);
                        endd.setText(endStrDate.substring(0, endStrDate.lastIndexOf("-")));
                    }
                });
                endTimePickerPopup.showAtLocation(inflater.inflate(R.layout.activity_education_experition, null), Gravity.CENTER, 0, 0);
                break;
            case R.id.rl_search_result:
                // Tapping the overlay container hides the suggestions.
                rl_search_result.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks school, major, degree, enrolment and graduation in that order, stopping at the first
     * failure with a toast; school and major need non-blank text, while degree and the months only
     * need to be non-empty.
     */
    private void saveEducation(SimpleDateFormat sdf) {//保存教育经历信息
        schoolName = evSchool.getText().toString();
        if (schoolName.isEmpty() || schoolName.trim().isEmpty()) {
            ToastUtil.show(EducationExperitionActivity.this, "请输入学校名称！", Toast.LENGTH_SHORT);
            evSchool.requestFocus();
            return;
        }
        majorName = evMajor.getText().toString();
        if (majorName.isEmpty() || majorName.trim().isEmpty()) {
            ToastUtil.show(EducationExperitionActivity.this, "请输入所学专业！", Toast.LENGTH_SHORT);
            evMajor.requestFocus();
            return;
        }
        degree = evDegree.getText().toString();
        if (degree.isEmpty()) {
            ToastUtil.show(EducationExperitionActivity.this, "请选择学历！", Toast.LENGTH_SHORT);
            evDegree.requestFocus();
            return;
        }
        startTime = strat_Time.getText().toString();
        if (startTime.isEmpty()) {
            ToastUtil.show(EducationExperitionActivity.this, "请选择入学时间！", Toast.LENGTH_SHORT);
            return;
        }
        graduateTime = endd.getText().toString();
        if (graduateTime.isEmpty()) {
            ToastUtil.show(EducationExperitionActivity.this, "请选择毕业时间！", Toast.LENGTH_SHORT);
            return;
        }
        //对比入学时间与毕业时间
        Date start = null;
        // A parse failure in either month skips the order check and the save goes on; equal months
        // pass, since only an end before the start is refused.
        Date end = null;
        try {
            start = sdf.parse(startTime);
            end = sdf.parse(graduateTime);
            if (end.before(start)) {
                ToastUtil.show(EducationExperitionActivity.this, "入学时间不能晚于毕业时间！", Toast.LENGTH_SHORT);
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A user id of 0 and a resume id of -100 are left off the entry; other values are copied
        // in.
        if (userId != 0) {
            education.setUid(userId);
        }
        if (resumeId != -100) {
            education.setResid(resumeId);
        }
        education.setSchool(schoolName);
        education.setMajor(majorName);
        education.setDegree(degree);
        education.setEndd(graduateTime);
        education.setStartd(startTime);
        // For an existing entry the local row is updated and the entry posted before the server
        // answers, so the local copy changes even when the upload then fails.
        if (eduId != -1) {
            education.setEduId(eduId);
            new Update(EducationExp.class)
                    .set("School=?,Major=?,Endd=?,Eegree=?,Startd=?", schoolName, majorName, graduateTime, degree, startTime)
                    .where("EduID=?", eduId).execute();
            EventBus.getDefault().post(education);
        }
        // Both save controls stay disabled during the request and are re-enabled by every path
        // that does not finish.
        tvRead.setEnabled(false);
        tvRead.setClickable(false);
        btnDel.setClickable(false);
        btnDel.setEnabled(false);
        ApiClient client = new ApiClient(EducationExperitionActivity.this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        // EEID is the id the server returns; when it differs from eduId, as for a
                        // new entry with eduId -1, the entry is saved locally under it and posted.
                        int newEduId = jsonObject.getInt("EEID");
                        if (newEduId != eduId) {
                            education.setEduId(newEduId);
                            education.save();
                            EventBus.getDefault().post(education);
                        }
                        finish();
                        return;
                    } else {
                        // A non-200 answer shows the server's message text and keeps the form open
                        // for another try.
                        String error = jsonObject.getString("message");
                        ToastUtil.show(EducationExperitionActivity.this, error, Toast.LENGTH_SHORT);
                    }
                } catch (Exception ex) {
                    // A malformed answer asks the user to save again.
                    ToastUtil.show(EducationExperitionActivity.this, "请再次保存", Toast.LENGTH_SHORT);
                }
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
                btnDel.setClickable(true);
                btnDel.setEnabled(true);
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(EducationExperitionActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
                btnDel.setClickable(true);
                btnDel.setEnabled(true);
            }
        });
        // mode tells the server to add or update; the request is sent after any local update
        // above.
        client.setEducationExp(authKey, mode, education);
    }

    public void hideSoftInput() {
        InputMethodHelper.getInstance(this);
        // Closes the soft keyboard through the window's root view before a picker opens.
        InputMethodHelper.hide(this.getWindow().getDecorView());
    }

    /**
     * 时间选择
     */
    public class TimePickerPopup extends PopupWindow implements View.OnClickListener {

        /**
         * The tags on the two buttons let one onClick tell confirm from cancel.
         */
        private final static String SUBMIT_TAG = "submit";
        private final static String CANCEL_TAG = "cancel";

        private View confirmButton, cancelButton;
        private TextView titleView;
        /**
         * Holds the wheels; the popup only sets their year range and starting time and reads the
         * chosen time back.
         */
        WheelTimePicker timePicker;
        private TimePickerView.OnTimeSelectListener timeListener;

        @SuppressWarnings("deprecation")
        public TimePickerPopup(Context context, TimeType type, int startYear, int endYear) {

            super(context);

            // Uses the activity's inflater, so a popup can only be built after onCreate has set
            // it.
            View view = inflater.inflate(R.layout.custom_picker_time, null);
            DisplayUtils.dipToPx(EducationExperitionActivity.this, 428);

            confirmButton = view.findViewById(R.id.btn_yes);
            cancelButton = view.findViewById(R.id.btn_no);
            confirmButton.setTag(SUBMIT_TAG);
            cancelButton.setTag(CANCEL_TAG);

            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            titleView = (TextView) view.findViewById(R.id.tv_title);

            final View timepickerview = view.findViewById(R.id.custom_timepicker);
            timePicker = new WheelTimePicker(timepickerview, type);

            // These years are replaced when a caller then runs setRange, as both pickers in
            // onClick do.
            timePicker.setStartYear(startYear);
            timePicker.setEndYear(endYear);

            // 时间默认值
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Months from Calendar are zero-based and go to the wheels unchanged, as in setTime
            // below.
            timePicker.setPicker(year, month, day, hour, minute);
            setContentView(view);
            LinearLayout ll_line = (LinearLayout) view.findViewById(R.id.custom_timepicker);
            ViewGroup.LayoutParams params = ll_line.getLayoutParams();
            // Wheel height is 0.358 and popup width 0.667 of screenWidth; on a 1080-pixel screen
            // that truncates to 386 and 720 pixels.
            params.height = (int) (screenWidth * 0.358);
            ll_line.setLayoutParams(params);

            setBackgroundDrawable(getResources().getDrawable(R.drawable.round_pop_border));
            setWidth((int) (screenWidth * 0.667));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            //设置焦点
            setFocusable(true);
            //点击外部不会隐藏
            setOutsideTouchable(false);
            // Dims the activity window to 0.8 opacity while the popup shows; the dismiss listener
            // sets it back to 1.
            final WindowManager.LayoutParams params1 = getWindow().getAttributes();
            params1.alpha = 0.8f;
            getWindow().setAttributes(params1);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    final WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }

            });
        }

        /**
         * 设置可以选择的年份范围
         */
        public void setRange(int start, int end) {
            timePicker.setStartYear(start);
            timePicker.setEndYear(end);
        }

        /**
         * 设置选中时间,默认选中当前时间
         */
        public void setTime(Date date) {
            Calendar calendar = Calendar.getInstance();

            // A null date falls back to the current time.
            if (date == null) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(date);
            }
            int year, month, day, hours, minute;
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);

            timePicker.setPicker(year, month, day, hours, minute);
        }

        public void setCyclic(boolean cyclic) {
            timePicker.setCyclic(cyclic);
        }

        @Override
        public void onClick(View v) {
            // Any tag other than cancel counts as confirm.
            String tag = (String) v.getTag();
            if (tag.equals(CANCEL_TAG)) {
                dismiss();
            } else {
                if (timeListener != null) {
                    try {
                        // The wheel text is parsed with WheelTime.dateFormat; if it does not
                        // parse, the listener is skipped but the popup still closes.
                        Date date = WheelTime.dateFormat.parse(timePicker.getTime());
                        timeListener.onTimeSelect(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
            }
        }

        public void setOnTimeSelectListener(TimePickerView.OnTimeSelectListener timeListener) {
            this.timeListener = timeListener;
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }
    }

    /**
     * Passed to WheelTimePicker to choose which wheels appear; both pickers on this screen use
     * YEAR_MONTH_DAY.
     */
    public enum TimeType {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    /**
     * Popup with up to three option wheels and confirm and cancel buttons, sized and dimmed the
     * same way as TimePickerPopup; confirming reports selected indices rather than strings, so
     * callers map them back to their lists.
     */
    class OptionsPickerPopup extends PopupWindow implements
            View.OnClickListener {

        WheelOptions optionsPicker;

        private final static String SUBMIT_TAG = "submit";
        private final static String CANCEL_TAG = "cancel";

        private Button cancelButton;
        private Button confirmButton;

        private OptionsPickerView.OnOptionsSelectListener optionsListener;

        private View contentView;

        @SuppressWarnings("deprecation")
        public OptionsPickerPopup(Context context) {
            super(context);

            // Uses the activity's inflater, so it must be built after onCreate.
            View view = inflater.inflate(R.layout.custom_picker_options, null);
            DisplayUtils.dipToPx(EducationExperitionActivity.this, 480);
            DisplayUtils.dipToPx(EducationExperitionActivity.this, 428);

            final View optionspickerview = view.findViewById(R.id.moptionspicker);
            optionsPicker = new WheelOptions(optionspickerview);

            contentView = view;

            setContentView(contentView);
            LinearLayout ll_line = (LinearLayout) contentView.findViewById(R.id.moptionspicker);
            ViewGroup.LayoutParams params = ll_line.getLayoutParams();
            params.height = (int) (screenWidth * 0.358);
            ll_line.setLayoutParams(params);
            cancelButton = (Button) contentView.findViewById(R.id.btn_no);
            confirmButton = (Button) contentView.findViewById(R.id.btn_yes);

            confirmButton.setTag(SUBMIT_TAG);
            cancelButton.setTag(CANCEL_TAG);
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            setBackgroundDrawable(getResources().getDrawable(R.drawable.round_pop_border));
            setWidth((int) (screenWidth * 0.667));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            //设置焦点
            setFocusable(true);
            //点击外部不会隐藏
            setOutsideTouchable(false);

            final WindowManager.LayoutParams params1 = getWindow().getAttributes();
            params1.alpha = 0.8f;
            getWindow().setAttributes(params1);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    final WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }

            });
        }

        /**
         * 设置选项的单位
         *
         * @param label1 单位
         */
        public void setLabels(String label1) {
            // Levels without a label get null.
            optionsPicker.setLabels(label1, null, null);
        }

        /**
         * 设置选项的单位
         *
         * @param label1 单位
         * @param label2 单位
         */
        public void setLabels(String label1, String label2) {
            optionsPicker.setLabels(label1, label2, null);
        }

        /**
         * 设置选项的单位
         *
         * @param label1 单位
         * @param label2 单位
         * @param label3 单位
         */
        public void setLabels(String label1, String label2, String label3) {
            optionsPicker.setLabels(label1, label2, label3);
        }

        /**
         * 设置是否循环滚动
         *
         * @param cyclic 是否循环
         */
        public void setCyclic(boolean cyclic) {
            optionsPicker.setCyclic(cyclic);
        }

        public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            optionsPicker.setCyclic(cyclic1, cyclic2, cyclic3);
        }

        /**
         * 设置默认选中的三级联动选项
         */
        public void setSelectOptions(int option1) {
            // Levels not given start at index 0.
            optionsPicker.setCurrentItems(option1, 0, 0);
        }

        /**
         * 设置默认选中的三级联动选项
         */
        public void setSelectOptions(int option1, int option2) {
            optionsPicker.setCurrentItems(option1, option2, 0);
        }

        /**
         * 设置默认选中的三级联动选项
         */
        public void setSelectOptions(int option1, int option2, int option3) {
            optionsPicker.setCurrentItems(option1, option2, option3);
        }

        /**
         * 设置选项数据
         */
        public void setPicker(ArrayList<String> optionsItems) {
            // Single-level data: the second and third levels are null and linkage is off, which is
            // how the degree picker uses it.
            optionsPicker.setPicker(optionsItems, null, null, false);
        }

        /**
         * 设置选项数据
         */
        public void setPicker(ArrayList<String> options1Items,
                              ArrayList<ArrayList<String>> options2Items,
                              boolean linkage) {
            // linkage is handed to WheelOptions unchanged.
            optionsPicker.setPicker(options1Items, options2Items, null, linkage);
        }

        /**
         * 设置选项数据
         */
        public void setPicker(ArrayList<String> options1Items,
                              ArrayList<ArrayList<String>> options2Items,
                              ArrayList<ArrayList<ArrayList<String>>> options3Items,
                              boolean linkage) {
            optionsPicker.setPicker(options1Items, options2Items, options3Items, linkage);
        }


        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            if (tag.equals(CANCEL_TAG)) {
                dismiss();
            } else {
                if (optionsListener != null) {
                    // Three indices are read and passed even for a single-level picker; the degree
                    // listener uses only the first.
                    int[] optionsCurrentItems = optionsPicker.getCurrentItems();
                    optionsListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
                }
                dismiss();
            }
        }

        public void setOnoptionsSelectListener(OptionsPickerView.OnOptionsSelectListener optionsListener) {
            this.optionsListener = optionsListener;
        }
    }
}
