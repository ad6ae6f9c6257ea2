/*
 * Lets a visitor pick a role and go on to login: tapping a role row stores that role's number in
 * preferences, opens LoginActivity and closes this screen, while the back button just closes it.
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

import so.laodao.snd.R;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.PrefUtil;

/**
 * 游客入口：先选身份（求职者 0 / 招聘者 1，存为 role_id），再去登录。
 */
public class RoleChooseLoginActivity extends AppCompatActivity {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title bar is set before the content view, and its centre title is one of the
        // views Butter Knife binds below.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_role_choose_login);
        // Binding needs the content view in place, so it must come after setContentView.
        ButterKnife.bind(this);
        tvTitleCenter.setText("选择身份");
        // The tv_read view in the shared title bar is not used on this screen.
        tvRead.setVisibility(View.GONE);
    }

    @OnClick({R.id.title_back, R.id.ll_job, R.id.ll_talent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_job:
                toLogin(0);
                break;
            case R.id.ll_talent:
                toLogin(1);
                break;
        }
    }

    /**
     * The role is saved before LoginActivity starts so that screen can read role_id; finish keeps
     * this chooser off the back stack, so pressing back from login does not return here.
     */
    private void toLogin(int role) {
        PrefUtil.savePref(getApplicationContext(), "role_id", role);
        IntentUtil.start(this, LoginActivity.class);
        finish();
    }
}
