/*
 * Shows one of two bundled HTML agreement pages in a web view, chosen by an int extra.
 * getDiyIntent writes that extra under the key type, and onCreate reads it back under the same
 * key.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import so.laodao.snd.R;

public class ActivityUseRule extends AppCompatActivity {
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.title_person)
    TextView titlePerson;
    @Bind(R.id.wv)
    WebView wv;

    int type = 0;

    public static Intent getDiyIntent(Context context, int type) {
        Intent intent = new Intent(context, ActivityUseRule.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userule);
        ButterKnife.bind(this);
        // A missing extra reads as 0, which loads the service agreement page. Any other value, 1
        // or -5 alike, sets the privacy title and loads the privacy page.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            titlePerson.setText("服务协议");
            wv.loadUrl("file:///android_asset/agreement_user.html");
        } else {
            titlePerson.setText("隐私协议");
            wv.loadUrl("file:///android_asset/agreement_privacy.html");
        }
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }
}
