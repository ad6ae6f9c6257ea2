/*
 * Lets the user pick one resume from a server list and hands its ID back to the calling screen.
 * onCreate sets a custom action-bar layout and hides tv_read. It then requests the list with the
 * stored login key and the status extra, and fills the adapter when the response code is 200.
 * Tapping a row finishes the activity with result code 401 and the row's ID as "rid".
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ChooseResumeAdapt;
import api.ResumeApi;
import callback.VolleyCallback;
import event.ResourceListResponse;
import so.laodao.snd.util.PrefUtil;

//此界面接收1个intent参数status，用于请求简历列表

public class ChooseResumeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.resumelist)
    ListView resumelist;
    ChooseResumeAdapt resumeAdapter;
    String userKey;
    int status=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a theme with an action bar, since the result is used without a null check.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_choose_resume);
        // Binding must follow setContentView so the bound views can be found.
        ButterKnife.bind(this);
        status=getIntent().getIntExtra("status",0);
        tvTitleCenter.setText("\u9009\u62e9\u7b80\u5386");
        tvRead.setVisibility(View.GONE);
        // An empty key is used when no login key is stored, and the request is still sent.
        userKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        resumeAdapter = new ChooseResumeAdapt(this);
        resumelist.setAdapter(resumeAdapter);
        loadResumeList(userKey);    //加载简历列表信息
        resumelist.setOnItemClickListener(this);
    }

    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        // tv_read clicks reach this method but have no case, so they do nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void loadResumeList(String userKey) {
        ResumeApi resumeApi = new ResumeApi(ChooseResumeActivity.this, new VolleyCallback() {
            @Override
            public void onSuccess(String rowJson) {
                // A non-200 code leaves the list empty, and network errors are ignored.
                ResourceListResponse response = JSON.parseObject(rowJson, ResourceListResponse.class);
                if (response.getCode() == 200) {
                    resumeAdapter.setLists(response.getDatas());
                    resumeAdapter.notifyDataSetChanged();
                    return;
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
        resumeApi.getResumeList(userKey,status);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the adapter's list directly.
        int rid=resumeAdapter.getLists().get(position).getID();
        Intent reIntent=new Intent();
        reIntent.putExtra("rid", rid);
        // Callers must check for result code 401 to read the "rid" extra.
        setResult(401,reIntent);
        finish();
    }
}
