/*
 * Converts dp values to pixels using the screen density read from the Activity's default display
 * into one shared DisplayMetrics.
 */
package so.laodao.snd.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * File：DisplayUtils 分辨率转换
 */
public class DisplayUtils {

    private static final DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * ctx must be an Activity or the cast throws. Adding 0.5 rounds the result: density 1.5 and 3
     * dp give 4.5 + 0.5 = 5 px.
     */
    public static int dipToPx(Context ctx, int value) {


        ((Activity)ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (value * displayMetrics.density + 0.5f);

    }

    public static int dipToPx(Context ctx, float value) {
        ((Activity)ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (value * displayMetrics.density + 0.5f);
    }
}
