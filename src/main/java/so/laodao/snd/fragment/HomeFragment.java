/*
 * Builds the home screen around two paged lists: jobs, filtered by province, industry and job
 * type, and resumes, filtered by province, education and experience. A company (role_id 1) whose
 * ResumeComplete pref is 1 sees the resume list; every other user sees jobs, and loadPage picks
 * the request accordingly. Both fetches share one loading flag and page by sending the last item's
 * row as the next page id, appending while that list's cursor is above 0 and replacing at 0.
 * EventBus events and server prompt replies drive the completion banner, list resets after a user
 * switch, and the companyInfoComplete gate on opening resumes.
 */
package so.laodao.snd.fragment;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.yyydjk.library.DropDownMenu;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.CompanyApi2;
import api.ResumeApi;
import so.laodao.snd.activity.ActivityJobdetails;
import so.laodao.snd.activity.ActivityResumeDetails;
import so.laodao.snd.activity.ActivitySearch;
import so.laodao.snd.activity.CompanyInfoEditActivity;
import so.laodao.snd.activity.LoginActivity;
import so.laodao.snd.activity.PersonInfoEditActivity;
import so.laodao.snd.adapter.ConstellationAdapter;
import so.laodao.snd.adapter.JobListAdapter;
import so.laodao.snd.adapter.ListDropDownAdapter;
import so.laodao.snd.adapter.ResumeListAdapter;
import callback.VolleyCallback;
import so.laodao.snd.catalog.IndustryParser;
import so.laodao.snd.catalog.JobParser;
import event.Event;
import event.TypedMessage;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.model.Resume;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.SearchCondition;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.resume.ResumeLoader.ResumeCallback;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ScreenUtil;
import so.laodao.snd.widget.PullToRefreshLayout;

/**
 * 首页处理类
 */
public class HomeFragment extends Fragment implements ResumeCallback,
        PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.main_to_search)
    ImageView mainToSearch; //用户搜索
    @Bind(R.id.default_jobshow)
    LinearLayout defaultJobshow;//空工作显示

    /**
     * QY简历搜索
     */
    @Bind(R.id.main_to_searchQY)
    ImageView mainToSearchQY;

    /**
     * Visible exactly when the job list is the one on screen and hidden when dropDownMenu shows
     * resumes; its pull gesture calls onRefresh on this fragment.
     */
    @Bind(R.id.pull_to_refresh_person)
    PullToRefreshLayout pull_to_refresh_person;//工作刷新插件
    /**
     * Created empty in onCreateView and handed to the JobListAdapter; the click and scroll
     * handlers reassign it from jobListAdapter.getMdata() before reading it, so it is only a
     * snapshot of the adapter's data.
     */
    private List<JobInfo> jobList = null;//工作列表初始化
    /**
     * Completion banner; most paths hide it, and only showStatus shows it, for prompt type 1 when
     * the role is not 1 and for prompt type 2.
     */
    @Bind(R.id.rl_perfect)
    RelativeLayout rl_perfect;//完善资料控件
    @Bind(R.id.tv_integrity)
    TextView tv_integrity;//完善资料状态提示控件

    /**
     * 企业资料完善引导接口
     */
    private void checkCompanyPrompt(String key) {
        if (PrefUtil.getIntPref(context, "role_id", 0) != 1) {
            return; // a company's prompt; its answer must not hide a seeker's resume banner
        }
        // The reply's datas is a type and messge a text; for type 1 or 2 companyInfoComplete
        // becomes false only when the text equals that type's exact sentence, and any other text
        // sets it true. Other types leave the flag as it was.
        CompanyApi2 api = new CompanyApi2(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonCompany = new JSONObject(response);
                    if (jsonCompany.optInt("code") == 200) {
                        int type = jsonCompany.getInt("datas");
                        String message = jsonCompany.getString("messge");
                        if (type == 1) {
                            if (message.equals("公司信息不完善,请先完善信息")) {
                                companyInfoComplete = false;
                            } else {
                                companyInfoComplete = true;
                            }
                        } else if (type == 2) {
                            if (message.equals("公司简介信息异常,请先修改信息")) {
                                companyInfoComplete = false;
                            } else {
                                companyInfoComplete = true;
                            }
                        }
                        // The type and text are re-broadcast as event 531, and the banner is
                        // hidden on every 200 reply, so this method never shows it.
                        EventBus.getDefault().post(new Event(531, new TypedMessage(type,
                                message)));
                        rl_perfect.setVisibility(View.GONE);
                    } else {
                        rl_perfect.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // A failure may come after onDestroyView has unbound the banner.
                if (rl_perfect != null) {
                    rl_perfect.setVisibility(View.GONE);
                }
            }
        });
        api.getCompanypromt(key);
    }

    /**
     * 个人简历完善引导接口
     */
    private void checkResumePrompt(String key) {
        // Asks the server whether the signed-in user's resume is complete; a 200 reply is posted
        // as event 530, which onLogEvent hands to showStatus on the main thread, so the banner
        // changes there rather than in this callback.
        ResumeApi api = new ResumeApi(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonResume = new JSONObject(response);
                    if (jsonResume.optInt("code") == 200) {
                        int resume_type = jsonResume.getInt("datas");
                        String messge = jsonResume.getString("messge");
                        EventBus.getDefault().post(new Event(530, new TypedMessage
                                (resume_type,
                                        messge)));
                    } else {
                        rl_perfect.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    // A malformed reply hides the banner instead of leaving it in its previous
                    // state. A reply after onDestroyView finds the banner unbound.
                    if (rl_perfect != null) {
                        rl_perfect.setVisibility(View.GONE);
                    }
                }
            }

            // Network errors leave the banner as it was.
            @Override
            public void onError(VolleyError error) {
            }
        });
        api.getResumePromt(key);
    }

    // 临时数据变量--------------------------
    private SearchCondition jobQuery; //临时便利存储工作搜索条件
    /**
     * Copy of the role_id pref taken in onCreateView, showStatus and showEmptyState; most branches
     * read the pref again instead of this field.
     */
    public int roleId; //当前用户角色，个人为0，企业为1

    //----------
    //简历适配器
    private ResumeListAdapter resumeListAdapter;
    //工作适配器
    private JobListAdapter jobListAdapter;
    //正在加载工作或简历 true 否则false 内部变量防止循环
    private boolean loading = false;
    //简历分页起点
    int resumeCursor = 0;
    //工作分页起点
    int jobCursor = 0;

    //UI界面资源列表--------------------------------------

    //简历列表
    View resumeListLayout;
    /**
     * Footer row of resumeListView, shown while a next page loads and hidden again by both
     * callbacks of fetchResumes.
     */
    private View resumeFooter;
    private ListView resumeListView;

    //工作列表
    View jobListLayout;
    private ListView jobListView;
    /**
     * Footer of jobListView, shown while the next page loads; being after all items, its position
     * equals the number of jobs, which is how the item click handler recognises a tap on it.
     */
    private View jobFooter;

    //空视图
    LinearLayout resumeEmptyView;
    LinearLayout jobEmptyView;

    //首页顶部广告图片
    ImageView topBanner;

    //---------------------------------------

    //悬浮下拉刷新控件
    PullToRefreshLayout resumeRefreshLayout;

    //搜索人才筛选工具--------------------------------

    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu; //简历筛选菜单

    /**
     * Holds the three job filter panels, paired by index with jobFilterTabs, with jobListLayout as
     * its content.
     */
    @Bind(R.id.dropDownMenu_person)
    DropDownMenu dropDownMenu_person; //职位筛选菜单
    /**
     * Filter panels in the same order as resumeFilterTabs; setDropDownMenu pairs titles and panels
     * by index.
     */
    private List<View> resumeFilterViews = new ArrayList<>();
    private List<View> jobFilterViews = new ArrayList<>();

    private String resumeFilterTabs[] = {"期望省份", "最高学历", "工作经验"};
    private String jobFilterTabs[] = {"工作区域", "行业类别", "职位类别"};
    /**
     * Index 0 is the no-limit option; the handler sends position - 1, so position 0 sends -1, the
     * value experienceIndex starts with, and position 2 sends 1.
     */
    private String experienceOptions[] = {"不限", "应届毕业生", "3年以下", "3年及以上", "7年及以上"};
    /**
     * Same index rule as experienceOptions: position 0 sends -1 (no filter), position 3 sends 2.
     */
    private String educationOptions[] = {"不限", "专科", "本科", "硕士", "博士", "其它"};
    /**
     * Index 0 is the nationwide entry; both province grids show these in order, and the tapped
     * text itself, not its index, becomes the province or city filter.
     */
    private String[] provinces = {"全国", "北京", "天津", "上海", "重庆", "河南省", "吉林省", "浙江省", "江西省", "山东省", "湖北省",
            "福建省", "湖南省", "广东省", "江苏省", "四川省", "贵州省", "云南省", "山西省", "甘肃省", "青海省", "黑龙江省", "河北省", "内蒙古",
            "陕西省", "辽宁省", "安徽省", "海南省", "台湾省", "宁夏", "广西", "新疆", "西藏", "澳门", "香港"};
    private int selectedProvinceIndex = 0;
    private ListDropDownAdapter spareAdapter;
    private ListDropDownAdapter educationAdapter;
    private ListDropDownAdapter experienceAdapter;
    private ListDropDownAdapter extraAdapter;
    /**
     * -1 means no education filter; otherwise the position in educationOptions minus one.
     */
    private int educationIndex = -1;
    /**
     * -1 means no experience filter; otherwise the position in experienceOptions minus one.
     */
    private int experienceIndex = -1;
    /**
     * Set from getActivity() in onCreateView; pref reads, requests and adapters in this class use
     * it.
     */
    private Context context;
    /**
     * Kept from onCreateView for CompanyInfoPopup and showCompanyTip, which inflate after that
     * call has returned.
     */
    LayoutInflater layoutInflater;
    //企业信息是否完善
    boolean companyInfoComplete = true;
    /**
     * Read once in onCreateView; CompanyInfoPopup derives its width from it.
     */
    int screenWidth = 0;
    //----------------------

    /**
     * 控件适配器区------------------------------------------------------------
     */
    ConstellationAdapter provinceAdapter; //顶部筛选期望城市适配器
    ConstellationAdapter provinceGridAdapter; //工作筛选城市适配器，主要用于单选模式变色处理
    /**
     * Empty means no province filter; a tap sets it to the chosen provinces entry, and the
     * nationwide first entry is sent as its own text, not as empty.
     */
    String selectedProvince = ""; //选中省份
    ConstellationAdapter industryAdapter;//行业类别筛选适配器
    ConstellationAdapter jobTypeAdapter;   //职位类别筛选适配器

    //行业类别数据
    IndustryParser industryRepository;
    ArrayList<String> industryNames; //行业名称列表
    /**
     * Parallel to industryNames: index i of one matches index i of the other, and onCreateView
     * gives both a leading no-limit entry with id 0 so the pairing holds.
     */
    ArrayList<Integer> industryIds;//行业ID列表

    /**
     * 0 is the id of the no-limit entry at index 0, so the default sends no industry filter.
     */
    Integer selectedIndustryId = 0;
    //职位类别数据,初始默认不限
    JobParser jobCategoryRepository;
    ArrayList<String> jobCategoryNames;//职位类别名称

    /**
     * Parallel to jobCategoryNames, with the same leading id 0 inserted in onCreateView.
     */
    ArrayList<Integer> jobCategoryIds;//职位类别ID列表
    /**
     * 0 matches the no-limit entry, so the default sends no job type filter.
     */
    Integer selectedJobTypeId = 0;
    /**
     * Province text sent as the city filter of resume requests; empty means none.
     */
    String selectedCity = "";
    //--------------------------------------------------------------------

    //----------------简历详情处理-----------------------------------

    private LinkedList<Resume> resumeList; //简历数据列表
    /**
     * Static, so shared by every instance of this fragment; loadPage replaces it with a new list,
     * and each resume reply adds every U_ID, including rows skipped for a missing name.
     */
    private static List userIds; //缓存简历用户ID列表
    int selectedUserId;
    private int selectedResumeId;

    /**
     * Adapter count taken by the scroll listeners at each scroll state change, compared with the
     * last visible row.
     */
    private int itemCount; //列表条目数

    /**
     * Requests one page starting at pageId, 0 for the first page or the row of the last item
     * shown, for the list the role shows: jobs for role_id 0, resumes for role_id 1 with
     * ResumeComplete 1, and jobs in every other case. It first shows the resume list view, hides
     * the default empty block and starts a fresh userIds list, which the resume error path reads.
     */
    private void loadPage(int pageId) {

        resumeListView.setVisibility(View.VISIBLE);
        defaultJobshow.setVisibility(View.GONE);

        userIds = new LinkedList<>();


        // An empty key means not signed in; here it gates only the resume prompt check, not the
        // list request.
        final String key = PrefUtil.getStringPref(getActivity(), "key", "");

        if (PrefUtil.getIntPref(context, "role_id", 0) == 0) {
            jobQuery = new SearchCondition();
            jobQuery.setProvince(selectedProvince);
            jobQuery.setIdy(selectedIndustryId);
            jobQuery.setPtype(selectedJobTypeId);
            // Twenty rows per page; every job query built in this class uses the same size.
            jobQuery.setTop(20);
            jobQuery.setPid(pageId);
            getJobsInfo(jobList, jobQuery);

            //已登录时检查简历完善提示
            if (!key.isEmpty()) {
                checkResumePrompt(key);
            }
        } else if (PrefUtil.getIntPref(context, "role_id", 0) == 1) {
            //判断用户简历是否完整，如果是默认显示简历列表
            if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 1) {
                // Sends the current city, education and experience filters, so paging keeps them;
                // keyword and category are always empty from here.
                fetchResumes(pageId, "", selectedCity, "", educationIndex, experienceIndex);
                key.isEmpty();
            } else {
                jobQuery = new SearchCondition();
                jobQuery.setProvince(selectedProvince);
                jobQuery.setIdy(selectedIndustryId);
                jobQuery.setPtype(selectedJobTypeId);
                jobQuery.setTop(20);
                jobQuery.setPid(pageId);
                getJobsInfo(jobList, jobQuery);
                rl_perfect.setVisibility(View.GONE);
            }
        } else {
            jobQuery = new SearchCondition();
            jobQuery.setProvince(selectedProvince);
            jobQuery.setIdy(selectedIndustryId);
            jobQuery.setPtype(selectedJobTypeId);
            jobQuery.setTop(20);
            jobQuery.setPid(pageId);
            getJobsInfo(jobList, jobQuery);
            rl_perfect.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新简历列表
     *
     * @param pageId 分页起点
     */
    private void reloadResumes(int pageId) {
        // Unlike loadPage's resume request, this drops every filter: empty city and -1 for both
        // education and experience.
        fetchResumes(pageId, "", "", "", -1, -1);
    }

    /**
     * 拉取简历接口
     *
     * @param pageId 分页起点
     */
    private void fetchResumes(int pageId, String key, String city, String category, int education, int experience) {
        // One list request, job or resume, runs at a time; a call made while one is pending is
        // dropped, not queued, and the caller gets no sign of it.
        if (loading) {
            return;
        }
        final int RESULT_SIZE = 20;


        // 0 is the default when no company id is stored.
        int cid = PrefUtil.getIntPref(getActivity(), "Com_ID", 0);
        ApiClient client = new ApiClient(context, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resume = new JSONObject(response);
                    if (resume.optInt("code") == 200) {
                        JSONArray resumes = resume.getJSONArray("datas");
                        LinkedList<Resume> ds = new LinkedList<Resume>();
                        // Each array element becomes a Resume; a missing key other than U_Age
                        // throws JSONException and discards the whole page, yet the footer and
                        // loading flag are still reset after the catch.
                        for (int i = 0; i < resumes.length(); i++) {
                            JSONObject jsonObject = (JSONObject) resumes.get(i);
                            int uid = jsonObject.getInt("U_ID");
                            userIds.add(uid);

                            Resume resume1 = new Resume();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
                            Date curDate = new Date(System.currentTimeMillis());
                            String str = formatter.format(curDate);
                            resume1.setUserId(uid);
                            try {
                                // Ages of 16 or less, and a missing or non-numeric U_Age, all show
                                // as 16岁; an age of 25 shows as 25岁.
                                int age = jsonObject.getInt("U_Age");
                                if (age <= 16) {
                                    resume1.setAge("16岁");
                                } else {
                                    resume1.setAge(age + "岁");
                                }
                            } catch (Exception ex) {
                                resume1.setAge("16岁");
                            }
                            resume1.setEdu(jsonObject.getString("R_Education"));
                            int exp = jsonObject.getInt("R_WorkTime");
                            // A work time of 0 or below shows the fresh graduate label; 3 becomes
                            // 3年.
                            if (exp <= 0) {
                                resume1.setExp("应届毕业生");
                            } else {
                                try {
                                    resume1.setExp(exp + "年");

                                } catch (Exception exx) {
                                    exx.printStackTrace();
                                }
                            }
                            resume1.setSex(jsonObject.getString("U_Sex"));
                            resume1.setHeadpath(jsonObject.getString("U_Head"));

                            // org.json returns a JSON null as the text null from getString, so
                            // that text counts as no major and the field is left unset.
                            if (!("null".equals(jsonObject.getString("R_Majorse")))) {
                                resume1.setMajor(jsonObject.getString("R_Majorse"));
                            }

                            resume1.setNature(jsonObject.getString("R_Nature"));
                            String name = jsonObject.getString("U_Name");
                            // Only entries whose name passes checkNullPoint reach the page; the
                            // others are skipped, although their U_ID is already in userIds.
                            if (NullCheckUtils.checkNullPoint(name)) {
                                resume1.setName(name);
                                resume1.setWantedcity(jsonObject.getString("R_City"));
                                if (NullCheckUtils.checkNullPoint(jsonObject.getString("P_Name"))) {
                                    resume1.setWantedjob(jsonObject.getString("P_Name"));
                                }
                                resume1.setWantedsal(jsonObject.getString("R_Pay"));//	薪水
                                resume1.setIsIdentify(jsonObject.getString("U_CadStatus"));
                                // UpdateDate goes through DateUtils.getMonthday; a result that
                                // fails checkNullPoint is stored as empty text.
                                String sendTime = DateUtils.getMonthday(jsonObject.getString("UpdateDate"));//更新时间
                                if (NullCheckUtils.checkNullPoint(sendTime)) {
                                    resume1.setSendtime(sendTime);
                                } else {
                                    resume1.setSendtime("");
                                }
                                // row is the paging key: the scroll listener sends the last
                                // resume's row as the next page id.
                                resume1.setRow(jsonObject.getInt("row"));
                                resume1.setE_School(jsonObject.getString("E_School"));//毕业院校
                                resume1.setRid(jsonObject.getInt("RID"));
                                ds.add(resume1);
                            }
                        }
                        // resumeCursor above 0 marks a later page, so rows are appended; 0, the
                        // first page or a filter change, replaces the data and shows the empty
                        // view when nothing came back.
                        if (resumeCursor > 0) {
                            resumeListAdapter.addMdata(ds);
                            resumeListView.setVisibility(View.VISIBLE);
                        } else {
                            resumeListAdapter.setMdata(ds);
                            resumeListView.setVisibility(View.VISIBLE);
                            if (ds.size() < 1) {
                                resumeListView.setVisibility(View.GONE);
                                defaultJobshow.setVisibility(View.VISIBLE);
                                resumeEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                resumeEmptyView.setVisibility(View.GONE);
                                resumeListView.setVisibility(View.VISIBLE);
                            }
                        }
                        resumeListAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try so that a parse failure or a non-200 code still hides the
                // footer and frees the loading flag for the next request.
                resumeFooter.setVisibility(View.GONE);
                loading = false;
            }

            @Override
            public void onError(VolleyError error) {
                // Fallback on a network error: each U_ID gathered since the last loadPage is
                // filled from local records by getInfo and appended to resumeList, which then
                // becomes the adapter data; with no ids only the footer and flag change.
                if (userIds.size() > 0) {
                    for (int i = 0; i < userIds.size(); i++) {
                        Resume resume1 = new Resume();
                        getInfo((Integer) userIds.get(i), resume1);
                        resumeList.add(resume1);
                    }
                    if (resumeList.size() < 1) {
                        resumeListView.setVisibility(View.GONE);
                        defaultJobshow.setVisibility(View.VISIBLE);
                        resumeEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        resumeListView.setVisibility(View.VISIBLE);
                        resumeEmptyView.setVisibility(View.GONE);
                    }
                    resumeListAdapter.setMdata(resumeList);
                    resumeListAdapter.notifyDataSetChanged();
                }
                resumeFooter.setVisibility(View.GONE);
                loading = false;
            }
        });
        client.getResumeList(cid, pageId, RESULT_SIZE, key, city, category, education, experience);
        // Set after the request is handed off; both callbacks clear it, and until then
        // fetchResumes and getJobsInfo return at once.
        loading = true;
    }

    //------------------------------------------------------

    /**
     * 按用户ID填充简历信息
     */
    public void getInfo(int U_ID, Resume resume) {
        // Fills the Resume from locally stored records: UserInfo by U_ID, then ResumeMessage and
        // ResumeExpect by its resume id; without a UserInfo the resume is left as passed in.
        UserInfo userInfo = UserInfo.getRandom(U_ID);
        if (userInfo != null) {
            int R_ID = userInfo.getRid();
            ResumeMessage resumeMessage = ResumeMessage.getRandom(R_ID);
            ResumeExpect resumeExpect = ResumeExpect.getRandom(R_ID);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            resume.setUserId(U_ID);
            // Age is the first four characters of today's yyyy-MM-dd text minus the first four of
            // the birthday, so only the years count; a birthday failing checkNullPoint leaves age
            // unset.
            if (NullCheckUtils.checkNullPoint(resumeMessage.getBirthday())) {
                resume.setAge((Integer.parseInt(formatter.format(new Date()).substring(0, 4)) -
                        Integer.parseInt((resumeMessage.getBirthday().substring(0, 4)))) + "岁");
            }
            resume.setEdu(resumeMessage.getEducation());
            resume.setExp(resumeMessage.getWorktime());
            resume.setSex(resumeMessage.getSex());
            resume.setHeadpath(resumeMessage.getHeadimg());
            resume.setMajor(resumeMessage.getMajor());
            resume.setNature(resumeExpect.getNature());
            resume.setName(resumeMessage.getName());
            resume.setWantedcity(resumeExpect.getRcity());
            resume.setWantedjob(resumeExpect.getPosition());
            resume.setWantedsal(resumeExpect.getPay());
            resume.setSendtime("");
        }
    }

    /**
     * Requests one page of jobs for searchCondition, whose pid is the page cursor; the reply goes
     * to jobListAdapter, and whether it replaces or extends the data depends on jobCursor, not on
     * the pid sent.
     */
    public void getJobsInfo(List<JobInfo> jobs, SearchCondition searchCondition) {
        // Shares the loading flag with fetchResumes, so a pending resume request also drops this
        // call.
        if (loading) {
            return;
        }
        final String key = PrefUtil.getStringPref(getActivity(), "key", "");
        ApiClient client = new ApiClient(this.context, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jobres = new JSONObject(response);
                    if (jobres.optInt("code") == 200) {
                        JSONArray jobjson = jobres.getJSONArray("datas");
                        List<JobInfo> lst = new LinkedList<JobInfo>();
                        for (int i = 0; i < jobjson.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jobjson.get(i);
                            JobInfo jobInfo = new JobInfo();
                            jobInfo.setComp_id(jsonObject.getInt("C_ID"));
                            jobInfo.setJobID(jsonObject.getInt("ID"));
                            jobInfo.setJob_type(jsonObject.getString("P_Type"));
                            LogUtil.d("ID", "" + jsonObject.getInt("ID"));
                            jobInfo.setComp_icon(jsonObject.getString("C_Logo"));
                            LogUtil.d("ComPicPath", jsonObject.getString("C_Logo"));
                            // Each optional column whose text is null gets a fixed label instead:
                            // nationwide city, a scale, an industry, no pay, and no education or
                            // experience requirement.
                            if ("null".equals(jsonObject.getString("P_City"))) {
                                jobInfo.setComp_position("全国");
                            } else
                                jobInfo.setComp_position(jsonObject.getString("P_City"));

                            if ("null".equals(jsonObject.getString("C_Scale"))) {
                                jobInfo.setComp_num(">15人");
                            } else
                                jobInfo.setComp_num(jsonObject.getString("C_Scale"));
                            if ("null".equals(jsonObject.getString("I_Name"))) {
                                jobInfo.setComp_tip("农业/互联网");
                            } else
                                jobInfo.setComp_tip(jsonObject.getString("I_Name"));
                            if ("null".equals(jsonObject.getString("P_Pay"))) {
                                jobInfo.setJob_salary("暂无");
                            } else
                                jobInfo.setJob_salary(jsonObject.getString("P_Pay"));
                            if ("null".equals(jsonObject.getString("P_Education"))) {
                                jobInfo.setReq_level("无学历要求");
                            } else
                                jobInfo.setReq_level(jsonObject.getString("P_Education"));
                            if ("null".equals(jsonObject.getString("P_Exp"))) {
                                jobInfo.setReq_worktime("无经验要求");
                            } else
                                jobInfo.setReq_worktime(jsonObject.getString("P_Exp"));
                            jobInfo.setJob_name(jsonObject.getString("P_Name"));
                            jobInfo.setComp_name(jsonObject.getString("C_Name"));
                            String sendTime = DateUtils.getMonthday(jsonObject.getString("UpdateDate"));
                            if (NullCheckUtils.checkNullPoint(sendTime)) {
                                jobInfo.setSend_time(sendTime);
                            } else {
                                jobInfo.setSend_time("");
                            }
                            // row is this list's paging key; the scroll listener sends the last
                            // job's row as the next pid.
                            jobInfo.setRowID(jsonObject.getInt("row"));
                            jobInfo.setIsIdentify(jsonObject.getString("C_AduitStatus"));
                            jobInfo.setIsHasVideo(jsonObject.getString("IsVideo"));
                            lst.add(jobInfo);
                        }
                        // jobCursor above 0 appends; 0 replaces, which is why every job filter
                        // handler resets it before querying.
                        if (jobCursor > 0) {
                            jobListAdapter.addMdata(lst);
                        } else {
                            jobListAdapter.setMdata(lst);
                            if (lst.size() < 1) {
                                jobListView.setVisibility(View.GONE);
                                defaultJobshow.setVisibility(View.VISIBLE);
                                jobEmptyView.setVisibility(View.VISIBLE);
                                jobListView.setVisibility(View.GONE);
                            } else {
                                jobListView.setVisibility(View.VISIBLE);
                                jobEmptyView.setVisibility(View.GONE);
                            }
                        }
                        jobListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jobFooter.setVisibility(View.GONE);
                loading = false;
            }

            // On failure only the footer and flag are reset; the list keeps what it showed.
            @Override
            public void onError(VolleyError error) {
                jobFooter.setVisibility(View.GONE);
                loading = false;
            }
        });
        client.getPositionList(key, searchCondition);
        loading = true;
    }

    /**
     * Order matters: context and view binding come before anything that touches bound views, the
     * category tables before initViews builds grids from them, and initViews before the adapters
     * and loadPage, whose callbacks use the list views and footers it creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_home, container, false);
        context = getActivity();
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        layoutInflater = inflater;
        screenWidth = ScreenUtil.getScreenWidth(context);
        //初始化行业数据
        industryRepository = new IndustryParser(getActivity());
        industryNames = industryRepository.getIndustryCategory();
        // Index 0 becomes a no-limit entry; the id list gets 0 at the same index so names and ids
        // stay aligned.
        industryNames.add(0, "不限");
        industryIds = industryRepository.getIndustry_ID();
        industryIds.add(0, 0);

        //初始化职位类别
        jobCategoryRepository = new JobParser(getActivity());
        jobCategoryNames = jobCategoryRepository.getJobCategoryList();
        jobCategoryNames.add(0, "不限");
        jobCategoryIds = jobCategoryRepository.getJobCategoryList_id();
        jobCategoryIds.add(0, 0);

        // role_id 0 shows the person search icon, and every other value shows the company one.
        roleId = PrefUtil.getIntPref(context, "role_id", 0);
        if (PrefUtil.getIntPref(context, "role_id", 0) == 0) {
            mainToSearch.setVisibility(View.VISIBLE);
            mainToSearchQY.setVisibility(View.GONE);
        } else {
            mainToSearch.setVisibility(View.GONE);
            mainToSearchQY.setVisibility(View.VISIBLE);
        }


        //初始化简历与工作列表视图
        initViews();

        //首页顶部广告栏动态设定长度三分之一
        topBanner = (ImageView) LayoutInflater.from(context).inflate(R.layout.home_list_header, null).findViewById(R.id.top_banner);
        // Height is a third of the screen width: 1080 px wide gives a 360 px high banner.
        int width = ScreenUtil.getScreenWidth(getActivity());
        int height = width / 3; //图片宽高比为3:1
        // The cast assumes top_banner's parent in home_list_header is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBanner.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        topBanner.setLayoutParams(layoutParams);

        resumeFooter.setClickable(false);
        resumeFooter.setVisibility(View.GONE);
        // The lists and adapters exist only from here, and loadPage below needs them when its
        // reply arrives.
        jobList = new LinkedList<>();
        resumeList = new LinkedList<>();
        resumeListAdapter = new ResumeListAdapter(context, resumeList);
        jobListAdapter = new JobListAdapter((LinkedList) jobList, context);
        loadPage(0);//加载首页数据
        // Attaches the adapter and menu matching loadPage's choice: the resume list and its filter
        // menu only for role 1 with ResumeComplete 1, the job list otherwise.
        if (roleId == 1) {
            if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 1) {
                resumeListView.setAdapter(resumeListAdapter);
                dropDownMenu.setVisibility(View.VISIBLE);
                pull_to_refresh_person.setVisibility(View.GONE);
            } else {
                jobListView.setAdapter(jobListAdapter);
                dropDownMenu.setVisibility(View.GONE);
                pull_to_refresh_person.setVisibility(View.VISIBLE);
            }
        } else {
            jobListView.setAdapter(jobListAdapter);
            dropDownMenu.setVisibility(View.GONE);
            pull_to_refresh_person.setVisibility(View.VISIBLE);
        }
        // Loads the next page when scrolling stops with the footer as the last visible row.
        jobListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int count = 0;
                if (PrefUtil.getIntPref(context, "role_id", 0) == 0) {
                    count = jobListAdapter.getCount();
                } else if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 0) {
                    count = jobListAdapter.getCount();
                } else {
                    count = resumeListAdapter.getCount();
                }
                itemCount = count;
                // lastVisibleItem counts the footer: with 20 items, first visible 15 and 6 rows on
                // screen it is 20, equal to the count, so only a rest with the footer in view
                // starts a load.
                if (lastVisibleItem == itemCount && scrollState == AbsListView.OnScrollListener
                        .SCROLL_STATE_IDLE) {
                    jobFooter.setVisibility(View.VISIBLE);
                    jobFooter.setClickable(false);
                    // doInBackground only reads the adapter to find the cursor; publishProgress
                    // hands it to onProgressUpdate, which runs loadPage on the main thread.
                    new AsyncTask<Void, Integer, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            // Without a sign-in key no page is requested.
                            if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                                // A toast needs the main thread's looper.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "请重新登陆", Toast.LENGTH_LONG).show();
                                    }
                                });
                                return null;
                            }
                            if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
                                jobList = jobListAdapter.getMdata();
                                // An empty job list keeps the previous jobCursor.
                                if (jobList.size() < 1) {

                                } else {
                                    // A last job with row 40 makes 40 the next page id and a
                                    // nonzero cursor, so the reply is appended.
                                    jobCursor = jobList.get(jobList.size() - 1).getRowID();
                                }
                            } else if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 0) {
                                jobList = jobListAdapter.getMdata();
                                if (jobList.size() < 1) {

                                } else {
                                    jobCursor = jobList.get(jobList.size() - 1).getRowID();
                                }
                            } else {
                                resumeList = resumeListAdapter.getMdata();
                                if (resumeList.size() < 1) {

                                } else {
                                    // The resume branch reads getRow rather than getRowID and
                                    // stores it in jobCursor.
                                    jobCursor = resumeList.get(resumeList.size() - 1).getRow();
                                }
                            }
                            //获取数据
                            publishProgress(jobCursor);
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... values) {
                            loadPage(values[0]);
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            jobListAdapter.notifyDataSetChanged();
                        }
                    }.execute(null, null, null);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
                    totalItemCount) {
                // Index of the last row on screen, updated on every scroll callback and read when
                // the scroll state changes.
                lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
            }

            // Each listener keeps its own value, so the two lists never share it.
            private int lastVisibleItem;
        });

        // Same trigger as the job list, but the cursor goes into resumeCursor, which fetchResumes
        // tests to decide between appending and replacing.
        resumeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int count = 0;
                if (PrefUtil.getIntPref(context, "role_id", 0) == 0) {
                    count = jobListAdapter.getCount();
                } else if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 0) {
                    count = jobListAdapter.getCount();
                } else {
                    count = resumeListAdapter.getCount();
                }
                itemCount = count;
                if (lastVisibleItem == itemCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    resumeFooter.setVisibility(View.VISIBLE);
                    resumeFooter.setClickable(false);
                    new AsyncTask<Void, Integer, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                                // A toast needs the main thread's looper.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "请重新登陆", Toast.LENGTH_LONG).show();
                                    }
                                });
                                return null;
                            }
                            if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
                                jobList = jobListAdapter.getMdata();
                                resumeCursor = jobList.get(jobList.size() - 1).getRowID();
                            } else if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 0) {
                                jobList = jobListAdapter.getMdata();
                                resumeCursor = jobList.get(jobList.size() - 1).getRowID();
                            } else {
                                resumeList = resumeListAdapter.getMdata();
                                resumeCursor = resumeList.get(resumeList.size() - 1).getRow();
                            }
                            //获取数据
                            publishProgress(resumeCursor);
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... values) {
                            loadPage(values[0]);
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            resumeListAdapter.notifyDataSetChanged();
                        }
                    }.execute(null, null, null);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
            }

            private int lastVisibleItem;
        });
        // Company completeness is checked once the lists exist; onResume repeats the check on
        // every return to this fragment.
        checkCompanyPrompt(PrefUtil.getStringPref(getActivity(), "key", ""));
        return rootView;
    }

    /**
     * Resume views first, then job views; both rely on context already being set.
     */
    private void initViews() {
        initResumeViews();
        initJobViews();
    }

    /**
     * Builds the job page inside dropDownMenu_person: a list with footer plus province, industry
     * and job type grids. Each grid tap resets jobCursor to 0 and queries page 0 with all three
     * current filters, so a filter change replaces the list.
     */
    private void initJobViews() {
        jobListLayout = LayoutInflater.from(context).inflate(R.layout.pull_layout_list, null);
        jobListView = (ListView) jobListLayout.findViewById(R.id.mylist);
        jobEmptyView = (LinearLayout) jobListLayout.findViewById(R.id.default_job_show);
        jobFooter = LayoutInflater.from(context).inflate(R.layout.homelistview_footer, null);
        jobListView.addFooterView(jobFooter);
        jobFooter.setClickable(false);
        jobFooter.setVisibility(View.GONE);

        //初始化省份
        View selectCityLayout = getActivity().getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView gridView = (GridView) ButterKnife.findById(selectCityLayout, R.id.constellation);

        // 5 dp converted to pixels; the two category grids use twice this as top and bottom
        // padding.
        int spacing = DisplayUtils.dipToPx(getActivity(), 5);
        int spacingVertical = DisplayUtils.dipToPx(getActivity(), 5);
        gridView.setPadding(spacing, spacing, spacing, spacing);
        gridView.setVerticalSpacing(spacingVertical);
        gridView.setHorizontalSpacing(spacingVertical);
        //setCheckItem 单选判断
        provinceGridAdapter = new ConstellationAdapter(getActivity(), Arrays.asList(provinces));
        gridView.setAdapter(provinceGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks the tapped cell and passes the province to setTabText before querying.
                provinceGridAdapter.setCheckItem(position);
                dropDownMenu_person.setTabText(provinces[position]);
                selectedProvince = provinces[position];
                jobQuery = new SearchCondition();
                jobCursor = 0;
                jobQuery.setProvince(selectedProvince);
                jobQuery.setIdy(selectedIndustryId);
                jobQuery.setPtype(selectedJobTypeId);
                jobQuery.setTop(20);
                jobQuery.setPid(0);
                getJobsInfo(jobList, jobQuery);
                dropDownMenu_person.closeMenu();
            }
        });

        //初始化行业类别
        GridView industryFilterView = new GridView(getActivity());
        industryFilterView.setBackgroundColor(Color.parseColor("#ffffff"));
        industryFilterView.setNumColumns(4);
        industryFilterView.setPadding(spacing, spacing * 2, spacing, spacing * 2);

        industryFilterView.setVerticalSpacing(spacingVertical);
        industryFilterView.setHorizontalSpacing(spacingVertical);
        industryAdapter = new ConstellationAdapter(getActivity(), industryNames);
        industryFilterView.setAdapter(industryAdapter);
        industryFilterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                industryAdapter.setCheckItem(position);
                selectedIndustryId = industryIds.get(position);
                jobCursor = 0;
                // Position 0 is the no-limit entry, so the tab falls back to its own title; other
                // positions show the chosen name.
                dropDownMenu_person.setTabText(position == 0 ? jobFilterTabs[1] : industryNames.get
                        (position));
                jobQuery = new SearchCondition();
                jobQuery.setProvince(selectedProvince);
                jobQuery.setIdy(selectedIndustryId);
                jobQuery.setPtype(selectedJobTypeId);
                jobQuery.setTop(20);
                jobQuery.setPid(0);
                getJobsInfo(jobList, jobQuery);
                dropDownMenu_person.closeMenu();
            }
        });

        //初始化职位类别
        GridView jobCategoryGridView = new GridView(getActivity());
        jobCategoryGridView.setNumColumns(4);
        jobCategoryGridView.setBackgroundColor(Color.parseColor("#ffffff"));
        jobCategoryGridView.setPadding(spacing, spacing * 2, spacing, spacing * 2);
        jobCategoryGridView.setVerticalSpacing(spacingVertical);
        jobCategoryGridView.setHorizontalSpacing(spacingVertical);
        jobTypeAdapter = new ConstellationAdapter(getActivity(), jobCategoryNames);
        jobCategoryGridView.setAdapter(jobTypeAdapter);
        jobCategoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jobTypeAdapter.setCheckItem(position);
                selectedJobTypeId = jobCategoryIds.get(position);
                dropDownMenu_person.setTabText(position == 0 ? jobFilterTabs[2] : jobCategoryNames
                        .get(position));
                dropDownMenu_person.closeMenu();
                jobQuery = new SearchCondition();
                jobQuery.setProvince(selectedProvince);
                jobQuery.setIdy(selectedIndustryId);
                jobQuery.setPtype(selectedJobTypeId);
                jobQuery.setTop(20);
                jobCursor = 0;
                jobQuery.setPid(0);
                getJobsInfo(jobList, jobQuery);
            }
        });

        // Order must match jobFilterTabs, since setDropDownMenu pairs titles and panels by index.
        jobFilterViews.add(selectCityLayout);
        jobFilterViews.add(industryFilterView);
        jobFilterViews.add(jobCategoryGridView);
        dropDownMenu_person.setDropDownMenu(Arrays.asList(jobFilterTabs), jobFilterViews, jobListLayout);

        //工作列表点击查看详情
        jobListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fresh copies from the adapters, since paging may have replaced their data.
                jobList = jobListAdapter.getMdata();
                resumeList = resumeListAdapter.getMdata();
                // Without a sign-in key a tap opens login instead.
                if (PrefUtil.getStringPref(getActivity(), "key", "").isEmpty()) {
                    IntentUtil.start(getActivity(), LoginActivity.class);
                    return;
                }
                // The footer's position equals the number of jobs, so tapping it does nothing.
                if (position == jobList.size()) {
                    return;
                } else {
                    Intent intent1 = new Intent();
                    LogUtil.d("positon", "" + position);
                    intent1.putExtra("ID", jobList.get(position).getJobID());

                    intent1.setClass(context, ActivityJobdetails.class);
                    startActivity(intent1);
                    //企业查看到看人才和人才查看到企业信息的记录
                    ApiClient client = new ApiClient(context, new VolleyCallback() {
                        @Override
                        public void onError(VolleyError error) {
                        }

                        @Override
                        public void onSuccess(String response) {
                        }
                    });
                    //记录个人端查看记录
                    client.setSeeRecordList(PrefUtil.getStringPref(getActivity(), "key", ""),
                            jobList.get(position).getComp_id(), jobList.get(position).getJobID(), PrefUtil
                                    .getIntPref(context, "User_ID", -1));
                }
            }
        });
        // Pulling this layout calls onRefresh, which resets the shown list's cursor and loads page
        // 0.
        pull_to_refresh_person.setCanPullRefresh(true);
        pull_to_refresh_person.setOnRefreshListener(this);
    }


    /**
     * Popup asking a company to complete its profile: the later button only dismisses, the go
     * button opens the company editor with the stored Com_ID and then dismisses. It dims the host
     * window to alpha 0.8 while open, and its dismiss listener restores 1.0, so every dismissal
     * undoes the dimming.
     */
    class CompanyInfoPopup extends PopupWindow implements View.OnClickListener {

        private Button laterButton;
        private Button goButton;
        private TextView messageView;

        public CompanyInfoPopup(Context context) {
            super(context);
            View contentView = layoutInflater.inflate(R.layout.pop_tip, null);
            laterButton = (Button) contentView.findViewById(R.id.btn_no);
            goButton = (Button) contentView.findViewById(R.id.btn_yes);
            messageView = (TextView) contentView.findViewById(R.id.tv_message);
            ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
            // Fixed height of 100 px for the message text.
            layoutParams.height = 100;
            messageView.setLayoutParams(layoutParams);
            messageView.setText("企业信息未完善，请前往完善");
            laterButton.setText("稍后完善");
            goButton.setText("前往完善");
            laterButton.setOnClickListener(this);
            goButton.setOnClickListener(this);

            setContentView(contentView);
            setBackgroundDrawable(getResources().getDrawable(R.drawable.round_pop_border));
            // Five sixths of the screen width: 900 px on a 1080 px screen.
            setWidth(screenWidth * 5 / 6);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setOutsideTouchable(false);
            WindowManager.LayoutParams wm = getActivity().getWindow().getAttributes();
            wm.alpha = 0.8f;
            getActivity().getWindow().setAttributes(wm);
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams wm = getActivity().getWindow().getAttributes();
                    wm.alpha = 1f;
                    getActivity().getWindow().setAttributes(wm);
                }
            });
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.btn_no:
                    dismiss();
                    break;
                case R.id.btn_yes:
                    openCompanyEditWithId();
                    dismiss();
                    break;
            }
        }

    }

    private void showCompanyTip() {
        // Shown by the resume click handler when the company id or profile completeness check
        // fails.
        CompanyInfoPopup popup = new CompanyInfoPopup(context);
        View rootView = layoutInflater.inflate(R.layout.activity_home, null);
        popup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the resume page inside dropDownMenu: a list with footer, a province grid with an OK
     * button, and education and experience lists. Each selection resets resumeCursor to 0 and
     * fetches page 0 with the current city, education and experience, so the results replace the
     * list.
     */
    private void initResumeViews() {
        resumeListLayout = LayoutInflater.from(context).inflate(R.layout.layout_pull_list, null);
        resumeRefreshLayout = (PullToRefreshLayout) resumeListLayout.findViewById(R.id.refresh_view);
        resumeEmptyView = (LinearLayout) resumeListLayout.findViewById(R.id.default_resume_show);
        resumeListView = (ListView) resumeListLayout.findViewById(R.id.lv_home_list);
        resumeFooter = LayoutInflater.from(context).inflate(R.layout.homelistview_footer, null);
        resumeListView.addFooterView(resumeFooter);

        //初始化省份
        View selectCityLayout = getActivity().getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView gridView = (GridView) ButterKnife.findById(selectCityLayout, R.id.constellation);

        int spacing = DisplayUtils.dipToPx(getActivity(), 5);
        int spacingVertical = DisplayUtils.dipToPx(getActivity(), 5);
        gridView.setPadding(spacing, spacing, spacing, spacing);
        gridView.setVerticalSpacing(spacingVertical);
        gridView.setHorizontalSpacing(spacingVertical);
        provinceAdapter = new ConstellationAdapter(getActivity(), Arrays.asList(provinces));
        gridView.setAdapter(provinceAdapter);

        // OK only sets the tab title and closes the menu; the tap handler below applies the
        // selection.
        ButterKnife.findById(selectCityLayout, R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownMenu.setTabText(provinces[selectedProvinceIndex]);
                dropDownMenu.closeMenu();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceAdapter.setCheckItem(position);
                dropDownMenu.setTabText(provinces[position]);
                resumeCursor = 0;
                // The province text is sent as the city filter.
                selectedCity = provinces[position];
                fetchResumes(0, "", selectedCity, "", educationIndex, experienceIndex);
                dropDownMenu.closeMenu();
            }
        });

        ListView educationListView = new ListView(getActivity());
        educationListView.setDividerHeight(0);
        educationAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(educationOptions));
        educationListView.setAdapter(educationAdapter);
        educationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                educationAdapter.setCheckItem(position);
                // Position 0 gives -1, no education filter.
                educationIndex = position - 1;
                resumeCursor = 0;
                fetchResumes(0, "", selectedCity, "", educationIndex, experienceIndex);
                dropDownMenu.setTabText(educationOptions[position]);
                dropDownMenu.closeMenu();
            }
        });


        ListView experienceListView = new ListView(getActivity());
        experienceListView.setDividerHeight(0);
        experienceAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(experienceOptions));
        experienceListView.setAdapter(experienceAdapter);
        experienceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                experienceAdapter.setCheckItem(position);
                dropDownMenu.setTabText(experienceOptions[position]);
                experienceIndex = position - 1;
                resumeCursor = 0;
                fetchResumes(0, "", selectedCity, "", educationIndex, experienceIndex);
                dropDownMenu.closeMenu();
            }
        });

        resumeFilterViews.add(selectCityLayout);
        resumeFilterViews.add(educationListView);
        resumeFilterViews.add(experienceListView);
        // Order must match resumeFilterTabs; resumeListLayout becomes the menu's content.
        dropDownMenu.setDropDownMenu(Arrays.asList(resumeFilterTabs), resumeFilterViews, resumeListLayout);

        resumeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening anything from this list needs a stored company id other than 0 or -1 and
                // a profile not marked incomplete; otherwise the completion popup shows.
                int comId = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
                if (comId == 0 || comId == -1 || companyInfoComplete == false) {
                    showCompanyTip();
                    return;
                }
                jobList = jobListAdapter.getMdata();
                resumeList = resumeListAdapter.getMdata();
                if (PrefUtil.getStringPref(getActivity(), "key", "").isEmpty()) {
                    IntentUtil.start(getActivity(), LoginActivity.class);
                    return;
                }
                // Bounds check per role: job data is read at position - 1, so taps at or past list
                // size + 1 are ignored, and resume data is read at position.
                if (PrefUtil.getIntPref(context, "role_id", 0) == 0) {
                    if (position == jobList.size() + 1)
                        return;
                } else if (PrefUtil.getIntPref(context, "role_id", 0) == 1) {
                    if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 0) {
                        if (position >= jobList.size() + 1)
                            return;

                    } else if (position >= resumeList.size() + 1)
                        return;
                } else if (position >= jobList.size() + 1) {
                    return;
                }
                if (PrefUtil.getIntPref(context, "role_id", 0) == 0) {
                    Intent intent1 = new Intent();
                    LogUtil.d("positon", "" + position);
                    intent1.putExtra("ID", jobList.get(position - 1).getJobID());
                    intent1.setClass(context, ActivityJobdetails.class);
                    startActivity(intent1);
                    final ApiClient client = new ApiClient(context, new VolleyCallback() {
                        @Override
                        public void onError(VolleyError error) {
                        }

                        @Override
                        public void onSuccess(String response) {
                        }
                    });
                    client.setSeeRecordList(PrefUtil.getStringPref(getActivity(), "key", ""), jobList.get
                            (position - 1).getComp_id(), jobList.get(position - 1).getJobID(), PrefUtil.getIntPref
                            (context, "User_ID", -1));
                } else if (PrefUtil.getIntPref(context, "role_id", 0) == 1) {
                    if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 0) {
                        Intent intent1 = new Intent();
                        LogUtil.d("positon", "" + position);
                        intent1.putExtra("ID", jobList.get(position - 1).getJobID());
                        intent1.setClass(context, ActivityJobdetails.class);
                        startActivity(intent1);
                    } else {
                        // The footer sits at position resumeList.size(), so tapping it opens
                        // nothing.
                        if (position == resumeList.size()) {
                            return;
                        }
                        selectedUserId = resumeList.get(position).getUserId();
                        selectedResumeId = resumeList.get(position).getRid();
                        Intent intent1 = new Intent();
                        intent1.putExtra("ID", selectedUserId);
                        intent1.putExtra("RID", selectedResumeId);
                        intent1.setClass(context, ActivityResumeDetails.class);
                        context.startActivity(intent1);

                        final ApiClient client = new ApiClient(context, new VolleyCallback() {
                            @Override
                            public void onError(VolleyError error) {
                            }

                            @Override
                            public void onSuccess(String response) {
                            }
                        });
                        // Records the company's view of this resume; the reply is ignored.
                        client.setSeeRecordListqy(PrefUtil.getStringPref(getActivity(), "key", ""), PrefUtil.getIntPref
                                (context, "Com_ID", -1), resumeList.get(position).getUserId(),
                                resumeList
                                        .get(position)
                                        .getRid());
                    }
                } else {
                    Intent intent1 = new Intent();
                    LogUtil.d("positon", "" + position);
                    intent1.putExtra("ID", jobList.get(position - 1).getJobID());
                    intent1.setClass(context, ActivityJobdetails.class);
                    startActivity(intent1);
                }
            }
        });

        // Pulling the resume list also calls onRefresh on this fragment.
        resumeRefreshLayout.setCanPullRefresh(true);
        resumeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshLayout) {
        // Only the cursor of the list on show is reset: resumes for a company whose
        // ResumeComplete is 1, jobs otherwise. Page 0 then replaces that list's data.
        if (PrefUtil.getIntPref(context, "role_id", 0) != 1 || PrefUtil.getIntPref(context, "ResumeComplete", -1) != 1) {
            jobCursor = 0;
        } else {
            resumeCursor = 0;
        }
        loadPage(0);
        // Finishes the pull gesture at once, without waiting for the request to answer.
        refreshLayout.refreshFinish(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads role_id on every resume to pick the search icon, then rechecks company
        // completeness.
        if (PrefUtil.getIntPref(context, "role_id", 0) == 0) {
            mainToSearch.setVisibility(View.VISIBLE);
            mainToSearchQY.setVisibility(View.GONE);
        } else {
            mainToSearch.setVisibility(View.GONE);
            mainToSearchQY.setVisibility(View.VISIBLE);
        }
        checkCompanyPrompt(PrefUtil.getStringPref(getActivity(), "key", ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; network callbacks that arrive later find rl_perfect
        // null, which some callbacks check for.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        try {
            // Clears the platform Fragment's private mChildFragmentManager by reflection; where
            // that field does not exist, the teardown throws RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void openCompanyEditWithId() {
        // -1 is sent as cid when no company id is stored.
        int companyId = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
        Intent intent = new Intent();
        intent.putExtra("cid", companyId);
        intent.setClass(getActivity(), CompanyInfoEditActivity.class);
        startActivity(intent);
    }

    private void openCompanyInfoEdit() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CompanyInfoEditActivity.class);
        startActivity(intent);
    }

    private void openPersonInfoEdit() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), PersonInfoEditActivity.class);
        startActivity(intent);
    }

    //用户信息变更事件
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserInfoEvent(UserInfo userInfo) {
        // Reloads page 0 of the shown list: jobs with the current filters for role 0 or an
        // incomplete resume flag, resumes through reloadResumes, which drops the filters. Whether
        // the page replaces or extends the list still depends on the current cursor.
        if (PrefUtil.getIntPref(getActivity(), "role_id", 0) == 0) {
            jobQuery = new SearchCondition();
            jobQuery.setProvince(selectedProvince);
            jobQuery.setIdy(selectedIndustryId);
            jobQuery.setPtype(selectedJobTypeId);
            jobQuery.setTop(20);
            jobQuery.setPid(0);
            getJobsInfo(jobList, jobQuery);
        } else {
            if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 1) {
                reloadResumes(0);
            } else {
                jobQuery = new SearchCondition();
                jobQuery.setProvince(selectedProvince);
                jobQuery.setIdy(selectedIndustryId);
                jobQuery.setPtype(selectedJobTypeId);
                jobQuery.setTop(20);
                jobQuery.setPid(0);
                getJobsInfo(jobList, jobQuery);
            }
        }
    }

    //更新状态接收事件
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogEvent(Event event) {
        // 2 shows the empty state, 3 and 529 rebuild the lists, 530 applies a resume prompt, 537
        // and 536 set and clear companyInfoComplete; other types are ignored.
        switch (event.getType()) {
            case 2:
                showEmptyState();
                break;
            case 3:
                resetLists();
                break;
            case 529:
                resetLists();
                break;
            case 530:
                Object object = event.getObject();
                showStatus(object);
                break;
            case 537:
                companyInfoComplete = true;
                break;
            case 536:
                companyInfoComplete = false;
                break;
        }
    }

    /**
     * 根据状态码显示完善提示
     */
    private void showStatus(Object object) {
        // The object must be a TypedMessage, as checkResumePrompt posts. Type 0 hides the banner,
        // 1 sets its text and shows it unless role_id is 1, 2 always shows it, and other types
        // change nothing.
        TypedMessage message = (TypedMessage) object;
        int type = message.getType();
        String content = message.getMessage();
        switch (type) {
            case 0:
                rl_perfect.setVisibility(View.GONE);
                break;
            case 1:
                tv_integrity.setText(content);
                roleId = PrefUtil.getIntPref(context, "role_id", 0);
                if (roleId == 1) {
                    rl_perfect.setVisibility(View.GONE);
                } else {
                    rl_perfect.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                tv_integrity.setText(content);
                rl_perfect.setVisibility(View.VISIBLE);
                break;
        }
    }


    //切换用户时重置列表
    private void resetLists() {

        // Clears the data of the adapter the role will show, reattaches it and swaps the visible
        // menu, then loads page 0; the cursors keep their values.
        if (PrefUtil.getIntPref(context, "role_id", 0) == 1) {
            if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 1) {
                resumeListAdapter.getMdata().clear();
                resumeListView.setAdapter(resumeListAdapter);
                dropDownMenu.setVisibility(View.VISIBLE);
                pull_to_refresh_person.setVisibility(View.GONE);
            } else {
                jobListAdapter.getMdata().clear();
                dropDownMenu.setVisibility(View.GONE);
                pull_to_refresh_person.setVisibility(View.VISIBLE);
                jobListView.setAdapter(jobListAdapter);
            }
            rl_perfect.setVisibility(View.GONE);
        } else {
            jobListAdapter.getMdata().clear();
            dropDownMenu.setVisibility(View.GONE);
            pull_to_refresh_person.setVisibility(View.VISIBLE);
            jobListView.setAdapter(jobListAdapter);
        }
        loadPage(0);
    }

    //登陆后显示空状态数据
    private void showEmptyState() {
        // The request goes out before the adapters are reattached; its reply still lands in the
        // adapter objects made in onCreateView.
        rl_perfect.setVisibility(View.GONE);
        loadPage(0);
        roleId = PrefUtil.getIntPref(context, "role_id", 0);
        if (roleId == 1) {
            if (PrefUtil.getIntPref(context, "ResumeComplete", -1) == 1) {
                resumeListView.setAdapter(resumeListAdapter);
                dropDownMenu.setVisibility(View.VISIBLE);
                pull_to_refresh_person.setVisibility(View.GONE);
            } else {
                jobListView.setAdapter(jobListAdapter);
                dropDownMenu.setVisibility(View.GONE);
                pull_to_refresh_person.setVisibility(View.VISIBLE);
            }
        } else {
            jobListView.setAdapter(jobListAdapter);
            dropDownMenu.setVisibility(View.GONE);
            pull_to_refresh_person.setVisibility(View.VISIBLE);
        }
        // The default block is shown after loadPage has hidden it; a reply with data leaves it as
        // it is, since the fetch callbacks only show it for an empty first page.
        defaultJobshow.setVisibility(View.VISIBLE);
    }

    /**
     * 顶部搜索及完善资料点击处理
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.main_to_search, R.id.rl_perfect, R.id.main_to_searchQY})
    public void onClick(View view) {
        // Both search icons need a sign-in key and otherwise open login; from API 22 up the search
        // screen opens with a shared element transition from mainToSearch named search. The banner
        // opens the profile editor for the role, and for a company also hides itself.
        switch (view.getId()) {
            case R.id.main_to_search:
                if (PrefUtil.getStringPref(getActivity(), "key", "").isEmpty()) {
                    IntentUtil.start(getActivity(), LoginActivity.class);
                    return;
                }
                if (Build.VERSION.SDK_INT > 21) {
                    Intent options = new Intent();
                    options.setClass(context, ActivitySearch.class);
                    context.startActivity(options,
                            ActivityOptions.makeSceneTransitionAnimation(getActivity(), mainToSearch, "search")
                                    .toBundle());
                } else
                    IntentUtil.start(context, ActivitySearch.class);
                break;
            case R.id.rl_perfect:
                int role = PrefUtil.getIntPref(getActivity(), "role_id", 0);
                if (role == 0) {
                    openPersonInfoEdit();
                } else if (role == 1) {
                    openCompanyEditWithId();
                    rl_perfect.setVisibility(View.GONE);
                } else {
                    rl_perfect.setVisibility(View.GONE);
                }
                break;
            case R.id.main_to_searchQY:
                if (PrefUtil.getStringPref(getActivity(), "key", "").isEmpty()) {
                    IntentUtil.start(getActivity(), LoginActivity.class);
                    return;
                }
                // The company icon also animates from mainToSearch, which onCreateView and
                // onResume hide for this role.
                if (Build.VERSION.SDK_INT > 21) {
                    Intent options = new Intent();
                    options.setClass(context, ActivitySearch.class);
                    context.startActivity(options,
                            ActivityOptions.makeSceneTransitionAnimation(getActivity(), mainToSearch, "search")
                                    .toBundle());
                } else
                    IntentUtil.start(context, ActivitySearch.class);
            // The company icon case falls through to here, which does nothing more.
            default:
                break;
        }
    }

    /**
     * ResumeCallback methods; both are empty, so this fragment ignores those callbacks.
     */
    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onError(String errorMessage) {
    }

    /**
     * Bound as the second handler of main_to_searchQY, run after onClick(View); it does nothing.
     */
    @OnClick(R.id.main_to_searchQY)
    public void onClick() {
    }
}
