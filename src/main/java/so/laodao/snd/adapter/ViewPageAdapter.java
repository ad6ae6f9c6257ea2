/*
 * Pages a fixed list of prebuilt views in a ViewPager, adding the view for a position when it is
 * instantiated and removing it when it is destroyed.
 */
package so.laodao.snd.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPageAdapter extends PagerAdapter {
	private ArrayList<View> views;//自定义一个集合，用来装View

	public ViewPageAdapter(){

	}

	public ViewPageAdapter(ArrayList<View> views){
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		// The view itself serves as the page key, which isViewFromObject matches by identity.
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}
}
