/*
 * Edits one project-experience entry, keeping a local ActiveAndroid table and the server in step.
 * onCreate reads the login token and user ID from preferences and the record IDs from the intent.
 * A Pro_id other than -100 marks an existing record, which editPro loads into the form and which
 * shows delete. Save validates five fields in order and updates the local row first when the
 * record exists. It then sends the experience through setProExp, and on code 200 stores the
 * server's PEID locally. Delete removes the local row only after a code-200 reply.
 */
package so.laodao.snd.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Update;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import org.json.JSONObject;

import so.laodao.snd.R;
import callback.VolleyCallback;
import so.laodao.snd.model.ProjectExperience;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class PerformanceDescriptionActivity extends AppCompatActivity {
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.evComp)
    EditText evComp;
    @Bind(R.id.evDuty)
    EditText evDuty;
    @Bind(R.id.evStart)
    TextView evStart;
    /**
     * Reset to the current time on each date tap; only its year, month and day seed the picker.
     */
    Calendar calendar;
    int resId;
    /**
     * -100 when no "Pro_id" extra was passed, meaning a new record. Any other value is the ID used
     * to find and update the local row.
     */
    int proId;
    /**
     * Read from "rid" with default 0. It is copied onto the experience on save and passed back as
     * "rid" when the add screen is reopened.
     */
    int resumeId;
    /**
     * Compared with "true" after a successful save. When it matches, the EventBus post is skipped
     * and PerformanceDescriptionAddActivity is started instead.
     */
    String returnToAdd;//判断是否返回到添加项目经历页面
    @Bind(R.id.EvEnd)
    TextView EvEnd;
    @Bind(R.id.evDescrit)
    EditText evDescrit;
    @Bind(R.id.btnDel)
    Button btnDel;
    String proType;
    @Bind(R.id.img_name)
    ImageView imgName;
    @Bind(R.id.img_sex)
    ImageView imgSex;
    @Bind(R.id.img_date)
    ImageView imgDate;
    @Bind(R.id.img_education)
    ImageView imgEducation;
    @Bind(R.id.img_job_date)
    ImageView imgJobDate;
    @Bind(R.id.img_job_date1)
    ImageView imgJobDate1;
    @Bind(R.id.img_describe)
    ImageView imgDescribe;
    String companyName;
    String duty;
    String startDate;
    String endDate;
    String description;
    /**
     * Set once in onCreate: a Type_pro of "edit" selects "add", and any other value, including a
     * missing extra, selects "upd". It is sent as-is with the save request.
     */
    String saveMode;
    /**
     * Created empty in onCreate and filled only by a save attempt. The same object is posted on
     * EventBus after an update, a save or a delete.
     */
    ProjectExperience experience;
    String token;
    int userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.support.v7.app.ActionBar bar = getSupportActionBar();
        // 去除默认Title显示
        bar.setDisplayShowCustomEnabled(true);
        bar.setDisplayShowHomeEnabled(false);
        bar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_performance_description);
        ButterKnife.bind(this);
        //读取登陆用户key和id
        token = PrefUtil.getStringPref(this.getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(this.getApplicationContext(), "User_ID", 0);
        resumeId = getIntent().getIntExtra("rid", 0);
        experience=new ProjectExperience();

        Intent intent=getIntent();
        returnToAdd = intent.getStringExtra("P_first");//判断是否返回到添加项目经历页面
        proType = intent.getStringExtra("Type_pro");
        proId=intent.getIntExtra("Pro_id",-100);
        // Used only in the delete request, not in the save path.
        resId = intent.getIntExtra("Resid",-100);
        if (proId!=-100){
            editPro(proId);
        }else{
            btnDel.setVisibility(View.GONE);
        }
        if ("edit".equals(proType)){
            saveMode="add";
        }else {
            saveMode="upd";
        }
        tvTitleCenter.setText("业绩描述");
        tvRead.setText("保存");
    }
    /**
     * Fills the form from the record ProjectExperience.getRandom returns for id. It then switches
     * all seven field icons to the edit icon and shows delete. The loaded record is not copied
     * into experience.
     */
    public void editPro(int id){
        ProjectExperience saved=ProjectExperience.getRandom(id);
        evComp.setText(saved.getName());
        evStart.setText(saved.getStartd());
        evDescrit.setText(saved.getDescription());
        evDuty.setText(saved.getDuty());
        EvEnd.setText(saved.getEndd());
        imgDescribe.setImageResource(R.mipmap.icon_edit);
        imgDate.setImageResource(R.mipmap.icon_edit);
        imgEducation.setImageResource(R.mipmap.icon_edit);
        imgJobDate.setImageResource(R.mipmap.icon_edit);
        imgJobDate1.setImageResource(R.mipmap.icon_edit);
        imgSex.setImageResource(R.mipmap.icon_edit);
        imgName.setImageResource(R.mipmap.icon_edit);
        btnDel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back,  R.id.tv_read,R.id.evStart,R.id.EvEnd, R.id.btnDel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.evStart:
                calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int moth = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // 标题显示当前时间
                setTitle(year + "-" + moth + "-" + day + " "
                        + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                        + calendar.get(Calendar.MINUTE));
                new DatePickerDialog(this, R.style.Theme_Alert_Dialog,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so 1 is added: picking March 2015
                        // gives monthOfYear 2 and the text "2015-3". The day is dropped and the
                        // month is not zero-padded.
                        evStart.setText(year + "-"
                                + (monthOfYear+1) );
                    }
                }, year, calendar.get(Calendar.MONTH), day).show();
                break;
            case R.id.EvEnd:
                calendar = Calendar.getInstance();
                int year1 = calendar.get(Calendar.YEAR);
                int moth1 = calendar.get(Calendar.MONTH) + 1;
                int day1 = calendar.get(Calendar.DAY_OF_MONTH);

                // 标题显示当前时间
                setTitle(year1 + "-" + moth1 + "-" + day1 + " "
                        + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                        + calendar.get(Calendar.MINUTE));
                new DatePickerDialog(this, R.style.Theme_Alert_Dialog,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        EvEnd.setText(year + "-"
                                + (monthOfYear + 1) );
                    }
                }, year1, calendar.get(Calendar.MONTH), day1).show();
                break;
            case R.id.btnDel:
                ApiClient client= new ApiClient(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject= null;
                        try {
                            jsonObject = new JSONObject(result);
                            // Only a code-200 reply changes anything. Other codes leave the screen
                            // open with no message.
                            if (jsonObject.optInt("code")==200){
                                if (proId!=-100){
                                    // The local row is removed by Pro_id only after the server
                                    // confirms. For proId -100 there is nothing local, and the
                                    // screen just closes.
                                    new Delete().from(ProjectExperience.class).where("Pro_id = ?",proId).execute();
                                    // Posts the experience field, which holds only what a save
                                    // attempt on this screen set.
                                    EventBus.getDefault().post(experience);
                                }
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtil.show(PerformanceDescriptionActivity.this,"删除失败",Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        ToastUtil.show(PerformanceDescriptionActivity.this,"请检查您的网络是否连接",Toast.LENGTH_SHORT);
                    }
                });
                // The delete request uses resId from "Resid", not resumeId from "rid".
                client.delProExp(token,userId,resId,proId);
                break;
            case R.id.tv_read:
                companyName = evComp.getText().toString();
                duty = evDuty.getText().toString();
                startDate = evStart.getText().toString();
                endDate = EvEnd.getText().toString();
                description = evDescrit.getText().toString();
                if (resumeId!=-100){
                    experience.setResid(resumeId);
                }
                // The resume and user IDs are set before validation, so they stay on the object
                // even when a check below stops the save.
                if (userId!=0){
                    experience.setUid(userId);
                }
                // Checks run in form order and stop at the first failure with a toast. Fields
                // already checked stay set on experience; for example, an empty end date leaves
                // name, duty and start date set.
                if (!NullCheckUtils.checkNullPoint(companyName)) {
                    ToastUtil.show(getApplicationContext(), "请输入公司名称", Toast.LENGTH_SHORT);
                    return;
                }
                experience.setName(companyName);
                if (!NullCheckUtils.checkNullPoint(duty)) {
                    ToastUtil.show(getApplicationContext(), "请输入公司职责", Toast.LENGTH_SHORT);
                    return;
                }
                experience.setDuty(duty);
                if (!NullCheckUtils.checkNullPoint(startDate)) {
                    ToastUtil.show(getApplicationContext(), "请选择开始时间", Toast.LENGTH_SHORT);
                    return;
                }
                experience.setStartd(startDate);
                if (!NullCheckUtils.checkNullPoint(endDate)) {
                    ToastUtil.show(getApplicationContext(), "请选择结束时间", Toast.LENGTH_SHORT);
                    return;
                }
                experience.setEndd(endDate);
                if (!NullCheckUtils.checkNullPoint(description)) {
                    ToastUtil.show(getApplicationContext(), "请输入对公司的贡献", Toast.LENGTH_SHORT);
                    return;
                }
                experience.setDescription(description);
                // For an existing record, the local row is updated and the event posted before the
                // server replies. So local data shows the edit even if the request then fails.
                if(proId!=-100){
                    experience.setPro_id(proId);
                    // 更新旧数据
                    new Update(ProjectExperience.class)
                            .set("Name=?,Duty=?,Startd=?,Endd=?," +
                                    "Description=?", companyName, duty,
                                    startDate, endDate, description)
                            .where("Pro_id=?", proId).execute();
                    EventBus.getDefault().post(experience);
                }
                // The save view stays disabled until either callback runs, which limits this
                // screen to one save request at a time.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                ApiClient apiClient= new ApiClient(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        JSONObject jsonObject= null;
                        try {
                            jsonObject = new JSONObject(result);
                            // getInt throws when "code" or "PEID" is missing. The catch then asks
                            // the user to save again and the screen stays open.
                            int code =jsonObject.getInt("code");
                            int peid=jsonObject.getInt("PEID");
                            if (code==200){
                                // A new record has proId -100, so a real PEID differs and the
                                // experience is saved locally under it. When editing, a matching
                                // PEID skips this because the Update above already wrote the row.
                                if (proId!=peid){
                                    experience.setPro_id(peid);
                                    experience.save();
                                    if(!"true".equals(returnToAdd)){
                                        EventBus.getDefault().post(experience);
                                    }
                                }
                                ToastUtil.show(PerformanceDescriptionActivity.this,"保存成功",Toast.LENGTH_SHORT);
                                // When returning to the add screen, a new activity is started with
                                // the resume ID before this one finishes.
                                if("true".equals(returnToAdd)){
                                    Intent intent = new Intent();
                                    intent.putExtra("rid",resumeId);
                                    intent.setClass(PerformanceDescriptionActivity.this, PerformanceDescriptionAddActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtil.show(PerformanceDescriptionActivity.this,"请再次保存",Toast.LENGTH_SHORT);
                        }
                    }
                    @Override
                    public void onError(VolleyError error) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }
                });
                // Sends saveMode and the filled experience; the reply's code and PEID drive the
                // local save above.
                apiClient.setProExp(token,saveMode,experience);
                break;
        }
    }

}
