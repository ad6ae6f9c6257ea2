package so.laodao.snd.activity;

import android.Manifest;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.android.volley.VolleyError;
import com.avos.avoscloud.PushService;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import api.LocationApi;
import api.PositionTypeApi;
import api.UserApi;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.fragment.FindFragment;
import so.laodao.snd.fragment.HomeFragment;
import so.laodao.snd.fragment.MessageFragment;
import so.laodao.snd.fragment.PersonCenterFragment;
import so.laodao.snd.fragment.PushNewsFragment;
import so.laodao.snd.interfacetest.InterfaceTestActivity;
import so.laodao.snd.model.CityChosen;
import so.laodao.snd.model.CityData;
import so.laodao.snd.model.CityHope;
import so.laodao.snd.model.HopeJob;
import so.laodao.snd.model.HopeJobChild;
import so.laodao.snd.model.LocationData;
import so.laodao.snd.model.LoginInfo;
import so.laodao.snd.model.VivArticle;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.UpdateManager;
import so.laodao.snd.util.AppUtils;
import so.laodao.snd.widget.RedTipTextView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        TencentLocationListener {
    private TextView channelTab;
    private RedTipTextView messageTab;
    private TextView personTab;
    private TextView mainTab;
    private FrameLayout contentLayout;

    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private PersonCenterFragment personCenterFragment;
    private FindFragment findFragment;
    private PushNewsFragment pushNewsFragment;
    private int statusCount, interviewCount, seeRecordCount, statusCountQy, interviewCountQy, seeRecordCountQy;
    private int unreadMessageCount;
    private long exitTime = 0;
    private TencentLocationManager locationManager;
    String videoUrl, coverUrl;
    Handler handler;
    LayoutInflater inflater;
    Context appContext;
    TipPopup tipPopup;
    private int screenWidth;
    LoginInfo loginInfo;
    int userId;
    UpdateManager updateChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Status bar color can only be set on API 21 and above. Any failure is logged and does
            // not stop setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.parseColor("#9dadae"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appContext = this;
        fragmentManager = getFragmentManager();
        // Tabs restored after a re-creation are found again, so a tap shows them instead of
        // adding a second copy.
        findFragment = (FindFragment) fragmentManager.findFragmentByTag("find");
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
        messageFragment = (MessageFragment) fragmentManager.findFragmentByTag("message");
        personCenterFragment = (PersonCenterFragment) fragmentManager.findFragmentByTag("person");
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("videoUrl");
        coverUrl = intent.getStringExtra("coverUrl");
        LogUtil.e("sssssssss", "videourl = " + videoUrl + "\ncoverurl = " + coverUrl);
        checkAppVersion();
        PushService.setDefaultPushCallback(this, InterfaceTestActivity.class);
        PushService.subscribe(this, "public", InterfaceTestActivity.class);
        // Every install subscribes to "public". Only a logged-in user, one with a non-empty key,
        // also joins "Personal" (role_id 0) or "Company" (any other role). role_id is the stored
        // value from before judgeStatus rewrites it.
        if (!PrefUtil.getStringPref(this, "key", "").isEmpty()) {
            if (PrefUtil.getIntPref(this, "role_id", 0) == 0) {
                //user
                PushService.subscribe(this, "Personal", InterfaceTestActivity.class);
            } else {
                //company
                PushService.subscribe(this, "Company", InterfaceTestActivity.class);
            }
        }
        EventBus.getDefault().register(this);
        // The login and resume checks only start requests here. judgeStatus clicks tabs that
        // initViews assigns, so their callbacks must not run before initViews below.
        checkLogin2();
        checkResumeStatus();
        initViews();
        // messageTab exists only after initViews, so this call and refreshUnreadCount must stay
        // below it.
        messageTab.setTextVisibility(2);
        refreshUnreadCount();
        startLocationUpdates();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionRequestInfo = new ArrayList<>();
            // A permission is requested only if it is not granted and the system shows no
            // rationale for it. If no permission needs asking, no dialog appears.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionRequestInfo.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
                permissionRequestInfo.add(Manifest.permission.CAMERA);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
                permissionRequestInfo.add(Manifest.permission.ACCESS_FINE_LOCATION);

            if (permissionRequestInfo.size() > 0)
                ActivityCompat.requestPermissions(this, permissionRequestInfo.toArray(new String[permissionRequestInfo.size()]), 101);
        }
        ensureCityData();
        ensureHopJobs();
        Display disp = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        disp.getSize(size);
        screenWidth = size.x;
        // User_ID defaults to -1 when absent, and loginInfo may then be null.
        userId = PrefUtil.getIntPref(this, "User_ID", -1);
        loginInfo = LoginInfo.getLoginInfoByUid(userId);
        // TipPopup reads inflater and screenWidth in its constructor, so both must be set before
        // this line. For example, a 1080-pixel-wide display gives a popup 900 pixels wide.
        tipPopup = new TipPopup(this);
        handler = new Handler();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showCompleteInfoDialog() {
        // Choosing "确定" opens the company edit screen with the stored Com_ID.
        new AlertDialog.Builder(this).setMessage("企业信息未完善，是否完善？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openCompanyInfoEdit();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void openCompanyInfoEdit() {
        // Com_ID is passed on as -1 when none is stored.
        int cid = PrefUtil.getIntPref(this, "Com_ID", -1);
        Intent intent = new Intent();
        intent.putExtra("cid", cid);
        intent.setClass(this, CompanyInfoNewEditActivity.class);
        startActivity(intent);
    }

    private void ensureHopJobs() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<HopeJobChild> hopeJobChildren = HopeJobChild.getAll();
                // Fewer than 10 stored rows is treated as not yet seeded. Only the database read
                // runs on this thread; loadHopJobs just starts the network request.
                if (hopeJobChildren == null || hopeJobChildren.size() < 10) {
                    loadHopJobs();
                }
            }
        }).start();
    }

    private void loadHopJobs() {
        new PositionTypeApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray datas = jsonObject.getJSONArray("datas");
                        for (int i = 0; i < datas.length(); i++) {
                            JSONObject object = datas.getJSONObject(i);
                            int ID = object.getInt("ID");//子ID
                            int parentID = object.getInt("ParentID");//父ID
                            String P_Name = object.getString("P_Name");
                            String P_Namep = object.getString("P_Namep");
                            // Rows are looked up by server ID first, so loading again updates
                            // existing entries instead of duplicating them. An exception stops the
                            // loop, but rows already saved stay saved.
                            HopeJobChild hopeJobNet = HopeJobChild.getJobNetinfoById(ID);
                            if (hopeJobNet == null) {
                                hopeJobNet = new HopeJobChild();
                            }
                            hopeJobNet.setZi_id(ID);
                            hopeJobNet.setFuID(parentID);
                            hopeJobNet.setZi_mame(P_Name);
                            hopeJobNet.setFu_name(P_Namep);
                            hopeJobNet.save();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        }).getHopJob();

    }

    private void ensureCityData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CityHope> list = CityHope.getAll();
                // loadCityData parses and saves every row on this background thread.
                if (list == null || list.size() < 10) {
                    loadCityData();
                }
            }
        }).start();
    }

    private void loadCityData() {
        // Every group key must be present, because getJSONArray throws on a missing one and the
        // catch then skips every group after it. Groups saved before that point are kept.
        String cityJson = CityData.getJSONCITY();
        try {
            JSONObject cityGroups = new JSONObject(cityJson);
            JSONArray provinces = cityGroups.getJSONArray("省份");
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject contacts = (JSONObject) provinces.get(i);
                // Only the "省份" group is matched to existing rows by province; every other group
                // is matched by city name through getRandom. Each row's type is set to its group
                // key.
                CityHope cityhope1 = CityHope.getPro(contacts.getString("province"));
                if (null == cityhope1) {
                    cityhope1 = new CityHope();
                }
                cityhope1.setType("省份");
                cityhope1.setCityname(contacts.getString("city"));
                cityhope1.setProname(contacts.getString("province"));
                cityhope1.save();
            }
            JSONArray abc = cityGroups.getJSONArray("ABC");
            for (int i = 0; i < abc.length(); i++) {
                JSONObject contacts = (JSONObject) abc.get(i);
                CityHope cityhope1 = CityHope.getRandom((contacts.getString("city")));
                if (null == cityhope1) {
                    cityhope1 = new CityHope();
                }
                cityhope1.setType("ABC");
                cityhope1.setCityname(contacts.getString("city"));
                cityhope1.setProname(contacts.getString("province"));
                cityhope1.save();
            }
            JSONArray defg = cityGroups.getJSONArray("DEFG");
            for (int i = 0; i < defg.length(); i++) {
                JSONObject contacts = (JSONObject) defg.get(i);
                CityHope cityhope1 = CityHope.getRandom((contacts.getString("city")));
                if (null == cityhope1) {
                    cityhope1 = new CityHope();
                }
                cityhope1.setType("DEFG");
                cityhope1.setCityname(contacts.getString("city"));
                cityhope1.setProname(contacts.getString("province"));
                cityhope1.save();
            }
            JSONArray hj = cityGroups.getJSONArray("HJ");
            for (int i = 0; i < hj.length(); i++) {
                JSONObject contacts = (JSONObject) hj.get(i);
                CityHope cityhope1 = CityHope.getRandom((contacts.getString("city")));
                if (null == cityhope1) {
                    cityhope1 = new CityHope();
                }
                cityhope1.setType("HJ");
                cityhope1.setCityname(contacts.getString("city"));
                cityhope1.setProname(contacts.getString("province"));
                cityhope1.save();
            }
            JSONArray klmn = cityGroups.getJSONArray("KLMN");
            for (int i = 0; i < klmn.length(); i++) {
                JSONObject contacts = (JSONObject) klmn.get(i);
                CityHope cityhope1 = CityHope.getRandom((contacts.getString("city")));
                if (null == cityhope1) {
                    cityhope1 = new CityHope();
                }
                cityhope1.setType("KLMN");
                cityhope1.setCityname(contacts.getString("city"));
                cityhope1.setProname(contacts.getString("province"));
                cityhope1.save();
            }
            JSONArray pqrs = cityGroups.getJSONArray("PQRS");
            for (int i = 0; i < pqrs.length(); i++) {
                JSONObject contacts = (JSONObject) pqrs.get(i);
                CityHope cityhope1 = CityHope.getRandom((contacts.getString("city")));
                if (null == cityhope1) {
                    cityhope1 = new CityHope();
                }
                cityhope1.setType("PQRS");
                cityhope1.setCityname(contacts.getString("city"));
                cityhope1.setProname(contacts.getString("province"));
                cityhope1.save();
            }
            JSONArray twx = cityGroups.getJSONArray("TWX");
            for (int i = 0; i < twx.length(); i++) {
                JSONObject contacts = (JSONObject) twx.get(i);
                CityHope cityhope1 = CityHope.getRandom((contacts.getString("city")));
                if (null == cityhope1) {
                    cityhope1 = new CityHope();
                }
                cityhope1.setType("TWX");
                cityhope1.setCityname(contacts.getString("city"));
                cityhope1.setProname(contacts.getString("province"));
                cityhope1.save();
            }
            JSONArray yz = cityGroups.getJSONArray("YZ");
            for (int i = 0; i < yz.length(); i++) {
                JSONObject contacts = (JSONObject) yz.get(i);
                CityHope cityhope1 = CityHope.getRandom((contacts.getString("city")));
                if (null == cityhope1) {
                    cityhope1 = new CityHope();
                }
                cityhope1.setType("YZ");
                cityhope1.setCityname(contacts.getString("city"));
                cityhope1.setProname(contacts.getString("province"));
                cityhope1.save();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            try {
                // only the missing permissions were requested, so look each one up by name
                for (int index = 0; index < permissions.length && index < grantResults.length; index++) {
                    if (permissions[index].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                            && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        startLocationUpdates();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkLogin2() {
        String key = PrefUtil.getStringPref(this, "key", "");
        if (!key.isEmpty()) {
            UserApi api = new UserApi(this, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        if (resultCode == 200) {
                            int checkResult = jsonObject.optInt("datas");
                            // optInt returns 0 for a missing "datas", so a code-200 reply without
                            // that field also shows the logged-in-elsewhere dialog. Resume status
                            // is refreshed in either case.
                            if (checkResult == 0) {
                                showLoginElsewhereDialog();
                            }
                            checkResumeStatus();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    LogUtil.e(error.toString());
                }
            });
            api.checkLogin(key);
        }
    }

    private void checkResumeStatus() {
        String key = PrefUtil.getStringPref(this, "key", "");
        ApiClient api = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        int datas = jsonObject.getInt("datas");
                        PrefUtil.savePref(getApplicationContext(), "ResumeComplete", datas);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // judgeStatus runs whether or not the response parsed, and onError calls it too,
                // so a tab is always selected even when the server is unreachable.
                judgeStatus();
            }

            @Override
            public void onError(VolleyError error) {
                judgeStatus();
            }
        });
        api.getResumeStatus(key);
    }

    private void showLoginElsewhereDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("你的账户已经在别的手机上登陆!请重新登陆");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
                dialog.dismiss();
            }
        });
        // With the dialog not cancelable, its only exit is the button, which always logs out.
        builder.setCancelable(false);
        builder.show();
    }

    private void logout() {
        PushService.unsubscribe(this, "Personal");
        PushService.unsubscribe(this, "Company");
        PrefUtil.savePref(getApplicationContext(), "key", "");
        PrefUtil.savePref(getApplicationContext(), "Resume_ID", 0);
        PrefUtil.savePref(getApplicationContext(), "User_ID", 0);
        PrefUtil.savePref(getApplicationContext(), "role_id", 0);
        // Event type 2 is what Redtipdismiss handles by clearing the red tip, and other
        // subscribers receive it as well. Post it only after the prefs are cleared, so anyone
        // reacting to it sees the logged-out state.
        EventBus.getDefault().post(new Event(2, null));
        // Each table is deleted in its own try, so a failure on HopeJob does not keep CityChosen
        // from being cleared.
        try {
            new Delete().from(HopeJob.class).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new Delete().from(CityChosen.class).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        IntentUtil.start(appContext, LoginActivity.class);
    }

    private void startLocationUpdates() {
        // Cached locations are allowed, so the single fix taken may not be fresh.
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        request.setAllowCache(true);
        locationManager = TencentLocationManager.getInstance(this);
        int error = locationManager.requestLocationUpdates(request, this);
        LogUtil.e("reg location error = " + error);
    }

    public void judgeStatus() {
        // With no LoginInfo for the stored user, role_id becomes -1, which refreshUnreadCount and
        // initCount treat as a non-job-seeker role.
        LoginInfo loginInfo = LoginInfo.getLoginInfoByUid(PrefUtil.getIntPref(this, "User_ID",
                -1));
        if (loginInfo != null) {
            PrefUtil.savePref(this, "role_id", loginInfo.getRole());
            // performClick runs onClick, which swaps fragments. So the first tab a user sees is
            // chosen here, after the resume-status request finishes or fails.
            mainTab.performClick();
        } else {
            PrefUtil.savePref(this, "role_id", -1);
            personTab.performClick();
        }
    }

    /**
     * As used in this class, setTextVisibility(1) shows the red tip and 2 clears it. Type 33 also
     * re-runs the login check.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void Redtipdismiss(Event event) {
        switch (event.getType()) {
            case 2:
            case 8:
                messageTab.setTextVisibility(2);
                break;
            case 33:
                messageTab.setTextVisibility(2);
                checkLogin2();
                break;
            case 152:
                messageTab.setTextVisibility(1);
                break;
        }
    }

    private void checkAppVersion() {

        ApiClient request = new ApiClient(getApplicationContext(), new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                int packagecode = AppUtils.getVersionCode(getApplicationContext());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resultCode = jsonObject.optInt("code");
                    if (resultCode == 200) {
                        JSONObject object = jsonObject.getJSONObject("datas");
                        int code = Integer.parseInt(object.getString("Version"));
                        String url = object.getString("App_Url");
                        String desc = object.getString("Description");
                        // An update is offered only when the server version is strictly greater.
                        // With installed code 12, a server "Version" of "13" prompts the user,
                        // while "12" does nothing. The version arrives as a string and is parsed
                        // to an int.
                        if (packagecode < code) {
                            updateChecker = new UpdateManager(MainActivity.this);
                            updateChecker.checkUpdateInfo(code, desc, url);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

        });
        request.getVersionFromNet();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //进行红点提醒判断
        checkLogin2();
        judgeStatus();
        refreshUnreadCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    private void initViews() {
        channelTab = (TextView) findViewById(R.id.txt_channel);
        messageTab = (RedTipTextView) findViewById(R.id.txt_message);
        personTab = (TextView) findViewById(R.id.txt_person);
        mainTab = (TextView) findViewById(R.id.txt_main);
        contentLayout = (FrameLayout) findViewById(R.id.ly_content);
        channelTab.setOnClickListener(this);
        messageTab.setOnClickListener(this);
        personTab.setOnClickListener(this);
        mainTab.setOnClickListener(this);
    }

    private void clearTabSelection() {
        channelTab.setSelected(false);
        messageTab.setSelected(false);
        personTab.setSelected(false);
        mainTab.setSelected(false);
    }

    /**
     * Every existing tab is hidden in the same transaction that then shows or adds the chosen one,
     * so exactly one tab is visible after each commit.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (personCenterFragment != null) {
            transaction.hide(personCenterFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (v.getId()) {
            case R.id.txt_channel:
                clearTabSelection();
                channelTab.setSelected(true);
                // A tab fragment is created and added only on its first selection; after that it
                // is only shown again, so its state survives tab switches.
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    fragmentTransaction.add(R.id.ly_content, findFragment, "find");
                } else fragmentTransaction.show(findFragment);
                break;
            case R.id.txt_main:
                clearTabSelection();
                mainTab.setSelected(true);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.ly_content, homeFragment, "home");
                } else fragmentTransaction.show(homeFragment);
                break;
            case R.id.txt_message:
                clearTabSelection();
                messageTab.setSelected(true);
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    fragmentTransaction.add(R.id.ly_content, messageFragment, "message");
                } else fragmentTransaction.show(messageFragment);
                break;
            case R.id.txt_person:
                clearTabSelection();
                personTab.setSelected(true);
                if (personCenterFragment == null) {
                    personCenterFragment = new PersonCenterFragment();
                    fragmentTransaction.add(R.id.ly_content, personCenterFragment, "person");
                } else fragmentTransaction.show(personCenterFragment);
                break;

        }
        // commitAllowingStateLoss is needed because judgeStatus clicks a tab from network
        // callbacks that can arrive after the activity has saved its state; a plain commit would
        // throw IllegalStateException there. A tab switch made in that window may be lost on
        // re-creation.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        if (error == TencentLocation.ERROR_OK) {
            LocationData locationData = LocationData.getRandom(1);
            if (locationData == null) {
                locationData = new LocationData();
            }
            locationData.setLatitude(tencentLocation.getLatitude());
            locationData.setLongitude(tencentLocation.getLongitude());

            locationData.setProvince(tencentLocation.getProvince());
            locationData.setCity(tencentLocation.getCity());
            locationData.setDistrict(tencentLocation.getDistrict());
            locationData.save();
            LogUtil.e(locationData.toString());
            // Updates are removed after the first fix, whether it succeeded or failed (below).
            // Each startLocationUpdates call therefore yields at most one stored location.
            locationManager.removeUpdates(this);
            Date date = new Date();
            // An upload happens on the very first fix, and after that only when
            // DateUtils.compareDateOneDay returns true for the stored time and now. The time is
            // saved only when an upload is actually sent.
            String dateStr = PrefUtil.getStringPref(this, "uploadtime", "");
            if (!dateStr.isEmpty()) {
                if (DateUtils.compareDateOneDay(DateUtils.string2Date(dateStr), date)) {
                    uploadLocation(locationData);
                    PrefUtil.savePref(this, "uploadtime", DateUtils.date2String(date));
                }
            } else {
                uploadLocation(locationData);
                PrefUtil.savePref(this, "uploadtime", DateUtils.date2String(date));
            }
        } else {
            locationManager.removeUpdates(this);
        }
    }

    private void uploadLocation(LocationData locationData) {
        String key = PrefUtil.getStringPref(this, "key", "");
        int versionCode = AppUtils.getVersionCode(this);
        LocationApi api = new LocationApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e(response);
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
        // The API takes longitude before latitude, and the stored key may be empty.
        api.uploadLocationInfo(key, locationData.getLongitude(), locationData.getLatitude(), versionCode);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    int unreadCount;

    /**
     * Any posted VivArticle event triggers a fresh server count; the article itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloVivi(VivArticle vivArticle) {
        refreshUnreadCount();
    }

    private void refreshUnreadCount() {
        String token = PrefUtil.getStringPref(appContext, "key", "");
        // Without a login key there is nothing to count; the tip is cleared and no request is
        // sent.
        if (token.isEmpty()) {
            messageTab.setTextVisibility(2);
            return;
        }
        int role = PrefUtil.getIntPref(appContext, "role_id", -1);
        if (role == 0) {
            ApiClient api = new ApiClient(appContext, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        if (resultCode == 200) {
                            //Vivi 未读信息
                            List<VivArticle> vivArticles = VivArticle.getAll(PrefUtil.getIntPref(appContext, "role_id",
                                    -1));
                            int vivUnread = 0;
                            for (int i = 0; i < vivArticles.size(); i++) {
                                if (vivArticles.get(i).getIsRead() == 0) {
                                    vivUnread++;
                                }
                            }
                            // The job-seeker total counts six server fields, datas0 to datas5,
                            // plus local unread VivArticles. optInt makes a missing field count as
                            // 0. For example, 2 unread articles with datas0 = 1 and no other
                            // fields gives 3, and the tip is shown.
                            unreadCount = vivUnread + jsonObject.optInt("datas0") + jsonObject.optInt
                                    ("datas1") + jsonObject.optInt("datas2") + jsonObject.optInt
                                    ("datas3") + jsonObject.optInt("datas4") + jsonObject
                                    .optInt("datas5");
                            // This only ever turns the tip on; a total of 0 leaves it as it was.
                            // Clearing happens elsewhere, through setTextVisibility(2).
                            if (unreadCount > 0) {
                                messageTab.setTextVisibility(1);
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
            api.getTotalCount(token);
        } else {
            int cid = PrefUtil.getIntPref(appContext, "Com_ID", -1);
            // A company account with no stored Com_ID clears the tip and sends no request.
            if (cid == -1) {
                messageTab.setTextVisibility(2);
                return;
            }
            ApiClient api = new ApiClient(appContext, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        if (resultCode == 200) {
                            //Vivi 未读信息
                            List<VivArticle> vivArticles = VivArticle.getAll(PrefUtil.getIntPref(appContext, "role_id",
                                    -1));
                            int vivUnread = 0;
                            for (int i = 0; i < vivArticles.size(); i++) {
                                if (vivArticles.get(i).getIsRead() == 0) {
                                    vivUnread++;
                                }
                            }
                            // The company total counts five fields, datas0 to datas4, plus local
                            // unread VivArticles. Unlike the job-seeker branch, it does not read
                            // datas5.
                            unreadCount = jsonObject.optInt("datas0") + jsonObject.optInt("datas1")
                                    + jsonObject.optInt("datas2") + jsonObject.optInt("datas3") +
                                    jsonObject.optInt("datas4") + vivUnread;
                            if (unreadCount > 0) {
                                messageTab.setTextVisibility(1);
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
            api.getTotalCount(token, cid);
        }
    }

    /**
     * Each request sets its own counter and can only turn the tip on; none of them clears it.
     * unreadMessageCount is added to and not reset in this method.
     */
    public void initCount() {
        if (PrefUtil.getIntPref(appContext, "role_id", -1) == 0) {
            ApiClient api = new ApiClient(appContext, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        if (resultCode == 200) {
                            seeRecordCount = jsonObject.optInt("datas");
                            if (seeRecordCount > 0) {
                                messageTab.setTextVisibility(1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            api.getSeeRecordListCount(PrefUtil.getStringPref(appContext, "key", ""));
            ApiClient api2 = new ApiClient(appContext, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        if (resultCode == 200) {
                            statusCount = jsonObject.optInt("datas0") + jsonObject.optInt("datas1")
                                    + jsonObject.optInt("datas2") + jsonObject.optInt("datas3");
                            if (statusCount > 0) {
                                messageTab.setTextVisibility(1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            api2.getstatuscount(PrefUtil.getStringPref(appContext, "key", ""));
            ApiClient api3 = new ApiClient(appContext, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        if (resultCode == 200) {
                            interviewCount = jsonObject.optInt("datas");
                            if (interviewCount > 0) {
                                messageTab.setTextVisibility(1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            api3.getIntitecount(PrefUtil.getStringPref(appContext, "key", ""));
            List<VivArticle> vivArticles = VivArticle.getAll(PrefUtil.getIntPref(appContext, "role_id",
                    -1));
            for (int i = 0; i < vivArticles.size(); i++) {
                if (vivArticles.get(i).getIsRead() == 0) {
                    unreadMessageCount++;
                }
            }
            if (unreadMessageCount > 0) {
                messageTab.setTextVisibility(1);
            }
        } else {
            ApiClient api = new ApiClient(appContext, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        if (resultCode == 200) {
                            seeRecordCountQy = jsonObject.optInt("datas");
                            if (seeRecordCountQy > 0) {
                                messageTab.setTextVisibility(1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            api.getSeeRecordListCountqy(PrefUtil.getStringPref(appContext, "key", ""),
                    PrefUtil.getIntPref(appContext, "Com_ID", -1));
            ApiClient api1 = new ApiClient(appContext, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        if (resultCode == 200) {
                            statusCountQy = jsonObject.optInt("datas0") + jsonObject.optInt
                                    ("datas1");
                            if (statusCountQy > 0) {
                                messageTab.setTextVisibility(1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            api1.getstatuscountqy(PrefUtil.getStringPref(appContext, "key", ""),
                    PrefUtil.getIntPref(appContext, "Com_ID", -1));
            List<VivArticle> vivArticles = VivArticle.getAll(PrefUtil.getIntPref(appContext, "role_id",
                    -1));
            for (int i = 0; i < vivArticles.size(); i++) {
                if (vivArticles.get(i).getIsRead() == 0) {
                    unreadMessageCount++;
                }
            }
            if (unreadMessageCount > 0) {
                messageTab.setTextVisibility(1);
            }
            ApiClient api3 = new ApiClient(appContext, new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        if (resultCode == 200) {
                            interviewCountQy = jsonObject.optInt("datas0") + jsonObject.optInt
                                    ("datas1");
                            if (interviewCountQy > 0) {
                                messageTab.setTextVisibility(1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            api3.getIntitecountQY(PrefUtil.getStringPref(appContext, "key", ""),
                    PrefUtil.getIntPref(appContext, "Com_ID", -1));
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // exitTime starts at 0, so the first Back press always shows the toast. A second press
            // within 2000 ms ends the process; for example, presses at 10,000 ms and 11,500 ms
            // exit, while 10,000 ms and 12,500 ms only show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private String getLocationErrorMessage(int errorCode) {
        String errMessage;
        switch (errorCode) {
            case 1:
                errMessage = "网络问题引起的定位失败";
                break;

            case 2:
                errMessage = "GPS, Wi-Fi 或基站错误引起的定位失败";
                break;

            case 3:
                errMessage = "无法将WGS84坐标转换成GCJ-02坐标时的定位失败";
                break;

            case 4:
                errMessage = "未知原因引起的定位失败";
                break;

            default:
                errMessage = null;
                break;
        }
        return errMessage;
    }

    /**
     * Confirmation popup sized to 5/6 of screenWidth. It resets the activity window's alpha to 1
     * both on creation and on dismiss, so the screen is never left dimmed.
     */
    class TipPopup extends PopupWindow implements View.OnClickListener {
        private Button btnNo, btnYes;

        public TipPopup(Context context) {
            super(context);

            View contentView = inflater.inflate(R.layout.pop_tip, null);
            btnNo = (Button) contentView.findViewById(R.id.btn_no);
            btnYes = (Button) contentView.findViewById(R.id.btn_yes);
            btnNo.setOnClickListener(this);
            btnYes.setOnClickListener(this);

            setContentView(contentView);
            setBackgroundDrawable(getResources().getDrawable(R.drawable.round_pop_border));
            setWidth(screenWidth * 5 / 6);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setOutsideTouchable(false);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = (float) 1;
            getWindow().setAttributes(lp);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = (float) 1;
                    getWindow().setAttributes(lp);
                }
            });

        }

        @Override
        public void onClick(View v) {
            Intent intent;
            int companyId;
            switch (v.getId()) {
                case R.id.btn_no:
                    dismiss();
                    break;
                case R.id.btn_yes:
                    // Without a login key, the login screen opens and the popup stays open.
                    if (PrefUtil.getStringPref(MainActivity.this, "key", "").isEmpty())
                        IntentUtil.start(MainActivity.this, LoginActivity.class);
                    else {
                        if (PrefUtil.getIntPref(MainActivity.this, "role_id", 0) == 0) {
                            intent = new Intent(MainActivity.this, PersonInfoEditActivity.class);
                            startActivity(intent);
                            dismiss();
                        } else {
                            companyId = PrefUtil.getIntPref(MainActivity.this, "Com_ID", -1);
                            // A company account with Com_ID -1 or 0 gets the completion dialog
                            // instead, and the popup stays open.
                            if (companyId == -1 || companyId == 0) {
                                showCompleteInfoDialog();
                                return;
                            }
                            intent = new Intent();
                            intent.putExtra("cid", companyId);
                            // videoUrl and coverUrl come from the intent that started this
                            // activity in onCreate.
                            intent.putExtra("videoUrl", videoUrl);
                            intent.putExtra("coverUrl", coverUrl);
                            intent.setClass(MainActivity.this, CompanyInfoEditActivity.class);
                            startActivity(intent);
                            dismiss();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
