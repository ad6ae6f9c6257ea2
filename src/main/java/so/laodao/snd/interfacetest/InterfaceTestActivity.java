/*
 * Test screen whose buttons launch a photo-pick-and-crop flow and a push message. Upload starts
 * the photo picker with request 303; its result opens CropViewActivity with request 304, and that
 * result is shown in a toast. Download sends a fixed text over PushSender.
 */
package so.laodao.snd.interfacetest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import so.laodao.snd.R;
import so.laodao.snd.activity.CropViewActivity;
import callback.PushListener;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PushSender;
import so.laodao.snd.util.ToastUtil;

public class InterfaceTestActivity extends AppCompatActivity {

    @Bind(R.id.upload)
    Button upload;
    @Bind(R.id.download)
    Button download;
    @Bind(R.id.list)
    Button list;
    @Bind(R.id.manage)
    Button manage;
    @Bind(R.id.resumable)
    Button resumable;
    @Bind(R.id.sign)
    Button sign;
    @Bind(R.id.multipart)
    Button multipart;
    @Bind(R.id.bucket)
    Button bucket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interface_test);
        ButterKnife.bind(this);

        // finish() runs at the end of onCreate, so the activity closes as soon as it is created.
        finish();
    }




    /**
     * Listed ids must match the views bound by the ViewBinder, which calls this method for each of
     * them.
     */
    @OnClick({R.id.download, R.id.upload, R.id.list, R.id.manage, R.id.resumable, R.id.sign, R.id.multipart, R.id.bucket})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload:
                // Picks at most one photo, allows camera and GIFs and skips the preview; 303 ties
                // the result to the first branch of onActivityResult.
                PhotoPicker.builder().setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
                break;
            case R.id.download:
                sendTestText("ssssssssssssssssssss");
                break;
            case R.id.list:
                break;
            case R.id.manage:
                break;
            case R.id.resumable:
                break;
            case R.id.sign:
                break;
            case R.id.multipart:
                break;
            case R.id.bucket:
                break;
        }
    }

    /**
     * 推送测试
     */
    private void sendTestText(String s) {
        // The listener's callbacks report the push outcome as a short toast using the application
        // context.
        PushSender pushSender = new PushSender(new PushListener() {
            @Override
            public void onPushSuccess() {
                ToastUtil.show(getApplicationContext(), "success", Toast.LENGTH_SHORT);
            }

            @Override
            public void onPushFailed() {
                ToastUtil.show(getApplicationContext(), "failed", Toast.LENGTH_SHORT);
            }
        });

        // Sends the text to the channel named "public".
        pushSender.sentTextToChannel("public", s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 303 comes from the photo picker; request 304 comes from the crop screen started
        // below.
        if (resultCode == Activity.RESULT_OK && requestCode == 303) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                String saveImgPath = Environment.getExternalStorageDirectory().getPath() + File.separator
                        + PhotoUtil.getPhotoFileName();
                Intent intent = new Intent();
                intent.setClass(InterfaceTestActivity.this, CropViewActivity.class);
                // Only the first selected path is used, matching the count of one set in onClick.
                // The cropped image goes to the external storage root under a name from
                // PhotoUtil.getPhotoFileName().
                intent.putExtra("cutphotopath", photos.get(0));
                intent.putExtra("saveImgPath", saveImgPath);
                startActivityForResult(intent, 304);
            }

        } else if (resultCode == Activity.RESULT_OK
                && requestCode == 304) {
            if (data != null) {
                // The crop screen returns the path under the same "saveImgPath" key it was given,
                // and the toast shows it.
                String path = data.getStringExtra("saveImgPath");
                ToastUtil.show(getApplicationContext(), "saveImgPath = " + path, Toast.LENGTH_SHORT);
            }
        }
    }
}
