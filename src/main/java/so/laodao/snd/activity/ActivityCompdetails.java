/*
 * Shows a company's detail screen: the id from the launching intent drives a network request that
 * fills the header (logo, name, location, tag line) and three tab fragments for the profile, jobs
 * and welfare pages. onCreate binds views first, starts the request, then builds the fragments and
 * tabs. The request callback later writes the shared fields companyName, location, tags and
 * logoUrl. The share button opens a SharePop whose item clicks come back through onItemClick,
 * which reads those same fields to build a WeChat web share, so sharing before the response
 * arrives sends their empty initial values.
 */
package so.laodao.snd.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.api.ApiClient;
import api.WxShareHelper;
import so.laodao.snd.adapter.FragmentTabAdapter;
import callback.ItemClickListener;
import callback.VolleyCallback;
import so.laodao.snd.fragment.CompJobsFragment;
import so.laodao.snd.fragment.CompMainFragment;
import so.laodao.snd.fragment.CompWelFragment;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.SharePop;

public class ActivityCompdetails extends AppCompatActivity implements ItemClickListener{

    /**
     * Holds this activity; used as the Glide context and the SharePop context.
     */
    private Context context;

    @Bind(R.id.lv_msg_icon)
    ImageView lvMsgIcon;
    @Bind(R.id.lv_msg_title)
    TextView lvMsgTitle;
    @Bind(R.id.lv_com_position)
    TextView lvComPosition;
    @Bind(R.id.lv_comp_tip)
    TextView lvCompTip;

    SharePop sharePop;
    WxShareHelper wxShareHelper;

    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    private List<Fragment> fragments;
    private CompMainFragment mainFragment;
    private CompJobsFragment jobsFragment;
    private CompWelFragment welfareFragment;
    private FragmentManager fragmentManager;

    /**
     * Company id from the "ID" intent extra, or -1 when absent; it is sent to the API, to each
     * fragment and into the share link.
     */
    int companyId;
    /**
     * These four strings start empty and are overwritten by getJobsInfo; onItemClick reads them
     * when building a share.
     */
    String logoUrl = "";
    String companyName = "";
    String location = "";
    String tags = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comdetails);
        // Binding must come before getJobsInfo, since its callback writes to the bound views.
        ButterKnife.bind(this);
        context = this;
        companyId = getIntent().getIntExtra("ID", -1);
        getJobsInfo();

        fragmentManager = getSupportFragmentManager();

        // Passing this as the listener routes the popup's item clicks to onItemClick.
        sharePop = new SharePop(context, this);
        wxShareHelper = new WxShareHelper(this);
        // Registration happens once here, before any share call in onItemClick can run.
        wxShareHelper.regToWx();

        //初始化tabLayout
        final List<String> titles = new ArrayList<>();
        titles.add("公司主页");
        titles.add("职位招聘");
        titles.add("福利待遇");
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(2)));
        fragments = new ArrayList<>();
        // initFragment relies on companyId already being read, and its list order must match
        // titles so that page 0 is the company page.
        initFragment();
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every fragment alive while swiping between tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);

        //为每个tab设置自定义视图，最后一个tab隐藏分割线
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, tabLayout, false);
            TextView textView = (TextView) relativeLayout.findViewById(R.id.tab_title);
            textView.setText(tab.getText());
            final View v = relativeLayout.findViewById(R.id.iv_divider);
            // For three tabs only i == 2 hides its divider, so no line trails the last title.
            if (i == tabLayout.getTabCount() - 1) {
                v.setVisibility(View.GONE);
            }
            tab.setCustomView(relativeLayout);
        }

    }

    /**
     * Each fragment gets the company id and an "index" argument of 1, 2 or 3, its tab position
     * plus one. The fragments list must already exist, since this method only appends to it.
     */
    public void initFragment() {
        mainFragment = new CompMainFragment();
        mainFragment.setCID(companyId);
        Bundle bundle = new Bundle();
        bundle.putInt("index", 1);
        mainFragment.setArguments(bundle);
        jobsFragment = new CompJobsFragment();
        jobsFragment.setCID(companyId);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("index", 2);
        jobsFragment.setArguments(bundle1);
        welfareFragment = new CompWelFragment();
        welfareFragment.setCID(companyId);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("index", 3);
        welfareFragment.setArguments(bundle2);
        fragments.add(mainFragment);
        fragments.add(jobsFragment);
        fragments.add(welfareFragment);
    }

    /**
     * Requests the company info and, on a code-200 reply, fills the header from each entry of the
     * "datas0" array. With several entries the last one wins; with none the header stays
     * unchanged.
     */
    public void getJobsInfo(){
        new ApiClient(this, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 when "code" is missing, so such replies are ignored.
                    int code = object.optInt("code");
                    if (code == 200) {// 等于 200 为获取数据成功
                        JSONArray result2 = object.getJSONArray("datas0");
                        for (int i = 0; i < result2.length(); i++) {
                            JSONObject job = (JSONObject) result2.get(i);
                            // getString throws when a key is missing; the catch below then stops
                            // filling, leaving the fields and views already set in place.
                            companyName = job.getString("C_Name");
                            lvMsgTitle.setText(companyName);

                            logoUrl = job.getString("C_Logo");
                            // The literal "null" also counts as no logo, falling back to the
                            // bundled resource.
                            if (logoUrl == null || logoUrl.isEmpty() || "null".equals(logoUrl)) {
                                lvMsgIcon.setImageResource(R.mipmap.logo);
                            } else {
                                Glide.with(context).load(logoUrl).into(lvMsgIcon);
                            }

                            String provinceStr = job.getString("C_Province");
                            String cityStr = job.getString("C_City");
                            location = "";
                            // When both province and city are present, the address is cut before
                            // the first "市" and "省" becomes a double space. If the address has no
                            // "市", province and city are joined with a double space instead.
                            if (!NullCheckUtils.checkNullPoint(provinceStr) && !NullCheckUtils.checkNullPoint(cityStr)) {
                                String addressStr = job.getString("C_Address");
                                int cityIndex = addressStr.indexOf("市");
                                // For example, the address "河南省郑州市金水区" becomes "河南省郑州" after the
                                // cut and "河南  郑州" after the replace.
                                location = cityIndex >= 0 ? addressStr.substring(0, cityIndex).replace("省", "  ") : provinceStr + "  " + cityStr;
                            } else {
                                // For example, province "河南" and city "郑州" give "河南  郑州".
                                location = provinceStr + "  "
                                        + cityStr;
                            }
                            lvComPosition.setText(location);

                            // Tags join industry, welfare and scale in that order with "/",
                            // skipping empty or "null" values. For example, "农业", empty and "50人"
                            // give "农业/50人".
                            tags = "";
                            String industryStr = job.getString("I_Name");
                            if (industryStr != null && !industryStr.isEmpty() && !"null".equals(industryStr)) {
                                tags = industryStr;
                            }
                            String welfaresStr = job.getString("W_Name");
                            if (welfaresStr != null && !welfaresStr.isEmpty() && !"null".equals(welfaresStr)) {
                                if (tags.isEmpty()) {
                                    tags = welfaresStr;
                                } else {
                                    tags = tags + "/" + welfaresStr;
                                }
                            }
                            String scaleStr = job.getString("C_Scale");
                            if (scaleStr != null && !scaleStr.isEmpty() && !"null".equals(scaleStr)) {
                                if (tags.isEmpty()) {
                                    tags = scaleStr;
                                } else {
                                    tags = tags + "/" + scaleStr;
                                }
                            }
                            // When all three values are skipped, a fixed placeholder text is shown
                            // instead.
                            if (tags.isEmpty()) {
                                lvCompTip.setText("农业/互联网");
                            } else {
                                lvCompTip.setText(tags);
                            }

                        }
                    }
                } catch (Exception e) {
                    // Any parse error is only logged; no message reaches the user.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {
                // Network failures show a short toast and leave the header unchanged.
                ToastUtil.show(ActivityCompdetails.this, "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        }).getCompanyinfo(companyId);
    }

    @OnClick(R.id.comp_title_back)
    public void onClick(View view) {
        // Only the back view's id is handled; it closes the activity.
        switch (view.getId()) {
            case R.id.comp_title_back:
                finish();
                break;
        }
    }

    @OnClick(R.id.company_share)
    public void onClick() {
        // Anchors the popup to the window's decor view at the bottom, horizontally centred, with
        // no offset.
        sharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onItemClick(final View clickedView) {

        // When checkNullPoint accepts logoUrl, the remote logo is loaded asynchronously and the
        // share happens in onLoadingComplete. On failure or cancel nothing is shared and the popup
        // stays open.
        if (NullCheckUtils.checkNullPoint(logoUrl)) {
            ImageLoader.getInstance().loadImage(logoUrl, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // Remote logos are scaled to 100 by 100; the bundled logo is used only if
                    // scaling yields null.
                    Bitmap logoBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                    if (logoBitmap == null) {
                        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                        logoBitmap = Bitmap.createScaledBitmap(logoBitmap, 100, 100, true);
                    }
                    sharePop.dismiss();
                    // An unmatched id dismisses the popup without sharing. The chat share uses the
                    // plain company name, while the other two targets append the recruiting
                    // slogan. The description puts location and tags on two lines.
                    switch (clickedView.getId()) {
                        case R.id.ll_wxchat:
                            wxShareHelper.shareWebToWx(ActivityCompdetails.this, "http://www.company-share.example/share-company.html?id=" + companyId, companyName, location + "\n" + tags, logoBitmap, 0);
                            break;
                        case R.id.ll_wxfrends:
                            wxShareHelper.shareWebToWx(ActivityCompdetails.this, "http://www.company-share.example/share-company.html?id=" + companyId, companyName + "-招兵买马，赶快加入我们！", location + "\n" + tags, logoBitmap, 1);
                            break;
                        case R.id.ll_wxcollection:
                            wxShareHelper.shareWebToWx(ActivityCompdetails.this, "http://www.company-share.example/share-company.html?id=" + companyId, companyName + "-招兵买马，赶快加入我们！", location + "\n" + tags, logoBitmap, 2);
                            break;
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
        }else{
            // Without a usable URL the bundled logo is scaled to 150 by 150, and the unscaled
            // bitmap is recycled after scaling.
            Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            Bitmap logoBitmap = Bitmap.createScaledBitmap(sourceBitmap, 150, 150, true);
            sourceBitmap.recycle();

            sharePop.dismiss();
            // Same targets and texts as the remote branch above.
            switch (clickedView.getId()) {
                case R.id.ll_wxchat:
                    wxShareHelper.shareWebToWx(ActivityCompdetails.this, "http://www.company-share.example/share-company.html?id=" + companyId, companyName, location + "\n" + tags, logoBitmap, 0);
                    break;
                case R.id.ll_wxfrends:
                    wxShareHelper.shareWebToWx(ActivityCompdetails.this, "http://www.company-share.example/share-company.html?id=" + companyId, companyName + "-招兵买马，赶快加入我们！", location + "\n" + tags, logoBitmap, 1);
                    break;
                case R.id.ll_wxcollection:
                    wxShareHelper.shareWebToWx(ActivityCompdetails.this, "http://www.company-share.example/share-company.html?id=" + companyId, companyName + "-招兵买马，赶快加入我们！", location + "\n" + tags, logoBitmap, 2);
                    break;
            }
        }


    }
}
