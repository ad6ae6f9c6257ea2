/*
 * Shows the resumes of the user whose id is stored in preferences on two swipeable pages, and
 * keeps the local resume records in step with the server. onCreate binds the views, registers for
 * events and builds both pages; building them reads the user id and starts loadResume. loadResume
 * deletes the user's stored ResumeMessage rows and requests the resume data. On a 200 reply it
 * saves each section to local models, re-reads the resumes and splits them by state: state 2 goes
 * to the first page's adapter, and states 0 and 1 go to the second. A cursor image under the tab
 * labels slides when the page changes.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ResumeManageAdapter;
import so.laodao.snd.adapter.ViewPageAdapter;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.model.HopeJob;
import so.laodao.snd.model.ProjectExperience;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeImage;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.SelfDescribe;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.WorkExperience;
import event.Event;
import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.LoadingDialog;
import so.laodao.snd.widget.XListView;

/**
 * 简历管理
 */
public class ResumeManageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.img_cursor)
    ImageView imgCursor;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    private ArrayList<View> pageViews;
    private int cursorOffset = 0;// 动画图片偏移量
    private int selectedPage = 0;// 当前选中的页卡
    private int cursorItemWidth = 0;// 两个相邻页面的偏移量
    /**
     * Twice cursorItemWidth; onPageSelected uses it as the cursor x for a third page position.
     */
    private int cursorPageDistance = 0;
    View firstPageView;
    View secondPageView;
    /**
     * finishedAdapter feeds the first page and receives resumes in state 2; pendingAdapter feeds
     * the second page and receives states 0 and 1.
     */
    ResumeManageAdapter finishedAdapter, pendingAdapter;
    LoadingDialog loadingDialog;
    /**
     * Both start as empty lists handed to the adapters; after a load they point at the lists the
     * adapters hold.
     */
    List<ResumeMessage> finishedList = new ArrayList<>(), pendingList = new ArrayList<>();
    ViewHolder firstPageHolder, secondPageHolder;
    /**
     * Read from the "User_ID" preference, or 0 when it is unset; used for the first load and for
     * reloads on events.
     */
    private int userId;
    private int defaultTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActionBar abar = getSupportActionBar();
        abar.setDisplayShowCustomEnabled(true);
        abar.setDisplayShowHomeEnabled(false);
        abar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_resume_manage);
        // Binding must come before any use of the annotated views below, including initCursor,
        // which sets imgCursor's matrix.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tvTitleCenter.setText("简历管理");
        tvRead.setText("须知");
        initCursor();// 初始化动画
        pageViews = new ArrayList<>();
        // Fills pageViews with both pages before the adapter is created from it, and also starts
        // the first resume load.
        initViewPages();
        ViewPageAdapter viewPageadapter = new ViewPageAdapter(pageViews);
        viewPager.setAdapter(viewPageadapter);
        viewPager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so that call triggers no selection
        // callback and selectedPage stays 0.
        viewPager.addOnPageChangeListener(this);
    }

    private void initViewPages() {
        LayoutInflater inflater = getLayoutInflater();
        firstPageView = inflater.inflate(R.layout.vp_resume_status, null, false);
        firstPageHolder = new ViewHolder(firstPageView);
        // The empty-state background is shown only when the list is null; an empty list still
        // shows the XListView and hides the background.
        if (finishedList == null) {
            firstPageHolder.resumeStatus.setVisibility(View.GONE);
            firstPageHolder.resumeStatusBg.setVisibility(View.VISIBLE);
        } else {
            firstPageHolder.resumeStatusBg.setVisibility(View.GONE);
        }
        // The adapter receives the list object itself; loadResume later changes what it shows
        // through setLists rather than through this field.
        finishedAdapter = new ResumeManageAdapter(this, finishedList);
        firstPageHolder.resumeStatus.setAdapter(finishedAdapter);
        // Pull-to-load and pull-to-refresh are off, so the lists change only through loadResume.
        firstPageHolder.resumeStatus.setPullLoadEnable(false);
        firstPageHolder.resumeStatus.setPullRefreshEnable(false);

        secondPageView = inflater.inflate(R.layout.vp_resume_status, null, false);
        secondPageHolder = new ViewHolder(secondPageView);
        if (pendingList == null) {
            secondPageHolder.resumeStatus.setVisibility(View.GONE);
            secondPageHolder.resumeStatusBg.setVisibility(View.VISIBLE);
        } else {
            secondPageHolder.resumeStatusBg.setVisibility(View.GONE);
        }
        pendingAdapter = new ResumeManageAdapter(this, pendingList);
        secondPageHolder.resumeStatus.setAdapter(pendingAdapter);
        secondPageHolder.resumeStatus.setPullLoadEnable(false);
        secondPageHolder.resumeStatus.setPullRefreshEnable(false);

        pageViews.add(firstPageView);
        pageViews.add(secondPageView);
        // The dialog is created before loadResume, which shows it only if it is not null.
        loadingDialog = new LoadingDialog(this);
        userId = PrefUtil.getIntPref(ResumeManageActivity.this, "User_ID", 0);
        // With no stored user id this loads for id 0.
        loadResume(userId);
    }

    public static int screenWidth;
    public static int screenHeight;

    /**
     * 初始化动画
     */
    private void initCursor() {
        int bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getWidth();// 获取图片宽度

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度

        int columnWidth = screenW / 2;
        // Centres the cursor in the first of two equal columns. Example: a 1080-pixel screen and a
        // 100-pixel image give columnWidth 540 and cursorOffset (540 - 100) / 2 = 220.
        cursorOffset = (columnWidth - bmpW) / 2;

        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        imgCursor.setImageMatrix(matrix);// 设置动画初始位置

        // One column's width: in the example 220 * 2 + 100 = 540, which makes cursorPageDistance
        // 1080.
        cursorItemWidth = cursorOffset * 2 + bmpW;
        cursorPageDistance = cursorItemWidth * 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering events to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadResume can show the dialog and update adapters from
     * here. Only events of type 135 cause a reload; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserInfoEvent(Event event) {
        if (event.getType() == 135) {
            loadResume(userId);
        }
    }

    private void loadResume(final int uid) {
        if (loadingDialog != null) {
            loadingDialog.showLodingDiaLog();
        }
        // Stored resumes for this user are deleted before the request, so if the request fails or
        // the reply is not 200 the database holds none for the user, while the adapters keep
        // showing their previous lists.
        new Delete().from(ResumeMessage.class).where("uid=?", uid).execute();
        ApiClient api = new ApiClient(ResumeManageActivity.this, new VolleyCallback() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    int code = result.getInt("code");
                    // For any code other than 200 nothing is saved and the dialog is cancelled.
                    if (code == 200) {
                        // saveBasicInfo runs first because it writes the ResumeMessage rows
                        // queried below. A JSONException from any save step jumps to the catch,
                        // which leaves earlier saves in place and the adapters unchanged.
                        saveBasicInfo(result, uid);
                        saveWorkExperiences(result);
                        saveEducation(result);
                        saveProjects(result);
                        saveSkills(result);
                        List<ResumeMessage> resumes = ResumeMessage.getResumeMesageByUid(uid);
                        List<ResumeMessage> list0 = new ArrayList<ResumeMessage>();
                        List<ResumeMessage> list1 = new ArrayList<ResumeMessage>();
                        // A resume in any state other than 0, 1 or 2 goes to neither page.
                        for (int i = 0; i < resumes.size(); i++) {
                            ResumeMessage rm = resumes.get(i);
                            int rnow = rm.getrNowState();
                            if (rnow == 0 || rnow == 1) {
                                list0.add(rm);
                            } else if (rnow == 2) {
                                list1.add(rm);
                            }
                        }
                        finishedAdapter.setLists(list1);
                        finishedAdapter.notifyDataSetChanged();
                        pendingAdapter.setLists(list0);
                        pendingAdapter.notifyDataSetChanged();
                        // The fields are re-pointed at the adapters' lists so that onClick reads
                        // what is now shown.
                        finishedList = finishedAdapter.getLists();
                        pendingList = pendingAdapter.getLists();
                    }
                    if (loadingDialog != null) {
                        loadingDialog.cancelLodingDiaLog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.cancelLodingDiaLog();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (loadingDialog != null) {
                    loadingDialog.cancelLodingDiaLog();
                }
            }
        });
        // The request starts only after the callback is set up; its result arrives through
        // onSuccess or onError.
        api.getResumeInfo(uid);
    }

    private void saveSkills(JSONObject result) throws JSONException {
        // A missing datas4 array throws before the try and reaches loadResume's catch. A failure
        // inside the loop stops the remaining entries, while entries already saved stay saved.
        JSONArray list3 = result.getJSONArray("datas4");
        try {
            for (int i = 0; i < list3.length(); i++) {
                JSONObject jo = list3.getJSONObject(i);
                int pid = jo.getInt("ID");
                // Updates the record getRandom returns for this ID, or creates one when it returns
                // null; only a new record gets its ID set here.
                ResumeCertificate skill = ResumeCertificate.getRandom(pid);
                if (skill == null) {
                    skill = new ResumeCertificate();
                    skill.setSkill_ID(pid);
                }
                skill.setResum_ID(jo.getInt("R_ID"));
                skill.setUseer_ID(jo.getInt("U_ID"));
                String scontents = jo.getString("S_Contents");
                // Text fields are overwritten only when NullCheckUtils.checkNullPoint accepts the
                // value; otherwise a reused record keeps its previous value.
                if (NullCheckUtils.checkNullPoint(scontents)) {
                    skill.setSkillcontent(scontents);
                }
                String sTitle = jo.getString("S_Title");
                if (NullCheckUtils.checkNullPoint(sTitle)) {
                    skill.setSkillname(sTitle);
                }
                String sPath = jo.getString("S_Path");
                // An entry with an empty path is still saved, without an image.
                if (NullCheckUtils.checkNullPoint(sPath)) {
                    skill.setSkillimg(sPath);
                }
                skill.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveProjects(JSONObject result) throws JSONException {
        JSONArray list2 = result.getJSONArray("datas3");
        if (list2.length() >= 1) {
            for (int i = 0; i < list2.length(); i++) {
                JSONObject jo = list2.getJSONObject(i);
                int pid = jo.getInt("ID");
                ProjectExperience project = ProjectExperience.getRandom(pid);
                if (project == null) {
                    project = new ProjectExperience();
                }
                // Unlike in saveSkills, the ID is set on reused and new records alike.
                project.setPro_id(pid);
                project.setResid(jo.getInt("R_ID"));
                project.setUid(jo.getInt("U_ID"));
                project.setName(jo.getString("P_Name"));
                project.setDuty(jo.getString("P_Duty"));
                String sdate = jo.getString("P_StartD");
                // Dates are cut to their first seven characters, so "2019-03-15" becomes
                // "2019-03"; values of seven characters or fewer are kept as they are.
                if (sdate.length() > 7) {
                    sdate = sdate.substring(0, 7);
                }
                project.setStartd(sdate);
                String edate = jo.getString("P_EndD");
                if (edate.length() > 7) {
                    edate = edate.substring(0, 7);
                }
                project.setEndd(edate);
                project.setDescription(jo.getString("P_Description"));
                project.setHurl(jo.getString("P_Url"));
                project.save();

            }
        }

    }

    private void saveEducation(JSONObject result) throws JSONException {
        JSONArray list1 = result.getJSONArray("datas2");
        if (list1.length() >= 1) {
            for (int i = 0; i < list1.length(); i++) {
                JSONObject jo = list1.getJSONObject(i);
                int pid = jo.getInt("ID");
                EducationExp education = EducationExp.getRandom(pid);
                if (education == null) {
                    education = new EducationExp();
                }
                education.setEduId(pid);
                education.setResid(jo.getInt("R_ID"));
                education.setUid(jo.getInt("U_ID"));
                education.setSchool(jo.getString("E_School"));
                education.setMajor(jo.getString("E_Major"));
                String sdate = jo.getString("E_StartD");
                if (sdate.length() > 7) {
                    sdate = sdate.substring(0, 7);
                }
                education.setStartd(sdate);
                String edate = jo.getString("E_EndD");
                if (edate.length() > 7) {
                    edate = edate.substring(0, 7);
                }
                education.setEndd(edate);
                education.setDegree(jo.getString("E_Degree"));
                education.save();
            }
        }

    }

    private void saveWorkExperiences(JSONObject result) throws JSONException {
        JSONArray list = result.getJSONArray("datas1");
        if (list.length() >= 1) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject jo = list.getJSONObject(i);
                int pid = jo.getInt("ID");
                WorkExperience work = WorkExperience.getRandom(pid);
                if (work == null) {
                    work = new WorkExperience();
                }
                work.setWork_id(pid);
                work.setResid(jo.getInt("R_ID"));
                work.setUser_id(jo.getInt("U_ID"));
                work.setComname(jo.getString("W_ComName"));
                work.setPosition(jo.getString("W_Position"));
                String sdate = jo.getString("W_EntryD");
                if (sdate.length() > 7) {
                    sdate = sdate.substring(0, 7);
                }
                work.setEntryd(sdate);
                String edate = jo.getString("W_QuitD");
                // Unlike the entry date, a quit date of seven characters or fewer is stored as
                // null: "2020-06-30" gives "2020-06", and "" gives null.
                work.setQuitd(edate.length() > 7 ? edate.substring(0, 7) : null);
                work.setContent(jo.getString("W_Content"));
                work.save();
            }
        }

    }

    private void saveBasicInfo(JSONObject result, final int uid) throws JSONException {
        JSONArray list0 = result.getJSONArray("datas0");
        try {
            // Deletes every HopeJob row, with no condition, before the loop rebuilds them; a
            // failure here is logged and the loop still runs.
            new Delete().from(HopeJob.class).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < list0.length(); i++) {
            JSONObject jo = list0.getJSONObject(i);
            // Each entry is keyed by its RID, which also keys the expectation, self-description
            // and image records saved below.
            int pid = jo.getInt("RID");
            ResumeMessage resume = ResumeMessage.getRandom(pid);
            if (resume == null) {
                resume = new ResumeMessage();
            }
            resume.setUid(uid);
            resume.setResid(pid);
            resume.setPhone(jo.getString("R_Phone"));
            resume.setMail(jo.getString("R_Email"));
            String uname = jo.getString("U_Name");
            resume.setName(uname);
            String sex = jo.getString("U_Sex");
            resume.setSex(sex);
            resume.setQq(jo.getString("U_QQ"));
            // R_Full is optional: if reading it fails, the error is logged, the value is not set
            // and the entry is still saved.
            try {
                resume.setRfull(jo.getInt("R_Full"));
            } catch (Exception e) {

                e.printStackTrace();
            }
            String sdate = jo.getString("U_Birthday");
            if (sdate.length() > 7) {
                sdate = sdate.substring(0, 7);
            }

            resume.setBirthday(sdate);
            UserInfo userInfo = UserInfo.getRandom(uid);
            // The profile is updated only when a UserInfo exists for uid and the birthday passes
            // the null check. A birthday shorter than four characters, or one whose first four
            // characters are not a number, skips the whole profile update.
            if (userInfo != null) {
                if (NullCheckUtils.checkNullPoint(sdate)) {
                    try {
                        // The age is the difference in calendar years only. Example: 2024 - 1990
                        // gives "34".
                        int yearInt = Calendar.getInstance().get(Calendar.YEAR);
                        String birth = sdate.substring(0, 4);
                        int birthInt = Integer.parseInt(birth);
                        String age = "" + (yearInt - birthInt);
                        userInfo.setAge(age);
                        userInfo.setUser_name(uname);
                        userInfo.setSex(sex);
                        userInfo.setEducation(jo.getString("R_Education"));
                        userInfo.setMajar(jo.getString("R_Majorse"));
                        userInfo.save();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // From here on, any missing key throws out of the method and stops the remaining
            // entries.
            resume.setEducation(jo.getString("R_Education"));
            String wdate = jo.getString("R_WorkDate");
            if (wdate.length() > 7) {
                wdate = wdate.substring(0, 7);
            }
            resume.setWorktime(wdate);
            resume.setProvince(jo.getString("U_Province"));
            resume.setCity(jo.getString("U_City"));
            resume.setHeadimg(jo.getString("U_Head"));
            resume.setMajor(jo.getString("R_Majorse"));
            resume.setDescription(jo.getString("R_Description"));
            resume.setrNowState(jo.getInt("R_NowState"));
            resume.save();

            ResumeExpect expect = ResumeExpect.getRandom(pid);
            if (expect == null) {
                expect = new ResumeExpect();
            }
            expect.setResid(pid);
            expect.setPosition(jo.getString("P_Name"));
            expect.setNature(jo.getString("R_Nature"));
            expect.setPay(jo.getString("R_Pay"));
            expect.setRprovince(jo.getString("R_Province"));
            expect.setRcity(jo.getString("R_City"));
            expect.setExplain(jo.getString("R_Explain"));
            // If any of these four keys is missing or not of the right type, the catch skips the
            // HopeJob update and the expectation is saved with the fields set above.
            try {
                int type = jo.getInt("R_Type");
                int types = jo.getInt("R_Types");
                String type_p = jo.getString("P_Namep");
                String type_s = jo.getString("P_Name");

                expect.setType(type);
                expect.setTypes(types);
                // The HopeJob is looked up by the sub-type; only a new one gets the user id.
                HopeJob hopeJob = HopeJob.getRandom(types);
                if (hopeJob == null) {
                    hopeJob = new HopeJob();
                    hopeJob.setUserId(uid);
                }
                hopeJob.setType(type);
                hopeJob.setTypes(types);
                hopeJob.setFu_name(type_p);
                hopeJob.setZi_mame(type_s);
                // Both types must be non-zero for the HopeJob to be saved, and then the
                // explanation read from R_Explain is replaced; for example, type 3 and types 12
                // give "[{rtype:3,rtypes:12}]".
                if (type != 0 && types != 0) {
                    hopeJob.save();
                    expect.setExplain("[{rtype:" + type + ",rtypes:" + types + "}]");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            expect.save();

            SelfDescribe describe = SelfDescribe.getRandom(pid);
            if (describe == null) {
                describe = new SelfDescribe();
            }
            describe.setResumid(pid);
            describe.setDescribe(jo.getString("R_SelfEvaluation"));
            describe.setPhoto(jo.getString("R_SelfEimg"));
            describe.save();

            // Only a new image record gets the resume id; the user id and photo are set on every
            // pass.
            ResumeImage ri = ResumeImage.getRandom(pid);
            if (ri == null) {
                ri = new ResumeImage();
                ri.setResum_ID(pid);
            }
            ri.setUser_ID(uid);
            ri.setCom_photo(jo.getString("R_Lifeimg"));
            ri.save();
        }
    }

    @OnClick({R.id.title_back, R.id.tv_one, R.id.tv_two, R.id.tv_read})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_one:
                // Re-sets the adapter with its own list and refreshes it before showing the first
                // page; the second tab does the same for the second page.
                finishedList = finishedAdapter.getLists();
                finishedAdapter.setLists(finishedList);
                finishedAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_two:
                pendingList = pendingAdapter.getLists();
                pendingAdapter.setLists(pendingList);
                pendingAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_read:
                Intent intent = new Intent();
                // Opens RuleActivity with a "type" extra of 7.
                intent.putExtra("type", 7);
                intent.setClass(this, RuleActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the two views of one inflated page; the constructor binds them from that page's view.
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

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Builds a horizontal slide from the cursor position of the previous page to that of the
        // new page. Example with the sizes traced in initCursor: going from page 0 to page 1
        // slides from 220 to 540, and going from page 1 back to page 0 slides from 540 to 0.
        Animation animation = null;
        switch (arg0) {
            case 0:
                if (selectedPage == 1) {
                    animation = new TranslateAnimation(cursorItemWidth, 0, 0, 0);
                } else if (selectedPage == 2) {
                    animation = new TranslateAnimation(cursorPageDistance, 0, 0, 0);
                }
                break;
            case 1:
                if (selectedPage == 0) {
                    animation = new TranslateAnimation(cursorOffset, cursorItemWidth, 0, 0);
                } else if (selectedPage == 2) {
                    animation = new TranslateAnimation(cursorPageDistance, cursorItemWidth, 0, 0);
                }
                break;
            case 2:
                if (selectedPage == 0) {
                    animation = new TranslateAnimation(cursorOffset, cursorPageDistance, 0, 0);
                } else if (selectedPage == 1) {
                    animation = new TranslateAnimation(cursorItemWidth, cursorPageDistance, 0, 0);
                }
                break;
            default:
                break;
        }
        // Updated only after the switch, which needs the previous page. When no case matches, such
        // as when the same page is selected again, no animation runs.
        selectedPage = arg0;
        if (animation != null) {
            // Fill-after keeps the cursor at its end position once the 300 ms animation finishes.
            animation.setFillAfter(true);
            animation.setDuration(300);
            imgCursor.startAnimation(animation);
        }
    }

}
