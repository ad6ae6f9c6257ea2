/*
 * Edits one work-history entry: it fills the form from a local row when a Work_ID extra is passed,
 * lets the user pick start and end months through date dialogs, validates the form, and sends it
 * with ApiClient.setWorkExp or removes it with delWorkExp. Only after the server answers with code
 * 200 does it insert, update or delete the matching local WorkExperience row and post that object
 * on EventBus, so WorkExperienceAddActivity reloads its list. The extras read in onCreate set the
 * save mode and workId, and workId then decides which buttons show and which local row is touched
 * later.
 */
package so.laodao.snd.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Update;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.model.WorkExperience;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.InputMethodHelper;

public class WorkExperienceActivity extends AppCompatActivity {

    @Bind(R.id.btnDel)
    Button btnDel;
    @Bind(R.id.evComNmae)
    EditText evComNmae;
    @Bind(R.id.evGoTime)
    TextView evGoTime;
    @Bind(R.id.evLeaveTime)
    TextView evLeaveTime;
    @Bind(R.id.evWorkComment)
    EditText evWorkComment;
    @Bind(R.id.evWorkName)
    EditText evWorkName;
    @Bind(R.id.img_date)
    ImageView imgDate;
    @Bind(R.id.img_describe)
    ImageView imgDescribe;
    @Bind(R.id.img_education)
    ImageView imgEducation;
    @Bind(R.id.img_job_date)
    ImageView imgJobDate;
    @Bind(R.id.img_name)
    ImageView imgName;
    @Bind(R.id.img_sex)
    ImageView imgSex;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    /**
     * Collects the form values in the save branch; it is what setWorkExp sends and what EventBus
     * posts, and the same instance is reused across repeated save attempts.
     */
    WorkExperience workExperience;
    int userId;
    int resId;

    String type;
    String isFirstWork;
    /**
     * Sent to the server as the save operation: "add" when the Type extra is "edit", as the list's
     * add button sends, otherwise "upd".
     */
    String mode;
    String token;

    String comName;

    String workName;

    String goTime;

    String leaveTime;

    String workComment;
    /**
     * -1 when no Work_ID extra is given, meaning a new entry: delete is hidden, and no local row
     * is updated or deleted.
     */
    int workId;
    int intentUserId;
    int intentResId;
    /**
     * Shared by both date cases; each click replaces it with a fresh Calendar before seeding it
     * from the field's text.
     */
    Calendar c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // The title bar is a custom view whose back and save views are bound by ButterKnife.bind,
        // so setCustomView and setContentView must both run before bind.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_work_experience);
        ButterKnife.bind(this);
        workExperience = new WorkExperience();
        // Token stored under "key", empty if absent; it goes with every server call made here.
        token = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        Intent intent = getIntent();
        type = intent.getStringExtra("Type");
        isFirstWork = intent.getStringExtra("IsFist_work");
        if ("edit".equals(type)) {
            mode = "add";
        } else {
            mode = "upd";
        }
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        resId = getIntent().getIntExtra("rid", 0);

        // 读取修改数据
        workId = intent.getIntExtra("Work_ID", -1);
        intentUserId = intent.getIntExtra("User_ID", -1);
        intentResId = intent.getIntExtra("Resid", -1);
        // An existing entry pre-fills the form and shows delete; a new one hides delete, so its
        // click cannot run with workId -1.
        if (workId != -1) {
            editWork(workId);
        } else {
            btnDel.setVisibility(View.GONE);
        }

        tvTitleCenter.setText("工作经历");
        tvRead.setText("保存");

    }

    /**
     * Fills the form from the local WorkExperience row for this id and switches the six row icons
     * to the edit icon. The date texts set here are later parsed as yyyy-MM by the date dialogs
     * and by the save check.
     */
    public void editWork(int intWorkId) {

        WorkExperience work = WorkExperience.getRandom(intWorkId);
        evComNmae.setText(work.getComname());
        evWorkName.setText(work.getPosition());
        evGoTime.setText(work.getEntryd());
        evLeaveTime.setText(work.getQuitd());
        evWorkComment.setText(work.getContent());
        imgDate.setImageResource(R.mipmap.icon_edit);
        imgDescribe.setImageResource(R.mipmap.icon_edit);
        imgEducation.setImageResource(R.mipmap.icon_edit);
        imgJobDate.setImageResource(R.mipmap.icon_edit);
        imgName.setImageResource(R.mipmap.icon_edit);
        imgSex.setImageResource(R.mipmap.icon_edit);
        btnDel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_read, R.id.title_back, R.id.evGoTime, R.id.evLeaveTime, R.id.btnDel})
    public void onClick(View v) {
        // One handler for all five bound clickable views, dispatched on the view id.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.evGoTime: {
                hideSoftInput();
                // Starts from today; if the field already holds a month such as "2018-3", it is
                // parsed so the dialog opens on the 1st of that month, because the "yyyy-MM"
                // pattern leaves the day at 1. Text that fails to parse leaves the dialog on
                // today.
                c = Calendar.getInstance();
                String goTime = evGoTime.getText().toString();
                if (!goTime.trim().isEmpty()) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        Date date = sdf.parse(goTime);
                        c.setTime(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                int goYear = c.get(Calendar.YEAR);
                int goMonth = c.get(Calendar.MONTH) + 1;
                int goDay = c.get(Calendar.DAY_OF_MONTH);
                // Title text such as "2018-3-1 0:0"; month is shown 1-based and hours and minutes
                // are not zero-padded.
                String time = goYear + "-" + goMonth + "-" + goDay + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
                this.setTitle(time);
                DatePickerDialog goDatePick = new DatePickerDialog(this, R.style.Theme_Alert_Dialog, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is 0-based, so picking March 2019 passes 2 and the field
                        // becomes "2019-3"; the chosen day is dropped.
                        evGoTime.setText(year + "-" + (monthOfYear + 1));
                    }
                }, goYear, c.get(Calendar.MONTH), goDay);
                goDatePick.show();
                break;
            }
            case R.id.evLeaveTime: {
                hideSoftInput();
                c = Calendar.getInstance();
                String leaveTime = evGoTime.getText().toString();
                if (!leaveTime.trim().isEmpty()) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        Date date = sdf.parse(leaveTime);
                        c.setTime(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                int leaveYear = c.get(Calendar.YEAR);
                int leaveMonth = c.get(Calendar.MONTH) + 1;
                int leaveDay = c.get(Calendar.DAY_OF_MONTH);
                String dateTime = leaveYear + "-" + leaveMonth + "-" + leaveDay + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
                this.setTitle(dateTime);
                DatePickerDialog leaveDatePick = new DatePickerDialog(this, R.style.Theme_Alert_Dialog, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // Same month-only format as the start date, written to the end-date field.
                        evLeaveTime.setText(year + "-" + (monthOfYear + 1));
                    }
                }, leaveYear, c.get(Calendar.MONTH), leaveDay);
                leaveDatePick.show();
                break;
            }
            case R.id.tv_read:
                // Company name and content are checked as typed, position and both dates after
                // trimming; the first empty field shows a toast and stops the save, and text
                // fields also take focus.
                comName = evComNmae.getText().toString();
                if (comName.isEmpty()) {
                    ToastUtil.show(this, "请输入公司名称！", Toast.LENGTH_SHORT);
                    evComNmae.requestFocus();
                    return;
                }

                workName = evWorkName.getText().toString().trim();

                if (workName.isEmpty()) {
                    ToastUtil.show(this, "请输入你的职位！", Toast.LENGTH_SHORT);
                    evWorkName.requestFocus();
                    return;
                }
                goTime = evGoTime.getText().toString().trim();
                if (goTime.isEmpty()) {
                    ToastUtil.show(this, "请选择入职时间！", Toast.LENGTH_SHORT);
                    return;
                }
                leaveTime = evLeaveTime.getText().toString().trim();
                if (leaveTime.isEmpty()) {
                    ToastUtil.show(this, "请选择离职时间！", Toast.LENGTH_SHORT);
                    return;
                }

                workComment = evWorkComment.getText().toString();
                if (workComment.isEmpty()) {
                    ToastUtil.show(this, "请输入工作内容！", Toast.LENGTH_SHORT);
                    evWorkComment.requestFocus();
                    return;
                }
                // Both dates are parsed as yyyy-MM and compared: start "2019-3" with end "2018-12"
                // is rejected, while equal months pass because before() is strict. If either fails
                // to parse, the exception is only logged and the save continues.
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                    Date goTimeDate = sdf.parse(goTime);
                    Date leaveTimeDate = sdf.parse(leaveTime);
                    if (leaveTimeDate.before(goTimeDate)) {
                        ToastUtil.show(this, "离职时间不能小于入职时间！", Toast.LENGTH_SHORT);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // For an existing entry the local row is updated only after the server accepts
                // the change.
                if (workId != -1) {
                    workExperience.setWork_id(workId);
                }

                // resId comes from the rid extra, 0 when absent; any value except -100 is copied
                // onto the entry.
                if (resId != -100) {
                    workExperience.setResid(resId);
                }
                // A userId of 0, the preference default, leaves the entry's user id unset.
                if (userId != 0) {
                    workExperience.setUser_id(userId);
                }
                workExperience.setComname(comName);
                workExperience.setContent(workComment);
                workExperience.setEntryd(goTime);
                workExperience.setQuitd(leaveTime);
                workExperience.setPosition(workName);
                // Disabling the save text blocks further saves while the request is in flight;
                // both callbacks re-enable it, so it comes back on success, on a server error code
                // and on a network failure.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                new ApiClient(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        try {
                            JSONObject jo = new JSONObject(result);
                            // Any exception while reading the reply, including a missing code or
                            // WEID, ends in the "save again" toast and keeps the screen open.
                            int code = jo.getInt("code");
                            if (code == 200) {
                                int sid = jo.getInt("WEID");
                                // A WEID that differs from workId means the server created a new
                                // record, so the entry is saved locally under that id. On an
                                // update the server returns the same id and the existing local
                                // row is updated instead.
                                if (sid != workId) {
                                    workExperience.setWork_id(sid);
                                    workExperience.save();
                                    // Posting the entry makes WorkExperienceAddActivity reload
                                    // from the database, so the local write has to come before the
                                    // post.
                                    EventBus.getDefault().post(workExperience);
                                } else if (workId != -1) {
                                    // Updates by Work_id with the validated values rather than
                                    // saving the in-memory object.
                                    new Update(WorkExperience.class)
                                            .set("Comname=?,Position=?,Entryd=?,Quitd=?,Content=?", comName, workName, goTime, leaveTime, workComment)
                                            .where("Work_id = ?", workId)
                                            .execute();
                                    EventBus.getDefault().post(workExperience);
                                }
                                // When launched with IsFist_work "true", a successful save opens
                                // the work list for this rid, passing the returned id, before this
                                // screen finishes.
                                if ("true".equals(isFirstWork)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("Work_ID", sid);
                                    intent.putExtra("rid", resId);
                                    intent.setClass(WorkExperienceActivity.this, WorkExperienceAddActivity.class);
                                    startActivity(intent);
                                }
                                // Finishing only on code 200 keeps the form open with the server's
                                // message for any other code.
                                finish();
                            } else {
                                String message = jo.getString("message");
                                ToastUtil.show(WorkExperienceActivity.this, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            ToastUtil.show(WorkExperienceActivity.this, "请再次保存", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }
                }).setWorkExp(token, mode, workExperience);
                break;

            // Deletes on the server first; the local row is removed and the event posted only on
            // code 200, and on any other code or a network error the screen stays open with no
            // message.
            case R.id.btnDel:
                new ApiClient(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {

                            JSONObject j = new JSONObject(result);
                            int code = j.getInt("code");
                            if (code == 200) {
                                if (workId != -1) {
                                    // Removes every local row with this Work_id, then posts the
                                    // entry so the list screen reloads without it.
                                    new Delete()
                                            .from(WorkExperience.class)
                                            .where("Work_id = ?", workId)
                                            .execute();
                                    EventBus.getDefault().post(workExperience);
                                }
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtil.show(WorkExperienceActivity.this, "删除失败", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                }).delWorkExp(token, userId, workId);

                break;
        }

    }

    /**
     * Initialises InputMethodHelper with this activity, then hides the keyboard for the window's
     * decor view; both date cases call this before showing their dialog.
     */
    public void hideSoftInput() {
        InputMethodHelper.getInstance(this);
        InputMethodHelper.hide(getWindow().getDecorView());
    }


}
