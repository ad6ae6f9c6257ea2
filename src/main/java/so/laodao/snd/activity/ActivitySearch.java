/*
 * Runs a keyword search screen whose results depend on the stored role_id and ResumeComplete
 * preferences: it fetches either job postings into jobs or resumes into resumes. onCreate wires
 * the views, loads hot-search tips, shows the stored search history and picks which adapter the
 * result list uses. Every way of starting a search (keyboard action, hot tip, history chip or
 * history row) goes through showSearch. showSearch records the keyword in history, fills
 * searchParams and calls getJobsInfo or loadResumes, whose callbacks refill the shared list and
 * switch between the result list and the nothing-found page. A city picked in another screen
 * arrives through EventBus and reruns the current search; the registration made in onCreate is
 * undone in onDestroy.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import net.masonliu.multipletextview.library.MultipleTextViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.CompJobTipAdapter;
import so.laodao.snd.adapter.JobListAdapter;
import so.laodao.snd.adapter.ResumeListAdapter;
import so.laodao.snd.adapter.SearchLogAdapter;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.model.Resume;
import so.laodao.snd.model.SearchCondition;
import so.laodao.snd.model.SearchLog;
import so.laodao.snd.model.Tip;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.resume.ResumeLoader;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.NoScrollGridView;

/**
 * onMultipleTVItemClick (history chips) and click(int) (history rows) do work; the other interface
 * methods have empty bodies.
 */
public class ActivitySearch extends AppCompatActivity implements MultipleTextViewGroup.OnMultipleTVItemClickListener,
        ResumeLoader.ResumeCallback, ClickListener {

    @Bind(R.id.lv_search_job)
    ListView lvSearchJob;
    @Bind(R.id.search_default_page)
    LinearLayout searchDefaultPage;
    @Bind(R.id.search_select_page)
    LinearLayout searchSelectPage;
    @Bind(R.id.tv_choosed_position)
    TextView tvChoosedPosition;
    @Bind(R.id.lv_search_log)
    ListView lvSearchLog;
    @Bind(R.id.main_rl)
    MultipleTextViewGroup multipleTextViewGroup;
    @Bind(R.id.default_page)
    RelativeLayout defaultPage;
    @Bind(R.id.search_nothing_page)
    RelativeLayout searchNothingPage;
    @Bind(R.id.choose_position)
    LinearLayout choosePosition;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.cancel_search)
    TextView cancelSearch;
    @Bind(R.id.hot_search)
    NoScrollGridView hotSearch;
    @Bind(R.id.hot_search1)
    NoScrollGridView hotSearch1;
    @Bind(R.id.item_history_view)
    LinearLayout itemHistoryView;
    @Bind(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @Bind(R.id.iv_clear)
    ImageView clear;

    LinearLayout footerLayout;

    /**
     * Shared with jobAdapter and refilled in place by getJobsInfo. The list's item click reads it
     * by position, so it must hold the same rows the adapter shows.
     */
    private LinkedList<JobInfo> jobs;
    private List<SearchLog> searchLogs;
    private CompJobTipAdapter hotTipAdapter;
    private List<Tip> hotTips;
    private LinkedList<String> experienceOptions;
    private LinkedList<String> salaryOptions;
    private LinkedList<String> scaleOptions;
    private LinkedList<String> industryOptions;
    private JobListAdapter jobAdapter;
    private ResumeListAdapter resumeAdapter;
    Resume selectedResume;
    private SearchLogAdapter searchLogAdapter;
    private LinkedList<Resume> resumes;
    private RelativeLayout cleanHistoryFooter;
    /**
     * Filled in showSearch from searchLogs and used only to check whether a keyword is already in
     * the history.
     */
    private List<String> searchedKeywords;
    /**
     * Reused for every search; showSearch overwrites all four of the values it sets before each
     * request.
     */
    private SearchCondition searchParams;
    private String keyword;
    private Context context;
    /**
     * Set from stored user info in loadOptions, then overwritten from the city label in showSearch
     * and from city events.
     */
    String chosenCity;
    /**
     * Hot-search terms cached in preferences per role. Empty means loadOptions takes the server
     * list and stores it; non-empty means the cached terms are shown instead.
     */
    private HashSet<String> defaultSearches;
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must come before any use of the bound views below; it assigns every @Bind field through
        // the generated binder.
        ButterKnife.bind(this);
        // Lets getCityEventBus receive city choices; paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        context = this;
        defaultSearches = new HashSet<>();
        // role_id 1 reads the defaultSearchCompany set and role_id 0 reads defaultSearchPerson. A
        // stored set is used only when it is non-null and non-empty; otherwise the empty set from
        // above stays.
        if (PrefUtil.getIntPref(context, "role_id", -1) == 1) {
            if (PrefUtil.getSetPref(context, "defaultSearchCompany", null) != null
                    && PrefUtil.getSetPref(context, "defaultSearchCompany", null).size() > 0) {
                defaultSearches = (HashSet<String>)
                        PrefUtil.getSetPref(context, "defaultSearchCompany", null);
            }
        } else if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
            if (PrefUtil.getSetPref(context, "defaultSearchPerson", null) != null
                    && PrefUtil.getSetPref(context, "defaultSearchPerson", null).size() > 0) {
                defaultSearches = (HashSet<String>)
                        PrefUtil.getSetPref(context, "defaultSearchPerson", null);
            }
        }
        String key = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        // An empty session key opens LoginActivity and finishes this screen. finish() does not
        // return from onCreate, so the setup below still runs on this instance.
        if (key.isEmpty()) {
            IntentUtil.start(ActivitySearch.this,
                    LoginActivity.class);
            ActivitySearch.this.finish();
        }
        resumes = new LinkedList<>();
        // The search IME action puts a search key on the soft keyboard; onEditorAction below
        // handles that key.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setInputType(InputType.TYPE_CLASS_TEXT);

        // The hint depends on role_id. Any other value, including the default -1 when the
        // preference is missing, disables the field so no search can be typed.
        if (PrefUtil.getIntPref(getApplicationContext(), "role_id", -1) == 0) {
            editSearch.setHint("请输入职位名或公司名");
            editSearch.setEnabled(true);
        } else if (PrefUtil.getIntPref(getApplicationContext(), "role_id", -1) == 1) {
            editSearch.setHint("请输入职位名");
            editSearch.setEnabled(true);
        } else {
            editSearch.setEnabled(false);
        }
        jobs = new LinkedList<>();
        searchLogs = SearchLog.getSearchLog();
        hotTips = new LinkedList<Tip>();
        experienceOptions = new LinkedList<>();
        salaryOptions = new LinkedList<>();
        scaleOptions = new LinkedList<>();
        industryOptions = new LinkedList<>();
        searchedKeywords = new LinkedList<>();
        // Read before loadOptions, which passes userId to UserInfo.getRandom.
        userId = PrefUtil.getIntPref(context, "User_ID", -1);
        searchDefaultPage.setVisibility(View.VISIBLE);
        searchSelectPage.setVisibility(View.GONE);
        searchParams = new SearchCondition();
        // Starts the hot-tip request, whose callback fills hotTips and defaultSearches, and fills
        // the option lists and city label.
        loadOptions();
        hotTipAdapter = new CompJobTipAdapter(context, hotTips);
        hotTipAdapter.setStatus(1);
        hotSearch.setAdapter(hotTipAdapter);
        // Both grids share one adapter over hotTips, so each shows the same tips and a grid
        // position indexes hotTips directly.
        hotSearch1.setAdapter(hotTipAdapter);
        hotSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Puts the tapped tip into the field with the cursor at the end, then searches for
                // it. Unlike the keyboard path, the text is not trimmed and the history chips are
                // not refreshed here.
                String temp = hotTips.get(position).getTip();
                editSearch.setText(temp);
                editSearch.setSelection(temp.length());
                keyword = editSearch.getText().toString();
                showSearch(keyword);
            }
        });
        hotSearch1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String temp = hotTips.get(position).getTip();
                editSearch.setText(temp);
                editSearch.setSelection(temp.length());
                keyword = editSearch.getText().toString();
                showSearch(keyword);
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles both the IME search action and a hardware Enter key. A keyword that is
                // empty after trimming starts nothing, but true is still returned so the key press
                // is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = editSearch.getText().toString().trim();
                    if (!("").equals(keyword)) {
                        // Hides the old results and shows the placeholder page until the request
                        // callback swaps them back.
                        lvSearchJob.setVisibility(View.GONE);
                        defaultPage.setVisibility(View.VISIBLE);
                        showSearch(keyword);
                        refreshHistory();
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field returns to the default page, empties the job results and
                // shows the clean-all footer only when history exists. It reads jobAdapter and
                // cleanHistoryFooter, which are assigned further down in onCreate before any text
                // change can occur.
                if (editSearch.getText().toString().equals("")) {
                    searchDefaultPage.setVisibility(View.VISIBLE);
                    searchSelectPage.setVisibility(View.GONE);
                    jobs.clear();
                    jobAdapter.setMdata(jobs);
                    jobAdapter.notifyDataSetChanged();
                    if (searchLogs.size() < 1) {
                        cleanHistoryFooter.setVisibility(View.GONE);
                    } else {
                        cleanHistoryFooter.setVisibility(View.VISIBLE);
                    }
                    refreshHistory();
                    // The clear icon is visible only while the field holds text.
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });

        // The footer is added before setAdapter below, which older Android versions require for
        // list footers.
        View view = LayoutInflater.from(context).inflate(R.layout.foot_searchlog_cleanall, null);
        lvSearchLog.addFooterView(view);
        cleanHistoryFooter = (RelativeLayout) view.findViewById(R.id.rl_clean_history_log);
        cleanHistoryFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the stored history and empties the in-memory list. The footer then hides
                // itself and refreshHistory removes the chips.
                SearchLog.cleandata();
                searchLogs.clear();
                searchLogAdapter.setMdata(searchLogs);
                searchLogAdapter.notifyDataSetChanged();
                cleanHistoryFooter.setVisibility(View.GONE);
                refreshHistory();
            }
        });
        // this is passed as the ClickListener, so a tap on a history row reaches click(int).
        searchLogAdapter = new SearchLogAdapter(context, searchLogs, this);
        if (searchLogs.size() < 1) {
            cleanHistoryFooter.setVisibility(View.GONE);
        } else {
            cleanHistoryFooter.setVisibility(View.VISIBLE);
        }
        lvSearchLog.setAdapter(searchLogAdapter);
        refreshHistory();

        jobAdapter = new JobListAdapter(jobs, this);

        resumeAdapter = new ResumeListAdapter(context, resumes);

        // role_id 1 with ResumeComplete 0 shows jobs. role_id 1 with any other value, including
        // the default -1, shows resumes. Every other role shows jobs. The item click listener and
        // showSearch repeat the same test, so position always indexes the list that is on screen.
        if (PrefUtil.getIntPref(context, "role_id", -1) == 1) {
            if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 0) {
                lvSearchJob.setAdapter(jobAdapter);
            } else {
                lvSearchJob.setAdapter(resumeAdapter);
            }
        } else {
            lvSearchJob.setAdapter(jobAdapter);
        }

        lvSearchJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PrefUtil.getIntPref(context, "role_id", -1) == 1) {
                    if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 0) {
                        IntentUtil.start(context, ActivityJobdetails.class,
                                jobs.get(position).getJobID());
                    } else {
                        // Opens the resume details screen with the user id as extra "ID" and the
                        // resume id as extra "RID".
                        Intent intent = new Intent();
                        intent.putExtra("ID", resumes.get(position).getUserId());
                        intent.putExtra("RID", resumes.get(position).getRid());
                        intent.setClass(context, ActivityResumeDetails.class);
                        startActivity(intent);
                    }
                } else {
                    IntentUtil.start(context, ActivityJobdetails.class,
                            jobs.get(position).getJobID());
                }
            }
        });

    }


    /**
     * 刷新搜索历史记录
     */
    private void refreshHistory() {
        // Reads the history from storage, not from searchLogs, so the chips reflect saved rows in
        // stored order.
        List<SearchLog> history = SearchLog.getSearchLog();
        if (history.size() > 0) {
            itemHistoryView.setVisibility(View.VISIBLE);
        } else {
            // The chips sit outside itemHistoryView, so they are cleared here as well.
            multipleTextViewGroup.removeAllViews();
            itemHistoryView.setVisibility(View.GONE);
            return;
        }
        List<String> list = new ArrayList<>();
        for (SearchLog entry : history) {
            list.add(entry.getSearchOne());
        }

        multipleTextViewGroup.removeAllViews();//首先清除所有View
        multipleTextViewGroup.setOnMultipleTVItemClickListener(this);
        multipleTextViewGroup.setTextViews(list);
    }

    /**
     * 进入结果页
     */
    public void showSearch(String key) {
        // Switches to the results page and clears any nothing-found page left by the previous
        // search.
        searchNothingPage.setVisibility(View.GONE);
        searchDefaultPage.setVisibility(View.GONE);
        searchSelectPage.setVisibility(View.VISIBLE);
        // The city comes from the label text rather than from chosenCity. The label shows 全国 until
        // a city event changes it.
        chosenCity = tvChoosedPosition.getText().toString();
        SearchLog searchLog = new SearchLog(key);
        // A keyword is saved only if no existing history entry has the same text. For example,
        // searching 会计 twice stores one row, and the second search only refetches results.
        for (int j = 0; j < searchLogs.size(); j++) {
            String searchKey = searchLogs.get(j).getSearchOne();
            searchedKeywords.add(searchKey);
        }
        if (!searchedKeywords.contains(key)) {
            searchLogs.add(searchLog);
            searchLogAdapter.setMdata(searchLogs);
            searchLogAdapter.notifyDataSetChanged();
            searchLog.save();
        }
        // pid and top are the same on every call; only the title and city change between searches.
        searchParams.setPid(0);
        searchParams.setTop(30);
        searchParams.setSearchtitle(key);
        searchParams.setCity(chosenCity);
        // Uses the same role and ResumeComplete test as the adapter choice in onCreate, so the
        // fetched list matches the adapter on screen.
        if (PrefUtil.getIntPref(context, "role_id", -1) == 1) {
            if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 0) {
                getJobsInfo(jobs, searchParams);
            } else {
                loadResumes(resumes, this, key, chosenCity);
            }
        } else {
            getJobsInfo(jobs, searchParams);
        }
    }

    /**
     * 加载各种搜索条件
     */
    private void loadOptions() {
        // role_id 1 requests hot searches with argument 1 and every other role with 0. Each branch
        // caches the result under its own preference key.
        if (PrefUtil.getIntPref(context, "role_id", -1) == 1) {
            ApiClient api = new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.optInt("code") == 200) {
                            JSONArray jobArr = obj.getJSONArray("datas");
                            int i;
                            // With no cached terms, every H_Value from the response is shown, and
                            // it is added to defaultSearches only if the preference was never
                            // stored. The set is then saved. For example, on first launch a
                            // response of 会计 and 司机 shows both tips and stores both, and a later
                            // launch shows the stored two without reading the response.
                            if (defaultSearches.isEmpty()) {
                                for (i = 0; i < jobArr.length(); i++) {
                                    JSONObject data = (JSONObject) jobArr.get(i);
                                    hotTipAdapter.notifyDataSetChanged();
                                    hotTips.add(new Tip(data.getString("H_Value")));
                                    hotTipAdapter.setMdata(hotTips);
                                    if (PrefUtil.getSetPref(context, "defaultSearchCompany", null) == null) {
                                        defaultSearches.add(data.getString("H_Value"));
                                    }
                                }
                                PrefUtil.savePref(ActivitySearch.this,
                                        "defaultSearchCompany", defaultSearches);
                            } else {
                                // With cached terms, the response is used only for its code check,
                                // and the tips come from the set in its iteration order.
                                Iterator iterator = defaultSearches.iterator();
                                while (iterator.hasNext()) {
                                    String temp = (String) iterator.next();
                                    hotTipAdapter.notifyDataSetChanged();
                                    hotTips.add(new Tip(temp));
                                    hotTipAdapter.setMdata(hotTips);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            api.gethotSearch(1);
        } else {
            ApiClient api = new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.optInt("code") == 200) {
                            JSONArray jobArr = obj.getJSONArray("datas");
                            int i;
                            if (defaultSearches.isEmpty()) {
                                for (i = 0; i < jobArr.length(); i++) {
                                    JSONObject data = (JSONObject) jobArr.get(i);
                                    hotTips.add(new Tip(data.getString("H_Value")));
                                    hotTipAdapter.setMdata(hotTips);
                                    hotTipAdapter.notifyDataSetChanged();
                                    if (PrefUtil.getSetPref(context, "defaultSearchPerson", null) == null) {
                                        defaultSearches.add(data.getString("H_Value"));
                                    }
                                }
                                PrefUtil.savePref(ActivitySearch.this,
                                        "defaultSearchPerson", defaultSearches);
                            } else {
                                Iterator iterator = defaultSearches.iterator();
                                while (iterator.hasNext()) {
                                    String temp = (String) iterator.next();
                                    hotTipAdapter.notifyDataSetChanged();
                                    hotTips.add(new Tip(temp));
                                    hotTipAdapter.setMdata(hotTips);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            api.gethotSearch(0);
        }

        experienceOptions.add("无经验");
        experienceOptions.add("一年以下");
        experienceOptions.add("1-3年");
        experienceOptions.add("3-5年");
        experienceOptions.add("5-10年");
        experienceOptions.add("10年以上");

        salaryOptions.add("1000以下");
        salaryOptions.add("1000-3000");
        salaryOptions.add("3000-5000");
        salaryOptions.add("5000-8000");
        salaryOptions.add("8000-10000");
        salaryOptions.add("10000-20000");
        salaryOptions.add("20000以上");

        scaleOptions.add("15人以下");
        scaleOptions.add("15-50人");
        scaleOptions.add("50-100人");
        scaleOptions.add("100-200人");
        scaleOptions.add("200-500人");
        scaleOptions.add("500-1000人");
        scaleOptions.add("1000人以上");

        industryOptions.add("互联网");
        industryOptions.add("金融");
        industryOptions.add("制造业");
        industryOptions.add("服务业");
        industryOptions.add("餐饮业");
        industryOptions.add("医疗行业");
        industryOptions.add("房地产行业");
        industryOptions.add("互联网");
        industryOptions.add("金融");
        industryOptions.add("制造业");
        industryOptions.add("服务业");
        industryOptions.add("餐饮业");
        industryOptions.add("医疗行业");
        industryOptions.add("房地产行业");


        // Stores the user's saved city in chosenCity, but the label is set to 全国, and the label is
        // what showSearch reads.
        chosenCity = UserInfo.getRandom(userId).getCity();
        tvChoosedPosition.setText("全国");
    }

    /**
     * 获得职位列表方法
     *
     * @param jobList        预设职位列表
     * @param searchCondition 搜索条件
     */
    public void getJobsInfo(final List<JobInfo> jobList, SearchCondition searchCondition) {
        // The session key from preferences is sent along with the conditions.
        String key = PrefUtil.getStringPref(this, "key", "");
        ApiClient client = new ApiClient(context, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.optInt("code") == 200) {
                        JSONArray jobArr = obj.getJSONArray("datas");
                        // Clears jobList only after a code 200 response. On any other code the
                        // previous results stay.
                        jobList.clear();
                        for (int i = 0; i < jobArr.length(); i++) {
                            JSONObject data = (JSONObject) jobArr.get(i);
                            JobInfo job = new JobInfo();
                            job.setJobID(data.getInt("ID"));
                            job.setJob_type(data.getString("P_Type"));
                            job.setComp_icon(data.getString("C_Logo"));
                            // Each optional field that NullCheckUtils.checkNullPoint rejects gets
                            // fixed text instead: city 全国, scale >15人, industry 农业/互联网, pay 暂无,
                            // education 无学历要求, experience 无经验要求.
                            if (!NullCheckUtils.checkNullPoint(data.getString("P_City")))
                                job.setComp_position("全国");
                            else
                                job.setComp_position(data.getString("P_City"));
                            if (!NullCheckUtils.checkNullPoint(data.getString("C_Scale")))
                                job.setComp_num(">15人");
                            else
                                job.setComp_num(data.getString("C_Scale"));
                            if (!NullCheckUtils.checkNullPoint(data.getString("I_Name")))
                                job.setComp_tip("农业/互联网");
                            else
                                job.setComp_tip(data.getString("I_Name"));
                            if (!NullCheckUtils.checkNullPoint(data.getString("P_Pay")))
                                job.setJob_salary("暂无");
                            else
                                job.setJob_salary(data.getString("P_Pay"));
                            if (!NullCheckUtils.checkNullPoint(data.getString("P_Education")))
                                job.setReq_level("无学历要求");
                            else
                                job.setReq_level(data.getString("P_Education"));
                            if (!NullCheckUtils.checkNullPoint(data.getString("P_Exp")))
                                job.setReq_worktime("无经验要求");
                            else
                                job.setReq_worktime(data.getString("P_Exp"));
                            job.setJob_name(data.getString("P_Name"));
                            job.setComp_name(data.getString("C_Name"));
                            job.setIsHasVideo(data.getString("IsVideo"));
                            job.setIsIdentify(data.getString("C_AduitStatus"));
                            // The update date is shortened by DateUtils.getMonthday. A result that
                            // the check rejects becomes an empty string.
                            String updateDate = DateUtils.getMonthday(data.getString("UpdateDate"));
                            if (NullCheckUtils.checkNullPoint(updateDate))
                                job.setSend_time(updateDate);
                            else
                                job.setSend_time("");
                            jobList.add(job);
                        }
                        // Shows the list once results arrive. If there are zero rows, it hides the
                        // list and shows searchNothingPage, which showSearch hides again at the
                        // start of the next search.
                        defaultPage.setVisibility(View.GONE);
                        lvSearchJob.setVisibility(View.VISIBLE);
                        if (jobList.size() < 1) {
                            lvSearchJob.setVisibility(View.GONE);
                            searchNothingPage.setVisibility(View.VISIBLE);
                        }
                        jobAdapter.setMdata(jobList);
                        jobAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
        client.getPositionList(key, searchCondition);
    }

    /**
     * 简历加载
     */
    private void loadResumes(final LinkedList<Resume> resumes, ResumeLoader.ResumeCallback callback, final String keyword, final String area) {

        // Com_ID defaults to 0 when the preference is missing. Only keyword and area vary between
        // calls to getResumeList.
        int id = PrefUtil.getIntPref(this, "Com_ID", 0);
        ApiClient client = new ApiClient(context, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.optInt("code") == 200) {
                        // The list is cleared only on code 200, then refilled from datas.
                        resumes.clear();
                        JSONArray dataArr = obj.getJSONArray("datas");
                        for (int i = 0; i < dataArr.length(); i++) {
                            JSONObject data = (JSONObject) dataArr.get(i);
                            int uid = data.getInt("U_ID");
                            Resume item = new Resume();
                            // Formats the current time with pattern yyyy to get the current year
                            // as an int for the age calculation.
                            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy",
                                    Locale.getDefault());
                            String date = sDateFormat.format(new Date(System.currentTimeMillis()));
                            int myyear = Integer.parseInt(date);
                            // A birthday of the string "null", or an empty one, becomes year 1, so
                            // in 2024 the age shown would be 2023岁. Otherwise the first 4
                            // characters are taken as the year, for example "1990-05-01" gives 1990.
                            String temp = !NullCheckUtils.checkNullPoint(data.getString("U_Birthday")) ? "1" : data.getString("U_Birthday").substring(0, 4);
                            int muyear = Integer.parseInt(temp);
                            int age = myyear - muyear;
                            item.setUserId(uid);
                            item.setAge(age + "岁");
                            item.setEdu(data.getString("R_Education"));
                            String worktime = data.getString("R_WorkDate");
                            if (NullCheckUtils.checkNullPoint(worktime)) {
                                try {
                                    // Years of experience are the current year minus the
                                    // work-start year. Any parse failure leaves exp unset.
                                    int t2 = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(worktime.substring(0, 4));
                                    item.setExp(t2 + "年");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A work date that the check rejects is shown as 应届毕业生.
                                item.setExp("应届毕业生");
                            }

                            item.setSex(data.getString("U_Sex"));
                            item.setHeadpath(data.getString("U_Head"));
                            // The major is set only when the field is not the literal string
                            // "null"; otherwise the Resume keeps whatever default it has.
                            if (!"null".equals(data.getString("R_Majorse")))
                                item.setMajor(data.getString("R_Majorse"));
                            item.setNature(data.getString("R_Nature"));
                            item.setName(data.getString("U_Name"));
                            item.setWantedcity(data.getString("R_City"));
                            if (NullCheckUtils.checkNullPoint(data.getString("P_Name")))
                                item.setWantedjob(data.getString("P_Name"));
                            item.setWantedsal(data.getString("R_Pay"));
                            item.setRid(data.getInt("RID"));
                            item.setE_School(data.getString("E_School"));
                            String updatetime = data.getString("UpdateDate");
                            String uptime = DateUtils.getMonthday(updatetime);
                            if (NullCheckUtils.checkNullPoint(uptime))
                                item.setSendtime(uptime);
                            else
                                item.setSendtime("");
                            resumes.add(item);
                        }
                        // Same page switching as for jobs: the list shows, or the nothing-found
                        // page shows when there are zero resumes.
                        defaultPage.setVisibility(View.GONE);
                        lvSearchJob.setVisibility(View.VISIBLE);
                        if (resumes.size() < 1) {
                            lvSearchJob.setVisibility(View.GONE);
                            searchNothingPage.setVisibility(View.VISIBLE);
                        }
                        resumeAdapter.setMdata(resumes);
                        resumeAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
        client.getResumeList(id, 0, 30, keyword, "", area, -1, -1);
    }

    /**
     * Runs on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getCityEventBus(Event event) {
        // Events of type 528 carry the chosen city as a String. Other types are ignored.
        if (event.getType() == 528) {
            chosenCity = (String) event.getObject();
            tvChoosedPosition.setText(chosenCity);
            // Reloads userId from preferences, then saves the city into that user's record, so
            // loadOptions reads it back on the next launch.
            userId = PrefUtil.getIntPref(context, "User_ID", -1);
            UserInfo user = UserInfo.getRandom(userId);
            user.setCity(chosenCity);
            user.save();
            // Reruns the search with the new city only when the field holds a non-empty trimmed
            // keyword.
            keyword = editSearch.getText().toString().trim();
            if (!("").equals(keyword)) {
                showSearch(keyword);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(lvSearchJob.getWindowToken(), 0);
            }
            LogUtil.d("CITY", chosenCity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering city events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMultipleTVItemClick(View view, int position) {
        // The chip position indexes searchLogs, while refreshHistory builds the chips from
        // storage. The two must keep the same order for a chip tap to pick its own keyword.
        SearchLog entry = searchLogs.get(position);
        editSearch.setText(entry.getSearchOne());
        showSearch(entry.getSearchOne());
    }

    @Override
    public void click(int position, int status) {

    }

    @Override
    public void updata() {

    }

    @Override
    public void onSuccess(String mlist) {

    }

    @Override
    public void onError(String error) {

    }

    private void reloadHotTips() {
        // Clears the tips before the request. On success every H_Value is shown; the
        // defaultSearches cache and its preference are neither read nor changed.
        hotTips.clear();
        if (PrefUtil.getIntPref(context, "role_id", -1) == 1) {
            ApiClient api = new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.optInt("code") == 200) {
                            JSONArray jobArr = obj.getJSONArray("datas");
                            for (int i = 0; i < jobArr.length(); i++) {
                                JSONObject data = (JSONObject) jobArr.get(i);
                                hotTipAdapter.notifyDataSetChanged();
                                hotTips.add(new Tip(data.getString("H_Value")));
                                hotTipAdapter.setMdata(hotTips);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            api.gethotSearch(1);
        } else {
            // Same as the role 1 branch above, but requests hot searches with argument 0.
            ApiClient api = new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.optInt("code") == 200) {
                            JSONArray jobArr = obj.getJSONArray("datas");
                            for (int i = 0; i < jobArr.length(); i++) {
                                JSONObject data = (JSONObject) jobArr.get(i);
                                hotTips.add(new Tip(data.getString("H_Value")));
                                hotTipAdapter.setMdata(hotTips);
                                hotTipAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            api.gethotSearch(0);
        }
    }

    /**
     * The generated binder attaches these listeners, and each one calls this method with the
     * tapped view.
     */
    @OnClick({R.id.choose_position, R.id.iv_clear, R.id.cancel_search, R.id.ll_refresh,
            R.id.iv_clear_button, R.id.clearbuttom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_position:
                // The city picked there comes back through getCityEventBus.
                IntentUtil.start(ActivitySearch.this, ActivityCityPostion.class);
                break;
            case R.id.iv_clear:
                // Emptying the field triggers afterTextChanged, which restores the default page
                // and hides this icon.
                editSearch.setText("");
                break;
            case R.id.cancel_search:
                this.finish();
                break;
            case R.id.ll_refresh:
                reloadHotTips();
                break;
            case R.id.iv_clear_button:
            case R.id.clearbuttom:
                // Deletes the history rows from the database and clears searchLogs.
                // refreshHistory then hides the history view, since the database is empty.
                new Delete().from(SearchLog.class).execute();
                searchLogs.clear();
                searchLogAdapter.notifyDataSetChanged();
                refreshHistory();
                break;

            default:
                break;
        }
    }

    @Override
    public void click(View view) {}

    @Override
    public void click(int position) {
        SearchLog entry = (SearchLog) searchLogAdapter.getItem(position);
        editSearch.setText(entry.getSearchOne());
        showSearch(entry.getSearchOne());
    }
}
