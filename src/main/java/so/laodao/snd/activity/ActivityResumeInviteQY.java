/*
 * Shows a company's received resumes in three swipeable tabs, one list each for status 0, 1 and 2.
 * onCreate binds views, registers on the event bus, positions the tab cursor and builds the three
 * pages. One list request then fills all three lists at once. Tab taps and swipes both end in
 * onPageSelected, which leaves edit mode, slides the cursor and reports the viewed tab to the
 * server. The static editMode and selectAllMode flags steer the edit and select-all toggles for
 * the current page only. An event of type 16 refetches the red-tip counts and reloads every list.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import java.util.Calendar;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ResumeStatusQYAdapter;
import so.laodao.snd.adapter.ViewPageAdapter;
import so.laodao.snd.model.Resume;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import event.Event;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.RedTipTextView;

public class ActivityResumeInviteQY extends AppCompatActivity implements ClickListener,
        ViewPager.OnPageChangeListener {

    @Bind(R.id.sew_back)
    RelativeLayout sewBack;
    /**
     * Holds the three page views in the order of pageViews: index 0 for status 0, 1 for status 1,
     * 2 for status 2.
     */
    @Bind(R.id.vpager_four)
    ViewPager vpagerThree;
    @Bind(R.id.tv_one)
    TextView tvOne;
    /**
     * The red tip of tabs two and three is turned on with setTextVisibility(1) when its count is
     * positive, and set to 2 once the tab has been viewed.
     */
    @Bind(R.id.tv_two)
    RedTipTextView tvTwo;
    @Bind(R.id.tv_three)
    RedTipTextView tvThree;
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
     * Index in this list is the pager position, which currentPage and the switch statements rely
     * on.
     */
    private ArrayList<View> pageViews;
    /**
     * Each list object is handed to its adapter once at construction and again through setMdata
     * after every refill; the lists are cleared and refilled in place, never replaced.
     */
    LinkedList<Resume> pendingList;
    ResumeStatusQYAdapter pendingAdapter;
    LinkedList<Resume> acceptedList;
    ResumeStatusQYAdapter acceptedAdapter;
    LinkedList<Resume> refusedList;
    ResumeStatusQYAdapter refusedAdapter;
    ViewHolder pendingHolder;
    ViewHolder acceptedHolder;
    ViewHolder refusedHolder;
    /**
     * Index of the selected tab, 0 to 2; it changes only in onPageSelected, and edit and
     * select-all act only on this page's list.
     */
    private int currentPage;
    /**
     * Pixel offsets computed in setupCursor: the cursor's resting x under tab one, then the shift
     * to tab two and to tab three.
     */
    private int cursorStartOffset = 0;//开始
    /**
     * Page shown before the latest selection, used to pick where the cursor animation starts.
     */
    private int lastPage = 0;
    private int cursorMidOffset = 0;// 中间
    private int cursorEndOffset = 0;//结束

    Context context;

    /**
     * Counts read from the "allow" and "refuse" extras, defaulting to -1, and later overwritten
     * from the server in Redtipdismiss; only a value above zero lights a red tip.
     */
    int allowCount;
    int refuseCount;
    /**
     * Set to 1 or 2 when the user selects tab two or three and reset to 0 by event 16; tab one
     * leaves it unchanged.
     */
    int refreshTab=0;

    /**
     * 0 is normal mode and 1 is edit mode; being static, the value is shared by every instance and
     * outlives this activity.
     */
    public static int editMode;//编辑模式

    /**
     * 1 while every row of the current page is selected, 0 otherwise; static like editMode.
     */
    public static int selectAllMode;//全选模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_mgbroadcast);
        // Must precede every use of the bound fields below, including setupCursor, which moves
        // imgCursor.
        ButterKnife.bind(this);
        // Registration lets Redtipdismiss receive bus events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        this.context = this;
        allowCount=getIntent().getIntExtra("allow",-1);
        refuseCount=getIntent().getIntExtra("refuse",-1);
        if(allowCount>0&&refreshTab==0) {
            tvTwo.setTextVisibility(1);
        }
        if(refuseCount>0&&refreshTab==0) {
            tvThree.setTextVisibility(1);
        }
        // Needs only imgCursor and the display size, so it can run before the pages exist.
        setupCursor();
        pageViews = new ArrayList<>();
        // The lists must exist before initPages, which builds the adapters over them and starts
        // the request whose callback clears and fills them.
        pendingList = new LinkedList<>();
        acceptedList = new LinkedList<>();
        refusedList = new LinkedList<>();
        initPages();
        ViewPageAdapter vp = new ViewPageAdapter(pageViews);
        vpagerThree.setAdapter(vp);
        // The page listener is added only after this call, so the initial selection runs no
        // onPageSelected: no cursor animation and no view report for tab one.
        vpagerThree.setCurrentItem(0);
        //绑定响应函数
        vpagerThree.addOnPageChangeListener(this);
    }

    /**
     * 更新邀请数量
     */
    private void updateInviteCount(int switchType) {
        new ApiClient(ActivityResumeInviteQY.this, new VolleyCallback() {
            @Override
            public void onSuccess(String data) {
                EventBus.getDefault().post(new Event(146, null));
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(ActivityResumeInviteQY.this,"请检查您的网络是否连接",Toast.LENGTH_SHORT);
            }
        }).setIntitecountQY(PrefUtil.getStringPref(context, "key", ""),PrefUtil.getIntPref(this,"Com_ID",-1),switchType);
    }

    /**
     * Inflates the same page layout three times, once per tab, each with its own ViewHolder,
     * adapter and item click handler, then appends the views in pager order.
     */
    private void initPages() {
        LayoutInflater inflater = getLayoutInflater();
        // With a null parent and attachToRoot false, the view stays detached until the pager adds
        // it.
        View pendingView = inflater.inflate(R.layout.vp_resume_status, null, false);
        pendingHolder = new ViewHolder(pendingView);
        View acceptedView = inflater.inflate(R.layout.vp_resume_status, null, false);
        acceptedHolder = new ViewHolder(acceptedView);
        View refusedView = inflater.inflate(R.layout.vp_resume_status, null, false);
        refusedHolder = new ViewHolder(refusedView);
        //显示加载页
        pendingHolder.defaultPage.setVisibility(View.VISIBLE);
        acceptedHolder.defaultPage.setVisibility(View.VISIBLE);
        refusedHolder.defaultPage.setVisibility(View.VISIBLE);

        //请求网络
        loadResumeList();
        pendingAdapter = new ResumeStatusQYAdapter(ActivityResumeInviteQY.this, pendingList);
        pendingAdapter.setCommingstatus(1);
        pendingHolder.resumeStatus.setAdapter(pendingAdapter);
        pendingHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position--; // the list's header row is position 0
                Intent intent = new Intent();
                // The tapped row's user id, resume id and application id go to
                // ActivityResumeDetails as "ID", "RID" and "aid"; for example a tap at position 3
                // reads index 2 of the adapter's data.
                intent.putExtra("ID", pendingAdapter.getMdata().get(position).getUserId());
                intent.putExtra("RID", pendingAdapter.getMdata().get(position).getRid());
                intent.putExtra("aid", pendingAdapter.getMdata().get(position).getAid());
                intent.setClass(ActivityResumeInviteQY.this, ActivityResumeDetails.class);
                startActivity(intent);
            }
        });

        acceptedAdapter = new ResumeStatusQYAdapter(ActivityResumeInviteQY.this, acceptedList);
        acceptedAdapter.setCommingstatus(1);
        acceptedHolder.resumeStatus.setAdapter(acceptedAdapter);
        acceptedHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position--; // the list's header row is position 0
                Intent intent = new Intent();
                intent.putExtra("ID", acceptedAdapter.getMdata().get(position).getUserId());
                intent.putExtra("RID", acceptedAdapter.getMdata().get(position).getRid());
                intent.putExtra("aid", acceptedAdapter.getMdata().get(position).getAid());
                intent.setClass(ActivityResumeInviteQY.this, ActivityResumeDetails.class);
                startActivity(intent);
            }
        });

        refusedAdapter = new ResumeStatusQYAdapter(ActivityResumeInviteQY.this, refusedList);
        refusedAdapter.setCommingstatus(1);
        refusedHolder.resumeStatus.setAdapter(refusedAdapter);
        refusedHolder.resumeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position--; // the list's header row is position 0
                Intent intent = new Intent();
                intent.putExtra("ID", refusedAdapter.getMdata().get(position).getUserId());
                intent.putExtra("RID", refusedAdapter.getMdata().get(position).getRid());
                intent.putExtra("aid", refusedAdapter.getMdata().get(position).getAid());
                intent.setClass(ActivityResumeInviteQY.this, ActivityResumeDetails.class);
                startActivity(intent);
            }
        });

        // The order of these adds fixes the page indices 0, 1 and 2 that the tab buttons and
        // currentPage use.
        pageViews.add(pendingView);
        pageViews.add(acceptedView);
        pageViews.add(refusedView);
    }

    /**
     * Fetches every resume in one request and sorts it into the three lists by PI_Status. It reads
     * the login key and the company id from preferences, with -1 when no id is stored.
     */
    private void loadResumeList() {
        String Key = PrefUtil.getStringPref(context, "key", "");
        int Com_id = PrefUtil.getIntPref(ActivityResumeInviteQY.this, "Com_ID", -1);

        new ApiClient(ActivityResumeInviteQY.this, new VolleyCallback() {
            @Override
            public void onSuccess(String actionResult) {
                try {
                    JSONObject json = new JSONObject(actionResult);
                    // Responses without code 200 are ignored: the lists keep their contents and
                    // the loading pages stay up.
                    if (json.optInt("code") == 200) {
                        JSONArray datas = json.getJSONArray("datas");
                        // Clearing first keeps repeated loads, such as the reload from event 16,
                        // from duplicating rows.
                        pendingList.clear();
                        acceptedList.clear();
                        refusedList.clear();
                        for (int i = 0; i < datas.length(); i++) {
                            // getInt and getString throw on a missing key. The catch below then
                            // ends the whole parse, leaving the lists partly filled and the
                            // loading pages visible.
                            JSONObject temp = (JSONObject) datas.get(i);
                            Resume resume = new Resume();
                            resume.setUserId(temp.getInt("U_ID"));
                            resume.setAid(temp.getInt("ID"));
                            resume.setRid(temp.getInt("R_ID"));
                            resume.setWantedsal(temp.getString("R_Pay"));
                            if (NullCheckUtils.checkNullPoint(temp.getString("P_Name")))
                                resume.setWantedjob(temp.getString("P_Name"));
                            resume.setToudijob(temp.getString("P_Names"));
                            // CreateDate is reformatted by getMonthday; when checkNullPoint
                            // rejects the result, the send time becomes an empty string.
                            String mSendtime = DateUtils.getMonthday(temp.getString("CreateDate"));
                            if (NullCheckUtils.checkNullPoint(mSendtime))
                                resume.setSendtime(mSendtime);
                            else
                                resume.setSendtime("");
                            resume.setWantedcity(temp.getString("R_City"));
                            resume.setName(temp.getString("U_Name"));
                            // Age is the difference between the current calendar year and the
                            // first four characters of the birthday string, taken as years. No
                            // age is set when the birthday is empty.
                            if (NullCheckUtils.checkNullPoint(temp.getString("U_Birthday")))
                                resume.setAge((Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(temp.getString("U_Birthday").substring(0, 4))) + "");
                            resume.setHeadpath(temp.getString("U_Head"));
                            resume.setEdu(temp.getString("R_Education"));
                            // Experience is the current year minus the first four characters of
                            // R_WorkDate; a work year six years back gives "6年", and no work date
                            // gives "应届毕业生".
                            if (NullCheckUtils.checkNullPoint(temp.getString("R_WorkDate")))
                                resume.setExp(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(temp.getString("R_WorkDate").substring(0, 4)) + "年");
                            else
                                resume.setExp("应届毕业生");

                            if (NullCheckUtils.checkNullPoint(temp.getString("R_Majorse"))) {
                                resume.setMajor(temp.getString("R_Majorse"));
                            }
                            resume.setNature(temp.getString("R_Nature"));
                            resume.setSex(temp.getString("U_Sex"));
                            resume.setStatus(temp.getInt("PI_Status"));
                            resume.setIsIdentify(temp.getString("U_CadStatus"));
                            resume.setE_School(temp.getString("E_School"));
                            // Status 0, 1 and 2 choose the list, and any other status drops the
                            // record; a kept resume's status is overwritten with 8 before the
                            // adapter sees it.
                            if (resume.getStatus() == 0) {
                                resume.setStatus(8);
                                pendingList.add(resume);
                            } else if (resume.getStatus() == 1) {
                                resume.setStatus(8);
                                acceptedList.add(resume);
                            } else if (resume.getStatus() == 2) {
                                resume.setStatus(8);
                                refusedList.add(resume);
                            }

                        }

                        // All three loading pages are hidden together, since one response fills
                        // every tab.
                        pendingHolder.defaultPage.setVisibility(View.GONE);
                        acceptedHolder.defaultPage.setVisibility(View.GONE);
                        refusedHolder.defaultPage.setVisibility(View.GONE);
                        // An empty list hides the ListView and shows the empty-state background
                        // instead; otherwise the reverse.
                        if (pendingList == null || pendingList.size() < 1) {
                            pendingHolder.resumeStatus.setVisibility(View.GONE);
                            pendingHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                            pendingHolder.resumeStatus.setVisibility(View.VISIBLE);
                            pendingHolder.resumeStatusBg.setVisibility(View.GONE);
                        }
                        // The adapter gets the refilled list and redraws; the same pattern repeats
                        // for the other two pages.
                        pendingAdapter.setMdata(pendingList);
                        pendingAdapter.notifyDataSetChanged();
                        if (acceptedList == null || acceptedList.size() < 1) {
                            acceptedHolder.resumeStatus.setVisibility(View.GONE);
                            acceptedHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                            acceptedHolder.resumeStatus.setVisibility(View.VISIBLE);
                            acceptedHolder.resumeStatusBg.setVisibility(View.GONE);
                        }
                        acceptedAdapter.setMdata(acceptedList);
                        acceptedAdapter.notifyDataSetChanged();
                        if (refusedList == null || refusedList.size() < 1) {
                            refusedHolder.resumeStatus.setVisibility(View.GONE);
                            refusedHolder.resumeStatusBg.setVisibility(View.VISIBLE);
                        } else {
                            refusedHolder.resumeStatus.setVisibility(View.VISIBLE);
                            refusedHolder.resumeStatusBg.setVisibility(View.GONE);
                        }
                        refusedAdapter.setMdata(refusedList);
                        refusedAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any failure while parsing is only printed; nothing on screen changes.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a network error only a toast appears, and the loading pages remain.
                ToastUtil.show(ActivityResumeInviteQY.this,"请检查您的网络是否连接",Toast.LENGTH_SHORT);
            }
        }).getPiListQY(Key, 0, Com_id, 0, -1, 0);
    }

    /**
     * Centres the cursor bitmap under the first of three equal tabs and derives the shifts to the
     * other two.
     */
    private void setupCursor() {
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.line);
        int mWidth = mBitmap.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: screen 1080 px and bitmap 100 px give a start of (360 - 100) / 2 = 130.
        cursorStartOffset = (dm.widthPixels / 3 - mWidth) / 2;
        Matrix mMatrix = new Matrix();
        mMatrix.postTranslate(cursorStartOffset, 0);
        imgCursor.setImageMatrix(mMatrix);
        // With the example numbers, 130 * 2 + 100 = 360, one tab width; the end offset is then
        // 720.
        cursorMidOffset = (int) cursorStartOffset * 2 + mWidth;// 页卡1 -> 页卡2 偏移量
        cursorEndOffset = cursorMidOffset * 2;// 页卡1 -> 页卡3 偏移量
    }

    /**
     * Clears the static edit flag before finishing, so the next instance does not open in edit
     * mode.
     */
    @OnClick(R.id.sew_back)
    public void onClick() {
        editMode=0;
        finish();
    }

    /**
     * The three tab labels switch pages, which runs onPageSelected when the page changes. The edit
     * toggle and the select-all button act on the current page's list only.
     */
    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three,R.id.mange_resumestatus,R.id.send_resume,R.id.btnMan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                vpagerThree.setCurrentItem(0);
                break;
            case R.id.tv_two:
                vpagerThree.setCurrentItem(1);
                break;
            case R.id.tv_three:
                vpagerThree.setCurrentItem(2);
                break;
            case R.id.mange_resumestatus:
                // 编辑状态按钮
                if (editMode == 0) {
                    mangeResumestatus.setTextColor(Color.parseColor("#999999"));
                    footerResumeStatus.setVisibility(View.VISIBLE);
                    // If select-all is still on, clicking btnMan runs its "unselect" branch: it
                    // clears the current page's selections and sets selectAllMode to 0, so edit
                    // mode starts with nothing selected.
                    if(selectAllMode==1)
                       btnMan.performClick();
                    switch (currentPage){
                        case 0:
                            if(pendingList==null){
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            // Only the current page is flagged; the other two lists keep their
                            // flags.
                            for(int i=0;i<pendingList.size();i++)
                                pendingList.get(i).setIsEdit(1);
                            pendingAdapter.setMdata(pendingList);
                            pendingAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            if(acceptedList==null){
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            for(int i=0;i<acceptedList.size();i++)
                                acceptedList.get(i).setIsEdit(1);
                            acceptedAdapter.setMdata(acceptedList);
                            acceptedAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            if(refusedList==null){
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            for(int i=0;i<refusedList.size();i++)
                                refusedList.get(i).setIsEdit(1);
                            refusedAdapter.setMdata(refusedList);
                            refusedAdapter.notifyDataSetChanged();
                            break;
                    }
                    editMode = 1;
                } else {
                    // Leaving edit mode resets select-all directly rather than through btnMan,
                    // because the rows' select flags are cleared in the loop below anyway.
                    if (selectAllMode == 1) {
                        btnMan.setBackgroundResource(R.mipmap.rbuncheck);
                        footerResumeStatus.setSelected(false);
                        selectAllMode = 0;
                    }
                    mangeResumestatus.setTextColor(Color.parseColor("#282828"));
                    footerResumeStatus.setVisibility(View.GONE);
                    switch (currentPage){
                        case 0:
                            if(pendingList==null){
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            // Both the edit and the select flag are cleared, so a later return to
                            // edit mode starts with no rows selected.
                            for(int i=0;i<pendingList.size();i++){
                                pendingList.get(i).setIsEdit(0);
                                pendingList.get(i).setIsSelect(0);
                            }
                            pendingAdapter.setMdata(pendingList);
                            pendingAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            if(acceptedList==null){
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            for(int i=0;i<acceptedList.size();i++){
                                acceptedList.get(i).setIsEdit(0);
                                acceptedList.get(i).setIsSelect(0);
                            }
                            acceptedAdapter.setMdata(acceptedList);
                            acceptedAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            if(refusedList==null){
                                footerResumeStatus.setVisibility(View.GONE);
                                break;
                            }
                            for(int i=0;i<refusedList.size();i++){
                                refusedList.get(i).setIsEdit(0);
                                refusedList.get(i).setIsSelect(0);
                            }
                            refusedAdapter.setMdata(refusedList);
                            refusedAdapter.notifyDataSetChanged();
                            break;
                    }
                    editMode = 0;
                }
                break;
            case R.id.btnMan:// 全选
                // Select-all swaps the button image and marks every row of the current page
                // selected; a second press clears them.
                if (selectAllMode == 0) {
                    btnMan.setBackgroundResource(R.mipmap.rbcheck);
                    btnMan.setSelected(true);
                    switch (currentPage){
                        case 0:
                            if(pendingList==null) break;
                            for(int i=0;i<pendingList.size();i++)
                                pendingList.get(i).setIsSelect(1);
                            pendingAdapter.setMdata(pendingList);
                            pendingAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            if(acceptedList==null) break;
                            for(int i=0;i<acceptedList.size();i++)
                                acceptedList.get(i).setIsSelect(1);
                            acceptedAdapter.setMdata(acceptedList);
                            acceptedAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            if(refusedList==null) break;
                            for(int i=0;i<refusedList.size();i++)
                                refusedList.get(i).setIsSelect(1);
                            refusedAdapter.setMdata(refusedList);
                            refusedAdapter.notifyDataSetChanged();
                            break;
                    }
                    // selectAllMode is flipped after the list update, so the state reflects what
                    // the current page now shows.
                    selectAllMode = 1;
                } else {
                    btnMan.setBackgroundResource(R.mipmap.rbuncheck);
                    btnMan.setSelected(false);
                    switch (currentPage){
                        case 0:
                            if(pendingList==null) break;
                            for(int i=0;i<pendingList.size();i++)
                                pendingList.get(i).setIsSelect(0);
                            pendingAdapter.setMdata(pendingList);
                            pendingAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            if(acceptedList==null) break;
                            for(int i=0;i<acceptedList.size();i++)
                                acceptedList.get(i).setIsSelect(0);
                            acceptedAdapter.setMdata(acceptedList);
                            acceptedAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            if(refusedList==null) break;
                            for(int i=0;i<refusedList.size();i++)
                                refusedList.get(i).setIsSelect(0);
                            refusedAdapter.setMdata(refusedList);
                            refusedAdapter.notifyDataSetChanged();
                            break;
                    }
                    selectAllMode = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only completed selections matter; scroll progress and scroll state are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Clicking the edit toggle runs its exit branch while currentPage still holds the old
        // page, so the page being left gets its edit and select flags reset; currentPage changes
        // only afterwards.
        if (editMode == 1) {
            btnMan.setBackgroundResource(R.mipmap.rbuncheck);
            footerResumeStatus.setSelected(false);
            mangeResumestatus.performClick();
        }
        currentPage = position;
        // With the example offsets 130, 360 and 720, moving from tab one to tab two animates from
        // 130 to 360, and from tab three back to tab one from 720 to 0.
        int one = cursorMidOffset;// 页卡1 -> 页卡2 偏移量
        int two = cursorEndOffset;// 页卡1 -> 页卡3 偏移量
        Animation animation = null;
        switch (position) {
            case 0:
                if (lastPage == 1) {
                    animation = new TranslateAnimation(one, 0, 0, 0);
                } else if (lastPage == 2) {
                    animation = new TranslateAnimation(two, 0, 0, 0);
                }
                break;
            case 1:
                if (lastPage == 0) {
                    animation = new TranslateAnimation(cursorStartOffset, one, 0, 0);
                } else if (lastPage == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                }
                // Tab two and tab three record themselves; tab one leaves refreshTab unchanged, so
                // the report at the end repeats for whichever of them was last selected.
                refreshTab=1;
                break;
            case 2:
                if (lastPage == 0) {
                    animation = new TranslateAnimation(cursorStartOffset, two, 0, 0);
                } else if (lastPage == 1) {
                    animation = new TranslateAnimation(one, two, 0, 0);
                }
                refreshTab=2;
                break;
        }
        // Recorded before animating so the next selection knows where the cursor starts.
        lastPage = position;
        if (animation != null) {
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            imgCursor.startAnimation(animation);
        }
        // Each time the flag is set, the tab's red tip is turned off and the view is reported to
        // the server.
        if(refreshTab==1){
            tvTwo.setTextVisibility(2);
            updateInviteCount(1);
        }
        if(refreshTab==2){
            tvThree.setTextVisibility(2);
            updateInviteCount(2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The ClickListener callbacks, like updata, do nothing in this activity.
     */
    @Override
    public void updata() {

    }

    /**
     * Runs on the main thread and handles only event type 16. It clears all three lists and resets
     * refreshTab. It then fetches the counts, stores datas0 and datas1 as allowCount and
     * refuseCount, lights the tips for positive counts and reloads the lists. The tips are only
     * turned on here, never off.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void Redtipdismiss(Event event) {

        if (event.getType() == 16) {
            pendingList.clear();
            acceptedList.clear();
            refusedList.clear();
            refreshTab=0;
            new ApiClient(context, new VolleyCallback() {
                @Override
                public void onSuccess(String actionResult) {
                    try {
                        JSONObject json = new JSONObject(actionResult);
                        if (json.optInt("code") == 200) {
                            allowCount=json.optInt("datas0");
                            refuseCount=json.optInt("datas1");
                            if (allowCount > 0) {
                                tvTwo.setTextVisibility(1);
                            }
                            if (refuseCount > 0) {
                                tvThree.setTextVisibility(1);
                            }
                            // The reload happens only after a count response with code 200; on
                            // error or another code the lists stay cleared until the next load.
                            loadResumeList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            }).getIntitecountQY(PrefUtil.getStringPref(context, "key", ""), PrefUtil.getIntPref(context, "Com_ID", -1));
        }
    }

    /**
     * 页卡
     */
    static class ViewHolder {
        /**
         * Each page's empty-state background, resume list and loading page; initPages and
         * loadResumeList switch their visibility.
         */
        @Bind(R.id.resume_status_bg)
        LinearLayout resumeStatusBg;
        @Bind(R.id.resume_status)
        ListView resumeStatus;
        @Bind(R.id.default_page)
        RelativeLayout defaultPage;

        /**
         * The view must come from the page layout, since every id is required by the binder.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void click(View v) {

    }

    @Override
    public void click(int position) {

    }

    @Override
    public void click(int position, int type) {

    }

    /**
     * Unregistering matches the registration in onCreate, so the bus keeps no reference to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
