/*
 * Screen that lists the people invited, filled from a wallet-flow request. onCreate sets up the
 * custom title bar and the layout, binds views, attaches an empty adapter and starts
 * loadWalletFlow. On a 200 response, the callback turns each entry of "datas" into a PayRecord and
 * swaps the whole list into the adapter. Any other outcome leaves the list as it was. Only the
 * back button has a click action.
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
import so.laodao.snd.adapter.InvitedAdapt;
import event.PayRecord;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;

public class InvitederActivity extends AppCompatActivity {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.list_invited)
    ListView listInvited;

    InvitedAdapt adapter;
    /**
     * Passed to the request as its status argument and never changed here, so the request always
     * carries 0.
     */
    int obid = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        

        // ButterKnife.bind searches the activity's views for required ids, so the custom title
        // view and the content layout must both be in place before it runs, or the lookup throws.
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_inviteder);
        ButterKnife.bind(this);
        tvTitleCenter.setText("被邀请的人");
        // The title bar's right-hand text is not used on this screen; onClick has no case for it
        // either.
        tvRead.setVisibility(View.GONE);

        // The adapter is attached before the request starts, so the callback always has an adapter
        // to fill.
        adapter = new InvitedAdapt(this);
        listInvited.setAdapter(adapter);

        loadWalletFlow(obid);

    }


    private void loadWalletFlow(int status) {

        // The stored key defaults to an empty string, and the request is sent even when it is
        // empty.
        String use_key = PrefUtil.getStringPref(this, "key", "");

        UserWalletApi userWalletApi = new UserWalletApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                // Any missing field or non-object entry throws inside the loop and is caught
                // below, so one bad entry discards the whole batch and leaves the list unchanged.
                try {
                    JSONObject jsonObject_return = new JSONObject(response);
                    int code = jsonObject_return.optInt("code");
                    if (code == 200) {
                        JSONArray jarray = jsonObject_return.getJSONArray("datas");
                        List<PayRecord> dts = new ArrayList<>();
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject temp = (JSONObject) jarray.get(i);
                            PayRecord payRecord = new PayRecord();

                            payRecord.setName(temp.getString("U_Name"));
                            payRecord.setHeader(temp.getString("U_Head"));
                            payRecord.setPhone(temp.getString("U_Lphone"));
                            payRecord.setMoney(temp.getString("Money"));
                            payRecord.setTime(temp.getString("CreateDate"));

                            dts.add(payRecord);
                        }

                        // The parsed list replaces the adapter's content rather than being
                        // appended, and the notify call redraws the list.
                        adapter.setList(dts);
                        adapter.notifyDataSetChanged();

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });

        userWalletApi.getWalletFlowl(use_key, status, 0);

    }


    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        int view_id = view.getId();

        // Only title_back has a case; a click on tv_read reaches here and does nothing.
        switch (view_id) {

            case R.id.title_back:
                finish();
                break;
        }

    }
}
