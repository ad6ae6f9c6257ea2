package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ResumeStatusAdapter;
import so.laodao.snd.adapter.ViewPageAdapter;
import so.laodao.snd.model.ApplyListResponse;
import so.laodao.snd.model.JobInfo;
import event.Event;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.RedTipTextView;
import so.laodao.snd.widget.XListView;

/**
 * Shows the applied jobs split by reply status into list pages under a row of five tab labels with
 * a sliding cursor. Only three pages are ever added to the pager (all, to-complete, unsuitable),
 * so tab indices 3 and 4 have no page.
 */
public class ActivityResumeStatus extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.send_resume)
    Button sendResume;
    @Bind(R.id.sew_back)
    RelativeLayout sewBack;
    @Bind(R.id.tv_one)
    RedTipTextView tvOne;
    @Bind(R.id.tv_two)
    RedTipTextView tvTwo;
    @Bind(R.id.tv_three)
    RedTipTextView tvThree;
    @Bind(R.id.tv_four)
    RedTipTextView tvFour;
    @Bind(R.id.tv_five)
    RedTipTextView tvFive;
    @Bind(R.id.vpager_four)
    ViewPager vpagerThree;
    @Bind(R.id.img_cursor)
    ImageView imgCursor;
    @Bind(R.id.mange_resumestatus)
    TextView mangeResumestatus;
    @Bind(R.id.btnMan)
    ImageView btnMan;
    @Bind(R.id.footer_resume_status)
    RelativeLayout footerResumeStatus;

    /**
     * Pager pages in display order: index 0 is the all list, 1 the to-complete list, 2 the
     * unsuitable list.
     */
    private ArrayList<View> pageViews;
    private int currentTab;

    /**
     * Horizontal offset in pixels that centres the cursor bitmap within one third of the screen
     * width.
     */
    private int cursor_offset = 0;
    private int lastPage = 0;
    /**
     * Cursor x positions for tabs 1 to 4, as multiples of one tab width; tab 0 sits at
     * cursor_offset.
     */
    private int tab_w=0;
    private int tab_w2 = 0;
    private int tab_w3 = 0;
    private int tab_w4 = 0;

    /**
     * Static, so edit mode and select-all survive into a new instance of this screen. onClick()
     * resets editMode when the back button is used, but nothing resets selectAll.
     */
    public static int editMode;
    public static int selectAll;
    Context context;

    //保存每个控件的数据  -- 全部工作数据
    LinkedList<JobInfo> allItems;
    ResumeStatusAdapter allAdapter;
    ViewHolder allHolder;
    //已投递数据
    ResumeStatusAdapter sewedAdapter;
    LinkedList<JobInfo> sewedItems;
    ViewHolder sewedHolder;
    //待完善工作数据
    ResumeStatusAdapter toCompleteAdapter;
    LinkedList<JobInfo> toCompleteItems;
    ViewHolder toCompleteHolder;
    //面试数据
    ResumeStatusAdapter interviewAdapter;
    LinkedList<JobInfo> interviewItems;
    ViewHolder interviewHolder;
    //不合适数据
    ResumeStatusAdapter unsuitAdapter;
    LinkedList<JobInfo> unsuitItems;
    ViewHolder unsuitHolder;
    // 红点个数
    int sewedCount, toCompleteCount, interviewCount, unsuitCount;
    /**
     * Set to 1 once the matching tab has been shown in onPageSelected and never set back to 0.
     * Once set, that tab's red tip and counter are cleared on every later page change.
     */
    int redtipTab1 = 0;
    int redtipTab2 = 0;
    int redtipTab3 = 0;
    int redtipTab4 = 0;
    int redtipTab0 = 0;

    //存取Token
    private String token;

    /**
     * Arid of the last row of the list being paged. It is sent as the cursor for the next request
     * and is shared by all three fetched lists.
     */
    private int lastArid = 0;
    /**
     * Page counters, starting at 1. fetchPage replaces a list while its counter is 1 and appends
     * to it once the counter is above 1.
     */
    private int pageAll = 1;
    private int pageToComplete = 1;
    private int pageUnsuit = 1;

    private Handler handler ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumestatus);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        token = PrefUtil.getStringPref(this, "key", "");
        context = this;


        Intent intent = getIntent();
        // Unread counts passed in by the caller. The value is -1 when the extra is absent, which
        // fails the > 0 checks, so no red tip is shown.
        sewedCount = intent.getIntExtra("sewed", -1);
        toCompleteCount = intent.getIntExtra("tocomplete", -1);
        interviewCount = intent.getIntExtra("interview", -1);
        unsuitCount = intent.getIntExtra("unsuit", -1);

        // Must run before initViews, because the cursor geometry only needs imgCursor, which
        // ButterKnife has bound above.
        initCursor();
        handler = new Handler();
        // The lists must exist before initViews, because the adapters are built on these same
        // LinkedList instances.
        pageViews = new ArrayList<View>();
        allItems = new LinkedList<JobInfo>();
        sewedItems = new LinkedList<JobInfo>();
        toCompleteItems = new LinkedList<JobInfo>();
        interviewItems = new LinkedList<JobInfo>();
        unsuitItems = new LinkedList<JobInfo>();
        initViews();

        ViewPageAdapter pageAdapter = new ViewPageAdapter(pageViews);
        vpagerThree.setAdapter(pageAdapter);
        vpagerThree.setCurrentItem(0);
        vpagerThree.addOnPageChangeListener(this);

        sendResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The current item is read here but never used. All deletion is handled by the
                // send_resume case of onClick(View).
                int pagerPosition = vpagerThree.getCurrentItem();
                ActivityResumeStatus.this.onClick(v); // this listener replaced the bound one
            }
        });
    }

    /**
     * Inflates the five list pages and wires their adapters and item clicks. It then starts the
     * first fetch of the three server-backed lists. Only the all, to-complete and unsuitable pages
     * get load-more listeners, and only those views go into pageViews.
     */
    private void  initViews() {

        LayoutInflater inflater = getLayoutInflater();

        View allView = inflater.inflate(R.layout.vp_resume_status, null, false);
        allHolder = new ViewHolder(allView);

        View sewedView = inflater.inflate(R.layout.vp_resume_status, null, false);
        sewedHolder = new ViewHolder(sewedView);

        View toCompleteView = inflater.inflate(R.layout.vp_resume_status, null, false);
        toCompleteHolder = new ViewHolder(toCompleteView);

        View interviewView = inflater.inflate(R.layout.vp_resume_status, null, false);
        interviewHolder = new ViewHolder(interviewView);

        View unsuitView = inflater.inflate(R.layout.vp_resume_status, null, false);
        unsuitHolder = new ViewHolder(unsuitView);

        // Each page shows its default placeholder until the first successful response hides all
        // five at once.
        allHolder.defaultPage.setVisibility(View.VISIBLE);
        sewedHolder.defaultPage.setVisibility(View.VISIBLE);
        toCompleteHolder.defaultPage.setVisibility(View.VISIBLE);
        interviewHolder.defaultPage.setVisibility(View.VISIBLE);
        unsuitHolder.defaultPage.setVisibility(View.VISIBLE);

        // These are asynchronous requests, and the adapters below are created before any response
        // arrives. The callbacks rely on the adapters existing, so the responses must not come
        // back synchronously.
        fetchPage(1);
        fetchPage(2);
        fetchPage(3);

        // The redtipTab flags are still 0 here, so these checks depend only on the counts passed
        // in.
        if (sewedCount > 0 && redtipTab0 == 0) {
            tvTwo.setTextVisibility(2);
        }
        if (interviewCount > 0 && (redtipTab2 == 0 || redtipTab3 == 0)) {
            tvFour.setTextVisibility(2);
        }
        if (toCompleteCount > 0 && redtipTab1 == 0) {
            tvThree.setTextVisibility(2);
        }
        if (unsuitCount > 0 && redtipTab4 == 0) {
            tvFive.setTextVisibility(2);
        }

        allAdapter = new ResumeStatusAdapter(this, allItems);
        // The all tab's tip is the sum of the four counts. With a -1 count the sum can be lower
        // than the real number.
        allAdapter.setRedtip(sewedCount + interviewCount + toCompleteCount + unsuitCount);
        allHolder.resumeStatus.setAdapter(allAdapter);

        allHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                int jobID = ((JobInfo)adapterView.getAdapter().getItem(position)).getJobID();
                // A status of "5" (unsuitable) opens the job details page instead of the send log.
                if (((JobInfo) adapterView.getAdapter().getItem(position)).getIs_suitable().equals("5")) {
                    IntentUtil.start(ActivityResumeStatus.this, ActivityJobdetails.class, jobID);
                    return;
                }
                LogUtil.e("jobID:" + jobID + ";positions:" + position);
                ApplyListResponse.ApplyRecord sendLog = ((JobInfo) adapterView.getAdapter().getItem(position)).getSendLog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("sendlog", sendLog);
                IntentUtil.start(context, ActivitySendLog.class, jobID, bundle);
            }
        });

        allHolder.resumeStatus.setPullLoadEnable(true);
        allHolder.resumeStatus.setPullRefreshEnable(false);
        allHolder.resumeStatus.setXListViewListener(new XListView.ListViewListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // A 500 ms delay before requesting the next page. loadNextPage runs on the main
                // thread, because this Handler is created on the UI thread.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadNextPage(1);
                    }
                }, 500);
            }
        });

        sewedAdapter = new ResumeStatusAdapter(this, sewedItems);
        sewedAdapter.setRedtip(sewedCount);
        sewedHolder.resumeStatus.setAdapter(sewedAdapter);
        sewedHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                int jobID = ((JobInfo)adapterView.getAdapter().getItem(position)).getJobID();
                LogUtil.e("jobID:" + jobID + ";positions:" + position);
                ApplyListResponse.ApplyRecord sendLog = ((JobInfo) adapterView.getAdapter().getItem(position)).getSendLog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("sendlog", sendLog);
                IntentUtil.start(context, ActivitySendLog.class, jobID, bundle);
            }
        });

        toCompleteAdapter = new ResumeStatusAdapter(this, toCompleteItems);
        toCompleteAdapter.setRedtip(toCompleteCount);
        toCompleteHolder.resumeStatus.setAdapter(toCompleteAdapter);
        toCompleteHolder.resumeStatus.setPullLoadEnable(true);
        toCompleteHolder.resumeStatus.setPullRefreshEnable(false);
        toCompleteHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                int jobID = ((JobInfo)adapterView.getAdapter().getItem(position)).getJobID();
                LogUtil.e("jobID:" + jobID + ";positions:" + position);
                ApplyListResponse.ApplyRecord sendLog = ((JobInfo) adapterView.getAdapter().getItem(position)).getSendLog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("sendlog", sendLog);
                IntentUtil.start(context, ActivitySendLog.class, jobID, bundle);
            }
        });
        toCompleteHolder.resumeStatus.setXListViewListener(new XListView.ListViewListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadNextPage(3);
                    }
                }, 500);
            }
        });


        interviewAdapter = new ResumeStatusAdapter(this, interviewItems);
        interviewAdapter.setRedtip(interviewCount);
        interviewHolder.resumeStatus.setAdapter(interviewAdapter);
        interviewHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                int jobID = ((JobInfo)adapterView.getAdapter().getItem(position)).getJobID();
                LogUtil.e("jobID:" + jobID + ";positions:" + position);
                ApplyListResponse.ApplyRecord sendLog = ((JobInfo) adapterView.getAdapter().getItem(position)).getSendLog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("sendlog", sendLog);
                // The interview and unsuitable lists also pass the row position. Event 149 later
                // uses that position to update the row in interviewItems.
                IntentUtil.start(context, ActivitySendLog.class, jobID, bundle,position);
            }
        });

        unsuitAdapter = new ResumeStatusAdapter(this, unsuitItems);
        unsuitAdapter.setRedtip(unsuitCount);
        unsuitHolder.resumeStatus.setAdapter(unsuitAdapter);
        unsuitHolder.resumeStatus.setPullLoadEnable(true);
        unsuitHolder.resumeStatus.setPullRefreshEnable(false);
        unsuitHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                int jobID = ((JobInfo)adapterView.getAdapter().getItem(position)).getJobID();
                LogUtil.e("jobID:" + jobID + ";positions:" + position);
                ApplyListResponse.ApplyRecord sendLog = ((JobInfo) adapterView.getAdapter().getItem(position)).getSendLog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("sendlog", sendLog);
                IntentUtil.start(context, ActivitySendLog.class, jobID, bundle, position);
            }
        });
        unsuitHolder.resumeStatus.setXListViewListener(new XListView.ListViewListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadNextPage(5);
                    }
                }, 500);
            }
        });

        // The order of these add calls sets the pager indices. Tab clicks and onPageSelected use
        // indices 0 to 4, while only 0 to 2 exist.
        pageViews.add(allView);
        pageViews.add(toCompleteView);
        pageViews.add(unsuitView);
    }

    /**
     * 加载下页数据
     */
    private void loadNextPage(int Tab) {
        switch (Tab) {
            case 1:
                pageAll++;
                // Stores the arid of the current last row as the paging cursor. An empty list
                // leaves the previous lastArid in place.
                if (allAdapter.getCount() >= 1) {
                    int lastItem = allAdapter.getCount() - 1;
                    lastArid = allAdapter.getMdata().get(lastItem).getArid();
                }
                // The fetch is asynchronous, so the next two lines only refresh the items already
                // loaded. The new rows are appended later, in the fetchPage callback.
                fetchPage(1);

                allItems = allAdapter.getMdata();
                allAdapter.notifyDataSetChanged();
                break;
            case 3:
                pageToComplete++;
                if (toCompleteAdapter.getCount() >= 1) {
                    int lastItem = toCompleteAdapter.getCount() - 1;
                    lastArid = toCompleteAdapter.getMdata().get(lastItem).getArid();
                }
                fetchPage(2);

                toCompleteItems = toCompleteAdapter.getMdata();
                toCompleteAdapter.notifyDataSetChanged();
                break;
            case 5:
                pageUnsuit++;
                if (unsuitAdapter.getCount() >= 1) {
                    int lastItem = unsuitAdapter.getCount() - 1;
                    lastArid = unsuitAdapter.getMdata().get(lastItem).getArid();
                }
                fetchPage(3);

                unsuitItems = unsuitAdapter.getMdata();
                unsuitAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Requests one page of at most 30 records for tab 1 (all), 2 (to-complete) or 3 (unsuitable).
     * Each record is sorted by its A_Back value: 0–1 go to the all list, 2/3/4/6/7 to to-complete,
     * and 5 to unsuitable. Other values are dropped.
     */
    private void fetchPage(final int tab) {
        // A one-element array so the anonymous callback can write it. The request below is built
        // while it still holds 0, so the status parameter sent is always 0.
        final int[] backStatus = new int[1];

        ApiClient apiClient = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {

                    // The response is parsed twice. fastjson gives the typed ApplyRecord list, and
                    // org.json gives the raw datas array. Both are indexed by the same i, so they
                    // must have the same order and length.
                    ApplyListResponse data = JSON.parseObject(response, ApplyListResponse.class);
                    JSONObject o = new JSONObject(response);

                    int code = o.optInt("code");
                    List<ApplyListResponse.ApplyRecord> applyRecordList = data.getDatas();
                    if (code == 200) {

                        if (tab == 1) {
                            finishRefresh(allHolder.resumeStatus);
                        } else if (tab == 2) {
                            finishRefresh(toCompleteHolder.resumeStatus);
                        } else if (tab == 3) {
                            finishRefresh(unsuitHolder.resumeStatus);
                        }

                        JSONArray datas = o.getJSONArray("datas");
                        // An empty page turns load-more off for good on that list. Nothing here
                        // turns it back on, not even event 150.
                        if (datas.length() < 1) {
                            if (tab == 1) {
                                allHolder.resumeStatus.setPullLoadEnable(false);
                                allHolder.resumeStatus.stopLoadMore();
                            } else if (tab == 2) {
                                toCompleteHolder.resumeStatus.setPullLoadEnable(false);
                                toCompleteHolder.resumeStatus.stopLoadMore();
                            } else if (tab == 3) {
                                unsuitHolder.resumeStatus.setPullLoadEnable(false);
                                unsuitHolder.resumeStatus.stopLoadMore();
                            }
                        }

                        LinkedList<JobInfo> mdata =  new LinkedList<JobInfo>();
                        LinkedList<JobInfo> TocompleteData = new LinkedList<JobInfo>();
                        LinkedList<JobInfo> unsuit = new LinkedList<JobInfo>();

                        for (int i = 0; i < applyRecordList.size(); i++) {
                            ApplyListResponse.ApplyRecord sendLog = applyRecordList.get(i);
                            // Iterates over applyRecordList's size. If datas is shorter, get(i)
                            // throws and the outer catch drops the whole page.
                            JSONObject jsonObj = (JSONObject) datas.get(i);
                            JobInfo jobInfo = new JobInfo();
                            jobInfo.setJobID(jsonObj.getInt("P_ID"));
                            jobInfo.setArid(jsonObj.getInt("ID"));
                            jobInfo.setReq_worktime(jsonObj.getString("P_Exp"));
                            // A bad UpdateDate only skips send_time for this row. It does not
                            // abort the loop.
                            try {
                                String monthday ;
                                monthday = DateUtils.getMonthday(jsonObj.getString("UpdateDate"));
                                if(NullCheckUtils.checkNullPoint(monthday)){
                                    jobInfo.setSend_time(monthday);
                                }else{
                                    jobInfo.setSend_time("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // JSONObject.getString throws when the key is absent or null, so the
                            // else branch runs only if getString returns null.
                            if (jsonObj.getString("C_Logo") != null) {
                                jobInfo.setComp_icon(jsonObj.getString("C_Logo"));
                            } else {
                                jobInfo.setComp_icon("http://www.lagou.com/image1/M00/2B/09/CgYXBlVuawmAIBuYAACrvtcJ4y8585.png");
                            }
                            jobInfo.setReq_level(jsonObj.getString("P_Education"));
                            jobInfo.setJob_salary(jsonObj.getString("P_Pay"));
                            jobInfo.setComp_name(jsonObj.getString("C_Name"));
                            jobInfo.setComp_position(jsonObj.getString("P_City"));
                            String comp_type = jsonObj.getString("Pt_Name");
                            String comp_typep = jsonObj.getString("Pt_Namep");
                              // Builds the tag from Pt_Name and Pt_Namep. Either may be the
                              // literal string "null". For example, "IT" with "Java" gives
                              // "IT/Java", while "" with "Java" gives "Java".
                              if (comp_type == null || comp_type.isEmpty() || "null".equals(comp_type)) {
                                comp_type = "";
                            }
                            if (comp_typep != null && !comp_typep.isEmpty() && !"null".equals(comp_typep)) {
                                if (!comp_type.isEmpty()) {
                                    comp_typep = comp_type + "/" + comp_typep;
                                }
                            } else {
                                comp_typep = comp_type;
                            }
                            jobInfo.setIsIdentify(jsonObj.getString("C_AduitStatus"));
                            jobInfo.setComp_tip(comp_typep);
                            jobInfo.setComp_num(jsonObj.getString("C_Scale"));
                            jobInfo.setJob_name(jsonObj.getString("P_Name"));
                            jobInfo.setIs_suitable(jsonObj.getInt("A_Back") + "");
                            backStatus[0] = jsonObj.getInt("A_Back");
                            jobInfo.setSendLog(sendLog);
                            // Status 5 rows go only to unsuit. Status 0/1 rows go only to the all
                            // list, so the all tab is not a union of the other lists.
                            if (backStatus[0] == 0  || backStatus[0] == 1 ) {
                                mdata.add(jobInfo);
                                LogUtil.e("qqqqqqqq", "mdata加载数据了");
                            } else if(backStatus[0] == 2 || backStatus[0] == 3 || backStatus[0] == 4 || backStatus[0] == 6 || backStatus[0] == 7){
                                TocompleteData.add(jobInfo);
                            }else if(backStatus[0] == 5){
                                unsuit.add(jobInfo);
                            }
                        }
                        LogUtil.e("lllllllll", "mdata的大小为" + mdata.size());
                        allHolder.defaultPage.setVisibility(View.GONE);
                        sewedHolder.defaultPage.setVisibility(View.GONE);
                        toCompleteHolder.defaultPage.setVisibility(View.GONE);
                        interviewHolder.defaultPage.setVisibility(View.GONE);
                        unsuitHolder.defaultPage.setVisibility(View.GONE);


                        // Each response updates only the adapter for its own tab. The lines below
                        // still notify and re-check emptiness on every list, not just its own.
                        if(pageAll == 1 && tab == 1){
                            allAdapter.setMdata(mdata);
                        }else if(pageAll > 1 && tab == 1){
                            allAdapter.addMdata(mdata);
                        }
                        allAdapter.notifyDataSetChanged();
                        // Re-points the field at the adapter's list, so later edits and deletes
                        // change the same data the adapter shows.
                        allItems = allAdapter.getMdata();
                        if (allItems.size() < 1) {
                        allHolder.resumeStatus.setVisibility(View.GONE);
                        allHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                         allHolder.resumeStatusBg.setVisibility(View.GONE);
                         allHolder.resumeStatus.setVisibility(View.VISIBLE);
                        }



                        // sewedItems and interviewItems are never filled from the server here.
                        // Their pages show the empty background unless event 149 or other code
                        // adds rows.
                        if (sewedItems == null || sewedItems.size() < 1) {
                          sewedHolder.resumeStatus.setVisibility(View.GONE);
                          sewedHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                          sewedHolder.resumeStatusBg.setVisibility(View.GONE);
                          sewedHolder.resumeStatus.setVisibility(View.VISIBLE);
                        }
                        sewedAdapter.setMdata(sewedItems);
                        sewedAdapter.notifyDataSetChanged();


                        if(pageToComplete == 1 && tab == 2){
                            toCompleteAdapter.setMdata(TocompleteData);
                        }else if(pageToComplete > 1 && tab == 2) {
                            toCompleteAdapter.addMdata(TocompleteData);
                        }
                        toCompleteAdapter.notifyDataSetChanged();
                        toCompleteItems = toCompleteAdapter.getMdata();
                        if (toCompleteItems.size() < 1) {
                            toCompleteHolder.resumeStatus.setVisibility(View.GONE);
                            toCompleteHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                            toCompleteHolder.resumeStatusBg.setVisibility(View.GONE);
                            toCompleteHolder.resumeStatus.setVisibility(View.VISIBLE);
                        }

                        if (pageUnsuit == 1 && tab == 3) {
                            unsuitAdapter.setMdata(unsuit);
                        } else if (pageUnsuit > 1 && tab == 3) {
                            unsuitAdapter.addMdata(unsuit);
                        }
                        unsuitAdapter.notifyDataSetChanged();
                        unsuitItems = unsuitAdapter.getMdata();
                        if (unsuitItems.size() < 1) {
                            unsuitHolder.resumeStatus.setVisibility(View.GONE);
                            unsuitHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                            unsuitHolder.resumeStatusBg.setVisibility(View.GONE);
                            unsuitHolder.resumeStatus.setVisibility(View.VISIBLE);
                        }

                        if (interviewItems == null || interviewItems.size() < 1) {
                            interviewHolder.resumeStatus.setVisibility(View.GONE);
                            interviewHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                            interviewHolder.resumeStatusBg.setVisibility(View.GONE);
                            interviewHolder.resumeStatus.setVisibility(View.VISIBLE);
                        }
                        interviewAdapter.setMdata(interviewItems);
                        interviewAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
        // Parameters are the token, the paging cursor lastArid, 0, a page size of 30, status
        // backStatus[0] (0 here), and the tab.
        apiClient.getarlist(token, lastArid, 0, 30,backStatus[0],tab);
    }

    /**
     * Works out where the cursor sits. Example: with a 1080 px screen and a 100 px line bitmap,
     * offset = (360-100)/2 = 130 and tab_w = 130+130+100 = 360, so tab 2 starts at x = 720.
     */
    private void initCursor() {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.line);
        int screenW = bm.getWidth();
        // Decodes the bitmap a second time. The height read here is not used.
        int screenH = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;//屏幕宽度
        cursor_offset = (screenWidth / 3 - screenW) / 2;

        Matrix myMatrix = new Matrix();
        myMatrix.postTranslate(cursor_offset, 0);
        imgCursor.setImageMatrix(myMatrix);
        tab_w = cursor_offset + cursor_offset + screenW;
        tab_w2 = tab_w * 2;
        tab_w3 = tab_w * 3;
        tab_w4 = tab_w * 4;
    }

    /**
     * Back button. It leaves edit mode so that a new instance does not start in edit mode.
     */
    @OnClick(R.id.sew_back)
    public void onClick() {
        editMode = 0;
        finish();
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three,R.id.tv_four,R.id.tv_five,R.id.mange_resumestatus,R.id.btnMan,R.id.send_resume})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mange_resumestatus:
                // Edit mode marks every row of the current tab as editable and shows the footer.
                // If select-all was on, it is first toggled off through btnMan. An empty tab hides
                // the footer again.
                if (editMode == 0) {
                    mangeResumestatus.setTextColor(Color.parseColor("#999999"));
                    footerResumeStatus.setVisibility(View.VISIBLE);
                    if (selectAll == 1) {
                        btnMan.performClick();
                    }

                    switch (currentTab) {
                        case 0:
                            if (allItems == null || allItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < allItems.size(); i++) {
                                    allItems.get(i).setIsEdit(1);
                                }
                                allAdapter.setMdata(allItems);
                                allAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            if (sewedItems == null || sewedItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < sewedItems.size(); i++) {
                                    sewedItems.get(i).setIsEdit(1);
                                }
                                sewedAdapter.setMdata(sewedItems);
                                sewedAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (toCompleteItems == null || toCompleteItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < toCompleteItems.size(); i++) {
                                    toCompleteItems.get(i).setIsEdit(1);
                                }
                                toCompleteAdapter.setMdata(toCompleteItems);
                                toCompleteAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            if (interviewItems == null || interviewItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < interviewItems.size(); i++) {
                                    interviewItems.get(i).setIsEdit(1);
                                }
                                interviewAdapter.setMdata(interviewItems);
                                interviewAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            if (unsuitItems == null || unsuitItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < unsuitItems.size(); i++) {
                                    unsuitItems.get(i).setIsEdit(1);
                                }
                                unsuitAdapter.setMdata(unsuitItems);
                                unsuitAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }

                    editMode = 1;
                } else {
                    // Leaving edit mode clears both the edit and the selection flags on every row
                    // of the current tab.
                    if (selectAll == 1) {
                        btnMan.setBackgroundResource(R.mipmap.rbuncheck);
                        footerResumeStatus.setSelected(false);
                        selectAll = 0;
                    }
                    mangeResumestatus.setTextColor(Color.parseColor("#282828"));
                    footerResumeStatus.setVisibility(View.GONE);
                    switch (currentTab) {
                        case 0:
                            if (allItems == null || allItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < allItems.size(); i++) {
                                    allItems.get(i).setIsEdit(0);
                                    allItems.get(i).setIsSelect(0);
                                }
                                allAdapter.setMdata(allItems);
                                allAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            if (sewedItems == null || sewedItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < sewedItems.size(); i++) {
                                    sewedItems.get(i).setIsEdit(0);
                                    sewedItems.get(i).setIsSelect(0);


                                }
                                sewedAdapter.setMdata(sewedItems);
                                sewedAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (toCompleteItems == null || toCompleteItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < toCompleteItems.size(); i++) {
                                    toCompleteItems.get(i).setIsEdit(0);
                                    toCompleteItems.get(i).setIsSelect(0);
                                }
                                toCompleteAdapter.setMdata(toCompleteItems);
                                toCompleteAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            if (interviewItems == null || interviewItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < interviewItems.size(); i++) {
                                    interviewItems.get(i).setIsEdit(0);
                                    interviewItems.get(i).setIsSelect(0);
                                }
                                interviewAdapter.setMdata(interviewItems);
                                interviewAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            if (unsuitItems == null || unsuitItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < unsuitItems.size(); i++) {
                                    unsuitItems.get(i).setIsEdit(0);
                                    unsuitItems.get(i).setIsSelect(0);
                                }
                                unsuitAdapter.setMdata(unsuitItems);
                                unsuitAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }
                    editMode = 0;
                }

                break;
            case R.id.btnMan:
                // Toggles selection of every row on the current tab. The selectAll flag flips even
                // when the tab is empty.
                if (selectAll == 0) {
                    btnMan.setBackgroundResource(R.mipmap.rbcheck);
                    btnMan.setSelected(true);
                    switch (currentTab) {
                        case 0:
                            if (allItems == null || allItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < allItems.size(); i++) {
                                    allItems.get(i).setIsSelect(1);
                                }
                                allAdapter.setMdata(allItems);
                                allAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            if (sewedItems == null || sewedItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < sewedItems.size(); i++) {
                                    sewedItems.get(i).setIsSelect(1);
                                }
                                sewedAdapter.setMdata(sewedItems);
                                sewedAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (toCompleteItems == null || toCompleteItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < toCompleteItems.size(); i++) {
                                    toCompleteItems.get(i).setIsSelect(1);
                                }
                                toCompleteAdapter.setMdata(toCompleteItems);
                                toCompleteAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            if (interviewItems == null || interviewItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < interviewItems.size(); i++) {
                                    interviewItems.get(i).setIsSelect(1);
                                }
                                interviewAdapter.setMdata(interviewItems);
                                interviewAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            if (unsuitItems == null || unsuitItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < unsuitItems.size(); i++) {
                                    unsuitItems.get(i).setIsSelect(1);
                                }
                                unsuitAdapter.setMdata(unsuitItems);
                                unsuitAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }
                    selectAll = 1;
                } else {
                    btnMan.setBackgroundResource(R.mipmap.rbuncheck);
                    btnMan.setSelected(false);
                    switch (currentTab) {
                        case 0:
                            if (allItems == null || allItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < allItems.size(); i++) {
                                    allItems.get(i).setIsSelect(0);
                                }
                                allAdapter.setMdata(allItems);
                                allAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            if (sewedItems == null || sewedItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < sewedItems.size(); i++) {
                                    sewedItems.get(i).setIsSelect(0);
                                }
                                sewedAdapter.setMdata(sewedItems);
                                sewedAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (toCompleteItems == null || toCompleteItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < toCompleteItems.size(); i++) {
                                    toCompleteItems.get(i).setIsSelect(0);
                                }
                                toCompleteAdapter.setMdata(toCompleteItems);
                                toCompleteAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            if (interviewItems == null || interviewItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < interviewItems.size(); i++) {
                                    interviewItems.get(i).setIsSelect(0);
                                }
                                interviewAdapter.setMdata(interviewItems);
                                interviewAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            if (unsuitItems == null || unsuitItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < unsuitItems.size(); i++) {
                                    unsuitItems.get(i).setIsSelect(0);
                                }
                                unsuitAdapter.setMdata(unsuitItems);
                                unsuitAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }
                    selectAll = 0;
                }
                break;
            case R.id.send_resume:
                // Deletes the selected rows of the current tab. Only the all tab sends the
                // deletion to the server. On the other tabs the rows are removed locally only, and
                // tab 1 also skips notifying its adapter.
                int pagerPosition2 = currentTab;
                String ids = "";
                switch (pagerPosition2) {
                    case 0:
                        // Iterates from the end so that remove(i) does not shift indices that are
                        // still to be visited.
                        for (int i = allItems.size() - 1; i >= 0; i--) {
                            if (allItems.get(i).getIsSelect() == 1) {
                                ids += allItems.get(i).getJobID() + ",";
                                allItems.remove(i);
                            }
                            if (allItems == null || allItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                        }
                        // With nothing selected, ids is empty and substring(0, -1) throws
                        // StringIndexOutOfBoundsException. Example: "12,34," becomes "12,34".
                        ids = ids.substring(0, ids.length() - 1).trim();
                        jobDeletes(ids);
                        allAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        for (int i = sewedItems.size() - 1; i >= 0; i--) {
                            if (sewedItems.get(i).getIsSelect() == 1) {
                                sewedItems.remove(i);
                            }
                            if (sewedItems == null || sewedItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 2:
                        for (int i = toCompleteItems.size() - 1; i >= 0; i--) {
                            if (toCompleteItems.get(i).getIsSelect() == 1) {
                                toCompleteItems.remove(i);
                            }
                            if (toCompleteItems == null || toCompleteItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                        }
                        toCompleteAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        for (int i = interviewItems.size() - 1; i >= 0; i--) {
                            if (interviewItems.get(i).getIsSelect() == 1) {
                                interviewItems.remove(i);
                            }
                            if (interviewItems == null || interviewItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                        }
                        interviewAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        for (int i = unsuitItems.size() - 1; i >= 0; i--) {
                            if (unsuitItems.get(i).getIsSelect() == 1) {
                                unsuitItems.remove(i);
                            }
                            if (unsuitItems == null || unsuitItems.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                        }
                        unsuitAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }

                break;
            case R.id.tv_one:
                vpagerThree.setCurrentItem(0);
                break;
            case R.id.tv_two:
                vpagerThree.setCurrentItem(1);
                break;
            case R.id.tv_three:
                vpagerThree.setCurrentItem(2);
                break;
            case R.id.tv_four:
                vpagerThree.setCurrentItem(3);
                break;
            case R.id.tv_five:
                vpagerThree.setCurrentItem(4);
                break;
        }
    }


    /**
     * Sends a comma-separated list of job IDs for deletion. The rows are already gone locally, so
     * a failure only shows a toast.
     */
    public void jobDeletes(String jobIds) {
        token = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 200) {
                        ToastUtil.show(context, "删除成功", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(context, "删除失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(context, "删除", Toast.LENGTH_SHORT);
            }
        });
        apiClient.jobDelete(token, jobIds);
    }

    /*
    页面切换时执行此回调
     */
    @Override
    public void onPageSelected(int pagerPosition) {

        // Changing tabs while in edit mode leaves edit mode, by clicking the manage label.
        if (editMode == 1) { // 在管理页面时
            btnMan.setBackgroundResource(R.mipmap.rbuncheck);
            footerResumeStatus.setSelected(false);
            mangeResumestatus.performClick();
        }

        if (redtipTab1 == 1) {
            sewedAdapter.setRedtip(0);
            sewedAdapter.notifyDataSetChanged();
        }

        if (redtipTab2 == 1) {
            toCompleteAdapter.setRedtip(0);
            toCompleteAdapter.notifyDataSetChanged();
        }

        if (redtipTab3 == 1) {
            interviewAdapter.setRedtip(0);
            interviewAdapter.notifyDataSetChanged();
        }

        if (redtipTab4 == 1) {
            unsuitAdapter.setRedtip(0);
            unsuitAdapter.notifyDataSetChanged();
        }

        // Must be set before the edit-mode exit above acts on the new tab. Here the exit runs
        // first, so it clears the flags of the previous tab.
        currentTab = pagerPosition;
        Animation animation = null;
        // Slides the cursor from the last tab's x to the new tab's x. Tab 0's x is cursor_offset
        // on the way out but 0 on the way back. If lastPage already equals the new page, there is
        // no animation.
        switch (pagerPosition) {
            case 0:
                if (lastPage == 1) {
                    animation = new TranslateAnimation(tab_w, 0, 0, 0);
                } else if (lastPage == 2) {
                    animation = new TranslateAnimation(tab_w2, 0, 0, 0);
                } else if (lastPage == 3) {
                    animation = new TranslateAnimation(tab_w3, 0, 0, 0);
                } else if (lastPage == 4) {
                    animation = new TranslateAnimation(tab_w4, 0, 0, 0);
                }
                // Marks the tab as seen. From now on its red tip and server counter are cleared on
                // every page change.
                redtipTab0 = 1;
                break;
            case 1:
                if (lastPage == 0) {
                    animation = new TranslateAnimation(cursor_offset, tab_w, 0, 0);
                } else if (lastPage == 2) {
                    animation = new TranslateAnimation(tab_w2, tab_w, 0, 0);
                } else if (lastPage == 3) {
                    animation = new TranslateAnimation(tab_w3, tab_w, 0, 0);
                } else if (lastPage == 4) {
                    animation = new TranslateAnimation(tab_w4, tab_w, 0, 0);
                }
                redtipTab1 = 1;
                break;
            case 2:
                if (lastPage == 0) {
                    animation = new TranslateAnimation(cursor_offset, tab_w2, 0, 0);
                } else if (lastPage == 1) {
                    animation = new TranslateAnimation(tab_w, tab_w2, 0, 0);
                } else if (lastPage == 3) {
                    animation = new TranslateAnimation(tab_w3, tab_w2, 0, 0);
                } else if (lastPage == 4) {
                    animation = new TranslateAnimation(tab_w4, tab_w2, 0, 0);
                }
                redtipTab2 = 1;
                break;
            case 3:
                if (lastPage == 0) {
                    animation = new TranslateAnimation(cursor_offset, tab_w3, 0, 0);
                } else if (lastPage == 1) {
                    animation = new TranslateAnimation(tab_w, tab_w3, 0, 0);
                } else if (lastPage == 2) {
                    animation = new TranslateAnimation(tab_w2, tab_w3, 0, 0);
                } else if (lastPage == 4) {
                    animation = new TranslateAnimation(tab_w4, tab_w3, 0, 0);
                }
                redtipTab3 = 1;
                break;
            case 4:
                if (lastPage == 0) {
                    animation = new TranslateAnimation(cursor_offset, tab_w4, 0, 0);
                } else if (lastPage == 1) {
                    animation = new TranslateAnimation(tab_w, tab_w4, 0, 0);
                } else if (lastPage == 2) {
                    animation = new TranslateAnimation(tab_w2, tab_w4, 0, 0);
                } else if (lastPage == 3) {
                    animation = new TranslateAnimation(tab_w3, tab_w4, 0, 0);
                }
                redtipTab4 = 1;
                break;
        }
        lastPage = pagerPosition;
        if (animation != null) {
            animation.setFillAfter(true);
            animation.setDuration(300);
            imgCursor.startAnimation(animation);
        }

        //更新广播消息数量
        if (redtipTab0 == 1) {

            allAdapter.setRedtip(0);
            allAdapter.notifyDataSetChanged();
        }


        // Each seen tab resets its server-side counter on every page change, with the tab number
        // as the status type. Every success posts event 146.
        if (redtipTab1 == 1) {

            tvTwo.setTextVisibility(2);

            ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {

                    EventBus.getDefault().post(new Event(146, null));

                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            apiClient.setstatuscount(PrefUtil.getStringPref(context, "key", ""), 1);


        }


        if (redtipTab2 == 1) {
            tvThree.setTextVisibility(2);

            ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {

                    EventBus.getDefault().post(new Event(146, null));

                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            apiClient.setstatuscount(PrefUtil.getStringPref(context, "key", ""), 2);

        }


        if (redtipTab3 == 1) {
            tvFour.setTextVisibility(2);

            ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {

                    EventBus.getDefault().post(new Event(146, null));

                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            // The interview tab resets two counters: type 3 and type 4.
            apiClient.setstatuscount(PrefUtil.getStringPref(context, "key", ""), 3);
            new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {

                    EventBus.getDefault().post(new Event(146, null));

                }

                @Override
                public void onError(VolleyError error) {

                }
            }).setstatuscount(PrefUtil.getStringPref(context, "key", ""), 4);


        }

        if (redtipTab4 == 1) {
            tvFive.setTextVisibility(2);

            ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {

                    EventBus.getDefault().post(new Event(146, null));

                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            apiClient.setstatuscount(PrefUtil.getStringPref(context, "key", ""), 5);


        }
    }

    /**
     *   消除红点，更新列表item状态
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void Redtipdismiss(Event event) {
        switch(event.getType()){
            case 150 :
                ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.optInt("code");
                            if (code == 200) {
                                sewedCount = object.optInt("datas0");
                                toCompleteCount = object.optInt("datas1");
                                interviewCount = object.optInt("datas2");
                                unsuitCount = object.optInt("datas3");

                                if (sewedCount > 0) {
                                    // This is View.setVisibility with the value 1, not the red-tip
                                    // setter that the other branches use.
                                    tvTwo.setVisibility(1);

                                }

                                if (interviewCount > 0) {
                                    tvFour.setVisibility(1);

                                }
                                if (toCompleteCount > 0) {
                                    tvThree.setVisibility(1);
                                }

                                if (unsuitCount > 0) {
                                    tvFive.setVisibility(1);
                                }

                                // Clearing the lists empties the adapters' data in place. The page
                                // counters are not reset, so if a list has already been paged, the
                                // refetch appends to it instead of replacing it.
                                allItems.clear();
                                sewedItems.clear();
                                toCompleteItems.clear();
                                interviewItems.clear();
                                unsuitItems.clear();

                                fetchPage(1);
                                fetchPage(2);
                                fetchPage(3);


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                });
                apiClient.getstatuscount(PrefUtil.getStringPref(context, "key", ""));

                break;

            case 149 :
                // The position comes from the list click that started ActivitySendLog. It must
                // still be a valid index into interviewItems.
                int position = (Integer) event.getObject();

                interviewItems.get(position).setIs_suitable("4");
                interviewItems.get(position).getSendLog().setA_Back(4);
                interviewAdapter.setMdata(interviewItems);
                interviewAdapter.notifyDataSetChanged();

                break;


            default:
                break;
                }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate. Without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Binds one inflated vp_resume_status page: its empty background, its list and its loading
     * placeholder.
     */
    static class ViewHolder {
        @Bind(R.id.resume_status_bg)
        LinearLayout resumeStatusBg;
        @Bind(R.id.resume_status)
        XListView resumeStatus;
        @Bind(R.id.default_page)
        RelativeLayout defaultPage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private void finishRefresh(XListView listView) {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Date.toLocaleString is deprecated, but it still formats the time in the device locale.
        listView.setRefreshTime(new Date().toLocaleString());
    }


}
