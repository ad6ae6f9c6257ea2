/*
 * items holds the given strings padded with offset blank strings at each end, and column holds one
 * TextView per entry, so their indices match. The view is 2*offset+1 rows tall, so scrolling down
 * i rows puts entry i+offset in the middle. After a finger lift, snapCheck polls until scrolling
 * stops, then snaps and selects. setOffset must come before setItems.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a column of items showing offset rows above and below the chosen one, which snaps
 * to the middle when scrolling stops. Indices given to the listener count the offset blank rows
 * at the top, so item i is reported as i + offset.
 */
public class WheelView extends ScrollView {
	private final LinearLayout column;
	private final List<String> items = new ArrayList<>();
	private int offset = 1;
	private int itemHeight;
	private int selectedIndex;
	private OnWheelViewListener listener;

	private final Runnable snapCheck = new Runnable() {
		// -1 never equals a scroll position, so each check waits at least one 50 ms round before
		// snapping.
		private int lastScrollY = -1;

		@Override
		public void run() {
			if (getScrollY() != lastScrollY) {
				// Still moving: look again shortly.
				lastScrollY = getScrollY();
				postDelayed(this, 50);
				return;
			}
			lastScrollY = -1;
			// Example: itemHeight 40 and scrollY 70 gives 1.75, rounded to 2, so the wheel settles
			// at 80 and entry 2 + offset is chosen.
			int index = Math.round(getScrollY() / (float) itemHeight);
			smoothScrollTo(0, index * itemHeight);
			select(index + offset);
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		addView(column);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setItems(List<String> list) {
		items.clear();
		// The blank rows let the first and last real items reach the middle row.
		for (int i = 0; i < offset; i++) {
			items.add("");
		}
		items.addAll(list);
		for (int i = 0; i < offset; i++) {
			items.add("");
		}
		column.removeAllViews();
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		for (String item : items) {
			TextView row = new TextView(getContext());
			row.setText(item);
			row.setTextSize(18);
			row.setSingleLine(true);
			row.setGravity(Gravity.CENTER);
			row.setPadding(padding, padding, padding, padding);
			column.addView(row);
		}
		TextView first = (TextView) column.getChildAt(0);
		// All rows share text size and padding, so one measured row gives the height of every row;
		// an empty row still measures one line.
		first.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		itemHeight = first.getMeasuredHeight();
		// The view must already have layout params, that is, sit in a layout, when items are set.
		getLayoutParams().height = itemHeight * (offset * 2 + 1);
		requestLayout();
		// The listener is called only if offset differs from the previous selection.
		select(offset);
	}

	/**
	 * position counts the given items only, without the blank rows.
	 */
	public void setSeletion(final int position) {
		// select runs at once, but the scroll waits for post so the rows are laid out first; this
		// scroll does not start snapCheck.
		select(position + offset);
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo(0, position * itemHeight);
			}
		});
	}

	public void setOnWheelViewListener(OnWheelViewListener listener) {
		this.listener = listener;
	}

	private void select(int index) {
		// changed stops repeat calls when a snap lands on the row already chosen.
		boolean changed = index != selectedIndex;
		selectedIndex = index;
		for (int i = 0; i < column.getChildCount(); i++) {
			((TextView) column.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#333333") : Color.parseColor("#bbbbbb"));
		}
		if (changed && listener != null) {
			listener.onSelected(index, items.get(index));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// A fling keeps scrolling after the lift, so snapCheck polls instead of snapping at
			// once.
			post(snapCheck);
		}
		return super.onTouchEvent(ev);
	}

	public interface OnWheelViewListener {
		void onSelected(int currentIndex, String item);
	}
}
