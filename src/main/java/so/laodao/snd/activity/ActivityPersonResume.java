/*
 * Shows the signed-in user's resume screen: the completeness of the current default resume, plus
 * entries to edit it online, choose a new default, manage resumes and share a resume to WeChat. On
 * start it reads the stored key and loads the resume list. It takes the first entry as the
 * default, stores that id in preferences and in the UserInfo record, and then asks the server for
 * that resume's completeness. A pick in ChooseResumeActivity returns through onActivityResult,
 * where the request code decides between two paths. One opens the SharePop popup, whose item
 * clicks reach onItemClick; the other sets the default on the server. The fields resumeId,
 * selectedResumeId, completeness and resumeReady are shared across these callbacks.
 */
package so.laodao.snd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONObject;

import so.laodao.snd.R;
import api.ResumeApi;
import api.WxShareHelper;
import callback.ItemClickListener;
import callback.VolleyCallback;
import event.Event;
import event.ResourceListResponse;
import so.laodao.snd.model.ResumeExpect;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.resume.ResumeLoader;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.SharePop;

/**
 * 个人简历
 */
public class ActivityPersonResume extends AppCompatActivity implements ItemClickListener{

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_wanchengdu)
    TextView tvWanchengdu;
    @Bind(R.id.resume_personal)
    LinearLayout resumePersonal;
    @Bind(R.id.default_resume)
    TextView defaultResume;

    /**
     * These are the request codes for ChooseResumeActivity; onActivityResult uses them to tell the
     * share flow (301) from the set-default flow (302).
     */
    public static final int REQUEST_SHARE_RESUME = 301;
    public static final int REQUEST_DEFAULT_RESUME = 302;

    /**
     * Holds the current default resume id. It is seeded from the Resume_ID preference and
     * overwritten whenever a list load or a default change succeeds.
     */
    int resumeId;

    /**
     * Holds the percentage returned by the completeness request; FixResumePopup compares it
     * against 50.
     */
    int completeness;

    /**
     * This is false while a list request is pending. The online-resume entry refuses to open until
     * a list reply with code 200 sets it back to true.
     */
    boolean resumeReady = false;

    String userKey;

    /**
     * Holds the resume picked in ChooseResumeActivity, which the share link and the set-default
     * request both use. It stays 0 until a pick returns.
     */
    int selectedResumeId = 0;

    SharePop sharePopup;

    WxShareHelper wxShareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perusume);
        ButterKnife.bind(this);

        // An empty stored key means no user is logged in, so LoginActivity is started and this
        // activity is finished.
        userKey = PrefUtil.getStringPref(
                getApplicationContext(), "key", "");

        if(userKey.isEmpty()){
            IntentUtil.start(this, LoginActivity.class);
            finish();
        }

        // Registered here and unregistered in onDestroy, so onEvent can reload the list while the
        // activity exists.
        EventBus.getDefault().register(this);

        // Seeds resumeId so onResume can query completeness before the list reply arrives. The
        // value is 0 when nothing is stored.
        resumeId = PrefUtil.getIntPref(getApplicationContext(), "Resume_ID", 0);

        sharePopup = new SharePop(this, this);

        wxShareHelper = new WxShareHelper(this);
        wxShareHelper.regToWx();

        loadResumeList(userKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so completeness refreshes after editing. On
        // first start it uses the preference id, and the list reply then triggers a second request
        // with the first listed id.
        loadResumeDetail(userKey, resumeId);
        int uid = PrefUtil.getIntPref(getApplicationContext(),"User_ID",-1);
        // Both result handlers of ResumeLoader are empty, so this request does not change the
        // screen.
        new ResumeLoader(this).getResumeInfo(uid, new ResumeLoader.ResumeCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only event type 256 is handled: it re-reads the key from
     * preferences and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Event event) {
        switch (event.getType()) {
            case 256:
                userKey = PrefUtil.getStringPref(
                        getApplicationContext(), "key", "");
                loadResumeList(userKey);
                break;
        }
    }

    /**
     * Asks the server for the completeness of resume rid. On code 200, the integer in datas is
     * stored and shown with a percent sign; for example, datas 75 shows "75%". Other codes leave
     * the text unchanged, a parse exception shows a fixed fallback text, and a network error shows
     * a connection toast.
     */
    private void loadResumeDetail(String key, int rid){
        ApiClient apiClient = new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resp = new JSONObject(result);
                    if(resp.getInt("code") == 200){
                        completeness = resp.getInt("datas");
                        tvWanchengdu.setText(completeness + "%");
                    }
                }catch (Exception e){
                    tvWanchengdu.setText("32%");
                }
            }
            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(ActivityPersonResume.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        });
        apiClient.getResumeInte(key, rid);
    }

    /**
     * This is the single handler for the five bound views; the view id selects the action.
     */
    @OnClick({R.id.title_back, R.id.person_resume_online, R.id.tochoose_resume, R.id.rl_resumemanage, R.id.rl_resumeshare})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // 返回
            case R.id.title_back:
                finish();
                break;
            // 在线制作简历
            case R.id.person_resume_online:
                // Online editing waits for resumeReady so the list reply has already written
                // Resume_ID. The id is then re-read from preferences rather than taken from the
                // field.
                if(resumeReady){
                    resumeId = PrefUtil.getIntPref(
                            getApplicationContext(), "Resume_ID", 0);
                    intent = new Intent();
                    intent.putExtra("rid", resumeId);
                    intent.setClass(ActivityPersonResume.this, ResumePerfectActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtil.show(this, "请稍后", Toast.LENGTH_SHORT);
                }
                break;
            // Opens the same chooser as sharing, but with REQUEST_DEFAULT_RESUME, so the result
            // sets the default instead of sharing.
            case R.id.tochoose_resume:
                intent = new Intent();
                intent.putExtra("status", 0);
                intent.setClass(ActivityPersonResume.this, ChooseResumeActivity.class);
                startActivityForResult(intent, REQUEST_DEFAULT_RESUME);
                break;
            case R.id.rl_resumemanage:
                openResumeManage();
                break;
            case R.id.rl_resumeshare:
                openResumeChooser();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the resume list for key. On code 200, the first item's ID goes to the UserInfo
     * record, the Resume_ID preference and resumeId, and its completeness is reloaded. resumeReady
     * becomes true only on a 200 reply; errors and other codes leave it false, which keeps the
     * online entry blocked.
     */
    private void loadResumeList(final String key){
        resumeReady = false;
        ResumeApi api = new ResumeApi(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                ResourceListResponse resp =
                        JSON.parseObject(result, ResourceListResponse.class);
                if(resp.getCode() == 200){
                    // An empty list means the user has no resume yet; the online-resume entry is
                    // opened without changing the stored id.
                    if(resp.getDatas().isEmpty()){
                        resumeReady = true;
                        return;
                    }
                    int uid = PrefUtil.getIntPref(ActivityPersonResume.this, "User_ID", 0);
                    UserInfo user = UserInfo.getRandom(uid);
                    // The first entry of the list becomes the default.
                    int rid = resp.getDatas().get(0).getID();
                    user.setRid(rid);
                    user.save();
                    PrefUtil.savePref(
                            getApplicationContext(), "Resume_ID", rid);
                    ActivityPersonResume.this.resumeId = rid;
                    loadResumeDetail(key, rid);
                    // Set only after the stored id has been updated, so the online entry opens the
                    // new id.
                    resumeReady = true;
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });

        api.getResumeList(key, 0);
    }

    private void openResumeChooser(){
        Intent intent = new Intent();
        intent.putExtra("status", 0);
        intent.setClass(ActivityPersonResume.this, ChooseResumeActivity.class);
        startActivityForResult(intent, REQUEST_SHARE_RESUME);
    }

    /**
     * Both branches act only when the chooser returns result code 401. The picked id is read from
     * the rid extra and is 0 when that extra is absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case REQUEST_SHARE_RESUME:
                if(resultCode == 401){
                    selectedResumeId = data.getIntExtra("rid", 0);
                    showSharePopup();
                }
                break;
            case REQUEST_DEFAULT_RESUME:
                if(resultCode == 401){
                    selectedResumeId = data.getIntExtra("rid", 0);

                    // The default changes locally only after the server returns code 200. At that
                    // point UserInfo, the Resume_ID preference and resumeId are updated and
                    // completeness is reloaded for the new id. Code -1 shows the server message
                    // when NullCheckUtils accepts it; other codes, exceptions and network errors
                    // change nothing.
                    ResumeApi api = new ResumeApi(this, new VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try{
                                JSONObject jo = new JSONObject(result);
                                int code = jo.getInt("code");
                                if(code == 200){
                                    int uid = PrefUtil.getIntPref(ActivityPersonResume.this, "User_ID", 0);
                                    UserInfo user = UserInfo.getRandom(uid);
                                    user.setRid(selectedResumeId);
                                    user.save();
                                    PrefUtil.savePref(
                                            getApplicationContext(), "Resume_ID", selectedResumeId);
                                    resumeId = selectedResumeId;
                                    loadResumeDetail(userKey, selectedResumeId);
                                }else if((code == -1)){
                                    String tip = jo.getString("message");
                                    if(NullCheckUtils.checkNullPoint(tip)) {
                                        ToastUtil.show(ActivityPersonResume.this, tip, Toast.LENGTH_SHORT);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {

                        }
                    });
                    api.setDefaultResume(userKey, selectedResumeId);
                }
                break;
        }
    }

    /**
     * A full-screen popup that explains which resume can be sent, with wording chosen from
     * completeness when it is built. Below 50, it asks the user to complete the resume, and its
     * button opens ResumePerfectActivity and dismisses. At 50 or more, it only informs, and the
     * button just dismisses.
     */
    class FixResumePopup extends PopupWindow{

        TextView hintText;

        TextView completeButton;

        private View contentView;

        public FixResumePopup(final Activity activity){
            super(activity);
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.popup_fixresume, null);
            hintText = (TextView) contentView.findViewById(R.id.tvResuemHint);
            completeButton = (TextView) contentView.findViewById(R.id.to_complete_resume);

            if(ActivityPersonResume.this.completeness < 50){
                hintText.setText("你目前没有可发送简历，请完善简历后在进行设置");
                completeButton.setText("现在去完善简历");
            }else{
                hintText.setText("你目前只有在线简历可发送，如果选择附件简历，可登录星河平台进行上传");
                completeButton.setText("我知道了");
            }
            completeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ActivityPersonResume.this.completeness < 50) {
                        IntentUtil.start(activity, ResumePerfectActivity.class);
                        dismiss();
                    } else {
                        dismiss();
                    }
                }
            });

            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            ColorDrawable dw = new ColorDrawable(80000000);
            setBackgroundDrawable(dw);
            // Dismisses when a finger is lifted above the top of pop_layout. For example, with
            // that top at 400 px, a release at y 120 dismisses the popup and a release at y 500
            // does not. Returning true consumes every touch on the content view.
            contentView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int height = contentView.findViewById(R.id.pop_layout)
                            .getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Anchored to the decor view at the bottom centre with no offset.
     */
    private void showSharePopup(){
        sharePopup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void openResumeManage(){
        Intent intent = new Intent();
        intent.setClass(ActivityPersonResume.this, ResumeManageActivity.class);
        startActivity(intent);
    }

    /**
     * 设置分享功能
     *
     * @param view
     */
    @Override
    public void onItemClick(final View view) {
        // SharePop calls this for its items. It builds the share link from selectedResumeId and
        // uses the user's name as the title. The description has three lines with the selected
        // resume's expected position, pay and city. Nothing is shared when the stored User_ID is
        // not positive.
        final String url = "http://www.jobshare.example/resume-sharing.html?id=" + selectedResumeId;
        final String description;

        int id = PrefUtil.getIntPref(this, "User_ID", 0);

        if(id <= 0){
            return;
        }

        UserInfo userInfo = UserInfo.getRandom(id);
        final String imgUrl =  userInfo.getHeadpath();
        final String title =   userInfo.getUser_name();

        ResumeExpect re = ResumeExpect.getRandom(selectedResumeId);
        String position = re.getPosition();
        String pay = re.getPay();
        String city = re.getRcity();
        description = ("期望职位:" + position + "\n期望薪资:" + pay+ "\n期望城市:" + city);

        //如果用户没有设置头像就默认使用一张logo
        try {
            // When the user has a head image path, sharing happens asynchronously once the image
            // has loaded. A failed or cancelled load shares nothing and leaves the popup open.
            if (NullCheckUtils.checkNullPoint(imgUrl)) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.loadImage(imgUrl, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }
                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                    }
                    @Override
                    public void onLoadingComplete(String imageUri, View loadedView,
                                                  Bitmap loadedImage) {
                        //成功后获得该图片的bitmap对象
                        Bitmap thumb = Bitmap.createScaledBitmap(loadedImage, 100, 100,
                                true);
                        if (thumb == null) {
                            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                            Bitmap thumbLogo = Bitmap.createScaledBitmap(logo, 100, 100,
                                    true);
                            thumb = thumbLogo;
                        }
                        sharePopup.dismiss();
                        // Here view is the clicked share item captured from onItemClick, not the
                        // loader's loadedView. Its id selects the last argument (0, 1 or 2) passed
                        // to shareWebToWx.
                        switch (view.getId()) {
                            case R.id.ll_wxchat:
                                wxShareHelper.shareWebToWx(ActivityPersonResume.this, url, title + "", description, thumb,
                                        0);
                                break;
                            case R.id.ll_wxfrends:
                                wxShareHelper.shareWebToWx(ActivityPersonResume.this, url, title + "", description, thumb,
                                        1);
                                break;
                            case R.id.ll_wxcollection:
                                wxShareHelper.shareWebToWx(ActivityPersonResume.this, url, title + "", description, thumb,
                                        2);
                                break;
                        }
                    }
                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });
                return;
            } else {
                // Without a head image, the app logo is scaled to 150 by 150 and the decoded
                // source bitmap is recycled after scaling.
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                Bitmap thumb = Bitmap.createScaledBitmap(logo, 150, 150,
                        true);
                logo.recycle();
                sharePopup.dismiss();
                // Uses the same id-to-argument mapping as the loaded-image path.
                switch (view.getId()) {
                    case R.id.ll_wxchat:
                        wxShareHelper.shareWebToWx(ActivityPersonResume.this, url, title + "", description, thumb, 0);
                        break;
                    case R.id.ll_wxfrends:
                        wxShareHelper.shareWebToWx(ActivityPersonResume.this, url, title + "", description, thumb, 1);
                        break;
                    case R.id.ll_wxcollection:
                        wxShareHelper.shareWebToWx(ActivityPersonResume.this, url, title + "", description, thumb, 2);
                        break;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
