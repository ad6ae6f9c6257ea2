/*
 * Shows the user's phone number and email and routes taps to the editing screens. onCreate loads
 * the UserInfo for the stored User_ID and fills both text views, using empty text when no account
 * is found. onClick dispatches on the tapped view's ID, and onResume reloads the email so a change
 * made in ActivityChangemil appears on return.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import so.laodao.snd.R;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.IntentUtil;

public class ActivityMyAccount extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult when opening the email editor.
     */
    public static final int REQUEST_CODE_CHANGE_EMAIL = 505;
    @Bind(R.id.title_back)
    LinearLayout titleBack;

    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvEmail)
    TextView tvEmail;
    int userId;
    UserInfo account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaccount);
        ButterKnife.bind(this);
        // Falls back to 0 when no User_ID is stored. onCreate and onResume both look up the
        // account with this ID.
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        account = UserInfo.getRandom(userId);
        if (account == null) {
            tvPhone.setText("");
            tvEmail.setText("");
        } else {
            String phone = account.getUser_phone();
            String mail = account.getMail();
            tvPhone.setText(phone);
            tvEmail.setText(mail);
        }
    }

    @OnClick({R.id.title_back, R.id.personal_phonenum, R.id.personal_email, R.id.personal_changepwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Tapping the phone row does nothing.
            case R.id.personal_phonenum:
                break;
            case R.id.personal_email:
                Intent intent = new Intent();
                intent.setClass(this, ActivityChangemil.class);
                startActivityForResult(intent, REQUEST_CODE_CHANGE_EMAIL);
                break;
            case R.id.personal_changepwd:
                IntentUtil.start(this, ActivityChangepassword1.class);

                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        String email;
        // Runs after onCreate and again each time the screen returns to the foreground, such as
        // after the email editor closes, so the email view shows the currently stored value. A
        // missing account gives empty text.
        UserInfo info = UserInfo.getRandom(userId);
        email = info == null ? "" : info.getMail();
        tvEmail.setText(email);
    }
}
