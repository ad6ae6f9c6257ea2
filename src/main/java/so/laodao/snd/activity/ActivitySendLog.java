/*
 * Shows how one job application has progressed. onCreate reads the job id and the application
 * record from the intent. buildStages turns the record into an ordered list of timeline items, and
 * SendLogProcessAdapter draws them in lvLog. stage builds each type-0 row, and the interview
 * invitation is followed by a type-1 contact row. Tapping the job header opens that job's details
 * with the stored id.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.adapter.SendLogProcessAdapter;
import event.NotificationItem;
import so.laodao.snd.model.ApplyListResponse;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.NullCheckUtils;

/**
 * 投递进度。extras: ID 职位id, "sendlog" 投递记录(ApplyListResponse.ApplyRecord)。
 * 每个阶段的时间为 SeeDate..SeeDated(状态 1..5)，留言为同后缀的 A_Message..A_Messaged。
 */
public class ActivitySendLog extends AppCompatActivity {
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.lv_log)
    ListView lvLog;

    int jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_send_log);
        ButterKnife.bind(this);
        tvTitleCenter.setText("投递进度");
        tvRead.setVisibility(View.GONE);
        jobId = getIntent().getIntExtra("ID", 0);
        ApplyListResponse.ApplyRecord record = (ApplyListResponse.ApplyRecord) getIntent().getSerializableExtra("sendlog");
        // Without a record the header and list stay empty, but the screen still opens.
        if (record != null) {
            tvJob.setText(record.getP_Name());
            tvCompany.setText(record.getC_Name());
            SendLogProcessAdapter adapter = new SendLogProcessAdapter(this);
            adapter.setSendLogProcessDatas(buildStages(record));
            lvLog.setAdapter(adapter);
        }
    }

    private List<NotificationItem> buildStages(ApplyListResponse.ApplyRecord record) {
        List<NotificationItem> items = new ArrayList<>();
        // The submission row is always first and carries no message.
        items.add(stage("投递成功", record.getCreateDate(), null));
        String[] names = {"企业已查看您的简历", "企业对您的简历感兴趣，待沟通", "企业邀请您参加面试", "您已确认参加面试", "您的简历不合适"};
        Object[] dates = {record.getSeeDate(), record.getSeeDatea(), record.getSeeDateb(), record.getSeeDatec(), record.getSeeDated()};
        Object[] messages = {record.getA_Message(), record.getA_Messagea(), record.getA_Messageb(), record.getA_Messagec(), record.getA_Messaged()};
        for (int i = 0; i < names.length; i++) {
            // String.valueOf turns a null date into the text "null", so checkNullPoint receives
            // that text rather than a null reference.
            String date = String.valueOf(dates[i]);
            // Stages without a date are left out, so the list holds only the steps that happened.
            // For example, a record with only SeeDate and SeeDateb set yields submitted, viewed,
            // interview invitation and the contact row.
            if (!NullCheckUtils.checkNullPoint(date)) {
                continue;
            }
            String message = String.valueOf(messages[i]);
            // For the invitation stage the stored message is replaced by the interview time and
            // address from the record.
            if (i == 2) {
                message = "时间：" + record.getAR_JobDate() + "\n地址：" + record.getAR_JobAdress();
            }
            // A message of "无", or one failing the null check, is shown as an empty line.
            items.add(stage(names[i], date, NullCheckUtils.checkNullPoint(message) && !"无".equals(message) ? message : ""));
            // The contact row goes right after the invitation row, and only when that stage has a
            // date.
            if (i == 2) {
                NotificationItem contact = new NotificationItem();
                contact.setType(1);
                contact.setIcon_id(R.mipmap.rbcheck);
                contact.setDes("面试联系人");
                contact.setName(record.getAR_Name());
                contact.setPhone(record.getAR_Moblie());
                items.add(contact);
            }
        }
        return items;
    }

    private NotificationItem stage(String des, String time, String subdes) {
        NotificationItem item = new NotificationItem();
        item.setType(0);
        item.setIcon_id(R.mipmap.rbcheck);
        item.setDes(des);
        item.setTime(time);
        item.setSubdes(subdes);
        return item;
    }

    @OnClick({R.id.title_back, R.id.ll_job})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_job:
                IntentUtil.start(this, ActivityJobdetails.class, jobId);
                break;
        }
    }
}
