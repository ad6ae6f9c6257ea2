/*
 * Shows a list of recommended resumes fetched for the id stored under the "key" preference, and
 * opens a resume detail screen when a row is tapped. onCreate binds the views, wires the adapter
 * and item listener, then calls loadRecommendResumes once. The Volley callback parses the returned
 * JSON array into Resume objects, hands them to the adapter and switches between the list and an
 * empty-state layout. A server code of -1 instead shows the returned message in a TipPopup, whose
 * confirm button opens the position-publishing screen. The requesting flag, shared by the loader
 * and its callbacks, keeps a second request from starting while one is pending.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ResumeListAdapter;
import api.CompanyApi2;
import callback.VolleyCallback;
import so.laodao.snd.model.Resume;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ScreenUtil;

/**
 * 简历推荐列表，点击条目进入简历详情
 */
public class ResumeRecommendationActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * These fields are package-private because the generated ViewBinder in the same package
     * assigns them directly.
     */
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tv_read;

    @Bind(R.id.mylistview)
    ListView mylistview;
    @Bind(R.id.collection_default_page)
    RelativeLayout collection_default_page;

    /**
     * Set in onCreate and read by TipPopup to size the popup at five sixths of the screen width.
     */
    int screenWidth;
    /**
     * Obtained in onCreate before the request is sent, so TipPopup and the -1 branch can rely on
     * it.
     */
    LayoutInflater inflater;
    private ResumeListAdapter adapter;
    /**
     * True from the moment a request is sent until onSuccess finishes or onError runs; while true,
     * loadRecommendResumes returns without sending anything.
     */
    private boolean requesting = false;
    /**
     * Recreated empty in onCreate; the success callback appends each U_ID it reads, before the
     * name check decides whether that row is kept.
     */
    private static List resumeUserIds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setCustomView(R.layout.activty_title);

        setContentView(R.layout.activity_resume_recommendation);
        // Binding must follow setContentView so the binder can find the ids, and initTitleBar
        // below depends on tvTitleCenter and tv_read being set.
        ButterKnife.bind(this);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        screenWidth = ScreenUtil.getScreenWidth(this);
        initTitleBar();

        resumeUserIds = new LinkedList();
        adapter = new ResumeListAdapter(this);
        adapter.setComing(1);
        mylistview.setAdapter(adapter);
        mylistview.setOnItemClickListener(this);
        // The id sent to the server is read from the "key" preference, defaulting to an empty
        // string.
        String uid = PrefUtil.getStringPref(ResumeRecommendationActivity.this, "key", "");

        loadRecommendResumes(uid);
    }


    /**
     * Sends one recommendation request for uid through CompanyApi2 and handles the reply
     * asynchronously in the callbacks below.
     */
    private void loadRecommendResumes(final String uid) {
        if (requesting) return;
        CompanyApi2 companyApi2 = new CompanyApi2(this,
                new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // optInt yields 0 when "code" is absent, so such a reply matches
                            // neither branch and leaves the list untouched.
                            int i = json.optInt("code");
                            if (i == 200) {
                                // getJSONArray, getString and getInt throw JSONException when a
                                // key is missing or mistyped; that aborts the whole parse,
                                // skipping the adapter update, and is only logged below.
                                JSONArray datas = json.getJSONArray("datas");
                                Resume info;
                                LinkedList<Resume> list = new LinkedList<Resume>();
                                for (int n = 0; n < datas.length(); n++) {
                                    JSONObject o = (JSONObject) datas.get(n);
                                    int uid = o.getInt("U_ID");
                                    resumeUserIds.add(uid);
                                    info = new Resume();
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
                                    Date date1 = new Date(System.currentTimeMillis());
                                    String currentYear = format.format(date1);
                                    info.setUserId(uid);
                                    try {
                                        // A missing or non-numeric U_Age lands in the catch and
                                        // shows the floor value, and ages at or below 16 are
                                        // clamped too: 14 gives "16岁", 25 gives "25岁".
                                        int mUAge = o.getInt("U_Age");
                                        if (mUAge <= 16) {
                                            info.setAge("16岁");
                                        } else {
                                            info.setAge(mUAge + "岁");
                                        }
                                    } catch (Exception e) {
                                        info.setAge("16岁");
                                    }
                                    info.setEdu(o.getString("R_Education"));
                                    int workTime = o.getInt("R_WorkTime");
                                    // Zero or negative years read as a fresh graduate: 0 gives
                                    // "应届毕业生" while 3 gives "3年".
                                    if (workTime <= 0) {
                                        info.setExp("应届毕业生");
                                    } else {
                                        try {
                                            info.setExp(workTime + "年");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    info.setSex(o.getString("U_Sex"));
                                    info.setHeadpath(o.getString("U_Head"));
                                    // When the server sends the literal text "null", the major is
                                    // left unset rather than showing that word.
                                    if (!"null".equals(o.getString("R_Majorse"))) {
                                        info.setMajor(o.getString("R_Majorse"));
                                    }

                                    info.setNature(o.getString("R_Nature"));
                                    String name = o.getString("U_Name");
                                    // Rows whose name NullCheckUtils.checkNullPoint rejects are
                                    // dropped from the list entirely, discarding the fields
                                    // already set on info.
                                    boolean trueName = NullCheckUtils.checkNullPoint(name);
                                    if (trueName) {
                                        info.setName(name);
                                    } else {
                                        continue;
                                    }
                                    info.setWantedcity(o.getString("R_City"));
                                    if (NullCheckUtils.checkNullPoint(o.getString("P_Name"))) {
                                        info.setWantedjob(o.getString("P_Name"));
                                    }
                                    info.setWantedsal(o.getString("R_Pay"));
                                    info.setIsIdentify(o.getString("U_CadStatus"));
                                    String sendtime = o.getString("UpdateDate");
                                    // UpdateDate is reformatted by DateUtils.getMonthday, and an
                                    // empty string is stored whenever the null check rejects the
                                    // result.
                                    sendtime = DateUtils.getMonthday(sendtime);
                                    if (NullCheckUtils.checkNullPoint(sendtime)) {
                                        info.setSendtime(sendtime);
                                    } else {
                                        info.setSendtime("");
                                    }
                                    info.setRow(o.getInt("row"));
                                    info.setE_School(o.getString("E_School"));

                                    // RID, together with the U_ID set above, is what onItemClick
                                    // passes to the detail screen.
                                    int rid = o.getInt("RID");
                                    info.setRid(rid);
                                    list.add(info);
                                }

                                // The new list replaces the adapter's data rather than being
                                // appended to it.
                                adapter.setMdata(list);
                                // An empty result, including one where every row was dropped for
                                // lacking a name, swaps the list for collection_default_page.
                                if (list.size() < 1) {
                                    mylistview.setVisibility(View.GONE);
                                    collection_default_page.setVisibility(View.VISIBLE);
                                } else {
                                    mylistview.setVisibility(View.VISIBLE);
                                    collection_default_page.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();
                            } else if (-1 == i) {
                                // For code -1 the server's message is shown in a TipPopup centred
                                // on screen; other non-200 codes are ignored.
                                String message = json.getString("message");
                                TipPopup tipPopup = new TipPopup(ResumeRecommendationActivity.this);
                                tipPopup.tvMessage.setText(message);
                                tipPopup.showAtLocation(
                                        inflater.inflate(R.layout.activity_resume_recommendation, null),
                                        Gravity.CENTER, 0, 0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after both the parsed path and the JSONException path, so a
                        // malformed reply still allows later requests.
                        requesting = false;
                    }

                    @Override
                    public void onError(VolleyError e) {
                        // Clearing the flag on failure lets a later call retry; nothing is shown
                        // to the user.
                        requesting = false;
                    }
                }
        );
        companyApi2.getRecommendResumeInfo(uid);
        // Set once the call has been issued; the callbacks clear it when the reply or error
        // arrives.
        requesting = true;
    }

    /**
     * Fills the custom title bar inflated from activty_title and hides tv_read, so only title_back
     * can be tapped to reach onClick.
     */
    private void initTitleBar() {
        tvTitleCenter.setText("简历推荐");
        tv_read.setVisibility(View.GONE);
    }


    /**
     * Opens CompanyInfoEditActivity with the Com_ID preference passed as "cid", or -1 when it is
     * not stored.
     */
    private void startCompanyInfoEdit() {
        int cid = PrefUtil.getIntPref(this, "Com_ID", -1);
        Intent intent = new Intent();
        intent.putExtra("cid", cid);
        intent.setClass(this, CompanyInfoEditActivity.class);
        startActivity(intent);
    }

    /**
     * Opens ActivityPositionSend with the Com_ID preference as "cid", -1 when absent; TipPopup's
     * confirm button calls this.
     */
    private void startPositionSend() {
        int cid = PrefUtil.getIntPref(this, "Com_ID", -1);
        Intent intent = new Intent();
        intent.putExtra("cid", cid);
        intent.setClass(this, ActivityPositionSend.class);
        startActivity(intent);
    }


    /**
     * Bound by the ViewBinder to title_back and tv_read; only title_back is handled, finishing the
     * activity, and any other id falls through the switch with no effect.
     */
    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Confirmation popup that uses the outer activity's inflater and screenWidth, so it can only
     * be built after onCreate has set them. While shown it dims the activity window to 80% opacity
     * and restores full opacity when dismissed.
     */
    class TipPopup extends PopupWindow implements View.OnClickListener {
        public Button btnNo;
        public Button btnYes;
        public TextView tvMessage;

        public TipPopup(Context context) {
            super(context);
            View view = inflater.inflate(R.layout.pop_tip, null);
            btnNo = (Button) view.findViewById(R.id.btn_no);
            btnYes = (Button) view.findViewById(R.id.btn_yes);
            tvMessage = (TextView) view.findViewById(R.id.tv_message);

            ViewGroup.LayoutParams layoutParams = tvMessage.getLayoutParams();
            // Fixes the message area at 100 pixels high whatever the length of the text.
            layoutParams.height = 100;
            tvMessage.setLayoutParams(layoutParams);

            btnNo.setText("取消");
            btnYes.setText("确定");

            btnNo.setOnClickListener(this);
            btnYes.setOnClickListener(this);
            setContentView(view);
            setBackgroundDrawable(getResources().getDrawable(R.drawable.round_pop_border));
            // Multiplying before dividing keeps integer precision: a 1080 px screen gives 5400 / 6
            // = 900 px.
            setWidth(screenWidth * 5 / 6);//设置宽度
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置高度
            setFocusable(true);//单击其他的地方会退出
            setOutsideTouchable(false);//设置点击其他区域是否关闭
            // getWindow resolves to the enclosing activity's window, since PopupWindow has no such
            // method; lowering its alpha fades the screen behind the popup.
            WindowManager.LayoutParams layoutParams1 = getWindow().getAttributes();
            layoutParams1.alpha = 0.8f;
            getWindow().setAttributes(layoutParams1);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_no:
                    this.dismiss();
                    break;
                // Confirm opens the position-publishing screen and then closes the popup; cancel
                // only closes it.
                case R.id.btn_yes:
                    startPositionSend();
                    this.dismiss();
                    break;
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
        List data = adapter.getMdata();
        // Reads the tapped Resume from the adapter's current list by position and passes its user
        // id as "ID" and resume id as "RID" to ActivityResumeDetails.
        Resume resume = (Resume) data.get(position);
        int id1 = resume.getUserId();
        int rid = resume.getRid();
        Intent intent = new Intent();
        intent.putExtra("ID", id1);
        intent.putExtra("RID", rid);
        intent.setClass(this, ActivityResumeDetails.class);
        startActivity(intent);
    }
}
