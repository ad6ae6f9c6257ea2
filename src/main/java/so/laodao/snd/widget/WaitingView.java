/*
 * Animates itself: each onDraw paints a 270-degree arc starting at the current angle, turns the
 * angle 10 degrees, and while the view is visible asks for another draw 30 ms later, about one
 * full turn per 1.1 s.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: a grey arc that turns while the view is shown.
 */
public class WaitingView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int angle;

	public WaitingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = paint.getStrokeWidth();
		// Inset by the stroke width so the stroke isn't clipped at the view's edges.
		oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
		canvas.drawArc(oval, angle, 270, false, paint);
		angle = (angle + 10) % 360;
		if (getVisibility() == VISIBLE) {
			postInvalidateDelayed(30);
		}
	}
}
