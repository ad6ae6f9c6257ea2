/*
 * Shows the delivered-resume status screen: a custom title bar, then three tabs backed by a
 * ViewPager of ResumeDeliveryFragment pages. onCreate sets the custom action bar view and the
 * content layout before ButterKnife binds the views. Only after binding does setupTabs fill in the
 * title and the pages. The back button closes the activity.
 */
package so.laodao.snd.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.adapter.FragmentTabAdapter;
import so.laodao.snd.fragment.ResumeDeliveryFragment;

/***
 * 已投递简历
 */
public class ResumeDeliveryRecordActivity extends AppCompatActivity {

    @Bind(R.id.tv_title_center) TextView tvTitleCenter;
    @Bind(R.id.tab_layout) TabLayout tabLayout;
    @Bind(R.id.view_page) ViewPager viewPage;
    @Bind(R.id.tv_read) TextView tv_read;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(
                true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_resume_delivery_record);

        // Init Views
        ButterKnife.bind(this);

        setupTabs();
    }

    /**
     * 加载 tabs
     */
    private void setupTabs() {

        tvTitleCenter.setText("简历状态");
        tv_read.setVisibility(View.GONE);

        List<String> titles = new ArrayList<>();
        titles.add("新简历");
        titles.add("已查看");
        titles.add("不合适");

        // The line image is decoded only to read its pixel height, which becomes the height of the
        // selected-tab indicator.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.line);
        int height = bitmap.getHeight();
        tabLayout.setSelectedTabIndicatorHeight(height);

        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(2)));

        List<Fragment> mFrags = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = new ResumeDeliveryFragment();
            Bundle bundle = new Bundle();
            // Each page receives its position as the "index" argument, 0 to 2 in title order, so
            // tab i and page i refer to the same list entry.
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            mFrags.add(fragment);
        }

        FragmentTabAdapter mAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFrags,
                titles);
        viewPage.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever tab is shown.
        viewPage.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPage);
        tabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    @OnClick(value = { R.id.title_back, R.id.tv_read }) public void onClick(View view) {
        int id = view.getId();
        // Only the back button acts. tv_read is hidden in setupTabs, and a click on it returns
        // without effect.
        if (id == R.id.title_back) {
            finish();
            return;
        }
    }
}
