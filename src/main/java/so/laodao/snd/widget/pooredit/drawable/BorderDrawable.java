/*
 * Draws a light gray, 3-pixel stroked rectangle around the whole canvas and is handed out as one
 * lazily created shared instance.
 */
package so.laodao.snd.widget.pooredit.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class BorderDrawable extends Drawable {
    private Paint paint;
    private static BorderDrawable instance = null;

    private BorderDrawable(){
        paint = new Paint();
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
    }

    /**
     * Created on the first call and reused afterwards, so every caller shares one Paint.
     */
    public static BorderDrawable getInstance(){
        if(instance == null){
            instance = new BorderDrawable();
        }
        return instance;
    }

    @Override
    public void draw(Canvas canvas) {
        // Uses the canvas size rather than the drawable's bounds, so the frame follows whatever
        // canvas it is drawn into.
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
