/*
 * Lists TimeAmount withdrawal records as rows showing a formatted date and an amount. The record
 * list starts empty, is replaced through setList and read through getList. getView inflates a row
 * only when no recycled view is offered, keeps its ViewHolder in the tag, and then fills the date
 * and amount from the record at that position.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import event.TimeAmount;
import so.laodao.snd.util.DateUtils;

/**
 * 提现记录适配器
 */
public class WithdrawalsAdapt extends BaseAdapter {
    private Context context;
    List<TimeAmount> withdrawList = new ArrayList<>();

    public WithdrawalsAdapt(Context context) {
        this.context = context;
    }

    public List<TimeAmount> getList() {
        return withdrawList;
    }

    /**
     * Stores the caller's list without copying; redraw requires notifyDataSetChanged, and a null
     * list makes getCount fail.
     */
    public void setList(List<TimeAmount> withdrawList) {
        this.withdrawList = withdrawList;
    }

    @Override
    public int getCount() {
        return withdrawList.size();
    }

    @Override
    public Object getItem(int position) {
        return withdrawList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.detail_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The tag lets the else branch recover this holder when the view later comes back
            // recycled.
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TimeAmount timeAmount = withdrawList.get(position);
        // The raw time string goes through DateUtils.string2Date and back through date2String, so
        // the row shows DateUtils' format; the result for an unparsable string depends on
        // DateUtils.
        String timeStr = DateUtils.date2String(DateUtils.string2Date(timeAmount.getTime()));
        viewHolder.tvDate.setText(timeStr);
        viewHolder.tvMonkey.setText(timeAmount.getMoney());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_monkey)
        TextView tvMonkey;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
