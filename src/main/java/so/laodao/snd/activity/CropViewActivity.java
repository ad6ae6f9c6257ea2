/*
 * Shows a photo named in the launching intent inside a crop view, lets the user rotate it or
 * change the crop shape, and on save writes the cropped bitmap to a second path from the intent
 * and returns that path as the result. onCreate loads and downsizes the image and picks the
 * starting crop mode, ontouchclick changes it, and onClick either finishes or finishes only after
 * saveCroppedImage produced a bitmap.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import so.laodao.snd.R;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ScreenUtil;
import so.laodao.snd.widget.CropImageView;

public class CropViewActivity extends AppCompatActivity {

    @Bind(R.id.cropImageView)
    CropImageView cropImageView;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.buttonRotateImage)
    TextView buttonRotateImage;
    @Bind(R.id.button1_1)
    TextView button11;
    @Bind(R.id.buttonCircle)
    TextView buttonCircle;
    @Bind(R.id.tab_bar)
    RelativeLayout rl_tab_bar;

    /**
     * Destination read from the "saveImgPath" extra; when it is null nothing is written, but the
     * activity still returns RESULT_OK.
     */
    String savePath;

    private int defaultRatio = 5;

    String cutPhotoPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_crop_view);

        ButterKnife.bind(this);
        // "cutphotopath" is wrapped in a File and loaded straight away, so the caller has to
        // supply it.
        cutPhotoPath = getIntent().getStringExtra("cutphotopath");
        savePath = getIntent().getStringExtra("saveImgPath");

        // Passes twice the screen size as bounds, e.g. 2160 by 3840 on a 1080 by 1920 screen.
        Bitmap bitmap = PhotoUtil.comPressdImage(new File(cutPhotoPath), ScreenUtil.getScreenWidth(this) * 2, ScreenUtil.getScreenHeight(this) * 2);
        cropImageView.setImageBitmap(bitmap);
        // A stored role id of 0 starts with a square crop; a missing preference reads as -1 and
        // keeps the view's default mode.
        int roleID = PrefUtil.getIntPref(this,"role_id",-1);
        if(roleID==0){
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
        }
        tvTitleCenter.setText("图片剪裁");
        tvRead.setText("保存");

        // Runs after the role check, so a "1:2" cut type overrides it with the 4:3 mode and hides
        // the square button.
        String cutType = getIntent().getStringExtra("cuttype");
        if (cutType!=null && cutType.equals("1:2")) {
            button11.setVisibility(View.GONE);
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
        }
    }

    @OnClick({R.id.buttonRotateImage, R.id.button1_1, R.id.buttonCircle})
    public void ontouchclick(View v) {
        // Clears all three buttons first so only the one just tapped shows as selected, the rotate
        // button included.
        buttonRotateImage.setSelected(false);
        button11.setSelected(false);
        buttonCircle.setSelected(false);
        v.setSelected(true);
        switch (v.getId()) {
            case R.id.buttonRotateImage:
                // Each tap turns a further 90 degrees, so four taps bring the image back to where
                // it started.
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            case R.id.button1_1:
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
                break;
            case R.id.buttonCircle:
                cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
        }
    }

    // Returns true when nothing was cropped and the activity should stay open
    private boolean saveCroppedImage() {
        Bitmap croppedBitmap = cropImageView.getCroppedBitmap();
        if (croppedBitmap != null) {
            LogUtil.e("截取图片大小： " + "width = " + croppedBitmap.getWidth() + "; height = " + croppedBitmap.getHeight());
        } else {
            return true;
        }

        if (savePath != null && croppedBitmap != null) {
            PhotoUtil.saveBitmap(croppedBitmap, savePath);
        }
        // Recycling comes after saveBitmap so the pixels are written before they are released.
        if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
            croppedBitmap.recycle();
        }
        Intent i = new Intent();
        i.putExtra("saveImgPath", savePath);
        // Activity完成并成功返回时调用这个方法
        setResult(RESULT_OK, i);
        return false;
    }

    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.tv_read:
                // Disabled while saving so a second tap cannot start another save; it is
                // re-enabled only when nothing was cropped, since otherwise the activity finishes.
                v.setClickable(false);
                if (saveCroppedImage()){
                    v.setClickable(true);
                    return;
                }

                this.finish();
                break;
        }
    }
}
