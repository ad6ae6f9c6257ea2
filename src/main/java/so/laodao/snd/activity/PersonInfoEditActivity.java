/*
 * Shows and edits a job seeker's resume: base details, hoped-for positions and cities, education,
 * work history, self description, certificates and life photos. onCreate binds views, registers on
 * EventBus, reads the user and resume ids from preferences and fills each section from local
 * ActiveAndroid tables. Each section switches between its list or grid and an "add" prompt. Taps
 * go through one onClick switch that opens an editor activity. Most editors first re-read the
 * resume id and fall back to a dialog leading to the base-info editor when it is 0 or -1. Results
 * come back through onActivityResult (head image, positions, cities, some also sent to the server)
 * and through EventBus subscribers that each reload one section.
 */
package so.laodao.snd.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.CertificationAdapter;
import so.laodao.snd.adapter.CityGridAdapter;
import so.laodao.snd.adapter.EduExpNewAdapter;
import so.laodao.snd.adapter.LifePhotoAdapter;
import so.laodao.snd.adapter.JobTextAdapter;
import so.laodao.snd.adapter.WorkExpNewAdapter;
import api.ResumeApi;
import callback.UploadListener;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.CityChosen;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.model.HopeJob;
import so.laodao.snd.model.HopeTempCity;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.ResumeImage;
import so.laodao.snd.model.ResumeMessage;
import so.laodao.snd.model.SelfDescribe;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.WorkExperience;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.NoScrollGridView;
import so.laodao.snd.widget.NoScrollListView;

/**
 * 简历编辑页面
 */
public class PersonInfoEditActivity extends AppCompatActivity
        implements CertificationAdapter.CertificationListener,
        EduExpNewAdapter.OnEduEditClickListener,
        LifePhotoAdapter.OnLifeItemClickListener,
        WorkExpNewAdapter.OnWorkExpClickListener {

    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult; the
     * two only need to differ from each other within this activity.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 3301;
    private static final int REQUEST_CAMERA_PERMISSION = 3302;
    /**
     * Request code for the hope-job picker. 0x01F8 is 504, distinct from the literal codes 303,
     * 304 and 306 used for the other results in onActivityResult.
     */
    public static final int REQUEST_HOPE_JOB = 0x01F8;


    /**
     * Each annotated field is filled by the generated binder from its layout id once
     * ButterKnife.bind runs in onCreate, and must not be touched before that.
     */
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.rl_userinfo)
    RelativeLayout rl_userinfo;
    @Bind(R.id.educaEpxListview)
    NoScrollListView educaEpxListview;
    @Bind(R.id.tv_edu_add)
    TextView tv_edu_add;
    @Bind(R.id.hopecitygridview)
    NoScrollGridView hopecitygridview;
    @Bind(R.id.tv_rl_expectedcity_add)
    TextView tv_rl_expectedcity_add;
    @Bind(R.id.workEpxListview)
    NoScrollListView workEpxListview;
    @Bind(R.id.tv_work_add)
    TextView tv_work_add;
    @Bind(R.id.tv_selfdes)
    TextView tv_selfdes;
    @Bind(R.id.user_des)
    TextView user_des;
    @Bind(R.id.user_phone)
    TextView user_phone;
    @Bind(R.id.user_email)
    TextView user_email;
    @Bind(R.id.rl_base_info_empty)
    RelativeLayout rl_base_info_empty;
    @Bind(R.id.hopepositiongridview)
    NoScrollGridView hopePositiongridview;
    @Bind(R.id.tv_expectedposition_add)
    TextView tv_expectedposition_add;
    @Bind(R.id.certificationgridview)
    NoScrollGridView certificationgridview;
    @Bind(R.id.lifephotosgridview)
    NoScrollGridView lifephotosgridview;

    @Bind(R.id.rl_base_info)
    RelativeLayout rl_base_info;
    @Bind(R.id.rl_expectedposition)
    RelativeLayout rl_expectedposition;
    @Bind(R.id.jober_famale)
    ImageView jober_famale;
    @Bind(R.id.jober_male)
    ImageView jober_male;
    @Bind(R.id.person_age)
    TextView person_age;
    @Bind(R.id.img_user_photo)
    SimpleDraweeView user_photo;
    @Bind(R.id.tv_photo)
    TextView tv_photo;
    @Bind(R.id.user_qq)
    TextView user_qq;


    /**
     * userId keys the lookups for positions, education, work, certificates and life-photo
     * browsing. resumeId keys the expect, message, self-description and life-photo rows. userInfo
     * is the cached user row whose head path and city string this screen writes back and saves.
     */
    int userId;
    UserInfo userInfo;
    String headPath;

    int resumeId = 0;
    int resumeFlag = 0;

    /**
     * Adapters are created once in createAdapters and reused. The load methods only swap their
     * data and reattach them.
     */
    JobTextAdapter hopePositionAdapter; // 所有适配器
    CityGridAdapter hopeCityAdapter;

    EduExpNewAdapter eduExpAdapter;
    WorkExpNewAdapter workExpAdapter;
    CertificationAdapter certificationAdapter;
    LifePhotoAdapter lifePhotoAdapter;

    /**
     * getSupportActionBar returns null without an action bar in the theme, so this screen needs a
     * theme that has one. The content view must be inflated before ButterKnife.bind, since every
     * bound id is required. initParameters must run before loadData because each loader reads
     * userId or resumeId. focusView at the end moves initial focus onto the base-info block.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_person_info_edit);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initTitle();
        initParameters();
        loadData();
        focusView(rl_base_info);
    }

    /**
     * Hope cities are rebuilt on every resume, including the first one right after onCreate, so at
     * startup that section loads twice. This also picks up CityChosen rows changed while another
     * screen was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadHopeCities();
    }

    /**
     * Unregistering pairs with the register in onCreate, so the bus stops delivering to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initTitle() {
        tvRead.setText("预览");
        tvTitleCenter.setText("简历编辑");
    }


    /**
     * Only type 272 is handled; uploadHeader posts it after the server accepts a new head image.
     * The path is re-read from the database rather than taken from the event, whose payload is
     * null. With no stored path, the placeholder goes on the background rather than the image.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Event event) {
        switch (event.getType()) {
            case 272:
                UserInfo info = UserInfo.getRandom(userId);
                if (info != null) {
                    String headpath = info.getHeadpath();
                    if (NullCheckUtils.checkNullPoint(headpath)) {
                        user_photo.setImageURI(Uri.parse(headpath + "@300w_300h_1e_1c"));
                    } else {
                        user_photo.setBackgroundResource(R.mipmap.img_head);
                    }
                }
                break;
        }

    }

    /**
     * Both ids default to 0 when the preference is absent, and a resumeId of 0 is treated
     * throughout as "no resume yet".
     */
    private void initParameters() {
        userId = PrefUtil.getIntPref(this.getApplicationContext(), "User_ID", 0);
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        Log.e("xyc", "initParameter() resume_id = " + resumeId);
    }

    /**
     * createAdapters must come first because the loaders use the adapters. refreshBaseInfo must
     * precede loadHopeCities, because loadHopeCities writes the city list into userInfo only when
     * that field is already set.
     */
    private void loadData() {
        createAdapters();
        refreshBaseInfo();
        loadHopePositions();
        loadHopeCities();
        loadEducation();
        loadWorkExperience();
        loadSelfDescription();
        loadCertifications();
        loadLifePhotos();
    }

    /**
     * Fills the base-info card from the local UserInfo, ResumeExpect and ResumeMessage rows. The
     * filled card shows only when a user row exists and resumeId is non-zero; otherwise the empty
     * prompt replaces it. The head image is set whenever the user row has a path, even without a
     * resume.
     */
    private void refreshBaseInfo() {
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        userInfo = UserInfo.getRandom(userId);

        if (userInfo != null) {
            headPath = userInfo.getHeadpath();
            if (NullCheckUtils.checkNullPoint(headPath)) {
                Uri uri = Uri.parse(headPath + "@300w_300h_1e_1c");
                user_photo.setImageURI(uri);
            }

            if (resumeId != 0) {
                // 更新姓名
                String user_name = userInfo.getUser_name();
                // The local user_name shadows the view field, hence this.user_name when setting
                // the text.
                if (NullCheckUtils.checkNullPoint(user_name)) {
                    this.user_name.setText(user_name);
                } else {
                    this.user_name.setText("青禾用户");
                }

                // 更新性别
                String sex = userInfo.getSex();
                // Only the exact value "女" shows the female icon. Any other value, or a sex that
                // fails the check, shows the male icon.
                if (NullCheckUtils.checkNullPoint(sex)) {
                    if (sex.equals("女")) {
                        jober_famale.setVisibility(View.VISIBLE);
                        jober_male.setVisibility(View.GONE);
                    } else {
                        jober_famale.setVisibility(View.GONE);
                        jober_male.setVisibility(View.VISIBLE);
                    }
                } else {
                    jober_famale.setVisibility(View.GONE);
                    jober_male.setVisibility(View.VISIBLE);
                }


                // 更新所在城市、求职类型、薪资
                String city = "";
                // The variable city is reused as the accumulator for a "location/nature/pay" line,
                // with city preferred over province. For example, city "A", nature "B" and pay "C"
                // give "A/B/C". With no city or province the result is "B/C", and with no expect
                // row it is just "A". An empty result shows the prompt text instead.
                String address = userInfo.getCity();
                String address2 = userInfo.getProvince();
                if (NullCheckUtils.checkNullPoint(address)) {
                    city = address;
                } else if (NullCheckUtils.checkNullPoint(address2)) {
                    city = address2;
                }


                ResumeExpect expect = ResumeExpect.getRandom(resumeId);
                if (expect != null) {
                    String nature = expect.getNature();
                    if (!city.isEmpty()) {
                        nature = city + "/" + nature;
                    }
                    city = expect.getPay();
                    if (!nature.isEmpty()) {
                        city = nature + "/" + city;
                    }
                }
                if (!city.isEmpty()) {
                    user_des.setText(city);
                } else {
                    user_des.setText("完善基本信息");
                }


                // 更新年龄、手机号、邮箱
                ResumeMessage m = ResumeMessage.getRandom(resumeId);
                // Age, phone, QQ and email each hide their view when the value is missing. A
                // getNewDateShow result of 0 hides the age. With no ResumeMessage row, all four
                // views keep whatever state they already had.
                if (m != null) {
                    String bir = m.getBirthday();
                    int newDateShow = DateUtils.getNewDateShow(bir);
                    if (newDateShow != 0) {
                        person_age.setText(newDateShow + "岁");
                        person_age.setVisibility(View.VISIBLE);
                    } else {
                        person_age.setVisibility(View.GONE);
                    }


                    String phone = m.getPhone();
                    if (NullCheckUtils.checkNullPoint(phone)) {
                        user_phone.setText(phone);
                        user_phone.setVisibility(View.VISIBLE);
                    } else {
                        user_phone.setVisibility(View.GONE);
                    }

                    String qq = m.getQq();
                    if (NullCheckUtils.checkNullPoint(qq)) {
                        user_qq.setText(qq);
                        user_qq.setVisibility(View.VISIBLE);
                    } else {
                        user_qq.setVisibility(View.GONE);
                    }

                    String email = m.getMail();
                    if (NullCheckUtils.checkNullPoint(email)) {
                        user_email.setText(email);
                        user_email.setVisibility(View.VISIBLE);
                    } else {
                        user_email.setVisibility(View.GONE);
                    }
                }


                // This branch is reached only with a user row and a non-zero resume id, so the
                // filled card replaces the empty prompt.
                rl_base_info_empty.setVisibility(View.GONE);
                rl_userinfo.setVisibility(View.VISIBLE);
            } else {
                rl_base_info_empty.setVisibility(View.VISIBLE);
                rl_userinfo.setVisibility(View.GONE);
            }


        } else {
            // 显示将基本信息完善页面
            rl_base_info_empty.setVisibility(View.VISIBLE);
            rl_userinfo.setVisibility(View.GONE);
        }
    }

    /**
     * Layout containers are not focusable by default. They must be made focusable, including in
     * touch mode, before requestFocus has any effect.
     */
    private void focusView(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }


    /**
     * Adapters built with two this arguments also receive this activity as their click listener,
     * which is why the class implements the four listener interfaces.
     */
    private void createAdapters() {
        hopePositionAdapter = new JobTextAdapter(this);
        hopeCityAdapter = new CityGridAdapter(this);
        certificationAdapter = new CertificationAdapter(this, this);
        lifePhotoAdapter = new LifePhotoAdapter(this, this);
        eduExpAdapter = new EduExpNewAdapter(this, this);
        workExpAdapter = new WorkExpNewAdapter(this, this);
    }


    // 加载期望岗位数据
    private void loadHopePositions() {

        // The grid shows only when the user has at least one HopeJob row; otherwise the add prompt
        // replaces it. The adapter is reattached on each call so the grid redraws with the new
        // list.
        List<HopeJob> hoplist = HopeJob.getAll(userId);
        if (hoplist != null && hoplist.size() > 0) {
            hopePositionAdapter.setList(hoplist);
            hopePositiongridview.setAdapter(hopePositionAdapter);
            tv_expectedposition_add.setVisibility(View.GONE);
            hopePositiongridview.setVisibility(View.VISIBLE);
        } else {
            tv_expectedposition_add.setVisibility(View.VISIBLE);
            hopePositiongridview.setVisibility(View.GONE);
        }

    }

    // 加载期望工作城市数据
    private void loadHopeCities() {

        // Mirrors the CityChosen table into HopeTempCity, which the city grid and city editor use,
        // and stores the names as one comma-joined string on userInfo. The temp table is wiped
        // first so the copy keeps no rows from an earlier call.
        List<CityChosen> templist = CityChosen.getAll();
        new Delete().from(HopeTempCity.class).execute();

        // s gains "name," per row, and the trailing comma is cut afterwards, so "X,Y," becomes
        // "X,Y".
        String s = "";
        // The inserts run in one transaction so they are written together. endTransaction in
        // finally closes it on every exit, and rows are committed only if setTransactionSuccessful
        // was reached first.
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < templist.size(); i++) {
                HopeTempCity tempCity = new HopeTempCity();
                CityChosen city = templist.get(i);
                String cityName = city.getCity();
                s = s + cityName + ",";
                if (!NullCheckUtils.checkNullPoint(cityName)) {
                    return;
                }
                tempCity.city = cityName;
                tempCity.province = city.getProvion();
                tempCity.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        // With no rows, s stays empty and userInfo is left unchanged. The substring always finds a
        // comma because a non-empty s ends with one.
        if (s != null && s.length() > 0 && userInfo != null) {
            s = s.substring(0, s.lastIndexOf(","));
            userInfo.setRcity(s);
            userInfo.save();
            Log.e("qqqqqqqq", "s = " + s);
        }

        // The grid reads back from HopeTempCity rather than the in-memory list, so it shows what
        // was actually saved.
        List<HopeTempCity> citylist = HopeTempCity.getAll();
        if (citylist != null && citylist.size() > 0) {
            hopeCityAdapter.setList(citylist);
            hopecitygridview.setAdapter(hopeCityAdapter);
            hopecitygridview.setVisibility(View.VISIBLE);
            tv_rl_expectedcity_add.setVisibility(View.GONE);
        } else {
            tv_rl_expectedcity_add.setVisibility(View.VISIBLE);
            hopecitygridview.setVisibility(View.GONE);
        }

    }

    // 加载教育经历数据
    private void loadEducation() {
        // The result of getAll is used without a null check, so this relies on it returning a
        // list, possibly empty. The adapter is attached only when entries exist; an empty table
        // just hides the list.
        List<EducationExp> mDatas = EducationExp.getAll(userId);
        if (mDatas.size() >= 1) {
            tv_edu_add.setVisibility(View.GONE);
            educaEpxListview.setVisibility(View.VISIBLE);
            eduExpAdapter.setEducationExpData(mDatas);
            educaEpxListview.setAdapter(eduExpAdapter);
        } else {
            tv_edu_add.setVisibility(View.VISIBLE);
            educaEpxListview.setVisibility(View.GONE);
        }
    }

    // 加载工作经历数据
    private void loadWorkExperience() {
        // Same scheme as loadEducation, for work entries keyed by userId.
        List<WorkExperience> mDatas = WorkExperience.getAll(userId);
        if (mDatas.size() >= 1) {
            tv_work_add.setVisibility(View.GONE);
            workEpxListview.setVisibility(View.VISIBLE);
            workExpAdapter.setWorkExperienceDatas(mDatas);
            workEpxListview.setAdapter(workExpAdapter);
        } else {
            tv_work_add.setVisibility(View.VISIBLE);
            workEpxListview.setVisibility(View.GONE);
        }
    }

    // 加载自我描述数据
    private void loadSelfDescription() {

        // Only a non-empty description overwrites the text. When the row or text is missing, the
        // view keeps whatever text it already had.
        SelfDescribe mSelfDes = SelfDescribe.getRandom(resumeId);

        if (mSelfDes != null) {
            String s = mSelfDes.getDescribe();
            if (NullCheckUtils.checkNullPoint(s)) {
                tv_selfdes.setText(s);
            }
        }
    }

    // 加载资格证书数据
    private void loadCertifications() {
        // The adapter is attached before the data check, so the grid is set up even with nothing
        // stored. The stored URLs form one comma-separated string split into one DownloadTask
        // each; "u1,u2" gives two tasks with net paths u1 and u2. Certificates are looked up by
        // user id.
        certificationgridview.setAdapter(certificationAdapter);
        ResumeCertificate r = ResumeCertificate.getRandomByuid(userId);
        if (r != null) {
            List<DownloadTask> mData = new ArrayList<>();
            String c_photos = r.getSkillimg();
            if (NullCheckUtils.checkNullPoint(c_photos)) {
                String[] certificates = c_photos.split(",");
                for (String certificate : certificates) {
                    DownloadTask task = new DownloadTask();
                    task.setNetPath(certificate);
                    mData.add(task);
                }
                certificationAdapter.setMdata(mData);
                certificationAdapter.notifyDataSetChanged();
            }
        }

    }

    // 生活照
    private void loadLifePhotos() {
        // Same splitting as loadCertifications, but the ResumeImage row is looked up by resumeId.
        lifephotosgridview.setAdapter(lifePhotoAdapter);
        ResumeImage r = ResumeImage.getRandom(resumeId);
        if (r != null) {
            List<DownloadTask> mData = new ArrayList<>();
            String life_photos = r.getCom_photo();
            if (NullCheckUtils.checkNullPoint(life_photos)) {
                String[] photos = life_photos.split(",");
                for (String photo : photos) {
                    DownloadTask task = new DownloadTask();
                    task.setNetPath(photo);
                    mData.add(task);
                }
                lifePhotoAdapter.setMdata(mData);
                lifePhotoAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * This id list and the listeners in the generated binder both lead here. Each pair of an edit
     * link and an add prompt routes to the same editor method.
     */
    @OnClick({R.id.sendresume,
            R.id.img_user_photo,
            R.id.tv_photo,
            R.id.tv_read,
            R.id.title_back,
            R.id.img_baseinfo_edit,
            R.id.rl_base_info_empty,
            R.id.text_expectedposition_edit,
            R.id.tv_expectedposition_add,
            R.id.text_expectedcity_edit,
            R.id.tv_rl_expectedcity_add,
            R.id.text_edu_edit,
            R.id.tv_edu_add,
            R.id.text_work_edit,
            R.id.tv_work_add,
            R.id.img_selfdes_edit,
            R.id.text_lifephotos_edit,
            R.id.text_certification_edit,
    })
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_back:// 返回
                PersonInfoEditActivity.this.finish();
                break;
            case R.id.tv_read:// 浏览
                previewResume();
                break;
            case R.id.img_baseinfo_edit: // 编辑基本信息
                editBaseInfo();
                break;
            case R.id.rl_base_info_empty: // 编辑基本信息
                editBaseInfo();
                break;
            case R.id.text_expectedposition_edit:// 编辑期望职位
                editHopePosition();
                break;
            case R.id.tv_expectedposition_add:// 编辑期望职位
                editHopePosition();
                break;
            case R.id.text_expectedcity_edit://编辑期望职位城市
                editHopeCity();
                break;
            case R.id.tv_rl_expectedcity_add://编辑期望职位城市
                editHopeCity();
                break;
            case R.id.text_edu_edit:// 编辑教育背景
                editEducation();
                break;
            case R.id.tv_edu_add:// 编辑教育背景
                editEducation();
                break;
            case R.id.text_work_edit:// 编辑工作经历
                editWorkExperience();
                break;
            case R.id.tv_work_add:// 编辑工作经历
                editWorkExperience();
                break;
            case R.id.img_selfdes_edit:// 编辑自我描述
                editSelfDescription();
                break;
            case R.id.text_lifephotos_edit:// 编辑个人生活照片
                editLifePhotos();
                break;
            case R.id.text_certification_edit:// 编辑资质证书
                editCertification();
                break;
            case R.id.sendresume: // 发布简历
                sendResume();
                break;
            case R.id.img_user_photo:// 上传个人头像
            case R.id.tv_photo:// 上传个人头像
                // The storage permission gates the picker. When it is missing, the picker opens
                // from onRequestPermissionsResult after a grant instead. The camera permission is
                // requested separately whatever the storage state, so two requests may appear in
                // turn. Request code 303 returns the chosen path to onActivityResult.
                if (ContextCompat.checkSelfPermission(PersonInfoEditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                } else {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(PersonInfoEditActivity.this, 303);
                }
                if (ContextCompat.checkSelfPermission(PersonInfoEditActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each block checks only the first entry because each request asks for a single
        // permission. A granted storage request opens the same picker, with the same options, as
        // onClick.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0 &&
                permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setShowGif(true)
                    .setPreviewEnabled(false)
                    .start(PersonInfoEditActivity.this, 303);
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.CAMERA)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                finish();
            }
        }
    }


    /**
     * Hands the picked image to CropViewActivity along with a target file under external storage,
     * named by PhotoUtil. Under request code 304, onActivityResult reads the path back from the
     * "saveImgPath" extra, then shows and uploads that file.
     */
    private void startCrop(String path) {
        String saveImgPath = Environment.getExternalStorageDirectory().getPath() + File.separator + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(this, CropViewActivity.class);
        intent.putExtra("cutphotopath", path);
        intent.putExtra("saveImgPath", saveImgPath);
        startActivityForResult(intent, 304);
    }

    /**
     * Starts the upload from a new thread. On upload success, the public URL is built from the
     * returned file name, saved on userInfo, then registered with the server using the "key"
     * preference. Only a server code of 200 posts event 272, which makes onEvent refresh the head
     * image. The progress and failure callbacks are empty.
     */
    public void uploadHeader(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OssUploader uploader = new OssUploader(PersonInfoEditActivity.this);
                uploader.upLoadFileByAsync(path, new UploadListener() {
                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }

                    @Override
                    public void onSuccess(String path, String fileName) {

                        headPath = "http://cdn.example/" + fileName;
                        if (userInfo != null) {
                            userInfo.setHeadpath(headPath);
                            userInfo.save();
                        }
                        new ApiClient(PersonInfoEditActivity.this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    int code = object.getInt("code");
                                    if (code == 200) {
                                        ToastUtil.show(PersonInfoEditActivity.this, "头像上传成功", Toast.LENGTH_SHORT);
                                        EventBus.getDefault().post(new Event(272, null));
                                    } else {
                                        ToastUtil.show(PersonInfoEditActivity.this, "头像上传失败", Toast.LENGTH_SHORT);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(VolleyError error) {
                                ToastUtil.show(PersonInfoEditActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                            }
                        }).uploadUserHeader(PrefUtil.getStringPref(PersonInfoEditActivity.this, "key", ""), "http://cdn.example/" + fileName);
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
            }
        }).start();

    }

    private void sendResume() {
        // Publishing needs at least one education entry; without one, a toast asks for a complete
        // resume and no request is sent. An empty key skips the request without any message. The
        // local userId shadows the field and is re-read from preferences.
        String key = PrefUtil.getStringPref(this, "key", "");

        int userId = PrefUtil.getIntPref(this, "User_ID", 0);
        List<EducationExp> eduExps = EducationExp.getAll(userId);
        if (eduExps.size() < 1) {
            ToastUtil.show(this, "请先完善简历", Toast.LENGTH_SHORT);
            return;
        }
        if (!key.isEmpty()) {
            ResumeApi mResumeApi = new ResumeApi(this, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject resultObject = new JSONObject(response);
                        // Code 200 posts event 135 and confirms with a toast. Code -1 shows the
                        // server's message when present. Other codes and network errors show
                        // nothing.
                        int code = resultObject.optInt("code");
                        if (code == 200) {
                            EventBus.getDefault().post(new Event(135, null));
                            ToastUtil.show(PersonInfoEditActivity.this, "简历发布成功", Toast.LENGTH_SHORT);
                        } else if (code == -1) {
                            String msg = resultObject.getString("message");
                            if (NullCheckUtils.checkNullPoint(msg)) {
                                ToastUtil.show(PersonInfoEditActivity.this, msg, Toast.LENGTH_SHORT);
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
            int status = 1;
            mResumeApi.updrstas(key, status);
        }

    }

    private void previewResume() {
        // resumeId is re-read so a value saved after onCreate is used. Both 0 and -1 count as no
        // resume and lead to the dialog.
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        if (resumeId != 0 && resumeId != -1) {
            Intent i = new Intent();
            i.putExtra("rid", resumeId);
            i.setClass(this, ResumePreviewNewActivity.class);
            startActivity(i);
            return;
        }
        showCompleteInfoDialog();
    }

    private void showCompleteInfoDialog() {
        // The positive button opens the base-info editor, the one editor here reachable without a
        // valid resume id.
        new AlertDialog.Builder(this).setMessage("个人基本信息未完善，是否完善？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editBaseInfo();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


    // 工作经历编辑
    private void editWorkExperience() {
        // Same guard as the other editors. "Type" and "IsFist_work" are sent as the strings "edit"
        // and "true", not booleans, so the receiver has to read them as strings.
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        if (resumeId != 0 && resumeId != -1) {
            Intent w1 = new Intent();
            w1.putExtra("Type", "edit");
            w1.putExtra("IsFist_work", "true");
            w1.putExtra("rid", resumeId);
            w1.setClass(this, WorkExperienceAddNewActivity.class);
            startActivity(w1);
            return;
        }
        showCompleteInfoDialog();
    }

    // 教育背景编辑
    private void editEducation() {
        // Passes only the resume id, with no Edu_ID as in editEducationAt, so the editor opens
        // without a selected entry.
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        if (resumeId != 0 && resumeId != -1) {
            Intent e = new Intent();
            e.putExtra("rid", resumeId);
            e.setClass(this, EducationExperitionActivity.class);
            startActivity(e);
            return;
        }
        showCompleteInfoDialog();
    }


    // 自我描述编辑
    private void editSelfDescription() {
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        if (resumeId != 0 && resumeId != -1) {
            Intent d = new Intent();
            d.putExtra("D_fist", "true");
            d.putExtra("rid", resumeId);
            d.setClass(this, SelfDescriptionActivity.class);
            startActivity(d);
            return;
        }
        showCompleteInfoDialog();
    }

    // 期望工作城市编辑
    private void editHopeCity() {
        // Started for result 306; a result code of 307 triggers the copy-back and upload in
        // onActivityResult.
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        if (resumeId != 0 && resumeId != -1) {
            Intent i = new Intent();
            i.putExtra("rid", resumeId);
            i.setClass(this, ChoserHopeCityActivity.class);
            startActivityForResult(i, 306);
            return;
        }
        showCompleteInfoDialog();
    }

    // 求职期望职位编辑
    private void editHopePosition() {
        // Unlike the other editors, this sends no resume id extra. A result of 505 under
        // REQUEST_HOPE_JOB triggers the upload.
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        if (resumeId != 0 && resumeId != -1) {
            Intent i = new Intent();
            i.setClass(this, ChoseHopeJobActivity.class);
            startActivityForResult(i, REQUEST_HOPE_JOB);
            return;
        }
        showCompleteInfoDialog();
    }

    // 编辑基本信息
    private void editBaseInfo() {
        // No resume-id guard here. The current field value goes under "resume_id" and is 0 when no
        // resume exists.
        Intent i = new Intent();
        i.putExtra("resume_id", resumeId);
        i.setClass(this, ResumeBaseInfoEditActivity.class);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 303: // 获取用户头像
                // The picker was started with a count of 1, so only the first selected path is
                // used.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    startCrop(photos.get(0));
                }
                break;
            case 304:
                // The cropped file is added to the gallery, shown at once from the local path,
                // then uploaded. The remote image replaces it later through event 272.
                if (resultCode == RESULT_OK && data != null) {
                    String path = data.getStringExtra("saveImgPath");
                    PhotoUtil.galleryAddPic(PersonInfoEditActivity.this, path);
                    user_photo.setImageURI(Uri.parse("file://" + path));
                    uploadHeader(path);
                }
                break;
            case REQUEST_HOPE_JOB:
                if (resultCode == 505) {
                    // The JSON is built from the same HopeJob rows that loadHopePositions reads,
                    // so the order of these two calls does not change the payload.
                    String typedata = buildHopePositionJson();
                    loadHopePositions();
                    focusView(rl_expectedposition);
                    uploadHopePosition(typedata);
                }
                break;

            case 306:// 添加期望地址
                // Copies the edited HopeTempCity rows back into CityChosen, the reverse of
                // loadHopeCities, then uploads them.
                if (resultCode == 307) {
                    List<HopeTempCity> datas = HopeTempCity.getAll();
                    new Delete().from(CityChosen.class).execute();
                    ActiveAndroid.beginTransaction();
                    try {
                        for (int i = 0; i < datas.size(); i++) {
                            CityChosen city = new CityChosen();
                            HopeTempCity temp = datas.get(i);
                            city.city = temp.getCity();
                            city.provion = temp.getProvion();
                            city.save();
                        }
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }

                    // Builds two comma-joined strings in the same order. Cities X and Y in
                    // provinces P and Q give "X,Y" and "P,Q", so position i matches in both. On
                    // code 200, loadHopeCities rebuilds the grid from the new CityChosen rows.
                    String city = "";
                    String privinces = "";
                    for (int i = 0, size = datas.size(); i < size; i++) {
                        // 如果不是最后一条
                        if (i != size - 1) {
                            city = city + datas.get(i).getCity() + ",";
                            privinces = privinces + datas.get(i).getProvion() + ",";
                        } else {
                            city = city + datas.get(i).getCity();
                            privinces = privinces + datas.get(i).getProvion();
                        }
                    }
                    String key = PrefUtil.getStringPref(this, "key", "");
                    ResumeApi resumeApi = new ResumeApi(this, new VolleyCallback() {

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject resultObject = new JSONObject(response);
                                int code = resultObject.optInt("code");
                                if (code == 200) {
                                    loadHopeCities();
                                } else {
                                    ToastUtil.show(PersonInfoEditActivity.this, "上传期望城市失败", Toast.LENGTH_SHORT);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {

                        }
                    });
                    resumeApi.updateResumeCity(key, privinces, city);
                }
                break;

        }
    }


    // 将期望岗位数据转为 JSON
    private String buildHopePositionJson() {
        // Produces a JSON array with one object per HopeJob holding "rtype" and "rtypes". No rows
        // give "[]"; only a null list gives an empty string. If a put throws, the partly filled
        // object is still added.
        String typedata = "";
        List<HopeJob> dataList = HopeJob.getAll(userId);

        if (dataList != null) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < dataList.size(); i++) {
                HopeJob job = dataList.get(i);
                JSONObject object = new JSONObject();
                try {
                    object.put("rtype", job.getType());
                    object.put("rtypes", job.getTypes());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(object);
            }
            typedata = jsonArray.toString();
        }
        return typedata;
    }

    private void uploadHopePosition(String typedata) {

        // A 200 response carries the server resume id under "RID". It replaces the field (not the
        // preference), and event 256 is posted. If "RID" is missing, getInt throws inside the try,
        // so the event is not posted.
        String key = PrefUtil.getStringPref(this, "key", "");
        ResumeApi resumeApi = new ResumeApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.optInt("code");
                    if (code == 200) {
                        resumeId = resultObject.getInt("RID");
                        EventBus.getDefault().post(new Event(256, null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
        resumeApi.uploadResumeExpect(key, typedata);
    }

    @Override
    public void onCertificationClick(int position, int type) {
        // Type -1 is the add cell and opens the editor. Type 1 opens the browser with the whole
        // comma-joined URL string and the tapped index, under the key spelled "postion". Other
        // types do nothing.
        if (type == -1) {
            editCertification();
        } else if (type == 1) {
            ResumeCertificate mCerf = ResumeCertificate.getRandomByuid(userId);
            Intent i = new Intent();
            i.setClass(this, PictureBrowsingActivity.class);
            i.putExtra("photos", mCerf.getSkillimg());
            i.putExtra("postion", position);
            startActivity(i);
        }
    }

    // 资质证书编辑
    private void editCertification() {
        // Same resume-id guard as the other editors, but no extras are passed.
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        if (resumeId != 0 && resumeId != -1) {
            Intent intent = new Intent();
            intent.setClass(this, QualificationCertificateAddActivity.class);
            startActivity(intent);
            return;
        }
        showCompleteInfoDialog();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(ResumeMessage m) {
        // Any posted ResumeMessage refreshes the whole base-info card; the payload itself is not
        // read.
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        refreshBaseInfo();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWorkSubmit(WorkExperience m) {
        // Clears the adapter's current list before reloading. When the table is now empty, the
        // loader only hides the view, and this way the adapter holds no old entries. The
        // education, certificate and life-photo subscribers below follow the same pattern.
        workExpAdapter.getWorkExperienceDatas().clear();
        loadWorkExperience();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEduSubmit(EducationExp m) {
        eduExpAdapter.getEducationExpData().clear();
        loadEducation();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCertificationSubmit(ResumeCertificate m) {
        certificationAdapter.getMdata().clear();
        loadCertifications();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLifePhotosSubmit(ResumeImage m) {
        lifePhotoAdapter.getMdata().clear();
        loadLifePhotos();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSelfDesSubmit(SelfDescribe m) {
        // The self description has no adapter, so it reloads directly.
        loadSelfDescription();
    }


    @Override
    public void onLifeItemAddClick(int position, int type) {
        // Same scheme as onCertificationClick, but here the life-photo row is looked up by user
        // id, and nothing opens when no row exists.
        if (type == -1) {
            editLifePhotos();
        } else if (type == 1) {
            ResumeImage lifePhoto = ResumeImage.getLefePhotoByUid(userId);
            if (lifePhoto != null) {
                Intent i = new Intent();
                i.setClass(this, PictureBrowsingActivity.class);
                i.putExtra("photos", lifePhoto.getCom_photo());
                i.putExtra("postion", position);
                startActivity(i);
            }
        }
    }

    // 生活照编辑
    private void editLifePhotos() {
        resumeId = PrefUtil.getIntPref(this.getApplicationContext(), "Resume_ID", 0);
        if (resumeId != 0 && resumeId != -1) {
            Intent l = new Intent();
            l.putExtra("rid", resumeId);
            l.setClass(this, LifePhotosAddActivity.class);
            startActivity(l);
            return;
        }
        showCompleteInfoDialog();
    }


    @Override
    public void onLifeItemDeleteClick(int position) {

    }

    @Override
    public void onEduEditClick(int position) {
        editEducationAt(position);
    }

    /**
     * Opens the education editor for one entry by its Edu_ID, without the resume-id guard of
     * editEducation. getItem's result is cast, so the adapter's items must be EducationExp.
     */
    private void editEducationAt(int position) {
        Intent e = new Intent();
        e.setClass(this, EducationExperitionActivity.class);
        EducationExp obj = (EducationExp) eduExpAdapter.getItem(position);
        int eduId = obj.getEduId();
        e.putExtra("Edu_ID", eduId);
        e.putExtra("rid", resumeId);
        startActivity(e);
    }

    @Override
    public void onDeleteClick(int position) {

    }

    @Override
    public void onWorkExpClick(int position) {

        // Passes the entry's own ids; its resume id goes under both "Resid" and "rid".
        Intent workintent = new Intent();
        WorkExperience work = (WorkExperience) workExpAdapter.getItem(position);
        workintent.putExtra("Work_ID", work.getWork_id());
        workintent.putExtra("User_ID", work.getUser_id());
        workintent.putExtra("Resid", work.getResid());
        workintent.putExtra("rid", work.getResid());
        workintent.setClass(this, WorkExperienceAddNewActivity.class);
        startActivity(workintent);
    }
}
