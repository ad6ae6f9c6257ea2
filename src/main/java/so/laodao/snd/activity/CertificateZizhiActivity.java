/*
 * Lets the user collect up to nine certificate photos, upload each one as it is picked, and save
 * the comma-joined list of uploaded network paths through SkillCertApi. onCreate loads a stored
 * ResumeCertificate for the user, turns its image string into grid items, and sets resumeId from
 * the "type" extra. Save goes ahead only when every grid item has a usable network path. On a code
 * 200 reply the certificate is stored locally with the returned id, posted on EventBus, and the
 * screen closes. The adapter's data list is the shared state that clicks, picking and saving all
 * read and change.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.SkillCertApi;
import so.laodao.snd.adapter.ComewelGVAdapter;
import callback.VolleyCallback;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.resume.UploadTask;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class CertificateZizhiActivity extends AppCompatActivity implements ClickListener {
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.cerPhoto)
    GridView cerPhoto;

    ComewelGVAdapter adapter;
    List<DownloadTask> photos;
    DownloadTask tempPhoto;
    int skillId;
    ResumeCertificate skillCert;
    String type;
    int resumeId;
    int userId;
    String token;
    /**
     * Rebuilt on every save attempt and reset to empty whenever a save is refused.
     */
    String imagePaths = "";
    String[] skillImages = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_certificate_zizhi);
        ButterKnife.bind(this);
        tvRead.setText("保存");
        tvTitleCenter.setText("添加资质证书");
        // Defaults to 0 when the "rid" extra is absent.
        skillId = getIntent().getIntExtra("rid", 0);
        type = getIntent().getStringExtra("type");

        token = PrefUtil.getStringPref(this.getApplicationContext(), "key", "");
        // Defaults to -1 when no user id is stored. It selects the stored certificate and is also
        // sent with the save.
        userId = PrefUtil.getIntPref(this, "User_ID", -1);

        photos = new ArrayList<>();
        tempPhoto = new DownloadTask();
        tempPhoto.setProgress(-1.0);
        adapter = new ComewelGVAdapter(this, this);
        skillImages = new String[]{};

        skillCert = ResumeCertificate.getRandomByuid(userId);

        // With no stored certificate a fresh one is used and the grid starts empty.
        if (skillCert == null) {
            skillCert = new ResumeCertificate();
        } else {
            if (NullCheckUtils.checkNullPoint(skillCert.getSkillimg())) {
                // A stored value such as "a.jpg,b.jpg" gives two grid items with net paths already
                // set, so they pass the save check without uploading again.
                skillImages = skillCert.getSkillimg().split(",");
                for (String str : skillImages) {
                    DownloadTask temPhoto = new DownloadTask();
                    temPhoto.setNetPath(str);
                    photos.add(temPhoto);
                }
            }

        }
        // "add" sends resumeId 0; "upd" reuses the stored certificate's id. Any other type leaves
        // the field at its default of 0.
        if ("add".equals(type)) {
            resumeId = 0;
        } else if ("upd".equals(type)) {
            resumeId = skillCert.getResum_ID();
        }

        adapter.setMdata(photos);
        cerPhoto.setAdapter(adapter);
    }

    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                // The list is read again from the adapter because removals and picked photos
                // change it after onCreate.
                photos = adapter.getMdata();
                imagePaths = "";
                for (int i = 0; i < photos.size(); i++) {
                    // A single item whose net path is null, empty or "failed" blocks the whole
                    // save with the still-uploading toast.
                    if (photos.get(i).getNetPath() == null || "failed".equals(photos.get(i).getNetPath()) || photos.get(i).getNetPath().isEmpty()) {
                        Toast.makeText(this, "有图片正在上传中，请稍后~", Toast.LENGTH_SHORT).show();
                        imagePaths = "";
                        return;
                    } else {
                        imagePaths += photos.get(i).getNetPath() + ",";
                    }
                }
                // For an empty grid the loop appends nothing, and this check is what stops the
                // save then.
                if (!NullCheckUtils.checkNullPoint(imagePaths)) {
                    ToastUtil.show(this, "请添加资质证书", Toast.LENGTH_SHORT);
                    return;
                }
                // Drops the trailing comma, so "a,b," becomes "a,b".
                imagePaths = imagePaths.substring(0, imagePaths.length() - 1);
                skillCert.setSkill_ID(skillId);
                skillCert.setUseer_ID(userId);
                skillCert.setSkillimg(imagePaths);

                // The save view stays disabled until either callback re-enables it, so a second
                // request cannot start while one is pending.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                new SkillCertApi(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        try {
                            JSONObject object = new JSONObject(result);
                            int code = object.getInt("code");
                            if (code == 200) {
                                // The id returned by the server is stored as the certificate's
                                // resume id before the local save.
                                int SCID = object.getInt("SCID");

                                skillCert.setResum_ID(SCID);
                                skillCert.save();

                                // Subscribers receive the same certificate object that was just
                                // saved.
                                EventBus.getDefault().post(skillCert);

                                ToastUtil.show(CertificateZizhiActivity.this, "保存成功", Toast.LENGTH_SHORT);
                                finish();
                            } else {
                                ToastUtil.show(CertificateZizhiActivity.this, "保存失败 请重新保存", Toast.LENGTH_SHORT);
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
                }).editSkillCert(token, type, resumeId, userId, null, imagePaths, null);
                break;
        }
    }

    @Override
    public void click(View view) {

    }

    @Override
    public void click(int current, int total) {
        // A total of -1 marks a tap on the add cell. The picker is limited to nine minus the
        // current count, so 3 photos leave room for 6. Request code 303 is the one
        // onActivityResult checks.
        if (total == -1) {
            PhotoPicker.builder().setPhotoCount(9 - adapter.getMdata().size()).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start(this, 303);
        }

    }

    @Override
    public void click(int posion) {
        // The item is removed from the adapter's list, so it is left out of the next save.
        adapter.getMdata().remove(posion);
    }


    @Override
    public void updata() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 303) {
                if (data != null) {
                    // The picker returns local file paths under this key.
                    ArrayList<String> temPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    List<DownloadTask> temPhotos = new LinkedList<>();
                    for (int i = 0; i < temPaths.size(); i++) {
                        DownloadTask tp = new DownloadTask();
                        // New items start with only a local path and no net path, so saving is
                        // refused until their upload supplies one.
                        tp.setLocalPath(temPaths.get(i));
                        temPhotos.add(tp);
                        UploadTask ut = new UploadTask(this, tp, new UploadTask.UploadCallback() {
                            @Override
                            public void onSucess(DownloadTask task) {
                            }

                            @Override
                            public void onFailed(DownloadTask task) {
                            }

                            @Override
                            public void onProgress(double finish) {
                            }
                        });
                        // Each picked photo starts uploading right away, before the new items are
                        // added to the grid.
                        ut.upload();
                    }
                    // New items are appended after the existing ones, and then the grid is
                    // redrawn.
                    adapter.addMdata(temPhotos);
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }
}
