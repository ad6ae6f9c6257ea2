/*
 * Shows the signed-in user's saved items in one XListView: collected resumes when the stored
 * role_id is 1, collected jobs otherwise. onCreate picks the adapter and listeners by role and
 * calls loadList, which sends one request; its callback parses the JSON rows, replaces or appends
 * adapter data according to the page counter and toggles the empty page. loadMore advances the
 * page counter and the last-ID cursor before calling loadList again. Adapters call back through
 * the ClickListener methods to remove single items or to start sending a resume, a flow that runs
 * through ChooseResumeActivity and onActivityResult into ConfirmPopup. EventBus events mark
 * resumes as applied or reset paging and reload.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.CollectAdapter;
import so.laodao.snd.adapter.ResumeCollectAdapter;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.model.Resume;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.XListView;

/**
 * Passes itself as the ClickListener to both adapters, so the click overloads below receive row
 * actions from the list.
 */
public class ActivityPersonalcollect extends AppCompatActivity implements ClickListener{

    /**
     * Style handed to ConfirmPopup: 1 builds the send-resume confirmation, 2 builds the clear-all
     * confirmation. It is set just before a popup is created.
     */
    private int popupOpt = 0;

    int userId;
    /**
     * Resume ID sent by the send-resume popup; it starts from UserInfo.getRandom(userId) and is
     * replaced by the resume picked in ChooseResumeActivity.
     */
    int rid;

    int roleId=0;

    /**
     * Session key from preferences; an empty value sends the user to LoginActivity. The
     * send-resume request uses this field, while other requests read the preference again.
     */
    String key;

    /**
     * Page counters are not sent to the server; they only decide whether the next response
     * replaces the adapter data (value 1) or is appended to it (any larger value).
     */
    private int resumePage = 1;
    private int jobPage = 1;

    /**
     * Cursor sent with each request: the ID of the last row already shown, 0 for the first page.
     * Event 532 resets both cursors to 0.
     */
    private int resumeLastId = 0;
    private int jobLastId = 0;

    /**
     * Scratch object: the resume parser writes each row into a new Resume stored here before
     * adding it to the page list.
     */
    Resume resume;

    Context context;

    /**
     * These lists mirror the adapters' data and are reassigned from getMdata after each load, so
     * removals through them change what the adapter shows.
     */
    private LinkedList<Resume> resumeList;
    /**
     * Declared as List but always created as a LinkedList, which the casts to LinkedList<JobInfo>
     * rely on.
     */
    List<JobInfo> jobList;

    ResumeCollectAdapter resumeAdapter;
    CollectAdapter collectAdapter;

    /**
     * Job chosen for sending a resume, kept here across the ChooseResumeActivity round trip so
     * onActivityResult can pass it to ConfirmPopup.
     */
    int jobId = 0;

    /**
     * These view fields are filled by ActivityPersonalcollect$$ViewBinder when ButterKnife.bind
     * runs, and cleared by its unbind.
     */
    @Bind(R.id.sew_back)
    RelativeLayout sewBack;
    @Bind(R.id.clean_collections)
    TextView cleanCollections;
    @Bind(R.id.lv_person_collect)
    XListView lvPersonCollect;
    @Bind(R.id.person_collect)
    LinearLayout personCollect;
    @Bind(R.id.collection_default_page)
    RelativeLayout collectionDefaultPage;

    @Bind(R.id.default_page)
    RelativeLayout defaultPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalcollect);
        ButterKnife.bind(this);

        // Registration is needed for onLogEvent to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        roleId = PrefUtil.getIntPref(getApplicationContext(), "role_id",0);
        key = PrefUtil.getStringPref(getApplicationContext(),"key","");

        // An empty key means no session: the login screen is started and this activity is
        // finished.
        if(key.isEmpty()){
            IntentUtil.start(ActivityPersonalcollect.this,LoginActivity.class);
            finish();
        }

        // The general default page stays visible until the first successful response hides it.
        defaultPage.setVisibility(View.VISIBLE);

        context = ActivityPersonalcollect.this;

        jobList = new LinkedList<>();
        resumeList = new LinkedList<>();

        collectAdapter = new CollectAdapter(context, (LinkedList<JobInfo>) jobList, this);
        resumeAdapter= new ResumeCollectAdapter(context, resumeList, this);

        // loadList reads only preferences, cursors and adapters, so it can run before userId and
        // rid are set below.
        loadList();

        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        rid = UserInfo.getRandom(userId).getRid();

        // Only pull-up loading is enabled; onRefresh is left empty in both branches because
        // pull-down refresh is turned off.
        lvPersonCollect.setPullLoadEnable(true);
        lvPersonCollect.setPullRefreshEnable(false);
        // Any role_id other than 1, including the default 0, shows job collections; role 1 shows
        // resume collections.
        if (PrefUtil.getIntPref(context, "role_id",0) != 1) {
            lvPersonCollect.setAdapter(collectAdapter);
            lvPersonCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list position is reduced by one before indexing, so list position 1
                    // opens jobList entry 0.
                    IntentUtil.start(context, ActivityJobdetails.class, jobList.get(position-1).getJobID());
                }
            });

            lvPersonCollect.setXListViewListener(new XListView.ListViewListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    loadMore(1);
                }
            });
        }else {
            lvPersonCollect.setAdapter(resumeAdapter);
            lvPersonCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens resume details with Opt 2 plus the row's user ID and resume ID, again
                    // indexing with position minus one.
                    Intent intent = new Intent();
                    intent.putExtra("Opt", 2);
                    intent.putExtra("ID", resumeList.get(position - 1).getUserId());
                    intent.putExtra("RID", resumeList.get(position - 1).getRid());
                    intent.setClass(context, ActivityResumeDetails.class);
                    startActivity(intent);
                }
            });

            lvPersonCollect.setXListViewListener(new XListView.ListViewListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    loadMore(2);
                }
            });
        }
    }

    /**
     * Selects the list by i (1 for jobs, 2 for resumes), advances that page counter and moves the
     * cursor to the last row's ID. For example, after a first page whose last collect record has
     * mId 57, jobPage becomes 2 and jobLastId 57, so the next response is appended after that row.
     */
    private void loadMore(int i) {
        switch (i){
            case 1:
                jobPage = jobPage + 1;
                // With an empty adapter the cursor keeps its previous value instead of indexing at
                // -1.
                if (collectAdapter.getCount() >= 1) {
                    jobLastId = collectAdapter.getMdata().get(collectAdapter.getCount() - 1).getmId();
                }
                // loadList only sends the request; the lines after it re-sync the list and notify
                // with the data already present, and the response callback later does the same
                // with the new rows.
                loadList();
                jobList = collectAdapter.getMdata();
                collectAdapter.notifyDataSetChanged();
                break;
            case 2:
                resumePage = resumePage +1;
                if(resumeAdapter.getCount()>=1){
                    resumeLastId = resumeAdapter.getMdata().get(resumeAdapter.getCount()-1).getId();
                }
                loadList();
                resumeList = resumeAdapter.getMdata();
                resumeAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Fetches one batch of collections for the current role, starting after the stored last ID,
     * and applies it to the matching adapter inside the asynchronous callback. Both requests pass
     * the constant 8, in different argument positions.
     */
    private void loadList()
    {
        if (PrefUtil.getIntPref(context, "role_id",0) != 1) {

            ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // optInt yields 0 when code is missing, so such responses are ignored like
                        // any non-200 code.
                        int code = obj.optInt("code");
                        if (code == 200) {
                            finishListLoading(lvPersonCollect);
                            JSONArray jsonArray = obj.getJSONArray("datas");
                            // An empty batch turns off pull-up loading, so no further loadMore
                            // calls happen until the screen is recreated.
                            if(jsonArray.length()<1){
                                lvPersonCollect.setPullLoadEnable(false);
                                lvPersonCollect.stopLoadMore();
                            }
                            // Rows are gathered first and applied to the adapter only after the
                            // whole array parses; any exception in the loop skips the update for
                            // this batch.
                            LinkedList<JobInfo> tmpArray = new LinkedList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = (JSONObject) jsonArray.get(i);
                                JobInfo jobinfo = new JobInfo();
                                // P_ID is the job itself and is used for opening details; ID is
                                // the collect record, used as the paging cursor (mId) and stored
                                // in isCollected for cancelling.
                                jobinfo.setJobID(json.getInt("P_ID"));

                                jobinfo.setJob_type(json.getString("P_Type"));
                                jobinfo.setmId(json.getInt("ID"));
                                LogUtil.d("ID", json.getInt("P_ID") + "");
                                jobinfo.setComp_icon(json.getString("C_Logo"));
                                LogUtil.d("ComPicPath", json.getString("C_Logo"));
                                // checkNullPoint returning false means the field is empty, so each
                                // of these optional fields falls back to a fixed display text.
                                if (!NullCheckUtils.checkNullPoint(json.getString("P_City"))) {
                                    jobinfo.setComp_position("全国");
                                } else {
                                    jobinfo.setComp_position(json.getString("P_City"));
                                }
                                if (!NullCheckUtils.checkNullPoint(json.getString("C_Scale"))) {
                                    jobinfo.setComp_num(">15人");
                                } else {
                                    jobinfo.setComp_num(json.getString("C_Scale"));
                                }
                                if (!NullCheckUtils.checkNullPoint(json.getString("I_Name"))) {
                                    jobinfo.setComp_tip("农业/互联网");
                                } else {
                                    jobinfo.setComp_tip(json.getString("I_Name"));
                                }
                                if (!NullCheckUtils.checkNullPoint(json.getString("P_Pay"))) {
                                    jobinfo.setJob_salary("暂无");
                                } else {
                                    jobinfo.setJob_salary(json.getString("P_Pay"));
                                }

                                if (!NullCheckUtils.checkNullPoint(json.getString("P_Education"))) {
                                    jobinfo.setReq_level("无学历要求");
                                } else {
                                    jobinfo.setReq_level(json.getString("P_Education"));
                                }

                                if (!NullCheckUtils.checkNullPoint(json.getString("P_Exp"))) {
                                    jobinfo.setReq_worktime("无经验要求");
                                } else {
                                    jobinfo.setReq_worktime(json.getString("P_Exp"));
                                }

                                jobinfo.setJob_name(json.getString("P_Name"));

                                jobinfo.setComp_name(json.getString("C_Name"));

                                // Uses the formatted CreateDate when checkNullPoint accepts it,
                                // otherwise an empty send time.
                                String timeFormat = DateUtils.getMonthday(json.getString("CreateDate"));
                                if (NullCheckUtils.checkNullPoint(timeFormat)) {
                                    jobinfo.setSend_time(timeFormat);
                                } else {
                                    jobinfo.setSend_time("");
                                }
                                jobinfo.setIsCollected(json.getInt("ID"));
                                jobinfo.setIsIdentify(json.getString("C_AduitStatus"));
                                tmpArray.add(jobinfo);
                            }
                            // Any successful response hides the general default page; whether the
                            // empty-collection page shows is decided below from the merged list.
                            defaultPage.setVisibility(View.GONE);
                            // Page 1 replaces the adapter data, so a reset via event 532 drops
                            // previously shown rows.
                            if(jobPage==1){
                                collectAdapter.setMdata(tmpArray);
                            }else {
                                collectAdapter.addMdata(tmpArray);
                            }

                            // Points jobList at the adapter's list so later removals and the
                            // clear-all action act on the rows on screen.
                            jobList = collectAdapter.getMdata();
                            collectAdapter.notifyDataSetChanged();
                            //判断jobList是否为空，如果为空，显示默认页
                            if (jobList.size() < 1) {
                                collectionDefaultPage.setVisibility(View.VISIBLE);
                                lvPersonCollect.setVisibility(View.GONE);
                            } else {
                                collectionDefaultPage.setVisibility(View.GONE);
                                lvPersonCollect.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged; the list keeps its previous state.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                    // Any Volley failure shows a network toast; the loading indicators are not
                    // stopped here.
                    ToastUtil.show(ActivityPersonalcollect.this,"请检查您的网络是否连接",Toast.LENGTH_SHORT);
                }

            });
            // Requests job collections for the stored key after jobLastId.
            apiClient.getCollection(
                    PrefUtil.getStringPref(context, "key", ""),8,jobLastId);
        } else {
            // Clearing all collections is only offered for jobs, so the button is hidden in resume
            // mode.
            cleanCollections.setVisibility(View.GONE);

            String key = PrefUtil.getStringPref(getApplicationContext(), "key","");
            // Company ID sent with the resume request; 0 when the preference is absent.
            int cid = PrefUtil.getIntPref(getApplicationContext(), "Com_ID", 0);

                ApiClient apiClient = new ApiClient(ActivityPersonalcollect.this, new VolleyCallback() {
                    @Override
            public void onSuccess(String result) {

                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("code");
                    if (code == 200) {
                        finishListLoading(lvPersonCollect);
                        LinkedList<Resume> tmpArray = new LinkedList<>();
                        JSONArray jsonArray = obj.getJSONArray("datas");
                        if (jsonArray.length() < 1) {
                            lvPersonCollect.setPullLoadEnable(false);
                            lvPersonCollect.stopLoadMore();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = (JSONObject) jsonArray.get(i);
                            resume = new Resume();
                            // Only the current year string is used, to compute the age below.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            String str = formatter.format(curDate);
                            try {
                                // A missing or non-integer U_ID is logged and the row is still
                                // added, with the user ID left at its default.
                                resume.setUserId(json.getInt("U_ID"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Age is the current year minus the first four characters of
                            // U_Birthday; a literal "null" birthday is replaced by "1", so the age
                            // becomes current year minus 1. A birthday shorter than four
                            // characters or not numeric throws and aborts the whole batch.
                            resume.setAge((Integer.parseInt(str) - Integer.parseInt("null".equals(json.getString("U_Birthday")) ? "1" : json.getString("U_Birthday").substring(0, 4))) + "岁");

                            resume.setEdu(json.getString("R_Education"));

                            String workdate = json.getString("R_WorkDate");
                            // Experience is the current year minus the first four digits of
                            // R_WorkDate; a parse failure leaves it unset, and an empty work date
                            // gives the fresh-graduate text.
                            if (NullCheckUtils.checkNullPoint(workdate)) {
                                try {
                                    int mcurDate = Calendar.getInstance().get(Calendar.YEAR);
                                    int mWorkDate = Integer.parseInt(workdate.substring(0, 4));
                                    int mExp = mcurDate - mWorkDate;
                                    resume.setExp(mExp + "年");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                resume.setExp("应届毕业生");
                            }

                            resume.setSex(json.getString("U_Sex"));

                            resume.setHeadpath(json.getString("U_Head"));

                            resume.setId(json.getInt("ID"));

                            // The server sends the text "null" for an absent major; in that case
                            // the major is left unset.
                            if (!"null".equals(json.getString("R_Majorse"))) {
                                resume.setMajor(json.getString("R_Majorse"));
                            }

                            resume.setNature(json.getString("R_Nature"));

                            resume.setName(json.getString("U_Name"));

                            resume.setWantedcity(json.getString("R_City"));

                            String tmpTitle = json.getString("P_Name");
                            // The wanted job is set only when P_Name passes checkNullPoint.
                            if (NullCheckUtils.checkNullPoint(tmpTitle)) {
                                resume.setWantedjob(tmpTitle);
                            }


                            resume.setWantedsal(json.getString("R_Pay"));

                            resume.setIsIdentify(json.getString("U_CadStatus"));

                            String time = DateUtils.getMonthday(json.getString("CreateDate"));
                            if (NullCheckUtils.checkNullPoint(time)) {
                                resume.setSendtime(time);
                            } else {
                                resume.setSendtime("");
                            }
                            resume.setE_School(json.getString("E_School"));
                            // RID is the resume ID; delete and detail requests send it together
                            // with the row ID.
                            resume.setRid(json.getInt("RID"));
                            tmpArray.add(resume);
                        }
                        defaultPage.setVisibility(View.GONE);
                        // Same replace-or-append rule as for jobs, driven by resumePage.
                        if(resumePage==1){
                            resumeAdapter.setMdata(tmpArray);
                        }else {
                            resumeAdapter.addMdata(tmpArray);
                        }
                        // Re-points resumeList at the adapter's list so click and event handlers
                        // index the rows on screen.
                        resumeList = resumeAdapter.getMdata();
                        resumeAdapter.notifyDataSetChanged();
                        if (resumeList.size() < 1) {
                            collectionDefaultPage.setVisibility(View.VISIBLE);
                            lvPersonCollect.setVisibility(View.GONE);
                        } else {
                            collectionDefaultPage.setVisibility(View.GONE);
                            lvPersonCollect.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(VolleyError error) {
                // Logs and shows the same network toast as the job branch.
                LogUtil.e("onError");
                ToastUtil.show(ActivityPersonalcollect.this,"请检查您的网络是否连接",Toast.LENGTH_SHORT);
            }

        });


            // The resume request takes the cursor before the constant 8, the reverse of the job
            // request's order.
            apiClient.getResumeCollectionList(key, cid, resumeLastId, 8);

        }
    }


    @OnClick({R.id.sew_back, R.id.clean_collections})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sew_back:
                finish();
                break;
            case R.id.clean_collections:
                // The clear-all confirmation opens only when at least one job is listed; jobId 0
                // is passed because style 2 does not use it.
                if (jobList.size() >= 1) {
                    popupOpt = 2;
                    ConfirmPopup popup = new ConfirmPopup(this, popupOpt,0);
                    popup.showAtLocation(personCollect,
                            Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    /**
     * Left empty; this screen does nothing on this ClickListener callback.
     */
    @Override
    public void updata() {

    }

    /**
     * Called by an adapter to cancel one collection; the row is removed locally only after the
     * server answers with code 200. Here the preference defaults to -1, so only role 0 or 1 does
     * anything, and position indexes the list directly without the minus-one shift used for item
     * clicks.
     */
    @Override
    public void click(final int position) {
        if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
            ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.getInt("code");
                        if (code == 200) {
                            // Removes the entry found at position by object, which shifts later
                            // rows up; the empty-state toggle then follows.
                            jobList.remove(jobList.get(position));
                            collectAdapter.notifyDataSetChanged();
                            //判断jobList是否为空，如果为空，显示默认页
                            if (jobList.size() < 1) {
                                collectionDefaultPage.setVisibility(View.VISIBLE);
                                lvPersonCollect.setVisibility(View.GONE);
                            } else {
                                collectionDefaultPage.setVisibility(View.GONE);
                                lvPersonCollect.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any non-200 code shows a cancel-failed toast and keeps the row.
                            ToastUtil.show(context, "取消收藏失败", Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Network failures are ignored, leaving the row in place with no message.
                @Override
                public void onError(VolleyError error) {

                }
            });
            // Sends the job ID and the collect record ID, stored earlier in isCollected, as a
            // string.
            apiClient.cancelCollected(PrefUtil.getStringPref(context, "key", ""), jobList.get(position).getJobID(), jobList.get(position).getIsCollected()+"");

        } else if (PrefUtil.getIntPref(context, "role_id", -1) == 1) {

            ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    int code = obj.getInt("code");
                                        if(code==200){
                                            resumeList.remove(resumeList.get(position));
                                            resumeAdapter.notifyDataSetChanged();
                                            if (resumeList.size() < 1) {
                                                collectionDefaultPage.setVisibility(View.VISIBLE);
                                                lvPersonCollect.setVisibility(View.GONE);
                                            } else {
                                                collectionDefaultPage.setVisibility(View.GONE);
                                                lvPersonCollect.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        else{
                                            ToastUtil.show(context,"取消收藏失败",Toast.LENGTH_SHORT);
                                        }
                                    }catch(Exception e){
                                         e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            // Sends the key, the company ID (-1 if unset), the resume's RID and the collect row
            // ID.
            apiClient.delResumeCollectionList(PrefUtil.getStringPref(context, "key", ""), PrefUtil.getIntPref(context, "Com_ID", -1), resumeList.get(position).getRid(), resumeList.get(position).getId());


        }

    }

    /**
     * Unused ClickListener overload; left empty.
     */
    @Override
    public void click(View view) {

    }

    /**
     * cmd 1 opens ActivitySelectJob for the resume at position, passing the position so the result
     * can be matched later. cmd 2 remembers the job and opens the resume picker, setting popupOpt
     * to 1 so the send confirmation appears after the picker returns.
     */
    @Override
    public void click(int position, int cmd) {
        if (cmd == 1) {
            Intent intent = new Intent();
            intent.putExtra("UID", resumeList.get(position).getUserId());
            intent.putExtra("RID", resumeList.get(position).getRid());
            intent.putExtra("position", position);
            intent.setClass(context, ActivitySelectJob.class);
            startActivity(intent);
        }else if(cmd==2){
            popupOpt = 1;
            jobId = jobList.get(position).getJobID();
            openResumePicker();
        }
    }
    /**
     * 自定义PopupWindow
     */
    class ConfirmPopup extends PopupWindow {
        private View popupView;
        TextView confirmButton;
        TextView cancelButton;

        /**
         * The jobId parameter shadows the activity field; the send request uses this parameter,
         * together with the activity's key and rid.
         */
        public ConfirmPopup(final Context context, int style, final int jobId) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if(style==1){
                popupView = inflater.inflate(R.layout.pop_confirm_send, null);
                confirmButton = ((TextView) popupView.findViewById(R.id.to_complete_resume2));
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    int code = obj.optInt("code");
                                    if (code == 200) {
                                        Toast.makeText(context.getApplicationContext(), "简历投递成功！", Toast.LENGTH_LONG).show();
                                    } else if (code == -1) {
                                        Toast.makeText(context.getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                Toast.makeText(context.getApplicationContext(), "简历投递失败！", Toast.LENGTH_LONG).show();
                            }
                        });
                        // Sends the resume picked in onActivityResult to the job passed into this
                        // popup.
                        apiClient.sendResume(key, rid, jobId);

                        // The popup closes right after the request is sent; the outcome is shown
                        // later only as a toast.
                        dismiss();
                    }
                });
                cancelButton = ((TextView) popupView.findViewById(R.id.to_complete_resume1));
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }else if(style==2) {
                // The clear-all layout reuses the same confirm and cancel view IDs as the send
                // layout.
                popupView = inflater.inflate(R.layout.pop_confirm_concle, null);
                confirmButton = ((TextView) popupView.findViewById(R.id.to_complete_resume2));
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiClient apiClient = new ApiClient(ActivityPersonalcollect.this.context, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    int code = obj.getInt("code");
                                    if(code==200){
                                        // jobList is normally the adapter's own list, so clearing
                                        // it and setting it back empties the list on screen.
                                        jobList.clear();
                                        collectAdapter.setMdata((LinkedList<JobInfo>) jobList);
                                        collectAdapter.notifyDataSetChanged();

                                        // On success the popup closes; on a non-200 code it stays
                                        // open with a retry toast.
                                        dismiss();

                                    } else{
                                        ToastUtil.show(ActivityPersonalcollect.this.context,"清空失败 请重新操作",Toast.LENGTH_SHORT);
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {

                            }
                        });
                        // Uses the same cancel endpoint as single removal, with the fixed
                        // arguments 2 and "del" in place of a job ID and record ID.
                        apiClient.cancelCollected(PrefUtil.getStringPref(ActivityPersonalcollect.this.context, "key", ""), 2,"del");
                    }
                });
            }

            // Both styles end up with a cancel view that only dismisses the popup.
            cancelButton = ((TextView) popupView.findViewById(R.id.to_complete_resume1));
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Covers the whole window and takes focus, so the popup receives input before the
            // activity does.
            setContentView(popupView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            ColorDrawable dw = new ColorDrawable(80000000);
            setBackgroundDrawable(dw);

            // A release above the top edge of pop_layout closes the popup. Returning true consumes
            // every touch that reaches popupView.
            popupView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = popupView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
        }

    }

    /**
     * Opens ChooseResumeActivity with status 0; its answer arrives in onActivityResult under
     * request code 301.
     */
    private void openResumePicker() {
        Intent i = new Intent();
        i.putExtra("status", 0);
        i.setClass(this, ChooseResumeActivity.class);
        startActivityForResult(i, 301);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 301 with result code 401 continues the flow; the rid extra falls back
        // to the current rid. The popup then uses the popupOpt and jobId saved in click(position,
        // cmd).
        if (requestCode ==301 && resultCode==401) {
            rid = data.getIntExtra("rid", rid);
            ConfirmPopup popup = new ConfirmPopup(this,popupOpt,jobId);
            popup.showAtLocation(personCollect,
                    Gravity.CENTER, 0, 0);
        }

    }

    /**
     * Runs on the main thread so it can touch the adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogEvent(Event e) {
        int type = e.getType();
        switch (type) {
            case 9:
                // Event type 9 carries an Integer index into resumeList; that resume is marked as
                // applied and the adapter redrawn.
                int position = (int) e.getObject();
                resumeList.get(position).setApply(true);
                resumeAdapter.setMdata(resumeList);
                resumeAdapter.notifyDataSetChanged();
                break;
            case 532:
                // Event type 532 resets both page counters and cursors, so loadList fetches from
                // the start and the response replaces the shown rows.
                resumePage = 1;
                jobPage = 1;
                resumeLastId = 0;
                jobLastId = 0;
                loadList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops both the refresh and load-more indicators and stamps the list with the current local
     * time. The success callbacks call it before parsing.
     */
    private void finishListLoading(XListView lvListView) {
        lvListView.stopRefresh();
        lvListView.stopLoadMore();
        lvListView.setRefreshTime(new Date().toLocaleString());
    }
}
