/*
 * First step of a profile setup flow. It reads the stored user and resume ids from preferences,
 * loads or creates the matching UserInfo and ResumeMessage, and prefills name, sex, avatar,
 * marital status and birthday. The user changes these through pickers, a date dialog and a photo
 * chooser. Choosing a photo goes through the photo picker (request 303), then the crop screen
 * (request 304), then a background upload whose success callback replaces headPath with the
 * uploaded file's address. The next button validates every field, copies the values into both
 * records, saves them and opens the second page, while the back key is held on this screen.
 */
package so.laodao.snd.loginlead;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import so.laodao.snd.R;
import so.laodao.snd.activity.CropViewActivity;
import so.laodao.snd.api.OssUploader;
import callback.UploadListener;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

/**
 * Form state lives in the bound views until the next button is pressed. Only headPath is also
 * changed from outside the click handler, by the upload callback.
 */
public class UserFirstPageActivity extends AppCompatActivity {
    int resumeId;
    int userId;
    /**
     * Both records are non-null after onCreate, either as loaded or as new objects carrying the
     * preference ids. This lets onClick set and save them without checks.
     */
    UserInfo user;
    ResumeMessage resume;
    @Bind(R.id.et_name)          //姓名控件
    EditText etName;
    @Bind(R.id.et_sex)           //性别控件
    TextView etSex;
    @Bind(R.id.et_marray)        //婚姻控件
    TextView etMarray;
    @Bind(R.id.et_birthday)      //生日控件
    TextView etBirthday;
    @Bind(R.id.img_head)         //头像控件
    SimpleDraweeView img_head;

    /**
     * Set only while validating: sexCode is 0 for 男 and 1 for 女, and maritalCode is 1 for 已婚 and 0
     * for 未婚. The sex text, not sexCode, is what gets saved, while maritalCode is what the resume
     * stores.
     */
    int sexCode;                 //性别
    int maritalCode;             //婚姻
    String maritalText;
    String userName;
    /**
     * headPath starts as the stored user's avatar path, if any, and is replaced by the upload
     * callback. A non-empty value is what lets the next button pass its first check.
     */
    String headPath;
    String storedKey;

    Calendar calendar;
    String spareText;
    String pendingText;

    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.title)
    RelativeLayout title;

    /**
     * resumeId:本地保存的简历ID,根据resumeId从数据库查询resume对象,查不到则新建对象
     * userid:根据userid从数据库查询user对象
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar mActionBar = getSupportActionBar();                     //ActionBar 可以用作用户导航的应用程序
        mActionBar.setDisplayShowCustomEnabled(true);                     //是否显示自定义View
        mActionBar.setDisplayShowHomeEnabled(false);                      //是否显示左侧图标
        mActionBar.setCustomView(R.layout.actionbar_new_title);
        setContentView(R.layout.activity_user_first_page);
        ButterKnife.bind(this);                                          //绑定注解
        tvBack.setText("登录页");
        tvRead.setText("下一步");
        // Both back controls are hidden and onKeyDown consumes the back key, so the page offers no
        // way out except the next button.
        tvBack.setVisibility(View.GONE);
        titleBack.setVisibility(View.GONE);
        // Missing preferences give userId -1 and resumeId 0. Those ids go onto the new records
        // when nothing is found for them.
        userId = PrefUtil.getIntPref(this, "User_ID", -1); // sp缓存
        resumeId=PrefUtil.getIntPref(getApplicationContext(), "Resume_ID",0);
        storedKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        user=UserInfo.getRandom(userId);                                   //用户为空新建对象，否则从数据库查询出来
        if(user==null){
            user=new UserInfo();
            user.setUser_id(userId);
        }else{
            if(user != null){
                String name=user.getUser_name();
                if(!name.isEmpty()){
                    etName.setText(name);
                }

                String sex=user.getSex();
                if(!sex.isEmpty()){
                    etSex.setText(sex);
                }

                headPath=user.getHeadpath();
                // The avatar is shown only for a non-empty path. Because headPath keeps this
                // value, an existing avatar satisfies the next-button check without a new upload.
                if(headPath != null && !headPath.isEmpty()){
                    img_head.setImageURI(Uri.parse(headPath));
                }
            }
        }
        resume = ResumeMessage.getRandom(resumeId);
        if(resume == null){
            resume = new ResumeMessage();
            resume.setResid(resumeId);
        }else {
             //如果婚姻是1就显示已婚，没有就显示未婚
            if(resume.getMarray()==1) {
                etMarray.setText("已婚");
            }else {
                // Any stored value other than 1 shows 未婚. Saving maps 已婚 back to 1 and 未婚 to 0, so
                // the value round-trips.
                etMarray.setText("未婚");
            }
            String birthday=resume.getBirthday();
            if(birthday !=null && !birthday.isEmpty()){
                etBirthday.setText(birthday);
            }
        }
    }

    @OnClick({R.id.title_back, R.id.et_sex, R.id.et_marray, R.id.et_birthday, R.id.img_head, R.id.tv_read})
    public void onClick(final View view) {
        switch (view.getId()) {
        /*简历生日*/
            case R.id.et_birthday: {
                // The dialog opens on the current birthday when the text parses as yyyy-MM-dd,
                // otherwise on today. A parse failure is only logged and leaves calendar at now.
                calendar = Calendar.getInstance();
                String birthdayText=etBirthday.getText().toString();
                if(!birthdayText.trim().isEmpty()){
                    // Parsing ignores digit counts for numeric fields, so the unpadded text
                    // written by onDateSet, for example 1990-3-5, reads back as the fifth of March
                    // 1990.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    try {
                        Date date = simpleDateFormat.parse(birthdayText);
                        calendar.setTime(date);
                    } catch (ParseException e){
                        e.printStackTrace();
                    }
                }
                int year = calendar.get(Calendar.YEAR);                    //年
                int month = calendar.get(Calendar.MONTH);                  //月
                int day = calendar.get(Calendar.DAY_OF_MONTH);             //日
                int hour = calendar.get(Calendar.HOUR_OF_DAY);             //时
                int minute = calendar.get(Calendar.MINUTE);                //分
                // setTitle gets the time as well as the date, and minutes are not padded, so 9:05
                // appears as 9:5.
                setTitle(year + "-" + (month + 1) + "-" + day + " " + hour + ":" + minute);
                // The month passed in is zero-based straight from Calendar, and onDateSet adds one
                // back. Picking March 5 1990 therefore writes 1990-3-5, without zero padding.
                new DatePickerDialog(this, R.style.Theme_Alert_Dialog,
                        new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                etBirthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, year, calendar.get(Calendar.MONTH), day).show();
                break;
            }
            case R.id.et_marray:
                hideSoftInput();
                // Option index 0 is 已婚 and index 1 is 未婚. The picker preselects 0 for empty text
                // or 已婚, and 1 for anything else.
                final ArrayList<String> maritalOptions = new ArrayList<String>();
                maritalOptions.add("已婚");
                maritalOptions.add("未婚");
                final OptionsPickerView maritalOptionsPicker = new OptionsPickerView(this);
                maritalOptionsPicker.setPicker(maritalOptions);
                maritalOptionsPicker.setCyclic(false);
                String currentmarray = etMarray.getText().toString().trim();
                if (currentmarray.isEmpty()) {
                    maritalOptionsPicker.setSelectOptions(0);
                } else {
                    if ("已婚".equals(currentmarray)) {
                        maritalOptionsPicker.setSelectOptions(0);
                    } else {
                        maritalOptionsPicker.setSelectOptions(1);
                    }
                }
                // Only options1 is used because the picker has a single level. Its index is looked
                // up in the same list, so the text shown is one of the two options.
                maritalOptionsPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String tx = maritalOptions.get(options1);
                        etMarray.setText(tx);
                    }
                });

                maritalOptionsPicker.show();
                break;
            // Same single-level picker as the marital one, with 男 at index 0 and 女 at index 1;
            // empty text preselects 男.
            case R.id.et_sex:
                hideSoftInput();
                final ArrayList<String> sexOptions = new ArrayList<String>();
                sexOptions.add("男");
                sexOptions.add("女");
                final OptionsPickerView sexOptionsPicker = new OptionsPickerView(this);
                sexOptionsPicker.setPicker(sexOptions);
                sexOptionsPicker.setTitle("请选择性别");
                sexOptionsPicker.setCyclic(false);
                String currentSex = etSex.getText().toString().trim();
                if (currentSex.isEmpty()) {
                    sexOptionsPicker.setSelectOptions(0);
                } else {
                    if ("男".equals(currentSex)) {
                        sexOptionsPicker.setSelectOptions(0);
                    } else {
                        sexOptionsPicker.setSelectOptions(1);
                    }
                }
                sexOptionsPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String tx = sexOptions.get(options1);
                        etSex.setText(tx);
                    }
                });
                sexOptionsPicker.show();
                break;
            case R.id.img_head:
                // Allows one photo at most, with the camera allowed and no preview. The result
                // returns to onActivityResult under request code 303, which reads that
                // single-photo list.
                me.iwf.photopicker.PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
                break;
            // Checks run in screen order: avatar, name, sex, marital status, then birthday with
            // the 16-year minimum. Each failure shows a toast and returns, so nothing is saved
            // until all pass.
            case R.id.tv_read:
                //检查头像
                if(!NullCheckUtils.checkNullPoint(headPath)){
                    ToastUtil.show(this,"请点击上传头像",Toast.LENGTH_SHORT);
                    return;
                }

             //检查姓名
                userName = etName.getText().toString().trim();
                if (!NullCheckUtils.checkNullPoint(userName)) {
                    ToastUtil.show(this, "请输入姓名", Toast.LENGTH_SHORT);
                    etName.requestFocus();
                    return;
                }
         /* 长度校验.*/
                if (NullCheckUtils.checkNullPoint(userName) && userName.length() < 2) {
                    ToastUtil.show(this, "姓名不能少于2个字", Toast.LENGTH_SHORT);
                    etName.requestFocus();
                    String etNameString = etName.getText().toString();
                    etName.setSelection(etNameString.length());
                    return;
                }

            //检查性别
                String sex_check = etSex.getText().toString();
                if (!NullCheckUtils.checkNullPoint(sex_check)) {
                    ToastUtil.show(this, "请选择性别", Toast.LENGTH_SHORT);
                    return;
                } else {
                    // The picker writes only 男 or 女. Other prefilled text passes the empty check
                    // but leaves sexCode at its previous value.
                    if ("男".equals(sex_check)) {
                        sexCode = 0;
                    } else if ("女".equals(sex_check)) {
                        sexCode = 1;
                    }
                }

            //检查婚姻
                maritalText = etMarray.getText().toString();
                if (!NullCheckUtils.checkNullPoint(maritalText)) {
                    ToastUtil.show(this, "请选择婚姻状况", Toast.LENGTH_SHORT);
                    return;
                } else {
                    if ("已婚".equals(maritalText)) {
                        maritalCode = 1;
                    } else if ("未婚".equals(maritalText)) {
                        maritalCode = 0;
                    }
                }

            //检查生日
                String birthdayInput = etBirthday.getText().toString();
                if (!NullCheckUtils.checkNullPoint(birthdayInput)) {
                    ToastUtil.show(this, "请选择出生日期", Toast.LENGTH_SHORT);
                    return;
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    try {
                        Date birthday=simpleDateFormat.parse(birthdayInput);
                        // Compares full dates, so the user must have reached the 16th birthday.
                        Calendar sixteenth = Calendar.getInstance();
                        // For example, a birthday of 2005-6-10 gives 2021-6-10. If that moment is
                        // still after now, the user is under 16 and the save stops; a parse
                        // failure skips this check and is only logged.
                        sixteenth.setTime(birthday);
                        sixteenth.add(Calendar.YEAR, 16);
                        if (sixteenth.after(Calendar.getInstance())) {
                            ToastUtil.show(getApplicationContext(), "年龄不能小于16周岁", Toast.LENGTH_SHORT);
                            return;
                        }
                    } catch (ParseException e){
                        e.printStackTrace();
                    }
                }

                user.setUser_name(userName);
                try {

                    // This is true at this point because an empty birthday returned above. The
                    // broad catch covers text shorter than four characters or a non-numeric year.
                    if (NullCheckUtils.checkNullPoint(birthdayInput)) {
                    // 计算年龄
                        int currentyear = Calendar.getInstance().get(Calendar.YEAR);
                        // Age counts calendar years from the first four characters only. A current
                        // year of 2020 and text starting 1990 give 30, even before that year's
                        // birthday.
                        int age = currentyear - Integer.parseInt(birthdayInput.substring(0, 4));
                        user.setAge(age+"");
                    }
               } catch (Exception e) {
                    e.printStackTrace();
               }
                user.setSex(sex_check);
                user.setHeadpath(headPath);
                // The user record is saved before the resume. Both get the same name, sex text and
                // avatar path, and the resume also gets the birthday text and maritalCode.
                user.save();

                resume.setName(userName);
                resume.setSex(sex_check);
                resume.setBirthday(birthdayInput);
                resume.setMarray(maritalCode);
                resume.setHeadimg(headPath);
                resume.save();

          /*下一步*/
                Intent intent = new Intent(UserFirstPageActivity.this, UserSecondPageActivity.class);
                // This activity is not finished, so it stays in the back stack, and the second
                // page's back control returns here.
                startActivity(intent);
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back-key press is consumed with a reminder toast. Repeats from
        // holding the key, and all other keys, go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            ToastUtil.show(UserFirstPageActivity.this, "请先完善个人信息", Toast.LENGTH_SHORT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 启动剪切框
     *
     * @param path 图片路径
     */
    private void launchCrop(String path) {
        // The crop screen gets the source image as cutphotopath and a new file path under external
        // storage as saveImgPath. It is started with request code 304.
        String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(this, CropViewActivity.class);
        intent.putExtra("cutphotopath", path);
        intent.putExtra("saveImgPath", filePath);
        this.startActivityForResult(intent, 304);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent evt) {
        super.onActivityResult(requestCode, resultCode, evt);
        //结果不是RESULT_OK时直接返回
        if (resultCode != -1) {
            return;
        }

        /**
         * Gallery photo
         */
        if (requestCode == 303) {
            if (null == evt) {
                return;
            }
            ArrayList<String> selectedPhotos = evt.getStringArrayListExtra("SELECTED_PHOTOS");
            // Index 0 is the only photo, since the picker was limited to one, and its path goes
            // straight to the crop screen.
            String path = selectedPhotos.get(0);
            launchCrop(path);
        } else if (requestCode == 304) {
            //裁剪返回的数据
            if (null == evt) {
                return;
            }
            String path = evt.getStringExtra("saveImgPath");
            PhotoUtil.galleryAddPic(this, path);
            img_head.setImageURI(Uri.parse("file://"+path));
            uploadHeader(path);
        }
    }

    public void uploadHeader(final String path) {
        // The upload runs off the main thread, and onSuccess sets headPath to a fixed media URL
        // prefix plus the object key; that value is what the next button saves. onFailed and
        // onProgress do nothing, so after a failure headPath keeps its earlier value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OssUploader ossUploader = new OssUploader(UserFirstPageActivity.this);
                ossUploader.upLoadFileByAsync(path, new UploadListener() {
                    @Override
                    public void onSuccess(String bucktName, String objectKey) {
                        headPath = "http://media.example/"+objectKey;
                    }

                    @Override
                    public void onFailed(String error) {

                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                    }
                });
            }
        }).start();
    }
    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {
        // Called before each picker opens, so the keyboard from the name field is closed while the
        // picker is shown.
        InputMethodHelper.getInstance(this);
        InputMethodHelper.hide(getWindow().getDecorView());
    }
}
