/*
 * Shows a bottom popup with a wheel picker over a string array and reports the confirmed choice.
 * Callers set the items, starting index and wheel offset through chained setters, then call show.
 * show inflates a fresh layout, binds its views through ViewHolder, fills the wheel and opens a
 * PopupWindow. The wheel listener and onClick share selectedIndex: scrolling updates it, and the
 * ok button passes it and its item to OnSelectListener before dismissing.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;

import so.laodao.snd.R;
import so.laodao.snd.util.LogUtil;

public class BottomCheckPop implements View.OnClickListener {

    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.wheel_view_wv)
    WheelView wheelViewWv;
    PopupWindow popupWindow = null;
    View contentView;
    /**
     * Must be set before show, which reads its length.
     */
    private String items[] = null;
    /**
     * Starts as the value given to setSelectindex and is both the wheel's initial selection and
     * the index reported on ok.
     */
    private int selectedIndex = 0;
    /**
     * Passed to the wheel's setOffset on every show; defaults to 1.
     */
    private int offset = 1;
    public OnSelectListener listener = null;
    Context context;

    public BottomCheckPop(Context context, OnSelectListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    public BottomCheckPop setPLANETS(String[] plants) {
        items = plants;
        return this;
    }

    public BottomCheckPop setSelectindex(int index) {
        this.selectedIndex = index;
        return this;
    }

    public BottomCheckPop setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public void show() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popview_list_check, null);
        ViewHolder holder = new ViewHolder(contentView);
        holder.wheelViewWv.setOffset(offset);
        holder.ok.setOnClickListener(this);
        holder.cancel.setOnClickListener(this);
        // With an empty array, show returns after wiring the buttons but before any PopupWindow is
        // created, so nothing appears.
        int len = items.length;
        if (len < 1) {
            return;
        }
        holder.wheelViewWv.setItems(Arrays.asList(items));
        holder.wheelViewWv.setSeletion(selectedIndex);
        holder.wheelViewWv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int currentIndex, String item) {
                LogUtil.d("[Dialog]selectedIndex: " + currentIndex + ", item: " + item);
                // Stores one less than the index the wheel reports; for example a report of 3
                // makes ok deliver index 2 and items[2].
                selectedIndex = currentIndex - 1;
            }
        });
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAtLocation(contentView.getRootView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // update applies the focusable and outside-touch settings, made after showAtLocation, to
        // the window that is already showing.
        popupWindow.update();
        popupWindow.isShowing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                popupWindow.dismiss();
                break;
            case R.id.ok:
                if (listener != null)
                    listener.onSelect(selectedIndex, items[selectedIndex]);
                popupWindow.dismiss();
                break;
        }
    }

    public interface OnSelectListener {
        public void onSelect(int index, String selectStr);
    }

    /**
     * Binds the views of the layout inflated in show; a new holder is made on each call.
     */
    static class ViewHolder {

        @Bind(R.id.cancel)
        TextView cancel;
        @Bind(R.id.ok)
        TextView ok;
        @Bind(R.id.rl_title)
        RelativeLayout rlTitle;
        @Bind(R.id.wheel_view_wv)
        WheelView wheelViewWv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
