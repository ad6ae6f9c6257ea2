/*
 * Shows an employer's company profile in four sections (base info, introduction, strength photos,
 * and welfare tags with photos) and sends each tap to the matching editor screen. Each section
 * reads its data from local model records looked up by the Com_ID preference. A missing or zero id
 * shows the add placeholders, and the edit actions then show a prompt to fill in base info first.
 * When a CompanyWelfare, CompanyPower, CompanyAbstract or CompanyInfo2 object is posted on
 * EventBus, the matching section is reloaded. On each resume the user record is fetched from the
 * server, saved locally along with the user and company ids, and used to branch by role.
 */
package so.laodao.snd.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.UserApi;
import so.laodao.snd.adapter.CompanyStrengthAdapter;
import so.laodao.snd.adapter.CompanyWelPhotosAdapter;
import so.laodao.snd.adapter.ExpectedPositionAdapter;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.holder.ImageBannerHolder;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.CompanyPower;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.model.LoginInfo;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.model.ResumeImage;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.WorkExperience;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.resume.ResumeLoader;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.MyImageTextView;
import so.laodao.snd.widget.NoScrollGridView;

public class CompanyInfoEditActivity extends AppCompatActivity implements CompanyStrengthAdapter.CompanyStrengthListener, CompanyWelPhotosAdapter.WelPhotosListener {
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.company_header)
    SimpleDraweeView company_header;
    @Bind(R.id.company_name)
    TextView company_name;
    @Bind(R.id.tv_com_nature)
    TextView tv_com_nature;
    @Bind(R.id.comp_phone)
    TextView comp_phone;
    @Bind(R.id.company_email)
    TextView company_email;
    @Bind(R.id.company_industry)
    TextView company_industry;
    @Bind(R.id.lab_phone)
    TextView lab_phone;
    @Bind(R.id.lab_et_mail)
    TextView lab_et_mail;

    @Bind(R.id.rl_base_info)
    RelativeLayout rl_base_info;
    @Bind(R.id.rl_add_intro)
    RelativeLayout rl_add_intro;
    @Bind(R.id.mycontent)
    MyImageTextView mycontent;


    @Bind(R.id.fringe_benefits_addgridview)
    NoScrollGridView fringe_benefits_addgridview;
    /**
     * Backs the welfare-name grid. It is created in initAdapters and attached in refreshWelfare,
     * which gives it a new list on each refresh.
     */
    ExpectedPositionAdapter welfareAdapter;

    @Bind(R.id.rl_base_info_empty)
    RelativeLayout rl_base_info_empty;
    @Bind(R.id.rl_companyinfo)
    RelativeLayout rl_companyinfo;

    @Bind(R.id.convenientBanner_company_strength1)
    ConvenientBanner convenientBanner_company_strength;
    @Bind(R.id.convenientBanner_company_welfare1)
    ConvenientBanner convenientBanner_company_welfare;

    @Bind(R.id.rl_add_companys_trength)
    RelativeLayout rl_add_companys_trength;
    @Bind(R.id.rl_lab_company_strength_show)
    RelativeLayout rl_lab_company_strength_show;

    @Bind(R.id.rl_add_company_welfare)
    RelativeLayout rl_add_company_welfare;
    @Bind(R.id.rl_fringe_benefits_add)
    RelativeLayout rl_fringe_benefits_add;

    /**
     * Both photo adapters are created with editing turned off and register this activity as their
     * click and delete listener.
     */
    CompanyStrengthAdapter strengthAdapter;
    CompanyWelPhotosAdapter welPhotosAdapter;

    /**
     * Company id. Most methods re-read it from the Com_ID preference before use, and both -1 and 0
     * mean no company exists yet.
     */
    int comId = -1;

    int userId = -1;

    /**
     * Start from the intent extras and are replaced by the server values in loadCompanyInfo;
     * openPreview passes them on to the preview screen.
     */
    String videoUrl;
    String coverUrl;

    /**
     * Static, so the value is shared by every instance of this screen and outlives it.
     * refreshIntro sets it, and openPreview refuses to continue while it is false.
     */
    public static boolean hasIntro = true;

    /**
     * Taken from the local LoginInfo in loadUserInfo. Only the values 1 and 0 lead to further work
     * there.
     */
    int role = 0;

    /**
     * Order matters here. The content view must be set before ButterKnife.bind, and bind must come
     * before setTitleText and refreshAll because they touch bound views. The EventBus registration
     * made here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);

        setContentView(R.layout.activity_company_info_edit);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        setTitleText();
        loadIntentExtras();
        refreshAll();
        // Moves focus onto the base info block once the sections are filled.
        setViewFocusable(rl_base_info);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored key identifies the logged-in user to the server. With no key saved, the
        // server refresh is skipped and the screen keeps what onCreate loaded from local records.
        String key = PrefUtil.getStringPref(this, "key", "");
        if (key.isEmpty()) {
            return;
        }
        // Runs on every resume, including on return from an editor screen. It updates preferences
        // and local records but does not redraw any section itself.
        loadUserInfo(key);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setViewFocusable(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    private void setTitleText() {
        tvTitleCenter.setText("企业信息");
    }

    private void loadIntentExtras() {
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("videoUrl");
        coverUrl = intent.getStringExtra("coverUrl");
    }

    /**
     * Fetches the user record for key and caches it. The user id and company id go into
     * preferences, the other fields into a UserInfo record, and the role from the local LoginInfo
     * decides what follows. A JSON error on any required field ends the callback early, keeping
     * whatever was already saved.
     */
    private void loadUserInfo(String key) {
        new UserApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // optInt yields 0 when code is missing, so only an explicit 200 continues.
                    // Other replies are ignored silently, as are network errors.
                    int code = json.optInt("code");
                    if (code == 200) {
                        JSONObject info = json.getJSONObject("datas");
                        int user_id = info.getInt("ID");
                        PrefUtil.savePref(CompanyInfoEditActivity.this, "User_ID", user_id);
                        // Reuses the stored record for this user id or starts a new one keyed by
                        // it, so repeated calls update one record.
                        UserInfo userInfo = UserInfo.getRandom(user_id);
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                            userInfo.setUser_id(user_id);
                        }
                        String name = info.getString("U_Name");
                        if (name != null) {
                            userInfo.setUser_name(name);
                        }

                        String phone = info.getString("U_Lphone");
                        if (phone != null) {
                            userInfo.setUser_phone(phone);
                        }
                        String photo = info.getString("U_Head");

                        userInfo.setHeadpath(photo);
                        userInfo.setHrPosition(info.getString("U_Position"));
                        userInfo.setAge(info.getString("U_Age"));
                        userInfo.setQq(info.getString("U_QQ"));
                        userInfo.setMail(info.getString("U_Email"));
                        userInfo.setSex(info.getString("U_Sex"));

                        userInfo.setUisnick(info.getInt("U_IsNick"));
                        userInfo.setNickname(info.getString("U_NickName"));

                        // U_ComID and U_ResID each sit in their own try block, so a missing value
                        // does not stop the save. u_comid stays 0 when absent, which counts as no
                        // company below.
                        int u_comid = 0;
                        try {
                            u_comid = info.getInt("U_ComID");
                            LogUtil.d("SSS", u_comid + "");
                            userInfo.setCom_id(u_comid);
                            PrefUtil.savePref(CompanyInfoEditActivity.this, "Com_ID", u_comid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            userInfo.setRid(info.getInt("U_ResID"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Saved before the role branch runs, so the record is stored whatever that
                        // branch does.
                        userInfo.save();

                        LoginInfo loginInfo = LoginInfo.getLoginInfoByUid(user_id);
                        if (loginInfo == null) {
                            loginInfo = new LoginInfo();
                        }
                        // A LoginInfo created here is saved only if one of the status flags below
                        // changes.
                        role = loginInfo.getRole();
                        // Role 1 with a company id loads the company's video data. Without a
                        // company id, the new-company editor opens only while companystatus is 0;
                        // the flag is then set to 1 and saved, so later resumes do not open it
                        // again.
                        if (role == 1) {
                            if (u_comid != 0) {
                                loadCompanyInfo(u_comid);
                            } else {
                                if (loginInfo.getCompanystatus() == 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(CompanyInfoEditActivity.this, CompanyInfoNewEditActivity.class);
                                    startActivity(intent);
                                    loginInfo.setCompanystatus(1);
                                    loginInfo.save();
                                }
                            }
                        } else if (role == 0) {
                            // Role 0 with a resume id of 0 clears the locally stored work,
                            // education, certificate and image rows for this user. It then opens
                            // the resume editor once, guarded by resumestatus the same way
                            // companystatus is above. A failed delete is only logged.
                            if (userInfo.getRid() == 0) {
                                try {
                                    new Delete().from(WorkExperience.class).where("User_id= ?", user_id).execute();
                                    new Delete().from(EducationExp.class).where("Uid= ?", user_id).execute();
                                    new Delete().from(ResumeCertificate.class).where("Useer_ID= ?", user_id).execute();
                                    new Delete().from(ResumeImage.class).where("User_ID= ?", user_id).execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (loginInfo.getResumestatus() == 0) {
                                    openResumeEdit();
                                    loginInfo.setResumestatus(1);
                                    loginInfo.save();
                                }
                            } else {
                                // With a resume id present, the resume is requested from the
                                // server; both callbacks here are empty, so this screen does
                                // nothing with the result.
                                ResumeLoader loader = new ResumeLoader(CompanyInfoEditActivity.this);
                                loader.getResumeInfo(user_id, new ResumeLoader.ResumeCallback() {
                                    @Override
                                    public void onSuccess(String result) {

                                    }

                                    @Override
                                    public void onError(String error) {

                                    }
                                });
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
        }).getUserInfo(key);
    }

    /**
     * Passes the Resume_ID preference, or 0 when none is stored, as the resume_id extra.
     */
    private void openResumeEdit() {
        int resId = PrefUtil.getIntPref(this, "Resume_ID", 0);
        Intent intent = new Intent();
        intent.putExtra("resume_id", resId);
        intent.setClass(this, ResumeBaseInfoEditActivity.class);
        startActivity(intent);
    }

    /**
     * Reads only the video and cover fields of the first entry in datas0 and keeps them for
     * openPreview; nothing on screen changes. A reply whose code is not 200 leaves both values as
     * they were.
     */
    private void loadCompanyInfo(int com_id) {
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    if (code == 200) {
                        JSONArray array = json.getJSONArray("datas0");
                        JSONObject info = array.getJSONObject(0);
                        videoUrl = info.getString("C_Video");
                        coverUrl = info.getString("C_Vcover");

                        // For values longer than one character, keeps only the part before the
                        // first comma. For example "a.mp4,b.mp4" becomes "a.mp4".
                        if (videoUrl.length() > 1) {
                            if (videoUrl.contains(",")) {
                                videoUrl = videoUrl.substring(0, videoUrl.indexOf(","));
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure shows a short toast asking the user to check the connection.
                ToastUtil.show(CompanyInfoEditActivity.this,"请检查您的网络是否连接",Toast.LENGTH_SHORT);
            }
        }).getCompanyinfo(com_id);
    }


    /**
     * initAdapters must run before refreshWelfare, which attaches welfareAdapter to the grid. Each
     * of the four section refreshes re-reads Com_ID on its own.
     */
    private void refreshAll() {
        userId = PrefUtil.getIntPref(this, "ID", -1);
        initAdapters();
        refreshBaseInfo();
        refreshIntro();
        refreshStrength();
        refreshWelfare();
    }

    /**
     * Shows either the filled base info block or the empty placeholder, never both. The
     * placeholder is shown when the company id is -1 or 0, or when no CompanyInfo2 is found for
     * it.
     */
    private void refreshBaseInfo() {
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);

        if (comId == -1 || comId == 0) {
            rl_base_info_empty.setVisibility(View.VISIBLE);
            rl_companyinfo.setVisibility(View.GONE);
            return;
        }

        CompanyInfo2 baseinfo = CompanyInfo2.getRandombyCid(comId);

        if (baseinfo != null) {
            String logo = baseinfo.getLogo();
            String name = baseinfo.getName();
            String type = baseinfo.getTypename();
            String industry = baseinfo.getIndustry();
            String email = baseinfo.getMail();
            String phone = baseinfo.getPhone();

            // When checkNullPoint rejects a value, setText is skipped and the view keeps its
            // earlier text. Only email and phone hide their label and value instead.
            if (NullCheckUtils.checkNullPoint(logo)) {
                // The suffix is added to the stored logo URL before parsing, in the same way the
                // photo sections add theirs.
                company_header.setImageURI(Uri.parse(logo + "@300w_300h_1e_1c"));
            }
            if (NullCheckUtils.checkNullPoint(name)) {
                company_name.setText(name);
            }
            if (NullCheckUtils.checkNullPoint(type)) {
                tv_com_nature.setText(type);
            }
            if (NullCheckUtils.checkNullPoint(industry)) {
                company_industry.setText(industry);
            }
            if (NullCheckUtils.checkNullPoint(email)) {
                company_email.setText(email);
                company_email.setVisibility(View.VISIBLE);
                lab_et_mail.setVisibility(View.VISIBLE);
            } else {
                company_email.setVisibility(View.GONE);
                lab_et_mail.setVisibility(View.GONE);
            }
            if (NullCheckUtils.checkNullPoint(phone)) {
                comp_phone.setText(phone);
                lab_phone.setVisibility(View.VISIBLE);
                comp_phone.setVisibility(View.VISIBLE);
            } else {
                lab_phone.setVisibility(View.GONE);
                comp_phone.setVisibility(View.GONE);
            }

            rl_base_info_empty.setVisibility(View.GONE);
            rl_companyinfo.setVisibility(View.VISIBLE);

        } else {
            rl_base_info_empty.setVisibility(View.VISIBLE);
            rl_companyinfo.setVisibility(View.GONE);
        }
    }

    private void initAdapters() {
        strengthAdapter = new CompanyStrengthAdapter(this, this);
        strengthAdapter.setEdit(false);
        welPhotosAdapter = new CompanyWelPhotosAdapter(this, this);
        welPhotosAdapter.setEdit(false);
        welfareAdapter = new ExpectedPositionAdapter(this);
    }

    /**
     * Prefers getIntrodutions over getIntro. The first one that passes checkNullPoint fills
     * mycontent, hides the add prompt, sets hasIntro to true and posts Event 537. Otherwise the
     * prompt shows, hasIntro becomes false and Event 536 is posted. An invalid company id returns
     * first, leaving hasIntro and both views as they were.
     */
    private void refreshIntro() {
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);
        if (comId == -1 || comId == 0) {
            return;
        }
        CompanyAbstract abstractInfo = CompanyAbstract.getRandom(comId);

        if (abstractInfo != null) {
            String descontent = abstractInfo.getIntrodutions();
            String introdution = abstractInfo.getIntro();

            LogUtil.e("wwwwwww", "descontent =" + descontent + "\nintrodution =" + introdution);

            if (NullCheckUtils.checkNullPoint(descontent)) {
                mycontent.setText(descontent);
                rl_add_intro.setVisibility(View.GONE);
                mycontent.setVisibility(View.VISIBLE);
                hasIntro = true;
                EventBus.getDefault().post(new Event(537, null));
            } else if (NullCheckUtils.checkNullPoint(introdution)) {
                mycontent.setText(introdution);
                rl_add_intro.setVisibility(View.GONE);
                mycontent.setVisibility(View.VISIBLE);
                hasIntro = true;
                EventBus.getDefault().post(new Event(537, null));
            } else {
                mycontent.setVisibility(View.GONE);
                rl_add_intro.setVisibility(View.VISIBLE);
                hasIntro = false;
                EventBus.getDefault().post(new Event(536, null));
            }
        } else {
            mycontent.setVisibility(View.GONE);
            rl_add_intro.setVisibility(View.VISIBLE);
            hasIntro = false;
            EventBus.getDefault().post(new Event(536, null));
        }


    }

    /**
     * Builds the strength banner from the comma-separated photo list of the CompanyPower found for
     * the company id. With no record or no photos it shows the add prompt instead. An invalid
     * company id returns without changing either view.
     */
    private void refreshStrength() {
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);

        if (comId == -1 || comId == 0) {
            return;
        }

        CompanyPower companyPower = CompanyPower.getRandom(comId);

        if (companyPower != null) {
            List<String> list = new ArrayList<>();
            String images = companyPower.getCom_photo();
            if (NullCheckUtils.checkNullPoint(images)) {
                // Each entry gets the size suffix, in stored order, so banner positions match the
                // raw list. For example "a.jpg,b.jpg" becomes ["a.jpg@800w_600h",
                // "b.jpg@800w_600h"].
                String[] strings = images.split(",");
                String[] imgs = new String[strings.length];
                for (int i = 0; i < strings.length; i++) {
                    imgs[i] = strings[i] + "@800w_600h";
                }

                // Arrays.asList gives a fixed-size list backed by imgs, and that list is what
                // setPages receives.
                list = Arrays.asList(imgs);

                // setPages replaces the banner's pages on each refresh; the indicator pair gives
                // the normal and the focused dot.
                convenientBanner_company_strength.setPages(new CBViewHolderCreator<ImageBannerHolder>() {
                    @Override
                    public ImageBannerHolder createHolder() {
                        // A tapped photo opens the photo pager (onCompanyStrengthClick, type 1).
                        return new ImageBannerHolder().setOnitemClickListener(p -> onCompanyStrengthClick(p, 1));
                    }
                }, list).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

                rl_add_companys_trength.setVisibility(View.GONE);
                rl_lab_company_strength_show.setVisibility(View.VISIBLE);
            } else {
                rl_add_companys_trength.setVisibility(View.VISIBLE);
                rl_lab_company_strength_show.setVisibility(View.GONE);
            }

        } else {
            rl_add_companys_trength.setVisibility(View.VISIBLE);
            rl_lab_company_strength_show.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the adapter before the id check, so the grid has its adapter even when the method
     * returns early with only the add prompt shown.
     */
    private void refreshWelfare() {
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);
        fringe_benefits_addgridview.setAdapter(welfareAdapter);
        if (comId == -1 || comId == 0) {
            rl_add_company_welfare.setVisibility(View.VISIBLE);
            rl_fringe_benefits_add.setVisibility(View.GONE);
            return;
        }

        CompanyWelfare companyWelfare = CompanyWelfare.getRandom(comId);

        if (companyWelfare != null) {
            List<String> list = new ArrayList<>();
            String welname = companyWelfare.getWelname();
            // Splits the welfare names on commas into the tag grid; for example "A,B" gives two
            // tags. With no names the grid is hidden, but the rest of the block still shows.
            if (NullCheckUtils.checkNullPoint(welname)) {
                String[] values = welname.split(",");
                for (String s : values) {
                    list.add(s);
                }
                welfareAdapter.setList(list);
                welfareAdapter.notifyDataSetChanged();
                fringe_benefits_addgridview.setVisibility(View.VISIBLE);
            } else {
                fringe_benefits_addgridview.setVisibility(View.GONE);
            }

            List<String> photos = new ArrayList<>();
            String welimg = companyWelfare.getWelimg();
            // Photos follow the same suffix rule as refreshStrength, and a tap calls
            // onWelPhotoClick with type 1.
            if (NullCheckUtils.checkNullPoint(welimg)) {
                String[] strings = welimg.split(",");
                String[] imgs = new String[strings.length];
                for (int i = 0; i < strings.length; i++) {
                    imgs[i] = strings[i] + "@800w_600h";
                }
                photos = Arrays.asList(imgs);


                convenientBanner_company_welfare.setPages(new CBViewHolderCreator<ImageBannerHolder>() {
                    @Override
                    public ImageBannerHolder createHolder() {
                        return new ImageBannerHolder().setOnitemClickListener(p -> onWelPhotoClick(p, 1));
                    }
                }, photos).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

                convenientBanner_company_welfare.setVisibility(View.VISIBLE);
                rl_add_company_welfare.setVisibility(View.GONE);
            } else {
                convenientBanner_company_welfare.setVisibility(View.GONE);
                rl_add_company_welfare.setVisibility(View.VISIBLE);
            }
            // Whenever a welfare record exists the block is shown, even with empty names and
            // photos, because the grid and banner hide themselves separately.
            rl_fringe_benefits_add.setVisibility(View.VISIBLE);
        } else {
            rl_add_company_welfare.setVisibility(View.VISIBLE);
            rl_fringe_benefits_add.setVisibility(View.GONE);
        }
    }


    /**
     * Ten ids map to five actions. Back closes the screen, the two base-info ids open the base
     * editor, and tv_read opens the preview. The introduction, welfare and strength pairs each
     * open their editor through a method that first checks the company id. Ids outside the switch
     * are ignored.
     */
    @OnClick({R.id.title_back, R.id.img_companyProfile_edit, R.id.tv_read, R.id.img_baseinfo_edit, R.id.rl_add_intro, R.id.text_companys_trength_edit,
            R.id.rl_add_companys_trength, R.id.text_fringe_benefits_edit, R.id.rl_add_company_welfare, R.id.rl_base_info_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.img_baseinfo_edit:
            case R.id.rl_base_info_empty:
                openBaseInfoEdit();
                break;
            case R.id.img_companyProfile_edit:
            case R.id.rl_add_intro:
                openProfileEdit();
                break;
            case R.id.rl_add_company_welfare:
            case R.id.text_fringe_benefits_edit:
                openWelfareEdit();
                break;
            case R.id.rl_add_companys_trength:
            case R.id.text_companys_trength_edit:
                openStrengthEdit();
                break;
            case R.id.tv_read:
                openPreview();
                break;
        }
    }

    /**
     * Opens the position-posting screen and closes this one only when two things hold: a company
     * id exists, and its local record has an address that is non-empty and not the literal text
     * "null". Every other case shows the complete-info dialog.
     */
    private void openPositionSend() {
        int com_id = PrefUtil.getIntPref(this, "Com_ID", -1);
        if (com_id == -1 || com_id == 0) {
            showCompleteInfoDialog();
            return;
        }

        CompanyInfo2 companyInfo = CompanyInfo2.getRandombyCid(com_id);

        if (companyInfo != null) {
            String baseAddress = companyInfo.getAddress();
            if (!"null".equals(baseAddress) && baseAddress != null && !baseAddress.isEmpty()) {
                Intent intent = new Intent();
                intent.setClass(this, ActivityPositionSend.class);
                startActivity(intent);
                finish();
            } else {
                showCompleteInfoDialog();
            }
        } else {
            showCompleteInfoDialog();
        }

    }

    /**
     * Uses the comId field without re-reading the preference. The editor therefore receives -1 or
     * 0 when no company exists yet, as it does from the empty placeholder and from the dialog.
     */
    private void openBaseInfoEdit() {
        Intent intent = new Intent();
        intent.putExtra("cid", comId);
        intent.setClass(this, CompanyInfoNewEditActivity.class);
        startActivity(intent);
    }

    /**
     * Like the other editor openers, this re-reads comId from preferences. When it is -1 or 0, the
     * complete-info dialog shows instead of the editor.
     */
    private void openStrengthEdit() {
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);

        if (comId == -1 || comId == 0) {
            showCompleteInfoDialog();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("cid", comId);
        intent.setClass(CompanyInfoEditActivity.this, ComPowActivity.class);
        startActivity(intent);
    }

    /**
     * Asks whether to complete the company base info. The confirm button opens the base-info
     * editor, and both buttons close the dialog.
     */
    private void showCompleteInfoDialog() {
        new AlertDialog.Builder(CompanyInfoEditActivity.this).setMessage("企业基本信息未完善，是否完善？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openBaseInfoEdit();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void openProfileEdit() {
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);

        if (comId == -1 || comId == 0) {
            showCompleteInfoDialog();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("cid", comId);
        intent.setClass(CompanyInfoEditActivity.this, CompanyProfileActivity.class);
        startActivity(intent);
    }

    /**
     * Needs a company id and a shown introduction (hasIntro); otherwise it shows the dialog, or a
     * toast asking for the company profile. The extras go out as videoURL and coverURL, spelled
     * differently from the videoUrl and coverUrl read in loadIntentExtras.
     */
    private void openPreview() {
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);

        if (comId == -1 || comId == 0) {
            showCompleteInfoDialog();
            return;
        }
        if (!hasIntro) {
            Toast.makeText(this, "请填写公司简介", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("cid", comId);
        intent.putExtra("videoURL", videoUrl);
        intent.putExtra("coverURL", coverUrl);
        intent.setClass(CompanyInfoEditActivity.this, CompanyInfoPreviewActivity.class);
        startActivity(intent);
    }

    private void openWelfareEdit() {
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);
        if (comId == -1 || comId == 0) {
            showCompleteInfoDialog();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("cid", comId);
        intent.setClass(CompanyInfoEditActivity.this, ComWelPhotoActivity.class);
        startActivity(intent);
    }

    /**
     * Type -1 opens the strength editor. Type 1 opens the picture browser with the whole stored
     * comma-separated photo string and the tapped position, under the extra key postion as
     * spelled. Other types do nothing. The record is looked up with the comId field from the last
     * refresh.
     */
    @Override
    public void onCompanyStrengthClick(int position, int type) {
        if (type == -1) {
            openStrengthEdit();
        } else {//点击照片
            if (type == 1) {
                CompanyPower companyPower = CompanyPower.getRandom(comId);
                String images = companyPower.getCom_photo();
                if (images != null) {
                    Intent intent = new Intent();
                    intent.setClass(CompanyInfoEditActivity.this, PictureBrowsingActivity.class);
                    intent.putExtra("photos", images);
                    intent.putExtra("postion", position);
                    startActivity(intent);
                }

            }
        }
    }

    @Override
    public void onDeleteClick(int position) {

    }

    /**
     * Follows the same scheme as onCompanyStrengthClick, using the welfare record's photo string
     * and the welfare editor.
     */
    @Override
    public void onWelPhotoClick(int position, int type) {
        if (type == -1) {
            openWelfareEdit();
        } else {
            if (type == 1) {
                CompanyWelfare companyWelfare = CompanyWelfare.getRandom(comId);
                String photos = companyWelfare.getWelimg();
                if (photos != null) {
                    Intent intent = new Intent();
                    intent.setClass(CompanyInfoEditActivity.this, PictureBrowsingActivity.class);
                    intent.putExtra("photos", photos);
                    intent.putExtra("postion", position);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onWelPhotoDeleteClick(int position) {

    }

    /**
     * Each subscriber ignores the posted object and reloads its section from the local record.
     * Delivery on the main thread is required because the refresh methods change views. Events
     * arrive only while registered, between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onComWelChange(CompanyWelfare welfare) {
        refreshWelfare();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onComPowChange(CompanyPower companyPower) {
        refreshStrength();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void comCompanyProfileChange(CompanyAbstract companyAbstract) {
        refreshIntro();
    }

    /**
     * A base info change redraws only the base block; the other sections keep their state until
     * their own event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void baseComInfo(CompanyInfo2 companyInfo2) {
        refreshBaseInfo();
    }
}
