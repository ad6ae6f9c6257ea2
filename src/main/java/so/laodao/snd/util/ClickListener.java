/*
 * Declares callbacks for view clicks, integer-identified clicks, and an updata notification.
 */
package so.laodao.snd.util;

import android.view.View;

/**
 *
 * @Description  view的点击，监听
 *
 */
public interface ClickListener {
    void click(View v);
    void click(int v);
    void click(int first,int second);
    void updata();
}
