/*
 * Shows a company the resumes sent to it, split across four swipeable list pages by each resume's
 * numeric status, with a row of tabs and a sliding cursor image above the pages. onCreate
 * allocates the four lists and builds four identical pages through initPages, and loadResumes then
 * fills every list from one server reply and refreshes each adapter. Page changes move the cursor,
 * clear unread markers and report counts to the server. EventBus events either reload everything
 * or move a single resume from one list to the next. Edit mode and select-all act only on the page
 * currently shown, and both are left whenever the page changes.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import java.util.Calendar;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ResumeStatusQYAdapter;
import so.laodao.snd.adapter.ViewPageAdapter;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.Resume;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.ConfirmPopup;
import so.laodao.snd.widget.RedTipTextView;

/**
 * Acts as its own page-change listener, and it is handed to processingAdapter as its callback.
 * click(int, int) below acts on processingList by index.
 */
public class ActivityResumeStatusQY extends AppCompatActivity implements ViewPager.OnPageChangeListener, ClickListener {
    @Bind(R.id.sew_back)
    RelativeLayout sewBack;
    /**
     * Bound to vpager_four despite the field name. It holds the pages in pending, processing,
     * passed, unmatched order, so page indexes 0 to 3 follow that order.
     */
    @Bind(R.id.vpager_four)
    ViewPager vpagerThree;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_three)
    RedTipTextView tvThree;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.img_cursor)
    ImageView imgCursor;
    @Bind(R.id.mange_resumestatus)
    TextView mangeResumestatus;
    @Bind(R.id.btnMan)
    ImageView btnMan;
    @Bind(R.id.send_resume)
    Button sendResume;
    @Bind(R.id.footer_resume_status)
    RelativeLayout footerResumeStatus;
    /**
     * Index of the page now shown, 0 to 3. The select-all and edit-mode branches use it to pick
     * which list and adapter to change.
     */
    private int currentPage;


    /**
     * Holds the views of one inflated page: the list, the background shown in place of an empty
     * list, and the default page shown until the first successful load.
     */
    static class ViewHolder {
        @Bind(R.id.resume_status_bg)
        LinearLayout resumeStatusBg;
        @Bind(R.id.resume_status)
        ListView resumeStatus;
        @Bind(R.id.default_page)
        RelativeLayout defaultPage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private ArrayList<View> pageViews;
    /**
     * cursorOffset is the margin that centres the cursor image in one tab slot, and pageWidth is
     * one slot's width. cursorOffset2 and cursorOffset3 are two and three slots. initCursor sets
     * all of them, and onPageSelected uses them as X deltas.
     */
    private int cursorOffset = 0;
    /**
     * Page selected before the current one, so onPageSelected knows the delta the cursor animation
     * starts from.
     */
    private int lastPage = 0;
    private int pageWidth = 0;
    private int cursorOffset2 = 0;
    private int cursorOffset3 = 0;
    /**
     * Each list is created once in onCreate and handed to its adapter. Later loads clear and
     * refill these same objects instead of replacing them, so adapters and click handlers keep
     * working on current data.
     */
    LinkedList<Resume> pendingList;
    LinkedList<Resume> processingList;
    LinkedList<Resume> passedList;
    LinkedList<Resume> unmatchedList;

    ViewHolder pendingHolder;
    ViewHolder processingHolder;
    ViewHolder passedHolder;
    ViewHolder unmatchedHolder;
    ResumeStatusQYAdapter pendingAdapter;
    ResumeStatusQYAdapter processingAdapter;
    ResumeStatusQYAdapter passedAdapter;
    ResumeStatusQYAdapter unmatchedAdapter;
    Resume selectedResume;
    Resume inviteResume;
    int selectedPosition;
    /**
     * Static, so the values are shared by every instance and outlive this activity. The back
     * handler resets editMode to 0, while selectAll changes only through the select-all and
     * edit-mode branches.
     */
    public static int editMode;//0表示未编辑，1表示编辑
    public static int selectAll;//0表示未全选，1表示全选
    int companyId;

    /**
     * A new popup replaces the old one on each not-suitable tap. Its listeners read this field, so
     * they dismiss whichever popup it holds at that moment.
     */
    private ConfirmPopup confirmDialog;
    Context context;
    /**
     * Both counts start from the launching intent's confirm and get extras, defaulting to -1.
     * Event 19 replaces them with server values, and they seed the sew value of the passed and
     * pending adapters.
     */
    int confirmCount;
    int statusCount;
    @Bind(R.id.resume_status_qy)
    LinearLayout resumeStatusQy;

    /**
     * 记录用户是否已浏览过'已邀面'页,为1时翻页会将已邀面列表的sew置为0
     */
    private int passedPageVisited = 0;

    /**
     * Order matters here. Views must be bound before initCursor reads imgCursor, and the lists and
     * statusCount must exist before initPages builds adapters on them. The page listener is added
     * after setCurrentItem(0), so that call runs no onPageSelected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumestatus_qy);
        ButterKnife.bind(this);
        // Registered so Redtipdismiss receives events. onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        context = this;
        // Read once here for loadResumes, with -1 when the preference is unset. The other requests
        // read Com_ID from preferences each time they run.
        companyId = PrefUtil.getIntPref(this, "Com_ID", -1);
        confirmCount = getIntent().getIntExtra("confirm", -1);
        statusCount = getIntent().getIntExtra("get", -1);
        // The red tip on the third tab is shown only for a positive count. The -1 from a missing
        // extra leaves the tab as laid out.
        if (confirmCount > 0) {
            tvThree.setTextVisibility(0);
        }
        initCursor();
        pageViews = new ArrayList<View>();
        pendingList = new LinkedList<>();
        processingList = new LinkedList<>();
        passedList = new LinkedList<>();
        unmatchedList = new LinkedList<>();
        initPages();
        ViewPageAdapter vpa = new ViewPageAdapter(pageViews);
        vpagerThree.setAdapter(vpa);
        vpagerThree.setCurrentItem(0);
        vpagerThree.addOnPageChangeListener(this);
    }

    /**
     * Inflates four copies of the same page layout, gives each its own holder and adapter, and
     * adds the pages to pageViews in holder order. loadResumes is started before the adapters are
     * created, and its reply handler uses them, so the handler relies on this method having
     * finished by the time the reply arrives.
     */
    private void initPages() {
        LayoutInflater inflater = getLayoutInflater();
        View page1 = inflater.inflate(R.layout.vp_resume_status, null, false);
        pendingHolder = new ViewHolder(page1);
        View page2 = inflater.inflate(R.layout.vp_resume_status, null, false);
        processingHolder = new ViewHolder(page2);
        View page3 = inflater.inflate(R.layout.vp_resume_status, null, false);
        passedHolder = new ViewHolder(page3);
        View page4 = inflater.inflate(R.layout.vp_resume_status, null, false);
        unmatchedHolder = new ViewHolder(page4);
        pendingHolder.defaultPage.setVisibility(View.VISIBLE);
        processingHolder.defaultPage.setVisibility(View.VISIBLE);
        passedHolder.defaultPage.setVisibility(View.VISIBLE);
        unmatchedHolder.defaultPage.setVisibility(View.VISIBLE);

        //发送请求获取简历状态列表
        loadResumes();


        //待联系列表
        pendingAdapter = new ResumeStatusQYAdapter(this, pendingList);
        // Pending rows are drawn with commingstatus 0 and statusCount as sew. onPageSelected sets
        // sew back to 0 on the first page change.
        pendingAdapter.setCommingstatus(0);
        pendingAdapter.setSew(statusCount);
        pendingHolder.resumeStatus.setAdapter(pendingAdapter);
        pendingHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int row, long id) {
                final int position = row - 1; // the list's header row is position 0
                if (pendingList.size() > 0) {
                    if (pendingList.get(position).getStatus() == 0) {//将列表中的未看改为已看
                        // Two requests start for an unseen resume. setSeeRecordList records the
                        // view and ignores the outcome. setAriStatus sets status 1 and, on
                        // success, updates the row locally. Neither request waits for the other,
                        // and the detail screen opens straight away.
                        new ApiClient(context, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {

                            }

                            @Override
                            public void onError(VolleyError error) {
                            }
                        }).setSeeRecordList(PrefUtil.getStringPref(context, "key", ""),
                                PrefUtil.getIntPref(context, "Com_ID", -1),
                                pendingList.get(position).getRid(),pendingList.get(position).getUserId());
                        new ApiClient(context, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                // The local row becomes status 1 only after the server accepts the
                                // change. The row is then remembered in selectedPosition and
                                // selectedResume.
                                pendingList.get(position).setStatus(1);
                                pendingAdapter.setMdata(pendingList);
                                pendingAdapter.notifyDataSetChanged();

                                selectedPosition = position;
                                selectedResume = pendingList.get(position);

                            }

                            @Override
                            public void onError(VolleyError error) {
                            }
                        }).setAriStatus(PrefUtil.getStringPref(context, "key", ""),
                                pendingList.get(position).getAid(),
                                PrefUtil.getIntPref(context, "Com_ID", -1),
                                1, "无", "", "", "", "");
                    }
                    Intent intent = new Intent();
                    // Opt is chosen from the status read here, before the setAriStatus reply
                    // raises 0 to 1. Both 0 and 1 map to Opt 1, so the result is the same either
                    // way. Examples: status 2 gives Opt 3, status 4 gives Opt 4, and status 5 or
                    // higher gives Opt 5.
                    if (pendingList.get(position).getStatus() < 2) {
                        intent.putExtra("Opt", 1);
                    } else if (pendingList.get(position).getStatus() == 2) {
                        intent.putExtra("Opt", 3);
                    } else if (pendingList.get(position).getStatus() < 5) {
                        intent.putExtra("Opt", 4);
                    } else {
                        intent.putExtra("Opt", 5);
                    }
                    intent.putExtra("PID", pendingList.get(position).getPid());
                    intent.putExtra("aid", pendingList.get(position).getAid());
                    intent.putExtra("ID", pendingList.get(position).getUserId());
                    intent.putExtra("RID", pendingList.get(position).getRid());
                    // The position extra is sent only from the pending page.
                    intent.putExtra("position", position);
                    intent.setClass(context, ActivityResumeDetails.class);

                    startActivity(intent);
                }
            }
        });
        //待邀面列表
        processingAdapter = new ResumeStatusQYAdapter(this, processingList);
        // Only the processing adapter gets this activity as its callback, so click(int, int) row
        // actions always index processingList.
        processingAdapter.setCallback(this);
        processingHolder.resumeStatus.setAdapter(processingAdapter);
        processingHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position--; // the list's header row is position 0
                if (processingList.size() > 0) {
                    Intent intent = new Intent();
                    // Processing rows always open with Opt 3, passed rows with Opt 4 and unmatched
                    // rows with Opt 5. These match the status buckets built in loadResumes.
                    intent.putExtra("Opt", 3);
                    intent.putExtra("PID", processingList.get(position).getPid());
                    intent.putExtra("aid", processingList.get(position).getAid());
                    intent.putExtra("ID", processingList.get(position).getUserId());
                    intent.putExtra("RID", processingList.get(position).getRid());
                    selectedPosition = position;
                    intent.setClass(context, ActivityResumeDetails.class);
                    startActivity(intent);
                }
            }
        });
        //已邀面列表
        passedAdapter = new ResumeStatusQYAdapter(this, passedList);
        passedAdapter.setCommingstatus(0);
        passedAdapter.setSew(confirmCount);
        passedHolder.resumeStatus.setAdapter(passedAdapter);
        passedHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position--; // the list's header row is position 0
                if (passedList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("Opt", 4);
                    intent.putExtra("PID", passedList.get(position).getPid());
                    intent.putExtra("aid", passedList.get(position).getAid());
                    intent.putExtra("ID", passedList.get(position).getUserId());
                    intent.putExtra("RID", passedList.get(position).getRid());
                    intent.setClass(context, ActivityResumeDetails.class);
                    startActivity(intent);
                }
            }
        });
        //不匹配列表
        unmatchedAdapter = new ResumeStatusQYAdapter(this, unmatchedList);
        unmatchedAdapter.setCommingstatus(0);
        unmatchedHolder.resumeStatus.setAdapter(unmatchedAdapter);
        unmatchedHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position--; // the list's header row is position 0
                if (unmatchedList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("Opt", 5);
                    // Unmatched rows send only the user and resume ids, without PID or aid.
                    intent.putExtra("ID", unmatchedList.get(position).getUserId());
                    intent.putExtra("RID", unmatchedList.get(position).getRid());
                    intent.setClass(context, ActivityResumeDetails.class);
                    startActivity(intent);
                }
            }
        });
        // The ViewPager page index is the index in pageViews, which follows the holder order.
        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);
        pageViews.add(page4);
    }

    /**
     * Requests the whole resume list for this company and rebuilds all four lists from it. Nothing
     * changes unless the reply parses and its code is 200. In that case every list is cleared and
     * refilled, shown or swapped for its empty background, and its adapter is refreshed. Any
     * exception is printed and stops the rebuild part way through.
     */
    private void loadResumes() {
        // A one-element array, so the anonymous callback can write to it. It holds the A_Back
        // value of the row being parsed.
        final int[] status = new int[1];
        String key = PrefUtil.getStringPref(this, "key", "");
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    org.json.JSONObject json = new org.json.JSONObject(result);
                    // A reply with any other code is ignored, so the lists and their visibility
                    // stay as they were.
                    if (200 == json.optInt("code")) {
                        JSONArray array = json.getJSONArray("datas");
                        // The same list objects are cleared rather than replaced, so the adapters
                        // and row-click handlers keep pointing at the current data.
                        pendingList.clear();
                        processingList.clear();
                        passedList.clear();
                        unmatchedList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            // Each field is read with getInt or getString, which throw when a key
                            // is missing. The catch below then ends the whole rebuild, leaving the
                            // lists partly filled and the default pages still visible.
                            org.json.JSONObject obj = (org.json.JSONObject) array.get(i);
                            Resume resume = new Resume();
                            resume.setUserId(obj.getInt("U_ID"));
                            resume.setAid(obj.getInt("ID"));
                            resume.setRid(obj.getInt("R_ID"));
                            resume.setPid(obj.getInt("P_ID"));
                            // A_Back is both the stored status and the value that picks the bucket
                            // below.
                            resume.setStatus(obj.getInt("A_Back"));
                            status[0] = obj.getInt("A_Back");
                            resume.setWantedsal(obj.getString("R_Pay"));
                            resume.setWantedjob(obj.getString("P_Name"));
                            resume.setToudijob(obj.getString("P_Names"));
                            // When NullCheckUtils.checkNullPoint rejects the formatted date, an
                            // empty string is stored instead.
                            String sendTime = DateUtils.getMonthday(obj.getString("CreateDate"));
                            if (NullCheckUtils.checkNullPoint(sendTime)) {
                                resume.setSendtime(sendTime);
                            } else {
                                resume.setSendtime("");
                            }
                            resume.setWantedcity(obj.getString("R_City"));
                            resume.setName(obj.getString("U_Name"));
                            if (NullCheckUtils.checkNullPoint(obj.getString("U_Birthday"))) {
                                int nowyear = Calendar.getInstance().get(Calendar.YEAR);
                                // Age is the current year minus the first four characters of
                                // U_Birthday parsed as an integer. If those characters read as a
                                // year 30 before the current one, the age stored is "30".
                                resume.setAge(nowyear - Integer.parseInt(obj.getString("U_Birthday").substring(0, 4)) + "");//计算年龄
                            }
                            if (NullCheckUtils.checkNullPoint(obj.getString("R_WorkDate"))) {
                                int nowyear = Calendar.getInstance().get(Calendar.YEAR);
                                // Experience uses the same subtraction on R_WorkDate, with 年
                                // appended, so a start year three before now gives 3年. A value
                                // that fails the check gives the fixed 应届毕业生 label.
                                resume.setExp(nowyear - Integer.parseInt(obj.getString("R_WorkDate").substring(0, 4)) + "年");//计算工作经验
                            } else {
                                resume.setExp("应届毕业生");
                            }
                            resume.setHeadpath(obj.getString("U_Head"));
                            resume.setEdu(obj.getString("R_Education"));
                            // R_Majorse is copied only when the check passes, so otherwise the
                            // major is left unset.
                            if (NullCheckUtils.checkNullPoint(obj.getString("R_Majorse"))) {
                                resume.setMajor(obj.getString("R_Majorse"));
                            }
                            resume.setNature(obj.getString("R_Nature"));
                            resume.setSex(obj.getString("U_Sex"));
                            resume.setIsIdentify(obj.getString("U_CadStatus"));
                            resume.setE_School(obj.getString("E_School"));

                            // Bucket rule: statuses 0 and 1 go to pending, 2 goes to
                            // processing, 3 and 4 go to passed, and 5 goes to unmatched. Any
                            // other value is dropped.
                            if (0 == status[0] || 1 == status[0]) {
                                pendingList.add(resume);
                            } else if (2 == status[0]) {
                                processingList.add(resume);
                            } else if (3 == status[0] || 4 == status[0]) {
                                passedList.add(resume);
                            } else if (5 == status[0]) {
                                unmatchedList.add(resume);
                            }
                        }
                        // The placeholders are hidden only after every row has parsed, so an
                        // exception in the loop leaves them showing.
                        pendingHolder.defaultPage.setVisibility(View.GONE);
                        processingHolder.defaultPage.setVisibility(View.GONE);
                        passedHolder.defaultPage.setVisibility(View.GONE);
                        unmatchedHolder.defaultPage.setVisibility(View.GONE);

                        // An empty bucket shows resumeStatusBg in place of the list. A non-empty
                        // bucket shows the list and hides the background.
                        if (null == pendingList || pendingList.size() < 1) {
                            pendingHolder.resumeStatus.setVisibility(View.GONE);
                            pendingHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                            pendingHolder.resumeStatus.setVisibility(View.VISIBLE);
                            pendingHolder.resumeStatusBg.setVisibility(View.GONE);
                        }
                        pendingAdapter.setMdata(pendingList);
                        pendingAdapter.notifyDataSetChanged();
                        // Reports type 0 to the server after every successful load.
                        setallcount(0);

                        if (null == processingList || processingList.size() < 1) {
                            processingHolder.resumeStatus.setVisibility(View.GONE);
                            processingHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                            processingHolder.resumeStatus.setVisibility(View.VISIBLE);
                            processingHolder.resumeStatusBg.setVisibility(View.GONE);
                        }
                        processingAdapter.setMdata(processingList);
                        processingAdapter.notifyDataSetChanged();

                        if (null == passedList || passedList.size() < 1) {
                            passedHolder.resumeStatus.setVisibility(View.GONE);
                            passedHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                            passedHolder.resumeStatus.setVisibility(View.VISIBLE);
                            passedHolder.resumeStatusBg.setVisibility(View.GONE);
                        }
                        passedAdapter.setMdata(passedList);
                        passedAdapter.notifyDataSetChanged();

                        if (null == unmatchedList || unmatchedList.size() < 1) {
                            unmatchedHolder.resumeStatus.setVisibility(View.GONE);
                            unmatchedHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                            unmatchedHolder.resumeStatus.setVisibility(View.VISIBLE);
                            unmatchedHolder.resumeStatusBg.setVisibility(View.GONE);
                        }
                        unmatchedAdapter.setMdata(unmatchedList);
                        unmatchedAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(ActivityResumeStatusQY.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).getarlist(key, companyId, 0, 0, 0, 0, status[0]);

    }

    /**
     * Sends setstatuscountqy with this company and the given type, and posts Event 146 on EventBus
     * only on success. Failures are ignored. onPageSelected makes the same call inline with types
     * 4 and 5.
     */
    public void setallcount(final int type) {
        new ApiClient(context, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                EventBus.getDefault().post(new Event(146, null));
            }

            @Override
            public void onError(VolleyError error) {
            }
        }).setstatuscountqy(PrefUtil.getStringPref(context, "key", ""),
                PrefUtil.getIntPref(context, "Com_ID", -1), type);
    }

    /**
     * Measures the cursor bitmap and the screen to centre the cursor in the first slot and to
     * derive the offsets that onPageSelected animates between. Example: a 1080-pixel screen and a
     * 120-pixel image give cursorOffset (360 - 120) / 2 = 120 and pageWidth 120 * 2 + 120 = 360.
     * That makes cursorOffset2 720 and cursorOffset3 1080. The divisions are integer divisions, so
     * odd remainders are dropped.
     */
    private void initCursor() {
        int cursorWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        cursorOffset = (screenW / 3 - cursorWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0); // 将图片移动到居中位置
        imgCursor.setImageMatrix(matrix); // 设置图片初始位置

        pageWidth = cursorOffset * 2 + cursorWidth;// 页卡宽度
        cursorOffset2 = pageWidth * 2;// 页卡1->页卡3偏移量
        cursorOffset3 = pageWidth * 3;//页卡1->页卡4偏移量
    }

    @OnClick(R.id.sew_back)
    public void onClick() {
        editMode = 0;
        finish();
    }

    @OnClick({R.id.btnMan, R.id.mange_resumestatus, R.id.tv_four, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.send_resume})
    public void onClick(View view) {
        switch (view.getId()) {
            //全选按钮被点击
            case R.id.btnMan:
                // When selectAll is 0, every row on the current page is marked selected; when it
                // is 1, the marks are cleared. The flag flips after the loop, so each tap toggles.
                if (selectAll == 0) {
                    btnMan.setBackgroundResource(R.mipmap.rbcheck);
                    btnMan.setSelected(true);
                    switch (currentPage) {
                        case 0:
                            // An empty list still passes this test, runs the loop zero times, and
                            // refreshes the adapter.
                            if (pendingList != null && pendingList.size() >= 0) {
                                for (int i = 0; i < pendingList.size(); i++) {
                                    // The flag is set on the shared Resume objects, and then the
                                    // list is handed back to the adapter and refreshed.
                                    pendingList.get(i).setIsSelect(1);
                                }
                                pendingAdapter.setMdata(pendingList);
                                pendingAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            if (processingList != null && processingList.size() >= 0) {
                                for (int i = 0; i < processingList.size(); i++) {
                                    processingList.get(i).setIsSelect(1);
                                }
                                processingAdapter.setMdata(processingList);
                                processingAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (passedList != null && passedList.size() >= 0) {
                                for (int i = 0; i < passedList.size(); i++) {
                                    passedList.get(i).setIsSelect(1);
                                }
                                passedAdapter.setMdata(passedList);
                                passedAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (unmatchedList != null && unmatchedList.size() >= 0) {
                                for (int i = 0; i < unmatchedList.size(); i++) {
                                    unmatchedList.get(i).setIsSelect(1);
                                }
                                unmatchedAdapter.setMdata(unmatchedList);
                                unmatchedAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                    }
                    selectAll = 1;
                } else {
                    btnMan.setBackgroundResource(R.mipmap.rbuncheck);
                    btnMan.setSelected(false);
                    switch (currentPage) {
                        case 0:
                            if (pendingList != null && pendingList.size() >= 0) {
                                for (int i = 0; i < pendingList.size(); i++) {
                                    pendingList.get(i).setIsSelect(0);
                                }
                                pendingAdapter.setMdata(pendingList);
                                pendingAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            if (processingList != null && processingList.size() >= 0) {
                                for (int i = 0; i < processingList.size(); i++) {
                                    processingList.get(i).setIsSelect(0);
                                }
                                processingAdapter.setMdata(processingList);
                                processingAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (passedList != null && passedList.size() >= 0) {
                                for (int i = 0; i < passedList.size(); i++) {
                                    passedList.get(i).setIsSelect(0);
                                }
                                passedAdapter.setMdata(passedList);
                                passedAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (unmatchedList != null && unmatchedList.size() >= 0) {
                                for (int i = 0; i < unmatchedList.size(); i++) {
                                    unmatchedList.get(i).setIsSelect(0);
                                }
                                unmatchedAdapter.setMdata(unmatchedList);
                                unmatchedAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                    }

                    selectAll = 0;
                }
                break;
            case R.id.mange_resumestatus:
                if (editMode == 0) {//原来为未编辑状态
                    mangeResumestatus.setTextColor(Color.parseColor("#999999"));
                    footerResumeStatus.setVisibility(View.VISIBLE);
                    // Entering edit mode shows the footer. If select-all was left on, clicking
                    // btnMan runs its clearing branch first, so editing starts with no rows
                    // selected and selectAll at 0.
                    if (selectAll == 1) {
                        btnMan.performClick();
                    }
                    editMode = 1;
                    // Only the current page's rows get isEdit 1. The other pages never stay in
                    // edit mode, because onPageSelected leaves edit mode before the page changes.
                    switch (currentPage) {
                        case 0:
                            if (pendingList != null && pendingList.size() >= 0) {
                                for (int i = 0; i < pendingList.size(); i++) {
                                    pendingList.get(i).setIsEdit(1);
                                }
                                pendingAdapter.setMdata(pendingList);
                                pendingAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            if (processingList != null && processingList.size() >= 0) {
                                for (int i = 0; i < processingList.size(); i++) {
                                    processingList.get(i).setIsEdit(1);
                                }
                                processingAdapter.setMdata(processingList);
                                processingAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (passedList != null && passedList.size() >= 0) {
                                for (int i = 0; i < passedList.size(); i++) {
                                    passedList.get(i).setIsEdit(1);
                                }
                                passedAdapter.setMdata(passedList);
                                passedAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (unmatchedList != null && unmatchedList.size() >= 0) {
                                for (int i = 0; i < unmatchedList.size(); i++) {
                                    unmatchedList.get(i).setIsEdit(1);
                                }
                                unmatchedAdapter.setMdata(unmatchedList);
                                unmatchedAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                    }
                } else {//原来为编辑状态
                    // Leaving edit mode resets select-all directly instead of through btnMan. Row
                    // selection is cleared by the loop below instead.
                    if (selectAll == 1) {
                        btnMan.setBackgroundResource(R.mipmap.rbuncheck);
                        footerResumeStatus.setSelected(false);
                        selectAll = 0;
                    }
                    mangeResumestatus.setTextColor(Color.parseColor("#282828"));
                    footerResumeStatus.setVisibility(View.GONE);
                    switch (currentPage) {
                        case 0:
                            if (pendingList != null && pendingList.size() >= 0) {
                                // Both flags are cleared together, so rows leave edit mode
                                // unselected.
                                for (int i = 0; i < pendingList.size(); i++) {
                                    pendingList.get(i).setIsEdit(0);
                                    pendingList.get(i).setIsSelect(0);
                                }
                                pendingAdapter.setMdata(pendingList);
                                pendingAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            if (processingList != null && processingList.size() >= 0) {
                                for (int i = 0; i < processingList.size(); i++) {
                                    processingList.get(i).setIsEdit(0);
                                    processingList.get(i).setIsSelect(0);
                                }
                                processingAdapter.setMdata(processingList);
                                processingAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (passedList != null && passedList.size() >= 0) {
                                for (int i = 0; i < passedList.size(); i++) {
                                    passedList.get(i).setIsEdit(0);
                                    passedList.get(i).setIsSelect(0);
                                }
                                passedAdapter.setMdata(passedList);
                                passedAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (unmatchedList != null && unmatchedList.size() >= 0) {
                                for (int i = 0; i < unmatchedList.size(); i++) {
                                    unmatchedList.get(i).setIsEdit(0);
                                    unmatchedList.get(i).setIsSelect(0);
                                }
                                unmatchedAdapter.setMdata(unmatchedList);
                                unmatchedAdapter.notifyDataSetChanged();
                            } else {
                                footerResumeStatus.setVisibility(View.GONE);
                            }
                            break;
                    }

                    editMode = 0;
                }
                break;

            // Tab taps only move the pager. The cursor, counts and edit-mode reset all happen in
            // onPageSelected.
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
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs for each newly selected page. It clears unread markers, leaves edit mode, slides the
     * cursor from lastPage to position, and reports the visit to the server for the last two
     * pages.
     */
    @Override
    public void onPageSelected(int position) {
        //待联系的sew置为0
        pendingAdapter.setSew(0);
        pendingAdapter.notifyDataSetChanged();
        // The passed page's markers are cleared only on a page change after that page has been
        // seen, so they stay visible while the user is looking at it.
        if (passedPageVisited == 1) {
            passedAdapter.setSew(0);
            passedAdapter.notifyDataSetChanged();
        }
        // Edit mode is left through a click on the manage button while currentPage still names the
        // old page, so the old page's rows are the ones reset. Assigning currentPage before this
        // would reset the new page instead.
        if (editMode == 1) {
            btnMan.setBackgroundResource(R.mipmap.rbuncheck);
            footerResumeStatus.setSelected(false);
            mangeResumestatus.performClick();
        }
        currentPage = position;
        // Each case picks a start delta from lastPage and an end delta from position: page 0 ends
        // at 0, page 1 at pageWidth, page 2 at cursorOffset2 and page 3 at cursorOffset3. With the
        // 1080-pixel example, going from page 1 to page 3 animates from 360 to 1080.
        Animation animation = null;
        switch (position) {
            case 0://第一个页卡(待联系)
                if (lastPage == 1) {//第二个页卡(待邀面)
                    animation = new TranslateAnimation(pageWidth, 0, 0, 0);
                } else if (lastPage == 2) {//第三个页卡(已邀面)
                    animation = new TranslateAnimation(cursorOffset2, 0, 0, 0);
                } else if (lastPage == 3) {//第四个页卡(不匹配)
                    animation = new TranslateAnimation(cursorOffset3, 0, 0, 0);
                }
                break;
            case 1://第二个页卡(待邀面)
                if (lastPage == 0) {//第一个页卡(待联系)
                    animation = new TranslateAnimation(cursorOffset, pageWidth, 0, 0);
                } else if (lastPage == 2) {//第三个页卡
                    animation = new TranslateAnimation(cursorOffset2, pageWidth, 0, 0);
                } else if (lastPage == 3) {//第四个页卡
                    animation = new TranslateAnimation(cursorOffset3, pageWidth, 0, 0);
                }
                break;
            case 2://第三个页卡(已邀面)
                if (lastPage == 0) {//第一个页卡(待联系)
                    animation = new TranslateAnimation(cursorOffset, cursorOffset2, 0, 0);
                } else if (lastPage == 1) {//第二个页卡(待邀面)
                    animation = new TranslateAnimation(pageWidth, cursorOffset2, 0, 0);
                } else if (lastPage == 3) {//第四个页卡
                    animation = new TranslateAnimation(cursorOffset3, cursorOffset2, 0, 0);
                }
                // Set here and never reset, so every later page change clears the passed page's
                // sew.
                passedPageVisited = 1;

                // Type 4 is reported when the third page opens. On success, Event 146 is posted
                // and the third tab's red tip is hidden.
                new ApiClient(context, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                    EventBus.getDefault().post(new Event(146, null));
                    tvThree.setTextVisibility(View.GONE);
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                }).setstatuscountqy(PrefUtil.getStringPref(context, "key", ""),
                        PrefUtil.getIntPref(context, "Com_ID", -1), 4);
                break;
            case 3://第四个页卡(不匹配)
                if (lastPage == 0) {//第一个页卡(待联系)
                    animation = new TranslateAnimation(cursorOffset, cursorOffset3, 0, 0);
                } else if (lastPage == 1) {//第二个页卡(待邀面)
                    animation = new TranslateAnimation(pageWidth, cursorOffset3, 0, 0);
                } else if (lastPage == 2) {//第三个页卡(已邀面)
                    animation = new TranslateAnimation(cursorOffset2, cursorOffset3, 0, 0);
                }
                // The fourth page reports type 5 the same way but leaves the tab tips alone.
                new ApiClient(context, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        EventBus.getDefault().post(new Event(146, null));
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                }).setstatuscountqy(PrefUtil.getStringPref(context, "key", ""),
                        PrefUtil.getIntPref(context, "Com_ID", -1), 5);
                break;
        }
        // Updated even when no animation was built, as when position equals lastPage.
        lastPage = position;
        if (animation != null) {
            // Fill-after keeps the cursor at the end delta once the slide ends, and the next
            // animation's start delta is taken from there.
            animation.setFillAfter(true);
            animation.setDuration(300);
            imgCursor.startAnimation(animation);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Receives EventBus events on the main thread and acts by type. 19 refetches the counts and
     * reloads, and 533 reloads. 147 and 148 each move one resume forward by the index carried in
     * the event. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void Redtipdismiss(Event event) {
        switch (event.getType()) {
            case 19:
                new ApiClient(context, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            org.json.JSONObject json = new org.json.JSONObject(result);
                            if (200 == json.optInt("code")) {
                                // datas0 and datas1 replace statusCount and confirmCount. optInt
                                // gives 0 for a missing key, and 0 leaves the tip as it is.
                                statusCount = json.optInt("datas0");
                                confirmCount = json.optInt("datas1");
                                if (confirmCount > 0) {
                                    tvThree.setTextVisibility(1);
                                }
                                // The lists are emptied at once and refill only when loadResumes
                                // gets a code-200 reply.
                                pendingList.clear();
                                processingList.clear();
                                passedList.clear();
                                unmatchedList.clear();
                                loadResumes();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                }).getstatuscountqy(PrefUtil.getStringPref(context, "key", ""), PrefUtil.getIntPref(context, "Com_ID", -1));
                break;
            case 533:
                loadResumes();
                break;
            case 147:
                //待联系向待邀面状态改变

                selectedPosition = (int) event.getObject();
                // The event object is unboxed to an index into pendingList. That row becomes
                // status 2, is removed from the pending list and appended to processingList. The
                // processing page is then switched out of its empty state.
                pendingList.get(selectedPosition).setStatus(2);
                pendingAdapter.setMdata(pendingList);
                pendingAdapter.notifyDataSetChanged();
                processingList.add(pendingList.remove(selectedPosition));
                processingHolder.resumeStatus.setVisibility(View.VISIBLE);
                processingHolder.resumeStatusBg.setVisibility(View.GONE);
                processingAdapter.setMdata(processingList);
                processingAdapter.notifyDataSetChanged();
                break;
            case 148:
                //待邀面向已邀面状态改变
                selectedPosition = (int) event.getObject();
                // The same move one step later: the processing row at the index becomes status 3
                // and is appended to passedList. It is added before removal, because removing
                // first would make the index point at the next row.
                processingList.get(selectedPosition).setStatus(3);
                passedList.add(processingList.get(selectedPosition));
                processingList.remove(selectedPosition);
                passedHolder.resumeStatus.setVisibility(View.VISIBLE);
                passedHolder.resumeStatusBg.setVisibility(View.GONE);
                passedAdapter.setMdata(passedList);
                passedAdapter.notifyDataSetChanged();
                processingAdapter.setMdata(processingList);
                processingAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate. Without it, the bus would keep this finished activity
        // as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updata() {

    }

    @Override
    public void click(View v) {

    }

    @Override
    public void click(final int P_ID, int index) {
        if (index == 1) {//邀请面试
            //跳转到面试邀请界面
            Intent intent = new Intent();
            intent.putExtra("AID", processingList.get(P_ID).getAid());
            intent.putExtra("position", P_ID);
            intent.setClass(context, ActivityConfirmInvite.class);
            startActivity(intent);
            inviteResume = processingList.get(P_ID);
            selectedPosition = P_ID;
        } else {//为不合适的
            //从待邀面移除,加入到不匹配

            confirmDialog = new ConfirmPopup(this);
            // The popup is anchored to the root layout and centred.
            confirmDialog.showAtLocation(resumeStatusQy, Gravity.CENTER, 0, 0);
            confirmDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 5 is sent first. The row moves from processingList to the end of
                    // unmatchedList, and the popup closes, only on success, so a failed request
                    // leaves the popup open and both lists unchanged.
                    new ApiClient(context, new VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Toast.makeText(context, "已添加到不匹配中~", Toast.LENGTH_SHORT).show();
                            // The row is added before it is removed, because P_ID still refers to
                            // its place in processingList.
                            unmatchedList.add(processingList.get(P_ID));
                            processingList.remove(P_ID);
                            unmatchedAdapter.setMdata(unmatchedList);
                            unmatchedAdapter.notifyDataSetChanged();
                            processingAdapter.setMdata(processingList);
                            processingAdapter.notifyDataSetChanged();
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onError(VolleyError error) {

                        }
                    }).setAriStatus(PrefUtil.getStringPref(context, "key", ""),
                            processingList.get(P_ID).getAid(),
                            PrefUtil.getIntPref(context, "Com_ID", -1),
                            5, "无", "", "", "", "");
                }
            });
            confirmDialog.getCancle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void click(int index) {

    }


}
