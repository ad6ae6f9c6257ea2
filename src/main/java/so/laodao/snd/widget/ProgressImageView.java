/*
 * Image view that overlays a progress indicator. The part of the image above the progress line is
 * shaded with a translucent dark layer, and a percentage label is drawn near the center.
 * setProgress stores the value and requests a redraw, and onDraw paints over whatever super.onDraw
 * drew. neturl and localpath are only stored and returned for callers.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ProgressImageView extends ImageView
{
    /**
     * One Paint is reused for every draw, and onDraw resets its color, style and text size each
     * time.
     */
    private Paint paint;
    
    int offsetX= 0;
    
    int offsetY =0;
    
    Context context = null;
    
    /**
     * Percentage that drives the overlay height and the label.
     */
    int progress= 0;
    
    String neturl = null;
    
    String localpath="";
    public ProgressImageView(Context context)
    {
        super(context);
        // Every constructor sets wrap-content frame layout params centered in the parent and
        // stretches the image to fill the view.
        this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.setScaleType(ScaleType.FIT_XY);
        paint = new Paint();
    }
    
    public ProgressImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.setScaleType(ScaleType.FIT_XY);
        paint = new Paint();
    }

    public ProgressImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.setScaleType(ScaleType.FIT_XY);
        paint = new Paint();
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setStyle(Style.FILL);
        paint.setColor(Color.parseColor("#70000000"));
        // Boundary = height - height*progress/100. The multiplication comes first so integer
        // division keeps precision. Example: height 200 and progress 25 give 200 - 50 = 150, so
        // rows 0 to 150 are shaded and the bottom quarter stays clear.
        canvas.drawRect(0, 0, this.getWidth(), (this.getHeight() - this.getHeight() * progress / 100), paint);
        // The lower part is drawn with a fully transparent color, so it leaves the image
        // unchanged.
        paint.setColor(Color.parseColor("#00000000"));
        canvas.drawRect(0, (this.getHeight() - this.getHeight() * progress / 100), this.getWidth(), this.getHeight(), paint);
        paint.setTextSize(30);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(2);
        Rect rect = new Rect();
        String text = "100%";
        // Horizontal centering uses the bounds of '100%' for every value, so every label starts at
        // the same x. The y value of half the height is the text baseline.
        paint.getTextBounds(text, 0, text.length(), rect);
        // At 100 an empty string is drawn, so a finished image shows no label.
        if(progress == 100) {
            canvas.drawText("", (this.getWidth() / 2 - rect.width() / 2), this.getHeight()/2, paint);
        }else {
            canvas.drawText(progress + "%", (this.getWidth() / 2 - rect.width() / 2), this.getHeight()/2, paint);
        }
    }

    public String getNeturl() {
        return neturl;
    }

    public void setNeturl(String neturl) {
        this.neturl = neturl;
    }

    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
        // postInvalidate schedules the redraw from any thread, so callers off the UI thread can
        // report progress.
        this.postInvalidate();
    }

}
