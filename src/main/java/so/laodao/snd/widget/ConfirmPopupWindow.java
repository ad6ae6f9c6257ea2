/*
 * Builds a full-screen confirmation popup from the pop_confirm layout and exposes its two text
 * views, so a caller can attach click handlers before showing it. The constructor inflates the
 * layout and finds both views. It then makes the popup focusable with a full-size drawable
 * background and adds a touch listener on the root view that closes the popup.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import so.laodao.snd.R;

public class ConfirmPopupWindow extends PopupWindow {
    /**
     * The constructor looks both up in the inflated layout: confirm from to_complete_resume2,
     * cancle from to_complete_resume1.
     */
    TextView confirm, cancle;

    public TextView getCancle() {
        return cancle;
    }

    public void setCancle(TextView cancle) {
        this.cancle = cancle;
    }

    public TextView getConfirm() {
        return confirm;
    }

    public void setConfirm(TextView confirm) {
        this.confirm = confirm;
    }

    private View mMenuView;

    public View getmMenuView() {
        return mMenuView;
    }

    public void setmMenuView(View mMenuView) {
        this.mMenuView = mMenuView;
    }

    public ConfirmPopupWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_confirm, null);
        confirm = (TextView) mMenuView.findViewById(R.id.to_complete_resume2);
        cancle = (TextView) mMenuView.findViewById(R.id.to_complete_resume1);

        //设置ConfirmPopupWindow的View
        this.setContentView(mMenuView);
        //设置ConfirmPopupWindow弹出窗体的宽
        this.setWidth(LayoutParams.FILL_PARENT);
        //设置ConfirmPopupWindow弹出窗体的高
        this.setHeight(LayoutParams.FILL_PARENT);
        //设置ConfirmPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable作为背景
        ColorDrawable dw = new ColorDrawable(80000000);
        //设置ConfirmPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 点击弹出内容上方的区域时关闭窗口
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a released touch above the top of pop_layout closes the popup: with a
                    // top of 400, y 250 dismisses and y 500 does not.
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view.
                return true;
            }
        });

    }


}
