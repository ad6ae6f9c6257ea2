/*
 * Shows a fixed HR management notice. onCreate installs a custom title bar, inflates the content
 * and binds the views. It then renders an HTML string into tvManager, hides the centre title and
 * read views, and closes the screen when the back area is tapped.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import so.laodao.snd.R;

public class HRManagerHitActivity extends AppCompatActivity {

    @Bind(R.id.tvManager)
    TextView tvManager;
    @Bind(R.id.title_back)
    LinearLayout title_back;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
            TextView tvRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        /**
         * 设置顶部布局
         */
        ActionBar actionBar = getSupportActionBar();
        // Custom display must be enabled for the activty_title layout set below to appear. The
        // home icon is turned off so only that layout shows.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);

        setContentView(R.layout.activity_hrmanager_hit);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. Until this call every bound field is null.
        ButterKnife.bind(this);

        String str = "<h4>HR管理条例须知</h4>\n<p style='line-height:45px;color =#666666 '>1.公司HR创建的第一个HR账号为管理员账号；</p>" +
                "<p style='line-height:45px;color =#666666'>2.新添加的HR账号默认密码为手机号的后六位；</p>" +
                "<p style='line-height:45px;color =#666666'>3.只有管理员账号具有删除权限；</p>" +
                "<p style='line-height:45px;color =#666666'>4. 管理员账号不能删除；</p>";
        // Html.fromHtml turns the h4 and p tags into styled text spans instead of showing them
        // literally.
        tvManager.setText(Html.fromHtml(str));
        tvTitleCenter.setVisibility(View.GONE);
        tvRead.setVisibility(View.GONE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area belongs to the custom title layout, so tapping it just ends this
                // screen.
                finish();
            }
        });
    }
}
