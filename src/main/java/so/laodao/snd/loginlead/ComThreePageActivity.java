/*
 * Collects an HR contact's head photo, name, sex, phone and QQ, prefilled from locally stored user
 * and company records found by ids kept in preferences. Tapping the head opens a picker for one
 * photo and passes it to CropViewActivity. The cropped file is then shown and uploaded from a
 * background thread, which sets headPath to a remote URL on success. Finishing checks each field
 * in order, sends company and user data through ComPerfectApi, and on a 200 reply saves the
 * returned company id, stores both records and shows a full-screen popup whose button opens
 * MainActivity and closes this screen.
 */
package so.laodao.snd.loginlead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.activity.CropViewActivity;
import so.laodao.snd.activity.MainActivity;
import so.laodao.snd.api.ComPerfectApi;
import so.laodao.snd.api.OssUploader;
import callback.UploadListener;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

public class ComThreePageActivity extends AppCompatActivity {
    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.img_head)
    SimpleDraweeView imgHead;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_sex)
    TextView etSex;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_qq)
    EditText etQq;
    /**
     * Form values cached between onCreate, the checks and the save. headPath is cleared to null
     * when an upload starts and is set to the uploaded URL on success.
     */
    String headPath, userName, sex, phone, qq;
    /**
     * Set true when an upload starts and false again on success or failure.
     */
    boolean uploadingHeader = false;
    SavePopup savePopup;
    /**
     * Becomes false once the save succeeds and the popup is shown, which makes onKeyDown swallow
     * back presses so the user leaves through the popup button.
     */
    boolean canExit = true;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; a picker
     * result leads on to the crop request.
     */
    public static final int PICK_PHOTO_REQUEST = 303;
    public static final int CROP_PHOTO_REQUEST = 304;
    String token;
    /**
     * Read from preferences in onCreate, with -1 when absent. Com_ID in preferences is overwritten
     * with the server's CID after a successful save.
     */
    int comId, userId;
    CompanyInfo2 comInfo;
    UserInfo user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.actionbar_new_title);


        setContentView(R.layout.activity_com_three_page);
        ButterKnife.bind(this);

        // The ids and token must be read before the lookups below, which use userId and comId to
        // find the stored records.
        userId = PrefUtil.getIntPref(this, "User_ID", -1);
        comId = PrefUtil.getIntPref(getApplicationContext(), "Com_ID", -1);
        token = PrefUtil.getStringPref(getApplicationContext(), "key", "");

        tvBack.setText("上一页");
        tvRead.setText("完成");

        // When no stored user exists, a fresh one keyed by userId is made, so the save path can
        // call setters on user. Otherwise each stored non-empty value is shown in its field.
        user = UserInfo.getRandom(userId);
        if (user == null) {
            user = new UserInfo();
            user.setUser_id(userId);
        } else {
            headPath = user.getHeadpath();
            // A headPath from a stored user is reused as it is, so a photo saved earlier can meet
            // the head-photo check without a new upload.
            if (NullCheckUtils.checkNullPoint(headPath)) {
                imgHead.setImageURI(Uri.parse(headPath));
            }
            userName = user.getUser_name();
            if (NullCheckUtils.checkNullPoint(userName)) {
                etName.setText(userName);
            }
            sex = user.getSex();
            if (NullCheckUtils.checkNullPoint(sex)) {
                etSex.setText(sex);
            }
            phone = user.getUser_phone();
            if (NullCheckUtils.checkNullPoint(phone)) {
                etPhone.setText(phone);
            }
            qq = user.getQq();
            if (NullCheckUtils.checkNullPoint(qq)) {
                etQq.setText(qq);
            }
        }
        // Same fallback for the company record, so the save callback can set its id and save it.
        comInfo = CompanyInfo2.getRandombyCid(comId);
        if (comInfo == null) {
            comInfo = new CompanyInfo2();
            comInfo.setCom_ID(comId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KEYCODE_BACK event is checked; key repeats and other keys fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!canExit) {//只有在他弹出保存提示框之后不能直接返回
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.img_head, R.id.et_sex, R.id.tv_read, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                // Checks run in field order and return at the first failure with its own prompt,
                // so one message shows per tap. Values are read from the views at this point, so
                // edits made since onCreate are picked up.
                if (!NullCheckUtils.checkNullPoint(headPath)) {
                    ToastUtil.show(this, "请上传HR头像", Toast.LENGTH_SHORT);
                    return;
                }
                userName = etName.getText().toString();
                if (!NullCheckUtils.checkNullPoint(userName)) {
                    ToastUtil.show(this, "请输入您的姓名", Toast.LENGTH_SHORT);
                    return;

                }
                sex = etSex.getText().toString();
                if (!NullCheckUtils.checkNullPoint(sex)) {
                    ToastUtil.show(this, "请选择您的性别", Toast.LENGTH_SHORT);
                    return;
                }
                phone = etPhone.getText().toString();
                if (!NullCheckUtils.checkNullPoint(phone)) {
                    ToastUtil.show(this, "请输入您的手机号", Toast.LENGTH_SHORT);
                    return;
                }
                // The phone must be non-empty and must also pass ValidateUtil.isPhoneNum.
                if (!ValidateUtil.isPhoneNum(phone)) {
                    ToastUtil.show(this, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    return;
                }

                qq = etQq.getText().toString();
                if (!NullCheckUtils.checkNullPoint(qq)) {
                    ToastUtil.show(this, "请输入您的QQ号", Toast.LENGTH_SHORT);
                    return;
                }
                // The user object is changed only after every check has passed.
                user.setHeadpath(headPath);
                user.setUser_name(userName);
                user.setSex(sex);
                user.setUser_phone(phone);
                user.setQq(qq);
                // The button stays disabled while the request runs and is enabled again on each
                // outcome: a parsed reply, a reply that fails to parse, and a network error.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                ComPerfectApi api = new ComPerfectApi(ComThreePageActivity.this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {

                        try {
                            JSONObject json = new JSONObject(result);
                            int code = json.getInt("code");
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                            // Only code 200 stores anything. The reply's CID replaces Com_ID in
                            // preferences and is set on both records before they are saved; for
                            // example {code:200, CID:57} leaves Com_ID at 57 even if it was -1
                            // before.
                            if (code == 200) {
                                int cId = json.getInt("CID");
                                PrefUtil.savePref(getApplicationContext(), "Com_ID", cId);

                                user.setCom_id(cId);
                                user.save();

                                comInfo.setCom_ID(cId);
                                comInfo.save();

                                // canExit is cleared before the popup appears, so the back key
                                // cannot skip past it.
                                canExit = false;
                                savePopup = new SavePopup(ComThreePageActivity.this);
                                // The popup is anchored to the view with id comThree and centred
                                // on the screen.
                                savePopup.showAtLocation(findViewById(R.id.comThree), Gravity.CENTER, 0, 0);

                            } else if (NullCheckUtils.checkNullPoint(json.getString("message"))) {
                                ToastUtil.show(ComThreePageActivity.this, "保存失败", Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            ToastUtil.show(ComThreePageActivity.this, "服务器异常", Toast.LENGTH_SHORT);
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }
                });
                // The request is sent with the stored token; the callbacks above handle its
                // result.
                api.unloadComInfo(token, comInfo, user);
                break;
            case R.id.img_head:
                // One photo, camera allowed, GIFs shown, no preview; the result comes back under
                // PICK_PHOTO_REQUEST.
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start(this, PICK_PHOTO_REQUEST);
                break;
            case R.id.et_sex:
                // The soft keyboard is hidden first so it does not cover the picker.
                hideSoftInput();
                final ArrayList<String> sexOptions = new ArrayList<>();
                sexOptions.add("男");
                sexOptions.add("女");
                OptionsPickerView pvSex = new OptionsPickerView<>(this);
                pvSex.setPicker(sexOptions);
                pvSex.setTitle("请选择性别");
                pvSex.setCyclic(false);
                // Index 0 is preselected. The listener maps the chosen index back into sexOptions,
                // so etSex can only receive 男 or 女.
                pvSex.setSelectOptions(0);
                pvSex.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String sexText = sexOptions.get(options1);
                        etSex.setText(sexText);
                    }
                });
                pvSex.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes do nothing. A pick opens the crop screen, and
        // a crop result shows the local file and starts its upload.
        if (resultCode == RESULT_OK && requestCode == PICK_PHOTO_REQUEST) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // Only the first selected path is used, which matches setPhotoCount(1).
                String originalPath = photos.get(0);//裁剪的图片路径
                startCrop(originalPath);
            }
        } else if (resultCode == RESULT_OK && requestCode == CROP_PHOTO_REQUEST) {
            if (data != null) {
                String cutPhotoPath = data.getStringExtra("saveImgPath");//裁剪后保存的路径
                // The cropped file is added to the gallery and shown from a file URI right away,
                // before its upload finishes.
                PhotoUtil.galleryAddPic(this, cutPhotoPath);
                imgHead.setImageURI(Uri.parse("file://" + cutPhotoPath));
                //上传头像
                uploadHeader(cutPhotoPath);
            }
        }
    }

    /**
     * 启动裁剪界面
     */
    private void startCrop(String originalPath) {//originalPath裁剪的图片路径
        // The crop output goes to the root of external storage under a name from PhotoUtil.
        // CropViewActivity gets both paths and returns saveImgPath in its result.
        String saveImageName = PhotoUtil.getPhotoFileName();
        String saveImgPath = Environment.getExternalStorageDirectory().getPath() + File.separator + saveImageName;//裁剪后保存的路径
        Intent intent = new Intent();
        intent.setClass(this, CropViewActivity.class);
        intent.putExtra("cutphotopath", originalPath);
        intent.putExtra("saveImgPath", saveImgPath);
        startActivityForResult(intent, CROP_PHOTO_REQUEST);
    }

    /**
     * 上传HR头像
     *
     * @param filePath
     */
    public void uploadHeader(final String filePath) {
        // headPath is cleared first, so the form has no head photo to send until this upload
        // succeeds, even if a stored one was loaded.
        headPath = null;
        uploadingHeader = true;
        // The upload is started from a separate thread, and its callbacks update headPath and
        // uploadingHeader.
        new Thread(new Runnable() {
            public void run() {
                OssUploader ossUploader = new OssUploader(ComThreePageActivity.this);
                ossUploader.upLoadFileByAsync(filePath, new UploadListener() {
                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }

                    @Override
                    public void onSuccess(String objectKey, String objectUrl) {
                        // headPath is built by putting a fixed host in front of objectUrl, and the
                        // save request sends this value.
                        headPath = "http://cdn.example/" + objectUrl;
                        uploadingHeader = false;

                    }

                    @Override
                    public void onFailed(String result) {
                        // On failure headPath stays null, so the user must pick and upload a photo
                        // again before finishing.
                        uploadingHeader = false;
                    }
                });
            }
        }).start();
    }

    //隐藏键盘
    public void hideSoftInput() {
        // getInstance is called with this activity before the static hide is used on the window's
        // decor view.
        InputMethodHelper.getInstance(this);
        InputMethodHelper.hide(getWindow().getDecorView());
    }

    /**
     * Full-screen, non-focusable popup shown after a successful save. Its button posts Event(3,
     * null) on EventBus, opens MainActivity, dismisses the popup and finishes this activity.
     */
    class SavePopup extends PopupWindow {
        private View popupView;
        private TextView btnKnow;
        private TextView tvHint;

        public SavePopup(final Activity activity) {
            super(activity);

            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.popup_save, null);

            btnKnow = (TextView) popupView.findViewById(R.id.btn_myknow);
            tvHint = (TextView) popupView.findViewById(R.id.tvHint);
            tvHint.setText("可到“我的-企业信息”查看修改");
            btnKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new Event(3, null));
                    IntentUtil.start(activity, MainActivity.class);
                    SavePopup.this.dismiss();
                    finish();
                }
            });

            // 设置弹出窗体的View
            this.setContentView(popupView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体不获取焦点
            this.setFocusable(false);

            ColorDrawable dw = new ColorDrawable(80000000);

            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // 拦截触摸事件
            popupView.setOnTouchListener(new View.OnTouchListener() {
                // Returning true consumes every touch on the popup's content, so taps do not reach
                // the screen behind it.
                public boolean onTouch(View v, MotionEvent event) {
                    popupView.findViewById(R.id.pop_layout).getTop();
                    event.getY();
                    event.getAction();
                    return true;
                }
            });

        }
    }

}
