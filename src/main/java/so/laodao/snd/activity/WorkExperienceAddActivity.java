/*
 * Lists the current user's saved work-history entries from the local database and opens
 * WorkExperienceActivity to add or edit one. onCreate binds views, registers on EventBus and loads
 * rows for the User_ID preference through getWorkExperction. When WorkExperienceActivity posts a
 * WorkExperience after a save or delete, editEventBus clears the adapter's data and runs the same
 * load again. The registration made in onCreate is undone in onDestroy.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.adapter.WorkExpAdapter;
import so.laodao.snd.model.WorkExperience;
import so.laodao.snd.model.WorkItem;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.widget.NoScrollListView;

public class WorkExperienceAddActivity extends AppCompatActivity {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.btn_add_work)
    Button btnAddWork;

    int userId;
    int resId;
    @Bind(R.id.lv_work)
    NoScrollListView lvWork;
    int pageNumber;
    int pageSize;
    String workName;

    String goTime;

    String leaveTime;

    String workComment;
    String token;
    String type;
    String isFirstWork;
    String mode;
    /**
     * workExperiences holds the latest query result; workExperienceList is the list handed to the
     * adapter and read by position on item clicks.
     */
    List<WorkExperience> workExperiences;
    WorkExpAdapter adapter;
    List<WorkExperience> workExperienceList;
    List<WorkItem> workItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_work_experience_add);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tvTitleCenter.setText("工作经历");
        tvRead.setVisibility(View.GONE);
        adapter = new WorkExpAdapter(this);
        workExperienceList = new ArrayList<WorkExperience>();
        // rid is passed on unchanged to WorkExperienceActivity when adding an entry.
        resId = getIntent().getIntExtra("rid", 0);
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        getWorkExperction();
        // position indexes workExperienceList, the list given to the adapter. No Type extra is
        // sent, so the edit screen uses mode "upd" and, with a Work_ID present, pre-fills the form
        // and shows delete; Resid and rid carry the same value.
        lvWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("Work_ID", workExperienceList.get(position).getWork_id());
                intent.putExtra("User_ID", workExperienceList.get(position).getUser_id());
                intent.putExtra("Resid",workExperienceList.get(position).getResid());
                intent.putExtra("rid", workExperienceList.get(position).getResid());
                intent.setClass(getApplicationContext(), WorkExperienceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Appends every row WorkExperience.getAll returns for userId to workExperienceList; with no
     * rows the adapter is given no data and the list is bound as it is. Each call appends, so a
     * reload must clear the earlier rows first or they would appear twice.
     */
    public void getWorkExperction() {
        workExperiences = WorkExperience.getAll(userId);
        //如果存数据直接遍历展示
        if (workExperiences.size() > 0) {
            LogUtil.e("workExpListdata===  " + workExperiences.size());
            for (int i = 0; i < workExperiences.size(); i++) {
                WorkExperience workEx = workExperiences.get(i);
                workExperienceList.add(workEx);
            }
            adapter.setWorkExperienceDatas(workExperienceList);
        }
        lvWork.setAdapter(adapter);
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.btn_add_work})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Type "edit" makes WorkExperienceActivity use mode "add"; with no Work_ID its workId
            // stays -1 and delete is hidden.
            case R.id.btn_add_work:
                Intent intent = new Intent();
                intent.putExtra("Type", "edit");
                intent.putExtra("rid",resId);
                intent.setClass(this, WorkExperienceActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * MainThread delivery keeps the adapter and list updates on the UI thread whichever thread
     * posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void editEventBus(WorkExperience e) {
        adapter.getWorkExperienceDatas().clear();
        getWorkExperction();
    }





    @Override
    protected void onDestroy() {

        // Unregistering matches the register in onCreate, so EventBus stops delivering to a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
