/*
 * Lists the user's withdrawal records. onCreate attaches an empty WithdrawalsAdapt to listDetail
 * and at once requests the list with the stored session key. When the reply has code 200, each
 * entry of its datas array becomes a TimeAmount holding the money and the creation time. The whole
 * list is then handed to the adapter in one call.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.UserWalletApi;
import callback.VolleyCallback;
import event.TimeAmount;
import so.laodao.snd.adapter.WithdrawalsAdapt;
import so.laodao.snd.util.PrefUtil;

/**
 * 钱包明细：提现记录列表，打开时从提现列表接口读取一次。
 */
public class DetailedInfoActivity extends AppCompatActivity {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.list_detail)
    ListView listDetail;

    WithdrawalsAdapt adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_detailed_info);
        ButterKnife.bind(this);
        tvTitleCenter.setText("明细");
        tvRead.setVisibility(View.GONE);
        // The adapter is created and attached before the request, so the list shows empty until
        // the reply arrives.
        adapter = new WithdrawalsAdapt(this);
        listDetail.setAdapter(adapter);
        loadWithdrawList();
    }

    private void loadWithdrawList() {
        String key = PrefUtil.getStringPref(this, "key", "");
        new UserWalletApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A code other than 200 leaves the list empty and shows no message.
                    if (object.optInt("code") == 200) {
                        JSONArray array = object.getJSONArray("datas");
                        List<TimeAmount> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            TimeAmount timeAmount = new TimeAmount();
                            // getString throws if Money or CreateDate is absent, which abandons
                            // the whole reply in the catch below, so no partial list is shown.
                            timeAmount.setMoney(item.getString("Money"));
                            timeAmount.setTime(item.getString("CreateDate"));
                            list.add(timeAmount);
                        }
                        // The list is passed in one call, then notifyDataSetChanged makes the
                        // ListView redraw its rows from it.
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }).getWithdrawCashList(key, 0, 0);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        // Only title_back is bound to this handler, so any click here closes the screen.
        finish();
    }
}
