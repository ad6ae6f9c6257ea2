/*
 * Lets the user search companies by name and block one by tapping it. A search sends the trimmed
 * text with the stored token and replaces the adapter's list with the results. Tapping a row sends
 * that company to the server. On success the company is posted over EventBus with its ID replaced
 * by the returned SCID, and the screen closes. PrivacyActivity's subscriber then adds it to the
 * blocked list, so the blocked list only updates while that screen is registered.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.ShieldedCompanyApi;
import so.laodao.snd.adapter.ShileCompanyAdapt;
import event.CompanyBrief;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

/**
 * Description: 添加屏蔽企业逻辑
 */
public class PrivacyAddActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.comp_list)
    ListView compList;

    ShileCompanyAdapt adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_privacy_add);
        ButterKnife.bind(this);

        tvTitleCenter.setText("新增屏蔽企业");
        tvRead.setVisibility(View.GONE);

        adapter = new ShileCompanyAdapt(this);
        compList.setAdapter(adapter);
        compList.setOnItemClickListener(this);
    }

    @OnClick({R.id.tv_search,R.id.title_back,R.id.tv_read})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_search:
                String key = etSearch.getText().toString().trim();
                // Blank or whitespace-only input is ignored without a message.
                if (!key.isEmpty()){
                    searchCompany(key);
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_read:

                break;
        }
    }

    private void searchCompany(String key) {
        final String token = PrefUtil.getStringPref(this,"key","");
        // Without a token the user is told to log in, and no request is made.
        if (!token.isEmpty()) {
            new ShieldedCompanyApi(this, new VolleyCallback() {
                @Override
                public void onSuccess(String html) {
                    try {
                        JSONObject object = new JSONObject(html);
                        int code = object.optInt("code");
                        if (code == 200){
                            JSONArray datas = object.getJSONArray("datas");
                            List<CompanyBrief> briefs = new ArrayList<CompanyBrief>();
                            for (int i = 0; i < datas.length(); i++) {
                                JSONObject object1 = (JSONObject)datas.get(i);
                                CompanyBrief brief = new CompanyBrief();
                                brief.setID(object1.getInt("ID"));
                                // Search results carry the name under "C_Name"; a missing field
                                // throws, and the catch drops the whole reply.
                                brief.setC_Name(object1.getString("C_Name"));
                                briefs.add(brief);
                            }

                            // Each successful search replaces the previous results rather than
                            // adding to them.
                            adapter.setLists(briefs);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError e) {
                }
            }).searchShiledCompany(token,key,20);
        }else {
            ToastUtil.show(this,"请先登录",Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, 
                            final int position, long id) {
        //将cid 添加至屏蔽企业列表中 获取sid
        CompanyBrief companyBrief = (CompanyBrief) adapter.getItem(position);
        final String key = PrefUtil.getStringPref(this,"key","");
        if (!key.isEmpty()){
            int cid = companyBrief.getID();
            String cname = companyBrief.getC_Name();

            new ShieldedCompanyApi(this, new VolleyCallback() {
                @Override
                public void onSuccess(String html) {
                    try {
                        JSONObject object = new JSONObject(html);
                        int code = object.optInt("code");
                        if (code == 200){
                            // The item is fetched again by position when the reply arrives, so the
                            // list must not change in between.
                            CompanyBrief companyBrief = (CompanyBrief) adapter.getItem(position);
                            int sId = object.getInt("SCID");
                            // The returned SCID replaces the company id because PrivacyActivity
                            // passes this ID to delShiledCompany when the block is removed.
                            companyBrief.setID(sId);
                            EventBus.getDefault().post(companyBrief);
                            // Finishing only after a 200 reply keeps the screen open on errors, so
                            // the user can pick again.
                            PrivacyAddActivity.this.finish();
                        }else if (code == -1){
                            String msg = object.getString("message");
                            ToastUtil.show(PrivacyAddActivity.this,msg,Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError e) {
                }
            }).addShiledCompany(key,cid,cname);
        }else {
            ToastUtil.show(this,"请先登录",Toast.LENGTH_SHORT);
        }
    }
}
