/*
 * Sizes a view to the screen width minus 40 px on each side, with a height of three quarters of
 * that width, casting its layout params to the type a LayoutType names. The computed sizes stay in
 * imgWidth and imgHeight, which the caller can read after setImgWidth.
 */
package so.laodao.snd.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

/**
 * 按屏幕宽度(两侧各留40px)设置view宽度，高度为宽度的3/4
 */
public class ViewWidthAdjuster
{
    /**
     * Zero until setImgWidth runs with a handled type.
     */
    public int imgWidth;
    public int imgHeight;
    View view;
    Context context;

    public  ViewWidthAdjuster( View view,Context context){
        this.view = view;
        this.context  = context;

    }
    /**
     * The type must match the class of the view's current layout params or the cast throws
     * ClassCastException. Example: a 1080 px screen gives 1080-80 = 1000 wide and 1000*3/4 = 750
     * high; integer math truncates, so 1001 wide also gives 750.
     */
    public  void setImgWidth(LayoutType type){

        int    width  = ScreenUtil.getScreenWidth(context);
        switch (type){
            case LINEARLAYOUTS:

               // The view must already have layout params from its parent here.
               LinearLayout.LayoutParams params  = (LinearLayout.LayoutParams) view.getLayoutParams();
               imgWidth   = width-40-40;
               imgHeight  = imgWidth*3/4;
               params.height  = imgHeight;
               params.width   = imgWidth;
               // Calling setLayoutParams makes the view take the changed sizes and lay itself out
               // again.
               view.setLayoutParams(params);
                break;
            case FRAMELAYOUTS:
                FrameLayout.LayoutParams frameLayoutParamsParams;
                frameLayoutParamsParams  = (FrameLayout.LayoutParams) view.getLayoutParams();
                imgWidth                 = width-40-40;
                imgHeight                = imgWidth*3/4;
                frameLayoutParamsParams.height  = imgHeight;
                frameLayoutParamsParams.width   = imgWidth;
                view.setLayoutParams(frameLayoutParamsParams);
                break;
            case RELATIVELAYOUTS:
                RelativeLayout.LayoutParams relativeLayoutParamsParams;
                relativeLayoutParamsParams  = (RelativeLayout.LayoutParams) view.getLayoutParams();
                imgWidth                 = width-40-40;
                imgHeight                = imgWidth*3/4;
                relativeLayoutParamsParams.height  = imgHeight;
                relativeLayoutParamsParams.width   = imgWidth;
                view.setLayoutParams(relativeLayoutParamsParams);
                break;
            case TABLELAYOUTS:
                TableLayout.LayoutParams tabLayoutPatameters;
                tabLayoutPatameters             = (TableLayout.LayoutParams) view.getLayoutParams();
                imgWidth                        = width-40-40;
                imgHeight                       = imgWidth*3/4;
                tabLayoutPatameters.height      = imgHeight;
                tabLayoutPatameters.width       = imgWidth;
                view.setLayoutParams(tabLayoutPatameters);
                break;
            // ABSOLUTELAYOUTS ends up here, so nothing changes and imgWidth and imgHeight keep
            // their previous values.
            default:
                break;
        }
    }

    /**
     * Selects which LayoutParams subclass setImgWidth casts to.
     */
    public enum  LayoutType{
        LINEARLAYOUTS,FRAMELAYOUTS,ABSOLUTELAYOUTS,RELATIVELAYOUTS,TABLELAYOUTS
    }
}
