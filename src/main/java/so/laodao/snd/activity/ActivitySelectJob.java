/*
 * Lets a company pick one of its own jobs and invite a resume to it. onCreate reads the ids, binds
 * an empty list adapter and starts loadJobs. loadJobs fills the adapter with job names and fills
 * two parallel lists with each job's id and invited flag. A tap on a row looks up those lists by
 * row index: it either refuses a job already invited or sends the invitation with sendDpi, closing
 * the screen on success.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

/**
 * 企业选择一个本公司职位，邀请该简历面试。extras: UID 用户id, RID 简历id, position 收藏列表位置(无则 -1)。
 * 成功后位置有效时发事件 9(收藏列表标为已邀请)。
 */
public class ActivitySelectJob extends AppCompatActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.lv_job)
    ListView lvJob;

    int uid;
    int rid;
    int position;
    String key;
    int cid;
    /**
     * Row i of the adapter matches jobIds.get(i) and invited.get(i); loadJobs appends to all three
     * within one loop pass, so any change to one list must be made to the others.
     */
    List<Integer> jobIds = new ArrayList<>();
    List<Boolean> invited = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_select_job);
        ButterKnife.bind(this);
        tvTitleCenter.setText("选择职位");
        tvRead.setVisibility(View.GONE);
        uid = getIntent().getIntExtra("UID", 0);
        rid = getIntent().getIntExtra("RID", 0);
        position = getIntent().getIntExtra("position", -1);
        key = PrefUtil.getStringPref(this, "key", "");
        cid = PrefUtil.getIntPref(this, "Com_ID", -1);
        // The adapter starts with no rows; loadJobs adds them when the reply arrives, so rows can
        // only be tapped after that.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvJob.setAdapter(adapter);
        lvJob.setOnItemClickListener(this);
        loadJobs();
    }

    /**
     * 本公司职位及该简历是否已被邀请：datas[{P_ID, P_Name, IsInvite}]
     */
    private void loadJobs() {
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("code") == 200) {
                        JSONArray array = json.getJSONArray("datas");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            // An IsInvite of 1 marks the job as invited; any other value or a
                            // missing field counts as not invited. For example, P_ID 12, P_Name
                            // "销售", IsInvite 1 adds 12, true and the row "销售（已邀请）".
                            boolean isInvite = obj.optInt("IsInvite") == 1;
                            jobIds.add(obj.getInt("P_ID"));
                            invited.add(isInvite);
                            adapter.add(obj.getString("P_Name") + (isInvite ? "（已邀请）" : ""));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(ActivitySelectJob.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).getResumeForJob(key, cid, rid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The check uses the flags filled at load time. They are not updated after a successful
        // invite, because the screen closes then.
        if (invited.get(index)) {
            ToastUtil.show(this, "已邀请，请勿重新邀请~", Toast.LENGTH_SHORT);
            return;
        }
        // sendDpi receives the key, user id, resume id, company id and the id of the tapped job.
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("code") == 200) {
                        ToastUtil.show(ActivitySelectJob.this, "邀请成功", Toast.LENGTH_SHORT);
                        if (position >= 0) {
                            // Callers that passed no position (-1) get no event, only the toast
                            // and the close.
                            EventBus.getDefault().post(new Event(9, position));
                        }
                        finish();
                    } else {
                        // On refusal the screen stays open, so another job can be chosen.
                        ToastUtil.show(ActivitySelectJob.this, json.optString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(ActivitySelectJob.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).sendDpi(key, uid, rid, cid, jobIds.get(index));
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }
}
