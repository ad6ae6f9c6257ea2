/*
 * Edits a company introduction text and its photos, then saves them locally and on the server.
 * onCreate loads a stored CompanyAbstract for the "cid" intent extra and fills the text view and
 * photo grid. The grid reports taps through the ClickListener methods: the add cell opens the
 * photo picker, and a delete removes a photo. Picked photos start uploading at once through
 * UploadTask. Save requires non-empty text and at least one photo, and every photo must already
 * have a net path; on server success the company is posted on EventBus and the screen closes.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

import so.laodao.snd.R;
import api.CompanyApi2;
import so.laodao.snd.adapter.ComewelGVAdapter;
import callback.VolleyCallback;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.resume.UploadTask;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollGridView;

public class ComStrengthTwoAecticity extends AppCompatActivity implements ClickListener {

    @Bind(R.id.comPhoto)
    NoScrollGridView comPhoto;
    /**
     * Grid adapter whose data list is the single source of photos that save reads.
     */
    ComewelGVAdapter photoAdapter;
    List<DownloadTask> photos;
    DownloadTask emptyPhoto;
    String userKey;
    int companyId;
    @Bind(R.id.evComdecrip)
    TextView evComdecrip;
    String intro;
    /**
     * Pieces of the stored comma-separated photo string; starts as an empty array so it is never
     * null.
     */
    String[] photoUrls = null;
    /**
     * Record being edited; loaded from storage or created fresh with companyId.
     */
    CompanyAbstract company;
    /**
     * Net paths joined with commas, rebuilt on every save attempt.
     */
    String photoPaths = "";
    ResumeCertificate detail;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_com_stringth_two_acticity);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        tvTitleCenter.setText("添加公司简介");
        tvRead.setText("保存");
        // Session key sent with the upload; an empty string when the preference is missing.
        userKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        // Falls back to 0 when the intent carries no "cid".
        companyId = getIntent().getIntExtra("cid", 0);
        photos = new ArrayList<>();
        emptyPhoto = new DownloadTask();
        emptyPhoto.setProgress(-1);
        photoAdapter = new ComewelGVAdapter(this, this);
        photoUrls = new String[0];

        // A null result means nothing is stored for this id, so a new record is created carrying
        // the id.
        company = CompanyAbstract.getRandom(companyId);
        if (company == null) {
            company = new CompanyAbstract();
            company.setCom_ID(companyId);
        } else {
            intro = company.getIntro();
            // The text view is filled only when the stored intro passes the null check.
            if (NullCheckUtils.checkNullPoint(intro)) {
                evComdecrip.setText(intro);
            }
            if (NullCheckUtils.checkNullPoint(company.getCom_photo())) {
                // Stored photos are one comma-separated string; for example "a.jpg,b.jpg" gives
                // two tasks with net paths already set, so save treats them as uploaded.
                photoUrls = company.getCom_photo().split(",");
                for (String url : photoUrls) {
                    DownloadTask photo = new DownloadTask();
                    photo.setNetPath(url);
                    photos.add(photo);
                }
            }
        }
        // Set after loading so the grid opens with the stored photos, or with an empty list.
        photoAdapter.setMdata(photos);
        comPhoto.setAdapter(photoAdapter);
    }

    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                // Trimmed so surrounding whitespace is not saved.
                intro = evComdecrip.getText().toString().trim();
                if (!NullCheckUtils.checkNullPoint(intro)) {
                    ToastUtil.show(this, "请输入企业简介内容", Toast.LENGTH_SHORT);
                    return;
                }
                // Takes the adapter's list, which reflects every add and delete made in the grid.
                photos = photoAdapter.getMdata();
                photoPaths = "";
                for (int i = 0; i < photos.size(); i++) {
                    // A photo whose net path is null, empty or "failed" halts the save, so a
                    // failed upload blocks saving until that photo is removed.
                    if (photos.get(i).getNetPath() == null || photos.get(i).getNetPath().equals("failed") || photos.get(i).getNetPath().isEmpty()) {
                        Toast.makeText(this, "有图片正在上传中，请稍后~", Toast.LENGTH_SHORT).show();
                        photoPaths = "";
                        return;
                    } else {
                        // Each path gets a trailing comma, e.g. "a,b,", which the substring below
                        // trims to "a,b".
                        photoPaths += photos.get(i).getNetPath() + ",";
                    }

                }
                // With no photos the joined string stays empty, so at least one photo is required.
                if (!NullCheckUtils.checkNullPoint(photoPaths)) {
                    ToastUtil.show(this, "请添加企业简介图片", Toast.LENGTH_SHORT);
                    return;
                }
                photoPaths = photoPaths.substring(0, photoPaths.length() - 1);
                company.setCom_ID(companyId);
                company.setIntro(intro);
                company.setCom_photo(photoPaths);
                // The local copy is written before the server call, so it keeps the new values
                // even if the request fails.
                company.save();
                // Disabled until the request answers, so a second tap cannot send a duplicate
                // save.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                new CompanyApi2(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.show(ComStrengthTwoAecticity.this, "保存成功", Toast.LENGTH_SHORT);
                        EventBus.getDefault().post(company);
                        // The record sent on EventBus is the same object just saved.
                        finish();
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }

                    @Override
                    public void onError(VolleyError e) {
                        ToastUtil.show(ComStrengthTwoAecticity.this, "保存失败 请重新保存", Toast.LENGTH_SHORT);
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }
                }).uploadcompicture(userKey, photoPaths, companyId, intro);
                break;
        }
    }

    @Override
    public void click(View v) {

    }

    @Override
    public void click(int position) {
        // Removes from the adapter's list, the same list that save reads.
        photoAdapter.getMdata().remove(position);
    }

    @Override
    public void updata() {

    }

    @Override
    public void click(int position, int type) {
        // Type -1 marks the add cell; other types do nothing here.
        if (type == -1) {
            PhotoPicker.builder()
                    .setPhotoCount(9 - photoAdapter.getMdata().size())
                    .setShowCamera(true)
                    .setShowGif(true)
                    .setPreviewEnabled(false)
                    .start(this, 303);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 303) {
            if (data != null) {
                // The picker returns local file paths under "SELECTED_PHOTOS".
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                List<DownloadTask> downloadTasks = new LinkedList<>();
                for (int i = 0; i < photos.size(); i++) {
                    final DownloadTask photo = new DownloadTask();
                    photo.setLocalPath(photos.get(i));
                    downloadTasks.add(photo);
                    // Each photo starts uploading at once; the callbacks here do nothing, and save
                    // later tells finished uploads apart by each task's net path.
                    new UploadTask(ComStrengthTwoAecticity.this, photo, new UploadTask.UploadCallback() {
                        @Override
                        public void onProgress(double progress) {

                        }

                        @Override
                        public void onSucess(DownloadTask task) {

                        }

                        @Override
                        public void onFailed(DownloadTask task) {

                        }
                    }).upload();
                }
                // Tasks join the grid before their uploads finish, which is why save must check
                // each net path.
                photoAdapter.addMdata(downloadTasks);
                photoAdapter.notifyDataSetChanged();


            }
        }
    }
}
