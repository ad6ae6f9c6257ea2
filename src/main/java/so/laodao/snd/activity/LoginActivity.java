/*
 * Login screen that checks the typed phone number or email and the password, then chains up to
 * three requests: login, the user profile, and the company record when the profile carries a
 * nonzero company id. Each step writes its results to preferences (User_ID, key, Com_ID,
 * Resume_ID, role_id) or saves model objects. The profile step starts MainActivity, posts events
 * and finishes this activity before the company request is even sent, so that last callback runs
 * after finish. The activity is registered with EventBus from onCreate to onDestroy and also
 * finishes on an Event of type 3.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.UserApi;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.CompanyPower;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.model.LoginInfo;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.DeviceBindUtils;
import so.laodao.snd.util.InputMethodHelper;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

/**
 * Click handling arrives through the ButterKnife binder, and login-related broadcasts arrive
 * through EventBus; both hook-ups depend on onCreate having run.
 */
public class LoginActivity extends AppCompatActivity {


    @Bind(R.id.ev_phone_log)
    EditText evPhoneLog;
    @Bind(R.id.ev_passworld_log)
    EditText evPassworldLog;

    /**
     * Filled from the launching intent's extras in onCreate; getStringExtra gives null when the
     * caller supplied no such extra.
     */
    String password;
    String phone;

    /**
     * Read from the key preference in onCreate; the login and profile requests below pass their
     * own token values instead of reading this field.
     */
    String token;
    int pendingRole = -1;

    int loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registration must be paired with the unregister in onDestroy, because EventBus keeps a
        // reference to every subscriber and would otherwise keep delivering events to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        token = PrefUtil.getStringPref(getApplicationContext(), "key", "");

        Intent intent = getIntent();
        phone = intent.getStringExtra("Phone");
        password = intent.getStringExtra("Passworld");
        // setCompoundDrawables draws a drawable at its current bounds, so the icon gets explicit
        // bounds from the two dimension resources first; without setBounds it would have empty
        // bounds and not show.
        int viewWidth = getResources().getDimensionPixelOffset(R.dimen.reg_passwd_width);
        int viewHeight = getResources().getDimensionPixelOffset(R.dimen.reg_passwd_height);
        Drawable drawable = getResources().getDrawable(R.mipmap.ico_passwd_no);
        drawable.setBounds(0, 0, viewWidth, viewHeight);
        evPassworldLog.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_login, R.id.rl_no_passwd, R.id.btn_register_new,R.id.btn_stroll})
    public void onClick(View view) {
        // Handles the four buttons the binder forwards here; the two terms links are handled in
        // onViewClicked.
        switch (view.getId()) {
            case R.id.btn_login:
                // This local phone hides the field of the same name, so the value typed here is
                // what gets sent, not the intent extra.
                String phone = evPhoneLog.getText().toString().trim();
                if (!(phone.contains("@") || (phone.contains("@")))) {
                    if (!ValidateUtil.isPhoneNum(phone)) {
                        Toast.makeText(this, "手机号不正确，请重新输入", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                } else {
                    if (!ValidateUtil.isEmail(phone)) {
                        Toast.makeText(this, "邮箱不正确，请重新输入", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Because of trim, a password made only of spaces counts as empty and is rejected
                // with a toast.
                String passwd = evPassworldLog.getText().toString().trim();
                if (passwd == null || passwd.isEmpty()) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                login2(phone, passwd);
                break;
            case R.id.btn_stroll:
                //游客随便逛逛
                Intent intent1 = new Intent();
                intent1.setClass(LoginActivity.this, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_no_passwd:
                Intent registerintent = new Intent();
                registerintent.setClass(LoginActivity.this, FindpassActivity.class);
                startActivity(registerintent);
                break;
            case R.id.btn_register_new:
                Intent registerintent2 = new Intent();
                registerintent2.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(registerintent2);
                break;
        }
    }

    //=========================================
    private void login2(final String phone, String passwd) {
        // The soft keyboard is hidden from the decor view before the request goes out; getInstance
        // is called first and its return value is not kept.
        InputMethodHelper.getInstance(this);
        InputMethodHelper.hide(LoginActivity.this.getWindow().getDecorView());
        // The callback runs after the network reply. code 200 continues to the profile load, code
        // -1 shows the server's message, and any other code does nothing visible.
        final ApiClient apiClient = new ApiClient(this, new VolleyCallback() {
            private String Token;

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    if (code == 200) {
                        // getString and getInt throw when the key is missing, which lands in the
                        // catch below and shows the generic login-failed toast.
                        this.Token = object.getString("datas");
                        int uid = object.getInt("UID");
                        // User_ID and key are stored before the profile is fetched;
                        // loadUserProfile's onError overwrites both again if that second request
                        // fails.
                        PrefUtil.savePref(getApplicationContext(), "User_ID", uid);
                        PrefUtil.savePref(getApplicationContext(), "key", this.Token);
                        //尝试绑定一下推送消息
                        DeviceBindUtils.bindDevices(LoginActivity.this, this.Token);
                        // The uid read here is passed on, but loadUserProfile keys the stored user
                        // record on the ID field of its own response.
                        loadUserProfile(this.Token, uid);
                    } else if (code == -1) {
                        String message = object.getString("message");
                        ToastUtil.show(LoginActivity.this, message, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.show(LoginActivity.this, "登录失败，请重新登录", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtil.show(LoginActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        });
        apiClient.login(phone, passwd);
    }

    /**
     * Fetches the profile for the new token. On code 200 it fills and saves a UserInfo record,
     * writes Com_ID, Resume_ID and role_id, then starts MainActivity and finishes. It loads the
     * company record only when a nonzero company id came back.
     */
    private void loadUserProfile(final String token, final int uid) {
        final UserApi api = new UserApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    if (code == 200) {
                        //获取个人信息
                        JSONObject jsonObject = object.getJSONObject("datas");
                        int user_id = jsonObject.getInt("ID");
                        // The stored record for this id is updated in place when it exists;
                        // otherwise a new one is created with the id set, so repeat logins do not
                        // add duplicates through this path.
                        UserInfo userInfo = UserInfo.getRandom(user_id);
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                            userInfo.setUser_id(user_id);
                        }
                        // getString throws rather than returning null when a key is absent, so a
                        // missing field from here through U_NickName aborts the whole update into
                        // the outer catch.
                        String user_nickName = jsonObject.getString("U_Name");
                        if (user_nickName != null) {
                            userInfo.setUser_name(user_nickName);
                        }
                        String phone = jsonObject.getString("U_Lphone");
                        if (phone != null) {
                            userInfo.setUser_phone(phone);
                        }
                        String headpath = jsonObject.getString("U_Head");
                        String hrPosition = jsonObject.getString("U_Position");
                        String age = jsonObject.getString("U_Age");
                        String qq = jsonObject.getString("U_QQ");
                        String mail = jsonObject.getString("U_Email");
                        String sex = jsonObject.getString("U_Sex");
                        int isnick = jsonObject.getInt("U_IsNick");
                        String nickname = jsonObject.getString("U_NickName");
                        userInfo.setHeadpath(headpath);
                        userInfo.setHrPosition(hrPosition);
                        userInfo.setAge(age);
                        userInfo.setQq(qq);
                        userInfo.setMail(mail);
                        userInfo.setSex(sex);
                        userInfo.setUisnick(isnick);
                        userInfo.setNickname(nickname);
                        // com_id stays 0 when U_ComID is missing or not an int; the inner catch
                        // keeps that from aborting the profile save, and 0 later skips
                        // loadCompanyInfo.
                        int com_id = 0;
                        try {
                            com_id = jsonObject.getInt("U_ComID");
                            LogUtil.d("SSS", com_id + "");
                            userInfo.setCom_id(com_id);
                            PrefUtil.savePref(getApplicationContext(), "Com_ID", com_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Resume id is optional in the same way: on failure Resume_ID is neither
                        // set on the record nor written to preferences.
                        try {
                            int resumeId = jsonObject.getInt("U_ResID");
                            userInfo.setRid(resumeId);
                            PrefUtil.savePref(getApplicationContext(), "Resume_ID", resumeId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        userInfo.save();
                        // role_id is reset to -1 and then set to 1 or 0 only if a locally stored
                        // LoginInfo for this user has that role. A missing record or any other
                        // role value leaves -1.
                        PrefUtil.savePref(getApplicationContext(), "role_id", -1);
                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this, MainActivity.class);
                        startActivity(intent);

                        //判断角色
                        LoginInfo loginfo = LoginInfo.getLoginInfoByUid(user_id);
                        if(loginfo !=null && loginfo.getRole()==1){
                            PrefUtil.savePref(getApplicationContext(), "role_id", 1);
                        }else if(loginfo!=null && loginfo.getRole()==0){
                            PrefUtil.savePref(getApplicationContext(), "role_id", 0);
                        }

                        // Type 3 is also handled by this activity's own onLogEvent, which calls
                        // finish.
                        EventBus.getDefault().post(new Event(3, null));

                        EventBus.getDefault().post(new Event(529, null));


                        // finish does not stop this method. The company request below is still
                        // issued, with this finishing activity as its context.
                        finish();

                        if(com_id != 0) {
                            loadCompanyInfo(com_id);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure before startActivity is only logged, leaving the user on
                    // this screen with no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // The toast includes the raw VolleyError text.
                Toast.makeText(LoginActivity.this, "登陆失败:" + volleyError.toString(), Toast.LENGTH_SHORT).show();
                // Overwrites the User_ID and key that login2 stored, so a failed profile fetch
                // does not leave the login's values in place.
                PrefUtil.savePref(getApplicationContext(), "User_ID", 0);
                PrefUtil.savePref(getApplicationContext(), "key", "");
            }
        });
        api.getUserInfo(token);
    }

    /**
     * Loads the company record and writes three local models from the first element of datas0,
     * CompanyAbstract, CompanyInfo2 and CompanyPower, then the welfare entries from datas1. Any
     * exception is only logged, and network errors show a toast.
     */
    private void loadCompanyInfo(final int com_id) {
        ApiClient apiClient = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Unlike the other callbacks this uses getInt, so a reply without code throws
                    // into the catch instead of counting as 0.
                    int code = object.getInt("code");
                    if (code == 200) {
                        // Only element 0 of datas0 is read; an empty array throws and nothing
                        // below is saved.
                        JSONArray array = object.getJSONArray("datas0");
                        JSONObject object0 = array.getJSONObject(0);
                        CompanyInfo2 ci = CompanyInfo2.getRandombyCid(com_id);
                        if (ci == null) {
                            ci = new CompanyInfo2();
                            ci.setCom_ID(com_id);
                        }

                        //更新简介
                        CompanyAbstract ca = CompanyAbstract.getRandom(com_id);
                        if (ca == null) {
                            ca = new CompanyAbstract();
                            ca.setCom_ID(com_id);
                        }
                        String map = object0.getString("C_Introdution");
                        ca.setIntro(map);
                        /**
                         * 更新简要|详述
                         * */

                        ca.setIntro(object0.getString("C_Introdution"));
                        // Long introduction is optional: if C_Introdutions is absent, both objects
                        // keep their previous values and processing continues.
                        try {
                            ca.setIntrodutions(object0.getString("C_Introdutions"));
                            ci.setIntrodutions(object0.getString("C_Introdutions"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ca.setCom_photo(object0.getString("C_Path"));//公司图片
                        // The abstract is saved here, before the CompanyInfo2 fields are read, so
                        // a missing field further down leaves the abstract saved while the company
                        // info and later records are not.
                        ca.save();
                        ci.setUser_ID(object0.getInt("UID"));
                        // Com_ID set when the record was created is replaced by the ID field from
                        // the response.
                        ci.setCom_ID(object0.getInt("ID"));
                        ci.setName(object0.getString("C_Name"));
                        ci.setMail(object0.getString("C_Mails"));
                        ci.setProvince(object0.getString("C_Province"));
                        ci.setCity(object0.getString("C_City"));
                        ci.setArea(object0.getString("C_Area"));
                        ci.setAddress(object0.getString("C_Address"));
                        ci.setNickname(object0.getString("C_NickName"));
                        String indziname = object0.getString("I_NameP");
                        ci.setIndfuName(object0.getString("I_Name"));
                        ci.setIndziName(indziname);
                        // Example: I_Name "IT" with I_NameP "Software" gives industry "IT
                        // Software" with two spaces between; when I_NameP is the text "null", only
                        // I_Name is used.
                        if ("null".equals(indziname) || indziname == null) {
                            ci.setIndustry(object0.getString("I_Name"));
                        } else {
                            ci.setIndustry(object0.getString("I_Name") + "  " + indziname);
                        }
                        //更新行业id
                        ci.setIndustry_ID(object0.getInt("C_Industry"));
                        //更新子行业id
                        ci.setIndustry_id(object0.getInt("C_Industrys"));

                        ci.setScale(object0.getString("C_Scale"));
                        // C_AduitStatus feeds both the audit status and the identify status.
                        ci.setAduitStatus(object0.getInt("C_AduitStatus"));
                        ci.setWelfare(object0.getString("C_Welfare"));
                        ci.setType(object0.getInt("C_Nature"));
                        ci.setTypename(object0.getString("W_Name"));
                        ci.setIdentifyStatus(object0.getInt("C_AduitStatus"));
                        if (NullCheckUtils.checkNullPoint(object0.getString("C_BusinessPath"))){
                            ci.setIdentImgPath(object0.getString("C_BusinessPath"));
                        }
                        String strtime = object0.getString("C_ClDate");

                        // Keeps the first 10 characters of C_ClDate when it is longer than 10; a
                        // value of 19 characters keeps 10, and one of 10 or fewer stores null.
                        ci.setTime(strtime.length() > 10 ? strtime.substring(0, 10) : null);
                        ci.setPhone(object0.getString("C_Phone"));
                        ci.setPay(object0.getInt("C_Fund"));
                        // Coordinates are optional; if either is missing the exception is logged
                        // and the rest of the record is still saved.
                        try {
                            ci.setLatitude(object0.getDouble("C_Latitude"));
                            ci.setLongitude(object0.getDouble("C_Longitude"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //企业Logo
                        ci.setLogo(object0.getString("C_Logo"));
                        //企业规模
                        ci.setScaleid(object0.getInt("C_ScaleID"));
                        ci.save();
                        /**
                         * 更新风貌图片
                         */
                        CompanyPower cp = CompanyPower.getRandom(com_id);
                        if (cp == null) {
                            cp = new CompanyPower();
                        }
                        cp.setCom_ID(com_id);
                        cp.setCom_photo(object0.getString("C_Paths"));
                        cp.save();

                        //更新福利列表
                        JSONArray array2 = object.getJSONArray("datas1");
                        int len  = array2.length();
                        if(len < 1){
                            return;
                        }
                        // Each element uses the same CompanyWelfare.getRandom(com_id) lookup. The
                        // welfare record gets com_id as Wel_ID and the element's ID as Com_ID
                        // before each save.
                        for (int i = 0; i < array2.length(); i++) {
                            JSONObject object1 = array2.getJSONObject(i);
                            int Cid = object1.getInt("ID");
                            CompanyWelfare welfare = CompanyWelfare.getRandom(com_id);
                            if (welfare == null) {
                                welfare = new CompanyWelfare();
                            }
                            welfare.setWel_ID(com_id);
                            welfare.setWelname(object1.getString("CW_Type"));
                            welfare.setCom_ID(Cid);
                            welfare.setWelimg(object1.getString("CW_Path"));
                            welfare.save();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtil.show(LoginActivity.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        });
        apiClient.getCompanyinfo(com_id);
    }

    /**
     * Runs on the main thread, so finish is called on the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogEvent(Event event) {
        if (event.getType() == 3) {
            finish();
        }
    }

    /**
     * Asks for the resume completion status using the stored key and writes the datas value to
     * ResumeComplete on code 200. Parse failures are logged and network errors are ignored.
     */
    private void loadResumeStatus() {
        String Token = PrefUtil.getStringPref(this, "key", "");
        ApiClient apiClient = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        int status = object.getInt("datas");
                        PrefUtil.savePref(getApplicationContext(), "ResumeComplete", status);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
        apiClient.getResumeStatus(Token);
    }


    /**
     * 用于查看服务条款及隐私状态
     */
    @OnClick({R.id.tv_privacy, R.id.tv_use})
    public void onViewClicked(View view) {
        // tv_privacy passes 1 and tv_use passes 0 to ActivityUseRule.getDiyIntent.
        switch (view.getId()) {
            case R.id.tv_privacy:
                Intent intent = ActivityUseRule.getDiyIntent(this, 1);
                startActivity(intent);
                break;
            case R.id.tv_use:
                Intent intent2 = ActivityUseRule.getDiyIntent(this, 0);
                startActivity(intent2);
                break;
        }
    }
}
