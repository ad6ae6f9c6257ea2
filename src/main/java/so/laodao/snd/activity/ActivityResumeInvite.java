/*
 * Shows three lists of job invitations on a three-page ViewPager. They are fetched from the server
 * by index 0, 1 and 2 into pendingInvites, acceptedInvites and rejectedInvites. onCreate binds the
 * views, registers on EventBus and places the tab cursor, then initTabs inflates one page per
 * list, starts the three loads and attaches adapters; each load callback parses JobInfo items into
 * its list and switches that page's empty-state views. Tab taps and swipes both end in
 * onPageSelected, which records currentPage and slides the cursor. The manage and select-all
 * controls keep their state in the static fields editMode and selectAll and change only the
 * current page's items, while click(position, mark) and EventBus events 145 and 18 move or reload
 * items.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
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
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ResumeInviteAdapter;
import so.laodao.snd.adapter.ResumeStatusAdapter;
import so.laodao.snd.adapter.ViewPageAdapter;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

/**
 * 简历邀请管理
 */
public class ActivityResumeInvite extends AppCompatActivity implements ViewPager.OnPageChangeListener, ClickListener {

    /* 管理模式：0 关闭，1 开启 */
    public static int editMode = 0;
    /* 全选状态：0 未全选，1 已全选 */
    public static int selectAll = 0;
    @Bind(R.id.sew_back)
    RelativeLayout sewBack;
    /**
     * Holds the three pages that initTabs builds, in order 0, 1, 2.
     */
    @Bind(R.id.vpager_four)
    ViewPager vpagerThree;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;
    /**
     * The indicator under the tabs; initCursor places it and onPageSelected moves it.
     */
    @Bind(R.id.img_cursor)
    ImageView imgCursor;
    @Bind(R.id.mange_resumestatus)
    TextView mangeResumestatus;
    /**
     * The select-all toggle; its background switches between the checked and unchecked images as
     * selectAll changes.
     */
    @Bind(R.id.btnMan)
    ImageView btnMan;
    @Bind(R.id.send_resume)
    Button sendResume;
    /**
     * Made visible when edit mode is turned on and hidden when it is turned off.
     */
    @Bind(R.id.footer_resume_status)
    RelativeLayout footerResumeStatus;
    /**
     * The inflated page views, added in page order; ViewPageAdapter is built from this list.
     */
    private ArrayList<View> pageViews;
    /**
     * Filled by the index-0 load; also the source for items moved out by click mark 0 and by event
     * 145.
     */
    LinkedList<JobInfo> pendingInvites;
    ResumeInviteAdapter pendingAdapter;
    /**
     * Filled by the index-1 load; event 145 also appends the item it moves here.
     */
    LinkedList<JobInfo> acceptedInvites;
    ResumeStatusAdapter acceptedAdapter;
    /**
     * Filled by the index-2 load; click mark 0 also appends the item it moves here.
     */
    LinkedList<JobInfo> rejectedInvites;
    ResumeStatusAdapter rejectedAdapter;
    /**
     * In pixels: the gap between the first tab's left edge and the cursor image, set by
     * initCursor.
     */
    private int cursorOffset = 0;
    /**
     * The page before the current one; onPageSelected uses it as the start of the cursor
     * animation.
     */
    private int lastPage = 0;
    /**
     * The cursor's x position for page 1; twoTabOffset below is the x position for page 2.
     */
    private int oneTabOffset = 0;
    private int twoTabOffset = 0;
    /**
     * Starts at 0 to match setCurrentItem(0); it picks which list the manage and select-all
     * actions change.
     */
    private int currentPage;
    /**
     * Read from the "key" preference, with an empty string as the default, and sent with every
     * request.
     */
    private String userKey;
    ViewHolder pendingHolder;
    ViewHolder acceptedHolder;
    ViewHolder rejectedHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_mgrecieve);
        // Must come before initCursor, which sets the matrix on imgCursor.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; events reach Redtipdismiss.
        EventBus.getDefault().register(this);
        userKey = PrefUtil.getStringPref(this, "key", "");
        initCursor();
        pageViews = new ArrayList<View>();
        pendingInvites = new LinkedList<JobInfo>();
        acceptedInvites = new LinkedList<JobInfo>();
        rejectedInvites = new LinkedList<JobInfo>();
        // Fills pageViews, so it must run before the ViewPageAdapter below is built from that
        // list.
        initTabs();
        ViewPageAdapter pageAdapter = new ViewPageAdapter(pageViews);
        vpagerThree.setAdapter(pageAdapter);
        vpagerThree.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so the first page is shown without
        // calling onPageSelected; lastPage and currentPage already start at 0.
        vpagerThree.addOnPageChangeListener(this);
    }

    /**
     * Sends userKey through setIntitecount and ignores the response body. On success it posts an
     * Event of type 146 with no payload; on a network error it shows a toast. Only the success
     * path of the index-2 load calls it.
     */
    private void requestInviteCount() {
        ApiClient client = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String s) {
                EventBus.getDefault().post(new Event(146, null));
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtil.show(ActivityResumeInvite.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        });
        client.setIntitecount(userKey);
    }

    /**
     * Inflates the same layout three times, so each page gets its own ListView, background and
     * default page. It then starts the three loads and attaches an adapter to each list.
     */
    private void initTabs() {
        LayoutInflater mInflater = getLayoutInflater();
        View mView1 = mInflater.inflate(R.layout.vp_resume_status, null, false);
        pendingHolder = new ViewHolder(mView1);
        View mView2 = mInflater.inflate(R.layout.vp_resume_status, null, false);
        acceptedHolder = new ViewHolder(mView2);
        View mView3 = mInflater.inflate(R.layout.vp_resume_status, null, false);
        rejectedHolder = new ViewHolder(mView3);
        // The default page stays visible until a load succeeds; loadResumeList hides it.
        pendingHolder.defaultPage.setVisibility(View.VISIBLE);
        acceptedHolder.defaultPage.setVisibility(View.VISIBLE);
        rejectedHolder.defaultPage.setVisibility(View.VISIBLE);
        // These requests run asynchronously, and their callbacks use the adapters and holders set
        // up in this method.
        loadResumeList(0);
        loadResumeList(1);
        loadResumeList(2);
        // The activity is passed twice: once as the Context and once as the ClickListener whose
        // click methods it implements.
        pendingAdapter = new ResumeInviteAdapter(this, this, pendingInvites);
        pendingHolder.resumeStatus.setAdapter(pendingAdapter);
        acceptedAdapter = new ResumeStatusAdapter(this, acceptedInvites);
        acceptedHolder.resumeStatus.setAdapter(acceptedAdapter);
        acceptedHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position--; // the list's header row is position 0
                Intent intent = new Intent();
                // Reads through getMdata() rather than acceptedInvites, so the row maps to
                // whatever list the adapter holds at that moment.
                intent.putExtra("ID", acceptedAdapter.getMdata().get(position).getJobID());
                // Opens the details screen with OPT 2; the rejected list below sends no OPT at
                // all, and the pending list's click sends 1.
                intent.putExtra("OPT", 2);
                intent.putExtra("INV", acceptedAdapter.getMdata().get(position).getInv_ID());
                intent.setClass(ActivityResumeInvite.this, ActivityJobdetails.class);
                startActivity(intent);
            }
        });
        rejectedAdapter = new ResumeStatusAdapter(this, rejectedInvites);
        rejectedHolder.resumeStatus.setAdapter(rejectedAdapter);
        rejectedHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position--; // the list's header row is position 0
                Intent intent = new Intent();
                intent.putExtra("ID", rejectedAdapter.getMdata().get(position).getJobID());
                intent.putExtra("INV", rejectedAdapter.getMdata().get(position).getInv_ID());
                intent.setClass(ActivityResumeInvite.this, ActivityJobdetails.class);
                startActivity(intent);
            }
        });
        // Added in page order 0, 1, 2; the tab ids, currentPage and the load index all assume this
        // order.
        pageViews.add(mView1);
        pageViews.add(mView2);
        pageViews.add(mView3);
    }

    /**
     * Fetches the invitations for one page index (0, 1 or 2) with getPiList, appends them to that
     * page's list and refreshes the page. It appends rather than replaces, so a reload needs the
     * lists cleared first, as event 18 does.
     */
    private void loadResumeList(final int index) {
        ApiClient client = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    // A code other than 200 leaves the lists and all views as they were, including
                    // the default pages.
                    if (obj.optInt("code") == 200) {
                        JSONArray array = obj.getJSONArray("datas");
                        // getString and getInt throw JSONException when a key is missing, and the
                        // catch below then ends this response; items added before that stay in the
                        // list, but the adapter is not notified.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsObj = (JSONObject) array.get(i);
                            JobInfo jobInfo = new JobInfo();
                            jobInfo.setJobID(jsObj.getInt("P_ID"));
                            jobInfo.setReq_worktime(jsObj.getString("P_Exp"));
                            String data = jsObj.getString("CreateDate");
                            // CreateDate becomes a month-day string; if checkNullPoint rejects it,
                            // the send time is set to an empty string.
                            String months = DateUtils.getMonthday(data);
                            if (NullCheckUtils.checkNullPoint(months)) {
                                jobInfo.setSend_time(months);
                            } else {
                                jobInfo.setSend_time("");
                            }
                            // JSONObject.getString turns a JSON null into the text "null", so that
                            // case gets a fixed default logo.
                            if (!"null".equals(jsObj.getString("C_Logo"))) {
                                jobInfo.setComp_icon(jsObj.getString("C_Logo"));
                            } else {
                                jobInfo.setComp_icon("http://www.lagou.com/image1/M00/2B/09/CgYXBlVuawmAIBuYAACrvtcJ4y8585.png");
                            }

                            jobInfo.setReq_level(jsObj.getString("P_Education"));
                            jobInfo.setJob_salary(jsObj.getString("P_Pay"));
                            jobInfo.setComp_name(jsObj.getString("C_Name"));
                            jobInfo.setComp_position(jsObj.getString("P_City"));
                            // For example, I_Name "A" and P_Name "B" give a tip of "A/B".
                            jobInfo.setComp_tip(jsObj.getString("I_Name") + "/" + jsObj.getString("P_Name"));
                            jobInfo.setComp_num(jsObj.getString("C_Scale"));
                            jobInfo.setJob_name(jsObj.getString("P_Name"));
                            jobInfo.setIsIdentify(jsObj.getString("C_AduitStatus"));
                            jobInfo.setIsHasVideo(jsObj.getString("IsVideo"));
                            jobInfo.setInv_ID(jsObj.getInt("ID"));
                            // Each item starts with "6"; items for index 2 are changed to "8" just
                            // below.
                            jobInfo.setIs_suitable("6");
                            if (index == 0) {
                                pendingInvites.add(jobInfo);
                            } else if (index == 1) {
                                acceptedInvites.add(jobInfo);
                            } else if (index == 2) {
                                jobInfo.setIs_suitable("8");
                                rejectedInvites.add(jobInfo);
                            }
                        }
                        // All three default pages are hidden whenever any one load succeeds, not
                        // just this page's.
                        pendingHolder.defaultPage.setVisibility(View.GONE);
                        acceptedHolder.defaultPage.setVisibility(View.GONE);
                        rejectedHolder.defaultPage.setVisibility(View.GONE);
                        // An empty result hides the list and shows the empty-state background
                        // instead. A non-empty result sets the list back to visible.
                        if (index == 0) {
                            if (pendingInvites == null || pendingInvites.size() < 1){
                                pendingHolder.resumeStatus.setVisibility(View.GONE);
                                pendingHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                            } else {
                                pendingHolder.resumeStatusBg.setVisibility(View.GONE);
                                pendingHolder.resumeStatus.setVisibility(View.VISIBLE);
                            }
                            // Calling setMdata and then notifyDataSetChanged is how this class
                            // refreshes every list.
                            pendingAdapter.setMdata(pendingInvites);
                            pendingAdapter.notifyDataSetChanged();
                        } else if (index == 1) {
                            if (acceptedInvites == null || acceptedInvites.size() < 1) {
                                acceptedHolder.resumeStatus.setVisibility(View.GONE);
                                acceptedHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                            } else {
                                acceptedHolder.resumeStatusBg.setVisibility(View.GONE);
                                acceptedHolder.resumeStatus.setVisibility(View.VISIBLE);
                            }
                            acceptedAdapter.setMdata(acceptedInvites);
                            acceptedAdapter.notifyDataSetChanged();
                        } else if (index == 2) {
                            if (rejectedInvites == null || rejectedInvites.size() < 1) {
                                rejectedHolder.resumeStatus.setVisibility(View.GONE);
                                rejectedHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                            } else {
                                rejectedHolder.resumeStatusBg.setVisibility(View.GONE);
                                rejectedHolder.resumeStatus.setVisibility(View.VISIBLE);
                            }
                            rejectedAdapter.setMdata(rejectedInvites);
                            rejectedAdapter.notifyDataSetChanged();
                            // The count request follows only a successful index-2 load; loads 0
                            // and 1 do not trigger it.
                            requestInviteCount();
                        }


                    }
                } catch (Exception e) {
                    // Parse errors are only logged; unlike network errors, they show no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtil.show(ActivityResumeInvite.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        });
        // Apart from userKey and the page index, the arguments are fixed at 0.
        client.getPiList(userKey, 0, index, 0);
    }

    /**
     * Holds one inflated page: the background shown when the list is empty, the ListView, and the
     * default page shown until data arrives. The constructor binds all three with ButterKnife.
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

    /**
     * Centres the line image in the first third of the screen and works out the cursor's x
     * position for the other tabs. With a 1080 px wide screen and a 60 px image: cursorOffset =
     * (360 - 60) / 2 = 150, oneTabOffset = 150 * 2 + 60 = 360 (one tab width), and twoTabOffset =
     * 720. screenW / 3 is integer division, so any remainder is dropped.
     */
    private void initCursor() {
        // The bitmap is decoded only to read its width.
        int bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        cursorOffset = (screenW / 3 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        imgCursor.setImageMatrix(matrix);
        oneTabOffset = cursorOffset * 2 + bmpW;
        twoTabOffset = oneTabOffset * 2;
    }

    /**
     * Back action: resets the static editMode, which would otherwise carry over to the next
     * instance because it belongs to the class, then closes the screen.
     */
    @OnClick(R.id.sew_back)
    public void onClick() {
        editMode = 0;
        finish();
    }

    /**
     * Scroll progress and scroll state are not used; only onPageSelected reacts to page changes.
     */
    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Dispatches by view id: the manage label turns edit mode on or off, btnMan turns select-all
     * on or off, and the three tab labels switch pages.
     */
    @OnClick({R.id.mange_resumestatus, R.id.btnMan, R.id.send_resume, R.id.tv_three, R.id.tv_two, R.id.tv_one})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mange_resumestatus:
                // Turning edit mode on: greys the label, shows the footer and sets isEdit to 1 on
                // each item of the current page.
                if (editMode == 0) {
                    mangeResumestatus.setTextColor(Color.parseColor("#999999"));
                    footerResumeStatus.setVisibility(View.VISIBLE);
                    if(selectAll == 1){
                        btnMan.performClick();
                    }
                    // Only currentPage's list is flagged; the other two pages keep their previous
                    // isEdit values.
                    switch (currentPage) {
                        case 0:
                            if (pendingInvites == null) {
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            for (int i = 0; i < pendingInvites.size(); i++) {
                                pendingInvites.get(i).setIsEdit(1);
                            }
                            pendingAdapter.setMdata(pendingInvites);
                            pendingAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            if (acceptedInvites == null) {
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            for (int i = 0; i < acceptedInvites.size(); i++) {
                                acceptedInvites.get(i).setIsEdit(1);
                            }
                            acceptedAdapter.setMdata(acceptedInvites);
                            acceptedAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            if (rejectedInvites == null) {
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            for (int i = 0; i < rejectedInvites.size(); i++) {
                                rejectedInvites.get(i).setIsEdit(1);
                            }
                            rejectedAdapter.setMdata(rejectedInvites);
                            rejectedAdapter.notifyDataSetChanged();
                            break;
                    }
                    editMode = 1;

                } else {
                    // Turning edit mode off: clears select-all first, then hides the footer and
                    // sets both isEdit and isSelect to 0 on each item of the current page.
                    if (selectAll == 1) {
                        btnMan.setBackgroundResource(R.mipmap.rbuncheck);
                        footerResumeStatus.setSelected(false);
                        selectAll = 0;
                    }
                    mangeResumestatus.setTextColor(Color.parseColor("#282828"));
                    footerResumeStatus.setVisibility(View.GONE);
                    switch (currentPage) {
                        case 0:
                            if (pendingInvites == null) {
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            for (int i = 0; i < pendingInvites.size(); i++) {
                                pendingInvites.get(i).setIsEdit(0);
                                pendingInvites.get(i).setIsSelect(0);
                            }
                            pendingAdapter.setMdata(pendingInvites);
                            pendingAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            if (acceptedInvites == null) {
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            for (int i = 0; i < acceptedInvites.size(); i++) {
                                acceptedInvites.get(i).setIsEdit(0);
                                acceptedInvites.get(i).setIsSelect(0);
                            }
                            acceptedAdapter.setMdata(acceptedInvites);
                            acceptedAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            if (rejectedInvites == null) {
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            for (int i = 0; i < rejectedInvites.size(); i++) {
                                rejectedInvites.get(i).setIsEdit(0);
                                rejectedInvites.get(i).setIsSelect(0);
                            }
                            rejectedAdapter.setMdata(rejectedInvites);
                            rejectedAdapter.notifyDataSetChanged();
                            break;
                    }
                    editMode = 0;
                }
                break;
            case R.id.btnMan:
                // Select-all: swaps btnMan's image and sets isSelect to 1 on each item of the
                // current page; the else branch sets isSelect back to 0. Both branches change only
                // currentPage's list.
                if (selectAll == 0) {
                    btnMan.setBackgroundResource(R.mipmap.rbcheck);
                    btnMan.setSelected(true);
                    switch (currentPage) {
                        case 0:

                            if (pendingInvites == null) {
                                break;
                            }
                            for (int i = 0; i < pendingInvites.size(); i++) {
                                pendingInvites.get(i).setIsSelect(1);
                            }
                            pendingAdapter.setMdata(pendingInvites);
                            pendingAdapter.notifyDataSetChanged();
                            break;
                        case 1:

                            if (acceptedInvites == null) {
                                break;
                            }
                            for (int i = 0; i < acceptedInvites.size(); i++) {
                                acceptedInvites.get(i).setIsSelect(1);
                            }
                            acceptedAdapter.setMdata(acceptedInvites);
                            acceptedAdapter.notifyDataSetChanged();
                            break;
                        case 2:

                            if (rejectedInvites == null) {
                                break;
                            }
                            for (int i = 0; i < rejectedInvites.size(); i++) {
                                rejectedInvites.get(i).setIsSelect(1);
                            }
                            rejectedAdapter.setMdata(rejectedInvites);
                            rejectedAdapter.notifyDataSetChanged();
                            break;
                    }
                    selectAll = 1;

                } else {
                    btnMan.setBackgroundResource(R.mipmap.rbuncheck);
                    btnMan.setSelected(false);
                    switch (currentPage) {
                        case 0:

                            if (pendingInvites == null) {
                                break;
                            }
                            for (int i = 0; i < pendingInvites.size(); i++) {
                                pendingInvites.get(i).setIsSelect(0);
                            }
                            pendingAdapter.setMdata(pendingInvites);
                            pendingAdapter.notifyDataSetChanged();
                            break;
                        case 1:

                            if (acceptedInvites == null) {
                                break;
                            }
                            for (int i = 0; i < acceptedInvites.size(); i++) {
                                acceptedInvites.get(i).setIsSelect(0);
                            }
                            acceptedAdapter.setMdata(acceptedInvites);
                            acceptedAdapter.notifyDataSetChanged();
                            break;
                        case 2:

                            if (rejectedInvites == null) {
                                break;
                            }
                            for (int i = 0; i < rejectedInvites.size(); i++) {
                                rejectedInvites.get(i).setIsSelect(0);
                            }
                            rejectedAdapter.setMdata(rejectedInvites);
                            rejectedAdapter.notifyDataSetChanged();
                            break;
                    }
                    selectAll = 0;
                }
                break;
            // The tab labels only change the pager's page; currentPage and the cursor are updated
            // by onPageSelected.
            case R.id.tv_one:
                vpagerThree.setCurrentItem(0);
                break;
            case R.id.tv_two:
                vpagerThree.setCurrentItem(1);
                break;
            case R.id.tv_three:
                vpagerThree.setCurrentItem(2);
                break;
        }
    }

    /**
     * Called on every page change, whether from a swipe or a tab tap.
     */
    @Override
    public void onPageSelected(int position) {
        // In edit mode, the select-all image and the footer's selected state are reset before the
        // page changes.
        if (editMode == 1) {
            btnMan.setBackgroundResource(R.mipmap.rbuncheck);
            footerResumeStatus.setSelected(false);
            mangeResumestatus.performClick();
        }
        // currentPage still holds the page being left while the block above runs.
        currentPage = position;
        // 将标签下方的指示条从上一页移动到当前页
        Animation animation = null;
        // Example using the offsets from initCursor (150, 360, 720): going from page 0 to page 2
        // animates x from 150 to 720, and going from page 2 to page 1 animates from 720 to 360.
        switch (position) {
            case 0:
                if (lastPage == 1) {
                    animation = new TranslateAnimation(oneTabOffset, 0, 0, 0);

                } else if (lastPage == 2) {
                    animation = new TranslateAnimation(twoTabOffset, 0, 0, 0);
                }
                break;

            case 1:

                if (lastPage == 0) {
                    animation = new TranslateAnimation(cursorOffset, oneTabOffset, 0, 0);

                } else if (lastPage == 2) {
                    animation = new TranslateAnimation(twoTabOffset, oneTabOffset, 0, 0);
                }
                break;

            case 2:

                if (lastPage == 0) {
                    animation = new TranslateAnimation(cursorOffset, twoTabOffset, 0, 0);

                } else if (lastPage == 1) {
                    animation = new TranslateAnimation(oneTabOffset, twoTabOffset, 0, 0);
                }
                break;
        }
        // animation stays null when position equals lastPage, so the cursor is left where it is.
        lastPage = position;
        if (animation != null) {
            // setFillAfter keeps the cursor at the end position, because a view animation does not
            // move the view itself.
            animation.setFillAfter(true);
            animation.setDuration(300);
            imgCursor.startAnimation(animation);
        }
    }

    /**
     * position indexes the pending list. mark 0 sends upDpiStatus with status 2 for that row's
     * invitation and, on success, moves the item from pendingInvites to rejectedInvites. mark 1
     * opens job details for the row with OPT 1.
     */
    @Override
    public void click(final int position, int mark) {
        if (mark == 0) {
            ApiClient client = new ApiClient(this, new VolleyCallback() {
                @Override
                public void onSuccess(String s) {
                    // The item is appended to the rejected list before it is removed from the
                    // pending list. position was captured at click time, so the pending list must
                    // not have shifted before the response arrives.
                    rejectedInvites.add(pendingInvites.get(position));
                    pendingInvites.remove(position);
                    pendingAdapter.setMdata(pendingInvites);
                    rejectedAdapter.setMdata(rejectedInvites);
                    pendingAdapter.notifyDataSetChanged();
                    rejectedAdapter.notifyDataSetChanged();
                    Toast.makeText(ActivityResumeInvite.this, "已拒绝此邀请", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(VolleyError volleyError) {

                }
            });

            // Reads the invitation id through the adapter's data rather than from pendingInvites
            // directly.
            client.upDpiStatus(userKey, pendingAdapter.getMdata().get(position).getInv_ID(), "", 2);
        }
        if (mark == 1) {
            Intent intent = new Intent();
            intent.putExtra("ID", pendingAdapter.getMdata().get(position).getJobID());
            intent.putExtra("OPT", 1);
            // The row position is passed as an extra as well as the job and invitation ids.
            intent.putExtra("position", position);
            intent.putExtra("INV", pendingAdapter.getMdata().get(position).getInv_ID());
            intent.setClass(this, ActivityJobdetails.class);
            startActivity(intent);
        }
    }

    @Override
    public void click(int i) {

    }

    @Override
    public void click(View view) {

    }

    /**
     * Runs on the main thread. Type 145 moves the pending item at the int payload to the accepted
     * list and shows that page's list; type 18 clears all three lists and reloads them. Other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void Redtipdismiss(Event msg) {
        switch (msg.getType()) {
            case 145:
                // The payload is cast from Object to int, so it must be an Integer: another type
                // throws ClassCastException, and null throws NullPointerException on unboxing.
                int position = (int) msg.getObject();
                acceptedInvites.add(pendingInvites.get(position));
                pendingInvites.remove(position);
                pendingAdapter.setMdata(pendingInvites);
                acceptedAdapter.setMdata(acceptedInvites);
                pendingAdapter.notifyDataSetChanged();
                acceptedAdapter.notifyDataSetChanged();
                acceptedHolder.resumeStatus.setVisibility(View.VISIBLE);
                acceptedHolder.resumeStatusBg.setVisibility(View.GONE);
                break;
            case 18:
                // loadResumeList appends, so without clearing first every reload would duplicate
                // the items.
                pendingInvites.clear();
                acceptedInvites.clear();
                rejectedInvites.clear();
                loadResumeList(0);
                loadResumeList(1);
                // This load's success path also sends requestInviteCount again, which posts event
                // 146.
                loadResumeList(2);
                break;
        }
    }

    @Override
    public void updata() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this, the bus keeps a reference to the destroyed activity and keeps delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
