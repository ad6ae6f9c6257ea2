/*
 * First step of a sign-up flow: collects name, sex, phone, email and an optional invitation code,
 * then hands them to LoginStatusActivity as Intent extras. onCreate prefills name, phone and email
 * when a nonzero stored User_ID maps to a UserInfo, builds the QR helper and the input method
 * manager, and puts a touch listener on the name box. onClick dispatches on view id: row taps move
 * focus, the sex views open a two-item picker, the QR icon asks QrCodeHelper to decode, and the
 * next button validates before moving on. Decoded QR text arrives through decodeQR, fed by
 * onActivityResult forwarding results to the helper.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

import so.laodao.snd.R;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.resume.QrCodeHelper;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

/**
 * Implements QrCodeListener so the helper can call decodeQR back, and OnTouchListener for the name
 * box.
 */
public class LoginInfoActivity extends AppCompatActivity implements QrCodeHelper.QrCodeListener,View.OnTouchListener {
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_sex)
    EditText etSex;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.et_invitation)
    EditText etInvitation;
    QrCodeHelper qrManager = null;
    @Bind(R.id.tv_jieshao)
    TextView tvJieshao;
    InputMethodManager inputMethodManager = null;
    View activityRootView;
    /**
     * Set only when a nonzero User_ID is stored; otherwise it stays null and nothing is prefilled.
     */
    UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_info);
        ButterKnife.bind(this);
        //获取SP文件中的User_ID，如果不为0则表示已有注册身份
        int uid = PrefUtil.getIntPref(this,"User_ID",0);
        if (uid != 0){
            //不为0则获取用户信息
            userInfo = UserInfo.getRandom(uid);
            if(userInfo != null) {
                //从userInfo中获取具体的用户个人信息，并设置在相应的输入框上
                String user_name = userInfo.getUser_name();
                // Each value is checked on its own, so a record with an empty phone still prefills
                // name and email; sex and invitation code are never prefilled.
                if(!user_name.isEmpty()){
                    etName.setText(user_name);
                }
                String user_phone = userInfo.getUser_phone();
                if(!user_phone.isEmpty()){
                    etPhone.setText(user_phone);
                }
                String mail = userInfo.getMail();
                if(!mail.isEmpty()){
                    etEmail.setText(mail);
                }
            }
        }
        //初始化二维码管理器
        qrManager = new QrCodeHelper(this, this);
        // 获取InputMethodManager实例
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only etName gets this listener, so the tvJieshao hint toggles only when the name box is
        // touched.
        etName.setOnTouchListener(this);
    }
    /**
     * The empty body swallows the back key, so the only way off this screen is the
     * title_back_login button, which starts LoginActivity.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.et_sex, R.id.rl_3, R.id.rl_4, R.id.title_back_login, R.id.tv_next_state,R.id.rl_5,R.id.img_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_login:
                Intent it = new Intent();
                it.setClass(this,LoginActivity.class);
                startActivity(it);
                break;
            case R.id.rl_1:
                // Row taps pass focus to the row's input, so tapping anywhere on rl_1 acts like
                // tapping the name box.
                etName.requestFocus();
                break;
            // Falls through: the sex box and its row rl_2 open the same picker.
            case R.id.et_sex:
            case R.id.rl_2:
                final ArrayList<String> str_sex = new ArrayList<>();
                str_sex.add("男");
                str_sex.add("女");
                OptionsPickerView optionsPickerView = new OptionsPickerView(this);
                optionsPickerView.setPicker(str_sex);
                optionsPickerView.setCyclic(false);
                // Index 0 is preselected; choosing the second entry calls back with options1 equal
                // to 1, which str_sex.get turns into that entry's text for etSex.
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String sex_selected = str_sex.get(options1);
                        etSex.setText(sex_selected);
                    }
                });
                optionsPickerView.show();
                InputMethodHelper.getInstance(this);
                // Hides the soft keyboard through the window's decor view so it does not stay open
                // over the picker.
                InputMethodHelper.hide(getWindow().getDecorView());
                break;
            case R.id.rl_3:
                etPhone.requestFocus();
                break;
            case R.id.rl_4:
                etEmail.requestFocus();
                break;
            case R.id.tv_next_state:
                // Checks run in screen order and stop at the first failure with a toast, moving
                // focus to the offending field; sex gets no focus because only the picker fills
                // it.
                String name = etName.getText().toString().trim();
                if(name.isEmpty()){
                    ToastUtil.show(this,"请输入姓名！",Toast.LENGTH_SHORT);
                    etName.requestFocus();
                    break;
                }
                String sex = etSex.getText().toString().trim();
                if(sex.isEmpty()){
                    ToastUtil.show(this,"请选择性别！",Toast.LENGTH_SHORT);
                    break;
                }
                String phone = etPhone.getText().toString().trim();
                if(!ValidateUtil.isPhoneNum(phone)){
                    ToastUtil.show(this,"请输入正确的电话号码！",Toast.LENGTH_SHORT);
                    etPhone.requestFocus();
                    break;
                }
                String email = etEmail.getText().toString().trim();
                if(!ValidateUtil.isEmail(email)){
                    ToastUtil.show(this,"请输入正确的邮箱！",Toast.LENGTH_SHORT);
                    etEmail.requestFocus();
                    break;
                }
                // The invitation code is optional and is forwarded even when empty.
                String invitationCode = etInvitation.getText().toString().trim();
                Intent it1 = new Intent();
                // These keys must match the getStringExtra calls in LoginStatusActivity.onCreate;
                // a renamed key would arrive there as null.
                it1.putExtra("Name",name);
                it1.putExtra("Sex",sex);
                it1.putExtra("Phone",phone);
                it1.putExtra("Email",email);
                it1.putExtra("invitationCode",invitationCode);
                it1.setClass(this,LoginStatusActivity.class);
                startActivity(it1);
                break;
            case R.id.img_qr:
                // Only starts the decode; the result comes back through decodeQR, not as a return
                // value.
                qrManager.decode(1);
                break;
            case R.id.rl_5:
                etInvitation.requestFocus();
                break;
            default:
                break;
        }
    }

    /**
     * Required by QrCodeListener; this screen only decodes, so encoded bitmaps are ignored.
     */
    @Override
    public void encodeQR(Bitmap bitmap) {

    }

    @Override
    public void decodeQR(final String qrText) {
        //主要在这个方法中接收二维码识别后的信息qrText，进行目标操作即可
        if(qrText != null) {
            // The update is posted with runOnUiThread so the view is changed on the UI thread
            // whichever thread calls back; a null result leaves the field untouched.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    etInvitation.setText(qrText);
                    // Puts the cursor after the decoded text, e.g. a 6-character code leaves it at
                    // position 6.
                    etInvitation.setSelection(qrText.length());
                }
            });
        }
    }

    /**
     * 这里需要把 onActivityResult 回调给QRManager来处理 用于识别二维码图片
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QrCodeHelper needs this result to read a picked QR image; without forwarding, decodeQR
        // would never fire for that path.
        super.onActivityResult(requestCode, resultCode, data);
        if (qrManager != null) {
            qrManager.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //--->>>需要判断 能否弹出软键盘 根据此 显示/隐藏 提示语
        if (inputMethodManager != null) {
            // The result of the showSoftInput request decides the hint: when it succeeds tvJieshao
            // is hidden, otherwise it is shown.
            boolean open = inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            if (open) {
                tvJieshao.setVisibility(View.GONE);
            } else {
                tvJieshao.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles it and takes
        // focus as usual.
        return false;
    }
}
