/*
 * Splash screen that shows a privacy dialog on first open and waits for agreement, and otherwise
 * goes straight to enterApp. enterApp compares the installed version code with the saved one and
 * posts a delayed message to the handler. At the same time it downloads the job-type and industry
 * lists, which savePerson and saveIndustry write as XML files in app storage. After the delay the
 * handler opens the login or main screen, depending on whether a saved key exists, and finishes
 * this activity. After a version change with a key it also clears saved HopeJobChild rows and
 * starts loadUserInfo, which saves the user and then moves on to loadCompanyInfo when a company ID
 * is present.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Xml;
import android.view.Gravity;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

import so.laodao.snd.BaseApplication;
import so.laodao.snd.R;
import api.UserApi;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import so.laodao.snd.interfacetest.InterfaceTestActivity;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.CompanyPower;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.model.HopeJobChild;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.resume.ResumeLoader;
import so.laodao.snd.util.AppUtils;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.PrivacyDialog;

public class StartPageActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; enterApp and the handler use it for preferences and for
     * building the next screen's intent.
     */
    private Context context;
    private static final int DELAY_MILLIS = 2000;// 闪屏显示时间
    @Bind(R.id.rl_startpage)
    RelativeLayout rlStartpage;
    PrivacyDialog privacyDialog;
    /**
     * 新版本
     */
    private static final int MSG_VERSION_CHANGED = 0x110;
    /**
     * 程序正常开关使用
     */
    private static final int MSG_NORMAL_START = 0x111;
    /**
     * 启动测试接口Activity
     */
    private static final int MSG_TEST = 0x112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_startpage);
        // bind must follow setContentView so rlStartpage is found and can be used for the post
        // below.
        ButterKnife.bind(this);
        context = this;

        privacyDialog = new PrivacyDialog(this);
        // On agreement the deferred application setup runs first and enterApp second, so on first
        // open no navigation or download starts until the user agrees.
        privacyDialog.setAgreementListener(new PrivacyDialog.AgreementListener() {
            @Override
            public void agree() {
                BaseApplication.get().initAfterPrivacyAgreement();
                enterApp();
            }

            @Override
            public void disagree() {
                return;
            }
        });
        // The preference defaults to true when it has never been written, so a fresh install takes
        // the privacy-dialog path.
        boolean isFirstOpen = PrefUtil.getBooleanPref(this, "isFirstOpen", true);
        if (isFirstOpen) {
            // Posting defers showing the dialog until the layout has been attached, so the decor
            // view used as the anchor already has a window.
            rlStartpage.post(new Runnable() {
                @Override
                public void run() {

                    privacyDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
        } else {
            enterApp();
        }


    }

    /**
     * Styles the status bar, reports an analytics event, queues the delayed navigation message and
     * fires the two list downloads; the downloads never hold up navigation.
     */
    private void enterApp() {
        //设置沉浸式状态栏
        try {
            // setStatusBarColor exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.parseColor("#9dadae"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        /**
         * 开启debug，意味着时时推送数据给服务器
         */
        StatConfig.setDebugEnable(true);

        /**
         * 自定义的测试接口事件
         */
        StatService.trackCustomEvent(this, "onCreate", "");

        // The installed code is compared with the one saved at the last version change. A fresh
        // install reads -1, so with code 5 installed, 5 != -1 selects MSG_VERSION_CHANGED and
        // saves 5; the next start with 5 selects MSG_NORMAL_START.
        int code = AppUtils.getVersionCode(context);
        int localCode = PrefUtil.getIntPref(context, "version_code", -1);

        Message msg = new Message();

        // The saved key is read before either message is sent, so token is set by the time the
        // handler runs; an empty key means no logged-in user.
        token = PrefUtil.getStringPref(getApplicationContext(), "key", "");

        if (code != localCode) { //版本更新后第一次启动
            msg.what = MSG_VERSION_CHANGED;
            msg.arg1 = code;

            handler.sendMessageDelayed(msg, DELAY_MILLIS);
            // The new code is saved at once rather than when the message is handled, so the next
            // launch takes the normal path even if this one never reaches the handler.
            PrefUtil.savePref(context, "version_code", code);
        } else {
            LogUtil.e("MSG_SECOND_ENTER");
            msg.what = MSG_NORMAL_START;
            msg.arg1 = code;

            handler.sendMessageDelayed(msg, DELAY_MILLIS);
        }

        // Both requests start without being waited on; navigation happens after the fixed delay
        // whether or not they have answered.
        initNatrue();//请求职位类型
        getIndustry();//请求行业类型

    }

    /**
     * Requests the position list and, on a response with code 200, rewrites Positiontypes.xml in
     * the app's files directory from its datas array. Another code, an unparsable body or a
     * network error leaves any existing file as it is.
     */
    public void initNatrue() {
        ApiClient api = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String o) {
                OutputStream os = null;
                try {
                    JSONObject jo = new JSONObject(o);
                    int code = jo.getInt("code");
                    // No file is created when the code is not 200, because only opening the stream
                    // below creates or truncates it.
                    String path = getFilesDir() + "/Positiontypes.xml";
                    File xmlFile = new File(path);
                    if (code == 200) {
                        JSONArray ja = jo.getJSONArray("datas");
                        // Opening truncates the file before savePerson writes it; savePerson
                        // closes the stream on success, and the catch closes it when an exception
                        // follows the open.
                        os = new FileOutputStream(xmlFile);
                        savePerson(ja, os);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(VolleyError e) {

            }
        });
        api.getPosition();
    }

    /**
     * Saved login key, filled in enterApp and read by the handler to choose between the login and
     * main screens.
     */
    String token;

    /**
     * Writes a two-level JobCategorys document. Each entry whose P_Namep checkNullPoint rejects
     * becomes a JobCategoty carrying its P_Name and ID. Each later entry whose P_Namep passes
     * checkNullPoint and equals that P_Name becomes a Job child holding its ID and name. os is
     * closed at the end.
     */
    public void savePerson(JSONArray ja, OutputStream os) throws Exception {
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(os, "UTF-8");
        serializer.startDocument("UTF-8", true);
        serializer.startTag(null, "JobCategorys");

        for (int i = 0; i < ja.length(); i++) {
            JSONObject jo = ja.getJSONObject(i);
            // getString and getInt throw for a missing key, so an entry without P_Namep, P_Name or
            // ID ends the whole write with an exception.
            if (!NullCheckUtils.checkNullPoint(jo.getString("P_Namep"))) {
                serializer.startTag(null, "JobCategoty");
                String id = jo.getInt("ID") + "";

                serializer.attribute(null, "name", jo.getString("P_Name"));
                serializer.attribute(null, "id", id);
                // Only entries after the category are scanned, so children must follow their
                // parent. For a top-level entry {ID 1, P_Name A} followed by {ID 2, P_Name B,
                // P_Namep A}, the output is category A (id 1) containing Job 2 with text B; a
                // child placed before its parent is left out. The nested scan makes the cost
                // quadratic in the array length.
                for (int j = i + 1; j < ja.length(); j++) {
                    JSONObject jo2 = ja.getJSONObject(j);
                    String curZiId = jo2.getString("P_Namep");
                    if (NullCheckUtils.checkNullPoint(jo2.getString("P_Namep"))) {
                        if (curZiId.equals(ja.getJSONObject(i).getString("P_Name"))) {
                            serializer.startTag(null, "Job");
                            serializer.attribute(null, "id", jo2.getInt("ID") + "");
                            serializer.text(jo2.getString("P_Name"));
                            serializer.endTag(null, "Job");
                        }
                    }
                }
                serializer.endTag(null, "JobCategoty");
            }
        }

        serializer.endTag(null, "JobCategorys");
        serializer.endDocument();
        // Flushing and closing here means callers must not use os afterwards.
        os.flush();
        os.close();
    }

    /**
     * Same flow as initNatrue for the industry list, writing Industry.xml through saveIndustry; a
     * non-200 code or a network error leaves the existing file in place.
     */
    public void getIndustry() {
        ApiClient api = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jo = new JSONObject(o);
                    int code = jo.getInt("code");
                    String path = getFilesDir() + "/Industry.xml";
                    File xmlFile = new File(path);
                    if (code == 200) {
                        JSONArray ja = jo.getJSONArray("datas");
                        OutputStream os = new FileOutputStream(xmlFile);
                        saveIndustry(ja, os);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError e) {

            }
        });
        api.getIndustryls();
    }

    /**
     * Mirrors savePerson with the I_ fields. Top-level entries become IndustryCategory elements,
     * and later entries whose I_Namep matches a category's I_Name become Industry children, with
     * the same ordering rule, missing-key exceptions and quadratic scan.
     */
    public void saveIndustry(JSONArray ja, OutputStream os) throws Exception {
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(os, "UTF-8");
        serializer.startDocument("UTF-8", true);
        serializer.startTag(null, "IndustryCategorys");

        for (int i = 0; i < ja.length(); i++) {
            JSONObject jo = ja.getJSONObject(i);
            if (!NullCheckUtils.checkNullPoint(jo.getString("I_Namep"))) {
                serializer.startTag(null, "IndustryCategory");
                String id = jo.getInt("ID") + "";

                serializer.attribute(null, "name", jo.getString("I_Name"));
                serializer.attribute(null, "id", id);
                for (int j = i + 1; j < ja.length(); j++) {
                    JSONObject jo2 = ja.getJSONObject(j);
                    String curZiId = jo2.getString("I_Namep");
                    if (NullCheckUtils.checkNullPoint(jo2.getString("I_Namep"))) {
                        if (curZiId.equals(ja.getJSONObject(i).getString("I_Name"))) {
                            serializer.startTag(null, "Industry");
                            serializer.attribute(null, "id", jo2.getInt("ID") + "");
                            serializer.text(jo2.getString("I_Name"));
                            serializer.endTag(null, "Industry");
                        }
                    }
                }
                serializer.endTag(null, "IndustryCategory");
            }
        }

        serializer.endTag(null, "IndustryCategorys");
        serializer.endDocument();
        os.flush();
        os.close();
    }

    /**
     * Created while the activity is constructed on the main thread, so the delayed message is
     * handled on the UI thread, where starting an activity is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();

            // Each known case starts exactly one screen and then finishes the splash so Back does
            // not return to it; an unknown what finishes without navigating.
            switch (msg.what) {
                case MSG_VERSION_CHANGED:
                    if ("".equals(token) || token.isEmpty()) {
                        intent.setClass(context, LoginActivity.class);
                    } else {
                        // After a version change the stored HopeJobChild rows are deleted before
                        // the main screen opens. The user record is reloaded only when a User_ID
                        // was saved, -1 meaning none.
                        intent.setClass(context, MainActivity.class);
                        int uid = PrefUtil.getIntPref(getApplicationContext(), "User_ID", -1);
                        new Delete().from(HopeJobChild.class).execute();
                        if (uid != -1) {
                            loadUserInfo(token, uid);
                        }
                    }
                    break;
                case MSG_NORMAL_START:
                    if ("".equals(token) || token.isEmpty()) {
                        intent.setClass(context, LoginActivity.class);
                    } else {
                        intent.setClass(context, MainActivity.class);
                    }
                    break;
                case MSG_TEST:
                    intent.setClass(context, InterfaceTestActivity.class);
                    break;
                default: {
                    finish();
                    return;
                }
            }
            startActivity(intent);
            finish();
        }

        ;
    };

    /**
     * Fetches the profile for key and, on code 200, stores the returned user and then starts the
     * company and resume loads. optInt turns a missing code into 0, so such a response is ignored.
     */
    private void loadUserInfo(String key, final int id) {
        UserApi api = new UserApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jo = new JSONObject(o);
                    int code = jo.optInt("code");
                    if (code == 200) {
                        JSONObject obj = jo.getJSONObject("datas");
                        int ids = obj.getInt("ID");
                        // A null from getRandom means no stored record for this ID, so a new one
                        // is created with the server's ID.
                        UserInfo userinfo = UserInfo.getRandom(ids);
                        if (userinfo == null) {
                            userinfo = new UserInfo();
                            userinfo.setUser_id(ids);
                        }
                        String user_name = obj.getString("U_Name");
                        if (user_name != null) {
                            userinfo.setUser_name(user_name);
                        }
                        String phone = obj.getString("U_Lphone");
                        if (phone != null) {
                            userinfo.setUser_phone(phone);
                        }
                        String path = obj.getString("U_Head");
                        userinfo.setHeadpath(path);
                        String position = obj.getString("U_Position");
                        userinfo.setHrPosition(position);
                        String age = obj.getString("U_Age");
                        userinfo.setAge(age);
                        String QQ = obj.getString("U_QQ");
                        userinfo.setQq(QQ);
                        String mail = obj.getString("U_Email");
                        userinfo.setMail(mail);
                        String sex = obj.getString("U_Sex");
                        userinfo.setSex(sex);
                        //是否设置昵称
                        userinfo.setUisnick(obj.getInt("U_IsNick"));
                        userinfo.setNickname(obj.getString("U_NickName"));
                        // comid stays 0 if U_ComID is missing or not a number; the inner try keeps
                        // that from aborting the save, and a 0 skips loadCompanyInfo below.
                        int comid = 0;
                        try {
                            comid = obj.getInt("U_ComID");
                            LogUtil.d("SSS", comid + "");
                            userinfo.setCom_id(comid);
                            PrefUtil.savePref(getApplicationContext(), "Com_ID", comid);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // The resume ID is optional in the same way: a failure leaves Rid unset
                        // and the profile is still saved.
                        try {
                            userinfo.setRid(obj.getInt("U_ResID"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Saved before the company load starts, so the user row is stored however
                        // that request ends.
                        userinfo.save();

                        if (comid != 0) {
                            loadCompanyInfo(comid);
                        }

                        // The resume request uses id, the User_ID from preferences, rather than
                        // the ID returned by the server; both of its callbacks here are empty.
                        ResumeLoader resumeLoader = new ResumeLoader(StartPageActivity.this);
                        resumeLoader.getResumeInfo(id, new ResumeLoader.ResumeCallback() {
                            @Override
                            public void onSuccess(String json) {

                            }

                            @Override
                            public void onError(String msg) {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
        api.getUserInfo(key);
    }

    /**
     * Fetches company details for comid and, on code 200, stores CompanyAbstract, CompanyInfo2 and
     * CompanyPower from the first element of datas0, then a CompanyWelfare for each datas1 entry.
     * A missing required field throws and stops the remaining saves, while earlier saves are kept.
     */
    private void loadCompanyInfo(final int comid) {
        ApiClient apiClient = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jo = new JSONObject(o);
                    int code = jo.getInt("code");
                    if (code == 200) {
                        JSONArray jarray = jo.getJSONArray("datas0");
                        // Only the first element of datas0 is read; an empty array throws here and
                        // nothing is saved.
                        JSONObject j = jarray.getJSONObject(0);
                        CompanyInfo2 companyInfo2 = CompanyInfo2.getRandombyCid(comid);
                        if (companyInfo2 == null) {
                            companyInfo2 = new CompanyInfo2();
                            companyInfo2.setCom_ID(comid);
                        }

                        CompanyAbstract companyAbstract = CompanyAbstract.getRandom(comid);
                        if (companyAbstract == null) {
                            companyAbstract = new CompanyAbstract();
                            companyAbstract.setCom_ID(comid);
                        }

                        companyAbstract.setIntro(j.getString("C_Introdution"));
                        companyInfo2.setIntrodution(j.getString("C_Introdution"));
                        companyInfo2.setIntrodutions(j.getString("C_Introdutions"));
                        companyAbstract.setIntrodutions(j.getString("C_Introdutions"));
                        companyAbstract.setCom_photo(j.getString("C_Path"));
                        companyAbstract.save();

                        companyInfo2.setUser_ID(j.getInt("UID"));
                        companyInfo2.setCom_ID(j.getInt("ID"));
                        companyInfo2.setName(j.getString("C_Name"));
                        companyInfo2.setMail(j.getString("C_Mails"));
                        companyInfo2.setProvince(j.getString("C_Province"));
                        companyInfo2.setCity(j.getString("C_City"));
                        companyInfo2.setArea(j.getString("C_Area"));
                        companyInfo2.setAddress(j.getString("C_Address"));
                        companyInfo2.setNickname(j.getString("C_NickName"));
                        String suStr = j.getString("I_NameP");
                        companyInfo2.setIndfuName(j.getString("I_Name"));
                        companyInfo2.setIndziName(suStr);
                        // On Android, getString returns a JSON null as the text "null", which the
                        // first check catches. With I_Name IT and I_NameP Software the industry
                        // becomes "IT  Software" with two spaces; otherwise it is just "IT".
                        if (!"null".equals(suStr) && suStr != null) {
                            companyInfo2.setIndustry(j.getString("I_Name") + "  " + suStr);
                        } else {
                            companyInfo2.setIndustry(j.getString("I_Name"));
                        }
                        companyInfo2.setIndustry_ID(j.getInt("C_Industry"));
                        companyInfo2.setIndustry_id(j.getInt("C_Industrys"));
                        companyInfo2.setScale(j.getString("C_Scale"));
                        companyInfo2.setAduitStatus(j.getInt("C_AduitStatus"));
                        companyInfo2.setWelfare(j.getString("C_Welfare"));

                        companyInfo2.setType(j.getInt("C_Nature"));
                        String tName = j.getString("W_Name");
                        companyInfo2.setTypename(tName);

                        companyInfo2.setIdentifyStatus(j.getInt("C_AduitStatus"));
                        // The licence image path is stored only when checkNullPoint accepts it;
                        // otherwise the record keeps whatever path it already had.
                        if (NullCheckUtils.checkNullPoint(j.getString("C_BusinessPath"))) {
                            String url = j.getString("C_BusinessPath");
                            companyInfo2.setIdentImgPath(url);
                        }
                        String time = j.getString("C_ClDate");
                        // A value longer than 10 characters keeps only its first 10, so a
                        // 19-character timestamp is cut to 10. A value of 10 characters or fewer
                        // is stored as null.
                        if (time.length() > 10) {
                            time = time.substring(0, 10);
                        } else {
                            time = null;
                        }
                        companyInfo2.setTime(time);
                        companyInfo2.setPhone(j.getString("C_Phone"));
                        companyInfo2.setPay(j.getInt("C_Fund"));

                        // Both coordinates are read before either is set, so if either is missing
                        // or not numeric, neither is stored and the save still goes ahead.
                        try {
                            double lat = j.getDouble("C_Latitude");
                            double lon = j.getDouble("C_Longitude");
                            companyInfo2.setLatitude(lat);
                            companyInfo2.setLongitude(lon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String logo = j.getString("C_Logo");
                        companyInfo2.setLogo(logo);
                        companyInfo2.setScaleid(j.getInt("C_ScaleID"));
                        companyInfo2.save();

                        CompanyPower companyPower = CompanyPower.getRandom(comid);
                        if (companyPower == null) {
                            companyPower = new CompanyPower();
                        }
                        // Com_ID is set whether the row was found or newly created.
                        companyPower.setCom_ID(comid);
                        companyPower.setCom_photo(j.getString("C_Paths"));
                        companyPower.save();

                        JSONArray ja = jo.getJSONArray("datas1");
                        // With no welfare entries the method returns here, after all the other
                        // records are saved.
                        if (ja.length() < 1) {
                            return;
                        }
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject obj = ja.getJSONObject(i);
                            int userid = obj.getInt("ID");

                            // Each iteration looks up a row by comid and creates one when
                            // getRandom returns null; Wel_ID receives comid and Com_ID receives
                            // the entry's ID.
                            CompanyWelfare companyWelfare = CompanyWelfare.getRandom(comid);
                            if (companyWelfare == null) {
                                companyWelfare = new CompanyWelfare();
                            }
                            companyWelfare.setWel_ID(comid);
                            companyWelfare.setWelname(obj.getString("CW_Type"));
                            companyWelfare.setCom_ID(userid);
                            companyWelfare.setWelimg(obj.getString("CW_Path"));
                            companyWelfare.save();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
        apiClient.getCompanyinfo(comid);
    }
}
