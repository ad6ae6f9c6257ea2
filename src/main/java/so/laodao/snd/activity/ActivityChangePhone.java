/*
 * Shows the signed-in user's stored phone number and closes the screen on back or confirm.
 * onCreate reads the user id from preferences, loads the matching UserInfo record and writes its
 * phone into text22. Clicks arrive through the binder's listeners at onClick, which dispatches on
 * the view id.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import so.laodao.snd.R;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.PrefUtil;

public class ActivityChangePhone extends AppCompatActivity {
    @Bind(R.id.sew_back)
    RelativeLayout sewBack;
    @Bind(R.id.text22)
    TextView text22;
    @Bind(R.id.ev_phone)
    EditText evPhone;
    @Bind(R.id.ev_checkcode)
    EditText evCheckcode;
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    int userId;
    UserInfo user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_changephonenum);
        ButterKnife.bind(this);
        // If no user id was saved, 0 is used and passed on to getRandom.
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        user = UserInfo.getRandom(userId);
        // When no record matches the id, the label is cleared instead of keeping whatever text the
        // layout gave it.
        if (user == null) {
            text22.setText("");
            return;
        } else {
            String phone = user.getUser_phone();
            text22.setText(phone);
        }
    }

    /**
     * This one handler serves all three clickable views, so a new clickable id must be added both
     * to this annotation and to the switch.
     */
    @OnClick({R.id.btn_send, R.id.btn_confirm, R.id.sew_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                break;
            case R.id.btn_confirm:
                finish();
                break;
            case R.id.sew_back:
                finish();
                break;
        }
    }
}
