/*
 * First step of a password change. It collects the old password, refuses empty input, and hands
 * the text to ActivityChangepassword2 as the "oldpass" extra. No network call happens here; the
 * second screen sends both passwords together.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import so.laodao.snd.R;
import so.laodao.snd.util.ToastUtil;

public class ActivityChangepassword1 extends AppCompatActivity {
    @Bind(R.id.title_back)
    RelativeLayout Back;
    @Bind(R.id.ev_email)
    EditText evEmail;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_changepassword1);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.title_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_confirm:
                // The text is taken exactly as typed, with no trimming, so input made only of
                // spaces passes the empty check.
                String inputOldPass = evEmail.getText().toString();
                if (inputOldPass.isEmpty()){
                    ToastUtil.show(this, "请输入旧的密码", Toast.LENGTH_SHORT);
                    return;
                }
                Intent intent = new Intent();
                // The key "oldpass" must match the one ActivityChangepassword2 reads in its
                // onCreate, or the second screen receives null.
                intent.putExtra("oldpass",inputOldPass);
                intent.setClass(this,ActivityChangepassword2.class);
                startActivity(intent);
                // Finishing after starting the next screen removes this step from the back stack,
                // so backing out of step two does not return here.
                finish();
                break;
        }
    }
}
