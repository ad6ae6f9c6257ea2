/*
 * Settings screen whose behaviour depends on the stored session key. An empty key means a guest,
 * so the logout row is hidden and the account row sends the user to LoginActivity instead. logout
 * tears the session down in a fixed sequence and then closes the screen.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.avos.avoscloud.PushService;

import de.greenrobot.event.EventBus;

import so.laodao.snd.R;
import event.Event;
import so.laodao.snd.model.CityChosen;
import so.laodao.snd.model.HopeJob;
import so.laodao.snd.util.DeviceBindUtils;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.PrefUtil;

/**
 * 更多设置：我的账号（手机、邮箱、修改密码）和退出登录。
 */
public class ActivitySetting extends AppCompatActivity {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvTitleCenter.setText("设置");
        tvRead.setVisibility(View.GONE);
        // 游客没有可退出的账号
        if (PrefUtil.getStringPref(this, "key", "").isEmpty()) {
            tvLogout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_back, R.id.rl_account, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_account:
                // The same guest test as in onCreate, checked again at click time.
                if (PrefUtil.getStringPref(this, "key", "").isEmpty()) {
                    IntentUtil.start(this, LoginActivity.class);
                    return;
                }
                IntentUtil.start(this, ActivityMyAccount.class);
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    /**
     * 与 HRConnectActyvity 重新登录时相同：解绑设备、退订推送、清除会话和本地求职意向，再去登录页。
     */
    private void logout() {
        // The key is read before it is cleared below, because unBindDevices needs the old value.
        String key = PrefUtil.getStringPref(this, "key", "");
        // Login is started first and this screen finishes last, so the user lands on the login
        // page once local state is reset.
        IntentUtil.start(this, LoginActivity.class);
        PushService.unsubscribe(this, "Personal");
        PushService.unsubscribe(this, "Company");
        // After this, the empty-key checks in onCreate and onClick treat the user as a guest.
        PrefUtil.savePref(getApplicationContext(), "key", "");
        PrefUtil.savePref(getApplicationContext(), "Resume_ID", 0);
        PrefUtil.savePref(getApplicationContext(), "User_ID", 0);
        PrefUtil.savePref(getApplicationContext(), "role_id", 0);
        EventBus.getDefault().post(new Event(2, null));
        DeviceBindUtils.unBindDevices(this, key);
        // Each table is deleted in its own try, so a failure deleting HopeJob rows doesn't stop
        // the CityChosen rows from being cleared.
        try {
            new Delete().from(HopeJob.class).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new Delete().from(CityChosen.class).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
