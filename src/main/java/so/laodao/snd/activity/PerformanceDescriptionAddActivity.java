/*
 * Lists the performance entries stored under the "rid" intent extra, opens one entry for viewing
 * on tap, and starts a new entry from the add button. onCreate sets the custom title bar, binds
 * views, registers with EventBus and calls loadPerformances. loadPerformances copies
 * ProjectExperience.getAll(rid) into selectedPerformances and gives that list to the adapter. Item
 * taps and the add button both launch PerformanceDescriptionActivity with different extras. Any
 * ProjectExperience event posted to EventBus clears the adapter's data and reloads it.
 * Registration in onCreate is paired with unregistration in onDestroy.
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
import so.laodao.snd.adapter.ProjectExperienceAdapter;
import so.laodao.snd.model.ProjectExperience;
import so.laodao.snd.widget.NoScrollListView;

public class PerformanceDescriptionAddActivity extends AppCompatActivity {

    /**
     * performances holds the latest query result. selectedPerformances is the list handed to the
     * adapter, and item clicks index it by row position.
     */
    List<ProjectExperience> performances, selectedPerformances;
    ProjectExperienceAdapter adapter;
    /**
     * The resume id from the intent, or 0 when the extra is absent. It is used for loading and is
     * passed on when adding.
     */
    int rid;

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.lv_yeji)
    NoScrollListView lvYeji;
    @Bind(R.id.btn_add_yeji)
    Button btnAddYeji;
    String label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载自定义的标题
        ActionBar actionBar = getSupportActionBar();
        // This needs a theme that supplies an action bar, because getSupportActionBar returns null
        // otherwise.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_performance_description_add);
        // Binding must come before loadPerformances and the listener setup, since both use bound
        // views such as lvYeji.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The list must exist before loadPerformances runs, because that method appends to it
        // rather than replacing it.
        selectedPerformances = new ArrayList<>();
        adapter = new ProjectExperienceAdapter(this);

        Intent intent = getIntent();
        rid = intent.getIntExtra("rid", 0);

        loadPerformances();
        tvTitleCenter.setText("业绩描述");
        tvRead.setVisibility(View.GONE);
        // position matches an index in selectedPerformances because that list is the one given to
        // the adapter.
        lvYeji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                intent.putExtra("Pro_id", selectedPerformances.get(position).getPro_id());
                intent.putExtra("User_ID", selectedPerformances.get(position).getUid());
                intent.putExtra("Resid", selectedPerformances.get(position).getResid());
                intent.putExtra("rid", selectedPerformances.get(position).getResid());
                intent.setClass(PerformanceDescriptionAddActivity.this, PerformanceDescriptionActivity.class);
                startActivity(intent);

            }
        });

    }

    private void loadPerformances() {
        // When getAll returns null, no adapter is attached and the list stays blank.
        performances = ProjectExperience.getAll(rid);
        if (performances != null) {
            // An empty result still attaches the adapter, but without calling setProExpsdata.
            if (performances.size() > 0) {
                // Entries are appended, so calling this twice without clearing would show each
                // entry twice.
                for (int i = 0; i < performances.size(); i++) {
                    ProjectExperience performanceDescription = performances.get(i);
                      selectedPerformances.add(performanceDescription);
                }
                adapter.setProExpsdata(selectedPerformances);
            }
            lvYeji.setAdapter(adapter);
        }
    }

    //使用EventBus进行事件的注册，用来实现list界面添加之后的刷新
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(ProjectExperience projectExperience) {
        // The event's contents are ignored; it only triggers a refresh. Clearing first keeps the
        // reload from stacking onto the old rows.
        adapter.getProExpsdata().clear();
        loadPerformances();
    }
    @OnClick({R.id.title_back, R.id.btn_add_yeji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_add_yeji:
                Intent intent = new Intent();
                // The add path sends "Type_pro" as "edit" plus the resume id, but no Pro_id. Item
                // taps send the entry's ids instead.
                intent.putExtra("Type_pro", "edit");
                intent.putExtra("rid", rid);
                intent.setClass(this, PerformanceDescriptionActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops EventBus from delivering refresh events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
