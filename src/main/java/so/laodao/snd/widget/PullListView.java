/*
 * List view that answers the pull checks asked by the pull-to-refresh container. It reports that
 * it can be pulled down only when scrolled to its very top, and it never allows pulling up.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import callback.PullChecker;

public class PullListView extends ListView implements PullChecker{

	public PullListView(Context context) {
		super(context);
	}
	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public PullListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean canPullDown() {
		try {
			// At the top means the first adapter position is visible and its view is not scrolled
			// above the list's top edge. An empty list also counts. Any exception is printed and
			// treated as not pullable.
			if (getFirstVisiblePosition() == 0
					&& (getChildCount() == 0 || getChildAt(0).getTop() >= 0)) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean canPullUp() {
		return false;
	}
}
