/*
 * Lists the signed-in user's stored certificates and opens CertificateActicity to add one. The
 * list is read from the local ActiveAndroid table on create. It is read again whenever any
 * ResumeCertificate is posted on EventBus, which CertificateActicity does after saving or
 * deleting. Registration with EventBus happens in onCreate and is undone in onDestroy, so
 * refreshes reach the screen only while it exists.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activeandroid.query.Select;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ResCertiAdapter;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.NoScrollListView;

public class CertiAddActivity extends AppCompatActivity {
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.lv_skill)
    NoScrollListView lvSkill;
    @Bind(R.id.btn_add_skill)
    Button btnAddSkill;

    int resumeId;

    ResCertiAdapter adapter;
    List<ResumeCertificate> skillList;
    List<ResumeCertificate> skills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);

        setContentView(R.layout.activity_certi_add);
        // Binding has to follow setContentView, because the binder's required lookups fail on
        // views not yet inflated.
        ButterKnife.bind(this);
        // Registered before the first load, so any certificate posted from here on triggers
        // editSkillBus.
        EventBus.getDefault().register(this);
        tvRead.setVisibility(View.GONE);
        tvTitleCenter.setText("添加荣誉证书");

        // Defaults to 0 when the caller passes no rid, as happens when CertificateActicity opens
        // this screen after a first save.
        resumeId = getIntent().getIntExtra("rid", 0);
        adapter = new ResCertiAdapter(this);
        lvSkill.setAdapter(adapter);
        skillList = new ArrayList<>();
        loadCertificates();
    }

    /** Shows the user's stored certificates, which CertificateActicity saves or deletes. */
    private void loadCertificates() {
        // Filters on the User_ID preference (default -1) rather than on resumeId, so every stored
        // certificate of that user shows, whichever resume opened the screen.
        List<ResumeCertificate> all = new Select().from(ResumeCertificate.class)
                .where("Useer_ID = ?", PrefUtil.getIntPref(this, "User_ID", -1)).execute();
        adapter.setCerdata(all);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread because it touches the adapter's data; it reloads the whole list
     * whatever certificate was posted.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void editSkillBus(ResumeCertificate skill) {
        loadCertificates();
    }

    @OnClick({R.id.title_back, R.id.btn_add_skill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_add_skill:
                Intent intent = new Intent();
                // In add mode CertificateActicity starts a fresh record and hides its delete
                // button. No isFirst extra is sent, so saving there does not open another copy of
                // this screen.
                intent.putExtra("type", "add");
                intent.putExtra("rid", resumeId);
                intent.setClass(CertiAddActivity.this, CertificateActicity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
