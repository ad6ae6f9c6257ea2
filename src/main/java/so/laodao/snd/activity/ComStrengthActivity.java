/*
 * Edits a company's strength section, made up of an intro text plus photos and cached locally as
 * CompanyAbstract under the "cid" extra. Photos are added one at a time. imgadd opens PhotoPicker
 * (code 303), the chosen file goes to CropViewActivity (code 304), and the cropped file is scanned
 * into the gallery and passed to uploadHeader, which starts an UploadTask off the main thread and
 * then appends the task to the list. Saving requires a non-empty intro, at least one photo, a
 * usable net path for every photo and a stored login token. It then sends the intro and the joined
 * paths to the server and updates the cache. Deleting a photo goes through a confirm dialog in
 * click(int).
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import me.iwf.photopicker.PhotoPicker;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ComPhotoAdapter;
import api.CompanyApi2;
import callback.VolleyCallback;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.resume.UploadTask;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollListView;

public class ComStrengthActivity extends AppCompatActivity implements ClickListener {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.imgadd)
    ImageView imgadd;
    @Bind(R.id.noScrollGrid)
    NoScrollListView noScrolllist;
    @Bind(R.id.evComdecrip)
    EditText evComdecrip;


    CompanyAbstract strength;
    int companyId;
    int userId;

    String userToken;
    /**
     * Holds the intro text loaded from the cache, and later the text read from the editor at save
     * time.
     */
    String intro, introCache = "";
    String pendingPhotoPath;
    String pendingName;
    String photoList = "";
    ComPhotoAdapter adapter;
    int uploadState = 0;
    List<DownloadTask> photos = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_com_strength);
        ButterKnife.bind(this);
        adapter = new ComPhotoAdapter(this, this);
        noScrolllist.setAdapter(adapter);
        userToken = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        tvRead.setText("保存");
        tvTitleCenter.setText("实力展示");
        companyId = getIntent().getIntExtra("cid", 0);
        strength = CompanyAbstract.getRandom(companyId);
        // With no cached record, a blank one is made; its company id is set only when saving.
        if (strength == null) {
            strength = new CompanyAbstract();
        } else {
            // trim is applied only to a non-null intro, so a stored null intro is shown as empty.
            intro = strength.getIntro();
            if (intro != null) {
                intro = intro.trim();
            }
            // A stored literal "null" string is treated the same as a missing intro.
            if (intro == null || "null".equals(intro)) {
                evComdecrip.setText("");
            } else {
                evComdecrip.setText(intro);
            }
            photoList = strength.getCom_photo();
            // A null, "null" or empty photo list hides the list view. Otherwise each
            // comma-separated URL becomes a task with its net path already set, so "u1,u2" gives
            // two tasks.
            if (photoList == null || "null".equals(photoList) || photoList.isEmpty()) {
                noScrolllist.setVisibility(View.GONE);
            } else {
                photos = new ArrayList<DownloadTask>();
                for (String url : photoList.split(",")) {
                    DownloadTask task = new DownloadTask();
                    task.setNetPath(url);
                    photos.add(task);
                }
                adapter.setPhotos(photos);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.tv_read, R.id.title_back, R.id.imgadd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_read:
                uploadState = 0;
                intro = evComdecrip.getText().toString();
                // The checks run in order (intro, photo count, upload state of each photo, token),
                // and the first failure shows a toast and returns before anything is stored.
                if (intro.isEmpty()) {
                    ToastUtil.show(this, "请输入企业实力简介！", Toast.LENGTH_SHORT);
                    return;
                }
                if (adapter.getPhotos().size() <= 0) {
                    ToastUtil.show(this, "请添加企业宣传图片！", Toast.LENGTH_SHORT);
                    return;
                }
                strength.setCom_ID(companyId);
                strength.setIntro(intro);
                photos = adapter.getPhotos();
                String netPath = "";
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        DownloadTask task = photos.get(i);
                        // A null or empty net path means the photo has no uploaded address yet,
                        // and the literal "failed" marks a failed upload; either one blocks the
                        // save.
                        if (task.getNetPath() == null || task.getNetPath().isEmpty()) {
                            ToastUtil.show(this, "有图片正在上传中,请稍候", Toast.LENGTH_SHORT);
                            return;
                        } else {
                            if (task.getNetPath().equals("failed")) {
                                ToastUtil.show(this, "有图片上传失败,请稍候重试", Toast.LENGTH_SHORT);
                                return;
                            } else {
                                // Commas go only between items: the paths a, b and c give "a,b,c"
                                // with no trailing comma.
                                if (i < photos.size() - 1) {
                                    netPath += task.getNetPath() + ",";
                                } else {
                                    netPath += task.getNetPath();
                                }
                            }
                        }
                    }
                }
                // The token is read from preferences again here rather than taken from userToken,
                // so a token stored after onCreate is still used.
                String token = PrefUtil.getStringPref(this, "key", "");
                if (token.isEmpty()) {
                    ToastUtil.show(this, "没有登陆", Toast.LENGTH_SHORT);
                    return;
                }
                // netPath is always non-empty here, since at least one photo passed the checks and
                // each passing photo has a non-empty path.
                if (!netPath.isEmpty()) {
                    // Disabling the button until a callback runs stops a second tap from sending a
                    // duplicate request; both callbacks enable it again.
                    tvRead.setEnabled(false);
                    tvRead.setClickable(false);
                    new CompanyApi2(this, new VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            // onSuccess does not parse the result. It shows the success toast and
                            // posts the updated record on EventBus before the screen closes.
                            ToastUtil.show(ComStrengthActivity.this, "保存成功", Toast.LENGTH_SHORT);
                            EventBus.getDefault().post(strength);
                            finish();
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                        }

                        @Override
                        public void onError(VolleyError error) {
                            ToastUtil.show(ComStrengthActivity.this, "保存失败", Toast.LENGTH_SHORT);
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                        }
                    }).uploadcompicture(token, netPath, companyId, intro);
                    // The cache is updated right after the request is sent, without waiting for
                    // either callback.
                    strength.setCom_photo(netPath);
                    strength.save();
                }

                break;
            case R.id.title_back:
                this.finish();
                break;
            case R.id.imgadd:
                // The picker allows a single photo, which matches onActivityResult cropping only
                // the first selected path.
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start(this, 303);
                break;
        }
    }


    /**
     * Sends the picked image to CropViewActivity with a 1:2 crop ratio and a new file path under
     * external storage for the output. onActivityResult reads the cropped path back from
     * "saveImgPath" under request code 304.
     */
    private void startCrop(String path) {
        // 在指定目录保存图片名称
        String savePath = Environment.getExternalStorageDirectory().getPath() + File.separator
                + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(ComStrengthActivity.this, CropViewActivity.class);
        intent.putExtra("cutphotopath", path);
        intent.putExtra("saveImgPath", savePath);
        intent.putExtra("cuttype", "1:2");
        //对拍摄图片进行剪切
        startActivityForResult(intent, 304);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 303 is the picker result and 304 the crop result; each is handled only when the result
        // is OK and data is present.
        if (resultCode == RESULT_OK && requestCode == 303) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                startCrop(photos.get(0));
            }
        } else if (resultCode == RESULT_OK && requestCode == 304) {
            if (data != null) {
                String returnPath = data.getStringExtra("saveImgPath");
                PhotoUtil.galleryAddPic(this, returnPath);
                uploadHeader(returnPath);
            }
        }
    }

    /**
     * Asks the media scanner to index the file at photoPath by broadcasting that file's Uri.
     */
    public static void galleryAddPic(Context mContext, String photoPath) {
        Intent mIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(photoPath);
        Uri contentUri = Uri.fromFile(f);
        mIntent.setData(contentUri);
        mContext.sendBroadcast(mIntent);
    }

    private Timer timer;
    private boolean finished = false;


    @Override
    public void updata() {
    }

    @Override
    public void click(int pos, int type) {

    }

    @Override
    public void click(View v) {

    }

    /**
     * Asks for confirmation before removing the photo at pos; only the confirm button changes the
     * list, and notifyDataSetChanged redraws it.
     */
    @Override
    public void click(final int pos) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(ComStrengthActivity.this);
        builder.setMessage("确认删除吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                adapter.getPhotos().remove(pos);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Runs upload() on a new thread, then posts to the UI thread to show the list and append the
     * task, because the adapter and views may only be touched there. The task holds only a local
     * path, and the save handler blocks until a net path is set on it.
     */
    public void uploadHeader(final String avatar) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<DownloadTask> uploaded = new ArrayList<>();
                DownloadTask photo = new DownloadTask();
                photo.setLocalPath(avatar);
                uploaded.add(photo);
                UploadTask upload = new UploadTask(ComStrengthActivity.this, photo, new UploadTask.UploadCallback() {
                    @Override
                    public void onProgress(double progress) {
                    }

                    @Override
                    public void onSucess(DownloadTask photo) {
                    }

                    @Override
                    public void onFailed(DownloadTask photo) {
                    }
                });
                upload.upload();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list may have been hidden in onCreate when no photos were cached, so
                        // it is made visible again before the task is added.
                        noScrolllist.setVisibility(View.VISIBLE);
                        adapter.addPhotos(uploaded);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
