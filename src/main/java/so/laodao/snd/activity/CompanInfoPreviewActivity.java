/*
 * Shows a read-only preview of a company profile: basic registration details, a description or
 * image banner, welfare items, capability images and a map centred on the company address.
 * onCreate binds the views, reads the stored company id, creates the lists and adapters, then
 * calls the load methods, each of which fetches one record for that id and either fills its
 * section or hides it. The lists and adapters are shared fields that must exist before the loaders
 * run. The map view receives the activity's create, resume, pause and destroy calls so that it
 * follows the activity lifecycle.
 */
package so.laodao.snd.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ComWelAdapter;
import so.laodao.snd.adapter.ResumCerAddAdpter;
import so.laodao.snd.model.CompanyAbstract;
import so.laodao.snd.model.CompanyInfo2;
import so.laodao.snd.model.CompanyPower;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.holder.ImageBannerHolder;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ViewWidthAdjuster;
import so.laodao.snd.widget.ColorTextView;
import so.laodao.snd.widget.MyImageTextView;
import so.laodao.snd.widget.NoScrollListView;

/**
 * 公司信息预览
 */

public class CompanInfoPreviewActivity extends AppCompatActivity {
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.img_head)
    SimpleDraweeView imgHead;
    @Bind(R.id.cTSize)
    ColorTextView cTSize;
    @Bind(R.id.cTpay)
    ColorTextView cTpay;
    @Bind(R.id.mapview)
    MapView mapview;
    @Bind(R.id.tv_pow)
    TextView tv_pow;
    @Bind(R.id.noScrollpow)
    NoScrollListView noScrollpow;
    /**
     * Obtained from the map view in onCreate and used only there to centre, zoom and mark the
     * address.
     */
    TencentMap tencentMap;
    @Bind(R.id.tv_addreshow)
    TextView tv_addreshow;
    @Bind(R.id.rl_addreshow)
    RelativeLayout rl_addreshow;
    @Bind(R.id.noScrollWel)
    NoScrollListView noScrollWel;
    @Bind(R.id.tv_wel)
    TextView tv_wel;
    @Bind(R.id.tvWelName)
    TextView tvWelName;
    int userId;
    /**
     * Filled from preferences in onCreate; comId defaults to -1 when nothing is stored and is
     * passed to every record lookup in this class.
     */
    int comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is replaced by a custom layout; tvTitleCenter and tvRead come from that
        // layout and are bound by ButterKnife together with the content views.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_compan_info_preview);
        // Must follow setContentView and come before any bound field is touched, otherwise the
        // lookups find no views.
        ButterKnife.bind(this);
        tvTitleCenter.setText("公司信息");
        tvRead.setVisibility(View.GONE);
        comSizeArray = this.getResources().getStringArray(R.array.comSize);
        userId = PrefUtil.getIntPref(getApplicationContext(), "User_ID", 0);
        comId = PrefUtil.getIntPref(CompanInfoPreviewActivity.this, "Com_ID", -1);

        // The adapters and lists are created before the loaders because loadWelfare and
        // loadAbilityInfo write into them directly.
        comWelAdapter = new ComWelAdapter(CompanInfoPreviewActivity.this);
        welfareList = new ArrayList<>();
        skillList=new ArrayList<>();
        certAdapter = new ResumCerAddAdpter(CompanInfoPreviewActivity.this);
        loadWelfare();
        loadCompanyInfo();
        loadCompanyIntro();
        // loadWelfare clears welfareList before refilling it, so a repeated call rebuilds the same
        // items instead of appending duplicates.
        loadWelfare();
        loadAbilityInfo();
        //获取到腾讯地图对象
        tencentMap = mapview.getMap();
        //创建，并处理地图
        mapview.onCreate(savedInstanceState);
        // Stores the company record in the field; if none exists the address views keep the
        // visibility given by the layout.
        companyInfo=CompanyInfo2.getRandombyCid(comId);
        if(companyInfo!=null){
            String tencentAdress=companyInfo.getAddress();

            // The address is treated as absent when it is null, empty or the literal text "null";
            // the short-circuit order means isEmpty is reached only for a non-null string.
            if("null".equals(tencentAdress)||tencentAdress==null||tencentAdress.isEmpty()){
                rl_addreshow.setVisibility(View.GONE);
                tv_adress.setVisibility(View.GONE);
            }else {
                rl_addreshow.setVisibility(View.VISIBLE);
                tv_adress.setVisibility(View.VISIBLE);
                double lat= companyInfo.getLatitude();
                double lng= companyInfo.getLongitude();
                tv_addreshow.setText(tencentAdress);
                //设置中心点和zoom
                LatLng latLng = new LatLng(lat, lng);
                // Centre and zoom level 16 are applied before the marker is added, all at the
                // stored latitude and longitude.
                tencentMap.setCenter(latLng);
                tencentMap.animateTo(latLng);
                tencentMap.setZoom(16);
                //在地图上加个标记
                tencentMap.addMarker(new MarkerOptions()
                        .position(latLng)//标注的位置
                        .anchor(0.5f, 0.5f)//相对于标注位置的锚点位置
                        .icon(BitmapDescriptorFactory.defaultMarker())//标注的图标
                        .visible(false)//可见性
                        .draggable(false));//是否可拖动


            }
        }


    }



    CompanyWelfare welfareInfo;
    List<CompanyWelfare> welfareList;
    ComWelAdapter comWelAdapter;
    CompanyInfo2 companyInfo;
    ResumeCertificate skillInfo;
    CompanyPower abilityInfo;
    List<ResumeCertificate> skillList;
    ResumCerAddAdpter certAdapter;
    /**
     * Builds the capability image list; skillList is cleared first so each call starts empty. With
     * no record, the heading and list are hidden; when the photo string fails the null check, both
     * keep their layout visibility.
     */
    private void loadAbilityInfo() {
        skillList.clear();
        abilityInfo = CompanyPower.getRandom(comId);
        if(abilityInfo==null){
            tv_pow.setVisibility(View.GONE);
            noScrollpow.setVisibility(View.GONE);

        }else{
            String imgpow=abilityInfo.getCom_photo();
            if(NullCheckUtils.checkNullPoint(imgpow)){
                tv_pow.setVisibility(View.VISIBLE);
                noScrollpow.setVisibility(View.VISIBLE);
                // Each comma-separated piece becomes one item; for example "a.jpg,b.jpg" gives two
                // items, "a.jpg,,b.jpg" gives three with an empty middle one, and trailing commas
                // add nothing because String.split drops trailing empty strings.
                String images[]=imgpow.split(",");
                for(String image:images){
                    ResumeCertificate certificate=new ResumeCertificate();
                    certificate.setSkillimg(image);
                    skillList.add(certificate);
                }
                certAdapter.setMdata(skillList);
                noScrollpow.setAdapter(certAdapter);
            }

        }

    }

    /**
     * Shows the welfare heading, name and image list when a welfare record exists for comId,
     * otherwise hides all three.
     */
    private void loadWelfare() {
        welfareInfo=CompanyWelfare.getRandom(comId);
        if(welfareInfo!=null){
            noScrollWel.setVisibility(View.VISIBLE);
            tv_wel.setVisibility(View.VISIBLE);
            tvWelName.setVisibility(View.VISIBLE);
            tvWelName.setText(welfareInfo.getWelname());
            String welimg=welfareInfo.getWelimg();
            // A null image string yields an empty array, so the list adapter is still set but with
            // zero items.
            String[] welarr=welimg==null?new String[0]:welimg.split(",");
            welfareList.clear();
            for(String img:welarr){
                CompanyWelfare companyWelfare=new CompanyWelfare();
                companyWelfare.setWelimg(img);
                welfareList.add(companyWelfare);
            }
            comWelAdapter.setCompWels(welfareList);
            noScrollWel.setAdapter(comWelAdapter);
        }else{
            noScrollWel.setVisibility(View.GONE);
            tv_wel.setVisibility(View.GONE);
            tvWelName.setVisibility(View.GONE);
        }
    }
    @Bind(R.id.tv_Strength)
    TextView tv_Strength;
    @Bind(R.id.tv_adress)
    TextView tv_adress;

    /**
     * Fills the description section. A text description takes precedence: when present it is shown
     * and the image banner is hidden. Only when it is absent are the photos used, with the intro
     * text above them, and when neither exists the section is hidden.
     */
    private void loadCompanyIntro() {
        CompanyAbstract companyAbstract=CompanyAbstract.getRandom(comId);
        if(companyAbstract!=null){
            String imgs=companyAbstract.getCom_photo();
            String intro=companyAbstract.getIntro();
            String describe=companyAbstract.getIntrodutions();
            if(NullCheckUtils.checkNullPoint(describe)){
                layout_Stren.setVisibility(View.VISIBLE);
                mycontent.setText(describe);
                mycontent.setVisibility(View.VISIBLE);
                tvDescripe.setVisibility(View.GONE);
                convenientBanner.setVisibility(View.GONE);
            }else{
                mycontent.setVisibility(View.GONE);

                if(NullCheckUtils.checkNullPoint(imgs)){
                    layout_Stren.setVisibility(View.VISIBLE);
                    tv_Strength.setVisibility(View.VISIBLE);
                    tvDescripe.setText(intro);
                    String[] images=imgs.split(",");
                    // Arrays.asList returns a fixed-size list backed by the split array, which is
                    // passed straight to the banner as its pages.
                    List<String> imglist=Arrays.asList(images);
                    // Adjusts the banner width before pages are set; the LINEARLAYOUTS type is
                    // passed because the banner sits inside a LinearLayout-based section.
                    ViewWidthAdjuster adjuster=new ViewWidthAdjuster(convenientBanner,getApplicationContext());
                    adjuster.setImgWidth(ViewWidthAdjuster.LayoutType.LINEARLAYOUTS);
                    // One ImageBannerHolder is created per page by the creator; the indicator
                    // array gives the normal drawable first and the focused one second.
                    convenientBanner.setPages(
                            new com.bigkoo.convenientbanner.CBViewHolderCreator<ImageBannerHolder>() {
                                @Override
                                public ImageBannerHolder createHolder() {
                                    return new ImageBannerHolder();
                                }
                            }, imglist)
                            .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                            .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
                }else{
                    layout_Stren.setVisibility(View.GONE);
                    tv_Strength.setVisibility(View.GONE);
                }

            }

        }else{
            layout_Stren.setVisibility(View.GONE);
            tv_Strength.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the back button in the title bar and closes the preview.
     */
    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause, and in onDestroy it is destroyed
        // before the activity, mirroring the order of onCreate and onResume.
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        super.onDestroy();
    }

    String[] comSizeArray = null;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_comLogo)
    TextView tvComLogo;
    @Bind(R.id.tvHeadImg)
    TextView tvHeadImg;
    @Bind(R.id.rl_head_img)
    RelativeLayout rlHeadImg;
    @Bind(R.id.tv_baseInfo)
    TextView tvBaseInfo;
    @Bind(R.id.cTName)
    ColorTextView cTName;
    @Bind(R.id.cTSName)
    ColorTextView cTSName;
    @Bind(R.id.cTType)
    ColorTextView cTType;
    @Bind(R.id.cTIndustry)
    ColorTextView cTIndustry;
    @Bind(R.id.cTIime)
    ColorTextView cTIime;
    @Bind(R.id.cTPhone)
    ColorTextView cTPhone;
    @Bind(R.id.cTEmail)
    ColorTextView cTEmail;
    @Bind(R.id.rl_infoContent)
    LinearLayout rlInfoContent;
    @Bind(R.id.layout_Stren)
    LinearLayout layout_Stren;
    @Bind(R.id.tvDescripe)
    TextView tvDescripe;
    @Bind(R.id.mycontent)
    MyImageTextView mycontent;


    /**
     * Fetches its own copy of the company record into a local that shadows the companyInfo field,
     * then writes each detail into its labelled row. A missing record hides both the logo row and
     * the whole info block.
     */
    private void loadCompanyInfo() {
        CompanyInfo2 companyInfo = CompanyInfo2.getRandombyCid(comId);
        if (companyInfo != null) {
            String headImg = companyInfo.getLogo();

            rlInfoContent.setVisibility(View.VISIBLE);
            // The logo row is shown only for a real value; otherwise its visibility is left as the
            // layout sets it, and Fresco loads the parsed URI into the drawee view.
            if (headImg != null && !"null".equals(headImg)) {
                rlHeadImg.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse(headImg);
                imgHead.setImageURI(uri);
            }
            String cName = companyInfo.getName();
            cTName.setText("企业全称:  " + cName);

            String cSName = companyInfo.getNickname();
            // Optional text fields print just their label when the value is null or the literal
            // "null", so the label stays visible with an empty value.
            if ("null".equals(cSName) || cSName == null) {
                cTSName.setText("企业简称:  ");
            } else {
                cTSName.setText("企业简称:  " + cSName);
            }
            String cPro = companyInfo.getTypename();
            if ("null".equals(cPro) || cPro == null) {
                cTType.setText("企业性质:  ");
            } else {
                cTType.setText("企业性质:  " + cPro);
            }
            String cField = companyInfo.getIndustry();
            if ("null".equals(cField) || cField == null) {
                cTIndustry.setText("所属行业:  ");
            } else {
                cTIndustry.setText("所属行业:  " + cField);
            }
            String bornTime = companyInfo.getTime();
            if ("null".equals(bornTime) || bornTime == null) {
                cTIime.setText("成立年限:  ");
            } else {
                cTIime.setText("成立年限:  " + bornTime);
            }

            String phone = companyInfo.getPhone();
            // Phone and mail are appended without a check, so a null value appears as the text
            // null through string concatenation.
            cTPhone.setText("联系电话:  " + phone);
            String mail = companyInfo.getMail();
            cTEmail.setText("简历邮箱:  " + mail);

            String size = companyInfo.getScale();
            if ("null".equals(size) || size == null) {
                cTSize.setText("公司规模:  ");
            } else {
                cTSize.setText("公司规模:  " + size);
            }

            // The capital is an int shown with a fixed suffix; for example 500 becomes the label
            // followed by "500万".
            int price = companyInfo.getPay();
            cTpay.setText("注册资金:  " + price + "万");
        } else {
            rlHeadImg.setVisibility(View.GONE);
            rlInfoContent.setVisibility(View.GONE);
        }
    }

}
