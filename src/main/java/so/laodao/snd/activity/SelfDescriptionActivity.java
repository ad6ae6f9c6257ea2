/*
 * Screen for editing the self-description text of one resume. onCreate reads the login token from
 * preferences and the resume id from the launching intent, fills the editor from the SelfDescribe
 * record looked up for that id, and shows a character counter out of 800. Each edit sends the new
 * length through countHandler, which updates the counter and enables the save label only once the
 * text is long enough. Saving writes the text into the SelfDescribe record and sends it with the
 * token through ApiClient.setResumeSelf; on a 200 code it posts the record on EventBus and closes
 * the screen.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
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

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.model.SelfDescribe;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.LogUtil;

public class SelfDescriptionActivity extends AppCompatActivity {
    /**
     * 编辑简历-自我描述
     */
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.ed_self_description)
    EditText edSelfDescription;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.imgHint)
    ImageView imgHint;
    /**
     * Login token read from the "key" preference and passed unchanged to the save request.
     */
    String token;

    String firstFlag;
    String description;

    int descriptionLength;
    String savedText, pendingText;

    /**
     * Resume id from the "rid" extra, 0 when the extra is absent; used both to look up the local
     * SelfDescribe record and in the save request.
     */
    int resumeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_self_description);

        ButterKnife.bind(this);
        token = PrefUtil.getStringPref(this.getApplicationContext(),"key","");
        resumeId = getIntent().getIntExtra("rid",0);
        LogUtil.e("Resume_ID1==  "+resumeId);

        firstFlag = new Intent().getStringExtra("D_fist");

        // When no record exists for this id nothing is filled in, and the counter and save label
        // keep their layout defaults until the first edit.
        SelfDescribe desc = SelfDescribe.getRandom(resumeId);
        if (desc!=null){
            description = desc.getDescribe();
            if (!description.isEmpty()){
                // A literal "null" string is not shown in the editor, but its four characters
                // still count below, giving "4/800" and a grey, disabled save label.
                if (!"null".equals(description)){
                    edSelfDescription.setText(description);
                }
                descriptionLength = description.length();
                tvNumber.setText(descriptionLength + "/800");

                // Here save is enabled only for more than 10 characters: 11 characters gives
                // "11/800" and an active label, while exactly 10 leaves it grey.
                if(descriptionLength>10){
                    tvRead.setTextColor(Color.parseColor("#00b58b"));
                    tvRead.setEnabled(true);
                    tvRead.setClickable(true);
                }else{
                    tvRead.setTextColor(Color.parseColor("#999999"));
                    tvRead.setEnabled(false);
                    tvRead.setClickable(false);
                }
            }else {
                tvRead.setTextColor(Color.parseColor("#999999"));
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
                tvNumber.setText("0/800");
            }
        }

        edSelfDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(final Editable editable) {
                // The length is sent as a Message to countHandler, which runs on the main thread
                // and is the one place the counter and save label change during editing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.arg1 = editable.length();
                        countHandler.sendMessage(msg);
                    }
                }).start();
            }
        });

        tvTitleCenter.setText("自我描述");
        tvRead.setText("保存");

    }
    /**
     * Created with the main looper when the activity is constructed, so handleMessage can touch
     * views; arg1 carries the current text length.
     */
    Handler countHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Above 800 the counter keeps its last value and a toast reports that the limit is
            // reached; nothing here trims the text.
            if(msg.arg1 <= 800){
                tvNumber.setText(msg.arg1+"/800");
            }else{
                ToastUtil.show(SelfDescriptionActivity.this,"输入字数已经达到上线！",Toast.LENGTH_SHORT);
            }
            // During editing the threshold is 10 or more characters: 10 gives an active save
            // label, 9 greys it out.
            if(msg.arg1>=10){
                tvRead.setTextColor(Color.parseColor("#00b58b"));
                tvRead.setEnabled(true);
                tvRead.setClickable(true);
            }else{
                tvRead.setTextColor(Color.parseColor("#999999"));
                tvRead.setEnabled(false);
                tvRead.setClickable(false);
            }
        }
    };

    @OnClick({R.id.title_back, R.id.tv_read, R.id.imgHint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.imgHint:
                Intent intentHint = new Intent();
                intentHint.setClass(SelfDescriptionActivity.this,SelfdesHintActivity.class);
                startActivity(intentHint);
            break;
            case R.id.tv_read:
                // Reuses the record for this resume if one exists; otherwise a new one is created,
                // and its resume id is set unless resumeId is -100.
                SelfDescribe describeTemp = SelfDescribe.getRandom(resumeId);
                if (describeTemp == null) {
                    describeTemp = new SelfDescribe();
                    if(resumeId != -100){
                        describeTemp.setResumid(resumeId);
                    }
                }
                description = edSelfDescription.getText().toString();
                describeTemp.setDescribe(description);
                // The record is saved before the request is sent. The save label is then disabled
                // so a second tap cannot start another request while this one is pending; both
                // callbacks re-enable it.
                describeTemp.save();
                tvRead.setEnabled(false);
                tvRead.setClickable(false);

                new ApiClient(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String response) {
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 200 closes the screen, after looking the record up again
                            // by resumeId and posting it on EventBus for subscribers. Any other
                            // code shows a save-failed toast, and unparsable JSON or a missing
                            // code shows a network-error toast.
                            if (jsonObject.getInt("code") == 200) {
                                SelfDescribe describeTemp = SelfDescribe.getRandom(resumeId);
                                EventBus.getDefault().post(describeTemp);
                                finish();
                            }else {
                                ToastUtil.show(SelfDescriptionActivity.this,"保存失败",Toast.LENGTH_SHORT);
                            }
                        }catch (Exception e){
                            ToastUtil.show(SelfDescriptionActivity.this,"网络异常",Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        ToastUtil.show(SelfDescriptionActivity.this,"请检查您的网络是否连接",Toast.LENGTH_SHORT);
                        tvRead.setEnabled(true);
                        tvRead.setClickable(true);
                    }
                }).setResumeSelf(token,resumeId,describeTemp);
                break;
        }
    }

}
