package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes and can tell whether a child is on screen.
 */
public class RLScrollView extends ScrollView {
	private ScrollListener scrollListener;

	public RLScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * True while any part of the child lies inside the visible area.
	 */
	public boolean isChildVisible(View child) {
		Rect bounds = new Rect();
		getHitRect(bounds);
		// getLocalVisibleRect fills in the child's visible part and returns false when none of it
		// is on screen, including when it is scrolled out of view.
		return child.getLocalVisibleRect(bounds);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// l and t are the new scroll offsets, oldl and oldt the previous ones. The listener runs
		// after ScrollView has handled the change.
		if (scrollListener != null) {
			scrollListener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	public interface ScrollListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}
}
