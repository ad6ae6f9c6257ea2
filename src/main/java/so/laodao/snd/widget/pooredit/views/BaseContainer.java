/*
 * Base for editor blocks: both constructors enable drawing and then call initUI before setup, and
 * each subclass supplies a type code, a JSON bean, an emptiness check and focus handling.
 */
package so.laodao.snd.widget.pooredit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseContainer extends FrameLayout {
    public BaseContainer(Context context) {
        super(context);
        setWillNotDraw(false);
        requestDisallowInterceptTouchEvent(false);
        // These run inside the superclass constructor, before subclass field initializers, so such
        // fields are still unset here.
        initUI();
        setup();
    }

    public BaseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        requestDisallowInterceptTouchEvent(false);
        initUI();
        setup();
    }

    public abstract void initUI();
    protected abstract void setup();

    protected int type;
    public int getType() {
        return type;
    }

    public abstract Object getJsonBean();
    public abstract boolean isEmpty();
    public abstract void focus();

}
