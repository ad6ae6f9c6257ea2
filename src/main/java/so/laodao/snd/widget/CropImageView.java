/*
 * The frame is kept in view coordinates and turned into bitmap pixels only in getCroppedBitmap,
 * through imageRect, which recomputes where FIT_CENTER puts the picture. initialFrame builds the
 * frame lazily on the first draw or crop, and it is reset to null whenever the bitmap, mode or
 * view size changes. ACTION_DOWN picks a grip, ACTION_MOVE moves or resizes the frame, and every
 * change is clamped to imageRect.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture with a crop frame on top. The frame is dragged by its inside and resized by its
 * corners, keeping the ratio of the crop mode; with no mode set it is free. getCroppedBitmap cuts
 * the framed part out of the full-size picture.
 */
public class CropImageView extends ImageView {

	public enum CropMode {
		RATIO_1_1, RATIO_4_3, CIRCLE
	}

	public enum RotateDegrees {
		ROTATE_90D
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * 24 dp in pixels: the reach of a corner grip, and half the smallest frame side.
	 */
	private final float touchRadius;
	private Bitmap bitmap;
	private CropMode cropMode;
	/**
	 * In view pixels; null means it is rebuilt on the next draw or crop.
	 */
	private RectF frame;
	/**
	 * What the finger holds: -1 nothing, 0 to 3 a corner (left-top, right-top, left-bottom,
	 * right-bottom), 4 the whole frame.
	 */
	private int dragging = -1;
	/**
	 * Touch point of the previous event, so each move applies only the distance since the last
	 * event.
	 */
	private float lastX, lastY;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
		touchRadius = 24 * getResources().getDisplayMetrics().density;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		// The old frame was fitted to the old picture's size and position.
		frame = null;
		super.setImageBitmap(bm);
	}

	public void setCropMode(CropMode mode) {
		cropMode = mode;
		frame = null;
		// Redraws so the frame is rebuilt in the new ratio straight away.
		invalidate();
	}

	/**
	 * Every call turns the picture a quarter turn clockwise; the copy goes through setImageBitmap,
	 * so the frame is rebuilt for the new shape.
	 */
	public void rotateImage(RotateDegrees degrees) {
		if (bitmap == null) {
			return;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
	}

	/**
	 * Width over height of the frame, or 0 when free.
	 */
	private float ratio() {
		// RATIO_1_1 and CIRCLE both give 1.
		return cropMode == CropMode.RATIO_4_3 ? 4f / 3 : cropMode == null ? 0 : 1;
	}

	/**
	 * Where the picture is drawn, fitted and centred in the padded area.
	 */
	private RectF imageRect() {
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Example: a 200x100 bitmap in a 400x400 padded area gives scale 2, so a 400x200 rect with
		// its top 100 below the padding.
		float scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
		float left = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2;
		float top = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2;
		return new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
	}

	/**
	 * A new frame covers 80% of the picture in the mode's ratio, centred.
	 */
	private RectF initialFrame() {
		RectF image = imageRect();
		float width = image.width() * 0.8f;
		float height = image.height() * 0.8f;
		if (ratio() > 0) {
			// Example with ratio 4/3 on a 400x200 image: 80% is 320x160, width becomes min(320,
			// 213.3) = 213.3, height stays 160, so the shorter side limits the frame.
			width = Math.min(width, height * ratio());
			height = width / ratio();
		}
		return new RectF(image.centerX() - width / 2, image.centerY() - height / 2,
				image.centerX() + width / 2, image.centerY() + height / 2);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// imageRect moves with the view size, so the old frame would sit in the wrong place.
		frame = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A width of 0 means no layout yet, so there is no area to fit the picture into.
		if (bitmap == null || getWidth() == 0) {
			return;
		}
		if (frame == null) {
			frame = initialFrame();
		}
		// Dim everything outside the frame.
		Path outside = new Path();
		// EVEN_ODD turns the overlap of the two shapes into a hole, so only the band between the
		// picture's edge and the frame is dimmed.
		outside.setFillType(Path.FillType.EVEN_ODD);
		outside.addRect(imageRect(), Path.Direction.CW);
		if (cropMode == CropMode.CIRCLE) {
			outside.addOval(frame, Path.Direction.CW);
		} else {
			outside.addRect(frame, Path.Direction.CW);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xaa000000);
		canvas.drawPath(outside, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.WHITE);
		// The rectangle outline is drawn in every mode; CIRCLE adds the oval inside it.
		canvas.drawRect(frame, paint);
		if (cropMode == CropMode.CIRCLE) {
			canvas.drawOval(frame, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// There is no frame before the first draw, so the event is left unconsumed for the parent.
		if (frame == null) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				dragging = -1;
				float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
						{frame.left, frame.bottom}, {frame.right, frame.bottom}};
				// Where grips overlap, the last matching corner in loop order is taken.
				for (int i = 0; i < 4; i++) {
					if (Math.hypot(x - corners[i][0], y - corners[i][1]) < touchRadius) {
						dragging = i;
					}
				}
				// Corners take priority over the inside; a touch outside both leaves dragging at
				// -1, so later moves do nothing.
				if (dragging < 0 && frame.contains(x, y)) {
					dragging = 4;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (dragging == 4) {
					moveFrame(x - lastX, y - lastY);
				} else if (dragging >= 0) {
					resizeFrame(x, y);
				}
				invalidate();
				break;
			default:
				// Lift, cancel and any other action end the drag.
				dragging = -1;
				break;
		}
		lastX = x;
		lastY = y;
		// Consuming the down event keeps the rest of the gesture coming to this view.
		return true;
	}

	private void moveFrame(float dx, float dy) {
		RectF image = imageRect();
		// dx is limited between the room on the left (zero or negative) and the room on the right;
		// if frame.left is 5 px right of image.left, dx can't go below -5.
		dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, dx));
		dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, dy));
		frame.offset(dx, dy);
	}

	/**
	 * Moves the held corner to (x, y); the opposite corner stays put.
	 */
	private void resizeFrame(float x, float y) {
		RectF image = imageRect();
		boolean left = dragging == 0 || dragging == 2;
		boolean top = dragging == 0 || dragging == 1;
		float anchorX = left ? frame.right : frame.left;
		float anchorY = top ? frame.bottom : frame.top;
		float maxWidth = left ? anchorX - image.left : image.right - anchorX;
		float maxHeight = top ? anchorY - image.top : image.bottom - anchorY;
		float minSize = touchRadius * 2;
		// Distance from the anchor to the finger, capped by the room to the picture's edge and
		// raised to minSize; a finger that crosses the anchor gives a negative distance that
		// minSize lifts, so the frame never flips.
		float width = Math.max(minSize, Math.min(maxWidth, left ? anchorX - x : x - anchorX));
		float height = Math.max(minSize, Math.min(maxHeight, top ? anchorY - y : y - anchorY));
		if (ratio() > 0) {
			// Takes the larger of the two finger sizes, then caps it so both the width and its
			// height fit. Example, ratio 1: width 100, height 150, maxWidth 120, maxHeight 200
			// gives min(150, 120) = 120, so the frame is 120x120.
			width = Math.min(Math.max(width, height * ratio()), Math.min(maxWidth, maxHeight * ratio()));
			height = width / ratio();
		}
		frame.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
				left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
	}

	/**
	 * The framed part at the picture's own resolution; outside the circle it is transparent in
	 * CIRCLE mode. Null before a picture is shown.
	 */
	public Bitmap getCroppedBitmap() {
		if (bitmap == null || getWidth() == 0) {
			return null;
		}
		if (frame == null) {
			frame = initialFrame();
		}
		RectF image = imageRect();
		// Bitmap pixels per view pixel; FIT_CENTER scales both axes alike, so this serves for
		// height too. A 1000-px bitmap shown 250 wide gives 4, so a frame 50 px right of
		// image.left starts at column 200.
		float scale = bitmap.getWidth() / image.width();
		int left = Math.max(0, Math.round((frame.left - image.left) * scale));
		int top = Math.max(0, Math.round((frame.top - image.top) * scale));
		// Rounding can overshoot by a pixel: min keeps the area inside the bitmap, and max keeps
		// createBitmap from getting a zero size.
		int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(frame.width() * scale)));
		int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(frame.height() * scale)));
		Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
		if (cropMode != CropMode.CIRCLE) {
			return cropped;
		}
		Bitmap circle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(circle);
		Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The oval is drawn first as a mask; SRC_IN then keeps the cropped pixels only where the
		// oval is opaque, so the corners stay transparent.
		canvas.drawOval(new RectF(0, 0, width, height), maskPaint);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(cropped, 0, 0, maskPaint);
		// createBitmap can return the source itself when the area is the whole bitmap, and that
		// one is still on screen, so only a separate copy is recycled.
		if (cropped != bitmap) {
			cropped.recycle();
		}
		return circle;
	}
}
