/*
 * A progress bar that draws a marker bitmap along its top edge at the current progress. It keeps
 * the last value passed to setProgress so onDraw can place the icon.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import so.laodao.snd.R;

public class TopProgress extends ProgressBar {
    Bitmap progressIcon = null;
    int progress;
    Context context;

    public TopProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public TopProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TopProgress(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        this.progress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is decoded on the first draw and reused afterwards.
        if (progressIcon == null) {
            BitmapFactory bitmapFactory = new BitmapFactory();
            progressIcon = bitmapFactory.decodeResource(this.context.getResources(), R.mipmap.security_progress_icon);
        }

        super.onDraw(canvas);
        // Treats progress as a percentage of the width, whatever getMax returns. Progress 50 on a
        // 600 px bar gives 50*600/100 - 30 = 270, so the icon's left edge sits 30 px before the
        // progress point, at y 0.
        drawImage(canvas, progressIcon, this.progress * this.getWidth() / 100 - 30, 0);
    }

    public static void drawImage(Canvas canvas, Bitmap blt, int x, int y) {
        canvas.drawBitmap(blt, x, y, null);
    }
}
