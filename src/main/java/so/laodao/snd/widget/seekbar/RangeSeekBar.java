/*
 * A custom two-thumb slider. min and max hold the chosen values in scale units, toX and toValue
 * map between values and pixel positions inside the padding, and onDraw paints the track, the
 * chosen segment and both thumbs from those values. Touch events pick a thumb and move it. Every
 * change, whether from dragging or from setRange, goes through changed, which redraws and notifies
 * the listener.
 */
package so.laodao.snd.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Bar with two thumbs choosing a range on the salary scale 0 to 35 (K). The thumbs cannot cross.
 */
public class RangeSeekBar extends View {
	private static final float SCALE_MIN = 0;
	private static final float SCALE_MAX = 35;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Density-scaled 12 dp, for example 36 px at density 3. Both ends of the scale are inset by
	 * this radius so the thumbs stay inside the padding.
	 */
	private final float thumbRadius;
	private float min = SCALE_MIN;
	private float max = SCALE_MAX;
	/**
	 * The thumb being dragged: 0 none, 1 the low thumb, 2 the high thumb.
	 */
	private int dragging;
	private OnRangeChangedListener listener;

	public RangeSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		thumbRadius = 12 * getResources().getDisplayMetrics().density;
	}

	public void setOnRangeChangedListener(OnRangeChangedListener listener) {
		this.listener = listener;
	}

	public void setRange(float min, float max) {
		// Arguments may come in either order and are clamped to the scale. For example,
		// setRange(40, 10) gives min 10 and max 35.
		this.min = Math.max(SCALE_MIN, Math.min(min, max));
		this.max = Math.min(SCALE_MAX, Math.max(min, max));
		changed();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom()) + 2, heightMeasureSpec));
	}

	private float toX(float value) {
		float left = getPaddingLeft() + thumbRadius;
		float width = getWidth() - getPaddingRight() - thumbRadius - left;
		// Linear map from scale to pixels. With width 1000, no padding and radius 36, left is 36
		// and the usable width 928, so value 17.5 maps to 36 + 464 = 500.
		return left + width * (value - SCALE_MIN) / (SCALE_MAX - SCALE_MIN);
	}

	private float toValue(float x) {
		float left = getPaddingLeft() + thumbRadius;
		float width = getWidth() - getPaddingRight() - thumbRadius - left;
		float value = SCALE_MIN + (x - left) / width * (SCALE_MAX - SCALE_MIN);
		// Inverse of toX, clamped so a touch beyond either end snaps to 0 or 35. With the numbers
		// above, x 500 gives back 17.5.
		return Math.max(SCALE_MIN, Math.min(SCALE_MAX, value));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		paint.setStrokeWidth(thumbRadius / 3);
		paint.setColor(Color.parseColor("#dfdfdf"));
		canvas.drawLine(toX(SCALE_MIN), y, toX(SCALE_MAX), y, paint);
		paint.setColor(Color.parseColor("#00b58b"));
		canvas.drawLine(toX(min), y, toX(max), y, paint);
		// Each thumb is a white filled circle with a 2 px outline in the range colour drawn over
		// it.
		for (float value : new float[]{min, max}) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			canvas.drawCircle(toX(value), y, thumbRadius - 1, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2);
			paint.setColor(Color.parseColor("#00b58b"));
			canvas.drawCircle(toX(value), y, thumbRadius - 1, paint);
		}
		// Leaves the shared paint in fill style; stroke width is set again at the start of each
		// draw.
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The thumb on the touched side of their midpoint is taken, so thumbs that meet
				// can still move apart.
				dragging = x < (toX(min) + toX(max)) / 2 ? 1 : 2;
				// Stops a scrolling parent from taking over the gesture while a thumb is dragged.
				getParent().requestDisallowInterceptTouchEvent(true);
				// fall through
			case MotionEvent.ACTION_MOVE:
				if (dragging == 1) {
					// Each thumb is limited by the other's current value, so dragging the low
					// thumb past the high one leaves the two equal.
					min = Math.min(toValue(x), max);
				} else if (dragging == 2) {
					max = Math.max(toValue(x), min);
				}
				changed();
				return true;
			default:
				// Up, cancel and any other action end the drag. A later MOVE with dragging 0
				// changes nothing but still reports the unchanged range through changed.
				dragging = 0;
				return true;
		}
	}

	private void changed() {
		invalidate();
		if (listener != null) {
			listener.onRangeChanged(min, max);
		}
	}

	public interface OnRangeChangedListener {
		void onRangeChanged(float min, float max);
	}
}
