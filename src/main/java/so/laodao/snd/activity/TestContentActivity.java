/*
 * Shows, in its single text view, the string passed in the launching intent's text extra, setting
 * testView after ButterKnife.bind has filled it; a missing extra gives null, which TextView
 * displays as empty text.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import so.laodao.snd.R;

public class TestContentActivity extends AppCompatActivity {

    @Bind(R.id.testView)
    TextView testView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_content);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String content = intent.getStringExtra("text");

        //在测试页显示获取的相应数据
        testView.setText(content);
    }
}
