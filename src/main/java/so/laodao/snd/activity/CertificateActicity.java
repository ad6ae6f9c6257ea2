/*
 * Edits one certificate: a name, an optional comment and a photo. The record is sent to the server
 * through SkillCertApi and kept in the local ResumeCertificate table. The intent's type extra
 * picks add or update mode, and update loads the stored record into the form. The photo comes from
 * the picker (request 303), goes through CropViewActivity (304), and is uploaded on a background
 * thread whose callback fills imgUrl, which save requires. Save and delete both post the record on
 * EventBus, so listening screens such as CertiAddActivity reload.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.SkillCertApi;
import callback.UploadListener;
import callback.VolleyCallback;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ViewWidthAdjuster;

public class CertificateActicity extends AppCompatActivity {
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.img_edit_1)
    ImageView imgEdit1;
    @Bind(R.id.tvSkill)
    EditText tvSkill;
    @Bind(R.id.imgAddSkill)
    SimpleDraweeView imgAddSkill;
    @Bind(R.id.evSkillComment)
    EditText evSkillComment;
    @Bind(R.id.btnDel)
    Button btnDel;

    String token;
    int userId;
    int skillId;
    int resumeId;
    String firstFlag;
    String actionType;
    /**
     * Written by the upload callback off the main thread and read by the save check on it;
     * volatile makes that write visible there. It is null while a newly cropped photo is still
     * uploading or after its upload failed.
     */
    volatile String imgUrl;
    String skillName;
    String skillComment;
    ResumeCertificate skill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_certificate_acticity);
        ButterKnife.bind(this);

        //初始化views
        tvRead.setText("保存");
        tvTitleCenter.setText("添加你的荣誉证书");

        //初始化数据
        token = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(CertificateActicity.this, "User_ID", -1);
        resumeId = getIntent().getIntExtra("rid", 0);

        Intent intent = getIntent();
        actionType = intent.getStringExtra("type");
        firstFlag = intent.getStringExtra("isFirst");
        if ("add".equals(actionType)) {
            // In add mode skillId 0 goes with the request, the record starts empty and the delete
            // button is hidden.
            skillId = 0;
            skill = new ResumeCertificate();
            btnDel.setVisibility(View.GONE);
        } else if ("upd".equals(actionType)) {
            // Falls back to -1 when the extra is missing, and delete then skips removing the local
            // row.
            skillId = intent.getIntExtra("Skill_id", -1);
            btnDel.setVisibility(View.VISIBLE);
            imgEdit1.setImageResource(R.mipmap.icon_edit);
            // May return null, in which case the form stays empty and a new record is used.
            skill = ResumeCertificate.getRandom(skillId);
            if (skill != null) {
                tvSkill.setText(skill.getSkillname());
                skillComment = skill.getSkillcontent();
                // A comment that fails the check is shown as an empty field instead.
                if (NullCheckUtils.checkNullPoint(skillComment)) {
                    evSkillComment.setText(skillComment);
                } else {
                    evSkillComment.setText("");
                }
                imgUrl = skill.getSkillimg();

                // The photo view is resized before any image or placeholder is put into it.
                new ViewWidthAdjuster(imgAddSkill, getApplicationContext())
                        .setImgWidth(ViewWidthAdjuster.LayoutType.LINEARLAYOUTS);
                if (NullCheckUtils.checkNullPoint(imgUrl)) {
                    Glide.with(this)
                            .load(imgUrl)
                            .into(imgAddSkill);
                } else {
                    // When the stored URL fails the check, the placeholder is set as background,
                    // and save asks for a photo until a new one has uploaded.
                    imgAddSkill.setBackgroundResource(R.mipmap.img_comaddpho);
                }

            } else {
                skill = new ResumeCertificate();
            }

        }
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.imgAddSkill, R.id.btnDel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:     //点击保存按钮
                skillName = tvSkill.getText().toString().trim();

                // Checks run in order, name first and then the uploaded photo URL, so a photo
                // still uploading also blocks the save with the photo message.
                if (!NullCheckUtils.checkNullPoint(skillName)) {
                    ToastUtil.show(this, "请输入证书名称", Toast.LENGTH_SHORT);
                    return;
                }
                if (!NullCheckUtils.checkNullPoint(imgUrl)) {
                    ToastUtil.show(this, "请上传证书照片", Toast.LENGTH_SHORT);
                    return;
                }
                skillComment = evSkillComment.getText().toString().trim();

                // Disabled while the request is out so a second tap cannot send it again; both
                // callbacks re-enable it.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                SkillCertApi skillCertApi = new SkillCertApi(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        try {
                            JSONObject json = new JSONObject(result);
                            // Only code 200 stores the reply's SCID as Skill_ID, saves and closes
                            // the screen. Any other code or a parse error leaves the screen open
                            // with the button enabled.
                            if (json.getInt("code") == 200) {
                                int scid = json.getInt("SCID");
                                skill.setSkill_ID(scid);
                                skill.save();
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }
                });
                // The request is issued first, and then the record is filled, saved locally and
                // posted at once without waiting for the reply. onSuccess later writes the
                // server's id into this same object and saves it again.
                skillCertApi.editSkillCert(token, actionType, skillId, userId, skillComment, imgUrl, skillName);
                skill.setSkillcontent(skillComment);
                skill.setSkillimg(imgUrl);
                skill.setUseer_ID(userId);
                skill.setResum_ID(resumeId);
                skill.setSkillname(skillName);
                skill.save();

                EventBus.getDefault().post(skill);
                // The list screen opens only when the caller passed isFirst as true, and it gets
                // no rid extra, so its resumeId is 0.
                if ("true".equals(firstFlag)) {
                    Intent intent = new Intent();
                    intent.setClass(CertificateActicity.this, CertiAddActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.imgAddSkill:
                // Allows one photo, with the camera offered; the result comes back to
                // onActivityResult under request 303.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
                break;
            case R.id.btnDel:
                // The local row is removed by Skill_ID right away, before the server is asked and
                // whatever the server answers.
                if (skillId != -1) {
                    new Delete()
                            .from(ResumeCertificate.class)
                            .where("Skill_ID=?", skillId)
                            .execute();
                }
                String token = PrefUtil.getStringPref(CertificateActicity.this, "key", "");
                // These locals shadow the fields and take the ids from the loaded record rather
                // than from the intent or preferences.
                int sid = skill.getSkill_ID();
                int userId = skill.getUseer_ID();
                int resumeId = skill.getResum_ID();
                if (!token.isEmpty()) {
                    SkillCertApi deleteApi = new SkillCertApi(this, new VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject json = new JSONObject(result);
                                if (json.getInt("code") == 200) {
                                    ToastUtil.show(CertificateActicity.this, "删除成功", Toast.LENGTH_SHORT);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                        }

                    });
                    deleteApi.delSkillcert(token, sid, userId, resumeId);
                }
                // Posting and closing do not wait for the delete reply, and an error reply does
                // nothing.
                EventBus.getDefault().post(skill);
                finish();
                break;
        }
    }

    private void startCrop(String sourcePath) {
        // The cropped image goes to a new file in external storage named by PhotoUtil; the crop
        // screen returns that path under request 304.
        String targetPath = Environment.getExternalStorageDirectory().getPath() + File.separator + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(this, CropViewActivity.class);
        intent.putExtra("cutphotopath", sourcePath);
        intent.putExtra("saveImgPath", targetPath);
        intent.putExtra("cuttype", "1:2");
        startActivityForResult(intent, 304);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 303) {
            if (data != null) {
                // The picker was limited to one photo, so the first entry is the selection.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                String path = photos.get(0);
                startCrop(path);
            }
        } else if (resultCode == RESULT_OK && requestCode == 304) {
            if (data != null) {
                String path = data.getStringExtra("saveImgPath");
                PhotoUtil.galleryAddPic(this, path);
                new ViewWidthAdjuster(imgAddSkill, getApplicationContext()).setImgWidth(ViewWidthAdjuster.LayoutType.LINEARLAYOUTS);
                // The local file is shown at once through a file URI, while imgUrl is cleared so
                // save waits for this upload to finish.
                Uri imgUri = Uri.parse("file://" + path);
                imgAddSkill.setImageURI(imgUri);
                imgUrl = null;
                uploadHeader(path);
            }
        }
    }

    /**
     * Runs the upload on a new thread. onSuccess builds the public URL from a fixed prefix plus
     * netPath and stores it in imgUrl. onFailed and onProgress do nothing, so a failed upload
     * leaves imgUrl null.
     */
    public void uploadHeader(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OssUploader uploader = new OssUploader(CertificateActicity.this);
                uploader.upLoadFileByAsync(path, new UploadListener() {
                    @Override
                    public void onSuccess(String shortpath, String netPath) {
                        imgUrl = "http://img.example/" + netPath;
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
}
