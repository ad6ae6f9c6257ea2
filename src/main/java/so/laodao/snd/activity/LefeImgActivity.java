/*
 * Screen for a resume's life photos shown as a list, where photos are added one at a time. The
 * picked image goes to a crop screen, and the cropped file is registered with the media scanner
 * and uploaded. Its DownloadTask is then appended to the list adapter. Cached comma-separated URLs
 * for the resume ID are loaded from ResumeImage at start. Save checks that every entry has a net
 * path and that none is marked failed. It then joins the paths with commas, stores them in the
 * cache and sends them with ResumeApi; a 200 reply posts the resume on EventBus and closes the
 * screen. Request codes 303 (picker) and 304 (crop) chain the add flow through onActivityResult.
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

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.GridAdapter;
import so.laodao.snd.adapter.LefeImgAdapter;
import api.ResumeApi;
import callback.VolleyCallback;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.model.ResumeImage;
import so.laodao.snd.resume.UploadTask;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollGridView;
import so.laodao.snd.widget.NoScrollListView;

public class LefeImgActivity extends AppCompatActivity implements ClickListener {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.imgadd)
    ImageView imgadd;
    @Bind(R.id.noScrollGrid)
    NoScrollListView noScrolllist;
    @Bind(R.id.evComdecrip)
    EditText evComdecrip;
    /**
     * List adapter holding one DownloadTask per photo; Save reads its list.
     */
    LefeImgAdapter photoAdapter;
    @Bind(R.id.noScrollgridview)
    NoScrollGridView noScrollGridView;
    String photoDesc = "";
    /**
     * Cached comma-separated URL string read in onCreate.
     */
    String comPhoto = "";


    int userId;
    String sessionKey;
    String placeholderText;

    String imagePath;
    /**
     * Taken from the "rid" extra, or 0 if absent; used for the cache lookup, the saved record and
     * the upload.
     */
    int resumeId;
    private Timer timer;
    List<DownloadTask> photoList = null;
    GridAdapter gridAdapter;

    int submitState = 0;
    ResumeImage resume;
    private boolean busy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);//显示自定义ActionBar
        ab.setDisplayShowHomeEnabled(false);//不显示点击应用图标
        ab.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_lefe_img);
        ButterKnife.bind(this);

        photoAdapter = new LefeImgAdapter(this, this);
        noScrolllist.setAdapter(photoAdapter);

        sessionKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        resumeId = getIntent().getIntExtra("rid", 0);
        tvRead.setText("保存");
        tvTitleCenter.setText("生活照片展示");


        resume = ResumeImage.getRandom(resumeId);
        if (resume == null) { //判断是否有缓存，如果没有则创建一个新的，有则取出来
            // A freshly created record gets its resume ID only when Save runs.
            resume = new ResumeImage();
        } else {
            comPhoto = resume.getCom_photo();
            // The literal text "null" is treated like a missing value, and the list stays hidden
            // until a photo is added.
            if (comPhoto == null || "null".equals(comPhoto) || comPhoto.isEmpty()) {
                noScrolllist.setVisibility(View.GONE);
            } else {
                photoList = new ArrayList<>();
                // "a.jpg,b.jpg" yields two entries whose net paths are already set, so Save
                // accepts them as uploaded.
                String[] photos = comPhoto.split(",");
                for (String s : photos) {
                    DownloadTask f = new DownloadTask();
                    f.setNetPath(s);
                    photoList.add(f);
                }
                photoAdapter.setmData(photoList);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.imgadd})
    public void onClick(View v) {
        switch (v.getId()) {  //一般用switch来进行多点击事件的判断
            case R.id.imgadd:
                // One photo per pick, since only the first returned path is sent on to cropping.
                PhotoPicker
                        .builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                submitState = 0;

                // An empty list stops Save before any cache or network work.
                if (photoAdapter.getmData().size() <= 0) {
                    ToastUtil.show(this, "请添加个人生活图片！", Toast.LENGTH_SHORT);
                    return;
                }
                // Set here so that a record created fresh in onCreate is saved under the right
                // resume.
                resume.setResum_ID(resumeId);
                photoList = photoAdapter.getmData();
                String photoJoined = "";
                if (photoList.size() > 0) {
                    for (int i = 0; i < photoList.size(); i++) {
                        DownloadTask task = photoList.get(i);
                        // Pending and failed uploads get separate messages; either one aborts Save
                        // with nothing stored.
                        if (task.getNetPath() == null || task.getNetPath().isEmpty()) {
                            ToastUtil.show(this, "有图片正在上传中,请稍候", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (task.getNetPath().equals("failed")) {
                            ToastUtil.show(this, "有图片上传失败,请稍候重试", Toast.LENGTH_SHORT);
                            return;
                        }
                        // Commas go only between entries, so paths a, b and c give "a,b,c" with no
                        // trailing comma.
                        if (i < photoList.size() - 1) {
                            photoJoined += task.getNetPath() + ",";
                        } else {
                            photoJoined += task.getNetPath();
                        }
                    }
                }

                // The key is read again from preferences at press time into a local that hides the
                // field; an empty key stops Save.
                String sessionKey = PrefUtil.getStringPref(this, "key", "");
                if (sessionKey.isEmpty()) {
                    ToastUtil.show(this, "没有登陆", Toast.LENGTH_SHORT);
                    return;
                }
                if (!photoJoined.isEmpty()) {
                    // Save stays disabled until a callback returns; the record is stored first, so
                    // it keeps the new list even if the request fails.
                    tvRead.setEnabled(false);
                    tvRead.setClickable(false);
                    resume.setCom_photo(photoJoined);
                    resume.save();
                    ResumeApi api = new ResumeApi(this, new VolleyCallback() {
                        public void onSuccess(String result) {
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                            try {
                                JSONObject jobj = new JSONObject(result);
                                // Any other code leaves the screen open, with Save re-enabled and
                                // no message.
                                if (jobj.getInt("code") == 200) {
                                    EventBus.getDefault().post(resume);

                                    finish();
                                }
                            } catch (Exception e) {
                                // Unparsable replies are only logged.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            tvRead.setEnabled(true);
                            tvRead.setClickable(true);
                        }
                    });
                    api.uploadresumelife(sessionKey, resumeId, photoJoined, "");
                }

                break;

        }
    }

    @Override
    public void updata() {

    }

    private void launchCrop(String filePath) {

        // The crop output path is the external storage root plus a file name from PhotoUtil. The
        // crop screen receives the source path, this output path and a "1:2" cut type, and is
        // started with request 304.
        String saveImgPath = Environment
                .getExternalStorageDirectory().getPath()
                + File.separator
                + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(LefeImgActivity.this, CropViewActivity.class);
        intent.putExtra("cutphotopath", filePath);
        intent.putExtra("saveImgPath", saveImgPath);
        intent.putExtra("cuttype", "1:2");
        startActivityForResult(intent, 304);
    }

    //添加图片的回调方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 303) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Picker result: only the first selected path is cropped.
                launchCrop(photos.get(0));
            }
        } else if (resultCode == RESULT_OK
                && requestCode == 304) {//裁剪照片onActivityResult中获取裁剪后的照片
            if (data != null) {
                // The crop screen returns the output path under "saveImgPath"; it is given to the
                // media scanner through PhotoUtil and then uploaded.
                String saveImgPath = data.getStringExtra("saveImgPath");
                PhotoUtil.galleryAddPic(this, saveImgPath);
                uploadHeader(saveImgPath);
            }

        }
    }


    /**
     * Asks the media scanner to index the file at imgPath by broadcasting its file URI, so gallery
     * apps can list it.
     */
    public static void galleryAddPic(Context context, String imgPath) {
        Intent mediaScanIntent = new Intent(
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(imgPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);

    }

    @Override
    public void click(View v) {

    }


    @Override
    public void click(final int position) {
        // Deletion needs confirmation; position is captured when the dialog opens and used when
        // Confirm is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removal and refresh happen only on Confirm; Cancel just closes the dialog.
                photoAdapter.getmData().remove(position);
                photoAdapter.notifyDataSetChanged();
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

    @Override
    public void click(int position, int type) {

    }


    public void uploadHeader(final String path) {
        // Runs on a new thread: it builds a task holding only the local path, starts that task's
        // upload, then appends the task on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<DownloadTask> list = new ArrayList<DownloadTask>();
                DownloadTask f = new DownloadTask();
                f.setLocalPath(path);
                list.add(f);
                new UploadTask(LefeImgActivity.this, f, new UploadTask.UploadCallback() {
                    @Override
                    public void onProgress(double p) {

                    }

                    @Override
                    public void onFailed(DownloadTask task) {

                    }

                    @Override
                    public void onSucess(DownloadTask task) {

                    }
                }).upload();
                // Adapter and view changes are posted back to the UI thread, because Android
                // allows view updates only there. The list is made visible because onCreate hides
                // it when nothing is cached.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noScrolllist.setVisibility(View.VISIBLE);
                        photoAdapter.addmData(list);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

}
