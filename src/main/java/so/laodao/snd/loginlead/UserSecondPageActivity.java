/*
 * Second step of the profile setup. It reloads the same stored user and resume, prefills phone,
 * mail and QQ from the user, and lets the next button validate and save them to both records. It
 * then opens the third page with the optional invitation code as an extra. That code can also be
 * filled by scanning: the QR image starts a decode through QrCodeHelper, activity results are
 * forwarded to the helper, and the text comes back through decodeQR.
 */
package so.laodao.snd.loginlead;

import android.content.Intent;
import android.graphics.Bitmap;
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

import so.laodao.snd.R;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.resume.QrCodeHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

public class UserSecondPageActivity extends AppCompatActivity implements QrCodeHelper.QrCodeListener {
    int userId;
    int resumeId;
    UserInfo user;
    ResumeMessage resume;
    @Bind(R.id.et_phone)                //手机号
    EditText etPhone;
    @Bind(R.id.et_mail)                //邮箱
    EditText etMail;
    @Bind(R.id.et_qq)                //Q号
    EditText etQq;
    @Bind(R.id.et_code)                //邀请码
    EditText etCode;
    String invitationCode;//邀请码
    String phone;
    String mail;
    String qq;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tvBack)
    TextView tvBack;

    /**
     * Created in onCreate with this activity as both context and listener. onActivityResult checks
     * it for null before forwarding results.
     */
    QrCodeHelper scanner = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar mActionBar = getSupportActionBar();                     //ActionBar 可以用作用户导航的应用程序
        mActionBar.setDisplayShowCustomEnabled(true);                     //是否显示自定义View
        mActionBar.setDisplayShowHomeEnabled(false);                      //是否显示左侧图标
        mActionBar.setCustomView(R.layout.actionbar_new_title);
        setContentView(R.layout.activity_user_second_page);
        ButterKnife.bind(this);                                          //绑定注解

        tvBack.setText("上一步");
        tvRead.setText("下一步");
        userId = PrefUtil.getIntPref(this, "User_ID", -1); // sp缓存
        resumeId=PrefUtil.getIntPref(getApplicationContext(),"Resume_ID",0);
        user=UserInfo.getRandom(userId);                                   //用户为空新建对象，否则从数据库查询出来
        if(user==null){
            user=new UserInfo();
            user.setUser_id(userId);
        }else {
            String phone = user.getUser_phone();
            if (!phone.isEmpty()) {
                etPhone.setText(phone);
            }

            String mail = user.getMail();
            if (!mail.isEmpty()) {
                etMail.setText(mail);
            }

            String qq = user.getQq();
            if (!qq.isEmpty()) {
                etQq.setText(qq);
            }
        }

        // Unlike the user, the resume found here prefills nothing; it only receives the contact
        // fields on save.
        resume = ResumeMessage.getRandom(resumeId);
        if(resume == null){
            resume = new ResumeMessage();
            resume.setResid(resumeId);
        }
        scanner = new QrCodeHelper(this, this);
    }
    @OnClick({R.id.title_back,R.id.tv_read,R.id.img_qr})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_qr:
                // The argument 1 is handed to the helper unchanged, and the decoded text arrives
                // later through decodeQR.
                scanner.decode(1);
                break;
            // finish() returns to the first page, which stays in the back stack after starting
            // this one.
            case R.id.title_back:finish();
                break;
            case R.id.tv_read:
        /*检查手机*/
                phone = etPhone.getText().toString();
                if(!NullCheckUtils.checkNullPoint(phone)) {
                    ToastUtil.show(this,"请输入您的手机号",Toast.LENGTH_SHORT);
                    etPhone.requestFocus();
                    return;
                }else {
                    if(!ValidateUtil.isPhoneNum(phone)){
                        ToastUtil.show(this,"请输入正确手机号",Toast.LENGTH_SHORT);
                        etPhone.requestFocus();
                        return;
                    }
                }

        /* 非空校验.*/
                mail = etMail.getText().toString();
                if(!NullCheckUtils.checkNullPoint(mail)) {
                    ToastUtil.show(this, "请输入您的邮箱账号", Toast.LENGTH_SHORT);
                    etMail.requestFocus();
                    return;
                }else {
                    if(!ValidateUtil.isEmail(mail)){
                        ToastUtil.show(this,"请输入正确邮箱账号",Toast.LENGTH_SHORT);
                        etMail.requestFocus();
                        return;
                    }
                }
        /* 非空校验.*/
                qq = etQq.getText().toString();
                if(!NullCheckUtils.checkNullPoint(qq)) {
                    ToastUtil.show(this, "请输入您的QQ号", Toast.LENGTH_SHORT);
                    etQq.requestFocus();
                    return;
                }


        /*下一步*/

                invitationCode=etCode.getText().toString();
                user.setUser_phone(phone);
                user.setMail(mail);
                user.setQq(qq);
                user.setInvitationCode(invitationCode);
                user.save();

                resume.setPhone(phone);
                resume.setMail(mail);
                resume.setQq(qq);
                resume.save();

                Intent intent = new Intent();
                intent.putExtra("invitationCode",invitationCode);
                intent.setClass(UserSecondPageActivity.this, UserThreePageActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(scanner != null) {
            scanner.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void decodeQR(final String text) {
        // A null result is ignored. Otherwise the update is posted to the UI thread, so the view
        // is only touched there whichever thread delivers the result, and the caret moves to the
        // end of the text.
        if(text != null) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    etCode.setText(text);
                    etCode.setSelection(text.length());
                }
            });
        }
    }

    @Override
    public void encodeQR(Bitmap bitmap) {

    }
}
