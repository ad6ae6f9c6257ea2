/*
 * Shows a web page whose address, title and summary arrive as intent extras, and lets the user
 * share that page to WeChat. onCreate binds views, loads the address into a WebView and registers
 * the WeChat helper. The share button opens a SharePop, and taps on its items come back through
 * onItemClick. That method builds a thumbnail and calls the helper with the scene for the tapped
 * item. The back key walks back through the WebView's history before closing the activity.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import so.laodao.snd.R;
import api.WxShareHelper;
import callback.ItemClickListener;
import so.laodao.snd.widget.SharePop;

public class ArtShowActivity extends AppCompatActivity implements ItemClickListener{
    @Bind(R.id.webView) WebView webView;
    @Bind(R.id.title_back_login_status) LinearLayout title_back_login_status;
    String url;
    Context context;
    WxShareHelper wxHelper;
    SharePop sharePop;
    String title;
    String content;
    WebSettings webSettings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_show);
        // Binding must run before webView and title_back_login_status are used below, or both are
        // still null.
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        sharePop = new SharePop(context,this);
        url = intent.getStringExtra("Url");
        title = intent.getStringExtra("Title");
        content = intent.getStringExtra("Content");
        webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        wxHelper = new WxShareHelper(this);
        wxHelper.regToWx();
        title_back_login_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtShowActivity.this.finish();
            }
        });
    }

    //重写back键 防止未离开webview返回后直接退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // With history, back steps one page and consumes the key; otherwise the activity
            // finishes.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    @OnClick(R.id.job_share)
    public void onClick() {
        sharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onItemClick(View v) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            // Scales the logo to a 150 by 150 thumbnail; the full-size source is recycled once the
            // scaled copy exists.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            bitmap.recycle();
            sharePop.dismiss();
            // Summaries over 30 characters are cut to their first 30 plus an ellipsis, so a
            // 40-character text becomes 33 characters; a null content throws here and lands in the
            // catch below.
            if(content.length()>30){
                content=content.substring(0,30)+"...";
            }
            // last argument is the WeChat scene: 0 chat, 1 moments, 2 favorites
            switch (v.getId()) {
                case R.id.ll_wxchat:
                    wxHelper.shareWebToWx(context, url, title, content, thumbBmp, 0);
                    break;
                case R.id.ll_wxfrends:
                    wxHelper.shareWebToWx(context, url, title, content, thumbBmp, 1);
                    break;
                case R.id.ll_wxcollection:
                    wxHelper.shareWebToWx(context, url, title, content, thumbBmp, 2);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
