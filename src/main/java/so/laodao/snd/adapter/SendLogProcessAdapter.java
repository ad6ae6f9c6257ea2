/*
 * Renders NotificationItem entries as a timeline, one freshly inflated row per entry. The marker
 * line is chosen from the row's place in the list, and the marker icon comes from the item's
 * drawable id. Type 0 shows a reformatted time and a sub-description, and type 1 shows name and
 * phone when present. Every row shows the item's description in the top text view, and the list is
 * held by reference.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.vipul.hp_hp.timelineview.TimelineView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import so.laodao.snd.R;
import event.NotificationItem;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.NullCheckUtils;

/**
 * 发送记录的进度列表
 */
public class SendLogProcessAdapter extends BaseAdapter {

    Context context;
    /**
     * Starts empty, so getCount returns 0 before any data is set.
     */
    List<NotificationItem> datas = new ArrayList<>();

    public SendLogProcessAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    /**
     * Returns the live list, so changes made by the caller alter what the adapter shows.
     */
    public List<NotificationItem> getSendLogProcessDatas() {
        return datas;
    }

    public void setSendLogProcessDatas(List<NotificationItem> datas) {
        this.datas = datas;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is ignored and a new row is inflated each time, so no visibility or text
        // left by another item carries into this one.
        convertView = LayoutInflater.from(context).inflate(R.layout.sendlog_lv_item, parent, false);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);

        NotificationItem item = datas.get(position);
        // The line type depends on both position and total count, so the same item can draw
        // differently when the list length changes.
        holder.timeMarker.initLine(TimelineView.getTimeLineViewType(position, getCount()));
        Drawable sad = context.getResources().getDrawable(item.getIcon_id());
        holder.timeMarker.setMarker(sad);
        // Types other than 0 and 1 leave the two lower text views as the layout inflated them.
        switch (item.getType()) {
            case 0:
                Date uDate;
                String date = item.getTime();
                // DateUtils parses the stored time string and the result is reformatted to the
                // yyyy.MM.dd HH:mm pattern. Any exception hides the time view instead of showing
                // raw text.
                try {
                    uDate = DateUtils.timeString2Date(date);
                    SimpleDateFormat newFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
                    String finalDateString = newFormat.format(uDate);
                    holder.tvJobName.setText(finalDateString);
                    holder.tvJobName.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    holder.tvJobName.setVisibility(View.GONE);
                }
                holder.tvJobJieshao.setText(item.getSubdes());
                break;
            case 1:
                holder.tvJobName.setVisibility(View.VISIBLE);
                String name = item.getName();
                // Name and phone are each shown with their label only when
                // NullCheckUtils.checkNullPoint accepts them; otherwise that view is hidden.
                if (NullCheckUtils.checkNullPoint(name)) {
                    holder.tvJobName.setText("姓名：" + name);
                    holder.tvJobName.setVisibility(View.VISIBLE);
                } else {
                    holder.tvJobName.setVisibility(View.GONE);
                }

                String phone = item.getPhone();
                if (NullCheckUtils.checkNullPoint(phone)) {
                    holder.tvJobJieshao.setText("电话：" + phone);
                    holder.tvJobJieshao.setVisibility(View.VISIBLE);
                } else {
                    holder.tvJobJieshao.setVisibility(View.GONE);
                }
                break;
        }

        holder.tvJobData1.setText(item.getDes());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.time_marker)
        TimelineView timeMarker;
        @Bind(R.id.tv_job_data1)
        TextView tvJobData1;
        @Bind(R.id.img_job_edit)
        ImageView imgJobEdit;
        @Bind(R.id.tv_job_name)
        TextView tvJobName;
        @Bind(R.id.tv_job_jieshao)
        TextView tvJobJieshao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
