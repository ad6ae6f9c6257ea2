/*
 * A share popup that inflates shared_pop_dialog and binds its three share rows and its cancel text
 * through ButterKnife. Clicks on the three rows go to the ItemClickListener given to the
 * constructor, which receives the clicked view and can tell the rows apart by id. Cancel only
 * dismisses. The popup spans the full width, wraps its content's height, takes focus, uses the
 * sharepopupanimation style and is dismissed by touches outside it.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import so.laodao.snd.R;
import callback.ItemClickListener;

public class SharePop extends PopupWindow implements View.OnClickListener {
    ViewHolder viewHolder;
    ItemClickListener itemClickListener;
    private View popupView;

    public SharePop(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.shared_pop_dialog, null);
        // The holder has to be built before the listeners below are attached, because its fields
        // are filled only by ButterKnife.bind.
        viewHolder = new ViewHolder(popupView);
        viewHolder.llWxchat.setOnClickListener(this);
        viewHolder.llWxfrends.setOnClickListener(this);
        viewHolder.llWxcollection.setOnClickListener(this);
        viewHolder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.sharepopupanimation);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View view) {
        // A null listener is allowed; taps on the share rows then do nothing and the popup stays
        // open.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view);
        }
    }

    static class ViewHolder {
        @Bind(R.id.ll_wxchat)
        LinearLayout llWxchat;
        @Bind(R.id.ll_wxfrends)
        LinearLayout llWxfrends;
        @Bind(R.id.ll_wxcollection)
        LinearLayout llWxcollection;
        @Bind(R.id.cancel)
        TextView cancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
