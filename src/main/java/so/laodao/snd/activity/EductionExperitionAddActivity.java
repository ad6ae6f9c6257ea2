/*
 * Lists the current user's education records and opens the editor screen either to add one or for
 * a tapped entry. onCreate reads the resume id and user id, registers with EventBus and fills the
 * list through getEduExperction. Any EducationExp posted on the bus makes helloEventBus clear the
 * adapter's data and reload from storage. Registration in onCreate is paired with unregistering in
 * onDestroy.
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
import so.laodao.snd.adapter.EducationExperienceAdapter;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.NoScrollListView;

public class EductionExperitionAddActivity extends AppCompatActivity {
    EducationExperienceAdapter adapter;

    @Bind(R.id.lv_education)
    NoScrollListView lvEducation;
    @Bind(R.id.btn_add_education)
    Button btnAddEducation;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;

    /**
     * Item-click positions index into this list, so it has to stay in the same order as the
     * adapter's data.
     */
    List<EducationExp> eduExperienceList;
    List<EducationExp> eduList;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    String editType;
    /**
     * Resume id from the launching intent, 0 when absent, forwarded to the editor when adding.
     */
    int rid;
    int  userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_eduction_experition_add);
        ButterKnife.bind(this);
        rid=getIntent().getIntExtra("rid",0);
        // A missing "User_ID" preference reads as 0, and records are then looked up for user 0.
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        EventBus.getDefault().register(this);
        adapter = new EducationExperienceAdapter(this);
        eduExperienceList = new ArrayList<EducationExp>();
        getEduExperction();
        tvTitleCenter.setText("教育经历");
        tvRead.setVisibility(View.GONE);
        lvEducation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Both "Resid" and "rid" carry the record's resume id.
                intent.putExtra("Edu_ID", eduExperienceList.get(position).getEduId());
                intent.putExtra("User_ID", eduExperienceList.get(position).getUid());
                intent.putExtra("Resid", eduExperienceList.get(position).getResid());
                intent.putExtra("rid", eduExperienceList.get(position).getResid());
                intent.setClass(getApplicationContext(), EducationExperitionActivity.class);
                startActivity(intent);
            }
        });
    }

    public void getEduExperction() {
        eduList = EducationExp.getAll(userId);
        // With no records the adapter's data is left as it is, but the adapter is still attached
        // to the list below.
        if (eduList.size() > 0) {
            LogUtil.e("workExpListdata===  " + eduList.size());
            // Appends to eduExperienceList rather than replacing its contents.
            for (int i = 0; i < eduList.size(); i++) {
                EducationExp eduExp = eduList.get(i);
                eduExperienceList.add(eduExp);
            }
            adapter.setEducationExpDatas(eduExperienceList);
        }
        lvEducation.setAdapter(adapter);
    }

    /**
     * Runs on the main thread because it touches the adapter; the event's contents are not read,
     * it only triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(EducationExp eduExpModel) {
        adapter.getEducationExpDatas().clear();
        getEduExperction();
    }

    @OnClick({R.id.title_back, R.id.btn_add_education})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                EductionExperitionAddActivity.this.finish();
                break;
            case R.id.btn_add_education:
                Intent intent = new Intent();
                // The editor gets only "Type_Edu" set to "edit" and the resume id here, with no
                // record id, unlike the item-click path.
                intent.putExtra("Type_Edu", "edit");
                intent.putExtra("rid", rid);
                intent.setClass(this, EducationExperitionActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
