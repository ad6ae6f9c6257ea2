/*
 * Shows a company's job postings in two swipeable list pages: page 0 is filled by server requests
 * of type 0, page 1 by type 1. Each request asks for 20 items and each parsed job is also saved as
 * a PositionInfo record. onCreate reads the user key and company id from preferences and builds
 * both pages; initPages then starts the first loads. loadJobs turns each reply into list items,
 * and the shared pageNum and lastRowId decide whether a reply replaces or extends a list. onClick
 * runs an edit mode in which items on the current page can be marked, all selected and deleted
 * through jobDeletes. onPageSelected slides a cursor image under the tabs and leaves edit mode on
 * a page change. A PositionInfo posted on EventBus resets paging and reloads both pages.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.JobManagerStatusAdapter;
import so.laodao.snd.adapter.ViewPageAdapter;
import api.PositionApi;
import callback.VolleyCallback;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.model.PositionInfo;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.XListView;

/**
 * Registered in onCreate as its own pager's page-change listener; only onPageSelected does any
 * work.
 */
public class ActivityJobMange extends AppCompatActivity implements ViewPager.OnPageChangeListener {


    /**
     * 1 while edit mode is on, 0 otherwise. Being static, it outlives this instance, which is why
     * the back handler sets it to 0 before finishing.
     */
    public static int editMode = 0;
    /**
     * 1 while every item on the current page is marked; static like editMode, and reset by the
     * btnMan and cancel branches of onClick.
     */
    public static int allSelected = 0;
    @Bind(R.id.btnMan)
    ImageView btnMan;
    /**
     * Adapter of page 0, filled only by type 0 replies; offlineAdapter plays the same role for
     * page 1 and type 1.
     */
    JobManagerStatusAdapter onlineAdapter;
    JobManagerStatusAdapter offlineAdapter;
    @Bind(R.id.footer_resume_status)
    RelativeLayout footerResumeStatus;
    PositionInfo currentJob;
    /**
     * Read from the "Com_ID" preference with -1 as default, and passed to every loadJobs call.
     */
    int companyId;
    DateUtils dataHelper;
    @Bind(R.id.img_cursor)
    ImageView imgCursor;
    String userKey;
    @Bind(R.id.job_notice)
    TextView job_notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobinfo_mangejob);
        // Binding must come before initCursor, which sets a matrix on imgCursor.
        ButterKnife.bind(this);
        initCursor();
        // userKey and companyId must be read before initPages, because initPages ends by sending
        // both list requests with them.
        userKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        // Created before initPages, which appends the two page views in order.
        pageViews = new ArrayList<View>();
        // Lets hollewait receive PositionInfo events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        companyId = PrefUtil.getIntPref(getApplicationContext(), "Com_ID", -1);
        dataHelper = new DateUtils();
        initPages();
        ViewPageAdapter myAdapter = new ViewPageAdapter(pageViews);
        vpagerThree.setAdapter(myAdapter);
        vpagerThree.setCurrentItem(0);

        // The listener is attached after setCurrentItem(0), so onPageSelected runs only for later
        // page changes and currentPage and currIndex start at 0.
        vpagerThree.addOnPageChangeListener(this);
    }

    /***
     * 初始每个页面
     */

    View onlinePageView;
    /**
     * Page 0's list and background; loadJobs and stopTypeRefresh reach the list through this
     * holder, so it must exist before any reply arrives.
     */
    ViewHolder onlineHolder;
    View offlinePageView;
    ViewHolder offlineHolder;

    /**
     * Inflates two pages from the same layout and gives each an adapter, item clicks and
     * load-more. Adds them so index 0 is the type 0 page and index 1 the type 1 page, then
     * requests both lists.
     */
    private void initPages() {
        LayoutInflater inflater = getLayoutInflater();

        onlinePageView = inflater.inflate(R.layout.vp_resume_status, null, false);
        onlineHolder = new ViewHolder(onlinePageView);
        if(onlineJobs == null){
            onlineHolder.resumeStatusBg.setVisibility(View.VISIBLE);
            onlineHolder.resumeStatus.setVisibility(View.GONE);
        }else{
            onlineHolder.resumeStatusBg.setVisibility(View.GONE);
            onlineAdapter = new JobManagerStatusAdapter(this, onlineJobs);
            onlineHolder.resumeStatus.setAdapter(onlineAdapter);
            // Load-more is on and pull-to-refresh off, so onRefresh below is never fed by a pull.
            onlineHolder.resumeStatus.setPullLoadEnable(true);
            onlineHolder.resumeStatus.setPullRefreshEnable(false);
            onlineHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position is shifted down by one before indexing onlineJobs, so
                    // list position 1 opens the first job.
                    int id1 = onlineJobs.get(position - 1).getJobID();
                    // 1 marks a job opened from this page in the "position" extra.
                    openJobPosting(id1, 1);
                }
            });
            onlineHolder.resumeStatus.setXListViewListener(new XListView.ListViewListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    // The load runs 500 ms later on the Handler of the thread that called
                    // onLoadMore.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // pageNum is shared by both pages. Raising it above 1 makes the next
                            // reply of either type be appended instead of replacing: after the
                            // first load it is 1, and one load-more makes it 2.
                            pageNum++;
                            int count = onlineAdapter.getCount();
                            if (count >= 1) {
                                // The last item's row id becomes the cursor for the next request.
                                // With an empty adapter, lastRowId keeps its earlier value.
                                JobInfo mdatum = (JobInfo) onlineAdapter.getMdata().get(count - 1);
                                lastRowId = mdatum.getRowID();
                            }
                            loadMoreOnline();
                        }
                    }, 500);
                }
            });
        }

        offlinePageView = inflater.inflate(R.layout.vp_resume_status, null, false);
        offlineHolder = new ViewHolder(offlinePageView);
        if(offlineJobs == null){
            offlineHolder.resumeStatusBg.setVisibility(View.VISIBLE);
            offlineHolder.resumeStatus.setVisibility(View.GONE);
        }else{
            offlineHolder.resumeStatusBg.setVisibility(View.GONE);
            offlineAdapter = new JobManagerStatusAdapter(this, offlineJobs);
            offlineHolder.resumeStatus.setAdapter(offlineAdapter);
            offlineHolder.resumeStatus.setPullLoadEnable(true);
            offlineHolder.resumeStatus.setPullRefreshEnable(false);
            offlineHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int id1 = offlineJobs.get(position - 1).getJobID();
                    // 3 marks a job opened from this page.
                    openJobPosting(id1, 3);
                }
            });

            offlineHolder.resumeStatus.setXListViewListener(new XListView.ListViewListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNum++;
                            int count = offlineAdapter.getCount();
                            if (count >= 1) {
                                JobInfo mdatum = (JobInfo) offlineAdapter.getMdata().get(count - 1);
                                lastRowId = mdatum.getRowID();
                            }
                            loadMoreOffline();
                        }
                    }, 500);
                }
            });
        }
        // This order fixes page 0 as type 0 and page 1 as type 1, which the currentPage switches
        // in onClick rely on.
        pageViews.add(onlinePageView);

        pageViews.add(offlinePageView);

        //先加载数据
        loadAllJobs();
    }


    /**
     * Sends a type 0 request with the current lastRowId. The logged count is read right after
     * sending.
     */
    private void loadMoreOnline() {
        Log.e("alreadyOnline", "加载更多");
        loadJobs(companyId, 0);
        Log.e("TAG_COUNT", "count = " + onlineAdapter.getCount());

    }

    private void loadMoreOffline() {
        Log.e("alreadyOffline", "加载更多");
        loadJobs(companyId, 1);
        Log.e("TAG_COUNT3", "count3 = " + offlineAdapter.getCount());
    }


    /**
     * Opens JobPostingActivity with the job id as "pid" and the page code (1 or 3) as "position".
     */
    private void openJobPosting(int id1, int position) {
        Intent intent = new Intent();
        intent.putExtra("pid", id1);
        intent.putExtra("position", position);//从哪个page跳转的
        intent.setClass(this, JobPostingActivity.class);
        startActivity(intent);
    }

    /**
     * Both requests use the lastRowId and pageNum current at call time, and either reply may come
     * first.
     */
    private void loadAllJobs() {
        loadJobs(companyId, 0);
        loadJobs(companyId, 1);
    }

    /**
     * Builds a PositionApi whose callback parses the reply into the page chosen by the captured
     * type, then asks for 20 items after lastRowId for this company.
     */
    private void loadJobs(int compayId, final int type) {

        PositionApi positionApi = new PositionApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject allJobs = new JSONObject(result);
                    int code = allJobs.getInt("code");
                    // The refresh and load-more indicators of the page that sent the request are
                    // stopped before parsing, whatever the code, even if parsing later fails.
                    stopTypeRefresh(type);
                    // Only code 200 is parsed. Code -1 shows the server's message, and any other
                    // code leaves just the stopped indicators.
                    if (code == 200) {
                        JSONArray onlneArray = allJobs.getJSONArray("datas");

                        // An empty page turns off load-more for that list, so pulling at its end
                        // stops asking for more.
                        if (onlneArray.length() < 1) {
                            if (type == 0) {
                                onlineHolder.resumeStatus.setPullLoadEnable(false);
                                onlineHolder.resumeStatus.stopLoadMore();
                            } else if (type == 1) {
                                offlineHolder.resumeStatus.setPullLoadEnable(false);
                                offlineHolder.resumeStatus.stopLoadMore();
                            }
                        }
                        // Both lists are built, but only the one matching type receives items.
                        List<JobInfo> onlineJobList = new ArrayList<>();
                        List<JobInfo> offlineJobList = new ArrayList<>();

                        for (int i = 0; i < onlneArray.length(); i++) {
                            JSONObject job = onlneArray.getJSONObject(i);
                            JobInfo resumeStatusBean = new JobInfo();

                            int id = job.getInt("ID");
                            //缓存数据
                            PositionInfo info = PositionInfo.getRandom(id);
                            if (info == null) {
                                info = new PositionInfo();
                                info.setPid(id);
                            }
                            resumeStatusBean.setJobID(job.getInt("ID"));
                            resumeStatusBean.setJob_type(job.getString("P_Nature"));
                            info.setNature(job.getString("P_Nature"));
                            resumeStatusBean.setComp_icon(job.getString("C_Logo"));
                            resumeStatusBean.setRowID(job.getInt("row"));
                            resumeStatusBean.setComp_id(job.getInt("C_ID"));
                            info.setCid(job.getInt("C_ID"));
                            resumeStatusBean.setJob_name(job.getString("P_Name"));
                            info.setName(job.getString("P_Name"));
                            resumeStatusBean.setComp_name(job.getString("C_Name"));
                            String provice1 = job.getString("P_City");
                            resumeStatusBean.setComp_position(provice1);//城市
                            String address = job.getString("P_Address");
                            info.setAddress(address);

                            String provice = job.getString("P_Provice");
                            info.setProvice(provice);

                            String city = job.getString("P_City");
                            info.setCity(city);

                            // citys is stored as a JSON array string holding one object with
                            // provice and city keys.
                            JSONArray cityAll = new JSONArray();
                            JSONObject cityobj = new JSONObject();
                            cityobj.put("provice", provice);
                            cityobj.put("city", city);
                            cityAll.put(cityobj);
                            info.setCitys(cityAll.toString());

                            String areaId = job.getString("P_Area");
                            info.setArea(areaId);

                            String p_exp = job.getString("P_Exp");
                            resumeStatusBean.setReq_worktime(p_exp);
                            info.setExp(p_exp);

                            String p_education = job.getString("P_Education");
                            resumeStatusBean.setReq_level(p_education);
                            info.setEducation(p_education);

                            String p_pay = job.getString("P_Pay");
                            resumeStatusBean.setJob_salary(p_pay);
                            info.setPay(p_pay);

                            String p_pays = job.getString("P_PayS");
                            info.setPays(p_pays);

                            String p_paye = job.getString("P_PayE");
                            info.setPaye(p_paye);


                            // The update date is reduced by getMonthday; if checkNullPoint rejects
                            // the result, the item shows an empty string.
                            String sendTime = job.getString("UpdateDate");
                            sendTime = DateUtils.getMonthday(sendTime);
                            if(NullCheckUtils.checkNullPoint(sendTime)){
                                resumeStatusBean.setSend_time(sendTime);
                            }else{
                                resumeStatusBean.setSend_time("");
                            }
                            String endDate = job.getString("P_EndD");
                            // Only values longer than 10 characters set the deadline, cut to their
                            // first 10; a 19-character value keeps 10, and a value of 10 or fewer
                            // leaves the deadline as it was.
                            if (endDate.length() > 10) {
                                endDate = endDate.substring(0, 10);
                                info.setDeadline(endDate);
                            }

                            String compNum = job.getString("P_People");
                            resumeStatusBean.setComp_num(compNum);
                            String p_temptation = job.getString("P_Temptation");
                            resumeStatusBean.setTemptation(p_temptation);
                            info.setRequsetnum(compNum);

                            String i_name = job.getString("I_Name");
                            String pt_name = job.getString("Pt_Name");
                            info.setType(job.getString("Pt_Name"));
                            info.setSubtype(job.getString("Pt_Namep"));

                            // getInt throws if a key is missing or not numeric, which jumps to the
                            // catch block; jobs saved earlier in this loop stay saved.
                            int P_Type = job.getInt("P_Type");
                            int P_Types = job.getInt("P_Types");
                            int P_EducationID = job.getInt("P_EducationID");
                            int P_PayID = job.getInt("P_PayID");

                            info.setTypeid(P_Type);
                            info.setSubtypeid(P_Types);
                            info.setEducationid(P_EducationID);
                            info.setPayid(P_PayID);
                            info.setSubtype(job.getString("Pt_Namep"));

                            int p_status = job.getInt("P_Status");
                            info.setStatus(p_status);
                            resumeStatusBean.setStatus(p_status);

                            info.setTemptation(p_temptation);

                            // the description and the requirements are separated by a marker character
                            String desAndRequst = job.getString("P_Description");
                            // The text splits at the first marker only: "ab" + marker + "cd" gives
                            // description "ab" and responsibilities "cd". Without a marker, both
                            // get the whole text.
                            if (desAndRequst.contains("\u534d")) {
                                String des = desAndRequst.substring(0, desAndRequst.indexOf("\u534d"));
                                String requ = desAndRequst.substring(desAndRequst.indexOf("\u534d") + 1, desAndRequst.length());
                                info.setDescription(des);
                                info.setResponsibilities(requ);
                            } else {
                                info.setDescription(desAndRequst);
                                info.setResponsibilities(desAndRequst);
                            }

                            // Each record is saved inside the loop, before the list is shown, so a
                            // later parse failure keeps earlier records but leaves the list
                            // unchanged.
                            info.save();
                            // The item's tip joins I_Name and Pt_Name with a slash, for example
                            // "X/Y".
                            resumeStatusBean.setComp_tip(i_name + "/" + pt_name);
                            if (type == 0) {
                                onlineJobList.add(resumeStatusBean);
                            } else if (type == 1) {
                                offlineJobList.add(resumeStatusBean);
                            }
                        }

                        // pageNum 1 replaces the page's items; any higher value appends them.
                        if (type == 0) {
                            if (pageNum == 1) {
                                onlineAdapter.setMdata(onlineJobList);
                            } else {
                                onlineAdapter.addMdata(onlineJobList);
                            }
                            onlineAdapter.notifyDataSetChanged();
                            // onlineJobs is set to what the adapter returns; the edit, select and
                            // delete branches of onClick work on this list.
                            onlineJobs = onlineAdapter.getMdata();

                        } else if (type == 1) {
                            if (pageNum == 1) {
                                offlineAdapter.setMdata(offlineJobList);
                            } else {
                                offlineAdapter.addMdata(offlineJobList);
                            }
                            offlineAdapter.notifyDataSetChanged();
                            offlineJobs = offlineAdapter.getMdata();
                        }
                        // Both adapters are checked after every reply, whatever its type.
                        int number3 = offlineAdapter.getCount();
                        int i1 = onlineAdapter.getCount();

                        LogUtil.e("eeeee", "number = " + number3 + "i = " + i1);

                        // A count of 2 to 6 turns load-more off: 5 items disable it, while 1 item
                        // or 7 and more leave it as it was.
                        if (1 < number3 && number3 < 7) {
                            offlineHolder.resumeStatus.setPullLoadEnable(false);
                        }
                        if (1 < i1 && i1 < 7) {
                            onlineHolder.resumeStatus.setPullLoadEnable(false);
                        }

                    } else if (code == -1) {
                        ToastUtil.show(ActivityJobMange.this, allJobs.getString("message"), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or JSON failure stops the indicators again and shows a failure
                    // toast.
                    stopTypeRefresh(type);
                    ToastUtil.show(ActivityJobMange.this, "获取失败", Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onError(VolleyError error) {
                // A network failure stops the page's indicators and shows a connection toast.
                stopTypeRefresh(type);
                ToastUtil.show(ActivityJobMange.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        });

        // 20 is the page size requested; type selects which list the server returns.
        positionApi.getPositionListBytype(userKey, compayId, lastRowId, type, 20);
    }

    /**
     * Holds one page's list and its empty-state background, bound from that page's view.
     */
    static class ViewHolder {
        @Bind(R.id.resume_status)
        XListView resumeStatus;
        @Bind(R.id.resume_status_bg)
        LinearLayout resumeStatusBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Bind(R.id.mange_resumestatus)
    TextView mangeResumestatus;

    @Bind(R.id.vpager_four)
    ViewPager vpagerThree;// 页卡内容
    private ArrayList<View> pageViews;// Tab页面列表
    /**
     * The page index read by onClick to pick which list to edit, select or delete; set in
     * onPageSelected.
     */
    private int currentPage;// 当前页卡编号
    /**
     * Left margin that centres the cursor image inside one half of the screen.
     */
    private int offset = 0;// 动画图片偏移量
    /**
     * The page shown before the latest change, used to choose where the cursor animation starts.
     */
    private int currIndex = 0;// 当前页卡编号

    /**
     * Places the cursor under the first of two equal tabs. With screen width 1080 and image width
     * 200: offset = (540 - 200) / 2 = 170, cursorMid = 200 + 340 = 540, cursorEnd = 1080.
     */
    private void initCursor() {
        int bmpW = BitmapFactory.decodeResource(getResources(),
                R.mipmap.line).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        offset = (screenW / 2 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imgCursor.setImageMatrix(matrix);// 设置动画初始位置
        // cursorMid is one tab's width when the divisions are exact, so the cursor moves by half
        // the screen per page.
        cursorMid = bmpW + offset * 2;
        cursorEnd = cursorMid * 2;
    }

    private int cursorMid = 0;
    private int cursorEnd = 0;

    /**
     * Both lists start empty rather than null; initPages and the click handlers read them before
     * any reply.
     */
    List<JobInfo> onlineJobs = new ArrayList<>();
    List<JobInfo> offlineJobs = new ArrayList<>();


    /**
     * 1 means the next reply replaces a page's items; load-more raises it and hollewait resets it.
     */
    private int pageNum = 1;
    /**
     * 0 on the first load and after hollewait; otherwise the last shown item's row id.
     */
    private int lastRowId = 0;


    /**
     * Runs on the main thread for each PositionInfo posted to the default bus. It resets paging
     * and reloads both pages, so both replies replace their lists.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void hollewait(PositionInfo test) {
        lastRowId = 0;
        pageNum = 1;
        loadAllJobs();
    }

    @OnClick(R.id.sew_back)
    public void onClick() {
        editMode = 0;
        finish();
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.mange_resumestatus, R.id.btnMan, R.id.job_notice, R.id.send_resume})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.job_notice:
                Intent intent = new Intent();
                // Opens RuleActivity with type 4.
                intent.putExtra("type", 4);
                intent.setClass(this, RuleActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_one:
                // Resets the manage label, hides the footer, clears the edit flag on every page 0
                // item, then shows page 0.
                mangeResumestatus.setText("管理");
                footerResumeStatus.setVisibility(View.GONE);
                for (int i = 0; i < onlineJobs.size(); i++) {
                    onlineJobs.get(i).setIsEdit(0);
                }
                onlineAdapter.setMdata(onlineJobs);
                onlineAdapter.notifyDataSetChanged();
                vpagerThree.setCurrentItem(0);
                break;
            case R.id.tv_two:
                mangeResumestatus.setText("管理");
                for (int i = 0; i < offlineJobs.size(); i++) {
                    offlineJobs.get(i).setIsEdit(0);
                }
                offlineAdapter.setMdata(offlineJobs);
                offlineAdapter.notifyDataSetChanged();
                vpagerThree.setCurrentItem(1);
                break;
            case R.id.mange_resumestatus:
                // Toggles edit mode on the current page only; the footer is hidden again when that
                // page has no items.
                if (editMode == 0) {
                    mangeResumestatus.setText("取消");
                    footerResumeStatus.setVisibility(View.VISIBLE);
                    if (allSelected == 1) {
                        // If everything was selected, clicking btnMan runs its deselect branch, so
                        // edit mode starts with nothing marked and allSelected 0.
                        btnMan.performClick();
                    }
                    switch (currentPage) {
                        case 0:
                            if (onlineJobs == null || onlineJobs.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < onlineJobs.size(); i++) {
                                    onlineJobs.get(i).setIsEdit(1);
                                }
                                onlineAdapter.setMdata(onlineJobs);
                                onlineAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            if (offlineJobs == null || offlineJobs.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < offlineJobs.size(); i++) {
                                    offlineJobs.get(i).setIsEdit(1);
                                }
                                offlineAdapter.setMdata(offlineJobs);
                                offlineAdapter.notifyDataSetChanged();
                            }
                            break;

                        default:
                            break;
                    }
                    editMode = 1;
                } else { // cancel select
                    // Puts the select-all icon and footer state back before leaving edit mode.
                    if (allSelected == 1) {
                        btnMan.setBackgroundResource(R.mipmap.rbuncheck);
                        footerResumeStatus.setSelected(false);
                        allSelected = 0;
                    }
                    mangeResumestatus.setText("管理");
                    footerResumeStatus.setVisibility(View.GONE);
                    switch (currentPage) {
                        case 0:
                            if (onlineJobs == null || onlineJobs.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                // Leaving edit mode clears both the edit and the selection flags,
                                // so no item stays marked.
                                for (int i = 0; i < onlineJobs.size(); i++) {
                                    onlineJobs.get(i).setIsEdit(0);
                                    onlineJobs.get(i).setIsSelect(0);
                                }
                                onlineAdapter.setMdata(onlineJobs);
                                onlineAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            if (offlineJobs == null || offlineJobs.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < offlineJobs.size(); i++) {
                                    offlineJobs.get(i).setIsEdit(0);
                                    offlineJobs.get(i).setIsSelect(0);
                                }
                                offlineAdapter.setMdata(offlineJobs);
                                offlineAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }
                    editMode = 0;
                }
                break;
            case R.id.btnMan:
                // Toggles selection of every item on the current page only; the other page's items
                // keep their flags.
                if (allSelected == 0) {
                    btnMan.setBackgroundResource(R.mipmap.rbcheck);
                    btnMan.setSelected(true);
                    switch (currentPage) {
                        case 0:
                            if (onlineJobs == null || onlineJobs.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < onlineJobs.size(); i++) {
                                    onlineJobs.get(i).setIsSelect(1);
                                }
                                onlineAdapter.setMdata(onlineJobs);
                                onlineAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            if (offlineJobs == null || offlineJobs.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < offlineJobs.size(); i++) {
                                    offlineJobs.get(i).setIsSelect(1);
                                }
                                offlineAdapter.setMdata(offlineJobs);
                                offlineAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }
                    allSelected = 1;
                } else {
                    btnMan.setBackgroundResource(R.mipmap.rbuncheck);
                    btnMan.setSelected(false);
                    switch (currentPage) {
                        case 0:
                            if (onlineJobs == null || onlineJobs.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < onlineJobs.size(); i++) {
                                    onlineJobs.get(i).setIsSelect(0);
                                }
                                onlineAdapter.setMdata(onlineJobs);
                                onlineAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            if (offlineJobs == null || offlineJobs.size() < 1) {
                                footerResumeStatus.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < offlineJobs.size(); i++) {
                                    offlineJobs.get(i).setIsSelect(0);
                                }
                                offlineAdapter.setMdata(offlineJobs);
                                offlineAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }
                    allSelected = 0;
                }

                break;
            case R.id.send_resume:
                // Collects the ids of marked items on the current page, removes those items from
                // the list and sends one delete request for all of them.
                String ids = "";
                switch (currentPage) {
                    case 0:
                        int size = onlineJobs.size();
                        if (onlineJobs == null || onlineJobs.size() < 1) {
                            footerResumeStatus.setVisibility(View.GONE);
                        }
                        // Walking from the end keeps removals from shifting items not yet visited.
                        // Marked jobs 12 and 34 at indices 0 and 1 give "34,12,".
                        for (int i = size - 1; i >= 0; i--) {
                            if (onlineJobs.get(i).getIsSelect() == 1) {
                                ids += onlineJobs.get(i).getJobID() + ",";
                                onlineJobs.remove(i);
                            }
                        }

                        // Skipped when nothing is marked. Otherwise the trailing comma is dropped,
                        // so "34,12," is sent as "34,12".
                        if (!"".equals(ids)) {
                            jobDeletes(ids.substring(0, ids.length() - 1).trim());
                        }
                        // Items are already removed locally, before the server answers, and are
                        // not put back if the delete fails.
                        onlineAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        if (offlineJobs == null || offlineJobs.size() < 1) {
                            footerResumeStatus.setVisibility(View.GONE);
                        }
                        for (int i = offlineJobs.size() - 1; i >= 0; i--) {
                            if (offlineJobs.get(i).getIsSelect() == 1) {
                                ids += offlineJobs.get(i).getJobID() + ",";
                                offlineJobs.remove(i);
                            }
                        }

                        if (!"".equals(ids)) {
                            jobDeletes(ids.substring(0, ids.length() - 1).trim());
                        }
                        offlineAdapter.notifyDataSetChanged();
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }


    /**
     * Re-reads the user key from preferences and sends the comma-separated ids in one delete
     * request.
     */
    public void jobDeletes(String id) {
        userKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        ApiClient job = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject deleteString = new JSONObject(result);
                    int code = deleteString.getInt("code");
                    // Only code 200 gives the success toast; other codes show nothing, and a parse
                    // failure shows the failure toast.
                    if (code == 200) {
                        ToastUtil.show(ActivityJobMange.this, "删除成功", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(ActivityJobMange.this, "删除失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(ActivityJobMange.this, "删除", Toast.LENGTH_SHORT);
            }
        });

        job.jobDelete(userKey, id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops calling hollewait on this instance.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onPageSelected(int position) {
        // Clicking the manage view runs its cancel branch while currentPage still holds the
        // previous page, so that page's items lose their edit and selection flags before
        // currentPage changes.
        if(editMode==1){
            btnMan.setBackgroundResource(R.mipmap.rbuncheck);
            footerResumeStatus.setSelected(false);
            mangeResumestatus.performClick();

        }

        currentPage = position;
        Animation animation = null;
        // The start point depends on the previous page. Going from 0 to 1 slides from offset to
        // cursorMid, and from 1 to 0 from cursorMid to 0. If position equals currIndex, animation
        // stays null and the cursor does not move.
        switch (position) {
            case 0:
                if (currIndex == 1) {
                    animation = new TranslateAnimation(cursorMid, 0, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(cursorEnd, 0, 0, 0);
                }
                break;
            case 1:
                if (currIndex == 0) {
                    animation = new TranslateAnimation(offset, cursorMid, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(cursorEnd, cursorMid, 0, 0);
                }
                break;
            case 2:
                if (currIndex == 0) {
                    animation = new TranslateAnimation(offset, cursorEnd, 0, 0);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(cursorMid, cursorEnd, 0, 0);
                }
                break;
            default:
                break;
        }
        // Updated after the animation is chosen, so the next call sees this page as the previous
        // one.
        currIndex = position;//用做在手滑动的时候判断当前位置
        Log.e("fffffffff", "currIndex = " + currIndex);
        if (animation != null) {
            // The cursor stays where the 300 ms animation ends, which the next animation's start
            // point assumes.
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            imgCursor.startAnimation(animation);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


    /**
     * Type 0 stops page 0's list and type 1 page 1's; any other type does nothing.
     */
    private void stopTypeRefresh(int type) {
        if (type == 0) {
            stopListRefresh(onlineHolder.resumeStatus);
        } else if (type == 1) {
            stopListRefresh(offlineHolder.resumeStatus);
        }
    }

    /**
     * Ends both the refresh and load-more indicators, then stamps the list with the current time
     * as a locale-formatted string.
     */
    private void stopListRefresh(XListView list) {
        list.stopRefresh();
        list.stopLoadMore();
        String s = new Date().toLocaleString();
        list.setRefreshTime(s);
    }
}
