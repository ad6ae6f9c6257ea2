/*
 * A full-screen confirmation popup. The constructor inflates the pop_confirm layout and keeps its
 * confirm and cancel text views, which callers fetch through the getters to attach their own
 * handlers. It then shows the layout as the popup content. A touch listener on the root dismisses
 * the popup when a finger is lifted above the pop_layout panel.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import so.laodao.snd.R;

public class ConfirmPopup extends PopupWindow {
    private View menuView;
    TextView confirmButton, cancelButton;

    public TextView getCancle() {
        return cancelButton;
    }

    public void setCancle(TextView cancle) {
        this.cancelButton = cancle;
    }

    public TextView getConfirm() {
        return confirmButton;
    }

    public void setConfirm(TextView confirm) {
        this.confirmButton = confirm;
    }

    public View getmMenuView() {
        return menuView;
    }

    public void setmMenuView(View menuView) {
        this.menuView = menuView;
    }

    public ConfirmPopup(Context context) {
        super(context);
        // Inflated with no parent, so the root's layout parameters are not applied; the width and
        // height set below decide the popup's size.
        menuView = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_confirm, null);
        confirmButton = (TextView) menuView.findViewById(R.id.to_complete_resume2);
        cancelButton = (TextView) menuView.findViewById(R.id.to_complete_resume1);
        this.setContentView(menuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(80000000);
        this.setBackgroundDrawable(dw);
        menuView.setOnTouchListener(new View.OnTouchListener() {// 设置Pop_menu的 Touch响应处理
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only an ACTION_UP whose y lies above the top of pop_layout dismisses. Any other
                // touch is consumed without effect, because the listener always returns true.
                int height = menuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }
}
