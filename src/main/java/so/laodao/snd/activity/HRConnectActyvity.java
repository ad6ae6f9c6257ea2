/*
 * Lists a company's HR accounts, apart from the main HR, and lets the user hand the main HR role
 * to one of them. onCreate sets up the custom action bar and the list, then loadHrList fetches the
 * accounts for the stored Com_ID, saves each one as a local UserInfo and feeds the adapter.
 * Tapping an entry asks for confirmation and calls transferHr. On success, showReloginDialog
 * forces a logout that clears stored keys, push subscriptions, the device binding and two local
 * tables before going to LoginActivity.
 */
package so.laodao.snd.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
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

import com.activeandroid.query.Delete;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.avos.avoscloud.PushService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.CompanyApi2;
import so.laodao.snd.adapter.HRAdapt;
import callback.VolleyCallback;
import so.laodao.snd.model.CityChosen;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.HopeJob;
import so.laodao.snd.model.UserInfo;
import event.Event;
import event.UserInfoResponse;
import so.laodao.snd.util.DeviceBindUtils;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class HRConnectActyvity extends AppCompatActivity {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Rebuilt on each successful load and handed to the adapter, which then shows exactly this
     * list.
     */
    HRAdapt adapter;
    List<UserInfo> hrUsers;

    /**
     * Read from prefs in loadHrList and reused in its callback to find the main HR and to tag each
     * saved user.
     */
    int comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the theme provides an action bar, since the custom title view is set on it
        // before the content view.
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowCustomEnabled(true);
        bar.setDisplayShowHomeEnabled(false);
        bar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_hrconnect_actyvity);
        ButterKnife.bind(this);
        tvTitleCenter.setText("请选择HR");
        tvRead.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HRAdapt(this);
        adapter.setTransfer(true);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new HRAdapt.OnHRItemClickListener() {
            @Override
            public void onItemClick(View view, final UserInfo user) {
                //tip message
                AlertDialog.Builder builder = new AlertDialog.Builder(HRConnectActyvity.this);
                builder.setMessage("确认要将主HR转交给 " + user.getUser_name() + " 吗？");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id comes from the tapped item, so the transfer targets the user
                        // named in the dialog.
                        final int user_id = user.getUser_id();
                        transferHr(user_id);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        // Loading starts after the adapter and its click listener exist, so results that arrive
        // later have a place to go.
        loadHrList();
    }

    private void transferHr(int user_id) {
        // Falls back to an empty string when no key is stored.
        String key = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        CompanyApi2 api = new CompanyApi2(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code == 200) {
                        // Only code 200 counts as a completed transfer; any other code shows the
                        // server's message.
                        showReloginDialog();
                    } else {
                        //error
                        String message = json.getString("message");
                        ToastUtil.show(HRConnectActyvity.this, message, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored here: no toast appears and the screen stays as it is.
            @Override
            public void onError(VolleyError error) {
                //client error
            }
        });
        api.hrTransferhr(key, user_id);
    }

    private void showReloginDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("主HR移交成功，需重新登录应用生效");
        dialog.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The key is read before the prefs are cleared below, because
                // DeviceBindUtils.unBindDevices still needs it after the stored value is emptied.
                String key = PrefUtil.getStringPref(HRConnectActyvity.this, "key", "");
                IntentUtil.start(HRConnectActyvity.this, LoginActivity.class);
                PushService.unsubscribe(HRConnectActyvity.this, "Personal");
                PushService.unsubscribe(HRConnectActyvity.this, "Company");
                //clear keys
                PrefUtil.savePref(getApplicationContext(), "key", "");
                PrefUtil.savePref(getApplicationContext(), "Resume_ID", 0);
                PrefUtil.savePref(getApplicationContext(), "User_ID", 0);
                PrefUtil.savePref(getApplicationContext(), "role_id", 0);
                //clear data and clear event
                EventBus.getDefault().post(new Event(2, null));
                DeviceBindUtils.unBindDevices(HRConnectActyvity.this, key);
                // Each delete has its own try, so a failure clearing HopeJob still lets CityChosen
                // be cleared and the activity finish.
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
                HRConnectActyvity.this.finish();
            }
        });
        // Not cancelable, so the only way out is the relogin button and its clean-up.
        dialog.setCancelable(false);
        dialog.create().show();
    }

    /**
     * Only title_back is routed here; it closes the screen without any transfer.
     */
    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void loadHrList() {
        String key = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        // -1 marks a missing Com_ID; then no request is made and the list stays empty.
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);
        if (comId != -1) {
            CompanyApi2 api = new CompanyApi2(this, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    // fastjson maps the whole body onto UserInfoResponse; any code other than 200
                    // leaves the list unchanged.
                    UserInfoResponse uir = JSON.parseObject(response, UserInfoResponse.class);
                    if (uir.getCode() == 200) {
                        hrUsers = new ArrayList<UserInfo>();
                        List<UserInfoResponse.UserInfo> rs = uir.getDatas();
                        // The main HR id comes from the local CompanyInfo2 record for comId, so
                        // that record must already be stored.
                        CompanyInfo2 company = CompanyInfo2.getRandombyCid(comId);
                        int mainHrId = company.getUser_ID();
                        for (int i = 0; i < rs.size(); i++) {
                            UserInfoResponse.UserInfo info = rs.get(i);
                            int userId = info.getID();
                            // Skipping the main HR keeps the current owner out of the choices. For
                            // example, with server ids 5, 8 and 9 and main HR 8, the list shows 5
                            // and 9.
                            if (userId == mainHrId) continue;
                            // An existing local row for the id is updated in place, otherwise a
                            // new one is made; save writes it either way.
                            UserInfo target = UserInfo.getRandom(userId);
                            if (target == null) {
                                target = new UserInfo();
                            }
                            target.setUser_id(userId);
                            String head = info.getU_Head();
                            // A null head leaves any stored head path as it is rather than
                            // clearing it.
                            if (head != null) {
                                target.setHeadpath(head);
                            }
                            target.setUser_phone(info.getU_Lphone());
                            target.setUser_name(info.getU_Name());
                            target.setMail(info.getU_Email());
                            target.setCom_id(comId);
                            target.setQq(info.getU_QQ());
                            target.save();
                            hrUsers.add(target);
                        }
                        adapter.setDatas(hrUsers);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A network failure only shows a toast; the list keeps its previous contents.
                    ToastUtil.show(HRConnectActyvity.this, "请检查您的网络是否连接",0);
                }
            });
            api.getHrList(key, comId);
        }
    }
}
