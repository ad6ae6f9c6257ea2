package so.laodao.snd.zxing.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import so.laodao.snd.R;

/**
 * 扫一扫。Stand-in for the camera part of the zxing capture screen: this build has no camera
 * scanner, so the screen only says so. A real scan would finish with result 200 and the decoded
 * text in extra "qrcode" (read by resume.QrCodeHelper); closing it gives RESULT_CANCELED, which
 * QrCodeHelper reports as an empty result.
 */
public class CaptureActivity extends AppCompatActivity {
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a theme with an action bar; otherwise this is null.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        // The title views come from this custom view, which is set before ButterKnife.bind so
        // tv_title_center and title_back can be found.
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        tvTitleCenter.setText("扫一扫");
        // The title's tv_read is not used on this screen.
        tvRead.setVisibility(View.GONE);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        // Finishes without setResult, so the caller gets RESULT_CANCELED.
        finish();
    }
}
