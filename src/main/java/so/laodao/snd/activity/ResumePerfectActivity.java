/*
 * Shows a job seeker's resume as a set of sections (avatar, base info, expected positions and
 * terms, work and education history, projects, self description, certificates, photos) and sends
 * each tap to the screen that edits it. onCreate binds views, reads the user key and id from
 * preferences and the resume id from the intent, then calls each load method. Each load method
 * reads locally saved records and swaps a section between its empty prompt row and its filled
 * panel. When another screen posts an updated record on EventBus, the subscriber for that record
 * type reloads the matching section. Results from the avatar picker, cropper, position picker and
 * resume manager come back through onActivityResult, which may upload to the server and change
 * resumeId.
 */
package so.laodao.snd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.ResumeApi;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.adapter.CityTextAdapter;
import so.laodao.snd.adapter.EduExpAdapter;
import so.laodao.snd.adapter.JobTextAdapter;
import so.laodao.snd.adapter.ProExpAdapter;
import so.laodao.snd.adapter.ResumCerAddAdpter;
import so.laodao.snd.adapter.WorkExpAdapter;
import callback.UploadListener;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.holder.ImageBannerHolder;
import so.laodao.snd.model.CityChosen;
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
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ViewWidthAdjuster;
import so.laodao.snd.widget.ColorTextView;
import so.laodao.snd.widget.NoScrollGridView;
import so.laodao.snd.widget.NoScrollListView;

/**
 * The ClickListener callbacks sit at the end of the class; only click(int) acts, opening the
 * certificate add screen.
 */
public class ResumePerfectActivity extends AppCompatActivity  implements ClickListener {

    ActionBar actionBar;

    @Bind(R.id.img_head)
    SimpleDraweeView imgHead;
    @Bind(R.id.tvHeadImg)
    TextView tvHeadImg;
    @Bind(R.id.rl_head_img)
    RelativeLayout rlHeadImg;
    @Bind(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvUserSex)
    TextView tvUserSex;
    @Bind(R.id.tvEducation)
    TextView tvEducation;
    @Bind(R.id.tvInCity)
    TextView tvInCity;
    @Bind(R.id.tvWorktime)
    TextView tvWorktime;
    @Bind(R.id.tvBirthday1)
    TextView tvBirthday1;
    @Bind(R.id.tvPhones)
    TextView tvPhones;
    @Bind(R.id.tvEmails)
    TextView tvEmails;
    @Bind(R.id.colorTvdirect)
    ColorTextView colorTvdirect;
    @Bind(R.id.rl_base_info_2)
    RelativeLayout rlBaseInfo2;
    @Bind(R.id.rl_job_go)
    RelativeLayout rlJobGo;
    @Bind(R.id.workEpxListview)
    NoScrollListView workEpxListview;
    @Bind(R.id.rl_job_go_2)
    RelativeLayout rlJobGo2;
    @Bind(R.id.rl_education)
    RelativeLayout rlEducation;
    @Bind(R.id.educaEpxListview)
    NoScrollListView educaEpxListview;
    @Bind(R.id.rl_education_1)
    RelativeLayout rlEducation1;
    @Bind(R.id.rl_hope_job)
    RelativeLayout rlHopeJob;
    @Bind(R.id.tv_data)
    TextView tvData;
    @Bind(R.id.tv_hope_job_money)
    TextView tvHopeJobMoney;
    @Bind(R.id.rl_hope_job_1)
    RelativeLayout rlHopeJob1;
    @Bind(R.id.rl_project)
    RelativeLayout rlProject;
    @Bind(R.id.projectListview)
    NoScrollListView projectListview;
    @Bind(R.id.rl_project_1)
    RelativeLayout rlProject1;
    @Bind(R.id.rl_depict)
    RelativeLayout rlDepict;
    @Bind(R.id.tvDescripe)
    TextView tvDescripe;
    @Bind(R.id.rl_depict_1)
    RelativeLayout rlDepict1;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tvMajor)
    TextView tvMajor;
    @Bind(R.id.tvMarray)
    TextView tvMarray;
    @Bind(R.id.rl_skill)
    RelativeLayout rl_skill;
    @Bind(R.id.rl_skill_show)
    RelativeLayout rl_skill_show;
    @Bind(R.id.lvSkillshow)
    NoScrollListView lvSkillshow;
    @Bind(R.id.rl_img_lefe)
    RelativeLayout rl_img_lefe;
    @Bind(R.id.rl_lefe)
    RelativeLayout rl_lefe;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.tvqq)
    TextView tvqq;
    @Bind(R.id.rl_hope_job_job)
    RelativeLayout rlHopeJobJob;
    @Bind(R.id.rl_hope_job_job1)
    RelativeLayout rlHopeJobJob1;
    @Bind(R.id.tv_job_data)
    TextView tvjobdata;
    @Bind(R.id.hopePositiongridview)
    NoScrollGridView hopePositiongridview;
    @Bind(R.id.hopecitygirdview)
    NoScrollGridView hopecitygirdview;
    @Bind(R.id.tv_hope_add)
    TextView tvHopeCity;
    /**
     * Values copied out of the loaded records; the load methods overwrite them on every reload, so
     * they reflect the last load rather than live data.
     */
    String name, sex, city, birthday, phone, mail, education, worktime, major, description, headPath, province, comPhoto;
    String nature, pay;
    /**
     * marray uses -1 for unset, 0 for unmarried and 1 for married in loadBaseInfo. resumeId starts
     * from the 'rid' extra but is replaced by the RID returned from a successful expected-position
     * upload. fromFlagValue holds the 'flag' extra.
     */
    int marray, userId, resumeId, fromFlagValue;
    String qq, hopeCity;
    ResumeMessage baseInfo;
    UserInfo headInfo;
    ResumeExpect hopeJob;
    SelfDescribe selfDesc;
    /**
     * The display lists belong to this activity and are handed to the adapters. The work,
     * education and project loaders append to them without clearing, so the EventBus handlers
     * clear the adapter's data first. That only empties these lists when the adapter keeps the
     * list it was given.
     */
    List<WorkExperience> workExpList, workExpDisplayList;
    List<EducationExp> educationList, educationDisplayList;
    List<ProjectExperience> projectList;
    List<ProjectExperience> projectDisplayList;
    List<ResumeCertificate> skillDisplayList;
    WorkExpAdapter workExpAdapter;
    EduExpAdapter eduExpAdapter;
    ProExpAdapter proExpAdapter;
    ResumCerAddAdpter certAdapter;
    JobTextAdapter hopeJobAdapter;
    CityTextAdapter hopeCityAdapter;
    DateUtils dateUtil;
    String userKey, describe;
    /**
     * Each flag is set by its section's loader to record whether that section had data on the last
     * load.
     */
    boolean hasProject, hasDescribe, hasSkill, hasPhotos;
    ResumeCertificate skillInfo;
    ResumeImage selfPhotos;
    /**
     * Recreated on each tv_net tap.
     */
    HintPopupWindow hintPopup;
    /**
     * Read from the 'Tag_user' extra; the value 291 makes leaving this screen also start
     * MainActivity.
     */
    int userTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's theme must supply an action bar; the custom title layout replaces the
        // default title, and the home icon is hidden.
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        // setContentView must come before ButterKnife.bind, because the binder finds views in the
        // content that is already set.
        setContentView(R.layout.activity_resume_perfect);
        ButterKnife.bind(this);
        userTag = getIntent().getIntExtra("Tag_user", 0);
        // tv_read is the title bar's preview action.
        tvRead.setText("预览");
        // Registered before any data loads, so updates posted by the edit screens reach the
        // @Subscribe methods while this activity lives; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The lists and adapters must exist before the loaders below run, because the loaders
        // append to the lists and hand them to the adapters.
        workExpDisplayList = new ArrayList<>();
        educationDisplayList = new ArrayList<>();
        projectDisplayList = new ArrayList<>();
        skillDisplayList = new ArrayList<>();
        workExpAdapter = new WorkExpAdapter(this);
        eduExpAdapter = new EduExpAdapter(this);
        proExpAdapter = new ProExpAdapter(this);
        certAdapter = new ResumCerAddAdpter(this);
        hopeJobAdapter = new JobTextAdapter(this);
        hopeCityAdapter = new CityTextAdapter(this);
        dateUtil = new DateUtils();
        // When nothing is saved, the user key defaults to an empty string and the user id to 0;
        // submitResume sends nothing with an empty key.
        userKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        // rid defaults to 0 when the extra is absent. Records looked up by resume id use this
        // value, while user-scoped records use userId.
        resumeId = getIntent().getIntExtra("rid", 0);
        fromFlagValue = getIntent().getIntExtra("flag", 0);
        // loadProjects is not in this sequence, so the project rows keep their layout visibility
        // until a ProjectExperience event arrives. getResumeNum runs last and sets the title from
        // the counts of education and work records.
        loadHead();
        loadBaseInfo();
        loadHopePositions();
        loadHopeJob();
        loadWorkExp();
        loadEducation();
        loadSelfDescription();
        loadCertificBook();
        loadSelfPhotos();
        getResumeNum();
    }
    /**
     * Reads the saved positions for this user. With three of them the label reads '已选择3个期望职位' and
     * the grid panel replaces the prompt row; with none, only the prompt row is visible.
     */
    private void loadHopePositions() {
        List<HopeJob> mHope = HopeJob.getAll(userId);
        if (mHope != null && mHope.size() > 0) {
            tvjobdata.setText("已选择" + mHope.size() + "个期望职位");
            hopeJobAdapter.setList(mHope);
            hopePositiongridview.setAdapter(hopeJobAdapter);
            rlHopeJobJob.setVisibility(View.GONE);
            rlHopeJobJob1.setVisibility(View.VISIBLE);
        } else {
            rlHopeJobJob.setVisibility(View.VISIBLE);
            rlHopeJobJob1.setVisibility(View.GONE);
        }
    }
    /**
     * An empty head path shows the placeholder image. Otherwise the stored URL gets an
     * image-processing suffix appended; for example "…/a.jpg" becomes "…/a.jpg@300w_300h_1e_1c".
     * If no UserInfo exists, nothing changes, and uploadHeader then only sends the new path to
     * the server.
     */
    public void loadHead() {
        headInfo = UserInfo.getRandom(userId);
        if (headInfo != null) {
            headPath = headInfo.getHeadpath();
            // checkNullPoint is used throughout as 'has a value'; a false result here keeps the
            // placeholder image and the add-avatar prompt.
            if (!NullCheckUtils.checkNullPoint(headPath)) {
                tvHeadImg.setText("添加个人真实头像");
                imgHead.setBackgroundResource(R.mipmap.img_head);
                rlHeadImg.setBackgroundResource(R.drawable.bg_white_spacing);
            } else {
                tvHeadImg.setText("更新个人真实头像");
                Uri uri = Uri.parse(headPath + "@300w_300h_1e_1c");
                imgHead.setImageURI(uri);
                rlHeadImg.setBackgroundResource(R.drawable.btn_line_passworddd);
            }
        }
    }
    //展示风采照片
    private void loadSelfPhotos() {
        // Photos are looked up by resume id. A missing record and a record with an empty photo
        // string both fall back to showing only the add row.
        selfPhotos = ResumeImage.getRandom(resumeId);
        if (selfPhotos!=null){
            comPhoto = selfPhotos.getCom_photo();
            if (NullCheckUtils.checkNullPoint(comPhoto)) {
                rl_lefe.setVisibility(View.GONE);
                rl_img_lefe.setVisibility(View.VISIBLE);
                hasPhotos = true;
                // com_photo is a comma-separated list of URLs: 'a.jpg,b.jpg' becomes two pages,
                // 'a.jpg@800w_600h' and 'b.jpg@800w_600h'.
                String[] splitStr = comPhoto.split(",");
                String[] picTemp = new String[splitStr.length];
                for (int i = 0; i < splitStr.length; i++) {
                    picTemp[i] = splitStr[i] + "@800w_600h";
                }
                // Arrays.asList wraps picTemp in a fixed-size list backed by the array.
                List<String> networkImages = Arrays.asList(picTemp);
                // The banner is resized through ViewWidthAdjuster, with the RELATIVELAYOUTS layout
                // type, before its pages are set.
                new ViewWidthAdjuster(convenientBanner, getApplicationContext()).setImgWidth(ViewWidthAdjuster.LayoutType.RELATIVELAYOUTS);
                // Each page view comes from a new ImageBannerHolder. setPages returns the banner,
                // so the indicator and transformer calls chain onto it.
                convenientBanner.setPages(
                        new CBViewHolderCreator<ImageBannerHolder>() {
                            @Override
                            public ImageBannerHolder createHolder() {
                                return new ImageBannerHolder();
                            }

                        }, networkImages)
                        //设置两个点图片作为翻页指示器
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        //设置翻页效果
                        .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);


            } else {
                rl_lefe.setVisibility(View.VISIBLE);
                rl_img_lefe.setVisibility(View.GONE);
                hasPhotos = false;
            }
        }else {
            rl_lefe.setVisibility(View.VISIBLE);
            rl_img_lefe.setVisibility(View.GONE);
            hasPhotos = false;
        }

    }
    /**
     * Unlike most sections, certificates are looked up by user id, not resume id.
     */
    public void loadCertificBook() {
        skillInfo = ResumeCertificate.getRandomByuid(userId);
        if (skillInfo != null) {
            rl_skill.setVisibility(View.GONE);
            rl_skill_show.setVisibility(View.VISIBLE);
            hasSkill = true;
            // Cleared before refilling, so a reload replaces the rows instead of adding them
            // again.
            skillDisplayList.clear();
            rl_skill_show.setBackgroundResource(R.drawable.btn_line_passworddd);
            // A null image list gives an empty array, so the filled panel shows with no rows. The
            // value 'x,y' gives two ResumeCertificate entries holding 'x' and 'y'.
            String[] skill = skillInfo.getSkillimg() == null ? new String[0] : skillInfo.getSkillimg().split(",");
            for (String photo : skill) {
                ResumeCertificate skillInfo1 = new ResumeCertificate();
                skillInfo1.setSkillimg(photo);
                skillDisplayList.add(skillInfo1);
            }
            certAdapter.setMdata(skillDisplayList);
            lvSkillshow.setAdapter(certAdapter);

        } else {
            rl_skill.setVisibility(View.VISIBLE);
            rl_skill_show.setVisibility(View.GONE);
            hasSkill = false;
        }
    }

    /**
     * Both project rows are hidden in either branch. editProEventBus, the caller in this class,
     * sets their visibility afterwards from a fresh count.
     */
    private void loadProjects() {
        projectList = ProjectExperience.getAll(resumeId);
        // getAll's result is used without a null check, so it must return a list, empty when there
        // are no projects.
        if (projectList.size() > 0) {
            rlProject.setVisibility(View.GONE);
            rlProject1.setVisibility(View.GONE);
            hasProject = true;
            for (int index = 0; index < projectList.size(); index++) {
                ProjectExperience project = projectList.get(index);
                projectDisplayList.add(project);
            }
            proExpAdapter.setProExps(projectDisplayList);
            projectListview.setAdapter(proExpAdapter);
        } else {
            rlProject.setVisibility(View.GONE);
            rlProject1.setVisibility(View.GONE);
            hasProject = false;
        }
    }

    /**
     * There are three outcomes: no record, or an empty description, shows the add row and clears
     * hasDescribe; a non-empty description shows the text panel.
     */
    private void loadSelfDescription() {
        selfDesc = SelfDescribe.getRandom(resumeId);
        if (selfDesc != null) {
            describe = selfDesc.getDescribe();
            if (!NullCheckUtils.checkNullPoint(describe)) {
                tvDescripe.setText("");
                hasDescribe = false;
                rlDepict1.setVisibility(View.GONE);
                rlDepict.setVisibility(View.VISIBLE);
            } else {
                tvDescripe.setText(describe);
                hasDescribe = true;
                rlDepict1.setVisibility(View.VISIBLE);
                rlDepict.setVisibility(View.GONE);
            }
        } else {
            rlDepict1.setVisibility(View.GONE);
            rlDepict.setVisibility(View.VISIBLE);
            hasDescribe = false;
        }
    }

    @SuppressWarnings("deprecation")
    private void loadHopeJob() {
        // Looked up by resume id; when a record exists, the filled panel is shown even if some of
        // its values are empty.
        hopeJob = ResumeExpect.getRandom(resumeId);
        if (hopeJob != null) {
            nature = hopeJob.getNature();
            // A missing work nature is replaced by the prompt text before display; pay is shown as
            // stored.
            if (!NullCheckUtils.checkNullPoint(nature)) {
                nature = "请选择工作性质";
            }
            pay = hopeJob.getPay();
            hopeCity = hopeJob.getRcity();

            rlHopeJob1.setBackgroundResource(R.drawable.btn_line_passworddd);
            tvData.setText("工作性质：" + nature);
            tvHopeJobMoney.setText("薪资要求：" + pay);
            // The city list comes from CityChosen.getAll(), which takes neither user nor resume
            // id, so the hopeCity value read above is not what fills the grid.
            List<CityChosen> mHopecity = CityChosen.getAll();
            if (mHopecity != null && mHopecity.size() > 0) {
                tvHopeCity.setText("已选择" + mHopecity.size() + "个期望城市");
                hopeCityAdapter.setList(mHopecity);
                hopecitygirdview.setAdapter(hopeCityAdapter);
                hopecitygirdview.setVisibility(View.VISIBLE);
                // tvHopeCity is hidden in both branches; the grid is visible only when at least
                // one city was chosen.
                tvHopeCity.setVisibility(View.GONE);
            } else {
                tvHopeCity.setVisibility(View.GONE);
                hopecitygirdview.setVisibility(View.GONE);
            }
            rlHopeJob.setVisibility(View.GONE);
            rlHopeJob1.setVisibility(View.VISIBLE);


        } else {
            rlHopeJob.setVisibility(View.VISIBLE);
            rlHopeJob1.setVisibility(View.GONE);
        }
    }

    private void loadEducation() {
        educationList = EducationExp.getAll(userId);
        // Looked up by user id. Rows are appended to educationDisplayList, which must be empty
        // beforehand or entries repeat; editEduEventBus handles this by clearing the adapter's
        // list first.
        if (educationList.size() >= 1) {
            rlEducation.setVisibility(View.GONE);
            rlEducation1.setVisibility(View.VISIBLE);
            rlEducation1.setBackgroundResource(R.drawable.btn_line_passworddd);
            for (int index = 0; index <= educationList.size() - 1; index++) {
                EducationExp education = educationList.get(index);
                educationDisplayList.add(education);
            }
            eduExpAdapter.setEducationExpData(educationDisplayList);
            educaEpxListview.setAdapter(eduExpAdapter);
        } else {
            rlEducation.setVisibility(View.VISIBLE);
            rlEducation1.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("deprecation")
    private void loadBaseInfo() {
        // Looked up by resume id; no record shows only the add row, and any record switches to the
        // filled panel.
        baseInfo = ResumeMessage.getRandom(resumeId);
        if (baseInfo != null) {
            phone = baseInfo.getPhone();
            name = baseInfo.getName();
            sex = baseInfo.getSex();
            mail = baseInfo.getMail();
            education = baseInfo.getEducation();
            worktime = baseInfo.getWorktime();
            qq = baseInfo.getQq();
            // The QQ line always shows its label, with the number appended only when there is one.
            if (NullCheckUtils.checkNullPoint(qq)) {
                tvqq.setText(" Q Q： " + qq);
            } else {
                tvqq.setText(" Q Q： ");
            }
            city = baseInfo.getCity();
            province = baseInfo.getProvince();
            // Missing city and province become empty strings, which keeps the equals call below
            // from hitting null.
            if (!NullCheckUtils.checkNullPoint(city)) {
                city = "";
            }
            if (!NullCheckUtils.checkNullPoint(province)) {
                province = "";
            }
            rlBaseInfo.setVisibility(View.GONE);
            rlBaseInfo2.setVisibility(View.VISIBLE);
            rlBaseInfo2.setBackgroundResource(R.drawable.btn_line_passworddd);
            birthday = baseInfo.getBirthday();
            description = baseInfo.getDescription();
            marray = baseInfo.getMarray();
            tvUserName.setText(name);
            tvUserSex.setText("性别：" + sex);
            tvEducation.setText("最高学历：" + education);
            // Province 'P' with city 'C' gives '籍贯：P C'; when both are equal, including both
            // empty, only the province is shown.
            if (!province.equals(city)) {
                tvInCity.setText("籍贯：" + province + " " + city);
            } else {
                tvInCity.setText("籍贯：" + province);
            }
            // The result is shown as a count of years: 0 displays '无' and 3 displays '工作时间：3年'.
            int worktime1 = DateUtils.getNewDateShow(worktime);
            if (worktime1 == 0) {
                tvWorktime.setText("工作时间：" + "无");
            } else {
                tvWorktime.setText("工作时间：" + worktime1 + "年");
            }
            tvPhones.setText("电话：" + phone);
            tvEmails.setText("邮箱：" + mail);
            // Values other than -1, 0 and 1 leave the previous marriage text in place.
            if (marray == -1) {
                tvMarray.setText("");
            } else if (marray == 0) {
                tvMarray.setText("未婚");
            } else if (marray == 1) {
                tvMarray.setText("已婚");
            }
            major = baseInfo.getMajor();
            // The literal string 'null' is treated like a missing value, here and for the birthday
            // below.
            if (major != null && !"null".equals(major)) {
                tvMajor.setText("专　　业：" + major);
            } else {
                tvMajor.setText("专　　业：");
            }
            if (birthday != null && !"null".equals(birthday)) {
                tvBirthday1.setText("出生年月： " + birthday);
            } else {
                tvBirthday1.setText("出生年月：");
            }

        } else {
            rlBaseInfo.setVisibility(View.VISIBLE);
            rlBaseInfo2.setVisibility(View.GONE);
        }
    }

    public void loadWorkExp() {
        // Rows are appended to workExpDisplayList, so a second call without clearing first would
        // show every entry twice; editWEventBus clears the adapter's list before calling this.
        workExpList = WorkExperience.getAll(userId);
        if (workExpList.size() >= 1) {
            rlJobGo.setVisibility(View.GONE);
            rlJobGo2.setVisibility(View.VISIBLE);
            rlJobGo2.setBackgroundResource(R.drawable.btn_line_passworddd);
            for (int index = 0; index <= workExpList.size() - 1; index++) {
                WorkExperience workExp = workExpList.get(index);
                workExpDisplayList.add(workExp);
            }
            workExpAdapter.setWorkExperienceDatas(workExpDisplayList);
            workEpxListview.setAdapter(workExpAdapter);
        } else {
            rlJobGo.setVisibility(View.VISIBLE);
            rlJobGo2.setVisibility(View.GONE);
        }

    }

    /**
     * Reads fresh lists into locals that shadow the fields. One education record and no work gives
     * '你还需填写1项内容可发布', asking for one more section; neither gives the 2-item text; both present
     * gives '简历编辑'.
     */
    public void getResumeNum() {
        List<EducationExp> educationList = EducationExp.getAll(userId);
        List<WorkExperience> workExpList = WorkExperience.getAll(userId);
        if (educationList.size() > 0 && workExpList.size() > 0) {
            tvTitleCenter.setText("简历编辑");

        } else if ((educationList.size() > 0 && workExpList.size() == 0) || (educationList.size() == 0 && workExpList.size() > 0)) {
            tvTitleCenter.setText("你还需填写1项内容可发布");
        } else if (educationList.size() == 0 && workExpList.size() == 0) {
            tvTitleCenter.setText("你还需填写2项内容可发布");
        }
    }

    /**
     * The generated binder attaches these listeners. The switch chooses the action from the view
     * id, and the edit screens receive resumeId as the 'rid' extra.
     */
    @OnClick({R.id.imgCer, R.id.img_info_edit, R.id.rl_hope_job, R.id.sendresume, R.id.imgSelf,
            R.id.rl_education, R.id.title_back, R.id.rl_project_1, R.id.rl_depict, R.id.rl_depict_1,
            R.id.rl_project, R.id.imgComSelf, R.id.img_hope_job_edit, R.id.rl_job_go, R.id.img_head, R.id.resumemanager, R.id.tv_net,R.id.tv_read,
            R.id.rl_base_info, R.id.lin_hope_job_job,R.id.rl_skill,R.id.rl_lefe,R.id.img_hope_job_job_edit})
    public void onClick(View view) {
        Intent toNext;
        switch (view.getId()) {
            // The edit icon and the empty base-info row open the same editor.
            case R.id.img_info_edit:
            case R.id.rl_base_info:
                toNext = new Intent();
                toNext.putExtra("rid",resumeId);
                toNext.setClass(this, BaseInforEditActivity.class);
                startActivity(toNext);
                break;
            case R.id.img_hope_job_edit:
            case R.id.rl_hope_job:
                toNext = new Intent();
                toNext.putExtra("rid",resumeId);
                toNext.setClass(this, WorkHopeActivity.class);
                startActivity(toNext);
                break;
            // The work editor gets string flags, 'edit' and 'true', rather than booleans; the
            // receiving screen has to read them as strings.
            case R.id.rl_job_go:

                Intent  intent = new Intent();
                intent.putExtra("Type", "edit");
                intent.putExtra("IsFist_work", "true");
                intent.putExtra("rid",resumeId);
                intent.setClass(this, WorkExperienceActivity.class);
                startActivity(intent);
                break;
            case R.id.imgComSelf:
                toNext = new Intent();
                toNext.putExtra("rid",resumeId);
                toNext.setClass(this, LefeImageTwoActivity.class);
                startActivity(toNext);
                break;
            // imgCer and rl_skill open the same certificate screen, told apart by the 'type'
            // extra: 'upd' here, 'add' for rl_skill.
            case R.id.imgCer:
                Intent toNext1 = new Intent();
                toNext1.putExtra("type","upd");
                toNext1.putExtra("rid",resumeId);
                toNext1.setClass(this, CertificateZizhiActivity.class);
                startActivity(toNext1);
                break;
            case R.id.rl_education:
                Intent intent1 = new Intent();
                intent1.putExtra("Type_Edu", "edit");
                intent1.putExtra("IsFist_edu","true");
                intent1.putExtra("rid",resumeId);
                intent1.setClass(this, EducationExperitionActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_project:
                Intent intent2 = new Intent();
                intent2.putExtra("Type_pro", "edit");
                intent2.putExtra("P_first","true");
                intent2.putExtra("rid",resumeId);
                intent2.setClass(this, PerformanceDescriptionActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_read:
                Intent readIntent = new Intent();
                readIntent.putExtra("rid",resumeId);
                readIntent.setClass(this, ResumePreviewActivity.class);
                startActivity(readIntent);
                break;
            // rl_depict and imgSelf both open the self description editor; only this path adds the
            // 'D_fist' extra.
            case R.id.rl_depict:
                Intent intent3 = new Intent();
                intent3.putExtra("D_fist","true");
                intent3.putExtra("rid",resumeId);
                intent3.setClass(this, SelfDescriptionActivity.class);
                startActivity(intent3);
                break;
            case R.id.imgSelf:
                Intent intent4 = new Intent();
                intent4.putExtra("rid",resumeId);
                intent4.setClass(this, SelfDescriptionActivity.class);
                startActivity(intent4);
                break;
            // Leaving is refused until at least one expected position is saved. This check matches
            // onKeyDown, and both must change together.
            case R.id.title_back:
                if (HopeJob.getAll(userId).size() < 1) {
                    ToastUtil.show(this, "请选择一个期望职位", Toast.LENGTH_SHORT);
                } else {
                    // For a caller tagged 291, MainActivity is started before this screen
                    // finishes; every exit posts event 135 first.
                    if (userTag == 291) {
                        IntentUtil.start(this, MainActivity.class);
                    }
                    EventBus.getDefault().post(new Event(135, null));
                    finish();
                }
                break;
            case R.id.sendresume:
                submitResume();
                break;
            case R.id.img_head:
                // Picks a single photo, with the camera allowed and preview off; the chosen path
                // returns with request code 303 and is passed to the cropper.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
                break;
            case R.id.tv_net:
                // The popup is shown over the view with id rl_resume in this activity's layout.
                hintPopup = new HintPopupWindow(ResumePerfectActivity.this);
                hintPopup.showAtLocation(findViewById(R.id.rl_resume), Gravity.CENTER, 0, 0);
                break;
            case R.id.resumemanager:
                openResumeManager();
                break;
            case R.id.lin_hope_job_job:
            case R.id.img_hope_job_job_edit:
                openHopeJobPicker();
                break;
            case R.id.rl_skill:
                Intent intent10 = new Intent();
                intent10.putExtra("type","add");
                intent10.putExtra("rid",resumeId);
                intent10.setClass(this, CertificateZizhiActivity.class);
                startActivity(intent10);
                break;
            case R.id.rl_lefe:
                Intent intent11 = new Intent();
                intent11.putExtra("rid",resumeId);
                intent11.setClass(this, LefeImageTwoActivity.class);

                startActivity(intent11);
                break;
        }
    }

    /**
     * onActivityResult acts on request 504 only when the picker answers with result code 505.
     */
    private void openHopeJobPicker() {
        Intent intent = new Intent();
        intent.setClass(this, ChoseHopeJobActivity.class);
        startActivityForResult(intent,504);
    }

    /**
     * Any return with request 801 reloads the expected positions, whatever the result code.
     */
    private void openResumeManager() {
        Intent intent = new Intent();
        intent.setClass(this, ResumeManageActivity.class);
        startActivityForResult(intent, 801);
    }

    /**
     * Reads the key and user id straight from preferences rather than from the fields. With no
     * education record it only shows the complete-your-resume toast, and with an empty key it does
     * nothing. Otherwise it calls updrstas with status 1.
     */
    private void submitResume() {
        String key = PrefUtil.getStringPref(this, "key", "");
        List<EducationExp> educationList = EducationExp.getAll(PrefUtil.getIntPref(this, "User_ID", 0));
        if (educationList.size() < 1) {
            ToastUtil.show(this, "请先完善简历", Toast.LENGTH_SHORT);
        } else {
            if (!key.isEmpty()) {
                new ResumeApi(ResumePerfectActivity.this, new VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // optInt yields 0 for a missing code, which matches neither branch.
                            // Code 200 posts event 135 and confirms; code -1 shows the server's
                            // message, and a missing message throws from getString into the catch
                            // below.
                            int code = json.optInt("code");
                            if (code == 200) {
                                EventBus.getDefault().post(new Event(135, null));
                                ToastUtil.show(ResumePerfectActivity.this, "简历发布成功", Toast.LENGTH_SHORT);
                            } else if (code == -1) {
                                String message = json.getString("message");
                                if (NullCheckUtils.checkNullPoint(message)) {
                                    ToastUtil.show(ResumePerfectActivity.this, message, Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                }).updrstas(key, 1);
            }
        }
    }


    /**
     * EventBus delivers by parameter type, so any ResumeMessage posted while registered reloads
     * the base info on the main thread; the method name has no effect.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(ResumeMessage event) {
        loadBaseInfo();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void editWEventBus(WorkExperience event) {
                // The adapter's list is cleared before loadWorkExp appends, and the title is
                // recomputed because the work count feeds getResumeNum.
                workExpAdapter.getWorkExperienceDatas().clear();
                loadWorkExp();
                getResumeNum();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void editEduEventBus(EducationExp event) {
        // Same pattern as work history: clear, reload, then recompute the title from the education
        // count.
        eduExpAdapter.getEducationExpData().clear();
        loadEducation();
        getResumeNum();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void editHopeEventBus(ResumeExpect event) {
        loadHopeJob();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void editSelfEventBus(SelfDescribe event) {
        // The visibility set below overrides what loadSelfDescription chose. An existing record
        // with an empty description ends with rlDepict1 shown, while hasDescribe stays false.
        loadSelfDescription();
        if (SelfDescribe.getRandom(resumeId) !=null){
            rlDepict.setVisibility(View.GONE);
            rlDepict1.setVisibility(View.VISIBLE);
        }else {
            rlDepict.setVisibility(View.VISIBLE);
            rlDepict1.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void editProEventBus(ProjectExperience event) {
        // loadProjects hides both project rows, so this handler picks the visible one afterwards
        // from a fresh project count.
        proExpAdapter.getProExps().clear();
        loadProjects();
        if (ProjectExperience.getAll(resumeId).size()>0){
            rlProject.setVisibility(View.GONE);
            rlProject1.setVisibility(View.VISIBLE);
        }else {
            rlProject.setVisibility(View.VISIBLE);
            rlProject1.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void editSkillBus(ResumeCertificate event){
        // The adapter's data is cleared here, and loadCertificBook also clears skillDisplayList
        // before rebuilding the rows.
        certAdapter.getMdata().clear();
        loadCertificBook();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void editLefeBus(ResumeImage event){
        // Reloads the photo banner from the record for the current resumeId.
        loadSelfPhotos();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate; without it, the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The cropped image is written to a generated file name at the root of external storage, and
     * that path comes back with request code 304.
     */
    private void startCrop(String path) {
        String desFileName = Environment.getExternalStorageDirectory().getPath() + File.separator + PhotoUtil.getPhotoFileName();
        Intent cropperIntent = new Intent();
        cropperIntent.setClass(this, CropViewActivity.class);
        cropperIntent.putExtra( "cutphotopath", path);
        cropperIntent.putExtra( "saveImgPath", desFileName);
        startActivityForResult(cropperIntent, 304);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected photo is used, matching the picker's count of one.
        if (resultCode == RESULT_OK && requestCode == 303) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                String path = photos.get(0);
                startCrop(path);
            }
        } else if (resultCode == RESULT_OK && requestCode == 304) {
            // The saved crop is added to the gallery, shown at once from its file URI, and then
            // uploaded; the server-side path is stored only after the upload succeeds.
            if (data != null) {
                String path= data.getStringExtra("saveImgPath");
                PhotoUtil.galleryAddPic(this, path);
                Uri uri = Uri.parse("file://" + path);
                imgHead.setImageURI(uri);
                tvHeadImg.setText("点击更换");
                uploadHeader(path);
            }
        } else if (resultCode == 505 && requestCode == 504) {
            List<HopeJob> hopeJobList = HopeJob.getAll(userId);
            String jobs = "";
            if (hopeJobList!=null){
                JSONArray jsarr = new JSONArray();
                for (int i = 0; i < hopeJobList.size(); i++) {
                    HopeJob hopeJob = hopeJobList.get(i);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("rtype", hopeJob.getType());
                        object.put("rtypes", hopeJob.getTypes());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsarr.put(object);
                }
                jobs = jsarr.toString();
            }
            tvjobdata.setText("已选择"+hopeJobList.size()+"个期望职位");
            loadHopePositions();
            String key = PrefUtil.getStringPref(this, "key", "");
            new ResumeApi(this, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int code = json.optInt("code");
                        if (code == 200) {
                            // A successful save replaces resumeId with the returned RID, so later
                            // taps and loads use the new id; event 256 is then posted to other
                            // subscribers.
                            resumeId = json.getInt("RID");
                            EventBus.getDefault().post(new Event(256,null));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            }).uploadResumeExpect(key, resumeId, jobs);
        }else if (requestCode == 801){
            loadHopePositions();
        }
    }

    /**
     * Runs the upload on a new thread. The success callback saves headInfo only when loadHead
     * found a UserInfo. The same full URL is saved locally and sent to the server, and
     * event 272 is posted before the server confirms.
     */
    public void uploadHeader(final String image) {
        Thread fileUpload = new Thread(new Runnable() {
            @Override
            public void run() {
                // The uploader is built on this new thread, and upLoadFileByAsync reports back
                // through the listener; onFailed and onProgress do nothing.
                OssUploader fileUploader = new OssUploader(ResumePerfectActivity.this);
                fileUploader.upLoadFileByAsync(image, new UploadListener() {
                    @Override
                    public void onSuccess(String objName, String imgPath) {

                        if (headInfo != null) {
                            headInfo.setHeadpath("http://files.resume.example/" + imgPath);
                            headInfo.save();
                        }
                        EventBus.getDefault().post(new Event(272,null));
                        // After the file is stored, the full URL is sent with userKey as the new
                        // avatar. The code in the reply picks the success or failure toast, and a
                        // network error shows the connection toast.
                        new ApiClient(ResumePerfectActivity.this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject json = new JSONObject(result);
                                    if (json.getInt("code") == 200) {
                                        ToastUtil.show(ResumePerfectActivity.this, "头像上传成功", Toast.LENGTH_SHORT);
                                    } else {
                                        ToastUtil.show(ResumePerfectActivity.this, "头像上传失败", Toast.LENGTH_SHORT);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(VolleyError error) {
                                ToastUtil.show( ResumePerfectActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                            }
                        }).uploadResumeHead(userKey, "http://files.resume.example/" + imgPath);
                    }

                    @Override
                    public void onFailed(String ms) {

                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                    }
                });
            }
        });
        fileUpload.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key is handled. Both branches return false without
        // calling super, so the default back handling does not run from here; the screen closes
        // only through finish.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (HopeJob.getAll(userId).size() < 1) {
                ToastUtil.show(this, "请选择一个期望职位", Toast.LENGTH_SHORT);
                return false;
            } else {
                if (userTag == 291) {
                    IntentUtil.start(this, MainActivity.class);
                }
                EventBus.getDefault().post(new Event(135, null));
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void click(int flag, int position) {

    }

    @Override
    public void updata() {

    }

    /**
     * A full-screen, focusable popup that shows a hint text; any touch on its content closes it.
     */
    class HintPopupWindow extends PopupWindow {
        private View popupView;
        private ColorTextView hintText;

        @SuppressWarnings("deprecation")
        public HintPopupWindow(Activity context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.popup_net, null);
            hintText = (ColorTextView) popupView.findViewById(R.id.tvHint);
            // setSpecifiedTextsColor colors only the URL substring of the hint, using the parsed
            // color.
            hintText.setSpecifiedTextsColor("可登陆“http://www.resume-web.example”进行编辑", "http://www.resume-web.example", Color.parseColor("#00b58b"), false);
            setContentView(popupView);
            setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            setFocusable(true);// 设置PopupWindow可获得焦点
            setBackgroundDrawable(new ColorDrawable(80000000));
            // The touch listener dismisses the popup and returns true to consume the event, so a
            // tap anywhere inside closes it.
            popupView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    HintPopupWindow.this.dismiss();
                    return true;
                }
            });
        }
    }



    @Override
    public void click(View position) {

    }

    /**
     * The position is ignored; every call opens the certificate add screen.
     */
    @Override
    public void click(int position) {
        Intent intent = new Intent();
        intent.setClass(this,CertiAddActivity.class);
        startActivity(intent);

    }
}
