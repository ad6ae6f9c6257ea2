/*
 * Lets the user create, edit or delete one work-experience entry of a resume. onCreate binds the
 * views, reads the token and user id from preferences and the mode, resume id and entry id from
 * the intent. It then prefills the dates from the resume birthday or loads the stored entry, and
 * attaches a company-name watcher that asks the server for suggestions. onClick routes taps: the
 * date fields open TimePickerPopup, the save controls call save, and the bottom button deletes
 * instead when an entry id was given. save validates the form, updates the local row, uploads the
 * entry and, on success, posts it on EventBus and closes.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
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
import com.bigkoo.pickerview.TimePickerView;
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
import org.json.JSONObject;

import so.laodao.snd.R;
import api.PublicApi2;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.WorkExperience;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.WheelTimePicker;

public class WorkExperienceAddNewActivity extends AppCompatActivity {
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.evComNmae)
    EditText evComNmae;
    @Bind(R.id.evWorkName)
    EditText evWorkName;
    @Bind(R.id.evGoTime)
    TextView evGoTime;
    @Bind(R.id.evLeaveTime)
    TextView evLeaveTime;
    @Bind(R.id.evWorkComment)
    EditText evWorkComment;
    @Bind(R.id.rl_search_result)
    RelativeLayout rl_search_result;
    @Bind(R.id.list_search_result)
    ListView list_search_result;
    @Bind(R.id.btnDel)
    Button btnDel;

    /**
     * type decides action, which save sends to the server. token is read from preferences in
     * onCreate.
     */
    String type, action, token;
    /**
     * workId is -1 when no entry id was passed. That sentinel switches the bottom button, the
     * local update in save and the delete path between create and edit behaviour.
     */
    int userId, resId, workId, extraUserId;
    /**
     * Guards the suggestion query. It is cleared when a suggestion is picked, so the setText that
     * follows does not search again.
     */
    boolean searchEnabled = true;
    /**
     * One instance, filled by save, sent to the server and posted on EventBus. The delete path
     * posts this same instance.
     */
    WorkExperience workExperience;
    /**
     * Static so the inner popup can read it for its size. It is set in onCreate, before any popup
     * is built.
     */
    private static int screenWidth;
    String companyName, position, entryTime, quitTime, content;
    Calendar calendar;
    /**
     * Both date pickers use birthYear + 16 as their earliest year. It stays 0 when no birthday was
     * read.
     */
    int birthYear;
    String isFirstWork;//是否初次添加工作经历
    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_work_experience_add_new);
        ButterKnife.bind(this);

        // Used to inflate the popup content and the anchor view the popup is shown on.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        initTitle();
        //获取屏幕宽度
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        workExperience = new WorkExperience();

        // Falls back to an empty string when no token is stored.
        token = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        Intent it = getIntent();
        type = it.getStringExtra("Type");
        isFirstWork = it.getStringExtra("IsFist_work");
        // A Type extra of "edit" gives action "add". Any other value, including a missing extra,
        // gives "upd".
        if ("edit".equals(type)) {
            action = "add";
        } else {
            action = "upd";
        }
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        //获取resume ID
        resId = getIntent().getIntExtra("rid", 0);
        // 根据生日取默认时间
        ResumeMessage resume = ResumeMessage.getRandom(resId);
        int gYear;
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        if (resume != null) {
            String birthDay = resume.getBirthday();
            if (birthDay != null) {
                // The year is the text before the first dash. For example, "1995-03-12" gives
                // 1995, plus 23 is 2018, capped at the current year, so both fields show
                // "2018-07".
                String y = birthDay.substring(0, birthDay.indexOf("-"));
                birthYear = Integer.parseInt(y);
                gYear = birthYear + 23;
                if (gYear > nowYear) {
                    gYear = nowYear;
                }
                evGoTime.setText(gYear + "-07");
                evLeaveTime.setText(gYear + "-07");
            } else {
                // A resume without a birthday gets a fixed default of July 1990 in both fields.
                evGoTime.setText("1990-07");
                evLeaveTime.setText("1990-07");
            }
        }

        workId = it.getIntExtra("Work_ID", -1);
        extraUserId = it.getIntExtra("User_ID", -1);
        // editWork runs before the text watcher is attached, so filling the company field from
        // storage does not send a suggestion query.
        if (workId != -1) {
            editWork(workId);
            // In edit mode the bottom button deletes and the title-bar save is visible. In create
            // mode the bottom button saves and the title-bar save is hidden.
            btnDel.setText("删除工作经历");
            tvRead.setVisibility(View.VISIBLE);
        } else {
            tvRead.setVisibility(View.GONE);
            btnDel.setText("保存工作经历");
        }
        evComNmae.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Emptying the field hides the suggestion panel without sending a request.
                if (arg0.length() <= 0) {
                    rl_search_result.setVisibility(View.GONE);
                    return;
                }
                if (searchEnabled) {
                    try {
                        // While searchEnabled is set, every text change sends one request with the
                        // current trimmed text.
                        new PublicApi2(WorkExperienceAddNewActivity.this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject json = new JSONObject(result);
                                    int code = json.getInt("code");
                                    // A non-200 code, an unparsable response or an empty datas
                                    // array hides the panel. A network error leaves the panel as
                                    // it is.
                                    if (code == 200) {

                                        JSONArray datas = json.getJSONArray("datas");
                                        // The list is final so the item listener reads the same
                                        // names the adapter shows.
                                        final List<String> names = new ArrayList<String>();
                                        names.clear();
                                        for (int i = 0; i < datas.length(); i++) {
                                            JSONObject o = (JSONObject) datas.get(i);
                                            String name = o.get("C_Name").toString();
                                            names.add(name);
                                        }
                                        if (names.size() > 0) {
                                            WorkExperienceAddNewActivity.this.rl_search_result.setVisibility(View.VISIBLE);
                                            list_search_result.setAdapter(new ArrayAdapter<String>(WorkExperienceAddNewActivity.this,
                                                    android.R.layout.simple_list_item_1, names.toArray(new String[names
                                                    .size()])));
                                            list_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view,
                                                                        int position, long id) {
                                                    // Cleared before setText because setText fires
                                                    // onTextChanged again. That call sees false, skips
                                                    // the query and sets the flag back to true.
                                                    searchEnabled = false;
                                                    String s = names.get(position);
                                                    evComNmae.setText(s);
                                                    // Places the cursor after the chosen name.
                                                    evComNmae.setSelection(s.length());
                                                    rl_search_result.setVisibility(View.GONE);
                                                }
                                            });
                                        } else {
                                            rl_search_result.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rl_search_result.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    rl_search_result.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                            }
                        }).getCompanyNames(token, evComNmae.getText().toString().trim());
                    } catch (Exception e) {
                        rl_search_result.setVisibility(View.GONE);
                    }
                } else {
                    searchEnabled = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 取出本地数据
     */
    public void editWork(int id) {
        // Fills every form field from the locally stored row with this id. The dates are shown as
        // stored, overwriting the birthday defaults.
        WorkExperience work = WorkExperience.getRandom(id);
        evComNmae.setText(work.getComname());
        evWorkName.setText(work.getPosition());
        evGoTime.setText(work.getEntryd());
        evLeaveTime.setText(work.getQuitd());
        evWorkComment.setText(work.getContent());
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.evGoTime, R.id.evLeaveTime, R.id.btnDel, R.id.rl_search_result})
    public void onClick(View view) {
        // All six clickable bound views arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.rl_search_result:
                rl_search_result.setVisibility(View.GONE);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                save();
                break;
            case R.id.btnDel:
                // Without an entry id there is nothing to delete, so the bottom button saves
                // instead.
                if (workId != -1) {
                    // The button stays disabled until the response arrives, so a second delete
                    // cannot be sent meanwhile. Both onSuccess and onError enable it again.
                    btnDel.setEnabled(false);
                    btnDel.setClickable(false);
                    //通知服务器删除工作经历
                    new ApiClient(WorkExperienceAddNewActivity.this, new VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("code");
                                // The local row is removed only after the server answers 200. Any
                                // other code leaves the row, shows nothing and just re-enables the
                                // button.
                                if (code == 200) {
                                    if (workId != -1) {
                                        new Delete()
                                                .from(WorkExperience.class)
                                                .where("Work_id = ?",
                                                        new Object[]{workId}).execute();
                                        //更新resume中工作经历list
                                        EventBus.getDefault().post(workExperience);
                                    }
                                    WorkExperienceAddNewActivity.this.finish();
                                }
                            } catch (Exception e) {
                                // The failure toast appears only when the response cannot be read.
                                ToastUtil.show(WorkExperienceAddNewActivity.this, "删除失败", Toast.LENGTH_SHORT);
                            }
                            btnDel.setEnabled(true);
                            btnDel.setClickable(true);
                        }

                        @Override
                        public void onError(VolleyError error) {
                            btnDel.setEnabled(true);
                            btnDel.setClickable(true);
                        }
                    }).delWorkExp(token, userId, workId);
                } else {
                    save();
                }
                break;
            case R.id.evGoTime://时间弹出框
                hideSoftInput();
                // The calendar supplies the current year, which is the upper bound of the picker.
                calendar = Calendar.getInstance();
                Date time = new Date();
                String timeString = evGoTime.getText().toString();
                // The field is parsed with "yyyy-MM". Only the leading year and month are read, so
                // "2018-07-15" becomes 1 July 2018. Unparsable text leaves the picker at the
                // current moment.
                if (!timeString.trim().isEmpty()) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale
                            .getDefault());
                    try {
                        time = format.parse(timeString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                int endYear = calendar.get(Calendar.YEAR);
                // setRange replaces the 1970 start given here. For example, birthYear 1995 makes
                // the wheel run from 2011 to the current year, and birthYear 0 from year 16.
                TimePickerPopup popup = new TimePickerPopup(WorkExperienceAddNewActivity.this,
                        EducationExperitionActivity.TimeType.YEAR_MONTH_DAY, 1970, endYear);
                popup.setRange(birthYear + 16, endYear);
                popup.setCyclic(false);
                popup.setTime(time);
                popup.setTitle("入职时间");
                popup.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        // The chosen date is written as "yyyy-MM-dd", which is longer than the
                        // "yyyy-MM" prefill. Both forms parse back with the "yyyy-MM" pattern used
                        // above and in save.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String format2 = format.format(date);
                        evGoTime.setText(format2);
                    }
                });
                View rootview = inflater.inflate(R.layout.activity_work_experience_add_new, null);
                // Shown centred on screen with no offset.
                popup.showAtLocation(rootview, Gravity.CENTER, 0, 0);
                break;
            case R.id.evLeaveTime:
                hideSoftInput();
                calendar = Calendar.getInstance();
                Date time2 = new Date();
                String timeString2 = evLeaveTime.getText().toString();
                if (!timeString2.trim().isEmpty()) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale
                            .getDefault());
                    try {
                        time2 = format.parse(timeString2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // When the leave date is still empty, the picker opens at the entry date
                    // rather than at the current moment.
                    String timeString3 = evGoTime.getText().toString();
                    if (!timeString3.trim().isEmpty()) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale
                                .getDefault());
                        try {
                            time2 = format.parse(timeString3);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                int endYear2 = calendar.get(Calendar.YEAR);
                TimePickerPopup popup2 = new TimePickerPopup(WorkExperienceAddNewActivity.this,
                        EducationExperitionActivity.TimeType.YEAR_MONTH_DAY, 1970, endYear2);
                // Uses the same year range as the entry picker.
                popup2.setRange(birthYear + 16, endYear2);
                popup2.setCyclic(false);
                popup2.setTime(time2);
                popup2.setTitle("离职时间");
                popup2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String format2 = format.format(date);
                        evLeaveTime.setText(format2);
                    }
                });
                View rootview2 = inflater.inflate(R.layout.activity_work_experience_add_new, null);
                popup2.showAtLocation(rootview2, Gravity.CENTER, 0, 0);
                break;
        }
    }


    /**
     * 保存操作
     */
    private void save() {
        // The company name is not trimmed, so only a truly empty field fails, while position and
        // dates are trimmed. Checks run in form order and stop at the first empty field with a
        // toast. The date fields get no focus because they are picked, not typed.
        companyName = evComNmae.getText().toString();
        if (companyName.isEmpty()) {
            ToastUtil.show(WorkExperienceAddNewActivity.this, "请输入公司名称！", Toast.LENGTH_SHORT);
            evComNmae.requestFocus();
            return;
        }
        position = evWorkName.getText().toString().trim();
        if (position.isEmpty()) {
            ToastUtil.show(WorkExperienceAddNewActivity.this, "请输入你的职位！", Toast.LENGTH_SHORT);
            evWorkName.requestFocus();
            return;
        }
        entryTime = evGoTime.getText().toString().trim();
        if (entryTime.isEmpty()) {
            ToastUtil.show(WorkExperienceAddNewActivity.this, "请选择入职时间！", Toast.LENGTH_SHORT);
            return;
        }
        quitTime = evLeaveTime.getText().toString().trim();
        if (quitTime.isEmpty()) {
            ToastUtil.show(WorkExperienceAddNewActivity.this, "请选择离职时间！", Toast.LENGTH_SHORT);
            return;
        }

        content = evWorkComment.getText().toString();
        if (content.isEmpty()) {
            ToastUtil.show(WorkExperienceAddNewActivity.this, "请输入工作内容！", Toast.LENGTH_SHORT);
            evWorkComment.requestFocus();
            return;
        }
        //时间选择判断
        try {
            // The comparison works at month level. "2018-07-20" and "2018-07-05" both parse to
            // July 2018, so the quit date is not before the entry date and passes. An unparsable
            // date skips this check and saving continues.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Date parse = sdf.parse(entryTime);
            Date parse1 = sdf.parse(quitTime);
            if (parse1.before(parse)) {
                ToastUtil.show(WorkExperienceAddNewActivity.this, "离职时间不能小于入职时间！", Toast.LENGTH_SHORT);
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For an existing entry, the local row is updated and the event posted before the upload,
        // whatever the server later answers.
        if (workId != -1) {
            workExperience.setWork_id(workId);
            new Update(WorkExperience.class).set("Comname=?,Position=?,Entryd=?,Quitd=?,Content=?", companyName, position, entryTime, quitTime, content)
                    .where("Work_id = ?", new Object[]{workId}).execute();
            //更新resume中工作经历list
            EventBus.getDefault().post(workExperience);
        }
        // resId is 0 when the intent had no rid. Only -100 leaves Resid unset, and userId 0 means
        // none was stored in preferences.
        if (resId != -100) {
            workExperience.setResid(resId);
        }
        if (userId != 0) {
            workExperience.setUser_id(userId);
        }
        workExperience.setComname(companyName);
        workExperience.setContent(content);
        workExperience.setEntryd(entryTime);
        workExperience.setQuitd(quitTime);
        workExperience.setPosition(position);
        // Both save controls stay disabled until the upload answers. onSuccess and onError both
        // enable them again.
        tvRead.setEnabled(false);
        tvRead.setClickable(false);
        btnDel.setEnabled(false);
        btnDel.setClickable(false);

        //上传工作经历到服务器
        new ApiClient(WorkExperienceAddNewActivity.this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    if (code == 200) {
                        // WEID is the server's id for the entry. A new entry has workId -1, so any
                        // other WEID is stored as a new local row and posted. An edit that returns
                        // its own id was already written by the update above.
                        int weid = json.getInt("WEID");
                        if (weid != workId) {
                            workExperience.setWork_id(weid);
                            workExperience.save();
                            EventBus.getDefault().post(workExperience);
                        }
                        // Any 200 answer closes the screen. The re-enabling that follows runs on
                        // the finishing activity.
                        WorkExperienceAddNewActivity.this.finish();
                    } else {
                        // A non-200 answer shows the server's message and keeps the form open for
                        // another try.
                        String message = json.getString("message");
                        ToastUtil.show(WorkExperienceAddNewActivity.this, message, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // A response that cannot be read asks the user to save again.
                    ToastUtil.show(WorkExperienceAddNewActivity.this, "请再次保存", Toast.LENGTH_SHORT);
                }
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
                btnDel.setEnabled(true);
                btnDel.setClickable(true);
            }

            @Override
            public void onError(VolleyError error) {
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
                btnDel.setEnabled(true);
                btnDel.setClickable(true);
            }
        }).setWorkExp(token, action, workExperience);
    }


    public void hideSoftInput() {
        // getInstance is called with this activity before the static hide, which then hides the
        // keyboard for the window's root view.
        InputMethodHelper.getInstance(this);
        // 隐藏软键盘
        InputMethodHelper.hide(this.getWindow().getDecorView());
    }

    private void initTitle() {
        tvTitleCenter.setText("工作经历");
        tvRead.setText("保存");
    }

    /**
     * A popup with a date wheel, a title and confirm and cancel buttons. It uses the outer
     * inflater, screenWidth and window, so it must be built from this activity after onCreate.
     * Building it dims the activity window, and dismissing it restores full brightness.
     */
    public class TimePickerPopup extends PopupWindow implements View.OnClickListener {
        /**
         * These tags let the shared onClick tell confirm from cancel.
         */
        private static final String submitTag = "submit";
        private static final String cancelTag = "cancel";
        private View yesButton;
        private View noButton;
        private TextView titleView;
        WheelTimePicker timePicker;
        // 确定监听
        private TimePickerView.OnTimeSelectListener timeSelectListener;

        /**
         * time_type is handed to WheelTimePicker, and startYear and endYear set the wheel's first
         * year range.
         */
        public TimePickerPopup(Context context, EducationExperitionActivity.TimeType time_type, int startYear, int endYear) {
            super(context);
            View view = inflater.inflate(R.layout.custom_picker_time, null);

            int pickerHeight = DisplayUtils.dipToPx(WorkExperienceAddNewActivity.this, 428);

            yesButton = view.findViewById(R.id.btn_yes);
            noButton = view.findViewById(R.id.btn_no);
            yesButton.setTag(submitTag);
            noButton.setTag(cancelTag);
            yesButton.setOnClickListener(this);
            noButton.setOnClickListener(this);

            titleView = (TextView) view.findViewById(R.id.tv_title);
            final View timepickerview = view.findViewById(R.id.custom_timepicker);
            timePicker = new WheelTimePicker(timepickerview, time_type);
            timePicker.setStartYear(startYear);
            timePicker.setEndYear(endYear);

            // The wheel starts at the current moment until setTime replaces it.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Calendar.MONTH is zero-based, and the value is passed on unchanged.
            timePicker.setPicker(year, month, day, hour, minute);

            setContentView(view);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.custom_timepicker);
            ViewGroup.LayoutParams layout = linearLayout.getLayoutParams();
            // For a 1080-pixel-wide screen the wheel is 386 px high and the popup 720 px wide, at
            // 0.358 and 0.667 of the width.
            layout.height = (int) (screenWidth * 0.358);
            linearLayout.setLayoutParams(layout);
            setBackgroundDrawable(WorkExperienceAddNewActivity.this.getResources().getDrawable(R.drawable.round_pop_border));
            setWidth((int) (screenWidth * 0.667));
            // Being focusable and ignoring outside touches keeps the popup open until one of its
            // buttons or back dismisses it.
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可获得焦点
            setFocusable(true);
            // 设置外部不可点击
            this.setOutsideTouchable(false);

            WindowManager.LayoutParams lp = WorkExperienceAddNewActivity.this.getWindow()
                    .getAttributes();
            // The dimming is applied when the popup is built, not when it is shown. onDismiss sets
            // alpha back to 1.
            lp.alpha = 0.8f; // 背景黑暗程度 0.0~1.0
            WorkExperienceAddNewActivity.this.getWindow().setAttributes(lp);
            setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = WorkExperienceAddNewActivity.this
                            .getWindow().getAttributes();
                    lp.alpha = 1f;
                    WorkExperienceAddNewActivity.this.getWindow().setAttributes(lp);
                }
            });
        }

        /**
         * Overrides the year range set in the constructor, so call it after construction and
         * before showing.
         */
        public void setRange(int start, int end) {
            timePicker.setStartYear(start);
            timePicker.setEndYear(end);
        }

        /**
         * @param date 默认时间
         */
        public void setTime(Date date) {
            // A null date means the current moment. The fields are then split out for setPicker,
            // with a zero-based month as above.
            Calendar calendar = Calendar.getInstance();
            if (date == null)
                calendar.setTimeInMillis(System.currentTimeMillis());
            else
                calendar.setTime(date);
            int year, month, day, hour, minute;
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            timePicker.setPicker(year, month, day, hour, minute);
        }

        public void setCyclic(boolean cyclic) {
            timePicker.setCyclic(cyclic);
        }

        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            // Cancel dismisses without notifying. Any other tagged view counts as confirm.
            if (tag.equals(cancelTag)) {
                dismiss();
            } else {
                if (timeSelectListener != null) {
                    try {
                        // The wheel's text is parsed with WheelTime.dateFormat. If parsing fails
                        // the listener is skipped, but the popup is still dismissed.
                        Date date = WheelTime.dateFormat.parse(timePicker.getTime());
                        timeSelectListener.onTimeSelect(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
            }

        }

        /**
         * Holds a single listener, and a later call replaces the earlier one.
         */
        public void setOnTimeSelectListener(TimePickerView.OnTimeSelectListener timeSelectListener) {
            this.timeSelectListener = timeSelectListener;
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }
    }

}
