/*
 * Shows a company profile editor in sections: base info, logo, introduction, address map, welfare
 * photos and "power" photos. onCreate binds the views, reads the token, user id and company id
 * from preferences, then fills each section from local model records looked up by comId. Each
 * section switches between an empty "add" layout and a filled layout. Editing happens in other
 * activities. When they post a model object or an Event on EventBus, the matching @Subscribe
 * method reloads that section on the main thread. A logo change runs photo picker (303) → crop
 * (304) → local preview → background upload.
 */
package so.laodao.snd.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ComWelAdapter;
import so.laodao.snd.adapter.ResumCerAddAdpter;
import so.laodao.snd.api.ApiClient;
import so.laodao.snd.api.OssUploader;
import callback.UploadListener;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.holder.ImageBannerHolder;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.CompanyPower;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ViewWidthAdjuster;
import so.laodao.snd.widget.MyImageTextView;
import so.laodao.snd.widget.NoScrollListView;

public class CompanInfoActivity extends AppCompatActivity {
    String accessToken;
    @Bind(R.id.addressmap)
    ImageView addressmap;
    int userId;
    int extraCount;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    CompanyInfo2 comInfo;
    CompanyAbstract comIntro;
    CompanyPower comPower;
    ResumCerAddAdpter certAdapter;
    List<ResumeCertificate> powerList;
    List<CompanyWelfare> welList;
    @Bind(R.id.img_head)
    SimpleDraweeView img_head;
    CompanyWelfare welfare;
    String companyName;
    String companyType;
    @Bind(R.id.lin_add_address)
    LinearLayout linaddaddress;
    @Bind(R.id.lvCompow)
    NoScrollListView lvCompow;
    @Bind(R.id.lvComwel)
    NoScrollListView lvComwel;
    String establishTime;
    @Bind(R.id.mapview)
    MapView mapview;
    @Bind(R.id.mycontent)
    MyImageTextView mycontent;
    String contactPhone;
    String contactEmail;
    String logoUrl;
    int registeredCapital;
    String companySize;
    @Bind(R.id.rl_base_info)
    RelativeLayout rl_base_info;
    @Bind(R.id.rl_base_info_2)
    RelativeLayout rl_base_info_2;
    @Bind(R.id.rl_depict_1)
    RelativeLayout rl_depict_1;
    @Bind(R.id.rl_intro)
    RelativeLayout rl_intro;
    @Bind(R.id.rl_logo)
    RelativeLayout rl_logo;
    @Bind(R.id.rl_pow)
    RelativeLayout rl_pow;
    @Bind(R.id.rl_pow_2)
    RelativeLayout rl_pow_2;
    @Bind(R.id.rl_wel)
    RelativeLayout rl_wel;
    @Bind(R.id.rl_wel_2)
    RelativeLayout rl_wel_2;
    @Bind(R.id.rl_addr_show)
    RelativeLayout rladrshow;
    String industry;
    String shortName;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tvComEmail)
    TextView tvComEmail;
    @Bind(R.id.tvComName)
    TextView tvComName;
    @Bind(R.id.tvComSize)
    TextView tvComSize;
    @Bind(R.id.tvComTime)
    TextView tvComTime;
    @Bind(R.id.tvComType)
    TextView tvComType;
    @Bind(R.id.tvComePhone)
    TextView tvComePhone;
    @Bind(R.id.tvComind)
    TextView tvComind;
    @Bind(R.id.tvCompay)
    TextView tvCompay;
    @Bind(R.id.tvComsName)
    TextView tvComsName;
    @Bind(R.id.tvDescripe)
    TextView tvDescripe;
    @Bind(R.id.tvIntro)
    TextView tvIntro;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tvWelName)
    TextView tvWelName;
    @Bind(R.id.tv_address_show)
    TextView tvaddressshow;
    int comId;
    int welId;
    String intro;
    String photos;
    TencentMap tencentMap;
    private ImageView[] imageViews;
    ComWelAdapter welAdapter;
    private SimpleDraweeView[] draweeViews;
    String[] comTypes = null;
    String[] comSizes = null;
    private DisplayImageOptions displayOptions;
    /**
     * loadIntro resets this to true on every call and sets it false only when it shows the photo
     * banner; the imgComSelf click reads it to choose which activity to open.
     */
    boolean showIntroText = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A custom title layout replaces the action bar content, with the home icon hidden.
        ActionBar actionBar = getSupportActionBar();
        //设置动作条属性
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        //设置自定义布局
        //设置自定义视图
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_compan_info);
        // Must come after setContentView, because the binder looks up ids in the inflated layout.
        // Every @Bind field is null before this call.
        ButterKnife.bind(this);
        // Registered before any section loads and unregistered in onDestroy, so the subscriber
        // methods run only while the views are bound.
        EventBus.getDefault().register(this);
        tvTitleCenter.setText("请完善企业信息");

        // Missing preferences fall back to an empty token and user id 0.
        accessToken = PrefUtil.getStringPref(getApplicationContext(), "key", "");
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        welAdapter = new ComWelAdapter(this);
        welList = new ArrayList<CompanyWelfare>();
        // comId is -1 when no company id has been saved. Every loader, every "cid" extra and the
        // upload use this value.
        comId = PrefUtil.getIntPref(this, "Com_ID", -1);
        comTypes = getResources().getStringArray(R.array.comType);
        comSizes = getResources().getStringArray(R.array.comSize);
        // The map is fetched from the view, and the view then receives onCreate with the saved
        // state, as the map SDK expects its lifecycle calls to be forwarded.
        tencentMap = mapview.getMap();
        mapview.onCreate(savedInstanceState);
        powerList = new ArrayList<ResumeCertificate>();
        certAdapter = new ResumCerAddAdpter(this);
        // These options are used only for the static-map image. One default drawable covers an
        // empty URL, loading and failure. Images are cached in memory and on disk, and decoded as
        // RGB_565, which uses 2 bytes per pixel instead of 4.
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.defalt_bg).showImageOnLoading(R.drawable.defalt_bg).cacheInMemory(true).showImageOnFail(R.drawable.defalt_bg).resetViewBeforeLoading(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(false).displayer(new SimpleBitmapDisplayer()).build();

        // The loaders run after the lists, adapters and display options above exist, because they
        // fill them. loadBaseInfo and loadAddress each reassign comInfo from the same lookup.
        loadBaseInfo();
        loadIntro();
        loadAddress();
        loadWelfare();
        comPow();
        // Ends setup by giving focus to the logo row, so no other view in the layout holds the
        // initial focus.
        rl_logo.setFocusable(true);
        rl_logo.setFocusableInTouchMode(true);
        rl_logo.requestFocus();
    }

    /**
     * Rebuilds the power photo list from one comma-separated string. For example, "a.jpg,b.jpg"
     * gives two ResumeCertificate items, each with one path as skillimg, which certAdapter shows
     * in lvCompow. With no record, the "add" row shows. With a record whose photo string fails
     * checkNullPoint, the visibilities stay as they were.
     */
    public void comPow() {
        // Cleared first, because this method runs again on every CompanyPower event and would
        // otherwise add the same paths twice.
        powerList.clear();
        comPower = CompanyPower.getRandom(comId);
        if (comPower == null) {
            rl_pow.setVisibility(View.VISIBLE);
            rl_pow_2.setVisibility(View.GONE);
        } else {
            String allPhoto = comPower.getCom_photo();
            if (NullCheckUtils.checkNullPoint(allPhoto)) {
                rl_pow.setVisibility(View.GONE);
                rl_pow_2.setVisibility(View.VISIBLE);
                String[] imgPath = allPhoto.split(",");
                for (String path : imgPath) {
                    ResumeCertificate power = new ResumeCertificate();
                    power.setSkillimg(path);
                    powerList.add(power);
                }
                certAdapter.setMdata(powerList);
                lvCompow.setAdapter(certAdapter);
            }
        }


    }

    /**
     * Shows the saved address with a static map image centred on the stored coordinates. The
     * literal text "null", a null and an empty string all count as no address. If there is no
     * record at all, neither layout's visibility is touched.
     */
    private void loadAddress() {
        comInfo = CompanyInfo2.getRandombyCid(comId);
        if (comInfo != null) {
            String address = comInfo.getAddress();
            if (!"null".equals(address) && address != null && !address.isEmpty()) {
                rladrshow.setVisibility(View.VISIBLE);
                linaddaddress.setVisibility(View.GONE);
                double latitude = comInfo.getLatitude();
                double longitude = comInfo.getLongitude();
                tvaddressshow.setText(address);
                StringBuilder sb = new StringBuilder();

                // For latitude 39.9 and longitude 116.4, the query becomes
                // center=39.9,116.4&zoom=16&size=600*300 plus the map type and key. mapUpdate
                // builds the same URL.
                sb.append("http://apis.map.qq.com/ws/staticmap/v2/?center=");
                sb.append(latitude);
                sb.append(",");
                sb.append(longitude);
                sb.append("&zoom=16");
                sb.append("&size=");
                sb.append(600);
                sb.append("*");
                sb.append(300);
                sb.append("&maptype=roadmap&key=YOUR_TENCENT_MAP_KEY");
                String imageUrl = sb.toString();
                ImageLoader.getInstance().displayImage(imageUrl, addressmap, displayOptions);
            } else {
                rladrshow.setVisibility(View.GONE);
                linaddaddress.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Fills the welfare section from one record. Its name goes to tvWelName and its
     * comma-separated image paths become one CompanyWelfare item each in lvComwel. With no record,
     * the "add" row shows instead.
     */
    private void loadWelfare() {
        welfare = so.laodao.snd.model.CompanyWelfare.getRandom(comId);
        if (welfare != null) {
            rl_wel.setVisibility(View.GONE);
            rl_wel_2.setVisibility(View.VISIBLE);
            tvWelName.setText(welfare.getWelname());
            // welId is later sent as the "WID" extra when the welfare edit button is tapped.
            welId = welfare.getCom_ID();
            // Emptied before refilling so that repeated calls from the welfare event do not stack
            // entries.
            welList.clear();
            String[] welPhotos = welfare.getWelimg().split(",");
            for (String path : welPhotos) {
                CompanyWelfare compowel = new CompanyWelfare();
                compowel.setWelimg(path);
                welList.add(compowel);
            }
            welAdapter.setCompWels(welList);
            lvComwel.setAdapter(welAdapter);
        } else {
            rl_wel.setVisibility(View.VISIBLE);
            rl_wel_2.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses among three layouts. With no record, the "add" row shows. When checkNullPoint
     * accepts the text description, the text goes into mycontent and the banner and short
     * description are hidden. Otherwise, when the photo string passes, the banner and short intro
     * show. If neither passes, the "add" row shows.
     */
    private void loadIntro() {
        comIntro = CompanyAbstract.getRandom(comId);
        // Reset on each call, so a later reload that no longer reaches the banner branch sends
        // imgComSelf back to CompanyProfileActivity.
        showIntroText = true;
        if (comIntro != null) {
            intro = comIntro.getIntro();
            photos = comIntro.getCom_photo();
            String textDescribe = comIntro.getIntrodutions();
            if (!NullCheckUtils.checkNullPoint(textDescribe)) {
                if (!NullCheckUtils.checkNullPoint(photos)) {
                    rl_intro.setVisibility(View.VISIBLE);
                    rl_depict_1.setVisibility(View.GONE);
                } else {
                    showIntroText = false;
                    rl_intro.setVisibility(View.GONE);
                    rl_depict_1.setVisibility(View.VISIBLE);
                    mycontent.setVisibility(View.GONE);
                    tvDescripe.setText(intro);
                    // Each photo path gets a fixed suffix. For example, "p1.jpg,p2.jpg" becomes
                    // ["p1.jpg@800w_600h", "p2.jpg@800w_600h"].
                    String[] urls1 = photos.split(",");
                    String[] urls2 = new String[urls1.length];
                    for (int i = 0; i < urls1.length; i++) {
                        urls2[i] = urls1[i] + "@800w_600h";
                    }
                    List<String> networkImages = Arrays.asList(urls2);
                    ViewWidthAdjuster adjuster = new ViewWidthAdjuster(convenientBanner, getApplicationContext());
                    adjuster.setImgWidth(ViewWidthAdjuster.LayoutType.RELATIVELAYOUTS);
                    // The banner creates one ImageBannerHolder for each page. The two drawables
                    // are the unselected and selected page dots.
                    convenientBanner.setPages(new com.bigkoo.convenientbanner.CBViewHolderCreator<ImageBannerHolder>() {
                        @Override
                        public ImageBannerHolder createHolder() {
                            return new ImageBannerHolder();
                        }
                    }, networkImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
                }
            } else {
                // In the text-only layout, the text goes into mycontent while the short
                // description and banner are hidden, because only mycontent applies here.
                rl_intro.setVisibility(View.GONE);
                rl_depict_1.setVisibility(View.VISIBLE);
                mycontent.setText(textDescribe);
                tvDescripe.setVisibility(View.GONE);
                convenientBanner.setVisibility(View.GONE);
            }
        } else {
            rl_intro.setVisibility(View.VISIBLE);
            rl_depict_1.setVisibility(View.GONE);
        }
    }

    /**
     * The map view is torn down before the activity. ImageLoader is a process-wide singleton, so
     * clearing its memory cache here empties it for every screen.
     */
    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    protected void onStop() {
        mapview.onStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        mapview.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }

    /**
     * Copies the record's fields into labelled text rows and swaps the "add" row for the details
     * row. Each optional value is checked for null and for the literal text "null"; failing values
     * leave only the label. Registered capital 0 shows a blank amount, while 500 shows "500"
     * followed by the unit character.
     */
    private void loadBaseInfo() {
        comInfo = CompanyInfo2.getRandombyCid(comId);
        if (comInfo != null) {
            rl_base_info.setVisibility(View.GONE);
            rl_base_info_2.setVisibility(View.VISIBLE);
            companyName = comInfo.getName();
            contactPhone = comInfo.getPhone();
            establishTime = comInfo.getTime();
            logoUrl = comInfo.getLogo();
            // The logo is requested with a fixed size suffix and only when a URL is stored;
            // otherwise img_head keeps whatever it already shows.
            if (logoUrl != null && !logoUrl.isEmpty()) {
                img_head.setImageURI(Uri.parse(logoUrl + "@300w_300h_1e_1c"));
            }

            companyType = comInfo.getTypename();
            contactEmail = comInfo.getMail();
            registeredCapital = comInfo.getPay();
            if (registeredCapital != 0) {
                tvCompay.setText("注册资金： " + registeredCapital + "万");
            } else {
                tvCompay.setText("注册资金：   万");
            }

            companySize = comInfo.getScale();
            if (!"null".equals(companySize) && companySize != null) {
                tvComSize.setText("公司规模： " + companySize);
            } else {
                tvComSize.setText("公司规模： ");
            }

            industry = comInfo.getIndustry();
            if (!"null".equals(industry) && industry != null) {
                tvComind.setText("所属行业： " + industry);
            } else {
                tvComind.setText("所属行业： ");
            }

            shortName = comInfo.getNickname();
            if (!"null".equals(shortName) && shortName != null) {
                tvComsName.setText("企业简称： " + shortName);
            } else {
                tvComsName.setText("企业简称： ");
            }

            tvComEmail.setText("简历邮箱： " + contactEmail);
            tvComePhone.setText("联系电话： " + contactPhone);
            tvComName.setText(companyName);
            if (!"null".equals(establishTime) && establishTime != null) {
                tvComTime.setText("成立时间： " + establishTime);
            } else {
                tvComTime.setText("成立时间： ");
            }
            if (companyType != null && !"null".equals(companyType)) {
                tvComType.setText("企业性质： " + companyType);
            } else {
                tvComType.setText("企业性质： ");
            }
        } else {
            rl_base_info.setVisibility(View.VISIBLE);
            rl_base_info_2.setVisibility(View.GONE);
        }
    }

    /**
     * The binder sends all 14 listed ids here. Some cases pass comId as the "cid" extra to the
     * next screen; the base info, welfare add and preview screens get no extra.
     */
    @OnClick({R.id.img_add_edit, R.id.img_info_edit, R.id.powEdit, R.id.welEdit, R.id.title_back, R.id.tv_read, R.id.img_head, R.id.rl_base_info, R.id.rl_wel, R.id.imgComSelf, R.id.rl_pow, R.id.rl_more, R.id.rl_intro, R.id.lin_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgComSelf:
                Intent intent = new Intent();
                intent.putExtra("cid", comId);
                // When the intro showed photos (showIntroText false), the strength screen opens;
                // otherwise the profile screen opens.
                if (!showIntroText) {
                    intent.setClass(this, ComStrengthTwoAecticity.class);
                } else {
                    intent.setClass(this, CompanyProfileActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.img_add_edit:
            case R.id.lin_add_address:
                openAddressSettings();
                break;
            case R.id.img_head:
                // Limits the picker to one image, with camera and GIFs allowed and preview off.
                // The result comes back as request 303 in onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 303);
                break;
            case R.id.img_info_edit:
                Intent intentInfo = new Intent();
                intentInfo.setClass(this, ComBaseInfoActivity.class);
                startActivity(intentInfo);
                break;
            case R.id.powEdit:
                Intent intentPow = new Intent();
                intentPow.putExtra("cid", comId);
                intentPow.setClass(this, ComPowActivity.class);
                startActivity(intentPow);
                break;
            case R.id.rl_base_info:
                Intent base = new Intent();
                base.setClass(this, ComBaseInfoActivity.class);
                startActivity(base);
                break;

            case R.id.rl_intro:
                Intent i = new Intent();
                i.putExtra("cid", comId);
                i.setClass(this, CompanyProfileActivity.class);
                startActivity(i);
                break;
            case R.id.rl_more:
                // Reads the record again instead of using the cached field, so an address saved
                // elsewhere is seen. Without an address a toast is shown; with no record at all,
                // nothing happens.
                comInfo = CompanyInfo2.getRandombyCid(comId);
                if (comInfo != null) {
                    String address = comInfo.getAddress();
                    if (!"null".equals(address) && address != null && !address.isEmpty()) {
                        Intent positionInput = new Intent();
                        positionInput.setClass(this, ActivityPositionSend.class);
                        startActivity(positionInput);
                    } else {
                        ToastUtil.show(this, "请完善企业信息", Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.rl_pow:
                Intent intent3 = new Intent();
                intent3.putExtra("cid", comId);
                intent3.setClass(this, ComPowActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_wel:
                Intent intent2 = new Intent();
                intent2.setClass(this, ComWelPhotoActivity.class);
                startActivity(intent2);
                break;
            case R.id.title_back:
                finish();
                break;

            case R.id.tv_read:
                Intent preview = new Intent();
                preview.setClass(this, CompanInfoPreviewActivity.class);
                startActivity(preview);
                break;
            case R.id.welEdit:
                Intent intent4 = new Intent();
                // The welfare edit screen opens with welId under "WID", unlike the rl_wel case,
                // which opens it with no extra.
                intent4.putExtra("WID", welId);
                intent4.setClass(this, ComWelPhotoActivity.class);
                startActivity(intent4);
                break;
        }
    }

    private void openAddressSettings() {
        Intent addressSettings = new Intent();
        addressSettings.putExtra("cid", comId);
        addressSettings.setClass(this, ComAddressSettings.class);
        startActivity(addressSettings);
    }


    /**
     * The posted object is ignored; the section reloads from the stored record, so the sender's
     * save has to come before the post.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void baseComInfo(CompanyInfo2 e) {
        loadBaseInfo();
    }

    /**
     * After reloading the intro, focus moves to tvIntro.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void comStrengths(CompanyAbstract c) {
        loadIntro();
        tvIntro.setFocusable(true);
        tvIntro.setFocusableInTouchMode(true);
        tvIntro.requestFocus();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void comPow(CompanyPower p) {
        comPow();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void comWel(CompanyWelfare w) {
        // Empties the adapter's current list before loadWelfare clears welList and fills it again.
        welAdapter.getCompWels().clear();
        loadWelfare();

    }

    /**
     * Only type 4 events are handled. Their object must be a Map holding "latitude" and
     * "longitude" as Double values and "address" as a String. The map image is rebuilt with the
     * same URL format as loadAddress, and the address row is shown.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void mapUpdate(Event event) {
        if (event.getType() == 4) {
            double latitude = (Double) ((Map) (event.getObject())).get("latitude");
            double longitude = (Double) ((Map) (event.getObject())).get("longitude");
            String address = (String) ((Map) (event.getObject())).get("address");
            tvaddressshow.setText(address);
            StringBuilder sb = new StringBuilder();
            sb.append("http://apis.map.qq.com/ws/staticmap/v2/?center=");
            sb.append(latitude);
            sb.append(",");
            sb.append(longitude);
            sb.append("&zoom=16");
            sb.append("&size=");
            sb.append(600);
            sb.append("*");
            sb.append(300);
            sb.append("&maptype=roadmap&key=YOUR_TENCENT_MAP_KEY");
            String imageUrl = sb.toString();
            ImageLoader.getInstance().displayImage(imageUrl, addressmap, displayOptions);
            rladrshow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The crop result goes to a file in the external storage root, with a name from PhotoUtil. The
     * crop screen receives both paths and answers with request 304.
     */
    private void startCrop(String nowPhotoPath) {
        String newPhotoName = PhotoUtil.getPhotoFileName();
        String savePath = Environment.getExternalStorageDirectory().getPath() + File.separator + newPhotoName;
        Intent cropPhotoView = new Intent();
        cropPhotoView.setClass(this, CropViewActivity.class);
        cropPhotoView.putExtra("cutphotopath", nowPhotoPath);
        cropPhotoView.putExtra("saveImgPath", savePath);
        startActivityForResult(cropPhotoView, 304);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result 303: only the first selected path is cropped. Results that were cancelled
        // or have other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 303) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                startCrop(photos.get(0));
            }
        } else if (resultCode == RESULT_OK && requestCode == 304) {
            String temphead = null;
            if (data != null) {
                temphead = data.getStringExtra("saveImgPath");
                PhotoUtil.galleryAddPic(CompanInfoActivity.this, temphead);
                img_head.setImageURI(Uri.parse("file://" + temphead));
                uploadHeader(temphead);
            }
        }
    }

    /**
     * Uploads run off the main thread. On success, the logo URL is saved to the local record first
     * and then sent to the server. A missing local record skips the local save. Upload failures
     * and network errors are silently ignored.
     */
    public void uploadHeader(final String fliePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The uploader is created and started on the worker thread. Its listener methods
                // run on the thread the uploader chooses.
                OssUploader ossUploader = new OssUploader(CompanInfoActivity.this);
                ossUploader.upLoadFileByAsync(fliePath, new UploadListener() {
                    @Override
                    public void onSuccess(String code, String data) {
                        // The record is looked up again at callback time, so any edits saved since
                        // the screen loaded are kept when only the logo is replaced.
                        final CompanyInfo2 cmpInfo = CompanyInfo2.getRandombyCid(comId);
                        if (cmpInfo != null) {
                            cmpInfo.setLogo("http://cdn.example/" + data);
                            cmpInfo.save();
                        }
                        ApiClient client = new ApiClient(CompanInfoActivity.this, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int resultCode = jsonObject.getInt("code");
                                    // Only a response code of 200 counts as success; any other
                                    // code shows the failure toast. A response that is not valid
                                    // JSON only prints a stack trace.
                                    if (resultCode == 200) {
                                        ToastUtil.show(CompanInfoActivity.this, "企业LOGO上传成功", Toast.LENGTH_SHORT);
                                    } else {
                                        ToastUtil.show(CompanInfoActivity.this, "企业LOGO上传失败", Toast.LENGTH_SHORT);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                            }
                        });
                        // Built with the same base as the locally saved logo, so the local record
                        // and the server get the same URL.
                        String imgUrl = "http://cdn.example/" + data;
                        client.setLogo(accessToken, imgUrl, comId);
                    }

                    @Override
                    public void onFailed(String status) {
                    }

                    @Override
                    public void onProgress(long size, long progress) {
                    }
                });
            }
        }).start();
    }
}
