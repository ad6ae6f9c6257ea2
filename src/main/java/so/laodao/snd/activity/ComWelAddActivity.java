/*
 * Shows the company-welfare screen, whose add button opens ComWelActivity in add mode. It
 * subscribes on EventBus for the CompWel that ComWelActivity posts after a successful save or
 * delete. Subscription starts in onCreate and ends in onDestroy, so events arrive only while this
 * activity exists.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import so.laodao.snd.adapter.ComWelAddAdapter;
import so.laodao.snd.data.CompWel;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.NoScrollListView;

public class ComWelAddActivity extends AppCompatActivity {


    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.lv_comwel)
    NoScrollListView lvComwel;
    @Bind(R.id.btn_add_wel)
    Button btnAddWel;

    ComWelAddAdapter comWelAddAdapter;
    List<CompWel> compWeldata;
    List<CompWel> compWelList;
    int com_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_com_wel_add);
        ButterKnife.bind(this);
        // The company id comes from preferences and is -1 when none is stored.
        com_id = PrefUtil.getIntPref(this, "Com_ID", -1);
        compWeldata = new ArrayList<>();
        comWelAddAdapter = new ComWelAddAdapter(this);
        // Registration comes after the adapter is created, because an event clears the adapter's
        // list.
        EventBus.getDefault().register(this);
        welAdd();
        tvRead.setVisibility(View.GONE);
        tvTitleCenter.setText("添加公司福利");
    }

    private void welAdd() {
    }

    @OnClick({R.id.title_back, R.id.btn_add_wel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.btn_add_wel:
                Intent it_wel = new Intent();
                // "isFirst" is "two" rather than "true", so after saving, ComWelActivity finishes
                // back here instead of opening another copy of this screen.
                it_wel.putExtra("Type","add");
                it_wel.putExtra("isFirst","two");
                it_wel.setClass(ComWelAddActivity.this, ComWelActivity.class);
                startActivity(it_wel);

                break;


        }
    }

    /**
     * Runs on the main thread for each CompWel posted after a save or delete; it clears the
     * adapter's list and then calls welAdd.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void editWel(CompWel compWel) {
        comWelAddAdapter.getCompWels().clear();
        welAdd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding on to the finished activity and
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
