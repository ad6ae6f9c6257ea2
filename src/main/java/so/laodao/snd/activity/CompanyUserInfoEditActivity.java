/*
 * Lets a company's HR user edit their name, phone, mail, QQ, position and head image, and save
 * them to the server. onCreate reads the user id from the "uid" extra and fills the form from the
 * stored UserInfo record, or starts a new record with that id. Picking a head image runs through
 * the photo picker, then CropViewActivity, then uploadHeader, which uploads the cropped file on a
 * background thread and records its remote address in headImagePath. The volatile uploading flag,
 * shared with onClick, stops a save from starting while that runs. Saving validates the form,
 * copies it into hrUser and sends it with the stored token. On a code of 200 it stores the record
 * under the returned id, posts it on the default EventBus and closes.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.CompanyApi2;
import callback.UploadListener;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ValidateUtil;

public class CompanyUserInfoEditActivity extends AppCompatActivity {
    /**
     * These are consecutive codes (303 and 304) that let onActivityResult tell the picker result
     * from the crop result.
     */
    public static final int REQUEST_PICK_PHOTO = 0x12F;
    public static final int REQUEST_CROP = 0x130;
    @Bind(R.id.img_head)
    SimpleDraweeView imghead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_hr_name)
    EditText tvHrName;
    @Bind(R.id.tv_hr_phone)
    EditText tvHrPhone;
    @Bind(R.id.tv_hr_mail)
    EditText tvHrMail;
    @Bind(R.id.tv_hr_qq)
    EditText tvHrQq;
    /**
     * Starts null and then holds the stored head path, or the remote address after a successful
     * upload; it is written on the upload's thread, hence volatile.
     */
    volatile String headImagePath = null;
    private UserInfo hrUser;
    private int userId;
    /**
     * True from the start of uploadHeader until the upload reports success or failure; it is read
     * by the save branch on the main thread.
     */
    volatile boolean uploading = false;
    @Bind(R.id.tv_hr_position)
    EditText tv_hr_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不显示默认标题栏
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_company_user_info_edit);
        ButterKnife.bind(this);
        setupTitle();
        loadUserId();
        loadHrUser(userId);
    }


    private void loadHrUser(int userId) {
        if (userId == 0) this.finish();
        hrUser = UserInfo.getRandom(userId);
        // With no stored record the form stays empty and the phone field stays editable; with one,
        // every field is filled and the phone is locked.
        if (hrUser != null) {
            String headpath = hrUser.getHeadpath();
            if (headpath != null && !headpath.isEmpty()) {
                imghead.setImageURI(Uri.parse(headpath));
                this.headImagePath = headpath;
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_edit);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to 40 by
            // 40 pixels first; the same instance is shared by all five fields.
            drawable.setBounds(0, 0, 40, 40);
            tvHrName.setCompoundDrawables(drawable, null, null, null);
            tvHrPhone.setCompoundDrawables(drawable, null, null, null);
            tvHrMail.setCompoundDrawables(drawable, null, null, null);
            tvHrQq.setCompoundDrawables(drawable, null, null, null);
            tv_hr_position.setCompoundDrawables(drawable, null, null, null);

            tvHrPhone.setEnabled(false);
            tvHrName.setText(hrUser.getUser_name());
            tvHrPhone.setText(hrUser.getUser_phone());
            tvHrMail.setText(hrUser.getMail());
            tvHrQq.setText(hrUser.getQq());
            tv_hr_position.setText(hrUser.getHrPosition());
        } else {
            hrUser = new UserInfo();
            hrUser.setUser_id(userId);
        }

    }

    private void loadUserId() {
        Intent intent = getIntent();
        userId = intent.getIntExtra("uid", 0);
    }

    private void setupTitle() {
        tvTitleCenter.setText("完善基本信息");
        tvRead.setText(R.string.save);
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.rl_head_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.rl_head_img:
                PhotoPicker.builder().setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, REQUEST_PICK_PHOTO);
                break;
            case R.id.tv_read:
                // The checks run in order, and the first failure shows its own message and
                // returns, so only one message appears per tap; QQ is not checked and may be
                // empty.
                String phone = tvHrPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请填写手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String name = tvHrName.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请填写姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String position = tv_hr_position.getText().toString().trim();
                if (position.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请填写您在公司的职位", Toast.LENGTH_SHORT).show();
                    return;
                }
                String mail = tvHrMail.getText().toString().trim();
                // Mail is checked only through ValidateUtil.isEmail, not for emptiness as the
                // fields above are.
                if (!ValidateUtil.isEmail(mail)) {
                    Toast.makeText(this, "请填写正确邮箱地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                String qq = tvHrQq.getText().toString().trim();

                String token = PrefUtil.getStringPref(this, "key", "");
                if (token.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A refused click is not queued; the user has to tap save again after the upload
                // ends.
                if (uploading) {
                    Toast.makeText(getApplicationContext(), "头像上传中,请稍候", Toast.LENGTH_SHORT).show();
                    return;
                }
                hrUser.setUser_id(userId);
                // Saving waits until a running head upload has finished.
                hrUser.setHeadpath(headImagePath);
                hrUser.setUser_name(name);
                hrUser.setUser_phone(phone);
                hrUser.setMail(mail);
                hrUser.setQq(qq);
                hrUser.setHrPosition(position);
                // Both callbacks turn this back on, including after a response that cannot be
                // parsed.
                tvRead.setClickable(false);
                CompanyApi2 companyApi2 = new CompanyApi2(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String resultJsonStr) {
                        try {
                            JSONObject object = new JSONObject(resultJsonStr);
                            // optInt yields 0 when code is missing, so such a response goes to the
                            // else branch.
                            int code = object.optInt("code");
                            if (code == 200) {
                                // The server's HRID replaces the id set from the intent before the
                                // record is saved; optInt gives 0 if it is absent.
                                int hrid = object.optInt("HRID");
                                hrUser.setUser_id(hrid);
                                hrUser.save();
                                EventBus.getDefault().post(new Event(1, hrUser));
                                finish();
                            } else {
                                // getString throws when message is missing, and the catch below
                                // absorbs it, so no toast shows but the save text is still turned
                                // back on.
                                Toast.makeText(getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tvRead.setClickable(true);

                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        Toast.makeText(getApplicationContext(), "网络故障,请查看", Toast.LENGTH_SHORT).show();
                        tvRead.setClickable(true);
                    }
                });
                companyApi2.editCompanyUser(token, hrUser);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and crops come back with other result codes and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO: {
                    if (data != null) {
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // The picker was limited to one photo, so the first entry is the whole
                        // selection.
                        startCrop(selectedPhotos.get(0));
                    }
                    break;
                }
                case REQUEST_CROP: {
                    if (data != null) {
                        String newPath = data.getStringExtra("saveImgPath");
                        // The cropped file is added to the gallery and shown at once from its
                        // local path, before its upload finishes.
                        PhotoUtil.galleryAddPic(this, newPath);
                        imghead.setImageURI(Uri.parse("file://" + newPath));
                        uploadHeader(newPath);
                    }
                    break;
                }
            }
        }
    }

    private void startCrop(String path) {
        // The crop is written to a new file in the external storage root, named by
        // PhotoUtil.getPhotoFileName; onActivityResult reads the same "saveImgPath" key back from
        // the crop result.
        String cropPath = Environment.getExternalStorageDirectory().getPath() + File.separator + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(this, CropViewActivity.class);
        intent.putExtra("cutphotopath", path);
        intent.putExtra("saveImgPath", cropPath);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Uploads the head image on a background thread; headImagePath keeps its value and is set to
     * the CDN address only on success.
     */
    public void uploadHeader(final String imagePath) {
        // The flag is set before the thread starts, so a save tapped right after the crop is
        // already refused.
        uploading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                OssUploader ossUploader = new OssUploader(CompanyUserInfoEditActivity.this);
                ossUploader.upLoadFileByAsync(imagePath, new UploadListener() {
                    @Override
                    public void onSuccess(String bucketName, String objectKey) {
                        // The listener sets these volatile fields from the upload's thread.
                        headImagePath = "http://cdn.example/" + objectKey;
                        // The flag is cleared after the path is written, and both fields are
                        // volatile, so a save that sees uploading as false also sees the new path.
                        uploading = false;
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure headImagePath keeps the previous head image.
                        uploading = false;
                    }

                    @Override
                    public void onProgress(long progress, long total) {

                    }
                });
            }
        }).start();

    }
}
