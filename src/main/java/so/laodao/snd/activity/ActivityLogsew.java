/*
 * Shows a paged list of records in one of two forms, chosen by the stored role_id. Role 0 or -1
 * gets a company list (CompanyInfo) fetched with getSeeRecordList; any other role gets a resume
 * list (Resume) fetched with getSeeRecordListqy for the stored Com_ID. onCreate picks the adapter,
 * click handler and load-more handler for that role. loadRecords sends the request, and its
 * callback parses the JSON "datas" array into the adapter, replacing the data on the first page
 * and appending on later ones. loadPage stores the last shown row's ID in lastRecordId before each
 * further request, and logsew appends company rows that arrive through EventBus.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.LoglistAdapter;
import so.laodao.snd.adapter.ResumeListAdapter;
import so.laodao.snd.model.CompanyInfo;
import so.laodao.snd.model.Resume;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ScreenUtil;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.WaitingView;
import so.laodao.snd.widget.XListView;

public class ActivityLogsew extends AppCompatActivity {

    @Bind(R.id.lv_sew_log)
    XListView lvSewLog;
    @Bind(R.id.sew_back)
    RelativeLayout sewBack;
    @Bind(R.id.default_page)
    RelativeLayout defaultPage;
    @Bind(R.id.resume_status_bg)
    LinearLayout resumeStatusBg;
    /**
     * Holds the rows behind the resume list. It is reassigned to the adapter's data after each
     * load, so openResumeDetails indexes the same list the user sees.
     */
    private LinkedList<Resume> resumeItems;
    WaitingView waitingView;

    Context context;
    /**
     * Cursor sent with every request: 0 for the first load, then the srid of the last row in the
     * adapter, as set by loadPage. Both list modes share it.
     */
    int lastRecordId = 0;
    Resume resumeItem;

    LoglistAdapter logAdapter;
    private ResumeListAdapter resumeAdapter;
    /**
     * Holds the rows behind the company list. It must remain a LinkedList, because logsew and
     * onCreate cast it to one.
     */
    List<CompanyInfo> companyLogs;

    /**
     * The page counters only decide, in the response callbacks, whether parsed rows replace the
     * adapter data (page 1) or are appended (any later page). The position sent to the server
     * comes from lastRecordId.
     */
    private int logPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sewlog);
        ButterKnife.bind(this);
        // Registering lets logsew receive CompanyInfo events; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        context =this;
        roleId =PrefUtil.getIntPref(context,"role_id",0);
        companyLogs = new LinkedList<>();
        resumeItems = new LinkedList<Resume>();
        screenWidth = ScreenUtil.getScreenWidth(context);
        screenHeight = ScreenUtil.getScreenHeight(context);
        // The default page stays visible until a response with code 200 hides it.
        defaultPage.setVisibility(View.VISIBLE);
        // The first request is issued before the adapters below are created. Its callbacks use
        // resumeAdapter or logAdapter, so they rely on the response being handled after onCreate
        // has assigned them.
        loadRecords();
        resumeAdapter = new ResumeListAdapter(context, resumeItems);
        logAdapter = new LoglistAdapter(context,(LinkedList<CompanyInfo>)companyLogs);
        // Pull-to-refresh is off, so only load-more triggers further requests. A response with an
        // empty array turns load-more off.
        lvSewLog.setPullLoadEnable(true);
        lvSewLog.setPullRefreshEnable(false);
        // role_id 0 or -1 selects the company list. loadRecords applies the same test to choose
        // its request, so the adapter and the fetched data match.
        if(PrefUtil.getIntPref(context,"role_id",0)==0||PrefUtil.getIntPref(context,"role_id",0)==-1){
            lvSewLog.setAdapter(logAdapter);
            lvSewLog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Subtracting 1 skips the list's first position, which is not a data row;
                    // tapping position 1 opens the company ID of companyLogs.get(0).
                    IntentUtil.start(context, ActivityCompdetails.class, companyLogs.get(position-1).getCompID());
                }
            });
            lvSewLog.setXListViewListener(new XListView.ListViewListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    // Argument 1 selects the company branch of loadPage.
                    loadPage(1);
                }
            });
        }else{
            lvSewLog.setAdapter(resumeAdapter);
            lvSewLog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //简历详情：
                    openResumeDetails(position - 1);
                }
            });

            lvSewLog.setXListViewListener(new XListView.ListViewListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    // Argument 2 selects the resume branch of loadPage.
                    loadPage(2);
                }
            });
        }
    }

    private int resumePage = 1;
    /**
     * Advances the page counter, sets lastRecordId to the srid of the adapter's last row, and
     * starts the next request. For example, with 8 rows whose last srid is 120, the request is
     * sent with lastRecordId 120, and because the page is now 2, the callback appends the rows. If
     * the adapter is empty, the previous cursor is kept.
     */
    private void loadPage(int by) {
        switch (by) {
            case 1:
                logPage++;
                if(logAdapter.getCount()>=1){
                    int last = logAdapter.getCount()-1;
                    lastRecordId = logAdapter.getMdata().get(last).getSrid();
                }
                loadRecords();
                // The new rows are only added in the request callback; these lines re-read and
                // redraw the data the adapter already holds.
                companyLogs = logAdapter.getMdata() ;
                logAdapter.notifyDataSetChanged();
                break;
            case 2:
                resumePage++;
                if (resumeAdapter.getCount() >= 1) {
                    int last = resumeAdapter.getCount() - 1;
                    lastRecordId = resumeAdapter.getMdata().get(last).getSrid();
                }
                loadRecords();
                resumeItems = resumeAdapter.getMdata();
                resumeAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Ends both the refresh and the load-more indicators and stamps the header with the current
     * local time. It is called from the code-200 path of both callbacks.
     */
    private void finishListLoading(XListView listView) {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(new Date().toLocaleString());
    }


    int screenWidth, screenHeight;
    int roleId;

    /**
     * id is the data index, already shifted by the click handler. The resume's user ID goes into
     * extra "ID" and its resume ID into "RID" for ActivityResumeDetails.
     */
    private void openResumeDetails(final int id) {
               //简历详情
           int uid = resumeItems.get(id).getUserId();
           Intent intent = new Intent();
           intent.putExtra("ID", uid);
           intent.putExtra("RID", resumeItems.get(id).getRid());
           intent.setClass(context, ActivityResumeDetails.class);
           context.startActivity(intent);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted CompanyInfo, appending it to companyLogs and handing
     * that list back to the adapter. The cast requires companyLogs to be a LinkedList.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void logsew(CompanyInfo companyInfo){
        companyLogs.add(companyInfo);
        logAdapter.setMdata((LinkedList<CompanyInfo>) companyLogs);
        logAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when the stored key is empty. Otherwise it requests 8 records from
     * lastRecordId: resumes for role values other than 0 and -1, companies for those two values.
     * The matching adapter is filled in the callback.
     */
    private void loadRecords() {
        String key= PrefUtil.getStringPref(this, "key", "");
        if(!key.isEmpty()){
            if(PrefUtil.getIntPref(context,"role_id",0)!=0&&PrefUtil.getIntPref(context,"role_id",0)!=-1){
                // The company ID defaults to -1 when none is stored and is sent unchanged.
                int CID = PrefUtil.getIntPref(this,"Com_ID",-1);
                LogUtil.d("CID","CID:"+CID);
                ApiClient api = new ApiClient(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {

                        JSONArray value;
                        try {
                            JSONObject jsonObejct = new JSONObject(result);

                            int code = jsonObejct.optInt("code");
                            // A non-200 code returns without touching the list or stopping its
                            // loading indicators.
                            if (code != 200) {

                                return;

                            } else {

                                finishListLoading(lvSewLog);
                                value = jsonObejct.getJSONArray("datas");

                                LinkedList<Resume> items = new LinkedList<Resume>();
                                if(value.length() < 1)
                                {
                                    // An empty page disables load-more, and nothing in this
                                    // activity turns it back on.
                                    lvSewLog.setPullLoadEnable(false);
                                    lvSewLog.stopLoadMore();
                                }
                                // A key missing from getString or getInt throws, and the outer
                                // catch then discards the whole page, leaving the adapter
                                // unchanged.
                                for (int i = 0; i < value.length(); i++) {
                                    JSONObject item = (JSONObject) value.get(i);
                                    int uid = item.getInt("U_ID");
                                    resumeItem = new Resume();
                                    String format = "yyyy";
                                    Date d = new Date(System.currentTimeMillis());
                                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
                                    String syear = sdf.format(d);

                                    resumeItem.setUserId(uid);
                                    resumeItem.setSrid(item.getInt("ID"));

                                    try {
                                        String age = null;

                                        // Age is the current year minus the first four characters
                                        // of U_Birthday, with the age unit appended; the literal
                                        // text "null" is parsed as 1. A parse failure here is
                                        // caught below and also skips setEdu, but the rest of the
                                        // item is still read.
                                        if (NullCheckUtils.checkNullPoint(item.getString("U_Birthday"))) {
                                            age = String.valueOf(Integer.parseInt(syear)
                                                    - Integer.parseInt("null".equals(item.getString("U_Birthday")) ? "1" : item.getString("U_Birthday").substring(0, 4)
                                            )) + "岁";
                                            resumeItem.setAge(age);
                                        }

                                        resumeItem.setEdu(item.getString("R_Education"));

                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }

                                    try {
                                        String workDate = item.getString("R_WorkDate");
                                        // Experience is the current year minus the year in the
                                        // first four characters of R_WorkDate. When checkNullPoint
                                        // rejects the value, a fresh-graduate label is used
                                        // instead.
                                        if (NullCheckUtils.checkNullPoint(workDate)) {
                                            int nowYear = Calendar.getInstance().get(Calendar.YEAR);

                                            workDate = String.valueOf(nowYear - Integer.parseInt(workDate.substring(0, 4))) + "年";
                                        } else {
                                            workDate = "应届毕业生";
                                        }
                                        resumeItem.setExp(workDate);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    resumeItem.setSex(item.getString("U_Sex"));
                                    resumeItem.setHeadpath(item.getString("U_Head"));

                                    // The literal string "null" leaves the major unset instead of
                                    // showing that text.
                                    if (!"null".equals(item.getString("R_Majorse"))) {
                                        resumeItem.setMajor(item.getString("R_Majorse"));
                                    }
                                    resumeItem.setNature(item.getString("R_Nature"));
                                    resumeItem.setName(item.getString("U_Name"));

                                    resumeItem.setWantedcity(item.getString("R_City"));

                                    String position = null;
                                    if (NullCheckUtils.checkNullPoint(item.getString("P_Name"))) {
                                        position = item.getString("P_Name");
                                        resumeItem.setWantedjob(position);
                                    }
                                    resumeItem.setWantedsal(item.getString("R_Pay"));

                                    // DateUtils reduces the creation date to month and day; an
                                    // empty result is stored as "".
                                    String sendtime = DateUtils.getMonthday(item.getString("CreateDate"));

                                    if (NullCheckUtils.checkNullPoint(sendtime)) {
                                        resumeItem.setSendtime(sendtime);
                                    } else {
                                        resumeItem.setSendtime("");
                                    }
                                    // optInt yields 0 when RID is absent, unlike the getString
                                    // reads, which throw.
                                    resumeItem.setRid(item.optInt("RID"));
                                    resumeItem.setE_School(item.getString("E_School"));
                                    items.add(resumeItem);
                                }
                                // Page 1 replaces the adapter data; later pages append to it.
                                if (resumePage == 1)
                                    resumeAdapter.setMdata(items);
                                else
                                    resumeAdapter.addMdata(items);
                                // Keeps resumeItems pointing at the adapter's list, so click
                                // positions map onto the rows shown.
                                resumeItems = resumeAdapter.getMdata();
                                resumeAdapter.notifyDataSetChanged();
                                defaultPage.setVisibility(View.GONE);

                                // resumeStatusBg is shown only when the adapter holds no rows
                                // after this load.
                                if (resumeAdapter.getMdata().size() > 0) {

                                    resumeStatusBg.setVisibility(View.GONE);
                                } else {

                                    resumeStatusBg.setVisibility(View.VISIBLE);
                                }


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(VolleyError exception) {
                        ToastUtil.show(ActivityLogsew.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                    }
                });
                // Requests 8 rows for company CID after lastRecordId.
                api.getSeeRecordListqy(key,CID,lastRecordId,8);
            }else{
                ApiClient  apiClient = new ApiClient(this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.optInt("code");
                            if (code != 200) {
                            } else {

                                finishListLoading(lvSewLog);
                                JSONArray jsonArray = jsonObject.getJSONArray("datas");
                                List<CompanyInfo> temp = new LinkedList<CompanyInfo>();

                                if(jsonArray.length() < 1)
                                {
                                    lvSewLog.setPullLoadEnable(false);
                                    lvSewLog.stopLoadMore();
                                }
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject item = jsonArray.getJSONObject(i);
                                    CompanyInfo companyInfo = new CompanyInfo();
                                    companyInfo.setSrid(item.getInt("ID"));
                                    companyInfo.setCompID(item.getInt("C_ID"));
                                    if(!"null".equals(item.getString("C_Logo"))){
                                        companyInfo.setLogoPath(item.getString("C_Logo"));
                                    }
                                    companyInfo.setIsIdentify(item.getString("C_AduitStatus"));
                                    companyInfo.setCompName(item.getString("C_Name"));

                                    // A CreateDate shaped like yyyy-MM-ddTHH:mm:ss is cut to its
                                    // first 16 characters and the T becomes a space, giving
                                    // yyyy-MM-dd HH:mm. A shorter string throws and drops the
                                    // page.
                                    String sendTime = item.getString("CreateDate").substring(0,16).replace("T", " ");
                                    companyInfo.setSendTime(sendTime);
                                    temp.add(companyInfo);
                                }
                                // Follows the same replace-or-append rule as the resume branch,
                                // keyed on logPage. The casts hold because temp is built as a
                                // LinkedList.
                                if (logPage==1)
                                    logAdapter.setMdata((LinkedList<CompanyInfo>) temp);
                                else
                                    logAdapter.addMdata((LinkedList<CompanyInfo>) temp);

                                companyLogs = logAdapter.getMdata();
                                logAdapter.notifyDataSetChanged();
                                defaultPage.setVisibility(View.GONE);
                                if (logAdapter.getMdata().size() > 0) {
                                    resumeStatusBg.setVisibility(View.GONE);
                                } else {
                                    resumeStatusBg.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError exception) {
                        // Unlike the resume request's handler, this one also writes the error to
                        // the log.
                        Toast.makeText(context,"网络异常，请稍后重试",Toast.LENGTH_SHORT).show();
                        LogUtil.e(exception.toString());
                    }
                });
                // Requests 8 company rows after lastRecordId, without a company ID.
                apiClient.getSeeRecordList(key,lastRecordId,8);
            }
        }
    }

    /**
     * The generated binder attaches this to the back button; it closes the screen.
     */
    @OnClick(R.id.sew_back)
    public void onClick() {
        finish();

    }


}
