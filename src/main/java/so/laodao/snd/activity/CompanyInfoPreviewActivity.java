/*
 * Shows a preview of one company profile: base details, introduction text, a strength photo
 * banner, a welfare tag grid with its own banner, and an optional video. onCreate binds views and
 * reads the company id and video URLs from the launching Intent. It then runs loadAll, whose
 * loaders each fetch one model by companyId and show or hide their section from what that model
 * holds. The same loaders run again from EventBus subscribers on the main thread whenever a
 * matching model object is posted, so a section refreshes in place. The video player is sized from
 * the screen width, paused when scrolled out of view, and released in onPause, while the
 * orientation sensor listener lives only between onResume and onPause.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.squareup.picasso.Picasso;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ExpectedPositionAdapter;
import so.laodao.snd.holder.ImageBannerHolder;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.CompanyPower;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.MyImageTextView;
import so.laodao.snd.widget.NoScrollGridView;
import so.laodao.snd.widget.RLScrollView;

public class CompanyInfoPreviewActivity extends AppCompatActivity {

    /**
     * 公司logo
     */
    @Bind(R.id.img_head)
    SimpleDraweeView company_header;
    /**
     * 公司全称
     */
    @Bind(R.id.company_name)
    TextView company_name;
    /**
     * 公司行业
     */
    @Bind(R.id.company_industry)
    TextView company_industry;
    /**
     * 公司规模
     */
    @Bind(R.id.tv_scale)
    TextView tv_scale;
    /**
     * 公司性质
     */
    @Bind(R.id.tv_nature)
    TextView tv_nature;
    /**
     * 公司电话
     */
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    /**
     * 公司邮箱
     */
    @Bind(R.id.tv_email)
    TextView tv_email;
    /**
     * 公司地址
     */
    @Bind(R.id.tv_address)
    TextView tv_address;
    /**
     * Holds whichever introduction text loadStrengths chooses: the longer introduction first, the
     * short intro otherwise.
     */
    @Bind(R.id.mycontent)
    MyImageTextView mycontent;
    /**
     * 轮播公司实力
     */
    @Bind(R.id.convenientBanner_company_strength)
    ConvenientBanner convenientBanner_company_strength;
    /**
     * 轮播
     */
    @Bind(R.id.convenientBanner_company_welfare)
    ConvenientBanner convenientBanner_company_welfare;
    /**
     * Grid of welfare tags backed by welfareAdapter; it is hidden when the welfare model carries
     * no tag string.
     */
    @Bind(R.id.fringe_benefits_addgridview)
    NoScrollGridView fringe_benefits_addgridview;

    /**
     * The profile content row is shown or hidden together with mycontent by loadStrengths.
     */
    @Bind(R.id.rl_lab_company_profile_content)
    RelativeLayout rl_lab_company_profile_content;
    @Bind(R.id.rl_lab_company_profile)
    RelativeLayout rl_lab_company_profile;
    /**
     * 公司简介
     */
    @Bind(R.id.rl_intro)
    RelativeLayout rl_intro;
    /**
     * The two strength rows are always toggled together by loadPower.
     */
    @Bind(R.id.rl_lab_company_strength_show)
    RelativeLayout rl_lab_company_strength_show;
    @Bind(R.id.rl_lab_company_strength)
    RelativeLayout rl_lab_company_strength;
    /**
     * 公司实力
     */
    @Bind(R.id.rl_pow)
    RelativeLayout rl_pow;
    /**
     * The two welfare rows are toggled together by loadWelfare, from the visibility of the grid
     * and the banner.
     */
    @Bind(R.id.rl_lab_company_welfare)
    RelativeLayout rl_lab_company_welfare;
    @Bind(R.id.rl_lab_company_welfare_show)
    RelativeLayout rl_lab_company_welfare_show;
    /**
     * 员工福利
     */
    @Bind(R.id.rl_wel)
    RelativeLayout rl_wel;

    @Bind(R.id.ll_scale)
    LinearLayout ll_scale;

    @Bind(R.id.ll_nature)
    LinearLayout ll_nature;

    @Bind(R.id.tv_company_introduce)
    TextView tvCompanyIntroduce;

    @Bind(R.id.scrollView)
    RLScrollView scrollView;
    @Bind(R.id.rl_header)
    LinearLayout rlHeader;

    /**
     * Comes from the "cid" extra, or -1 when absent; every loader and subscriber reads it.
     */
    int companyId;
    @Bind(R.id.video_container)
    LinearLayout videoContainer;
    /**
     * Static, so it is shared across instances and rewritten by each onCreate from the current
     * display size.
     */
    private static int screenWidth;
    JCVideoPlayerStandard videoPlayer;
    Intent intent;
    String videoUrl, coverUrl;

    ExpectedPositionAdapter welfareAdapter;
    private String prefValue;
    /**
     * videoWidth and videoHeight keep the size computed in onCreate.
     */
    int videoHeight, videoWidth, id;
    SensorManager sensorManager;
    /**
     * Registered for accelerometer updates in onResume and unregistered in onPause, so it is never
     * active while the activity is paused.
     */
    JCVideoPlayer.JCAutoFullscreenListener orientationListener;
    /**
     * Order matters here: bind comes before any field use, and EventBus registration comes before
     * loadAll, so events posted from then on reach the subscribers. loadCompanyId must run before
     * loadAll, because every loader reads companyId.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info_preview);
        ButterKnife.bind(this);
        Display d = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        d.getSize(point);
        // Display.getSize gives the usable width in pixels, for example 1080, which drives the
        // video size below.
        screenWidth = point.x;
        LogUtil.e("qssfvvvd", "width = " + screenWidth);
        EventBus.getDefault().register(this);
        prefValue = PrefUtil.getStringPref(this, "key", "");
        intent=getIntent();
        id = intent.getIntExtra("ID", -1);
        // A company without a video (or one not loaded yet) comes with no extras: an empty URL.
        videoUrl = Objects.toString(intent.getStringExtra("videoURL"), "");
        coverUrl = Objects.toString(intent.getStringExtra("coverURL"), "");
        // An empty value or one containing "null" hides the whole video block.
        if (videoUrl.length()<1 || videoUrl.contains("null")){
            // The player is still sized and possibly set up below even when this container is
            // hidden.
            videoContainer.setVisibility(View.GONE);
        }
        loadCompanyId();
        loadAll();
        focusView(rlHeader);
        videoPlayer = (JCVideoPlayerStandard) findViewById(R.id.videoplayer_standard);
        ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
        // The player width is 92% of the screen width and its height is three quarters of that
        // width. For a 1080-pixel screen: 0.92×1080 = 993.6, truncated to 993, and 993×0.75 =
        // 744.75, truncated to 744.
        params.width = (int) (0.92*screenWidth);
        params.height = (int) (params.width*0.75);
        videoWidth = params.width;
        videoHeight = params.height;
        videoPlayer.setLayoutParams(params);
        // Setup happens only when both URLs are longer than one character; with the empty defaults
        // the player is left without a source.
        if (coverUrl.length()>1 && videoUrl.length()>1) {
            videoPlayer.setUp(videoUrl, 1
                    , "");
            // Picasso loads the cover asynchronously into the player's thumbnail view.
            Picasso.with(this).load(coverUrl).into(videoPlayer.thumbImageView);
        }
        // The sensor manager is only fetched here; the listener is registered in onResume, which
        // runs after onCreate.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        orientationListener = new JCVideoPlayer.JCAutoFullscreenListener();
        // Runs on every scroll change, so the check repeats while the player stays out of view and
        // in the tested state.
        scrollView.setOnScrollListener(new RLScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (!scrollView.isChildVisible(videoPlayer)) {//如果不在可视范围内
                    //清理缓存并且播放暂停按钮定格，并且保存好之前的播放进度
                    if (videoPlayer.currentState == 2) {//播放状态下才进行操作
                        videoPlayer.obtainCache();
                        videoPlayer.onEvent(3);
                        // The shared media player held by the JCMediaManager singleton is paused
                        // directly, so the view's UI state is set separately on the next line.
                        fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause();
                        videoPlayer.setUiWitStateAndScreen(5);
                        videoPlayer.refreshCache();
                    }
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, backPress returns true and the activity
        // stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every video here stops playback whenever the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        // Pairs with the registration in onResume, so sensor callbacks stop while the activity is
        // paused.
        sensorManager.unregisterListener(orientationListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume registers again, matching the unregister in each onPause.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onCreate so no
        // event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadCompanyId() {
        // Uses -1 when the Intent has no "cid" extra.
        companyId = getIntent().getIntExtra("cid", -1);
    }

    private void loadAll() {
        // initAdapter must run first, because loadWelfare attaches welfareAdapter to the grid. The
        // other loaders touch separate views, so their order does not matter.
        initAdapter();
        loadBaseInfo();
        loadStrengths();
        loadPower();
        loadWelfare();
    }

    private void loadBaseInfo() {
        // When no model is found, nothing changes and the layout's defaults stay.
        CompanyInfo2 companyInfo2 = CompanyInfo2.getRandombyCid(companyId);
        if (companyInfo2 != null) {
            String logo = companyInfo2.getLogo();
            // Only the name is trimmed, and only when it is present.
            String name = companyInfo2.getName() == null ? null : companyInfo2.getName().trim();
            String type = companyInfo2.getTypename();
            String industry = companyInfo2.getIndustry();
            String scale = companyInfo2.getScale();
            String mail = companyInfo2.getMail();
            String phone = companyInfo2.getPhone();
            String address = companyInfo2.getAddress();

            // Each view is set only when its value passes the check, so a rerun after an event
            // keeps text set by an earlier run for any value now missing.
            if (NullCheckUtils.checkNullPoint(logo)) {
                // The fixed suffix is appended to the logo string before parsing; for example,
                // "a.png" becomes "a.png@300w_300h_1e_1c".
                Uri uri = Uri.parse(logo + "@300w_300h_1e_1c");
                company_header.setImageURI(uri);
            }
            if (NullCheckUtils.checkNullPoint(name)) {
                company_name.setText(name);
            }
            if (NullCheckUtils.checkNullPoint(type)) {
                tv_nature.setText(type);
            }
            if (NullCheckUtils.checkNullPoint(industry)) {
                company_industry.setText(industry);
                ll_nature.setVisibility(View.VISIBLE);
            } else {
                ll_nature.setVisibility(View.GONE);
            }
            // The whole scale row is hidden, not just left blank, when scale fails the check.
            if (NullCheckUtils.checkNullPoint(scale)) {
                tv_scale.setText(scale);
                ll_scale.setVisibility(View.VISIBLE);
            } else {
                ll_scale.setVisibility(View.GONE);
            }
            if (NullCheckUtils.checkNullPoint(phone)) {
                tv_phone.setText(phone);
            }
            if (NullCheckUtils.checkNullPoint(mail)) {
                tv_email.setText(mail);
            }
            if (NullCheckUtils.checkNullPoint(address)) {
                tv_address.setText(address);
            }
        }
    }

    private void loadStrengths() {
        // Picks the text shown under the profile label: introdutions first, then intro, and when
        // neither passes the check, the rl_intro row instead.
        CompanyAbstract companyAbstract = CompanyAbstract.getRandom(companyId);
        if (companyAbstract != null) {
            String coverPhotoStr = companyAbstract.getCom_photo();
            String str_profile = companyAbstract.getIntrodutions();
            String str = companyAbstract.getIntro();



            if (NullCheckUtils.checkNullPoint(str_profile)){
                mycontent.setText(str_profile);

                mycontent.setVisibility(View.VISIBLE);
                rl_lab_company_profile_content.setVisibility(View.VISIBLE);
                rl_lab_company_profile.setVisibility(View.VISIBLE);
                rl_intro.setVisibility(View.GONE);
            } else {
                if(NullCheckUtils.checkNullPoint(str)){
                    mycontent.setText(str);

                    mycontent.setVisibility(View.VISIBLE);
                    rl_lab_company_profile_content.setVisibility(View.VISIBLE);
                    rl_lab_company_profile.setVisibility(View.VISIBLE);
                    rl_intro.setVisibility(View.GONE);
                }else {
                    // With no text, the label row stays visible but its content is hidden, and
                    // rl_intro takes its place.
                    mycontent.setVisibility(View.GONE);
                    rl_lab_company_profile.setVisibility(View.VISIBLE);
                    rl_lab_company_profile_content.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.VISIBLE);
                }


            }

            if (NullCheckUtils.checkNullPoint(coverPhotoStr)) {
                String[] coverArr = coverPhotoStr.split(",");
            }

        } else {
            // With no model, the profile rows and text are hidden, while rl_intro keeps its
            // previous visibility.
            mycontent.setVisibility(View.GONE);
            rl_lab_company_profile.setVisibility(View.GONE);
            rl_lab_company_profile_content.setVisibility(View.GONE);
        }

    }

    private void loadPower() {
        // rl_pow ends up GONE in every branch; only the two strength rows depend on the data.
        CompanyPower companyPower = CompanyPower.getRandom(companyId);
        if (companyPower != null) {
            String coverPhotoStr = companyPower.getCom_photo();
            if (NullCheckUtils.checkNullPoint(coverPhotoStr)) {
                //轮播展示封面图
                String[] coverArr = coverPhotoStr.split(",");
                String[] arr = new String[coverArr.length];
                for (int i = 0; i < coverArr.length; i++) {
                    arr[i] = coverArr[i] + "@800w_600h";
                }
                // Arrays.asList returns a fixed-size list backed by arr, which the banner receives
                // as its page data.
                List<String> list = Arrays.asList(arr);
                // setPages returns the banner, so the indicator drawables (unselected first,
                // selected second) and the transformer are chained onto it.
                convenientBanner_company_strength.setPages(
                        new com.bigkoo.convenientbanner.CBViewHolderCreator<ImageBannerHolder>() {
                            @Override
                            public ImageBannerHolder createHolder() {
                                return new ImageBannerHolder();
                            }
                        }, list)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
                rl_lab_company_strength_show.setVisibility(View.VISIBLE);
                rl_lab_company_strength.setVisibility(View.VISIBLE);
                rl_pow.setVisibility(View.GONE);
            } else {
                rl_lab_company_strength_show.setVisibility(View.GONE);
                rl_lab_company_strength.setVisibility(View.GONE);
                rl_pow.setVisibility(View.GONE);
            }

        } else {
            rl_lab_company_strength_show.setVisibility(View.GONE);
            rl_lab_company_strength.setVisibility(View.GONE);
            rl_pow.setVisibility(View.GONE);
        }
    }

    private void loadWelfare() {
        // The adapter is attached again on every call, including reruns from comWel; it is the one
        // instance made in initAdapter.
        fringe_benefits_addgridview.setAdapter(welfareAdapter);
        CompanyWelfare companyWelfare = CompanyWelfare.getRandom(companyId);
        if (companyWelfare != null) {
            List<String> list = new ArrayList<>();
            String welfareStr = companyWelfare.getWelname();
            if (NullCheckUtils.checkNullPoint(welfareStr)) {
                // String.split drops trailing empty strings, so "a,b," gives two tags, while
                // "a,,b" keeps an empty middle tag.
                String[] array = welfareStr.split(",");
                for (String str : array) {
                    list.add(str);
                }
                // setList replaces the adapter's data, and notifyDataSetChanged then redraws the
                // grid.
                welfareAdapter.setList(list);
                welfareAdapter.notifyDataSetChanged();
                fringe_benefits_addgridview.setVisibility(View.VISIBLE);
            } else {
                // When hidden, the grid keeps whatever list the adapter held before.
                fringe_benefits_addgridview.setVisibility(View.GONE);
            }
            String coverPhotoStr = companyWelfare.getWelimg();
            if (NullCheckUtils.checkNullPoint(coverPhotoStr)) {
                //轮播展示封面图
                String[] coverArr = coverPhotoStr.split(",");
                String[] arr = new String[coverArr.length];
                for (int i = 0; i < coverArr.length; i++) {
                    arr[i] = coverArr[i] + "@800w_600h";
                }
                List<String> list2 = Arrays.asList(arr);
                convenientBanner_company_welfare.setPages(
                        new com.bigkoo.convenientbanner.CBViewHolderCreator<ImageBannerHolder>() {
                            @Override
                            public ImageBannerHolder createHolder() {
                                return new ImageBannerHolder();
                            }
                        }, list2)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
                convenientBanner_company_welfare.setVisibility(View.VISIBLE);
            } else {
                convenientBanner_company_welfare.setVisibility(View.GONE);
            }

            // Reads the visibilities set just above, so this check has to stay after both the grid
            // and the banner branches.
            if(convenientBanner_company_welfare.getVisibility()==View.VISIBLE || fringe_benefits_addgridview.getVisibility()==View.VISIBLE){
                rl_lab_company_welfare.setVisibility(View.VISIBLE);
                rl_lab_company_welfare_show.setVisibility(View.VISIBLE);
            }else {
                rl_lab_company_welfare.setVisibility(View.GONE);
                rl_lab_company_welfare_show.setVisibility(View.GONE);
            }
            // rl_wel is hidden in both branches; the welfare rows alone depend on the data.
            rl_wel.setVisibility(View.GONE);


        } else {
            rl_lab_company_welfare.setVisibility(View.GONE);
            rl_lab_company_welfare_show.setVisibility(View.GONE);
            rl_wel.setVisibility(View.GONE);
        }
    }


    private void initAdapter() {
        // Created once per loadAll, before loadWelfare uses it.
        welfareAdapter = new ExpectedPositionAdapter(this);
    }

    /**
     * 将 view的控件获得焦点.
     *
     * @param v 需要获得光标的view
     */
    private void focusView(View v) {
        v.setFocusable(true);
        // In touch mode a view takes focus only if it is focusable in touch mode, so both flags
        // must be set before requestFocus.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    /**
     * Each subscriber uses its parameter type only to select the event; the posted object is
     * ignored, and the loader fetches again by companyId.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void baseComInfo(CompanyInfo2 companyInfo2) {
        loadBaseInfo();
    }

    /**
     * 公司实力
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void comStrengths(CompanyAbstract companyAbstract) {
        // After the reload, focus moves to the introduction text view, the same way focusView does
        // for the header.
        loadStrengths();
        tvCompanyIntroduce.setFocusable(true);
        tvCompanyIntroduce.setFocusableInTouchMode(true);
        tvCompanyIntroduce.requestFocus();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void comPow(CompanyPower companyPower) {
        loadPower();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void comWel(CompanyWelfare companyWelfare) {
        loadWelfare();
    }

    /**
     * Taps from every id listed here, and from the generated binder, arrive in this method; only
     * rl_back has an action, which finishes the activity.
     */
    @OnClick({R.id.company_welfare, R.id.rl_back, R.id.infor_edit, R.id.company_introduce, R.id.company_strength, R.id.rl_wel, R.id.rl_pow, R.id.rl_intro})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

}
