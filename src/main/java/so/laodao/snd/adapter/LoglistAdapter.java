/*
 * Lists companies that viewed the user's résumé, one CompanyInfo per row. Each row shows the logo,
 * the company name, a fixed viewed-your-résumé line, the send time and a verified badge. Rows are
 * recycled through the holder kept in the view tag. Glide loads the logo when the path is usable;
 * otherwise it clears any pending load and shows a placeholder.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.LinkedList;

import so.laodao.snd.R;
import so.laodao.snd.model.CompanyInfo;
import so.laodao.snd.util.LogUtil;

/**
 * 查看求职记录的adapter
 */
public class LoglistAdapter extends BaseAdapter {

    Context context;
    LinkedList<CompanyInfo> items;

    public LoglistAdapter(Context context, LinkedList<CompanyInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the reference without refreshing; the caller follows it with notifyDataSetChanged.
     */
    public void setMdata(LinkedList<CompanyInfo> items) {
        this.items = items;
    }

    public LinkedList<CompanyInfo> getMdata() {
        return items;
    }

    /**
     * Appends into the current list, which is the caller's own LinkedList.
     */
    public void addMdata(LinkedList<CompanyInfo> items) {
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers read CompanyInfo from getMdata by position.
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
            view = LayoutInflater.from(context).inflate(R.layout.item_sew_log, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        LogUtil.d("ssyy","-"+items.get(position).getLogoPath()+"-");
        holder.lvMsgIcon.setBackgroundResource(R.mipmap.icon_com_bg);
        // Rejects an empty path, the literal "(null)" and null; equals against null is false, so
        // the null check placed last still sends null to the else branch.
        if (!"".equals(items.get(position).getLogoPath()) && !"(null)".equals(items.get(position).getLogoPath()) && items.get(position).getLogoPath()!=null){
            com.bumptech.glide.Glide.with(context).load(Uri.parse(items.get(position).getLogoPath())).into(holder.lvMsgIcon);
            LogUtil.d("ssyy","-"+items.get(position).getLogoPath()+"-");
        }else {
            // Clearing cancels a Glide load still pending on a recycled view, so an earlier row's
            // logo cannot land here later.
            com.bumptech.glide.Glide.clear(holder.lvMsgIcon);
            holder.lvMsgIcon.setImageResource(R.mipmap.icon_com_logo);
        }
        holder.lvMsgTitle.setText(items.get(position).getCompName());
        holder.lvSewContent.setText("查看了你的简历");
        holder.lvSewTime.setText(items.get(position).getSendTime());
        //是否是已验证企业
        if ("2".equals(items.get(position).getIsIdentify())) {
            // Only the exact string "2" shows the badge; any other value, null included, hides it,
            // which a recycled row needs.
            holder.identifyV.setVisibility(View.VISIBLE);
        } else {
            holder.identifyV.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.lv_msg_icon)
        ImageView lvMsgIcon;
        @Bind(R.id.lv_msg_title)
        TextView lvMsgTitle;
        @Bind(R.id.lv_sew_content)
        TextView lvSewContent;
        @Bind(R.id.lv_sew_time)
        TextView lvSewTime;
        @Bind(R.id.identify_v)
        ImageView identifyV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
