package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Tab label with a red dot at its top right corner for unread items.
 */
public class RedTipTextView extends TextView {
	private boolean tipVisible;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RedTipTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.RED);
	}

	/**
	 * 1 shows the dot and 2 hides it. The View constants work too: VISIBLE (0) shows it, GONE
	 * hides it.
	 */
	public void setTextVisibility(int visibility) {
		// VISIBLE is 0, so 0 and 1 show the dot and every other value hides it.
		tipVisible = visibility == 1 || visibility == VISIBLE;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (tipVisible) {
			// A dot of 4 dp radius whose edge touches the top and right padding lines.
			float radius = 4 * getResources().getDisplayMetrics().density;
			canvas.drawCircle(getWidth() - getPaddingRight() - radius, getPaddingTop() + radius, radius, paint);
		}
	}
}
