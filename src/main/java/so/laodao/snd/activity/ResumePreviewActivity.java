/*
 * Shows a read-only preview of a stored resume. onCreate inflates the layout, binds views, reads
 * the login key and user id from preferences and the resume id from the launching intent, then
 * fills each section in turn. Each loader queries a model class, some by resume id and others
 * (work, education, skills, hope-job count, head image) by user id. It then either fills its
 * section and shows that section's views, or hides them with GONE. Loaders store what they read in
 * activity fields; name, set by loadBasicInfo, is read later by the scroll touch listener
 * installed in onStart.
 */
package so.laodao.snd.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.adapter.EduExpAdapter;
import so.laodao.snd.adapter.ProExpAdapter;
import so.laodao.snd.adapter.ResumCerAddAdpter;
import so.laodao.snd.adapter.SoildTipAdapter;
import so.laodao.snd.adapter.WorkExpAdapter;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.model.HopeJob;
import so.laodao.snd.model.ProjectExperience;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeImage;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.SelfDescribe;
import so.laodao.snd.model.Tip;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.WorkExperience;
import so.laodao.snd.holder.ImageBannerHolder;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ViewWidthAdjuster;
import so.laodao.snd.widget.NoScrollListView;

public class ResumePreviewActivity extends AppCompatActivity {
    SoildTipAdapter skillTipAdapter;
    /**
     * Receives exactly one Tip with empty text in onCreate, and is the only data skillTipAdapter
     * is built on.
     */
    LinkedList<Tip> tipList;
    @Bind(R.id.rl_head_title)
    RelativeLayout rl_head_title;


    /**
     * 头像
     */
    @Bind(R.id.img_head)
    SimpleDraweeView img_head;

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tv_yijuhua)
    TextView tv_yijuhua;
    @Bind(R.id.tv_name_info)
    TextView tv_name_info;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_Education)
    TextView tv_Education;
    @Bind(R.id.tv_Birthday)
    TextView tv_Birthday;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_work_time)
    TextView tv_work_time;
    @Bind(R.id.tv_Phone)
    TextView tv_Phone;
    @Bind(R.id.tv_email)
    TextView tv_email;

    @Bind(R.id.ll_work_experience)
    RelativeLayout ll_work_experience;
    @Bind(R.id.rl_job_go_2)
    RelativeLayout rl_job_go_2;
    @Bind(R.id.workEpxListview)
    NoScrollListView workEpxListview;
    @Bind(R.id.view_work)
    View view_work;
    /**
     * The adapters are created in onCreate before any loader runs, because the loaders hand them
     * to their list views.
     */
    WorkExpAdapter workAdapter;
    EduExpAdapter eduAdapter;
    ProExpAdapter proAdapter;
    /**
     * 教育背景
     */
    @Bind(R.id.ll_education_experience)
    RelativeLayout ll_education_experience;
    @Bind(R.id.rl_education)
    RelativeLayout rl_education;

    @Bind(R.id.educaEpxListview)
    NoScrollListView educaEpxListview;

    @Bind(R.id.view_edu)
    View view_edu;

    /**
     * 期望工作
     */
    @Bind(R.id.ll_hope_work)
    RelativeLayout ll_hope_work;
    @Bind(R.id.rl_hope_job_1)
    RelativeLayout rl_hope_job_1;
    @Bind(R.id.tv_job)
    TextView tv_job;
    @Bind(R.id.tv_hope_job_money)
    TextView tv_hope_job_moneys;

    @Bind(R.id.view_hope)
    View view_hope;
    /**
     * 项目经验
     */

    @Bind(R.id.ll_yejimiaosu)
    RelativeLayout ll_yejimiaosu;
    @Bind(R.id.rl_project_1)
    RelativeLayout rl_project_1;
    @Bind(R.id.projectListview)
    NoScrollListView projectListview;
    @Bind(R.id.view_pro)
    View view_pro;
    /**
     * 自我经历
     */
    @Bind(R.id.ll_self_experience)
    RelativeLayout ll_self_experience;
    @Bind(R.id.rl_depict_1)
    RelativeLayout rl_depict_1;
    @Bind(R.id.tvDescripe)
    TextView tvDescripe;
    @Bind(R.id.view_miaos)
    View view_miaos;
    @Bind(R.id.tvAddView)
    NoScrollListView tvAddView;

    @Bind(R.id.tvMajor)
    TextView tvMajor;
    @Bind(R.id.tvMarray)
    TextView tvMarray;
    @Bind(R.id.ll_add_1)
    LinearLayout llAdd1;
    @Bind(R.id.person_resume_pre)
    ScrollView personResumePre;
    @Bind(R.id.jiangjinyulan)
    TextView jiangjinyulan;
    @Bind(R.id.noScrollSkill)
    NoScrollListView noScrollSkill;

    @Bind(R.id.viewSkill)
    View viewSkill;
    @Bind(R.id.ll_skill)
    RelativeLayout ll_skill;

    @Bind(R.id.ll_lefe)
    RelativeLayout ll_lefe;
    @Bind(R.id.rl_img_lefe)
    RelativeLayout rl_img_lefe;

    @Bind(R.id.viewlefe)
    View viewlefe;

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    /**
     * Read from the "User_ID" preference, 0 when it is missing; used to query work, education,
     * skills, hope jobs and the head image.
     */
    int userId;
    /**
     * These lists back the adapters. Loaders append to them rather than replace them, so a second
     * load would add the same rows again, except for skillList, which loadSkills clears first.
     */
    List<WorkExperience> workExps;
    List<EducationExp> eduItems;
    List<ProjectExperience> projectItems;
    List<ResumeCertificate> skillList;

    ResumCerAddAdpter certAdapter;

    /**
     * Raw results of the getAll queries, copied item by item into the adapter lists above.
     */
    List<WorkExperience> workRecords;
    List<EducationExp> eduRecords;
    List<ProjectExperience> projectRecords;

    String loginKey;
    /**
     * Intent extra "rid", 0 when absent; keys the basic info, hope job, projects, self description
     * and banner queries.
     */
    int resumeId;
    ResumeMessage basicInfo;
    ResumeExpect hopeInfo;
    SelfDescribe selfInfo;
    ResumeCertificate skill;
    ResumeImage company;
    String headPath, name, sex, birthday, phone, education, location, workTime, mail;
    String jobPosition, salary, hopeProvince, hopeCity, description, jobNature;
    String major;
    String companyPhoto, selfDescription;
    /**
     * -1 shows blank, 0 and 1 show the two marital labels, and any other value leaves tvMarray as
     * it was.
     */
    int marriage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_preview);
        // Must come before any loader, since every loader reads or changes bound views.
        ButterKnife.bind(this);
        loginKey = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        resumeId = getIntent().getIntExtra("rid", 0);
        workExps = new ArrayList<>();
        eduItems = new ArrayList<>();
        projectItems = new ArrayList<>();
        tipList = new LinkedList<>();
        skillList = new ArrayList<>();
        // The single empty tip is the whole content skillTipAdapter is built on below.
        Tip tip = new Tip();
        tip.setTip("");
        tipList.add(tip);
        workAdapter = new WorkExpAdapter(this);
        eduAdapter = new EduExpAdapter(this);
        proAdapter = new ProExpAdapter(this);
        skillTipAdapter = new SoildTipAdapter(this, tipList);
        certAdapter = new ResumCerAddAdpter(this);
        // Order between loaders does not matter for the views, since each one touches only its own
        // section. The adapters above must already exist.
        loadBasicInfo();
        loadWork();
        loadEducation();
        loadHopeJob();
        loadProjects();
        loadSelfInfo();
        loadSkills();
        setupBanner();
        // Tapping the title bar closes the preview.
        rl_head_title.setOnClickListener(new View.OnClickListener() {//返回键
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupBanner() {
        // The banner and its two companion views appear only when a ResumeImage row exists for
        // this resume and its com_photo string passes NullCheckUtils.checkNullPoint. The other two
        // outcomes hide all three views.
        company = ResumeImage.getRandom(resumeId);
        if (company != null) {
            companyPhoto = company.getCom_photo();
            if (NullCheckUtils.checkNullPoint(companyPhoto)) {
                // Each comma-separated path gets the size suffix appended, for example "a,b"
                // becomes "a@800w_600h" and "b@800w_600h".
                String[] photoArray = companyPhoto.split(",");
                String[] temp = new String[photoArray.length];
                for (int i = 0; i < photoArray.length; i++) {
                    temp[i] = photoArray[i] + "@800w_600h";
                }
                List<String> photoList = Arrays.asList(temp);
                // The banner width is adjusted with the RELATIVELAYOUTS layout type before pages
                // are set.
                ViewWidthAdjuster adjuster = new ViewWidthAdjuster(convenientBanner, getApplicationContext());
                adjuster.setImgWidth(ViewWidthAdjuster.LayoutType.RELATIVELAYOUTS);
                // Each page is drawn by a fresh ImageBannerHolder. The indicator array gives the
                // normal drawable first and the focused one second.
                convenientBanner.setPages(new CBViewHolderCreator<ImageBannerHolder>() {
                                              @Override
                                              public ImageBannerHolder createHolder() {
                                                  return new ImageBannerHolder();
                                              }
                                          }, photoList)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
                rl_img_lefe.setVisibility(View.VISIBLE);
                viewlefe.setVisibility(View.VISIBLE);
                ll_lefe.setVisibility(View.VISIBLE);
            } else {
                rl_img_lefe.setVisibility(View.GONE);
                viewlefe.setVisibility(View.GONE);
                ll_lefe.setVisibility(View.GONE);
            }

        } else {
            rl_img_lefe.setVisibility(View.GONE);
            viewlefe.setVisibility(View.GONE);
            ll_lefe.setVisibility(View.GONE);
        }
    }

    private void loadSkills() {
        // Skills are looked up by userId, not resumeId. A row without a skill image string gives
        // no items.
        skill = ResumeCertificate.getRandomByuid(userId);
        if (skill != null) {
            noScrollSkill.setVisibility(View.VISIBLE);
            viewSkill.setVisibility(View.VISIBLE);
            ll_skill.setVisibility(View.VISIBLE);
            // Cleared first, so a repeated call replaces the items instead of appending to them.
            skillList.clear();
            // Java's split drops trailing empty strings, so "a,b" gives two items and "a," gives
            // one. An empty string still gives one item with empty text.
            String[] temp = skill.getSkillimg() == null ? new String[0] : skill.getSkillimg().split(",");
            for (String s : temp) {
                ResumeCertificate cer = new ResumeCertificate();
                cer.setSkillimg(s);
                skillList.add(cer);

            }
            // Each item holds one image path; the adapter gets the list before it is attached to
            // the view.
            certAdapter.setMdata(skillList);
            noScrollSkill.setAdapter(certAdapter);


        } else {
            noScrollSkill.setVisibility(View.GONE);
            viewSkill.setVisibility(View.GONE);
            ll_skill.setVisibility(View.GONE);
        }

    }

    private void loadSelfInfo() {
        // Looked up by resume id. The section shows only when the description passes the check,
        // and only that branch sets the text.
        selfInfo = SelfDescribe.getRandom(resumeId);
        if (selfInfo != null) {
            description = selfInfo.getDescribe();
            if (NullCheckUtils.checkNullPoint(description)) {
                tvDescripe.setText(description);
                ll_self_experience.setVisibility(View.VISIBLE);
                rl_depict_1.setVisibility(View.VISIBLE);
                view_miaos.setVisibility(View.VISIBLE);
            } else {
                tvDescripe.setText("");
                ll_self_experience.setVisibility(View.GONE);
                rl_depict_1.setVisibility(View.GONE);
                view_miaos.setVisibility(View.GONE);
            }


        } else {
            ll_self_experience.setVisibility(View.GONE);
            rl_depict_1.setVisibility(View.GONE);
            view_miaos.setVisibility(View.GONE);
        }
    }

    private void loadProjects() {
        // Looked up by resume id. Every record is copied into projectItems before the adapter
        // receives the list.
        projectRecords = ProjectExperience.getAll(resumeId);
        if (projectRecords.size() > 0) {
            ll_yejimiaosu.setVisibility(View.VISIBLE);
            rl_project_1.setVisibility(View.VISIBLE);
            view_pro.setVisibility(View.VISIBLE);

            for (int i = 0; i < projectRecords.size(); i++) {
                ProjectExperience rec = projectRecords.get(i);
                projectItems.add(rec);
            }
            proAdapter.setProExps(projectItems);
            // Each adapter gets its own tag string, and the three are spelled differently
            // ("IsPrevie", "IsPreview", "IsProvie"). Any adapter code that compares tags must
            // match each spelling exactly.
            proAdapter.setPro_Tag("IsProvie");
            projectListview.setAdapter(proAdapter);
        } else {
            ll_yejimiaosu.setVisibility(View.GONE);
            rl_project_1.setVisibility(View.GONE);
            view_pro.setVisibility(View.GONE);


        }
    }

    private void loadHopeJob() {
        // The section shows only when a row exists and its position passes
        // NullCheckUtils.checkNullPoint.
        hopeInfo = ResumeExpect.getRandom(resumeId);
        if (hopeInfo != null) {

            jobPosition = hopeInfo.getPosition();
            jobNature = hopeInfo.getNature();
            salary = hopeInfo.getPay();
            hopeCity = hopeInfo.getRcity();
            // "x,y,z" splits into 3 parts, so hopeCity becomes "3个期望城市". A string made only of
            // commas splits into an empty array and keeps its raw value.
            String[] tempcity = hopeCity.split(",");
            if (tempcity.length > 0) {
                hopeCity = tempcity.length + "个期望城市";
            }
            hopeProvince = hopeInfo.getRprovince();
            if (NullCheckUtils.checkNullPoint(jobPosition)) {
                // The count comes from the user's HopeJob rows, not from this resume. One row
                // shows the position alone, three rows give position + "等3个期望职位", and null or none
                // leaves the text empty.
                List<HopeJob> jobs = HopeJob.getAll(userId);
                if (jobs != null && jobs.size() == 1) {
                    tv_job.setText(jobPosition);
                } else if (jobs != null && jobs.size() > 1) {
                    tv_job.setText(jobPosition + "等" + jobs.size() + "个期望职位");
                } else {
                    tv_job.setText("");
                }

                ll_hope_work.setVisibility(View.VISIBLE);
                rl_hope_job_1.setVisibility(View.VISIBLE);
                view_hope.setVisibility(View.VISIBLE);
                // For example, nature "full-time", two cities and pay "5k" give
                // "full-time/2个期望城市/5k".
                tv_hope_job_moneys.setText(jobNature + "/" + hopeCity + "/" + salary);

            } else {
                ll_hope_work.setVisibility(View.GONE);
                rl_hope_job_1.setVisibility(View.GONE);
                view_hope.setVisibility(View.GONE);
            }
        } else {
            ll_hope_work.setVisibility(View.GONE);
            rl_hope_job_1.setVisibility(View.GONE);
            view_hope.setVisibility(View.GONE);
        }

    }


    private void loadEducation() {
        // Looked up by user id, like loadWork. The rows are copied into eduItems, and the section
        // stays hidden when there are none.
        eduRecords = EducationExp.getAll(userId);
        if (eduRecords.size() > 0) {
            ll_education_experience.setVisibility(View.VISIBLE);
            rl_education.setVisibility(View.VISIBLE);
            view_edu.setVisibility(View.VISIBLE);

            for (int i = 0; i < eduRecords.size(); i++) {
                EducationExp rec = eduRecords.get(i);
                eduItems.add(rec);
            }
            eduAdapter.setEducationExpData(eduItems);
            eduAdapter.setEdu_Tag("IsPreview");
            educaEpxListview.setAdapter(eduAdapter);
        } else {
            ll_education_experience.setVisibility(View.GONE);
            rl_education.setVisibility(View.GONE);
            view_edu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Installed on each onStart, replacing any earlier listener. The title is updated only on
        // touch events, so it reflects the scroll offset at the latest touch.
        personResumePre.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Above 200 pixels of vertical scroll the title shows the resume name from
                // loadBasicInfo; otherwise it shows the fixed preview title.
                if (personResumePre.getScrollY() > 200) {
                    jiangjinyulan.setText(name);
                } else {
                    jiangjinyulan.setText("简历预览");
                }
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                // normally.
                return false;
            }
        });
    }

    private void loadWork() {
        // Looked up by user id. Only when rows exist does tvAddView also receive skillTipAdapter.
        workRecords = WorkExperience.getAll(userId);
        if (workRecords.size() > 0) {
            ll_work_experience.setVisibility(View.VISIBLE);
            rl_job_go_2.setVisibility(View.VISIBLE);
            view_work.setVisibility(View.VISIBLE);

            for (int i = 0; i < workRecords.size(); i++) {
                WorkExperience rec = workRecords.get(i);
                workExps.add(rec);
            }
            workAdapter.setWorkExperienceDatas(workExps);
            workAdapter.setWrok_Tag("IsPrevie");
            workEpxListview.setAdapter(workAdapter);
            tvAddView.setAdapter(skillTipAdapter);
        } else {
            ll_work_experience.setVisibility(View.GONE);
            rl_job_go_2.setVisibility(View.GONE);
            view_work.setVisibility(View.GONE);

        }
    }


    private void loadBasicInfo() {
        // With no row for this resume id, nothing below runs and every basic-info view keeps its
        // layout default.
        basicInfo = ResumeMessage.getRandom(resumeId);
        if (basicInfo != null) {
            phone = basicInfo.getPhone();
            name = basicInfo.getName();
            sex = basicInfo.getSex();
            mail = basicInfo.getMail();
            education = basicInfo.getEducation();
            workTime = basicInfo.getWorktime();
            String pro = basicInfo.getProvince();
            // Province "X" with city "X" gives "X"; province "X" with city "Y" gives "X  Y" with
            // two spaces. When the province fails the check, location keeps its earlier value,
            // null on the first call.
            if (NullCheckUtils.checkNullPoint(pro)) {
                String temp = basicInfo.getCity();
                if (pro.equals(temp)) {
                    location = pro;

                } else {
                    location = pro + "  " + basicInfo.getCity();
                }
            }

            marriage = basicInfo.getMarray();
            major = basicInfo.getMajor();
            if (NullCheckUtils.checkNullPoint(major)) {
                tvMajor.setText(major);
                llAdd1.setVisibility(View.VISIBLE);
            } else {
                tvMajor.setText("");
                llAdd1.setVisibility(View.GONE);
            }

            if (marriage == -1) {
                tvMarray.setText("");
            } else if (marriage == 0) {
                tvMarray.setText("未婚");
            } else if (marriage == 1) {
                tvMarray.setText("已婚");
            }
            birthday = basicInfo.getBirthday();
            selfDescription = basicInfo.getDescription();
            // The head image comes from the user's UserInfo row, not the resume. The literal text
            // "null" is treated like a missing path.
            headPath = UserInfo.getRandom(userId).getHeadpath();
            if (headPath != null && !"null".equals(headPath)) {
                // The size suffix is appended before parsing, for example "p" becomes
                // "p@300w_300h_1e_1c".
                String url = headPath + "@300w_300h_1e_1c";
                Uri uri = Uri.parse(url);
                img_head.setImageURI(uri);
            } else {
                // The fallback is set as a background resource, not through setImageURI.
                img_head.setBackgroundResource(R.mipmap.img_head);
            }

            tvName.setText(name);

            if (selfDescription != null && !"null".equals(selfDescription)) {
                tv_yijuhua.setText(selfDescription);
            } else {
                tv_yijuhua.setText("");

            }
            tv_name_info.setText("姓名： " + name);
            tv_sex.setText("性别： " + sex);
            tv_Education.setText("学历： " + education);
            tv_city.setText(location);
            // DateUtils.getNewDateShow turns the stored work time into a whole number; 0 shows "无"
            // and, for example, 3 shows "3年".
            int time = DateUtils.getNewDateShow(workTime);
            if (time == 0) {
                tv_work_time.setText("无");
            } else {
                tv_work_time.setText(time + "年");
            }

            tv_Phone.setText(phone);
            tv_email.setText(mail);

            // The same literal "null" check as the head path and one-line description decides
            // between the labelled birthday and empty text.
            if (birthday != null && !"null".equals(birthday)) {
                tv_Birthday.setText("出生： " + birthday);
            } else {
                tv_Birthday.setText("");

            }

        }
    }
}
