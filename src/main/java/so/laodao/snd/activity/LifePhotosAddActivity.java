/*
 * Screen for picking, showing and saving a resume's life photos. On creation it loads any stored
 * photo list for the resume id from the intent into an editable grid adapter, as entries holding
 * network paths. Picking photos needs storage permission; each picked file becomes a local-path
 * entry and starts its own upload. Saving refuses while any entry lacks a usable network path,
 * then joins the paths with commas, stores them locally and sends them to the server. A success
 * reply posts the updated record on the event bus and closes the screen.
 */
package so.laodao.snd.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import api.ResumeApi;
import so.laodao.snd.adapter.LifePhotoAdapter;
import callback.VolleyCallback;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.model.ResumeImage;
import so.laodao.snd.resume.UploadTask;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.NoScrollGridView;

/**
 * 生活照片-添加
 */
public class LifePhotosAddActivity extends AppCompatActivity implements LifePhotoAdapter.OnLifeItemClickListener {
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.lifephotosgridview)
    NoScrollGridView lifephotosgridview;
    LifePhotoAdapter adapter;

    private static final int REQUEST_STORAGE_PERMISSION = 3301;
    private static final int REQUEST_CAMERA_PERMISSION = 3302;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title bar must be set up before the content view, so the title views exist
        // when ButterKnife binds them.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true); // 使自定义的普通View能显示
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_life_photos_add);
        // Binding must come before initViews, which writes to the bound text views.
        ButterKnife.bind(this);
        initViews();
        // initData must run before loadPhotos, which needs the adapter and resumeId it sets.
        initData();
        loadPhotos();
    }

    private void initViews() {
        tvRead.setText("保存");
        // The save action in the title bar is hidden, so saving is normally done through tv_save.
        tvRead.setVisibility(View.GONE);
        tvTitleCenter.setText("生活照片");
    }

    private void initData() {
        adapter = new LifePhotoAdapter(this, this);
        adapter.setEdit(true);
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        // A missing "rid" extra gives 0.
        resumeId = getIntent().getIntExtra("rid", 0);
    }

    int resumeId;
    ResumeImage resume;

    private void loadPhotos() {
        lifephotosgridview.setAdapter(adapter);
        // A stored record for the resume id is reused; otherwise a new record is created and tied
        // to the current user and resume.
        resume = ResumeImage.getRandom(resumeId);
        if (resume != null) {
            List<DownloadTask> photos = new ArrayList<DownloadTask>();
            String com_photo = resume.getCom_photo();
            if (NullCheckUtils.checkNullPoint(com_photo)) {
                // A stored value such as "a.jpg,b.jpg" gives two entries with network paths and no
                // local paths.
                for (String rpath : com_photo.split(",")) {
                    DownloadTask photo = new DownloadTask();
                    photo.setNetPath(rpath);
                    photos.add(photo);
                }
                adapter.setMdata(photos);
                adapter.notifyDataSetChanged();
            }
        } else {
            resume = new ResumeImage();
            resume.setUser_ID(userId);
            resume.setResum_ID(resumeId);
        }
    }

    @OnClick({R.id.tv_save, R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_save:
            // Both save views share the same save path.
            case R.id.tv_read: {
                List<DownloadTask> list = adapter.getMdata();
                String pics = "";
                for (int i = 0; i < list.size(); i++) {
                    // An entry whose network path is null, empty or "failed" blocks the save.
                    // Picker entries start with only a local path, so they block it until their
                    // network path is filled in.
                    if (list.get(i).getNetPath() == null || "failed".equals(list.get(i).getNetPath()) || list.get(i).getNetPath().isEmpty()) {
                        Toast.makeText(this, "有图片正在上传中，请稍后~", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        pics += list.get(i).getNetPath() + ",";
                    }
                }
                // With no entries pics stays empty, and the user is asked to add photos before
                // anything is saved or sent.
                if (!NullCheckUtils.checkNullPoint(pics)) {
                    ToastUtil.show(this, "请添加生活照片", Toast.LENGTH_SHORT);
                    return;
                }
                // Drops the trailing comma, turning "a,b," into "a,b".
                pics = pics.substring(0, pics.length() - 1);
                resume.setCom_photo(pics);
                // The local record is saved before the server call, so it keeps the new list even
                // if the upload fails.
                resume.save();
                // The title save view stays disabled until the request reports back, whether it
                // succeeds or fails.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                uploadPhotos(pics);
            }
            break;
        }
    }

    int userId;

    private void uploadPhotos(String pics) {
        // The stored "key" preference is sent with the request, with the empty string as its
        // default.
        String key = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        ResumeApi api = new ResumeApi(this, new VolleyCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
            }

            @Override
            public void onSuccess(String s) {
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
                try {
                    JSONObject obj = new JSONObject(s);
                    // Only a code of 200 counts as saved; any other code shows a retry message and
                    // keeps the screen open. A reply that is not valid JSON only prints the stack
                    // trace.
                    if (obj.getInt("code") == 200) {
                        // Posts the same record that was just saved locally, now holding the new
                        // photo list.
                        EventBus.getDefault().post(resume);
                        finish();
                        ToastUtil.show(LifePhotosAddActivity.this, "保存成功", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.show(LifePhotosAddActivity.this, "保存失败 请重新保存", Toast.LENGTH_SHORT);
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        });
        api.uploadresumelife(key, pics);
    }

    @Override
    public void onLifeItemDeleteClick(int position) {
        // Removes the entry from the adapter's own list, so a later save leaves that photo out.
        adapter.getMdata().remove(position);
    }

    @Override
    public void onLifeItemAddClick(int position, int count) {
        // Only a count of -1 opens the picker; any other count does nothing.
        if (count == -1) {
            // Caps the grid at 8 photos: position 8 or higher returns without opening the picker.
            if (position >= 8)
                return;

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            } else {
                // The picker is limited to the free slots; with 3 photos already in the list it
                // allows 5 more. Request code 303 is matched in onActivityResult.
                PhotoPicker.builder().setPhotoCount(8 - adapter.getMdata().size())
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
            }

            // The camera permission is checked on its own after the storage step, since the picker
            // is set to offer its camera.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Opens the picker once storage access is granted, with the same free-slot limit; a
            // refusal does nothing.
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoPicker.builder().setPhotoCount(8 - adapter.getMdata().size())
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // If camera access is refused, only the camera is unavailable; the screen stays open.
            if (grantResults.length > 0 && (!permissions[0].equals(Manifest.permission.CAMERA)
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "未获得相机权限，无法拍照", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the picker's request code 303 is handled.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 303) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                List<DownloadTask> list = new LinkedList<DownloadTask>();

                for (int i = 0; i < photos.size(); i++) {
                    DownloadTask photo = new DownloadTask();
                    photo.setLocalPath(photos.get(i));
                    list.add(photo);
                    // Each picked photo starts its own upload at once, with callbacks that do
                    // nothing here.
                    new UploadTask(LifePhotosAddActivity.this, photo, new UploadTask.UploadCallback() {
                        @Override
                        public void onSucess(DownloadTask task) {
                        }

                        @Override
                        public void onFailed(DownloadTask task) {
                        }

                        @Override
                        public void onProgress(double progress) {
                        }
                    }).upload();
                }

                // The new local-path entries are added after any existing ones and the grid is
                // refreshed.
                adapter.addMdata(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
