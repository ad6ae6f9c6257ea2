/*
 * Adapts a list of strings to a drop-down list in which one row is marked as checked. getView
 * reuses rows through the holder kept in the view tag, and bindItem colours each row by comparing
 * its position with checkedIndex. setCheckItem changes checkedIndex and then refreshes the list.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import so.laodao.snd.R;

/**
 * ListView 形式的下拉菜单
 */

public class ListDropDownAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Starts at 0, so the first row shows as checked; -1 turns off the colouring.
     */
    private int checkedIndex = 0;


    public ListDropDownAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * 设置勾选项
     *
     * @param checkedIndex 勾选的位置
     */
    public void setCheckItem(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers read the chosen string from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        bindItem(position, holder);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 绑定元素
     *
     * @param position 位置
     * @param holder   容纳视图的Holder
     */
    private void bindItem(int position, ViewHolder holder) {
        holder.mText.setText(items.get(position));
        // With -1 the colours are not touched at all, so a recycled row keeps whatever colours it
        // last had.
        if (checkedIndex != -1) {
            if (checkedIndex == position) {
                // For example, with checkedIndex 2 row 2 gets green text on check_bg and every
                // other row gets drop_down_unselected text on white.
                holder.mText.setTextColor(Color.parseColor("#00b68b"));
                holder.mText.setBackgroundResource(R.color.check_bg);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.mText.setBackgroundResource(R.color.white);
            }
        }
    }
}
