/*
 * A full-width popup holding a receive-settings row with a checkbox and a cancel button. The
 * constructor inflates the layout, binds it through ViewHolder and configures the window. Clicks
 * on the row or on cancel are both forwarded unchanged to one ItemClickListener, which has to tell
 * them apart by the view it receives. setChatStatus sets the checkbox from an integer status.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import so.laodao.snd.R;
import callback.ItemClickListener;

public class ChatSettingPop extends PopupWindow implements View.OnClickListener {


    private View contentView;
    ViewHolder holder;
    ItemClickListener listener;

    public ChatSettingPop(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.chatsettings_pop_dialog, null);
        holder = new ViewHolder(contentView);

        // 设置按钮的点击事件
        holder.llReceiveSettings.setOnClickListener(this);
        // Only these two views get click handling; no listener is set on the checkbox itself.
        holder.cancel.setOnClickListener(this);

        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.sharepopupanimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x40000000);
        this.setBackgroundDrawable(dw);
        // 点击弹出框外部时关闭
        this.setOutsideTouchable(true);

    }

    /**
     * Only 0 and 1 change the checkbox; any other value leaves its current state.
     */
    public void setChatStatus(int status) {
        if (status == 0) {
            holder.receiveSettings.setChecked(false);
        } else if (status == 1) {
            holder.receiveSettings.setChecked(true);
        }
    }

    /**
     * The window is not dismissed and the checkbox is not toggled here; the clicked view is the
     * only thing passed on.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view);
        }
    }

    static class ViewHolder {

        @Bind(R.id.ll_receive_settings)
        LinearLayout llReceiveSettings;
        @Bind(R.id.receive_settings)
        CheckBox receiveSettings;
        @Bind(R.id.cancel)
        TextView cancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
