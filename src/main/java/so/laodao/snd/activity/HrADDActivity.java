/*
 * Lets a company user add or edit an HR contact. Edit mode fills the form from the local UserInfo
 * record; add mode looks the typed phone number up on the server and prefills the form from a
 * match. Saving checks the fields, writes the record locally, sends it with addHRUser and, on
 * success, stores the returned id, posts an Event of type 1 and closes; delete calls delHRinfo and
 * posts type 5, and an incoming event of type 2 also closes the screen. The avatar goes from
 * picker to crop to a background upload whose result lands in headPath, and the uploading flag
 * blocks saving until that upload ends.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.CompanyApi2;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.CompanyInfo2;
import event.Event;
import callback.UploadListener;
import callback.VolleyCallback;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

public class HrADDActivity extends AppCompatActivity {
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the picker's
     * result from the crop result.
     */
    public static final int REQUEST_PICK_PHOTO = 0x012f;
    public static final int REQUEST_CROP_PHOTO = 0x0130;

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.rl_head_img)
    RelativeLayout rlheadimg;
    @Bind(R.id.img_head)
    SimpleDraweeView imghead;
    @Bind(R.id.tv_hr_name)
    EditText tvHrName;
    @Bind(R.id.tv_hr_phone)
    EditText tvHrPhone;
    @Bind(R.id.tv_hr_mail)
    EditText tvHrMail;
    @Bind(R.id.tv_hr_qq)
    EditText tvHrQq;
    @Bind(R.id.tv_hr_position)
    EditText tv_hr_position;
    @Bind(R.id.btnDel)
    Button btnDel;
    @Bind(R.id.tvHint)
    Button tvHint;
    @Bind(R.id.btnHrConnect)
    Button btnHrConnect;
    //    保存管理员id
    int adminUserId;
    //    保存登陆用户的id
    int loggedUserId;
    //    保存下载下来ID
    int hrUserId;

//    头像图片地址
    volatile String headPath = null;
    /**
     * The record being edited or built. loadHrInfo sets it on both of its branches, and save and
     * delete both send it.
     */
    UserInfo hrInfo;
    //    HR所在公司ID
    int companyId;
//    上传中
    volatile boolean uploading = false;
//    HR是否存在 true 存在 false 不存在
    boolean hrExists = false;
    boolean saving = false;

    /**
     * The order matters: ButterKnife.bind must follow setContentView so the views exist. The lock
     * checks use the bound EditTexts, and loadHrInfo runs last because it reads companyId,
     * adminUserId, hrUserId and loggedUserId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_hr_add);

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        tvTitleCenter.setText(R.string.add);
        tvRead.setText(R.string.save);
        //    获取公司id
        companyId = PrefUtil.getIntPref(getApplicationContext(), "Com_ID", -1);
        // The company record supplies adminUserId, which later decides which buttons show and
        // blocks deleting the admin.
        CompanyInfo2 mCompany = CompanyInfo2.getRandombyCid(companyId);
        adminUserId = mCompany.getUser_ID();
        // 0 when no uid extra was passed; the fields then stay editable and the phone lookup may
        // replace this id.
        hrUserId = getIntent().getIntExtra("uid", 0);
//        已有HR 资料不可修改
        if (hrUserId != 0) {
            tvHrPhone.setEnabled(false);
            tvHrName.setEnabled(false);
            tvHrMail.setEnabled(false);
            tvHrQq.setEnabled(false);
            rlheadimg.setClickable(false);
        }
//        如果更新的是自己 则电话无法修改
        loggedUserId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", -2);
        // Runs after the lock above, so when editing oneself only the phone stays disabled. For
        // example, hrUserId 7 and loggedUserId 7 unlock name, mail, Qq and the avatar again. The
        // default -2 differs from the 0 used for a missing uid, so a missing user id never matches
        // a blank form.
        if (hrUserId == loggedUserId) {
            tvHrPhone.setEnabled(false);
            tvHrName.setEnabled(true);
            tvHrMail.setEnabled(true);
            tvHrQq.setEnabled(true);
            rlheadimg.setClickable(true);
        }
        // Edit mode or add mode is chosen inside loadHrInfo, so it must come after the ids above
        // are read.
        loadHrInfo();
    }

    /**
     * Event type 2 closes this screen; ThreadMode.MainThread delivers it on the UI thread, where
     * finish must be called.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEvent(Event event) {
        if (event.getType() == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Chooses edit mode when the local database has a record for hrUserId, and add mode with a
     * phone-number watcher otherwise.
     */
    private void loadHrInfo() {
//        从本地数据库读取
        hrInfo = UserInfo.getRandom(hrUserId);
        if (hrInfo != null) {
            // The stored company id replaces the record's own only when one is stored, that is,
            // when it is not -1.
            int comId = PrefUtil.getIntPref(this, "Com_ID", -1);
            if (comId != -1) {
                hrInfo.setCom_id(comId);
            }

            String Head_path = hrInfo.getHeadpath();
            // Only a non-empty path replaces the image and seeds headPath, so saving without
            // picking a new avatar keeps the stored one.
            if (Head_path != null && !(Head_path.isEmpty())) {
                imghead.setImageURI(Uri.parse(Head_path));
                headPath = Head_path;
            }

            tvTitleCenter.setText("编辑");

            // Only the company admin sees an action button: the connect button on their own
            // record, the delete button on anyone else's. For example, admin 3 editing user 9
            // shows delete only, and a non-admin sees neither.
            if (loggedUserId == adminUserId) {
                if (adminUserId == hrUserId) {
                    btnHrConnect.setVisibility(View.VISIBLE);
                    btnDel.setVisibility(View.GONE);
                } else {
                    btnHrConnect.setVisibility(View.GONE);
                    btnDel.setVisibility(View.VISIBLE);
                }
            } else {
                btnHrConnect.setVisibility(View.GONE);
                btnDel.setVisibility(View.GONE);
            }

            // One drawable with 40x40 bounds is shared by all five fields; setCompoundDrawables
            // draws with the bounds already set, so they must be set first.
            Drawable drawable_edit = getResources().getDrawable(R.mipmap.icon_edit);
            drawable_edit.setBounds(0, 0, 40, 40);
            tvHrName.setCompoundDrawables(drawable_edit, null, null, null);
            tvHrPhone.setCompoundDrawables(drawable_edit, null, null, null);
            tvHrMail.setCompoundDrawables(drawable_edit, null, null, null);
            tvHrQq.setCompoundDrawables(drawable_edit, null, null, null);
            tv_hr_position.setCompoundDrawables(drawable_edit, null, null, null);

            tvHrName.setText(hrInfo.getUser_name());
            tvHrPhone.setText(hrInfo.getUser_phone());
            tvHrMail.setText(hrInfo.getMail());
            tvHrQq.setText(hrInfo.getQq());
            tv_hr_position.setText(hrInfo.getHrPosition());
        } else {
            // Add mode starts from a blank record with user id 0, which save fills in from the
            // form.
            hrInfo = new UserInfo();
            hrInfo.setUser_id(0);

            int comId = PrefUtil.getIntPref(this, "Com_ID", -1);
            if (comId != -1) {
                hrInfo.setCom_id(comId);
            }
            // Holds the id to restore when a lookup finds no usable match; it is final so the
            // callback can capture it.
            final int initialHrUserId = hrUserId;
//          输入手机号后查询HR是否已存在
            tvHrPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires on every edit, so each change that forms a valid phone number sends
                    // its own lookup, and each response rewrites the form.
                    if (s != null && ValidateUtil.isPhoneNum(s.toString())) {
//                        查询服务器是否存在此用户
                        String key = PrefUtil.getStringPref(HrADDActivity.this, "key", "");
                        // Without a stored login key no lookup is made and the form stays as
                        // typed.
                        if (!(key.isEmpty())) {
                            new CompanyApi2(HrADDActivity.this, new VolleyCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        int code = jsonObject.getInt("code");
                                        // Code 200 means an account exists. The first entry of
                                        // datas fills the form and its ID becomes hrUserId, so a
                                        // save links that account, and the profile fields are
                                        // locked; return skips the reset below.
                                        if (code == 200) {
                                            JSONObject object = (JSONObject) jsonObject.getJSONArray("datas").get(0);
//                                            解析接收到的数据
                                            hrUserId = object.getInt("ID");
                                            tvHrName.setText(object.getString("U_Name"));
                                            tv_hr_position.setText(object.getString("U_Position"));
                                            tvHrMail.setText(object.getString("U_Email"));
                                            tvHrQq.setText(object.getString("U_QQ"));
//                                                显示头像
                                            String Head_path = object.getString("U_Head");
                                            if (Head_path != null && !(Head_path.isEmpty())) {
                                                imghead.setImageURI(Uri.parse(Head_path));
                                                headPath = Head_path;
                                            }
                                            tvHrName.setEnabled(false);
                                            tvHrMail.setEnabled(false);
                                            tvHrQq.setEnabled(false);
                                            return;
                                        }
                                        // -1 shows the server's message, and -300 sets hrExists,
                                        // which save passes to addHRUser. These codes, any other
                                        // code and a parse failure all fall through to the reset.
                                        if (code == -1) {
                                            ToastUtil.show(HrADDActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                        } else if (code == -300) {
                                            hrExists = true;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
//                                    HR账号不存在或有误
                                    hrUserId = initialHrUserId;
                                    // Together with restoring hrUserId just above, this clears the
                                    // prefilled fields and unlocks them so the contact can be
                                    // entered by hand.
                                    tvHrName.setText("");
                                    tv_hr_position.setText("");
                                    tvHrMail.setText("");
                                    tvHrQq.setText("");
                                    tvHrName.setEnabled(true);
                                    tvHrMail.setEnabled(true);
                                    tvHrQq.setEnabled(true);
                                }

                                @Override
                                public void onError(VolleyError error) {

                                }
                            }).getHrInfoByPhone(key, s.toString().trim());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * One handler serves all six bound click targets, picked by view id.
     */
    @OnClick({R.id.title_back, R.id.tv_read, R.id.rl_head_img, R.id.btnDel, R.id.tvHint, R.id.btnHrConnect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                // The checks run in a fixed order and stop at the first failure: phone, name,
                // position, then email format. Qq is optional and not checked.
                String phone = tvHrPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请填写手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                String username = tvHrName.getText().toString().trim();
                if (username.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请填写姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                String position = tv_hr_position.getText().toString().trim();
                if (position.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请填写您在公司的职位", Toast.LENGTH_SHORT).show();
                    return;
                }

                String Mail = tvHrMail.getText().toString().trim();
                // An empty email is not tested on its own; it is left to the format check.
                if (!(ValidateUtil.isEmail(Mail))) {
                    Toast.makeText(this, "请填写正确邮箱地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                String qq = tvHrQq.getText().toString().trim();
//                保存用户数据
                String key = PrefUtil.getStringPref(this, "key", "");
                if (key.isEmpty()) {
//                    暂未登录
                    Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }

                // uploading is set on the main thread before the upload thread starts, so a save
                // tapped right after picking an avatar is refused here.
                if (uploading) {
                    Toast.makeText(getApplicationContext(), "头像上传中，请稍候", Toast.LENGTH_SHORT).show();
                    return;
                }
                // hrUserId is the uid passed in, the id found by the phone lookup, or still 0 when
                // adding an unmatched contact.
                hrInfo.setUser_id(hrUserId);
                // Saving waits until any avatar upload has finished, so headPath is settled here.
                hrInfo.setHeadpath(headPath);
                hrInfo.setUser_name(username);
                hrInfo.setUser_phone(phone);
                hrInfo.setMail(Mail);
                hrInfo.setQq(qq);
                hrInfo.setHrPosition(position);
                // The record is saved locally before the request, so the local copy holds these
                // edits even if the request fails.
                hrInfo.save();
//              保存时禁用保存按钮
                tvRead.setClickable(false);
//                        整理上传数据
                new CompanyApi2(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            // On 200 the server's HRID replaces the local id and the record is
                            // saved again, and the type-1 Event carries the updated record to
                            // subscribers before the screen closes. Other codes show the server's
                            // message.
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                int userID = jsonObject.optInt("HRID");
                                hrInfo.setUser_id(userID);
                                hrInfo.save();
                                EventBus.getDefault().post(new Event(1, hrInfo));
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after any parsed or failed response, so a rejected save can be
                        // retried; onError re-enables it as well.
                        tvRead.setClickable(true);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "网络故障,请查看", Toast.LENGTH_SHORT).show();
                        tvRead.setClickable(true);
                    }
                }).addHRUser(key, hrInfo, hrExists);
                break;

            // Picks one photo, which comes back to onActivityResult under REQUEST_PICK_PHOTO and
            // is then cropped.
            case R.id.rl_head_img:
//                选择头像
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, REQUEST_PICK_PHOTO);
                break;

            case R.id.btnDel:
//                    删除HR账号及数据
                String key1 = PrefUtil.getStringPref(this, "key", "");
                if (key1.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
//                管理员账号不能删除  自己不能删除自己
                if (companyId != -1) {
                    // Refuses to delete the admin when a company id is stored, then refuses
                    // self-deletion when a user id is stored; for example, loggedUserId 5 and
                    // hrUserId 5 stop at the second check.
                    if (adminUserId == hrUserId) {
                        ToastUtil.show(HrADDActivity.this, "不能删除管理员账号", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                if (loggedUserId != -2) {
                    if (loggedUserId == hrUserId) {
                        ToastUtil.show(HrADDActivity.this, "自己不能删除自己的账号", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                new CompanyApi2(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            // 200 posts an Event of type 5 with the record and closes; -1 shows
                            // the server's message, and any other code is reported as not logged
                            // in. A parse failure asks the user to try again.
                            if (code == 200) {
                                ToastUtil.show(HrADDActivity.this, "解除成功", Toast.LENGTH_SHORT);
                                EventBus.getDefault().post(new Event(5, hrInfo));
                                finish();
                            } else if (code == -1) {
                                ToastUtil.show(HrADDActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil.show(HrADDActivity.this, "未登录，请先登录", Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(HrADDActivity.this, "请再次删除", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        ToastUtil.show(HrADDActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                    }
                }).delHRinfo(key1, hrInfo);
                break;

            case R.id.tvHint:
                Intent intent1 = new Intent();
                intent1.setClass(this, HRManagerHitActivity.class);
                startActivity(intent1);
                break;

            case R.id.btnHrConnect:
                Intent intent2 = new Intent();
                intent2.setClass(this, HRConnectActyvity.class);
                startActivity(intent2);
        }
    }

    /**
     * The avatar takes two steps: a picked photo is sent for cropping, and the cropped file is
     * shown and uploaded. A result other than RESULT_OK, or one with no data, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_PHOTO) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Only the first path is used, matching setPhotoCount(1).
                String path = photos.get(0);
                startCropActivity(path);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CROP_PHOTO) {
            if (data != null) {
                String path = data.getStringExtra("saveImgPath");
                PhotoUtil.galleryAddPic(this, path);
                Uri imgUri = Uri.parse("file://" + path);
                imghead.setImageURI(imgUri);
                uploadHeader(path);
            }
        }
    }

    /**
     * Sends the picked photo for cropping and names the output file, whose path comes back in the
     * same saveImgPath extra.
     */
    private void startCropActivity(String path) {
        // The crop output is a new file in the external storage root, named by PhotoUtil.
        String out = Environment.getExternalStorageDirectory().getPath() + File.separator + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(this, CropViewActivity.class);
        intent.putExtra("cutphotopath", path);
        intent.putExtra("saveImgPath", out);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    //    上传头像
    public void uploadHeader(final String filePath) {
        // headPath is cleared and uploading set before the thread starts, so a save tried in the
        // meantime is refused rather than sending the old avatar. Both fields are volatile because
        // the upload side writes them off the main thread.
        headPath = null;
        uploading = true;
        // A new thread wraps the asynchronous upload call, and each cropped avatar starts another.
        new Thread(new Runnable() {
            @Override
            public void run() {
//                 获取上传实例
                OssUploader uploader = new OssUploader(HrADDActivity.this);
                uploader.upLoadFileByAsync(filePath, new UploadListener() {
                    // headPath is written before uploading is cleared, so a save that sees
                    // uploading false also sees the new URL, built from a fixed prefix and the
                    // uploaded object's name.
                    @Override
                    public void onSuccess(String uploadFile, String object) {
//                        上传成功的文件名
                        headPath = "http://cdn.example/" + object;
                        uploading = false;
                    }

                    // Failure only clears uploading, so headPath stays null and a later save sends
                    // no avatar.
                    @Override
                    public void onFailed(String uploadFile) {
                        uploading = false;
                    }

                    @Override
                    public void onProgress(long uploadedSize, long totalSize) {

                    }
                });
            }
        }).start();
    }


}
