/*
 * Screen for editing a resume's life photos as a grid. It loads cached comma-separated photo URLs
 * for the resume ID taken from the intent, lets the user add pictures through a photo picker and
 * remove them, and saves. Each picked picture becomes a DownloadTask holding a local path, which
 * is handed to UploadTask. Save refuses to continue until every entry has a usable net path. It
 * then joins the paths, stores them on the cached ResumeImage and posts them through ResumeApi. A
 * 200 reply broadcasts the resume on EventBus and closes the screen. The adapter's list is the
 * state that picker results, deletions and Save all read or change.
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

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ComewelGVAdapter;
import api.ResumeApi;
import callback.VolleyCallback;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.model.ResumeImage;
import so.laodao.snd.resume.UploadTask;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollGridView;

public class LefeImageTwoActivity extends AppCompatActivity implements ClickListener {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.cerPhoto)
    NoScrollGridView cerPhoto;
    /**
     * Split form of the cached URL string; starts as an empty array so it is non-null when nothing
     * is cached.
     */
    String[] photoUrls = null;
    /**
     * Rebuilt on each Save press and reset to empty whenever Save aborts.
     */
    String photoPathsJoined = "";

    int resumeId;  //简历id
    String loginKey;//key
    int userId;

    ComewelGVAdapter gridAdapter;

    ResumeImage resume;
    List<DownloadTask> photoList;
    DownloadTask placeholderItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);//显示自定义ActionBar
        ab.setDisplayShowHomeEnabled(false);//不显示点击应用图标
        ab.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_lefe_image_two);
        ButterKnife.bind(this);

        tvRead.setText("保存");
        tvTitleCenter.setText("添加生活照片");

        // Defaults to 0 when the caller passes no "rid" extra; the same ID keys the cache lookup
        // and the upload call.
        resumeId = getIntent().getIntExtra("rid", 0);

        // The session key goes with the upload request; an absent key reads as an empty string.
        loginKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(this, "User_ID", -1);

        photoList = new ArrayList<DownloadTask>();

        placeholderItem = new DownloadTask();
        placeholderItem.setProgress(-1);

        gridAdapter = new ComewelGVAdapter(this, this);

        photoUrls = new String[]{};

        resume = ResumeImage.getRandom(resumeId);
        if (resume == null) { //判断是否有缓存，如果没有则创建一个新的，有则取出来
            resume = new ResumeImage();
            resume.setResum_ID(resumeId);
        } else {
            // Only a cached string passing the null check is split: "a.jpg,b.jpg" gives two tasks
            // whose net paths are already set, so Save accepts them without a new upload.
            if (NullCheckUtils.checkNullPoint(resume.getCom_photo())) {
                photoUrls = resume.getCom_photo().split(",");
                for (String url : photoUrls) {
                    DownloadTask item = new DownloadTask();
                    item.setNetPath(url);
                    photoList.add(item);
                }
            }
        }
        // The adapter gets its data before it is attached, so the grid first draws either the
        // cached photos or nothing.
        gridAdapter.setMdata(photoList);
        cerPhoto.setAdapter(gridAdapter);

    }

    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View v) {
        switch (v.getId()) {  //一般用switch来进行多点击事件的判断
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:
                // Re-reads the adapter's list so that deletions and picker additions are counted.
                photoList = gridAdapter.getMdata();
                photoPathsJoined = "";
                for (int i = 0; i < photoList.size(); i++) {
                    // An entry with no net path yet, or one marked "failed", stops Save, and the
                    // partial string is cleared so the next press starts clean.
                    if (photoList.get(i).getNetPath() == null || "failed".equals(photoList.get(i).getNetPath()) ||
                            photoList.get(i).getNetPath().isEmpty()) {
                        Toast.makeText(this, "有图片正在上传中，请稍后~", Toast.LENGTH_SHORT).show();
                        photoPathsJoined = "";
                        return;

                    } else {
                        // Each path is followed by a comma, so paths a and b build "a,b,".
                        photoPathsJoined += photoList.get(i).getNetPath() + ",";
                    }
                }
                if (!NullCheckUtils.checkNullPoint(photoPathsJoined)) {//图片
                    ToastUtil.show(this, "请添加生活照片", Toast.LENGTH_SHORT);
                    return;
                }
                // Drops the last comma, so "a,b," becomes "a,b".
                photoPathsJoined = photoPathsJoined.substring(0, photoPathsJoined.length() - 1);
                resume.setCom_photo(photoPathsJoined); //赋值给实体类
                // Stored locally before the request, so the cache keeps the new list even if the
                // server call fails.
                resume.save();//存到数据库

                // Save stays disabled while the request is in flight, which blocks duplicate
                // uploads; both callbacks turn it back on.
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                new ResumeApi(this, new VolleyCallback() {
                    public void onSuccess(String result) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        try {
                            JSONObject jobj = new JSONObject(result);
                            // Only code 200 counts as success; the posted resume carries the new
                            // photo string to subscribers before the screen closes.
                            if (jobj.getInt("code") == 200) {
                                EventBus.getDefault().post(resume);

                                finish();
                                ToastUtil.show(LefeImageTwoActivity.this, "保存成功", Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil.show(LefeImageTwoActivity.this, "保存失败 请重新保存", Toast.LENGTH_SHORT);
                            }

                        } catch (Exception e) {
                            // A reply that is not JSON or lacks "code" is only logged; the button
                            // was already re-enabled above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // A network failure only re-enables Save, with no message; the local save
                        // above remains.
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }
                }).uploadresumelife(loginKey, resumeId, photoPathsJoined, "");
                break;
        }
    }

    @Override
    public void updata() {

    }

    //添加照片的点击事件
    @Override
    public void click(int position, int state) {
        if (state == -1) {//判断是添加图片时，状态为-1
            // The picker caps the total at nine: with 4 photos in the grid it offers 5 more.
            // Request code 303 is matched in onActivityResult.
            PhotoPicker
                    .builder()
                    .setPhotoCount(9 - gridAdapter.getMdata().size())
                    .setShowCamera(true)
                    .setShowGif(true)
                    .setPreviewEnabled(false)
                    .start(this, 303);
        }
    }

    //删除图片的按钮点击事件
    @Override
    public void click(int position) {
        gridAdapter.getMdata().remove(position);
    }

    //添加图片的回调方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result of the 303 picker request is handled; a cancelled pick leaves
        // the grid unchanged.
        if (resultCode == RESULT_OK && requestCode == 303) {
            if (data != null) {
                // PhotoPicker returns the chosen file paths under this key.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                List<DownloadTask> list = new LinkedList<DownloadTask>();
                for (int i = 0; i < photos.size(); i++) {
                    DownloadTask f = new DownloadTask();
                    // A new entry carries only a local path, so Save treats it as pending until
                    // its net path is set.
                    f.setLocalPath(photos.get(i));
                    list.add(f);
                    // Each picked photo starts its own upload with the same task object that goes
                    // into the grid.
                    new UploadTask(this, f, new UploadTask.UploadCallback() {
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
                }

                // All new entries are appended in one step after the loop, and a single refresh
                // then redraws the grid.
                gridAdapter.addMdata(list);
                gridAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void click(View view) {

    }
}
