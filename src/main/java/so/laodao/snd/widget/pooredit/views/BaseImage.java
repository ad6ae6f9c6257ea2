/*
 * Shows an image under a progress overlay: a translucent dark band covers the part not yet done
 * and shrinks toward the top as progress rises, with the percentage drawn in white near the
 * centre. setProgress stores the value and requests a redraw.
 */
package so.laodao.snd.widget.pooredit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BaseImage extends ImageView {
    int imageIndex = 0;
    int imageType = 0;
    Context context=null;
    private Paint paint;
    int progress = 0;//进度，0-100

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

    String neturl = null;
    String localpath = "";



    public BaseImage(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Only this constructor adds the 10-pixel vertical padding.
        setPadding(0, 10, 0, 10);
        setScaleType(ScaleType.CENTER_CROP);
        paint = new Paint();

    }

    public BaseImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setScaleType(ScaleType.CENTER_CROP);
        paint = new Paint();
    }

    public BaseImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setScaleType(ScaleType.CENTER_CROP);
        paint = new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#70000000"));

        // The dark band ends at the height minus the finished share; in a 200-pixel view at
        // progress 25 it covers 0 to 150. Multiplying before dividing keeps integer precision
        // until the last step.
        canvas.drawRect(0,0,getWidth(),getHeight()-getHeight()*progress/100,paint);

        // A fully transparent fill leaves the finished lower part showing the image unchanged.
        paint.setColor(Color.parseColor("#00000000"));
        canvas.drawRect(0,getHeight()-getHeight()*progress/100,getWidth(),getHeight(),paint);

        paint.setTextSize(30.0f);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(2);
        Rect bounds = new Rect();
        // Measuring the widest label, 100%, gives one fixed x offset, so shorter labels start at
        // the same point rather than being centred.
        paint.getTextBounds("100%", 0, "100%".length(), bounds);
        // The y value is the text baseline, so the label sits just above the vertical centre; at
        // 100 an empty string is drawn and no label appears.
        if(progress!=100) {
            canvas.drawText(progress + "%", getWidth()/2-bounds.width()/2, getHeight()/2, paint);
        }
        else
        {
            canvas.drawText("", getWidth()/2-bounds.width()/2, getHeight()/2, paint);
        }
    }

    public void setProgress(int progress){
        this.progress=progress;
        // postInvalidate allows calls from threads other than the UI thread.
        postInvalidate();
    }


}
