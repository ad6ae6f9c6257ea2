/*
 * An image view that flips between checked and unchecked backgrounds on each onClick call. It also
 * sets the selected state to match.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import so.laodao.snd.R;

public class ReselectRadioButton extends ImageView implements View.OnClickListener {

    /**
     * Static, so a single flag is shared by every instance; a click on any button flips it for all
     * of them.
     */
    public static int checkedState = 0;

    public ReselectRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setBackgroundResource(R.mipmap.rbuncheck);
    }

    public ReselectRadioButton(Context context) {
        super(context);
        setClickable(true);
        setBackgroundResource(R.mipmap.rbuncheck);
    }

    @Override
    public void onClick(View v) {
        // 0 means unchecked, so this call checks the button.
        if (checkedState == 0) {
            setBackgroundResource(R.mipmap.rbcheck);
            setSelected(true);
            checkedState = 1;
        } else {
            setBackgroundResource(R.mipmap.rbuncheck);
            setSelected(false);
            checkedState = 0;
        }
    }
}
