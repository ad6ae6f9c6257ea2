/*
 * Shows a read-only preview of a resume for the user id stored in preferences and the resume id
 * passed in the launching intent. onCreate inflates and binds the layout, reads both ids and then
 * fills each section from model records looked up by one of those ids. Each show method writes
 * text or an adapter into its bound views. When nothing usable is found, it hides that section's
 * label and body together. The adapters must exist before the sections are filled, and the hope
 * section also rebuilds a temporary city table that its city grid reads back.
 */
package so.laodao.snd.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Arrays;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.adapter.EduExpNewAdapter;
import so.laodao.snd.adapter.WorkExpNewAdapter;
import so.laodao.snd.adapter.CityGridAdapter;
import so.laodao.snd.adapter.JobTextAdapter;
import so.laodao.snd.holder.ImageBannerHolder;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.SelfDescribe;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.WorkExperience;
import so.laodao.snd.model.CityChosen;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.model.HopeJob;
import so.laodao.snd.model.HopeTempCity;
import so.laodao.snd.model.ResumeImage;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.NoScrollGridView;
import so.laodao.snd.widget.NoScrollListView;

/**
 * The two experience adapters take this activity as their click listener. Editing is switched off
 * in initAdapters, and the two callbacks at the bottom do nothing.
 */
public class ResumePreviewNewActivity extends AppCompatActivity implements EduExpNewAdapter.OnEduEditClickListener, WorkExpNewAdapter.OnWorkExpClickListener {
    String token;
    int userId;
    /**
     * Defaults to 0 when the intent has no "rid" extra. It keys the expectation, message, image
     * and self-description lookups. Jobs, education, work and certificates are looked up by
     * userId, and chosen cities by no id at all.
     */
    int resumeId;

    @Bind(R.id.convenientBanner_life)
    ConvenientBanner convenientBanner_life;
    @Bind(R.id.convenientBanner_cert)
    ConvenientBanner convenientBanner_cert;

    /**
     * Built in initAdapters before any section is filled. Each of the four adapters feeds exactly
     * one list or grid.
     */
    EduExpNewAdapter eduAdapter;
    WorkExpNewAdapter workAdapter;

    @Bind(R.id.educaEpxListview)
    NoScrollListView educaEpxListview;
    JobTextAdapter positionAdapter;
    CityGridAdapter cityAdapter;

    @Bind(R.id.hope_city_gridview)
    NoScrollGridView hope_city_gridview;
    @Bind(R.id.hope_position_gridview)
    NoScrollGridView hope_position_gridview;

    @Bind(R.id.img_head)
    SimpleDraweeView img_head;
    @Bind(R.id.rl_certification_add)
    RelativeLayout rl_certification_add;
    @Bind(R.id.rl_certification_lab)
    RelativeLayout rl_certification_lab;
    @Bind(R.id.rl_edu_add)
    RelativeLayout rl_edu_add;
    @Bind(R.id.rl_expected)
    RelativeLayout rl_expected;
    @Bind(R.id.rl_header)
    LinearLayout rl_header;

    @Bind(R.id.rl_lab_edu)
    RelativeLayout rl_lab_edu;
    @Bind(R.id.rl_labselfdes)
    RelativeLayout rl_labselfdes;
    @Bind(R.id.rl_labwork)
    RelativeLayout rl_labwork;
    @Bind(R.id.rl_lifephotos)
    RelativeLayout rl_lifephotos;
    @Bind(R.id.rl_lifephotos_lab)
    RelativeLayout rl_lifephotos_lab;

    @Bind(R.id.rl_selfdes_show)
    RelativeLayout rl_selfdes_show;
    @Bind(R.id.rl_work_add)
    RelativeLayout rl_work_add;
    @Bind(R.id.tvMajor)
    TextView tvMajor;

    @Bind(R.id.showDes)
    TextView tvShowDes;
    @Bind(R.id.tv_email)
    TextView tv_email;
    @Bind(R.id.tv_hope_job_city)
    TextView tv_hope_job_city;
    @Bind(R.id.tv_job)
    TextView tv_job;

    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_selfdes)
    TextView tv_selfdes;
    @Bind(R.id.user_name)
    TextView user_name;

    @Bind(R.id.workEpxListview)
    NoScrollListView workEpxListview;


    /**
     * The order matters. ButterKnife.bind needs the layout from setContentView. readArguments must
     * set userId and resumeId before loadAllSections queries with them. Focus is moved only after
     * everything is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_preview_new);
        ButterKnife.bind(this);

        readArguments();
        loadAllSections();

        focusView(rl_header);
    }

    /**
     * Makes the view able to hold focus, including in touch mode, before asking for it. Without
     * the touch-mode flag, requestFocus does nothing while the device is in touch mode.
     */
    private void focusView(View view){
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * A missing preference gives userId 0, and a missing extra gives resumeId 0. Neither value is
     * rejected; the lookups simply run with 0.
     */
    private void readArguments() {
        token = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);

        resumeId = getIntent().getIntExtra("rid", 0);
    }

    private void loadAllSections() {
        // Must run first. showHopeInfo, showEducation and showWorkExperience hand their records to
        // these adapters, which would still be null otherwise.
        initAdapters();

        showBaseInfo();
        showHopeInfo();
        showEducation();
        showWorkExperience();
        showSelfDescription();
        showCertificates();
        showLifePhotos();

    }

    /**
     * Fills the header card. If no UserInfo exists for userId, the method does nothing at all. The
     * expectation, phone, email and description line are then left untouched even if resume
     * records exist.
     */
    private void showBaseInfo() {
        UserInfo userInfo = UserInfo.getRandom(userId);
        if(userInfo != null){
            String headpath = userInfo.getHeadpath();
            if(NullCheckUtils.checkNullPoint(headpath)){
                // A fixed suffix is appended to the stored head path before it is parsed. When
                // checkNullPoint rejects the path, the image is left as the layout gives it.
                Uri uri = Uri.parse(headpath+"@300w_300h_1e_1c");
                img_head.setImageURI(uri);
            }

            String name = userInfo.getUser_name();
            if(NullCheckUtils.checkNullPoint(name)){
                user_name.setText(name);
            }else{
                // A missing name falls back to a fixed placeholder label.
                user_name.setText("青禾用户");
            }

            String city = userInfo.getCity();
            String province = userInfo.getProvince();

            // desCon builds the description line, separated by spaces: the city or else the
            // province, then sex, then age. For example, city "X", sex "Y" and age 25 give "X Y
            // 25岁". Province "P" alone, with no sex and no age, gives just "P".
            String desCon = "";
            if(NullCheckUtils.checkNullPoint(city)){
                desCon = city;
            }else if(NullCheckUtils.checkNullPoint(province)){
                desCon = province;
            }

            String sex = userInfo.getSex();
            if(NullCheckUtils.checkNullPoint(sex)){
                if(desCon.isEmpty()){
                    desCon = sex;
                }else{
                    desCon = desCon + " " + sex;
                }
            }

            // Job nature and pay come from the resume's expectation record. If either is missing,
            // its view keeps the layout's text, whereas a missing phone or email is hidden.
            ResumeExpect resumeExpect = ResumeExpect.getRandom(resumeId);
            if(resumeExpect != null){
                String jobType = resumeExpect.getNature();
                if(NullCheckUtils.checkNullPoint(jobType)){
                    tvMajor.setText(jobType);
                }

                String pay = resumeExpect.getPay();
                if(NullCheckUtils.checkNullPoint(pay)){
                    tv_money.setText(pay);
                }
            }

            ResumeMessage resumeMessage = ResumeMessage.getRandom(resumeId);
            if(resumeMessage != null){
                // DateUtils turns the birthday into a whole number. A result of 0 adds nothing to
                // desCon.
                int age = DateUtils.getNewDateShow(resumeMessage.getBirthday());
                if(age != 0){
                    if(desCon.isEmpty()){
                        desCon = age + "岁";
                    }else{
                        desCon = desCon + " " + age + "岁";
                    }
                }

                // Phone and email are shown only when present. Otherwise they are set to GONE, so
                // they take no space in the card.
                String phoneN = resumeMessage.getPhone();
                if(NullCheckUtils.checkNullPoint(phoneN)){
                    tv_phone.setText(phoneN);
                    tv_phone.setVisibility(View.VISIBLE);
                }else{
                    tv_phone.setVisibility(View.GONE);
                }

                String email = resumeMessage.getMail();
                if(NullCheckUtils.checkNullPoint(email)){
                    tv_email.setText(email);
                    tv_email.setVisibility(View.VISIBLE);
                }else{
                    tv_email.setVisibility(View.GONE);
                }
            }

            // The description line is hidden entirely when none of city, province, sex or age
            // added anything.
            if(!desCon.isEmpty()){
                tvShowDes.setText(desCon);
                tvShowDes.setVisibility(View.VISIBLE);
            }else{
                tvShowDes.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Joins the hope job names and the chosen city names with slashes for the two summary lines
     * and feeds the job grid. It then rebuilds the temporary city table and feeds the city grid
     * from it. The whole expected block follows the visibility of the job line.
     */
    private void showHopeInfo() {
        String hopejob_pn = "";
        List<HopeJob> hopejobs = HopeJob.getAll(userId);

        if (hopejobs != null && hopejobs.size() > 0) {

            for (HopeJob hope : hopejobs) {
                // Each name gets a trailing slash, and the last slash is cut off below. For jobs A
                // and B the text goes from "A/B/" to "A/B". A null name is appended as the text
                // "null".
                hopejob_pn = hopejob_pn + hope.getZi_mame() + "/";
            }
            hopejob_pn = hopejob_pn.substring(0, hopejob_pn.length() - 1);
            tv_job.setText(hopejob_pn);
            tv_job.setVisibility(View.VISIBLE);
            positionAdapter.setList(hopejobs);
            hope_position_gridview.setAdapter(positionAdapter);
            hope_position_gridview.setVisibility(View.VISIBLE);
        } else {
            hope_position_gridview.setVisibility(View.GONE);
            tv_job.setVisibility(View.GONE);
        }

        String hopecity = "";
        List<CityChosen> citylist = CityChosen.getAll();
        if (citylist != null && citylist.size() > 0) {

            for (CityChosen city : citylist) {
                hopecity = hopecity + city.getCity() + "/";
            }
            hopecity = hopecity.substring(0, hopecity.length() - 1);
            tv_hope_job_city.setText(hopecity);
            // With a single city whose name is null, the joined text is exactly "null", and the
            // line is hidden in that case.
            if(tv_hope_job_city.getText().toString().equals("null")){
                tv_hope_job_city.setVisibility(View.GONE);
            }else{
                tv_hope_job_city.setVisibility(View.VISIBLE);
            }

        }else{
            tv_hope_job_city.setVisibility(View.GONE);
        }



        // rl_expected depends only on the job line, so chosen cities alone do not make the section
        // visible.
        if(tv_job.getVisibility() == View.GONE){
            rl_expected.setVisibility(View.GONE);
        }else{
            rl_expected.setVisibility(View.VISIBLE);
        }

        // copy the chosen cities into the temp table that backs the city grid
        new Delete().from(HopeTempCity.class).execute();
        // All inserts run in one transaction. setTransactionSuccessful is reached only when every
        // city passes the check. Otherwise endTransaction in the finally block rolls the inserts
        // back.
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < citylist.size(); i++) {
                CityChosen ci = citylist.get(i);
                HopeTempCity temp = new HopeTempCity();
                String hcity = ci.getCity();
                if(NullCheckUtils.checkNullPoint(hcity)){
                    temp.city = hcity;
                    temp.province = ci.getProvion();
                    temp.save();
                }else{
                    // An entry without a city leaves the method at once. The finally block still
                    // ends the transaction, but the city grid below is not updated on this call.
                    return;
                }
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        // Read back from the table that was just rebuilt, so each grid entry carries both the city
        // and the province copied above.
        List<HopeTempCity> templist = HopeTempCity.getAll();
        // The city grid's visibility follows the hope-job list, as the expected section does,
        // rather than the city list.
        if (hopejobs != null && hopejobs.size() > 0
                ) {
            cityAdapter.setList(templist);
            hope_city_gridview.setAdapter(cityAdapter);
            hope_city_gridview.setVisibility(View.VISIBLE);
        } else {
            hope_city_gridview.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the life-photo carousel built from the comma-separated URLs on the resume's image
     * record. Its label and banner are shown or hidden together.
     */
    private void showLifePhotos() {
        ResumeImage resumeImage = ResumeImage.getRandom(resumeId);
        if(resumeImage != null){
            String com_photo = resumeImage.getCom_photo();
            if(NullCheckUtils.checkNullPoint(com_photo)){
                // Each URL gets a fixed suffix: for "a,b" the pages are "a@800w_600h" and
                // "b@800w_600h". String.split drops trailing empty strings, so "a,b," still gives
                // two pages.
                String[] split = com_photo.split(",");
                String[] photourlList = new String[split.length];
                for(int i = 0; i < split.length; i++){
                    photourlList[i] = split[i] + "@800w_600h";
                }

                List<String> listUrls = Arrays.asList(photourlList);
                // The creator makes a fresh ImageBannerHolder for each page. The two drawables are
                // the indicator dot for the other pages and for the current page.
                convenientBanner_life.setPages(new CBViewHolderCreator<ImageBannerHolder>() {
                    @Override
                    public ImageBannerHolder createHolder() {
                        return new ImageBannerHolder();
                    }
                }, listUrls).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

                rl_lifephotos_lab.setVisibility(View.VISIBLE);
                rl_lifephotos.setVisibility(View.VISIBLE);
            }else{
                rl_lifephotos_lab.setVisibility(View.GONE);
                rl_lifephotos.setVisibility(View.GONE);
            }
        }else{
            rl_lifephotos_lab.setVisibility(View.GONE);
            rl_lifephotos.setVisibility(View.GONE);
        }
    }

    private void showCertificates() {
        // Certificates are looked up by userId, unlike the life photos, which use resumeId. The
        // URL list and the banner are built the same way as for the life photos.
        ResumeCertificate resumeCertificate = ResumeCertificate.getRandomByuid(userId);
        if(resumeCertificate != null){
            String skillimg = resumeCertificate.getSkillimg();
            if(NullCheckUtils.checkNullPoint(skillimg)){
                String[] split = skillimg.split(",");
                String[] photourlList = new String[split.length];
                for(int i = 0; i < split.length; i++){
                    photourlList[i] = split[i] + "@800w_600h";
                }

                List<String> listUrls = Arrays.asList(photourlList);
                convenientBanner_cert.setPages(
                        new CBViewHolderCreator<ImageBannerHolder>() {
                            @Override
                            public ImageBannerHolder createHolder() {
                                return new ImageBannerHolder();
                            }
                        }, listUrls)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

                rl_certification_lab.setVisibility(View.VISIBLE);
                rl_certification_add.setVisibility(View.VISIBLE);
            }else{
                rl_certification_lab.setVisibility(View.GONE);
                rl_certification_add.setVisibility(View.GONE);
            }
        }else{
            rl_certification_lab.setVisibility(View.GONE);
            rl_certification_add.setVisibility(View.GONE);
        }

    }

    /**
     * A missing record, or a description that fails checkNullPoint, hides both the label and the
     * body. Otherwise the text is shown.
     */
    private void showSelfDescription() {
        SelfDescribe selfDescribe = SelfDescribe.getRandom(resumeId);

        if(selfDescribe != null){
            String describe = selfDescribe.getDescribe();
            if(NullCheckUtils.checkNullPoint(describe)){
                rl_labselfdes.setVisibility(View.VISIBLE);
                rl_selfdes_show.setVisibility(View.VISIBLE);
                tv_selfdes.setText(describe);
            }else{
                rl_labselfdes.setVisibility(View.GONE);
                rl_selfdes_show.setVisibility(View.GONE);
            }
        }else{
            rl_labselfdes.setVisibility(View.GONE);
            rl_selfdes_show.setVisibility(View.GONE);
        }

    }

    /**
     * A non-empty list shows the work label and body and hands the records to workAdapter. An
     * empty list hides both.
     */
    private void showWorkExperience() {
        List<WorkExperience> workexp_infos = WorkExperience.getAll(userId);
        if (workexp_infos.size() >= 1) {
            rl_labwork.setVisibility(View.VISIBLE);
            rl_work_add.setVisibility(View.VISIBLE);
            workAdapter.setWorkExperienceDatas(workexp_infos);
            workEpxListview.setAdapter(workAdapter);
        } else {
            rl_labwork.setVisibility(View.GONE);
            rl_work_add.setVisibility(View.GONE);
        }

    }

    /**
     * Works the same way as showWorkExperience, but for education records and eduAdapter.
     */
    private void showEducation() {
        List<EducationExp> allEdus = EducationExp.getAll(userId);
        if (allEdus.size() >= 1) {
            rl_lab_edu.setVisibility(View.VISIBLE);
            rl_edu_add.setVisibility(View.VISIBLE);
            eduAdapter.setEducationExpData(allEdus);
            educaEpxListview.setAdapter(eduAdapter);
        } else {
            rl_lab_edu.setVisibility(View.GONE);
            rl_edu_add.setVisibility(View.GONE);
        }

    }

    /**
     * Both experience adapters get this activity as their context and listener, and edit mode is
     * set to false for this read-only preview.
     */
    private void initAdapters() {
        positionAdapter = new JobTextAdapter(this);
        cityAdapter = new CityGridAdapter(this);

        eduAdapter = new EduExpNewAdapter(this, this);
        eduAdapter.setEdit(false);

        workAdapter = new WorkExpNewAdapter(this, this);
        workAdapter.setEdit(false);
    }



    /**
     * rl_back is the only id handled. It closes the preview with finish.
     */
    @OnClick({R.id.rl_back})
    public void onClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Empty, so tapping an education or work entry in the preview has no effect here.
     */
    @Override
    public void onEduEditClick(int position) {

    }
    @Override
    public void onWorkExpClick(int position) {

    }
}
