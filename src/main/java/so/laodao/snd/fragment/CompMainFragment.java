/*
 * Shows a company's profile page: a description (rich text or plain text with a picture banner),
 * an address, a map centered on the company, and a list of credential images. onCreateView
 * inflates and binds the layout, schedules a scroll to the top and creates the list adapter. It
 * then calls populateDemoData, which sends the getJobsInfo request for the id given to setCID.
 * When the reply arrives, the callback fills each section and shows or hides it. The lifecycle
 * overrides pass each step on to the MapView, and onDestroyView cancels the pending scroll,
 * destroys the map and unbinds the views.
 */
package so.laodao.snd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ResumCerAddAdpter;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import so.laodao.snd.holder.ImageBannerHolder;
import so.laodao.snd.model.Evaluation;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.model.Tip;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.widget.MyImageTextView;
import so.laodao.snd.widget.NoScrollListView;

public class CompMainFragment extends Fragment {
    String title;
    String subtitle;
    int spacing;
    int pendingCount;
    int itemIndex;
    /**
     * Holds the delayed scroll-to-top. onDestroyView clears it so the runnable cannot run after
     * the views are unbound.
     */
    Handler handler;
    @Bind(R.id.img_comp)
    ConvenientBanner imgComp;
    @Bind(R.id.img_map1)
    MapView imgMap;
    @Bind(R.id.interview_jug)
    RelativeLayout interviewJug;
    @Bind(R.id.comp_position)
    TextView compPosition;// 公司地址

    private Context context;
    /**
     * Rebuilt from C_Paths for each reply record and handed to certAdapter.
     */
    List<ResumeCertificate> skills;
    private List<Tip> tips;
    @Bind(R.id.ll_comDescrip)
    LinearLayout ll_comDescrip;
    @Bind(R.id.ll_comaddress)
    LinearLayout ll_comaddress;
    @Bind(R.id.ll_compstrenth)
    LinearLayout ll_compstrenth;
    private String introText;
    @Bind(R.id.mytext)
    MyImageTextView mytext;
    private String address;
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    @Bind(R.id.noScrollPow)
    NoScrollListView noScrollPow;
    /**
     * Stays 0 unless setCID is called. It must be set before onCreateView, because getJobsInfo
     * reads it when the request is sent.
     */
    private int companyId;
    TencentMap tencentMap;
    @Bind(R.id.space)
    View space;
    @Bind(R.id.space1)
    View space1;
    @Bind(R.id.space2)
    View space2;
    @Bind(R.id.space3)
    View space3;
    ResumCerAddAdpter certAdapter;
    @Bind(R.id.comp_info)
    TextView tvcompInfo;

    public int getCID(){
        return companyId;
    }

    public void setCID(int id){
        companyId=id;
    }

    /**
     * The system recreates fragments through a public no-argument constructor. No state is saved
     * here, so a recreated instance starts with companyId 0 until setCID is called again.
     */
    public CompMainFragment() {
    }

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_comp_main, container, false);
        // Binding has to come first, because every step below uses the bound fields.
        ButterKnife.bind(this, rootView);
        context = getActivity();
        List<Evaluation> jugs = new LinkedList<Evaluation>();
        tips = new LinkedList<>();

        handler = new Handler();
        // 延时滚动到顶部
        handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nestedScrollView.scrollTo(0, 0);
                }
            }, 200);
        skills = new ArrayList<>();
        // Created before the request goes out, so the reply callback can hand it data.
        certAdapter  = new ResumCerAddAdpter(getActivity());
        // The interview section starts hidden, and no code in this class shows it again.
        interviewJug.setVisibility(View.GONE);
        // Volley delivers the reply on the main thread after this method returns, so the callback
        // always runs after imgMap.onCreate below.
        populateDemoData();
        // The map view follows the fragment lifecycle: onCreate here, then onResume, onPause and
        // onStop in the overrides, and onDestroy in onDestroyView.
        imgMap.onCreate(savedInstanceState);
        return rootView;
    }

    /**
     * Sends the company request first, then builds four sample Evaluation entries and one sample
     * Tip. Even i (0 and 2) overwrite the job title with 软件工程师.
     */
    private void populateDemoData() {
        getJobsInfo();
        for (int i = 0; i < 4; i++) {
            Evaluation jug = new Evaluation();
            jug.setIcon(R.mipmap.login_image);
            jug.setJugtext("面试过程：面试的公司和面试官都不错。面试官很专业客观的提出了意见，聊的问题很明确不含糊，总之时值得一去的公司。");
            jug.setJob("电商美工设计");
            if (i % 2 == 0) {
                jug.setJob("软件工程师");
            }
            jug.setJobername("匿名");
            jug.setUsefull("(" + i + ")");
            // For i = 2 this gives the useful text (2) and the send time 12:57. The times run from
            // 12:59 for i = 0 down to 12:56 for i = 3.
            jug.setSendtime("12:5" + (9 - i));
        }
        Tip itemJobtip=new Tip("UED设计部");
        tips.add(itemJobtip);
    }

    /**
     * Requests the company record for companyId and fills the page from the reply. onError is
     * empty, so on failure every section keeps its layout default.
     */
    public void getJobsInfo() {
        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    // If the code is anything but 200, the views stay unchanged. The catch below
                    // takes JSON errors and any other exception alike.
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("datas0");
                        // Each record in datas0 writes to the same views, so with several records
                        // the last one decides what is shown.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject resultObject = (JSONObject) jsonArray.get(i);
                            // getString throws when a key is absent, and that ends this record and
                            // any later ones through the outer catch. A JSON null comes back as
                            // the text null.
                            introText = resultObject.getString("C_Introdution");
                            String intoPic = resultObject.getString("C_Introdutions");
                            Log.e("ttttttt", "intro1 = " + intoPic);
                            //公司简介的两种内容不能同时显示
                            if (NullCheckUtils.checkNullPoint(intoPic)) {
                                mytext.setText(intoPic);
                                ll_comDescrip.setVisibility(View.VISIBLE);
                                mytext.setVisibility(View.VISIBLE);
                                tvcompInfo.setVisibility(View.GONE);
                                imgComp.setVisibility(View.GONE);
                            } else {
                                if (NullCheckUtils.checkNullPoint(introText)) {
                                    tvcompInfo.setText(introText);
                                    tvcompInfo.setVisibility(View.VISIBLE);
                                } else {
                                    tvcompInfo.setVisibility(View.GONE);
                                }
                                mytext.setVisibility(View.GONE);
                                String pics = resultObject.getString("C_Path");
                                // Java null, the texts null and (null), and the empty string all
                                // count as no pictures.
                                if (pics != null && !"null".equals(pics) && !"(null)".equals(pics) && !pics.isEmpty()) {
                                    imgComp.setVisibility(View.VISIBLE);
                                    // C_Path is a comma-separated list: a,b gives the two pages
                                    // a@800w_600h and b@800w_600h.
                                    String picsPath[] = resultObject.getString("C_Path").split(",");
                                    for (int j = 0; j < picsPath.length; j++) {
                                        picsPath[j] = picsPath[j] + "@800w_600h";
                                    }
                                    List<String> listPic = Arrays.asList(picsPath);
                                    // ImageBannerHolder draws each page, and the two drawables are
                                    // the idle and the focused indicator.
                                    imgComp.setPages(
                                            new com.bigkoo.convenientbanner.CBViewHolderCreator<ImageBannerHolder>() {
                                                @Override
                                                public ImageBannerHolder createHolder() {
                                                    return new ImageBannerHolder();
                                                }
                                            }, listPic)
                                            //设置指示器图片
                                            .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                            .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
                                } else {
                                    imgComp.setVisibility(View.GONE);
                                }

                                // The description block is shown only if at least one of its two
                                // parts ended up visible.
                                if (tvcompInfo.getVisibility() == View.VISIBLE || imgComp.getVisibility() == View.VISIBLE) {
                                    ll_comDescrip.setVisibility(View.VISIBLE);
                                } else {
                                    ll_comDescrip.setVisibility(View.GONE);
                                }
                            }

                            address = resultObject.getString("C_Address");//公司地址
                            // Uses the same four checks as C_Path. The space spacer is shown and
                            // hidden together with the address.
                            if (address != null && !"null".equals(address) && !"(null)".equals(address) && !address.isEmpty()) {
                                ll_comaddress.setVisibility(View.VISIBLE);
                                compPosition.setVisibility(View.VISIBLE);
                                compPosition.setText(address);
                                space.setVisibility(View.VISIBLE);
                            } else {
                                ll_comaddress.setVisibility(View.GONE);
                                compPosition.setVisibility(View.GONE);
                                space.setVisibility(View.GONE);
                            }

                            tencentMap = imgMap.getMap();
                            String clat=resultObject.getString("C_Latitude");//公司地址的纬度
                            // Both coordinates must pass checkNullPoint. getDouble then parses
                            // them, and text that is not a number throws into the outer catch.
                            if(NullCheckUtils.checkNullPoint(clat)&&NullCheckUtils.checkNullPoint(resultObject.getString("C_Longitude"))){
                                double companyLatitude = resultObject.getDouble("C_Latitude");//公司地址的纬度
                                double companyLongitude  = resultObject.getDouble("C_Longitude");//经度
                                // The pair 0,0 counts as no location and hides the map. A pair
                                // such as 30.5, 114.3 centers the map there at zoom 13.
                                if(companyLatitude ==0.0&&companyLongitude==0.0){
                                    imgMap.setVisibility(View.GONE);
                                }else{
                                    LatLng companyLatLng=new LatLng(companyLatitude,companyLongitude);
                                    //设置腾讯地图的中心点为公司地址
                                    tencentMap.setCenter(companyLatLng);
                                    //设置地图区域中心点，动画移动
                                    tencentMap.animateTo(companyLatLng);
                                    //设置地图的缩放
                                    tencentMap.setZoom(13);
                                    // The marker is added with visible(false), so only the map's
                                    // centering marks the location.
                                    tencentMap.addMarker(new MarkerOptions().position(companyLatLng)
                                            .anchor(0.5f, 0.5f)
                                            .icon(BitmapDescriptorFactory.defaultMarker())
                                            .visible(false).draggable(false));
                                    imgMap.setVisibility(View.VISIBLE);
                                }
                            }else{
                                imgMap.setVisibility(View.GONE);
                            }

                            // Cleared first, so each record starts a new list instead of adding to
                            // the previous one.
                            skills.clear();
                            String path=resultObject.getString("C_Paths");
                            if(NullCheckUtils.checkNullPoint(path)){
                                // One ResumeCertificate per comma-separated path: a,b gives two
                                // entries.
                                String paths[] =path.split(",");
                                for(String imgpath : paths) {
                                    ResumeCertificate items = new ResumeCertificate();
                                    items.setSkillimg(imgpath);
                                    skills.add(items);
                                }
                                certAdapter.setMdata(skills);
                                noScrollPow.setAdapter(certAdapter);

                                // The three spacers and the strength block are shown together and
                                // hidden together.
                                space1.setVisibility(View.VISIBLE);
                                space2.setVisibility(View.VISIBLE);
                                space3.setVisibility(View.VISIBLE);
                                ll_compstrenth.setVisibility(View.VISIBLE);
                            }else{
                                space1.setVisibility(View.GONE);
                                space2.setVisibility(View.GONE);
                                space3.setVisibility(View.GONE);
                                ll_compstrenth.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        };
        // A new ApiClient is built for each call, using the activity context stored in
        // onCreateView.
        ApiClient client = new ApiClient(context, callback);
        client.getCompanyinfo(companyId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
    	/* 重写生命周期 */
        imgMap.onStop();//停止Map
        super.onStop();
    }


    @Override
    public void onResume() {
	   /* 重写生命周期 */
        imgMap.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
	   /* 重写生命周期 */
        imgMap.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending scroll so it cannot reach nestedScrollView after unbind.
        handler.removeCallbacksAndMessages(null);
        // Destroyed here because the map view belongs to this view hierarchy, which ends at
        // onDestroyView.
        imgMap.onDestroy();
        ButterKnife.unbind(this);
    }
}
