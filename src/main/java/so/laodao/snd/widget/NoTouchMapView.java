/*
 * Map view that blocks drag movement. ACTION_MOVE events are intercepted from children and
 * consumed without reaching the map's own touch handling, so dragging cannot pan the map. Every
 * other action goes to the map as usual.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.tencentmap.mapsdk.map.MapView;

public class NoTouchMapView extends MapView {

    public NoTouchMapView(Context context) {
        super(context);
    }

    public NoTouchMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                return true;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
