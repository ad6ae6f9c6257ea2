/*
 * Shows the company's HR staff in a list and opens the add/edit screen for a new or existing HR
 * member. onCreate sets the custom title bar, binds views, registers on the EventBus, installs the
 * adapter and starts loadHrList. Each fetched member is merged into a locally saved UserInfo
 * record before the adapter gets the new list. Bus events from other screens can patch one row,
 * reload the whole list or close this screen, and the registration made in onCreate is undone in
 * onDestroy.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.adapter.HRAdapt;
import api.CompanyApi2;
import callback.VolleyCallback;
import event.Event;
import event.UserInfoResponse;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

/**
 * HR管理
 */
public class HrManagerActivity extends AppCompatActivity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;

    /**
     * staffList is the list last handed to the adapter; each successful load replaces it rather
     * than appending to it.
     */
    HRAdapt adapter;
    List<UserInfo> staffList;
    int comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_hr_manager);
        // Binding must come before the setup lines below, which dereference the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tvTitleCenter.setText(R.string.hr_manager);
        tvRead.setText(R.string.add);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HRAdapt(this);
        recyclerview.setAdapter(adapter);
        // Tapping a row opens the add screen with that member's user id, so the same screen serves
        // existing HR; the add button passes 0 instead.
        adapter.setOnItemClickListener(new HRAdapt.OnHRItemClickListener() {
            @Override
            public void onItemClick(View view, UserInfo userinfo) {
               int uid = userinfo.getUser_id();
               openHrAdd(uid);
            }
        });
        loadHrList();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because each branch touches the adapter or finishes the
     * activity. Type 1 carries a UserInfo that is passed to adapter.update, type 5 refetches the
     * whole list and type 2 closes the screen; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEvent(Event event) {
        switch (event.getType()) {
            case 1:
                if (adapter != null) {
                    UserInfo userInfo = (UserInfo) event.getObject();
                    adapter.update(userInfo);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 5:
                loadHrList();
                break;
            case 2:
                this.finish();
                break;
        }
    }

    /**
     * 获取HR列表信息
     *
     */
    private void loadHrList() {
        String key = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        // Without a stored company id (default -1) no request is made and the list stays as it
        // was.
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);
        if (comId != -1) {
            CompanyApi2 api = new CompanyApi2(this, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    UserInfoResponse ur = JSON.parseObject(response, UserInfoResponse.class);
                    int code = ur.getCode();
                    // Any code other than 200 leaves the current list untouched and shows no
                    // message.
                    if (code == 200) {
                        staffList = new ArrayList<>();
                        List<UserInfoResponse.UserInfo> users = ur.getDatas();
                        for (int i = 0; i < users.size(); i++) {
                            UserInfoResponse.UserInfo u = users.get(i);
                            int user_id = u.getID();
                            //保存到本地数据库
                            UserInfo userInfo = UserInfo.getRandom(user_id);
                            if (userInfo == null) {
                                userInfo = new UserInfo();
                            }
                            userInfo.setUser_id(user_id);
                            String headPath = u.getU_Head();
                            // A null head path keeps whatever avatar path the stored record
                            // already had.
                            if (headPath != null) {
                                userInfo.setHeadpath(headPath);
                            }
                            userInfo.setUser_phone(u.getU_Lphone());
                            userInfo.setUser_name(u.getU_Name());
                            userInfo.setMail(u.getU_Email());
                            userInfo.setHrPosition(u.getU_Position());
                            userInfo.setCom_id(comId);
                            userInfo.setQq(u.getU_QQ());
                            // Each record is saved with the current company id before it joins the
                            // list, so the local store follows the server's list.
                            userInfo.save();
                            staffList.add(userInfo);
                        }
                        adapter.setDatas(staffList);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A network failure only shows a toast; the adapter keeps its previous data.
                    ToastUtil.show(HrManagerActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                }
            });
            api.getHrList(key, comId);
        }
    }

    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.tv_read:
                openHrAdd(0);
                break;
        }
    }
    /**
     * Opens HrADDActivity with the user id under the "uid" extra: 0 from the add button, a real id
     * from a row tap.
     */
    private void openHrAdd(int uid){
        Intent intent = new Intent();
        intent.putExtra("uid",uid);
        intent.setClass(this, HrADDActivity.class);
        startActivity(intent);
    }
}
