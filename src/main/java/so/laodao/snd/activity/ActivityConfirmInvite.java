/*
 * Lets a company send an interview invitation for one application. onCreate reads the application
 * id and list position from the intent, and the send button runs sendInvite. sendInvite checks the
 * form, then calls setAriStatus with status 3 and the interview details. The server reply decides
 * whether the screen stays open with a message or closes after posting an EventBus event for the
 * list that opened it.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

/**
 * 企业填写面试信息并邀请面试。extras: AID 投递id, position 待邀面列表位置(无则 -1)。
 * 成功后投递状态为 3，位置有效时发事件 148(待邀面 → 已邀面)，否则发 533 刷新列表。
 */
public class ActivityConfirmInvite extends AppCompatActivity {
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_time)
    EditText etTime;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_message)
    EditText etMessage;

    int aid;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_confirm_invite);
        // Must follow setContentView, because the bound views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
        tvTitleCenter.setText("邀请面试");
        tvRead.setText("发送");
        aid = getIntent().getIntExtra("AID", 0);
        // -1 marks a caller without a list position; this later selects event 533 instead of 148.
        position = getIntent().getIntExtra("position", -1);
    }

    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                sendInvite();
                break;
        }
    }

    private void sendInvite() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String time = etTime.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String message = etMessage.getText().toString().trim();
        // The message field is optional and is sent as "无" when empty. The other four must be
        // non-empty after trimming, so a phone made only of spaces counts as empty.
        if (name.isEmpty() || phone.isEmpty() || time.isEmpty() || address.isEmpty()) {
            ToastUtil.show(this, "请填写完整的面试信息", Toast.LENGTH_SHORT);
            return;
        }
        // Blocks repeat sends while the request is in flight. Each failure path re-enables the
        // button, while success closes the screen instead.
        tvRead.setClickable(false);
        // setAriStatus receives the stored key, the application id, the company id from Com_ID (-1
        // if unset), status 3, then message, name, time, address and phone.
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // optInt yields 0 when code is missing, so a reply without a code is treated
                    // as a failure and shows the server message.
                    if (json.optInt("code") != 200) {
                        tvRead.setClickable(true);
                        ToastUtil.show(ActivityConfirmInvite.this, json.optString("message"), Toast.LENGTH_SHORT);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tvRead.setClickable(true);
                    ToastUtil.show(ActivityConfirmInvite.this, "发送失败，请稍后重试", Toast.LENGTH_SHORT);
                    return;
                }
                ToastUtil.show(ActivityConfirmInvite.this, "面试邀请已发送", Toast.LENGTH_SHORT);
                // Example: opened from a list at row 4, position is 4 and Event(148, 4) is posted.
                // Opened with no position extra, it stays -1 and Event(533, null) is posted.
                if (position >= 0) {
                    EventBus.getDefault().post(new Event(148, position));
                } else {
                    EventBus.getDefault().post(new Event(533, null));
                }
                finish();
            }

            @Override
            public void onError(VolleyError error) {
                tvRead.setClickable(true);
                ToastUtil.show(ActivityConfirmInvite.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).setAriStatus(PrefUtil.getStringPref(this, "key", ""), aid, PrefUtil.getIntPref(this, "Com_ID", -1),
                3, message.isEmpty() ? "无" : message, name, time, address, phone);
    }
}
