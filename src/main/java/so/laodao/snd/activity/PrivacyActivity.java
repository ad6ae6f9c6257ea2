/*
 * Shows the privacy screen. It has a toggle that sends a nickname-privacy flag to the server, a
 * nickname label that opens an edit dialog, and a list of blocked companies. Each network action
 * needs the token stored under "key"; without it nothing is sent. Nickname edits and toggle
 * changes both go through updatePrivacyStatus, which sends the label text together with
 * privacyStatus. On success it saves them into userInfo, and on failure it rolls the screen back
 * to userInfo. PrivacyAddActivity posts newly blocked companies over EventBus, and
 * onShileCompanyDataEvent appends them to the adapter's list.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.ShieldedCompanyApi;
import so.laodao.snd.adapter.PrivacyAdapt;
import so.laodao.snd.model.UserInfo;
import event.Event;
import event.CompanyBrief;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.NullCheckUtils;

/**
 * Description: 隐私设置逻辑
 */
public class PrivacyActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener,PrivacyAdapt.OnPrivacyClickListener{

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.switch_privacy)
    ToggleButton switchPrivacy;
    @Bind(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.nickname)
    TextView nickName;
    private PrivacyAdapt adapter;
    /**
     * Only assigned when a delete succeeds, as an alias of the adapter's own list, so removing
     * from it removes the row.
     */
    List<CompanyBrief> shieldedCompanies;
    /**
     * 1 means the toggle is on and 0 means off. It is read when a request is sent and restored
     * from userInfo on failure.
     */
    int privacyStatus = 0;
    UserInfo userInfo;
    AlertDialog.Builder dialogBuilder;
    /**
     * Each showNickDialog call replaces this with a new dialog; the OK and cancel handlers dismiss
     * whichever dialog is current.
     */
    AlertDialog nickDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_privacy);
        // Binding must follow setContentView so the required views exist, and it must come before
        // any field is used below.
        ButterKnife.bind(PrivacyActivity.this);
        // Registering here lets blocked companies added on the next screen reach this list;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        tvTitleCenter.setText("隐私设置");
        tvRead.setVisibility(View.GONE);
        switchPrivacy.setVisibility(View.VISIBLE);
        adapter = new PrivacyAdapt(this,this);
        list.setAdapter(adapter);
        loadShieldedCompanies();

        // A stored id of 0 means no user, so userInfo stays null, the toggle keeps its layout
        // state and the label stays empty.
        int id = PrefUtil.getIntPref(PrivacyActivity.this,"User_ID",0);
        if (id != 0){
            userInfo = UserInfo.getRandom(id);
            if (userInfo != null){
                privacyStatus = userInfo.getUisnick();
                String userName = userInfo.getNickname();
                if (privacyStatus == 1){
                    switchPrivacy.setChecked(true);
                }else {
                    switchPrivacy.setChecked(false);
                }
                String userName1;

                // Falls back to the account's user name when no nickname is set, so the label is
                // never filled with an empty nickname.
                if (!NullCheckUtils.checkNullPoint(userName)){
                    userName1 = userInfo.getUser_name();
                }else {
                    userName1 = userName;
                }

                nickName.setText(userName1);
            }
        }

        // Attached only after the initial setChecked, so showing the saved state does not send it
        // back to the server.
        switchPrivacy.setOnCheckedChangeListener(this);
    }
    //屏蔽企业列表
    private void loadShieldedCompanies() {
        //获取存储key并加载对应数据
        String key = PrefUtil.getStringPref(this,"key", "");
        // Without a token the list is never requested and stays as the adapter was created.
        if (!key.isEmpty()){
            new ShieldedCompanyApi(this, new VolleyCallback() {
                @Override
                public void onSuccess(String html) {
                    try {
                        JSONObject jsonObject = new JSONObject(html);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            // Each entry's name is read from "Cname"; a missing field throws and
                            // the whole reply is dropped by the catch below.
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            List<CompanyBrief> companyBriefs = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = (JSONObject) jsonArray.get(i);
                                CompanyBrief brief = new CompanyBrief();
                                brief.setID(object.getInt("ID"));
                                brief.setC_Name(object.getString("Cname"));
                                companyBriefs.add(brief);
                            }
                            // Replaces the adapter's list outright, so a reload shows exactly the
                            // server's entries.
                            adapter.setLists(companyBriefs);
                            adapter.notifyDataSetChanged();
                        } else if (code == -1) {
                            String msg = jsonObject.getString("message");
                            ToastUtil.show(PrivacyActivity.this, msg, Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError e) {
                }
            }).getShiledCompanyList(key,0);
        }
    }

    @OnClick({R.id.nickname, R.id.tv_read, R.id.switch_privacy, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nickname:
                //修改用户昵称
                showNickDialog();
                break;
            case R.id.title_back:
                finish();
                break;
            // tv_read is hidden in onCreate, and toggle changes are handled by onCheckedChanged,
            // so these two cases do nothing.
            case R.id.tv_read:

                break;
            case R.id.switch_privacy:

                break;
        }
    }

    /**
     * Inflates a fresh dialog on every call; the typed name reaches the server only through OK.
     */
    private void showNickDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.privacy_nick_dialog,null);
        TextView cancle = (TextView)view.findViewById(R.id.cancle);
        TextView ok = (TextView)view.findViewById(R.id.ok);
        final EditText editText = (EditText)view.findViewById(R.id.et_nickname);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against dismissing a dialog that was never created or is already closed.
                if (nickDialog != null && nickDialog.isShowing()){
                    nickDialog.dismiss();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = editText.getText().toString();
                // Only a zero-length entry is rejected; text of spaces is not trimmed and is sent
                // as the name.
                if (!nickname.isEmpty()){
                    // The label changes before the server confirms; a rejected reply leaves the
                    // label showing the new name while userInfo keeps the old one.
                    nickName.setText(nickname);
                    nickDialog.dismiss();
                    // Sends the new name with the current privacyStatus, so the toggle state is
                    // resent unchanged.
                    updatePrivacyStatus(nickname);
                }else {
                    ToastUtil.show(PrivacyActivity.this,"请输入昵称",Toast.LENGTH_SHORT);
                }
            }
        });
        dialogBuilder = new AlertDialog.Builder(PrivacyActivity.this);
        dialogBuilder.setView(view);
        nickDialog = dialogBuilder.create();
        nickDialog.show();
    }

    @Override
    public void onAddPrivacy(int position) {
        startAddActivity();
    }

    private void startAddActivity() {
        Intent addIntent = new Intent();
        addIntent.setClass(PrivacyActivity.this,PrivacyAddActivity.class);
        startActivity(addIntent);
    }

    @Override
    public void onDeletePrivacy(final int position) {
        // The item is taken at click time, but removal in the callback uses the position again
        // once the reply arrives.
        CompanyBrief brief = adapter.getLists().get(position);
        //根据Position获取企业ID进行取消屏蔽
        final String key = PrefUtil.getStringPref(this,"key","");
        if (!key.isEmpty()){
            // This id is the SCID that PrivacyAddActivity stored in place of the company id before
            // posting the item.
            int sId = brief.getID();
            new ShieldedCompanyApi(this,new VolleyCallback() {
                @Override
                public void onSuccess(String html) {
                    try {
                        JSONObject object = new JSONObject(html);
                        int code = object.optInt("code");
                        if (code == 200){
                            //更新列表
                            shieldedCompanies = adapter.getLists();
                            shieldedCompanies.remove(position);
                            adapter.notifyDataSetChanged();
                        }else if (code == -1){
                            String message = object.getString("message");
                            if (!message.isEmpty()){
                                ToastUtil.show(PrivacyActivity.this,message,Toast.LENGTH_SHORT);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError(VolleyError e) {
                }
            }).delShiledCompany(key,sId);
        }
    }

    /**
     * Runs on the main thread because it changes the adapter's list and refreshes the ListView.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShileCompanyDataEvent(CompanyBrief companyBrief){
        adapter.getLists().add(companyBrief);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding a destroyed activity and delivering events to
        // its views.
        EventBus.getDefault().unregister(this);
    }

    //设置隐私状态
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The label text is sent, not userInfo's nickname, so an unsaved edit still shown in the
        // label goes out with the toggle.
        String nickname = nickName.getText().toString();
        if (isChecked){
            privacyStatus = 1;
        }else {
            privacyStatus = 0;
        }
        updatePrivacyStatus(nickname);
    }

    /**
     * Reads privacyStatus when the request is built. On a 200 reply it saves both values into
     * userInfo and posts Event 134. Any other code changes nothing. Without a token nothing is
     * sent, and the toggle and label keep their new state.
     */
    private void updatePrivacyStatus(final String nickname) {
        final String key = PrefUtil.getStringPref(this,"key","");
        if (!key.isEmpty()){
            new ShieldedCompanyApi(this, new VolleyCallback() {
                @Override
                public void onSuccess(String html) {
                    try {
                        JSONObject object = new JSONObject(html);
                        int code = object.optInt("code");
                        if (code == 200){
                            userInfo.setUisnick(privacyStatus);
                            userInfo.setNickname(nickname);
                            userInfo.save();
                            EventBus.getDefault().post(new Event(134,null));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError e) {
                    // Example: the user turns the toggle on, so privacyStatus is 1, and the
                    // request fails. If userInfo still holds 0, privacyStatus returns to 0, the
                    // label returns to the saved name and the toggle is unchecked.
                    if (userInfo != null){
                        privacyStatus = userInfo.getUisnick();
                        String savedName = userInfo.getNickname();
                        nickName.setText(NullCheckUtils.checkNullPoint(savedName) ? savedName : userInfo.getUser_name());
                        // The listener is detached during setChecked so the rollback does not fire
                        // onCheckedChanged and send another request.
                        switchPrivacy.setOnCheckedChangeListener(null);
                        switchPrivacy.setChecked(privacyStatus == 1);
                        switchPrivacy.setOnCheckedChangeListener(PrivacyActivity.this);
                    }
                    ToastUtil.show(PrivacyActivity.this,"保存失败，请检查网络",Toast.LENGTH_SHORT);
                }
            }).setPrivacyStatus(key,nickname,privacyStatus);
        }
    }
}
