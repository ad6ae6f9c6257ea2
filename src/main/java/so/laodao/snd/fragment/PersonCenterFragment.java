/*
 * Drives the personal-center screen for job seekers and companies, whose rows and texts change
 * with the role stored in the "role_id" preference: 1 shows company tools, 0 shows talent tools,
 * and any other value shows a reduced default layout. Loaders built on Volley callbacks fetch
 * user, company, posting quota, wallet, identification and completeness data. They cache the
 * results in ActiveAndroid model rows and PrefUtil preferences, and updateUserViews then redraws
 * the page from that cache. EventBus events, some posted by this fragment itself, trigger the
 * reloads, while the preferences "key", "User_ID", "role_id" and "Com_ID" plus a few static flags
 * carry state between them. Row clicks pass a login gate and precondition checks before opening
 * other activities or a shared TipPopup.
 */
package so.laodao.snd.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.graphics.Palette;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;
import com.avos.avoscloud.PushService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.CompanyApi2;
import api.PositionApi;
import api.ResumeApi;
import api.UserApi;
import api.UserWalletApi;
import api.WxShareHelper;
import so.laodao.snd.activity.ActivityJobMange;
import so.laodao.snd.activity.ActivityPositionSend;
import so.laodao.snd.activity.ActivityPersonalcollect;
import so.laodao.snd.activity.ActivitySetting;
import so.laodao.snd.activity.ActivitySuggestss;
import so.laodao.snd.activity.CompanyInfoEditActivity;
import so.laodao.snd.activity.CompanyInfoNewEditActivity;
import so.laodao.snd.activity.CompanyUserInfoEditActivity;
import so.laodao.snd.activity.CropViewActivity;
import so.laodao.snd.activity.ExtensionActivity;
import so.laodao.snd.activity.HrManagerActivity;
import so.laodao.snd.activity.IdentificationActivity;
import so.laodao.snd.activity.InvitederActivity;
import so.laodao.snd.activity.LoginActivity;
import so.laodao.snd.activity.MyOrderListActivity;
import so.laodao.snd.activity.MyWalletActivity;
import so.laodao.snd.activity.PersonInfoEditActivity;
import so.laodao.snd.activity.PrivacyActivity;
import so.laodao.snd.activity.PurchaseServiceActivity;
import so.laodao.snd.activity.ResumeBaseInfoEditActivity;
import so.laodao.snd.activity.ResumeManageActivity;
import so.laodao.snd.activity.RuleActivity;
import callback.ItemClickListener;
import callback.UploadListener;
import callback.VolleyCallback;
import event.Event;
import event.StatusCode;
import event.TypedMessage;
import so.laodao.snd.resume.ResumeLoader;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.CompanyPower;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.model.EducationExp;
import so.laodao.snd.model.LoginInfo;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.model.ResumeImage;
import so.laodao.snd.model.SeeInfo;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.model.WorkExperience;
import so.laodao.snd.interfacetest.InterfaceTestActivity;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.api.OssUploader;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.MoneyFormatter;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ScreenUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.ColorTextView;
import so.laodao.snd.widget.SharePop;

/**
 * Implements ItemClickListener so that SharePop, built in onCreateView with this fragment as its
 * listener, hands each tapped share target to onItemClick. ButterKnife binds every view field
 * below in onCreateView and releases them in onDestroyView, so they are usable only between those
 * two calls.
 */
public class PersonCenterFragment extends Fragment implements ItemClickListener {

    /**
     * Request codes passed to requestPermissions from the avatar click; onRequestPermissionsResult
     * tells the two answers apart by these values.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 3301;
    private static final int CAMERA_PERMISSION_REQUEST = 3302;
    /**
     * Static, so the value outlives this fragment instance. It is recomputed from
     * hintCompanyIdentify's text at the end of every onLogEvent and also set directly by
     * getCompAnyIdentifiStatus on status 2. postPosition reads it to choose between the identify
     * prompt and the buy prompt.
     */
    public static boolean isCompanyIdentified = false;
    /**
     * Recomputed from hintPersonIdentify's text at the end of every onIdentifyEvent; it is true
     * only while that hint reads exactly "已认证".
     */
    public static boolean isPersonIdentified = false;
    Context context;
    /**
     * Copy of the "User_ID" preference, -1 when none is stored. Several methods refresh it before
     * use, while switchRole, onRoleChosen, uploadHeader and the avatar refresh in onLogEvent use
     * whatever value was last stored here.
     */
    int userId;
    @Bind(R.id.img_person_header)
    SimpleDraweeView imgPersonHeader;
    @Bind(R.id.tv_person_name)
    TextView tvPersonName;
    @Bind(R.id.tv_person_jianli_status)
    TextView tv_person_jianli_status;
    @Bind(R.id.tv_com_pos)
    TextView tv_com_pos;
    @Bind(R.id.space_view)
    View space_view;
    @Bind(R.id.space_view_two)
    View space_view_two;
    @Bind(R.id.person_rusume)
    RelativeLayout personRusume;
    @Bind(R.id.llCompayInfo)
    RelativeLayout llCompayInfo;
    @Bind(R.id.llHr)
    RelativeLayout llHr;
    @Bind(R.id.llJobManage)
    RelativeLayout llJobManage;
    @Bind(R.id.llPostJob)
    RelativeLayout llPostJob;
    @Bind(R.id.llPurchase)
    RelativeLayout llPurchase;
    @Bind(R.id.company_identify)
    RelativeLayout companyIdentify;
    @Bind(R.id.person_identify)
    RelativeLayout personIdentify;
    @Bind(R.id.ll_wallet)
    LinearLayout llwallet;
    @Bind(R.id.tv_wallet)
    TextView tvWallet;
    @Bind(R.id.tv_invitationer)
    TextView tvInvitationer;
    @Bind(R.id.fr_num)
    FrameLayout fr_num;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.hint_company_identify)
    TextView hintCompanyIdentify;
    @Bind(R.id.hint_person_identify)
    TextView hintPersonIdentify;
    @Bind(R.id.hint_identify)
    TextView hint_identify;
    @Bind(R.id.person_collect)
    LinearLayout personCollect;
    @Bind(R.id.tv_person_shoucang)
    TextView tvPersonShoucang;
    @Bind(R.id.llmyorder)
    RelativeLayout llmyorder;
    @Bind(R.id.rl_perfect)
    RelativeLayout rl_perfect;//完善信息
    @Bind(R.id.tv_integrity)
    TextView tv_integrity;
    @Bind(R.id.identify_v)
    ImageView identifyV;
    @Bind(R.id.tv_num)
    TextView tvnum;//查看简历
    @Bind(R.id.tv_numuse)
    TextView tvnumuse;//已使用
    @Bind(R.id.tv_seenumall)
    TextView tvseenumall;//购买次数
    @Bind(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @Bind(R.id.tv_privacy_status)
    TextView tvPrivacyStatus;
    @Bind(R.id.rl_resumemanagement)
    RelativeLayout rl_resumemanagement;
    /**
     * Registered in onCreateView; onItemClick sends the resume link through it.
     */
    WxShareHelper wxApi;
    /**
     * Bottom share menu shown by showSharePop; onItemClick dismisses it before sharing.
     */
    SharePop sharePop;
    /**
     * updateUserViews sets this to the cached row or, when none exists, to a new unsaved UserInfo
     * holding only the id; refreshPrivacyStatus also reassigns it and leaves it null when no row
     * is cached. loadWalletInfo writes identification data into whatever it holds.
     */
    UserInfo userInfo;

    ChooseRolePopup chooseRolePop;
    @Bind(R.id.ll_share)
    RelativeLayout llshare;//分享信息
    @Bind(R.id.ll_extension)
    RelativeLayout llextension;
    @Bind(R.id.spaceextension)
    View spaceextension;
    @Bind(R.id.space_zhiwei)
    View space_zhiwei;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.ll_num)
    LinearLayout ll_num;//统计人数
    @Bind(R.id.rl_choose_role)
    RelativeLayout rl_choose_role;
    /**
     * Kept from onCreateView because TipPopup's constructor and every popup's anchor view inflate
     * through it; building a TipPopup before onCreateView would find it null.
     */
    LayoutInflater inflater;
    @Bind(R.id.tv_net)
    RelativeLayout tv_net;//登录网址，进行编辑
    NetPopup netPopup;
    @Bind(R.id.rl_role)
    LinearLayout rl_role;//角色选择布局
    /**
     * Read once in onCreateView; onResume tests this copy, whereas most other methods read the
     * "key" preference afresh on every call.
     */
    String sessionKey;
    /**
     * Role last seen: loadUserInfo sets it from the stored LoginInfo and updateUserViews from the
     * "role_id" preference, -1 when neither is set. openPersonalCollect forwards it as the "role"
     * extra.
     */
    int roleId = 0;
    /**
     * Flag parsed from the quota response in getPositionNum. It stays -1 until that call succeeds,
     * and postPosition's three quota prompts need it to be 0.
     */
    int positionTag = -1;
    int initialRole = 1;
    /**
     * Company row for the current company id, set by updateUserViews in the company branch.
     * getCompAnyIdentifiStatus writes the fetched status into it only when it is non-null.
     * loadCompanyInfo works on its own local variable of the same name and leaves this field
     * alone.
     */
    CompanyInfo2 companyInfo = null;
    /**
     * The three counts come from loadCompanySeeNum; postPosition treats seeNumAll greater than 0
     * as the company having bought before.
     */
    int seeNumAll;//购买简历总次数
    int seeNumUsed;//简历已使用次数
    int seeNum;//剩余简历查看次数
    /**
     * loadCompanyInfo fills these from C_Video and C_Vcover, and openCompanyVideoEdit forwards
     * them; they are null until that load has finished.
     */
    String videoUrl;
    String coverUrl;
    /**
     * Together with usedPositionCount, filled by getPositionNum; remainPositions below is their
     * difference floored at 0.
     */
    int positionQuota;//发布职位的限额
    int usedPositionCount;//已经使用的限额
    /**
     * The start value of -1 keeps postPosition's "== 0" prompts from firing before the first
     * successful quota response.
     */
    int remainPositions = -1;//剩余限额
    /**
     * Measured in onCreateView; TipPopup sizes itself to five sixths of it, so 1080 gives a width
     * of 900.
     */
    int screenWidth = 0;
    /**
     * 是否信息完善
     */
    public static boolean isCompanyInfoComplete = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here: views are bound before EventBus registration and before updateUserViews,
     * because the subscriber methods and the redraw both touch bound views. The page is drawn from
     * the local cache first, then refreshed by loadUserInfo when a session key exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_personcenter, container, false);
        context = getActivity();
        ButterKnife.bind(this, rootView);

        // Registers both onIdentifyEvent and onLogEvent, which take the same Event type, so every
        // Event posted reaches both; onDestroyView unregisters.
        EventBus.getDefault().register(this);

        this.inflater = inflater;
        screenWidth = ScreenUtil.getScreenWidth(context);
        // -1 means no user has been stored yet; the LoginInfo lookup then finds no row and the
        // role overlay is shown.
        userId = PrefUtil.getIntPref(context, "User_ID", -1);
        LoginInfo loginInfo = LoginInfo.getLoginInfoByUid(userId);
        // The role-choice overlay stays hidden only when a LoginInfo row exists with a role other
        // than -1; a missing row or role -1 asks the user to pick a role.
        if (loginInfo!=null&&loginInfo.getRole() != -1) {
            rl_role.setVisibility(View.GONE);
        } else {
            rl_role.setVisibility(View.VISIBLE);
        }
        // An empty click listener makes the overlay clickable, so taps that land on it are
        // consumed there instead of reaching the rows beneath. The actual choice is handled by the
        // ll_job and ll_talent cases in onClick.
        rl_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Draws from cached preferences and model rows before any network answer arrives.
        updateUserViews();
        sharePop = new SharePop(getActivity(), this);
        // The share helper is registered here, before onItemClick can share through it.
        wxApi = new WxShareHelper(getActivity());
        wxApi.regToWx();
        sessionKey = PrefUtil.getStringPref(getActivity(), "key", "");
        // Without a stored session key nothing is fetched, and the page keeps the cached or
        // default layout.
        if (!sessionKey.isEmpty()) {
            loadUserInfo(sessionKey);
        }
        return rootView;
    }

    /**
     * Runs on every return to the page, so the quota, company prompt, completeness and resume
     * prompt are refetched each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getPositionNum shows a please-login toast when no key is stored, so a logged-out user
        // sees it on each resume.
        getPositionNum();
        // Called for every role and even with an empty key; its only effects are
        // isCompanyInfoComplete, the banner visibility and a posted event.
        loadCompanyPrompt(PrefUtil.getStringPref(getActivity(), "key", ""));//完善信息等提示
        if (!sessionKey.isEmpty()) {
            loadResumeCompleteness(sessionKey);//简历完整度
            // The resume prompt is requested only for the talent role 0; completeness is fetched
            // for any role once a session exists.
            if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
                loadResumePrompt(sessionKey);
            }
        }
    }

    /**
     * Fetches the profile for the session key and stores it in the UserInfo row and the "User_ID"
     * and "Com_ID" preferences. It then branches on the role kept in the local LoginInfo: company
     * users get their company loaded, talent users get resume data cleared or loaded, and the view
     * is redrawn. A missing key among the getString and getInt calls throws JSONException, and the
     * outer catch then skips everything after it, including the save.
     */
    private void loadUserInfo(String sessionKey) {
        new UserApi(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    // optInt yields 0 when "code" is absent, so a malformed reply falls through
                    // silently, just like a non-200 one.
                    if (response.optInt("code") == 200) {
                        JSONObject data = response.getJSONObject("datas");
                        int id = data.getInt("ID");
                        UserInfo userInfo;
                        // The server id is saved first, so updateUserViews and later lookups read
                        // the same id that the row below is stored under.
                        PrefUtil.savePref(getActivity(), "User_ID", id);
                        userInfo = UserInfo.getRandom(id);
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                            userInfo.setUser_id(id);
                        }
                        String name = data.getString("U_Name");
                        if (name != null) {
                            userInfo.setUser_name(name);
                        }
                        String phone = data.getString("U_Lphone");
                        if (phone != null) {
                            userInfo.setUser_phone(phone);
                        }
                        userInfo.setHeadpath(data.getString("U_Head"));
                        userInfo.setHrPosition(data.getString("U_Position"));
                        userInfo.setAge(data.getString("U_Age"));
                        userInfo.setQq(data.getString("U_QQ"));
                        userInfo.setMail(data.getString("U_Email"));
                        userInfo.setSex(data.getString("U_Sex"));
                        userInfo.setUisnick(data.getInt("U_IsNick"));
                        userInfo.setNickname(data.getString("U_NickName"));
                        int cId = 0;
                        // Own try block: a missing or non-numeric U_ComID leaves cId at 0 and the
                        // user row is still saved, but "Com_ID" keeps its previous value.
                        try {
                            cId = data.getInt("U_ComID");
                            LogUtil.d("SSS", cId + "");
                            userInfo.setCom_id(cId);
                            PrefUtil.savePref(getActivity(), "Com_ID", cId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Likewise, a missing U_ResID leaves the cached resume id unchanged
                        // instead of aborting the save.
                        try {
                            userInfo.setRid(data.getInt("U_ResID"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        userInfo.save();
                        // The role is taken from the local LoginInfo, not from this response. When
                        // no row exists, a new unsaved LoginInfo is used and its default role
                        // decides the branch.
                        LoginInfo loginInfo = LoginInfo.getLoginInfoByUid(id);
                        if (loginInfo == null) {
                            loginInfo = new LoginInfo();
                        }
                        roleId = loginInfo.getRole();
                        if (roleId == 1) {   //企业用户
                            // loadCompanyInfo redraws the page itself once its request ends, so
                            // this path needs no updateUserViews call.
                            if (cId != 0) {
                                loadCompanyInfo(cId);
                            } else {
                                // companystatus works as a once-only flag. The first time a
                                // company user without a company id arrives here, the new-company
                                // editor opens and the flag is set to 1 and saved, so later loads
                                // only redraw.
                                if(loginInfo.getCompanystatus()==0) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), CompanyInfoNewEditActivity.class);
                                    startActivity(intent);
                                    loginInfo.setCompanystatus(1);
                                    loginInfo.save();
                                }
                                updateUserViews();
                            }
                        } else if (roleId == 0) {  //人才用户
                            // Resume id 0 means the talent user has no resume on the server. The
                            // cached work, education, certificate and image rows for this user are
                            // then deleted so an earlier resume does not show; each where clause
                            // uses that table's own column name for the user id.
                            if (userInfo.getRid() == 0) {
                                // A failing delete is only printed, so the resumestatus check
                                // below still runs.
                                try {
                                    new Delete().from(WorkExperience.class).where("User_id= ?", id).execute();
                                    new Delete().from(EducationExp.class).where("Uid= ?", id).execute();
                                    new Delete().from(ResumeCertificate.class).where("Useer_ID= ?", id).execute();
                                    new Delete().from(ResumeImage.class).where("User_ID= ?", id).execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // resumestatus plays the same once-only role as companystatus
                                // above and opens the base-info editor a single time.
                                if(loginInfo.getResumestatus()==0) {
                                    openResumeBaseInfoEdit();
                                    loginInfo.setResumestatus(1);
                                    loginInfo.save();
                                }
                            } else {
                                // With a resume id, the loader fetches the resume; both callbacks
                                // here are empty, so this method does nothing with the result.
                                new ResumeLoader(getActivity()).getResumeInfo(id, new ResumeLoader.ResumeCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                    }

                                    @Override
                                    public void onError(String result) {
                                    }
                                });
                            }
                            updateUserViews();
                        } else {
                            updateUserViews();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }).getUserInfo(sessionKey);
    }

    /**
     * Fetches the company for cId and spreads the first entry of "datas0" over three cached rows,
     * CompanyInfo2, CompanyAbstract and CompanyPower, each looked up by cId and created when
     * missing. The first entry of "datas1" supplies the CompanyWelfare row. updateUserViews runs
     * after the try block, so the page is redrawn even when parsing fails partway; rows saved
     * before the failure keep their new values and the rest keep their old ones.
     */
    private void loadCompanyInfo(final int cId) {
        new ApiClient(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response.getInt("code") == 200) {
                        // Only the first company entry is used; an empty "datas0" throws and skips
                        // straight to the redraw.
                        JSONArray datas0 = response.getJSONArray("datas0");
                        JSONObject info = datas0.getJSONObject(0);
                        CompanyInfo2 companyInfo = CompanyInfo2.getRandombyCid(cId);
                        if (companyInfo == null) {
                            companyInfo = new CompanyInfo2();
                            companyInfo.setCom_ID(cId);
                        }
                        CompanyAbstract companyAbstract = CompanyAbstract.getRandom(cId);
                        if (companyAbstract == null) {
                            companyAbstract = new CompanyAbstract();
                            companyAbstract.setCom_ID(cId);
                        }
                        // Kept in fields rather than a row because openCompanyVideoEdit passes
                        // them on as extras.
                        videoUrl = info.getString("C_Video");
                        coverUrl = info.getString("C_Vcover");
                        companyAbstract.setIntro(info.getString("C_Introdution"));
                        companyAbstract.setIntrodutions(info.getString("C_Introdutions"));
                        companyInfo.setIntrodutions(info.getString("C_Introdutions"));
                        String cPath = info.getString("C_Path");
                        // The company photo is set only when C_Path passes checkNullPoint.
                        // companyAbstract is saved only in this branch, so the intro fields set
                        // above are stored only together with a photo path.
                        if (NullCheckUtils.checkNullPoint(cPath)) {
                            companyAbstract.setCom_photo(cPath);
                            companyAbstract.save();
                        }
                        companyInfo.setUser_ID(info.getInt("UID"));
                        companyInfo.setCom_ID(info.getInt("ID"));
                        companyInfo.setName(info.getString("C_Name"));
                        companyInfo.setMail(info.getString("C_Mails"));
                        companyInfo.setProvince(info.getString("C_Province"));
                        companyInfo.setCity(info.getString("C_City"));
                        companyInfo.setArea(info.getString("C_Area"));
                        companyInfo.setAddress(info.getString("C_Address"));
                        companyInfo.setNickname(info.getString("C_NickName"));
                        String industry = info.getString("I_NameP");//二级行业
                        companyInfo.setIndfuName(info.getString("I_Name"));
                        companyInfo.setIndziName(industry);
                        // Builds the industry label from the first-level name, two spaces and the
                        // second-level name. A second level that is null or the text "null" leaves
                        // the first-level name alone, so "A" with "B" gives "A  B" and "A" with
                        // "null" gives "A".
                        if (!"null".equals(industry) && industry != null) {
                            companyInfo.setIndustry(info.getString("I_Name") + "  " + industry);
                        } else {
                            companyInfo.setIndustry(info.getString("I_Name"));
                        }
                        companyInfo.setIndustry_ID(info.getInt("C_Industry"));
                        companyInfo.setIndustry_id(info.getInt("C_Industrys"));
                        companyInfo.setScale(info.getString("C_Scale"));
                        // C_AduitStatus feeds both the audit status and, a few lines down, the
                        // identify status of the row.
                        companyInfo.setAduitStatus(info.getInt("C_AduitStatus"));
                        companyInfo.setWelfare(info.getString("C_Welfare"));
                        companyInfo.setType(info.getInt("C_Nature"));
                        companyInfo.setTypename(info.getString("W_Name"));
                        companyInfo.setIdentifyStatus(info.getInt("C_AduitStatus"));
                        String cardPath = info.getString("C_BusinessPath");
                        if (NullCheckUtils.checkNullPoint(cardPath)) {
                            companyInfo.setIdentImgPath(info.getString("C_BusinessPath"));
                        }
                        // Only strings longer than 10 characters are cut to their first 10.
                        // Anything of 10 characters or fewer stores null, because address starts
                        // as null and is passed on unchanged.
                        String time = info.getString("C_ClDate");
                        String address = null;
                        if (time.length() > 10) {
                            address = time.substring(0, 10);
                            companyInfo.setTime(address);
                        } else {
                            companyInfo.setTime(address);
                        }
                        companyInfo.setPhone(info.getString("C_Phone"));
                        companyInfo.setPay(info.getInt("C_Fund"));
                        // The coordinates sit in their own try, so missing or non-numeric values
                        // leave the stored ones as they were and the rest of the company still
                        // saves.
                        try {
                            companyInfo.setLatitude(info.getDouble("C_Latitude"));
                            companyInfo.setLongitude(info.getDouble("C_Longitude"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        companyInfo.setLogo(info.getString("C_Logo"));

                        companyInfo.setScaleid(info.getInt("C_ScaleID"));
                        companyInfo.save();
                        CompanyPower companyPower = CompanyPower.getRandom(cId);
                        if (companyPower == null) {
                            companyPower = new CompanyPower();
                        }
                        companyPower.setCom_ID(cId);
                        companyPower.setCom_photo(info.getString("C_Paths"));
                        companyPower.save();

                        JSONArray jsonArray = response.getJSONArray("datas1");
                        // Only the first welfare entry is cached; an empty array leaves the
                        // welfare row untouched.
                        if (jsonArray.length() >= 1) {
                            final JSONObject welfare = jsonArray.getJSONObject(0);
                            int id = welfare.getInt("ID");
                            CompanyWelfare companyWelfare = CompanyWelfare.getRandom(cId);
                            if (companyWelfare == null) {
                                companyWelfare = new CompanyWelfare();
                            }
                            companyWelfare.setWel_ID(cId);
                            companyWelfare.setWelname(welfare.getString("CW_Type"));
                            companyWelfare.setCom_ID(id);
                            companyWelfare.setWelimg(welfare.getString("CW_Path"));
                            companyWelfare.save();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so the redraw also happens after a parse failure or a non-200
                // code.
                updateUserViews();
            }

            @Override
            public void onError(VolleyError error) {
                // Only a transport error shows the network toast; server errors reported inside
                // the JSON do not.
                ToastUtil.show(getActivity(), "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).getCompanyinfo(cId);
    }

    /**
     * Fetches the company's resume-view counts, shows them in the three counters and caches them
     * in a SeeInfo row for cid. When parsing fails or the request errors, the counters fall back
     * to the cached row if one exists; with no cached row they keep whatever they showed. No
     * request is made without a session key.
     */
    private void loadCompanySeeNum(final int cid) {
        final String sessionek = PrefUtil.getStringPref(getActivity(), "key", "");
        if (!sessionek.isEmpty()) {
            new CompanyApi2(getActivity(), new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        if (response.getInt("code") == 200) {
                            JSONArray jsonArray = response.getJSONArray("datas");
                            // Only the first entry of "datas" is read; an empty array throws and
                            // lands in the fallback below.
                            JSONObject info = (JSONObject) jsonArray.get(0);
                            SeeInfo seeInfo = SeeInfo.getRandom(cid);
                            if (seeInfo == null) {
                                seeInfo = new SeeInfo();
                                seeInfo.setCid(cid);
                            }
                            seeNumAll = info.getInt("C_SeeNumAll");//购买总次数
                            seeNumUsed = info.getInt("C_SeeNumUsed");//使用次数
                            seeNum = info.getInt("C_SeeNum");//剩余次数
                            tvseenumall.setText(seeNumAll + "");
                            tvnumuse.setText(seeNumUsed + "");
                            tvnum.setText(seeNum + "");
                            seeInfo.setSeeNumAll(seeNumAll);
                            seeInfo.setSeenumused(seeNumUsed);
                            seeInfo.setSeeNum(seeNum);
                            seeInfo.save();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Falls back to the values cached by an earlier successful call.
                        SeeInfo seeInfo = SeeInfo.getRandom(cid);
                        if (seeInfo != null) {
                            tvseenumall.setText(seeInfo.getSeeNumAll() + "");
                            tvnumuse.setText(seeInfo.getSeenumused() + "");
                            tvnum.setText(seeInfo.getSeeNum() + "");
                        }
                    }
                    // Logs the raw response after either outcome.
                    LogUtil.e(result);
                }

                @Override
                public void onError(VolleyError error) {
                    SeeInfo seeInfo = SeeInfo.getRandom(cid);
                    if (seeInfo != null) {
                        tvseenumall.setText(seeInfo.getSeeNumAll() + "");
                        tvnumuse.setText(seeInfo.getSeenumused() + "");
                        tvnum.setText(seeInfo.getSeeNum() + "");
                    }
                }
            }).getCompanySeeNum(sessionek, cid);
        }
    }


    /**
     * Receives every Event, like onLogEvent, but acts only on types 61 and 62. Role defaults to 0
     * here, so a missing "role_id" is handled as talent. Type 61 carries a StatusCode: for talent
     * users, 2 writes "已认证" and 3 writes "认证失败" into the person hint, and other values leave it.
     * The wallet is then reloaded whenever a key exists, which can rewrite the hint again from the
     * server.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onIdentifyEvent(Event event) {
        int role = PrefUtil.getIntPref(getActivity(), "role_id", 0);
        switch (event.getType()) {
            // The event object must be a StatusCode here; any other type makes this cast throw.
            case 61:
                StatusCode statusCode = (StatusCode) event.getObject();
                int status = statusCode.getStatus();
                if (role == 0) {
                    if (status == 2) {
                        hintPersonIdentify.setText("已认证");
                        hintPersonIdentify.setVisibility(View.VISIBLE);
                    } else if (status == 3) {
                        hintPersonIdentify.setText("认证失败");
                        hintPersonIdentify.setVisibility(View.VISIBLE);
                    }
                }
                String session = PrefUtil.getStringPref(getActivity(), "key", "");
                if (!session.isEmpty()) {
                    loadWalletInfo(session);
                }
                break;
            // Type 62 refetches company identification, only for company users, using the "Com_ID"
            // preference with -1 as its default.
            case 62:
                if (role == 1) {  //企业用户
                    getCompAnyIdentifiStatus(PrefUtil.getIntPref(context, "Com_ID", -1));
                }
                break;
            default:
                break;
        }
        // Derived from the hint text at the end of each event. loadWalletInfo answers later and
        // may change the hint afterwards, so the flag picks that change up only on the next Event.
        if (hintPersonIdentify.getText().toString().equals("已认证")) {
            isPersonIdentified = true;
        } else {
            isPersonIdentified = false;
        }
    }

    /**
     * 根据role的不同设置不同的样式
     * role==1 企业用户；
     * role==0 人才用户；
     * 为空 初始样式；
     */
    private void updateUserViews() {
        // Role and user id are reread from preferences on each call, so a redraw after
        // loadUserInfo or switchRole reflects their newly saved values.
        userId = PrefUtil.getIntPref(context, "User_ID", -1);
        roleId = PrefUtil.getIntPref(context, "role_id", -1);
        userInfo = UserInfo.getRandom(userId);
        if (userInfo!=null) {
            String username = userInfo.getUser_name();
            // A usable name is shown as is. Otherwise a prompt to complete company or personal
            // information appears, depending on the role; with no role the previous text stays.
            if (NullCheckUtils.checkNullPoint(username)) {
                tvPersonName.setText(username);
            } else {
                if (PrefUtil.getIntPref(context, "role_id", -1) == 1) {
                    tvPersonName.setText("点击完善企业信息");
                } else if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
                    tvPersonName.setText("点击完善个人信息");
                }
            }
            String imgPath = userInfo.getHeadpath();
            // A fixed suffix is appended to the stored head path before the drawee view loads it,
            // and the avatar refresh in onLogEvent builds the URI the same way. With no path, the
            // current image stays.
            if (imgPath != null && !imgPath.isEmpty()) {
                LogUtil.d("PIC", imgPath);
                imgPersonHeader.setImageURI(Uri.parse(imgPath + "@300w_300h_1e_1c"));
            } else {
                LogUtil.d("PIC", "KONG");
            }
        } else {
            // The placeholder is not saved; its company id is whatever UserInfo defaults to, and
            // that is what the company branch below then looks up.
            userInfo = new UserInfo();
            userInfo.setUser_id(userId);
        }
        String sessionkey = PrefUtil.getStringPref(getActivity(), "key", "");
        // The role-switch row is shown here for every role; only resetToLoggedOut hides it.
        rl_choose_role.setVisibility(View.VISIBLE);
        if (PrefUtil.getIntPref(context, "role_id", -1) == 1) {//企业用户
            hint_identify.setText("企业");
            if (!sessionkey.isEmpty()) {
            }
            // tv_com_pos combines the company name and the HR position, treating null, empty and
            // the text "null" as absent. Name "Shop" with position "Manager" shows "Shop-Manager",
            // either one alone shows by itself, and neither shows an empty line. Nothing is
            // written when no company row is cached.
            if (userInfo != null) {
                int cId = userInfo.getCom_id();
                companyInfo = CompanyInfo2.getRandombyCid(cId);
                if (companyInfo != null) {
                    String position = companyInfo.getName();
                    String hrposition = userInfo.getHrPosition();
                    if ("null".equals(hrposition) || hrposition == null || hrposition.isEmpty()) {
                        if ("null".equals(position) || position == null || position.isEmpty()) {
                            tv_com_pos.setText("");
                        } else {
                            tv_com_pos.setText(position);

                        }
                    } else {
                        if (!"null".equals(position) && position!=null && !position.isEmpty()) {
                            tv_com_pos.setText(position + "-" + hrposition);
                        } else {
                            tv_com_pos.setText(hrposition);
                        }
                    }
                }
                // Identification status is fetched on each redraw of the company layout; it
                // answers asynchronously and then updates hintCompanyIdentify.
                getCompAnyIdentifiStatus(cId);
            }
            companyIdentify.setVisibility(View.VISIBLE);
            personIdentify.setVisibility(View.GONE);
            personRusume.setVisibility(View.GONE);
            llCompayInfo.setVisibility(View.VISIBLE);
            llJobManage.setVisibility(View.VISIBLE);
            llPostJob.setVisibility(View.VISIBLE);
            llHr.setVisibility(View.GONE);
            llPurchase.setVisibility(View.VISIBLE);
            tvPersonShoucang.setText("简历收藏");
            personCollect.setVisibility(View.GONE);
            space_view.setVisibility(View.VISIBLE);
            space_view_two.setVisibility(View.VISIBLE);
            ll_num.setVisibility(View.VISIBLE);
            tv_com_pos.setVisibility(View.VISIBLE);
            llmyorder.setVisibility(View.VISIBLE);
            if (userInfo != null) {
                // The resume-view counters are refetched on every company redraw, using the
                // company id from the user row.
                loadCompanySeeNum(userInfo.getCom_id());
            }
            llextension.setVisibility(View.GONE);
            spaceextension.setVisibility(View.GONE);
            llwallet.setVisibility(View.GONE);
            fr_num.setVisibility(View.VISIBLE);
            llshare.setVisibility(View.GONE);
            rlPrivacy.setVisibility(View.GONE);
            rl_resumemanagement.setVisibility(View.GONE);
            space_zhiwei.setVisibility(View.GONE);
            tv_net.setVisibility(View.VISIBLE);
            rl_perfect.setVisibility(View.GONE);//设为隐藏
        } else if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {//人才用户
            hint_identify.setText("个人");
            tv_net.setVisibility(View.GONE);
            rl_resumemanagement.setVisibility(View.VISIBLE);
            companyIdentify.setVisibility(View.GONE);
            personIdentify.setVisibility(View.VISIBLE);
            personRusume.setVisibility(View.VISIBLE);
            llCompayInfo.setVisibility(View.GONE);
            llJobManage.setVisibility(View.GONE);
            llPostJob.setVisibility(View.GONE);
            llHr.setVisibility(View.GONE);
            llPurchase.setVisibility(View.GONE);
            personCollect.setVisibility(View.VISIBLE);
            tvPersonShoucang.setText("职位收藏");
            space_view.setVisibility(View.GONE);
            space_view_two.setVisibility(View.GONE);
            ll_num.setVisibility(View.GONE);
            tv_com_pos.setVisibility(View.GONE);
            llmyorder.setVisibility(View.GONE);
            llextension.setVisibility(View.VISIBLE);
            spaceextension.setVisibility(View.VISIBLE);
            fr_num.setVisibility(View.GONE);
            llshare.setVisibility(View.GONE);
            space_zhiwei.setVisibility(View.VISIBLE);
            rlPrivacy.setVisibility(View.VISIBLE);
            if (!sessionkey.isEmpty()) {
                // The wallet, completeness and prompt requests run only with a session key.
                // Without one, the wallet row is hidden; with one, loadWalletInfo decides its
                // visibility.
                if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
                    loadWalletInfo(sessionkey);   //加载钱包信息
                    loadResumeCompleteness(sessionkey);
                    loadResumePrompt(sessionkey);

                } else {
                    llwallet.setVisibility(View.GONE);
                }
            } else {
                llwallet.setVisibility(View.GONE);
            }
            // The privacy text comes from the cached U_IsNick value, without a request.
            refreshPrivacyStatus();
        } else {
            // Default layout for a role that is neither 0 nor 1, such as -1 before a role is
            // chosen. Company and talent tools are hidden alike, while the completeness label
            // keeps its previous state.
            tv_net.setVisibility(View.GONE);
            personRusume.setVisibility(View.VISIBLE);
            llCompayInfo.setVisibility(View.GONE);
            llJobManage.setVisibility(View.GONE);
            llPostJob.setVisibility(View.GONE);
            llHr.setVisibility(View.GONE);
            llPurchase.setVisibility(View.GONE);
            ll_num.setVisibility(View.GONE);
            fr_num.setVisibility(View.GONE);
            space_view_two.setVisibility(View.GONE);
            tv_com_pos.setVisibility(View.GONE);
            space_view.setVisibility(View.GONE);
            tvPersonShoucang.setText("职位收藏");
            llmyorder.setVisibility(View.GONE);
            llwallet.setVisibility(View.GONE);
            spaceextension.setVisibility(View.GONE);
            llshare.setVisibility(View.GONE);
            llextension.setVisibility(View.GONE);
            rlPrivacy.setVisibility(View.GONE);
            companyIdentify.setVisibility(View.GONE);
            personIdentify.setVisibility(View.GONE);
            identifyV.setVisibility(View.GONE);
            rl_perfect.setVisibility(View.GONE);
            space_zhiwei.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载企业信息完善提示
     */
    private void loadCompanyPrompt(String sessionkey) {
        // Asks the server whether the company profile is complete. Flags 1 and 2 mark it
        // incomplete only when the "messge" text matches the expected message exactly, flag 0
        // marks it complete, and any other flag leaves the static value as it was. The pair is
        // then posted as Event 531 in a TypedMessage, which this fragment's onLogEvent treats as
        // default. The banner is hidden on every answer unless parsing throws.
        new CompanyApi2(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response.optInt("code") == 200) {
                        int flag = response.getInt("datas");
                        String message = response.getString("messge");
                        if (flag == 1) {
                            if (message.equals("公司信息不完善,请先完善信息")) {
                                //提示完善公司信息
                                isCompanyInfoComplete = false;
                            } else {
                                isCompanyInfoComplete = true;
                            }
                        } else if (flag == 2) {
                            if (message.equals("公司简介信息异常,请先修改信息")) {
                                isCompanyInfoComplete = false;
                            } else {
                                isCompanyInfoComplete = true;
                            }
                        } else if (flag == 0) {
                            isCompanyInfoComplete = true;
                        }
                        EventBus.getDefault().post(new Event(531, new TypedMessage(flag, message)));
                        rl_perfect.setVisibility(View.GONE);
                    } else {
                        rl_perfect.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }).getCompanypromt(sessionkey);
    }

    /**
     * 加载简历完善提示
     */
    private void loadResumePrompt(String session) {
        // Fetches the resume completion prompt and, rather than updating the banner here, posts it
        // as Event 530; onLogEvent hands 530 to showIntegrityTip, which shows or hides rl_perfect.
        // Any other code, a parse failure or a transport error hides the banner at once.
        new ResumeApi(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response.optInt("code") == 200) {
                        int flag = response.getInt("datas");
                        String message = response.getString("messge");//提示
                        EventBus.getDefault().post(new Event(530, new TypedMessage(flag, message)));//将不完善的提示传递出去;
                    } else {
                        rl_perfect.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    rl_perfect.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                rl_perfect.setVisibility(View.GONE);
            }
        }).getResumePromt(session);
    }

    /**
     * 获取简历完整度的数值大小；
     */
    private void loadResumeCompleteness(String session) {
        // Shows the resume completeness percentage returned in "datas"; a value of 80 is displayed
        // as "完整度80%". A non-200 code or a transport error hides the label, while a parse failure
        // leaves it as it was.
        new ResumeApi(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response.optInt("code") == 200) {
                        int flag = response.getInt("datas");
                        tv_person_jianli_status.setText("完整度" + flag + "%");//完整度显示
                        tv_person_jianli_status.setVisibility(View.VISIBLE);
                    } else {
                        tv_person_jianli_status.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                tv_person_jianli_status.setVisibility(View.GONE);
            }
        }).getResumeFull(session);
    }

    private void refreshPrivacyStatus() {
        userId = PrefUtil.getIntPref(context, "User_ID", -1);
        // Uses the cached row written by loadUserInfo, so the text reflects the last profile load;
        // with no row, the label is left unchanged.
        userInfo = UserInfo.getRandom(userId);
        if (userInfo!=null) {
            //userInfo.getUisnick()==1 已开启，否则未开启
            if (userInfo.getUisnick() == 1) {
                tvPrivacyStatus.setText("开启");
            } else {
                tvPrivacyStatus.setText("未开启");
            }
        }
    }

    /**
     * Loads wallet and identification data for a talent user. U_CadStatus decides the verified
     * badge and the person hint and is saved into the userInfo field. U_Role decides whether the
     * wallet row and the invite counter are shown, which happens only for state 2, and sets the
     * apply label for each state.
     */
    private void loadWalletInfo(String seesionKey) {
        new UserWalletApi(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response.optInt("code") == 200) {
                        JSONArray datas = response.getJSONArray("datas");
                        JSONObject info = datas.getJSONObject(0);
                        int role = info.getInt("U_Role");
                        int idntifyStatus = info.getInt("U_CadStatus");
                        // Status 2 alone shows the verified badge.
                        if (idntifyStatus == 2) {
                            identifyV.setVisibility(View.VISIBLE);
                        } else {
                            identifyV.setVisibility(View.GONE);
                        }
                        userInfo.setIdentifyStatus(idntifyStatus);
                        userInfo.setIdentImgPath(info.getString("U_CardPath"));
                        userInfo.save();
                        switch (role) {
                            case 0: //未申请
                                llwallet.setVisibility(View.GONE);
                                fr_num.setVisibility(View.GONE);
                                tvApply.setText("申请");
                                break;
                            case 1: //申请中
                                llwallet.setVisibility(View.GONE);
                                fr_num.setVisibility(View.GONE);
                                tvApply.setText("审核中");
                                break;
                            case 2: //申请通过
                                tvApply.setText("审核通过");
                                String wBalance = info.getString("U_Wbalance");
                                // The balance string is parsed as a double and formatted by
                                // MoneyFormatter with "元" appended, and an empty value falls back
                                // to "0.00元". A non-numeric string throws NumberFormatException,
                                // which the outer catch swallows, leaving the later views
                                // unchanged.
                                if (NullCheckUtils.checkNullPoint(wBalance)) {
                                    double money = Double.parseDouble(wBalance);
                                    String formattedMoney = MoneyFormatter.moneyFormattoString(money);
                                    tvWallet.setText(formattedMoney + "元");
                                } else {
                                    tvWallet.setText("0.00元");
                                }
                                // The count is checked as a string first and then read as an int;
                                // a missing value shows 0.
                                if (NullCheckUtils.checkNullPoint(info.getString("U_ExtenNum"))) {
                                    int extenNum = info.getInt("U_ExtenNum");
                                    tvInvitationer.setText("" + extenNum);
                                } else {
                                    tvInvitationer.setText("0");
                                }
                                llwallet.setVisibility(View.VISIBLE);
                                fr_num.setVisibility(View.VISIBLE);
                                break;
                            case 3: //审核未通过
                                tvApply.setText("审核失败");
                                llwallet.setVisibility(View.GONE);
                                fr_num.setVisibility(View.GONE);
                                break;
                            default:
                                llwallet.setVisibility(View.GONE);
                                fr_num.setVisibility(View.GONE);
                                break;
                        }
                        // Only statuses 0 to 2 change the hint; 3 or any other value keeps the
                        // previous text, such as a "认证失败" set by an earlier event.
                        switch (idntifyStatus) {
                            case 0: //未认证
                                hintPersonIdentify.setTextColor(getResources().getColor(R.color.noselect_char_color));
                                hintPersonIdentify.setText("有利于您获得更多职位邀请");
                                break;
                            case 1: //认证中
                                hintPersonIdentify.setTextColor(Color.parseColor("#00b58b"));
                                hintPersonIdentify.setText("认证中");
                                break;
                            case 2: //已认证
                                hintPersonIdentify.setTextColor(Color.parseColor("#00b58b"));
                                hintPersonIdentify.setText("已认证");
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        }).getWalletInfo(seesionKey);
    }

    /**
     * Returns the page to its logged-out look after Event type 2: login prompt text, default
     * avatar, counters back to "0", role rows and role switch hidden, and both identification
     * hints back to their default prompts. It changes only views; preferences and cached rows are
     * left as they are.
     */
    private void resetToLoggedOut() {
        tvPersonName.setText("登陆/注册");
        tv_person_jianli_status.setVisibility(View.GONE);
        personRusume.setVisibility(View.VISIBLE);
        llCompayInfo.setVisibility(View.GONE);
        llJobManage.setVisibility(View.GONE);
        llPostJob.setVisibility(View.GONE);
        llHr.setVisibility(View.GONE);
        imgPersonHeader.setImageResource(R.mipmap.img_head);
        llPurchase.setVisibility(View.GONE);
        ll_num.setVisibility(View.GONE);
        fr_num.setVisibility(View.GONE);
        space_view_two.setVisibility(View.GONE);
        tv_com_pos.setVisibility(View.GONE);
        space_view.setVisibility(View.GONE);
        rl_choose_role.setVisibility(View.GONE);
        tvPersonShoucang.setText("职位收藏");
        llmyorder.setVisibility(View.GONE);
        spaceextension.setVisibility(View.GONE);
        llshare.setVisibility(View.GONE);
        llextension.setVisibility(View.GONE);
        rlPrivacy.setVisibility(View.GONE);
        companyIdentify.setVisibility(View.GONE);
        personIdentify.setVisibility(View.GONE);
        identifyV.setVisibility(View.GONE);
        rl_perfect.setVisibility(View.GONE);
        tv_com_pos.setText("");
        tvseenumall.setText("0");
        tvnumuse.setText("0");
        tvnum.setText("0");
        hintCompanyIdentify.setText("有利于您获得更多人才简历");
        hintPersonIdentify.setText("有利于您获得更多职位邀请");
    }


    /**
     * Releases the bindings and the EventBus registration that onCreateView set up.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Nulls the platform Fragment's private mChildFragmentManager through reflection. If the
        // field does not exist or cannot be set, the checked exception is rethrown as a
        // RuntimeException, so onDestroyView itself throws.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Any posted UserInfo triggers a redraw from preferences and cache; the posted object itself
     * is not read.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserInfoEvent(UserInfo info) {
        updateUserViews();
    }

    /**
     * Main dispatcher for Event types: 1 redraws; 2 resets to logged out; 3 redraws after login
     * and decides the role overlay; 6 and 7 refetch resume-view counts; 60 sets an identification
     * hint. Types 129, 132 and 133 reload the wallet for talent users, 134 refreshes the privacy
     * text, 272 reloads the avatar, 529 refetches the profile and 530 shows the completion banner.
     * Whatever the type, isCompanyIdentified is recomputed afterwards from the company hint.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogEvent(Event event) {
        switch (event.getType()) {
            case 1:
                updateUserViews();
                break;
            case 2:
                resetToLoggedOut();
                break;
            case 3: {//登录后的更新
                updateUserViews();
                userId = PrefUtil.getIntPref(context, "User_ID", -1);
                LoginInfo loginInfo = LoginInfo.getLoginInfoByUid(userId);
                // Same rule as in onCreateView: a stored role other than -1 hides the role
                // overlay; otherwise it is shown and made to consume taps.
                if (loginInfo != null && loginInfo.getRole() != -1) {
                    Log.e("xyc", "EVENT_TYPE_LOGIN :" + loginInfo.getRole());
                    rl_role.setVisibility(View.GONE);
                } else {
                    Log.e("xyc", "EVENT_TYPE_LOGIN :" + ((loginInfo==null)?"null":loginInfo.getRole()));
                    rl_role.setVisibility(View.VISIBLE);
                    rl_role.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                break;
            }
            case 6:
            case 7:
                // Uses the "Com_ID" preference, -1 when unset, which loadCompanySeeNum sends as
                // is.
                loadCompanySeeNum(PrefUtil.getIntPref(context, "Com_ID", -1));
                break;
            case 60:{
                // The event object is unboxed as an int, so this case expects an Integer; a null
                // object would throw here.
                int tag = (int) event.getObject();
                int userRole = PrefUtil.getIntPref(context, "role_id", -1);
                // Talent users get the person hint; any other role, including -1, gets the company
                // hint. Tags 1, 2 and 3 map to "认证中", "已认证" and "认证失败", all in the same green, and
                // other tags change nothing.
                if(userRole==0){
                    if (tag == 1) {
                        hintPersonIdentify.setTextColor(Color.parseColor("#00b58b"));
                        hintPersonIdentify.setText("认证中");
                    }
                    if (tag == 2) {
                        hintPersonIdentify.setTextColor(Color.parseColor("#00b58b"));
                        hintPersonIdentify.setText("已认证");
                    }
                    if (tag == 3) {
                        hintPersonIdentify.setTextColor(Color.parseColor("#00b58b"));
                        hintPersonIdentify.setText("认证失败");
                    }
                }else{
                    if (tag == 1) {
                        hintCompanyIdentify.setTextColor(Color.parseColor("#00b58b"));
                        hintCompanyIdentify.setText("认证中");
                    }
                    if (tag == 2) {
                        hintCompanyIdentify.setTextColor(Color.parseColor("#00b58b"));
                        hintCompanyIdentify.setText("已认证");
                    }
                    if (tag == 3) {
                        hintCompanyIdentify.setTextColor(Color.parseColor("#00b58b"));
                        hintCompanyIdentify.setText("认证失败");
                    }
                }
            }
                break;
            case 129:
            case 132:
            case 133: {
                String session = PrefUtil.getStringPref(getActivity(), "key", "");
                // The wallet is reloaded only for a logged-in talent user, matching where
                // updateUserViews loads it.
                if (!session.isEmpty() && PrefUtil.getIntPref(context, "role_id", -1) == 0) {
                    loadWalletInfo(session);
                }
                break;
            }
            case 134:
                refreshPrivacyStatus();
                break;
            //刷新头像
            case 272: {
                // Looks the row up by the userId field, not by the preference.
                UserInfo userInfo = UserInfo.getRandom(this.userId);
                if (userInfo != null) {
                    String icon = userInfo.getHeadpath();
                    // A usable path reloads the avatar with the same suffix as updateUserViews;
                    // uploadHeader posts this event after the server accepts a new head image.
                    if (NullCheckUtils.checkNullPoint(icon)) {
                        imgPersonHeader.setImageURI(Uri.parse(icon + "@300w_300h_1e_1c"));
                    } else {
                        imgPersonHeader.setBackgroundResource(R.mipmap.img_head);
                    }
                }
            }
            break;
            case 529:{//切换角色后重新加载用户信息
                // switchRole and onRoleChosen post this after the role changes; the reload reruns
                // loadUserInfo's role branches and redraws with the new layout.
                loadUserInfo(PrefUtil.getStringPref(getActivity(), "key", ""));
                break;
            }
            case 530:
                showIntegrityTip(event.getObject());
                break;
            default:
                break;
        }
        // Computed after every type, so a later answer from getCompAnyIdentifiStatus shows up here
        // only from the next event, apart from its own direct set on status 2.
        if (hintCompanyIdentify.getText().toString().equals("已认证")) {
            isCompanyIdentified = true;
        } else {
            isCompanyIdentified = false;
        }
    }

    /**
     * Applies a TypedMessage from a completion prompt. Type 0 hides the banner. Types 1 and 2 put
     * the message text into tv_integrity and show the banner only for the talent role. Any other
     * type hides it. A missing role counts as talent here.
     */
    private void showIntegrityTip(Object object) {
        TypedMessage msg = (TypedMessage) object;
        int type = msg.getType();
        String message = msg.getMessage();
        int role = PrefUtil.getIntPref(getActivity(), "role_id", 0);
        switch (type) {
            case 0: //完整
                rl_perfect.setVisibility(View.GONE);
                break;
            case 1: //不完整
                tv_integrity.setText(message);
                if (role == 0) {
                    rl_perfect.setVisibility(View.VISIBLE);
                } else {
                    rl_perfect.setVisibility(View.GONE);
                }
                break;
            case 2: //异常
                tv_integrity.setText(message);
                if (role == 0) {
                    rl_perfect.setVisibility(View.VISIBLE);
                } else {
                    rl_perfect.setVisibility(View.GONE);
                }
                break;
            default:
                rl_perfect.setVisibility(View.GONE);
                break;
        }
    }

    private void openPersonInfoEdit() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), PersonInfoEditActivity.class);
        startActivity(intent);
    }

    /**
     * 获取认证信息
     */
    public void getCompAnyIdentifiStatus(final int cid) {
        String session = PrefUtil.getStringPref(getActivity(), "key", "");
        if (!session.isEmpty()) {
            new CompanyApi2(getActivity(), new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        if (response.optInt("code") == 200) {
                            JSONArray jsonArray = response.getJSONArray("datas");
                            JSONObject info = (JSONObject) jsonArray.get(0);
                            // The same status field that loadCompanyInfo stores in the company
                            // row.
                            int identifyStatus = info.getInt("C_AduitStatus");
                            String cardPath = info.getString("C_BusinessPath");
                            if (companyInfo != null) {
                                companyInfo.setIdentifyStatus(identifyStatus);
                                companyInfo.setIdentImgPath(cardPath);
                                companyInfo.save();
                            }
                            switch (identifyStatus) {
                                case 0:
                                    hintCompanyIdentify.setTextColor(getResources().getColor(R.color.noselect_char_color));
                                    hintCompanyIdentify.setText("有利于您获得更多人才简历");
                                    break;
                                case 1:
                                    hintCompanyIdentify.setTextColor(Color.parseColor("#00b58b"));
                                    hintCompanyIdentify.setText("认证中");
                                    break;
                                case 2:
                                    hintCompanyIdentify.setTextColor(Color.parseColor("#00b58b"));
                                    hintCompanyIdentify.setText("已认证");
                                    isCompanyIdentified = true;
                                    break;
                                case 3:
                                    hintCompanyIdentify.setTextColor(Color.parseColor("#00b58b"));
                                    hintCompanyIdentify.setText("认证失败");
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            }).getIdentifiStatus(session, cid);
        }
    }

    //进入简历管理界面
    private void openResumeManage() {
        // Both 0 and -1 count as no resume; the tip popup then offers the base-info editor instead
        // of the manager.
        int resumeId = PrefUtil.getIntPref(getActivity(), "Resume_ID", 0);
        if (resumeId != 0 && resumeId != -1) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ResumeManageActivity.class);
            startActivity(intent);
        } else {
            showResumeIntegrityTip();
        }
    }

    /**
     * 没有简历信息时弹框提示完善简历
     */
    private void showResumeIntegrityTip() {
        // Built before the request so the callback can fill it; the constructor already sets
        // role-based default texts, which the server entries overwrite.
        final TipPopup tipPopup = new TipPopup(this.context);
        new ApiClient(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("code") == 200) {
                        JSONArray array = jsonObject.getJSONArray("datas");
                        // Each entry overwrites the title and message, so with several entries the
                        // last one shows.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = (JSONObject) array.get(i);
                            tipPopup.messageView.setText(obj.getString("Explain"));
                            tipPopup.titleView.setText(obj.getString("Title"));

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether or not the reply parsed, so the popup appears with its defaults
                // when the server sends no usable entry; only a transport error skips it and shows
                // a toast.
                tipPopup.yesButton.setText("前往完善");
                tipPopup.noButton.setText("稍后完善");
                // Anchored on a freshly inflated copy of the page layout and centred with no
                // offset.
                tipPopup.showAtLocation(inflater.inflate(R.layout.activity_personcenter,null), Gravity.CENTER, 0, 0);
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(getActivity(), "请检查您的网络连接~", Toast.LENGTH_SHORT);
            }
        }).getResumeIntegrity("ResumeIsNot");
    }

    @OnClick(2131231136)
    public void onClick() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A request made while another is showing comes back cancelled, with empty arrays.
        if (permissions.length == 0) {
            return;
        }
        // Only permissions[0] is examined, since each request from onClick asks for a single
        // permission. A granted storage request opens the same one-photo picker that onClick opens
        // directly, with a camera tile, GIFs and no preview; its result comes back to
        // onActivityResult under code 303.
        if (requestCode == STORAGE_PERMISSION_REQUEST && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PhotoPicker.builder().setPhotoCount(1).setShowCamera(true)
                    .setShowGif(true).setPreviewEnabled(false).getIntent(
                    getActivity()), 303);
        }
        // A camera denial is reported with a toast; the permission is asked for again only on the
        // next tap of the avatar.
        if (requestCode == CAMERA_PERMISSION_REQUEST && (!permissions[0].equals("android.permission.CAMERA")
                || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            ToastUtil.show(getActivity(), "需要相机权限才能拍照", Toast.LENGTH_SHORT);
        }
    }

    @OnClick({R.id.img_person_header, R.id.person_rusume, R.id.llCompayInfo, R.id.llPurchase,
            R.id.llJobManage, R.id.llHr, R.id.llPostJob,
            R.id.company_identify, R.id.person_identify, R.id.ll_mywellet, R.id.person_collect,
            R.id.llmyorder,  R.id.ll_invitationer,R.id.rl_perfect,R.id.ll_share,R.id.moresetting,R.id.suggestion,R.id.rl_top_userinfo,R.id.rl_choose_role,R.id.ll_job,
    R.id.ll_talent,R.id.ll_extension,R.id.tv_net,R.id.rl_privacy,R.id.rl_resumemanagement})
    public void onClick(View view) {
        // Most rows first pass a login gate: with no "key" preference, LoginActivity opens and the
        // method returns. The rows without that gate are rl_choose_role, tv_net, moresetting,
        // ll_job, ll_talent and rl_perfect.
        switch (view.getId()) {
            case R.id.rl_top_userinfo:{
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                // Talent users open the resume base-info editor and company users the new-company
                // editor; with no role, the tap does nothing.
                int roleId = PrefUtil.getIntPref(getActivity(), "role_id", -1);
                if(roleId==0){
                    openResumeBaseInfoEdit();
                }else if(roleId==1){
                    openCompanyInfoNewEdit();
                }
                break;
            }
            case R.id.rl_choose_role:
                // Shows the in-page role overlay, whose ll_job and ll_talent buttons are handled
                // below.
                rl_role.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_net:
                // Only company users get the website hint popup; the default of 0 keeps it closed
                // when no role is stored. It is anchored on the activity's rl_personInfo view.
                int role_chooce = PrefUtil.getIntPref(getActivity(), "role_id", 0);
                if (role_chooce == 1){
                    netPopup = new NetPopup(getActivity());
                    netPopup.showAtLocation((View) getActivity().findViewById(R.id.rl_personInfo), Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.img_person_header:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                // Storage permission gates the picker. If it is missing, it is requested and
                // onRequestPermissionsResult opens the picker on grant; if present, the picker
                // opens now. The camera check below runs either way, so with both missing, two
                // requests are issued back to back and the second may come back with empty arrays.
                if (ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            STORAGE_PERMISSION_REQUEST);
                } else {
                    startActivityForResult(PhotoPicker.builder().setPhotoCount(1).setShowCamera(true)
                            .setShowGif(true).setPreviewEnabled(false).getIntent(
                            getActivity()), 303);
                }
                // The camera permission is only requested here; a denial leads to the toast in
                // onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{"android.permission.CAMERA"},
                            CAMERA_PERMISSION_REQUEST);
                }
                break;
            case R.id.person_rusume:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openPersonInfoEdit();
                break;
            case R.id.moresetting:
                Intent intent=new Intent();
                intent.setClass(context,ActivitySetting.class);
                startActivity(intent);
                break;
            case R.id.llCompayInfo:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openCompanyVideoEdit();
                break;
            case R.id.llJobManage:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openJobManage();
                break;
            case R.id.llHr:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openHrManager();
                break;
            case R.id.llPurchase:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openPurchaseService();
                break;
            case R.id.llPostJob:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                postPosition();
                break;
            case R.id.company_identify:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openCompanyIdentify();
                break;
            case R.id.person_identify:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                IntentUtil.start(context, IdentificationActivity.class); //认证
                break;
            case R.id.person_collect:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openPersonalCollect();
                break;
            case R.id.ll_mywellet:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openWallet(); //钱包
                break;
            case R.id.ll_job:
                // ll_job picks the talent role 0 and ll_talent the company role 1, both through
                // switchRole.
                switchRole(0);
                break;
            case R.id.ll_extension:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openExtension();
                break;
            case R.id.suggestion:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                Intent intent1=new Intent();
                intent1.setClass(context,ActivitySuggestss.class);
                startActivity(intent1);
                break;
            case R.id.ll_talent:
                switchRole(1);//切换为企业身份
                break;
            case R.id.ll_invitationer:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {    //邀请人
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openInvitees();
                break;
            case R.id.rl_perfect:
                // Talent opens the personal info editor and company the company info editor; with
                // a role that is neither 0 nor 1, the banner is hidden instead.
                int roleType = PrefUtil.getIntPref(getActivity(), "role_id", 0);//点击进入个人还是企业界面；
                if (roleType == 0) {
                    openPersonInfoEdit();
                } else if (roleType == 1) {
                    openCompanyInfoEdit();
                } else {
                    rl_perfect.setVisibility(View.GONE);
                }
                break;
            case R.id.llmyorder:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openMyOrders();//我的订单
                break;
            case R.id.ll_share:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                showSharePop();//分享
                break;
            case R.id.rl_privacy: //隐私
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openPrivacy();
                break;
            case R.id.rl_resumemanagement:
                if (PrefUtil.getStringPref(context, "key", "").isEmpty()) {
                    IntentUtil.start(context, LoginActivity.class);
                    return;
                }
                openResumeManage();
                break;
            default:
                break;
        }
    }

    /**
     * 进入到完善企业信息的编辑界面
     */
    private void openCompanyInfoEdit() {
        // Passes the "Com_ID" preference as "cid", -1 when no company is stored; unlike
        // openCompanyVideoEdit, it makes no check first.
        int cid = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
        Intent intent = new Intent();
        intent.putExtra("cid", cid);
        intent.setClass(getActivity(), CompanyInfoEditActivity.class);
        startActivity(intent);
    }
    /**
     * Same extra as openCompanyInfoEdit but opens the new-company editor, used from the header
     * tap; loadUserInfo opens the same activity without the extra.
     */
    private void openCompanyInfoNewEdit() {
        int cid = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
        Intent intent = new Intent();
        intent.putExtra("cid", cid);
        intent.setClass(getActivity(), CompanyInfoNewEditActivity.class);
        startActivity(intent);
    }
    /**
     * 进入到完善企业信息
     */
    private void openCompanyVideoEdit() {
        int cid = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
        // 0 and -1 both mean no company yet, so the completion tip shows instead. The same test
        // guards identification, job management, orders, purchase, HR and posting.
        if (cid == -1 || cid == 0) {
            showCompleteInfoTip();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("cid", cid);
        // These stay null until loadCompanyInfo has answered.
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("coverUrl", coverUrl);
        intent.setClass(getActivity(), CompanyInfoEditActivity.class);
        startActivity(intent);
    }

    /**
     * 进入到企业认证界面
     */
    private void openCompanyIdentify() {
        int cid = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
        if (-1 == cid || cid == 0) {
            showCompleteInfoTip();
            return;
        }
        // After the company check, it opens the same IdentificationActivity that the person row
        // opens.
        IntentUtil.start(context, IdentificationActivity.class);
    }

    /**
     * 进入到企业职位管理
     */
    private void openJobManage() {
        int cid = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
        if (-1 == cid || cid == 0) {
            showCompleteInfoTip();
            return;
        }
        IntentUtil.start(context, ActivityJobMange.class);
    }

    /**
     * 进入到企业用户信息编辑
     */
    private void openCompanyUserInfoEdit() {
        // -1 means no stored user, and then nothing opens.
        int uid = PrefUtil.getIntPref(context, "User_ID", -1);
        if (uid == -1) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("uid", uid);
        intent.setClass(getActivity(), CompanyUserInfoEditActivity.class);
        startActivity(intent);
    }

    /**
     * 进入到完善人才信息
     */
    private void openResumeBaseInfoEdit() {
        // Resume_ID defaults to 0 when unset and is passed as is.
        int resumeId = PrefUtil.getIntPref(getActivity(), "Resume_ID", 0);
        Intent intent = new Intent();
        intent.putExtra("resume_id", resumeId);
        intent.setClass(getActivity(), ResumeBaseInfoEditActivity.class);
        startActivity(intent);
    }

    /**
     * 人才/企业切换
     */
    private void switchRole(int role) {
        // The old role is read before the new one is saved, so the comparison below can detect a
        // real change.
        int roleId = PrefUtil.getIntPref(getActivity(), "role_id", -1);
        LoginInfo loginInfo = LoginInfo.getLoginInfoByUid(userId);
        // The preference and LoginInfo are both written before the 529 event, because the reload
        // it triggers reads the role from LoginInfo in loadUserInfo and from the preference in
        // updateUserViews.
        PrefUtil.savePref(getActivity(), "role_id", role);
        if (loginInfo == null) {
            loginInfo = new LoginInfo();
            loginInfo.setUid(userId);
        }
        loginInfo.setRole(role);
        loginInfo.save();
        // Only a real change reloads and swaps push subscriptions, keeping just one of the
        // "Personal" and "Company" channels subscribed, each registered with
        // InterfaceTestActivity. Picking the current role again only hides the overlay.
        if (roleId != role) {
            EventBus.getDefault().post(new Event(529, null));
            if (role == 0) {
                PushService.subscribe(getActivity(), "Personal", InterfaceTestActivity.class);
                PushService.unsubscribe(getActivity(), "Company");
            } else {
                PushService.subscribe(getActivity(), "Company", InterfaceTestActivity.class);
                PushService.unsubscribe(getActivity(), "Personal");
            }
        }
        rl_role.setVisibility(View.GONE);
    }

    /**
     * 进入到企业信息编辑界面
     */
    private void openCompanyEdit() {
        // Opens the company editor without any extras.
        Intent intent = new Intent();
        intent.setClass(context, CompanyInfoEditActivity.class);
        startActivity(intent);
    }

    /**
     * 隐私设置
     */
    private void openPrivacy() {
        Intent intent = new Intent();
        intent.setClass(context, PrivacyActivity.class);
        startActivity(intent);
    }

    /**
     * 分享
     */
    private void showSharePop() {
        // Anchored on the window's decor view at the bottom centre; the chosen target returns
        // through onItemClick.
        sharePop.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 邀请人
     */
    private void openInvitees() {
        Intent intent = new Intent();
        intent.setClass(context, InvitederActivity.class);
        startActivity(intent);
    }

    /**
     * 我的钱包
     */
    private void openWallet() {
        Intent intent = new Intent();
        intent.setClass(context, MyWalletActivity.class);
        startActivity(intent);
    }

    /**
     * 推广
     */
    private void openExtension() {
        Intent intent = new Intent();
        intent.setClass(context, ExtensionActivity.class);
        startActivity(intent);
    }

    private void openMyOrders() {
        // Requires a company id, like the other company rows.
        int cid = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
        if (-1 == cid || cid == 0) {
            showCompleteInfoTip();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, MyOrderListActivity.class);
        startActivity(intent);
    }

    /**
     * 统一处理没有公司信息时弹框的提醒
     * 没有公司信息时的提示完善公司信息的接口
     */
    private void showCompleteInfoTip() {
        // Same flow as showResumeIntegrityTip with the company tip key. actionType stays 0, so for
        // company users the yes button opens openCompanyInfoEdit.
        final TipPopup tipPopup = new TipPopup(this.context);
        new ApiClient(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("code") == 200) {
                        JSONArray array = jsonObject.getJSONArray("datas");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = (JSONObject) array.get(i);
                            tipPopup.messageView.setText(obj.getString("Explain"));
                            tipPopup.titleView.setText(obj.getString("Title"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tipPopup.yesButton.setText("前往完善");
                tipPopup.noButton.setText("稍后完善");
                tipPopup.showAtLocation(inflater.inflate(R.layout.activity_personcenter,null), Gravity.CENTER, 0, 0);
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(getActivity(), "请检查您的网络连接~", Toast.LENGTH_SHORT);
            }
        }).getCompanyIntegrityTip("completeCompany_Info");
    }

    /**
     * 进入到购买服务
     */
    private void openPurchaseService() {
        int cid = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
        if (-1 == cid || cid == 0) {
            showCompleteInfoTip();
            return;
        }
        Intent intent = new Intent();
        // The company id is passed along as "cid".
        intent.putExtra("cid", cid);
        intent.setClass(context, PurchaseServiceActivity.class);
        startActivity(intent);
    }
    //进入收藏

    private void openPersonalCollect() {
        Intent intent=new Intent();
        // roleId is the field last set by loadUserInfo or updateUserViews, not reread here.
        intent.putExtra("role",roleId);
        intent.setClass(context,ActivityPersonalcollect.class);
        startActivity(intent);
    }

    /**
     * 进入到hr信息管理
     */

    private void openHrManager() {
        // Guarded by the same company-id test as the other company rows.
        int cId = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
        if (-1 == cId || cId == 0) {
            showCompleteInfoTip();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, HrManagerActivity.class);
        startActivity(intent);
    }

    /**
     * 获取发布职位信息显示剩余的发布权限
     */
    public void getPositionNum() {
        // Fetches the posting quota and updates tvTip plus the quota fields and positionTag that
        // postPosition decides on. With CyNum 5 and Pnum 3, remainPositions is 2, and a tag of 0
        // shows "您还可发布2个职位". With Pnum 7, the difference of -2 is clamped to 0. Any other tag
        // shows the plain posting prompt.
        final String session = PrefUtil.getStringPref(context, "key", "");
        if (!session.isEmpty()) {
            new PositionApi(context, new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        int status = response.optInt("code");
                        if (status == 200) {
                            String messge = response.getString("messge");
                            // The server sends this flag as a string in "messge"; Integer.valueOf
                            // throws NumberFormatException on a non-numeric value, which the
                            // catch below also handles.
                            positionTag = Integer.valueOf(messge);//为0时显示剩余可发布的职位数
                            JSONObject datas = response.getJSONObject("datas");
                            positionQuota = datas.getInt("CyNum");//发布职位的限额
                            usedPositionCount = datas.getInt("Pnum");//自己已经使用的发布职位的名额
                            remainPositions = positionQuota - usedPositionCount;//剩余的
                            if (remainPositions < 0) {
                                remainPositions = 0;
                            }
                            if (positionTag == 0) {
                                tvTip.setText("您还可发布" + remainPositions + "个职位");//发布职位
                            } else {
                                tvTip.setText("点击发布职位");//发布职位
                            }
                        } else if (status == -1) {
                            String ss = response.getString("message");
                            JSONObject datas = response.getJSONObject("datas");
                            if (datas != null) {
                                Toast.makeText(context, ss, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                }
            }).getPositionNum(session);//发布职位信息
        } else {
            // Without a key, the user is told to log in; onResume makes this run on every return
            // to the page.
            Toast.makeText(context, "请登陆", Toast.LENGTH_SHORT).show();//提示
        }
    }


    /**
     * 发布职位
     */
    private void postPosition() {
        // Checks run in a fixed order, and each ends the method when it matches: no company id,
        // incomplete company info, three quota cases that all need remainPositions 0 and
        // positionTag 0, and finally a cached company address. Before getPositionNum has answered,
        // both values are -1, so the quota cases are skipped and the flow reaches the address
        // check.
        LogUtil.e("eeeeee", "remain = " + remainPositions + ",cynum = " + positionQuota + ", pnum = " + usedPositionCount + "tag = " + positionTag
        );
        int cId = PrefUtil.getIntPref(getActivity(), "Com_ID", -1);
        if (cId == -1 || cId == 0) {//没有公司信息
            //统一先判断公司是否完善
            showCompleteInfoTip();
            return;
        }

        // Set by loadCompanyPrompt; false shows the same completion tip as a missing company.
        if (!isCompanyInfoComplete) {//公司信息是不完善的
            showCompleteInfoTip();
            return;
        }
        //认证状态----未认证----提示去认证
        LogUtil.e("WFFFF", "企业认证状态 = " + isCompanyIdentified + " ," + "个人认证状态 = " + isPersonIdentified);
        // Out of postings, not identified and no purchases: the tip offers identification through
        // actionType 1. For example, remainPositions 0, positionTag 0, isCompanyIdentified false
        // and seeNumAll 0 land here.
        if (remainPositions == 0 && !isCompanyIdentified && seeNumAll == 0 && positionTag == 0) {//去认证
            final TipPopup tipPopup = new TipPopup(getActivity());
            new ApiClient(getActivity(), new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code") == 200) {
                            JSONArray array = jsonObject.getJSONArray("datas");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = (JSONObject) array.get(i);
                                tipPopup.messageView.setText(obj.getString("Explain"));
                                tipPopup.titleView.setText(obj.getString("Title"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    tipPopup.yesButton.setText("前往认证");
                    tipPopup.noButton.setText("暂不认证");
                    tipPopup.actionType = 1;
                    tipPopup.showAtLocation(inflater.inflate(R.layout.activity_personcenter,null), Gravity.CENTER, 0, 0);
                }

                @Override
                public void onError(VolleyError error) {
                    ToastUtil.show(getActivity(), "请检查您的网络连接~", Toast.LENGTH_SHORT);
                }
            }).getCompanyNotIdentifyTip("entIsNotPerfect");
            return;
        }

        //未购买+ 认证---去购买服务
        if (remainPositions == 0 && isCompanyIdentified && seeNumAll == 0 && positionTag == 0) {
            // Identified but never bought: the tip leads to the purchase rules screen through
            // actionType 2.
            final TipPopup tipPopup = new TipPopup(getActivity());
            new ApiClient(getActivity(), new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code") == 200) {
                            JSONArray array = jsonObject.getJSONArray("datas");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = (JSONObject) array.get(i);
                                tipPopup.messageView.setText(obj.getString("Explain"));
                                tipPopup.titleView.setText(obj.getString("Title"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    tipPopup.yesButton.setText("确定");
                    tipPopup.noButton.setText("取消");
                    tipPopup.actionType = 2;
                    tipPopup.showAtLocation(inflater.inflate(R.layout.activity_personcenter,null), Gravity.CENTER, 0, 0);
                }

                @Override
                public void onError(VolleyError error) {
                    ToastUtil.show(getActivity(), "请检查您的网络连接~", Toast.LENGTH_SHORT);
                }
            }).getCompanyIdentifiedTip("goToBuyService");
            return;
        }

        // Purchases made but postings used up: actionType 3, whatever the identification state.
        if (remainPositions == 0 && seeNumAll > 0 && positionTag == 0) {
            //购买过，并用完了购买的个数
            LogUtil.e("sddfgggg", "tag = " + positionTag);
            final TipPopup tipPopup = new TipPopup(getActivity());
            new ApiClient(getActivity(), new VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code") == 200) {
                            JSONArray array = jsonObject.getJSONArray("datas");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = (JSONObject) array.get(i);
                                tipPopup.messageView.setText(obj.getString("Explain"));
                                tipPopup.titleView.setText(obj.getString("Title"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    tipPopup.yesButton.setText("确定");
                    tipPopup.noButton.setText("取消");
                    tipPopup.actionType = 3;
                    tipPopup.showAtLocation(inflater.inflate(R.layout.activity_personcenter,null), Gravity.CENTER, 0, 0);
                }

                @Override
                public void onError(VolleyError error) {
                    ToastUtil.show(getActivity(), "请检查您的网络连接~", Toast.LENGTH_SHORT);
                }
            }).getCompanyAlreadyBuyServiceTip("buy_Enough");
            return;
        }

        if (cId == -1 || cId == 0) {
            return;
        }
        // Posting also needs a cached company row with an address; null, empty or the text "null"
        // opens the completion tip.
        CompanyInfo2 companyInfo = CompanyInfo2.getRandombyCid(cId);
        if (companyInfo != null) {
            String address = companyInfo.getAddress();
            if ("null".equals(address) || address == null || address.isEmpty()) {
                showCompleteInfoTip();
                return;
            }
        } else {
            showCompleteInfoTip();
            return;
        }
        Intent intent = new Intent();
        // The remaining count and the tag travel as extras; remainPositions can still be -1 here
        // when the quota has not loaded.
        intent.putExtra("remainNumber", remainPositions);
        intent.putExtra("tag", positionTag);
        Log.e("qqqqqqqqqqqqqqe", "剩余发布职位为 = " + remainPositions + "tag" + positionTag);
        intent.setClass(context, ActivityPositionSend.class);
        startActivity(intent);
    }

    /**
     * Photo flow in two hops. Code 303 returns from the picker with the chosen paths under
     * "SELECTED_PHOTOS", and the first path goes to the crop screen. Code 304 returns from
     * cropping with the saved path under "saveImgPath", which is added to the gallery and
     * uploaded. Results other than RESULT_OK, or without data, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 303) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Only the first selected path is used, matching the picker's count of one.
                String cutphotopath = photos.get(0);
                //cut photo
                startPhotoCrop(cutphotopath);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 304) {
            if (data != null) {
                String newPhotoPath = data.getStringExtra("saveImgPath");
                // The cropped file is added to the device gallery before the upload starts.
                PhotoUtil.galleryAddPic(context, newPhotoPath);
                //upload
                uploadHeader(newPhotoPath);
            }
        }
    }

    private void startPhotoCrop(String picPath) {
        // The crop output goes to the external storage root under a name from PhotoUtil;
        // CropViewActivity receives both paths, and its result is requested under code 304, which
        // onActivityResult handles.
        String savePath = Environment.getExternalStorageDirectory().getPath() + File.separator + PhotoUtil.getPhotoFileName();
        Intent intent = new Intent();
        intent.setClass(context, CropViewActivity.class);
        intent.putExtra("cutphotopath", picPath);
        intent.putExtra("saveImgPath", savePath);
        startActivityForResult(intent, 304);
    }

    public void uploadHeader(final String photopath) {
        // Uploads the cropped avatar through OssUploader from a new thread. On success, the cached
        // head path is set to a fixed media host prefix plus the uploaded path and saved before
        // the server is told; the same URL is then sent with the session key. A 200 answer shows a
        // success toast and posts Event 272, which makes onLogEvent reload the avatar; the failure
        // and progress callbacks are empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OssUploader ossUploader = new OssUploader(context);
                ossUploader.upLoadFileByAsync(photopath, new UploadListener() {
                    @Override
                    public void onSuccess(String objectKey, String uploadFilePath) {
                        // The row is looked up by the userId field at upload time.
                        UserInfo userInfo = UserInfo.getRandom(userId);
                        if (userInfo != null) {
                            userInfo.setHeadpath("http://media.jobportal.example/" + uploadFilePath);
                            userInfo.save();
                        }
                        new ApiClient(context, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.getInt("code") == 200) {
                                        ToastUtil.show(context, "头像上传成功", Toast.LENGTH_SHORT);
                                        EventBus.getDefault().post(new Event(272, null));
                                    } else {
                                        ToastUtil.show(context, "头像上传失败", Toast.LENGTH_SHORT);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                ToastUtil.show(context, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
                            }
                        }).uploadUserHeader(PrefUtil.getStringPref(context, "key", ""), "http://media.jobportal.example/" + uploadFilePath);
                    }

                    @Override
                    public void onFailed(String result) {
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                    }
                });

            }
        }).start();
    }

    /**
     * 社会分享微信接口
     */
    @Override
    public void onItemClick(final View v) {
        // Sharing needs a stored user id above 0; otherwise the tap is ignored.
        int userId = PrefUtil.getIntPref(getActivity(), "User_ID", 0);
        if (userId <= 0) {
            return;
        }
        UserInfo info = UserInfo.getRandom(userId);
        // Title, description and link come from the cached row: the user name, lines for expected
        // position, pay and city, and the resume id as the link's query value.
        String icon = info.getHeadpath();//图片
        int id = info.getRid();//简历ID
        String userName = info.getUser_name();//名字
        String hrposition = info.getPosition();//期望职位
        String pay = info.getPay();//期望薪资
        String rcity = info.getRcity();//期望城市
        try {
            if (NullCheckUtils.checkNullPoint(icon)) {
                // With a head image path, the avatar is loaded asynchronously and scaled to 100 by
                // 100 before sharing. The popup is dismissed only once the image arrives, and a
                // failed load shares nothing.
                ImageLoader.getInstance().loadImage(icon, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        Bitmap bitmap = Bitmap.createScaledBitmap(loadedImage, 100, 100, true);
                        // A null scaled bitmap falls back to the app logo at the same size.
                        if (bitmap == null) {
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                            bitmap = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                        }
                        sharePop.dismiss();
                        // Each of the three share buttons passes its own scene value, 0, 2 or 1,
                        // to shareWebToWx with otherwise identical arguments.
                        switch (v.getId()) {
                            case R.id.ll_wxchat:
                                wxApi.shareWebToWx(getActivity(), "http://www.jobportal.example/resume-sharing.html?id=" + id, "" + userName, "期望职位:" + hrposition + "\n" + "期望薪资:" + pay + "\n" + "期望城市:" + rcity, bitmap, 0);
                                break;
                            case R.id.ll_wxcollection:
                                wxApi.shareWebToWx(getActivity(), "http://www.jobportal.example/resume-sharing.html?id=" + id, "" + userName, "期望职位:" + hrposition + "\n" + "期望薪资:" + pay + "\n" + "期望城市:" + rcity, bitmap, 2);
                                break;
                            case R.id.ll_wxfrends:
                                wxApi.shareWebToWx(getActivity(), "http://www.jobportal.example/resume-sharing.html?id=" + id, "" + userName, "期望职位:" + hrposition + "\n" + "期望薪资:" + pay + "\n" + "期望城市:" + rcity, bitmap, 1);
                                break;
                        }

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });
            } else {
                // Without an avatar path, the logo is scaled to 150 by 150 and the full-size
                // source is recycled right after, since only the scaled copy is shared.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                bitmap.recycle();
                sharePop.dismiss();
                switch (v.getId()) {
                    case R.id.ll_wxchat:
                        wxApi.shareWebToWx(getActivity(), "http://www.jobportal.example/resume-sharing.html?id=" + id, "" + userName, "期望职位:" + hrposition + "\n" + "期望薪资:" + pay + "\n" + "期望城市:" + rcity, bitmap1, 0);
                        break;
                    case R.id.ll_wxcollection:
                        wxApi.shareWebToWx(getActivity(), "http://www.jobportal.example/resume-sharing.html?id=" + id, "" + userName, "期望职位:" + hrposition + "\n" + "期望薪资:" + pay + "\n" + "期望城市:" + rcity, bitmap1, 2);
                        break;
                    case R.id.ll_wxfrends:
                        wxApi.shareWebToWx(getActivity(), "http://www.jobportal.example/resume-sharing.html?id=" + id, "" + userName, "期望职位:" + hrposition + "\n" + "期望薪资:" + pay + "\n" + "期望城市:" + rcity, bitmap1, 1);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen focusable popup offering the two roles from pop_confirm_chooserole; each option
     * forwards 0 or 1 to onRoleChosen.
     */
    class ChooseRolePopup extends PopupWindow implements View.OnClickListener {
        Context context;
        LayoutInflater inflater;
        View contentView;

        public ChooseRolePopup(Context context) {
            super(context);
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.pop_confirm_chooserole, null);
            LinearLayout llJob = (LinearLayout) contentView.findViewById(R.id.ll_job);
            LinearLayout llTalent = (LinearLayout) contentView.findViewById(R.id.ll_talent);
            llJob.setOnClickListener(this);
            llTalent.setOnClickListener(this);

            this.setContentView(contentView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(80000000);
            this.setBackgroundDrawable(dw);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_job:
                    onRoleChosen(0);
                    break;
                case R.id.ll_talent:
                    onRoleChosen(1);
                    break;
            }
        }
    }

    /**
     * Stores the chosen role in the "role_id" preference and on the LoginInfo object. When it
     * differs from the previous preference, it posts Event 529 so the profile reloads, then
     * dismisses chooseRolePop. Roles other than 0 and 1 leave newRole at -1.
     */
    private void onRoleChosen(int role) {
        int newRole = -1;
        int roleId = PrefUtil.getIntPref(getActivity(), "role_id", -1);
        LoginInfo loginInfo = LoginInfo.getLoginInfoByUid(userId);
        switch (role) {
            case 0:
                PrefUtil.savePref(getActivity(), "role_id", 0);
                loginInfo.setRole(0);
                newRole = 0;
                break;
            case 1:
                PrefUtil.savePref(getActivity(), "role_id", 1);
                loginInfo.setRole(1);
                newRole = 1;
                break;
        }
        if (roleId != newRole) {
            EventBus.getDefault().post(new Event(529, null));
        }

        chooseRolePop.dismiss();
    }

    /**
     * Full-screen popup with a hint line whose address part ColorTextView draws in green; it is
     * focusable and closes when tapped outside its pop_layout panel.
     */
    class NetPopup extends PopupWindow {

        private View contentView;
        private ColorTextView hintView;

        public NetPopup(Activity context) {
            super(context);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.popup_net, null);

            hintView = (ColorTextView) contentView.findViewById(R.id.tvHint);
            hintView.setSpecifiedTextsColor("可登陆“http://www.jobportal.example”进行编辑", "http://www.jobportal.example", Color.parseColor("#00b58b"), false);

            this.setContentView(contentView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(80000000);
            this.setBackgroundDrawable(dw);

            // 点击弹框内容区域以外时关闭
            contentView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The panel bounds come from getTop, getLeft, getRight and getBottom, which
                    // are relative to the panel's parent, while the touch is relative to
                    // contentView; the test matches only when the panel sits directly in the root.
                    // With a panel from left 40 to right 680 and top 300 to bottom 900, a release
                    // at y 200 closes the popup.
                    View mLayout = contentView.findViewById(R.id.pop_layout);
                    int height = mLayout.getTop();
                    int left = mLayout.getLeft();
                    int right = mLayout.getRight();
                    int bottom = mLayout.getBottom();
                    int y = (int) event.getY();
                    int x = (int) event.getX();
                    // Only the release position counts, so a drag that starts outside but ends
                    // inside keeps the popup open.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height || y > bottom || x < left || x > right) {
                            dismiss();
                        }
                    }
                    // Returning true consumes every touch on the content, release or not.
                    return true;
                }
            });
        }

    }

    /**
     * Shared confirm dialog used by the resume, company and posting prompts. Callers set its
     * public texts and actionType after their request answers, and the yes button then acts on
     * roleType and actionType. It depends on the outer inflater, screenWidth and getActivity, so
     * it can only be built while the fragment is attached and its view created.
     */
    class TipPopup extends PopupWindow implements View.OnClickListener {

        public Button noButton;
        public Button yesButton;
        public TextView messageView;
        public TextView titleView;
        /**
         * Chooses the company yes action: 0 the company info editor, 1 identification, 2
         * RuleActivity with type 4 and cid, 3 RuleActivity with type 3; it defaults to 0.
         */
        public int actionType;

        /**
         * Field initialisers run after super(context) and before the constructor body, so roleType
         * is ready for the text choice below; the role stays fixed for this popup's lifetime.
         */
        int roleType = PrefUtil.getIntPref(getActivity(), "role_id", 0);

        public TipPopup(Context context) {
            super(context);
            // Inflates through the fragment's inflater rather than the constructor's context.
            View view = inflater.inflate(R.layout.pop_tip, null);
            noButton = (Button) view.findViewById(R.id.btn_no);
            yesButton = (Button) view.findViewById(R.id.btn_yes);
            messageView = (TextView) view.findViewById(R.id.tv_message);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            messageView.getLayoutParams();
            // Role-based default message, kept when the server sends no entries.
            if (roleType == 1) {
                messageView.setText("企业信息未完善，请前往完善");
            } else if (roleType == 0) {
                messageView.setText("简历信息未完善，请完善简历");
            }

            noButton.setText("稍后完善");
            yesButton.setText("前往完善");
            noButton.setOnClickListener(this);
            yesButton.setOnClickListener(this);
            setContentView(view);
            setBackgroundDrawable(getResources().getDrawable(R.drawable.round_pop_border));
            // Five sixths of the screen width; screenWidth is 0 if onCreateView has not run.
            setWidth(screenWidth * 5 / 6);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setOutsideTouchable(false);
            // The activity window is dimmed to 80 percent opacity as soon as the popup is built;
            // the dismiss listener restores full opacity.
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.8f;
            getActivity().getWindow().setAttributes(lp);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getActivity()
                            .getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                }
            });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_no:
                    dismiss();
                    break;
                case R.id.btn_yes:
                    // Talent users always go to the resume editor, regardless of actionType;
                    // company users go where actionType points, and any other role just closes.
                    if (roleType == 0) {//简历信息未完善
                        openResumeBaseInfoEdit();
                    } else if (roleType == 1) {
                        if (actionType == 0) {
                            openCompanyInfoEdit();
                        } else if (actionType == 1) {//前往认证
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), IdentificationActivity.class);
                            startActivity(intent);
                        } else if (actionType == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("cid", PrefUtil.getIntPref(getActivity(), "Com_ID", -1));
                            intent.putExtra("type", 4);
                            intent.setClass(getActivity(), RuleActivity.class);
                            startActivity(intent);
                        } else if (actionType == 3) {
                            Intent intent = new Intent();
                            intent.putExtra("type", 3);
                            intent.setClass(getActivity(), RuleActivity.class);
                            startActivity(intent);
                        }
                    }
                    // Dismiss follows every yes action, which also restores the window opacity.
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Picks the light vibrant swatch of the page background image asynchronously. On API 21 and
     * above, it colours the status bar with that swatch darkened by darkenColor, or with a fixed
     * colour when no such swatch exists.
     */
    private void applyStatusBarColor() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.personcenter_bg);
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {

            @Override
            public void onGenerated(Palette palette) {
                Palette.Swatch ss = palette.getLightVibrantSwatch();
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = getActivity().getWindow();
                    if (ss != null) {
                        int rgb = darkenColor(ss.getRgb());
                        window.setStatusBarColor(rgb);
                    } else {
                        window.setStatusBarColor(Color.parseColor("#95adb4"));
                    }
                }
            }
        });
    }

    // 将RGB的颜色值按比例缩至90%
    private int darkenColor(int rgbValues) {
        // Splits the packed colour into its 8-bit channels, multiplies each by 0.9 and floors it,
        // then repacks with Color.rgb, which sets alpha to 255. For 0xFFCC80, red 255 gives 229,
        // green 204 gives 183 and blue 128 gives 115.
        int red = rgbValues >> 16 & 0xFF;
        int green = rgbValues >> 8 & 0xFF;
        int blue = rgbValues & 0xFF;
        red = (int) Math.floor(red * 0.9);
        green = (int) Math.floor(green * 0.9);
        blue = (int) Math.floor(blue * 0.9);
        return Color.rgb(red, green, blue);
    }
}
