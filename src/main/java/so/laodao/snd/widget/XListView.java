/*
 * Keeps two request states, refreshing and loading; each is set when the listener is called and
 * cleared by stopRefresh or stopLoadMore. The header row's height is the pull distance: downward
 * moves at the top grow it, and on release it either stays at triggerHeight while refreshing or
 * closes. Load-more starts from a footer tap, or from an upward pull of more than half
 * triggerHeight with the last row in view.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and pull-up load-more. Its header row always counts as position
 * 0, so item clicks arrive one past the data index. The owner ends each request with stopRefresh
 * or stopLoadMore.
 */
public class XListView extends ListView {
	/**
	 * 60 dp in pixels: the header height past which a release refreshes, and the footer row's
	 * height.
	 */
	private final int triggerHeight;
	private final TextView headerText;
	private final TextView footerText;
	private ListViewListener listener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loading;
	/**
	 * Shown under the header hint once set.
	 */
	private String refreshTime;
	/**
	 * -1 means no gesture is being tracked; both use raw screen Y.
	 */
	private float lastY = -1;
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		headerText = addRow(true);
		footerText = addRow(false);
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer stays hidden until the owner turns load-more on.
		setPullLoadEnable(false);
	}

	/**
	 * The text sits in a wrapping row, so a text of height 0 or GONE hides the whole row.
	 */
	private TextView addRow(boolean header) {
		LinearLayout row = new LinearLayout(getContext());
		TextView text = new TextView(getContext());
		text.setGravity(Gravity.CENTER);
		// The header starts at height 0, so it is hidden; the footer always has triggerHeight.
		row.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, header ? 0 : triggerHeight));
		if (header) {
			// Not selectable, so taps on these rows don't count as item clicks, but the header
			// still takes position 0.
			addHeaderView(row, null, false);
		} else {
			addFooterView(row, null, false);
		}
		return text;
	}

	public void setXListViewListener(ListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// Also clears a pending load and resets the footer text.
		loading = false;
		footerText.setText("查看更多");
		footerText.setVisibility(enable ? VISIBLE : GONE);
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerText.setText("查看更多");
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	private int getHeaderHeight() {
		return headerText.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Negative heights from an upward drag are clamped to 0.
		headerText.getLayoutParams().height = Math.max(height, 0);
		headerText.requestLayout();
	}

	private void setHeaderHint(String hint) {
		headerText.setText(refreshTime == null ? hint : hint + "\n最后更新：" + refreshTime);
	}

	private void startLoadMore() {
		// Blocks a second request while one is pending; stopLoadMore allows the next one.
		if (!pullLoadEnable || loading) {
			return;
		}
		loading = true;
		footerText.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If the down event never arrived here, the first event of the gesture sets the reference.
		if (lastY == -1) {
			lastY = downY = ev.getRawY();
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = downY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				// Pulling down at the top opens the header by half the finger's travel.
				if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
						&& (getHeaderHeight() > 0 || deltaY > 0)) {
					setHeaderHeight(getHeaderHeight() + (int) (deltaY / 2));
					setHeaderHint(getHeaderHeight() > triggerHeight ? "松开刷新数据" : "下拉刷新");
					// Keeps the header row at the top while it grows.
					setSelection(0);
					// The list does not scroll while the header follows the finger.
					return true;
				}
				break;
			default:
				// Measured from the gesture's down point before both references are cleared.
				float pulledUp = downY - ev.getRawY();
				lastY = downY = -1;
				// On release with the header open, past triggerHeight it settles at triggerHeight
				// and refreshes, otherwise it closes. Example: a 150 px pull opens 75 px; with
				// triggerHeight 90 (60 dp at density 1.5) it closes without refreshing.
				if (!refreshing && getHeaderHeight() > 0) {
					if (getHeaderHeight() > triggerHeight) {
						refreshing = true;
						setHeaderHeight(triggerHeight);
						setHeaderHint("正在刷新...");
						if (listener != null) {
							listener.onRefresh();
						}
					} else {
						setHeaderHeight(0);
					}
				} else if (pulledUp > triggerHeight / 2 && getLastVisiblePosition() == getCount() - 1) {
					// A pull up with the footer in view loads the next page.
					startLoadMore();
				}
				break;
		}
		// The superclass gets every event except header-growing moves, so normal scrolling and
		// clicks keep working.
		return super.onTouchEvent(ev);
	}

	public interface ListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
