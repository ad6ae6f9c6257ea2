/*
 * Lets the user write a post, pick up to nine photos and publish both. The photo list chosen in
 * onActivityResult is state that the upload chain reads later. A tap on publish disables that
 * button, then uploadImages walks the list from index zero, uploading one photo at a time. Only
 * when it runs past the end does send fire the request with the text and the joined image
 * addresses. Every failure path, and every server response, turns the button back on so the user
 * can retry.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import so.laodao.snd.R;
import callback.UploadListener;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.data.WorkplaceDate;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

/**
 * 发布职场动态：文字作标题，所选图片上传后以“地址,地址,”的形式作内容，发布成功后把这条动态交给
 * CareerFragment。
 */
public class ActivitySendArt extends AppCompatActivity {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_addimg)
    TextView tvAddimg;

    /**
     * Each picker result replaces this list rather than adding to it, so picking again discards
     * the earlier selection.
     */
    ArrayList<String> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_send_art);
        ButterKnife.bind(this);
        tvTitleCenter.setText("发布动态");
        tvRead.setText("发布");
    }

    @OnClick({R.id.title_back, R.id.tv_read, R.id.tv_addimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_addimg:
                // Request code 303 must match the check in onActivityResult, otherwise the
                // selection is ignored.
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
                break;
            case R.id.tv_read:
                String title = etContent.getText().toString().trim();
                if (title.isEmpty()) {
                    ToastUtil.show(this, "请输入内容", Toast.LENGTH_SHORT);
                    return;
                }
                // Blocks a second publish while uploads or the request are in flight; the upload
                // failure callback and both request callbacks turn it back on.
                tvRead.setClickable(false);
                // Starts the chain at the first photo with empty contents; with no photos selected
                // it goes straight to send with contents "".
                uploadImages(title, 0, "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 303 && data != null) {
            photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            tvAddimg.setText("已选" + photos.size() + "张图片");
        }
    }

    /**
     * 逐张上传，全部成功后发布；内容为每张图片地址后跟一个逗号。
     */
    private void uploadImages(final String title, final int index, final String contents) {
        if (index >= photos.size()) {
            send(title, contents);
            return;
        }
        new OssUploader(this).upLoadFileByAsync(photos.get(index), new UploadListener() {
            @Override
            public void onSuccess(String path, String objName) {
                // The next upload starts only after this one succeeds, which keeps the addresses
                // in selection order. For two photos stored as a and b, contents grows from "" to
                // "<prefix>a," to "<prefix>a,<prefix>b,".
                uploadImages(title, index + 1, contents + "http://img.example/" + objName + ",");
            }

            @Override
            public void onFailed(String msg) {
                // The chain stops here; the next publish tap restarts from index zero and uploads
                // every photo again.
                tvRead.setClickable(true);
                ToastUtil.show(ActivitySendArt.this, "图片上传失败，请重试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onProgress(long progress, long total) {
            }
        });
    }

    private void send(final String title, final String contents) {
        String key = PrefUtil.getStringPref(this, "key", "");
        // 1 为个人，2 为公司
        int wtype = PrefUtil.getIntPref(this, "role_id", 0) + 1;
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                tvRead.setClickable(true);
                try {
                    JSONObject object = new JSONObject(result);
                    // Only code 200 counts as success. The post is rebuilt locally from the title
                    // and contents that were sent, plus the cached user's name and avatar, and the
                    // response body is not read for it.
                    if (object.optInt("code") == 200) {
                        WorkplaceDate.DatasBean data = new WorkplaceDate.DatasBean();
                        data.setW_Title(title);
                        data.setW_Contents(contents);
                        UserInfo userInfo = UserInfo.getRandom(PrefUtil.getIntPref(ActivitySendArt.this, "User_ID", 0));
                        if (userInfo != null) {
                            data.setU_Name(userInfo.getUser_name());
                            data.setU_Head(userInfo.getHeadpath());
                        }
                        // Posted before finish, so subscribers get the new item as this screen
                        // closes; name and head stay unset when no cached UserInfo matches
                        // User_ID.
                        EventBus.getDefault().post(data);
                        finish();
                    } else {
                        ToastUtil.show(ActivitySendArt.this, object.optString("message", "发布失败，请重试"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // Malformed JSON ends up here with a generic message; the button was already
                    // re-enabled at the top of onSuccess.
                    ToastUtil.show(ActivitySendArt.this, "发布失败，请重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                tvRead.setClickable(true);
                ToastUtil.show(ActivitySendArt.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).sendarToCareer(key, wtype, 0, title, contents);
    }
}
