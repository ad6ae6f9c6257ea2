/*
 * Fills each row of an interview-invitation list from a LinkedList of JobInfo records and sends
 * taps on the row's two action areas, with the row position, to a ClickListener. getView reuses a
 * recycled row's tagged ViewHolder or inflates a new one, then rewrites every widget because
 * recycled rows keep their old content. Company logos load through Glide, and the bundled logo is
 * used when no usable URL is present. Data can be replaced or appended through setMdata and
 * addMdata, and the caller still has to refresh the list view.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.LinkedList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.NullCheckUtils;

/**
 * 面试邀请
 */
public class ResumeInviteAdapter extends BaseAdapter {
    public static int sharedCount = 0;
    private Context context;
    private ClickListener listener;
    /**
     * Backing records read by position in getCount and getView; this list must not be null.
     */
    private LinkedList<JobInfo> data;

    public ResumeInviteAdapter(ClickListener listener, Context context, LinkedList<JobInfo> data) {
        this.listener = listener;
        this.context = context;
        this.data = data;
    }

    /**
     * The given list must really be a LinkedList or the cast throws ClassCastException. It is kept
     * by reference, not copied.
     */
    public void setMdata(List<JobInfo> data) {
        this.data = (LinkedList<JobInfo>) data;
    }

    /**
     * Appends into the current list in place, so anything else holding that same list sees the new
     * items.
     */
    public void addMdata(List<JobInfo> data) {
        this.data.addAll(data);
    }

    public LinkedList<JobInfo> getMdata() {
        return this.data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * The position doubles as the row id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position parameter is final so the click listeners created below can capture it.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // attachToRoot is false because the list view attaches the returned row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_resume_invite, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // 职位名称
        holder.mainItemComp.setText(data.get(position).getJob_name());
        //设置公司名称
        holder.mainItemCompname.setText(data.get(position).getComp_name());
        //设置公司职位
        holder.mainItemCompision.setText(data.get(position).getComp_position());
        //设置公司logo
        String pic = data.get(position).getComp_icon();
        // The icon counts as usable only when it is not null, not the literal text "null" or
        // "(null)", and not empty.
        if (pic != null && !"null".equals(pic) && !"(null)".equals(pic) && !pic.isEmpty()) {
            com.bumptech.glide.Glide.with(context).load(data.get(position).getComp_icon()).into(holder.mainItemPhoto);
        } else {
            // Clearing cancels any Glide load still pending for this reused image view, so an
            // older request cannot overwrite the bundled logo set next.
            com.bumptech.glide.Glide.clear(holder.mainItemPhoto);
            holder.mainItemPhoto.setImageResource(R.mipmap.logo);
        }
        //设置岗位年限
        holder.mainItemReqyear.setText(data.get(position).getReq_worktime());

        holder.mainItemReqlvl.setText(data.get(position).getReq_level());
        //设置时间
        holder.mainItemTime.setText(data.get(position).getSend_time());
        //设置薪资
        holder.mainItemSal.setText(data.get(position).getJob_salary());
        String compnum = data.get(position).getComp_num();
        // The comp_num and comp_tip values are each shown only when NullCheckUtils accepts them;
        // otherwise the text is blanked and the view hidden.
        if (NullCheckUtils.checkNullPoint(compnum)) {                      //如果传递过来不为空就设置
            holder.mainItemCompnum.setText(compnum);
            holder.mainItemCompnum.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemCompnum.setText("");
            holder.mainItemCompnum.setVisibility(View.GONE);
        }
        String comptip = data.get(position).getComp_tip();
        if (NullCheckUtils.checkNullPoint(comptip)) {
            holder.mainItemComptip.setText(comptip);
            holder.mainItemComptip.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemComptip.setText("");
            holder.mainItemComptip.setVisibility(View.GONE);
        }

        // Listeners are replaced on each call, so a recycled row reports its current position.
        // This area sends action 0 and the next one sends action 1.
        holder.cancelCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position, 0);
            }
        });
        holder.sendColResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position, 1);
            }
        });

        //是否认证
        if ("2".equals(data.get(position).getIsIdentify())) {
            // Only the string "2" shows the verified badge.
            holder.identifyV.setVisibility(View.VISIBLE);
        } else {
            holder.identifyV.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * Widgets of one invitation row, bound by the generated ViewBinder and kept in the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.identify_v)
        ImageView identifyV;

        @Bind(R.id.btnMan)
        ImageView btnMan;
        @Bind(R.id.main_item_photo)
        ImageView mainItemPhoto;
        @Bind(R.id.main_item_comp)
        TextView mainItemComp;
        @Bind(R.id.main_item_compname)
        TextView mainItemCompname;
        @Bind(R.id.main_item_compision)
        TextView mainItemCompision;
        @Bind(R.id.main_item_reqyear)
        TextView mainItemReqyear;
        @Bind(R.id.main_item_reqlvl)
        TextView mainItemReqlvl;
        @Bind(R.id.main_item_sal)
        TextView mainItemSal;
        @Bind(R.id.main_item_time)
        TextView mainItemTime;

        @Bind(R.id.main_item_complvl)
        TextView mainItemComplvl;
        @Bind(R.id.main_item_compnum)
        TextView mainItemCompnum;
        @Bind(R.id.main_item_comptip)
        TextView mainItemComptip;

        @Bind(R.id.issuitable)
        TextView issuitable;
        @Bind(R.id.cancel_collect)
        LinearLayout cancelCollect;
        @Bind(R.id.send_col_resume)
        LinearLayout sendColResume;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
