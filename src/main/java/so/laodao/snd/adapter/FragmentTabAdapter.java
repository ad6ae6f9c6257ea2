/*
 * Feeds a fixed list of fragments to a ViewPager, with a parallel list of tab titles; position i
 * uses fragments.get(i) and titles.get(i).
 */
package so.laodao.snd.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;


    public  FragmentTabAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles){
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }


    @Override
    public Fragment getItem(int position) {
        return  fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as fragments, since the page count comes from
        // fragments.
        return titles.get(position);
    }
}
