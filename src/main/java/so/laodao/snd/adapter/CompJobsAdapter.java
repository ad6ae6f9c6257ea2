/*
 * Lists job postings as rows, each showing name, requirements, send time and salary, with an
 * applied marker shown only for postings whose isApply is true. Rows and their tagged ViewHolder
 * are reused when the list view offers a recycled one.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.LinkedList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.JobPosting;

public class CompJobsAdapter extends BaseAdapter {
    Context context;
    LinkedList<JobPosting> mdata;

    /**
     * Keeps the given list by reference; getCount and getView read it directly, so it must not be
     * null.
     */
    public CompJobsAdapter(Context context, LinkedList<JobPosting> mdata) {
        this.context = context;
        this.mdata = mdata;
    }

    public LinkedList<JobPosting> getMdata() {
        return mdata;
    }

    public void setMdata(LinkedList<JobPosting> mdata) {
        this.mdata = mdata;
    }

    /**
     * Appends to the current list, which may be the caller's list; the rows are redrawn only after
     * notifyDataSetChanged.
     */
    public void addMdata(List<JobPosting> mdata){
        this.mdata.addAll(mdata);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int i) {
        return mdata.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_compjobs, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // Both branches set visibility because a recycled row keeps the state from its previous
        // posting. Setting only VISIBLE would leave the marker on postings that were never applied
        // to.
        if (mdata.get(position).isApply()){
            holder.isApply.setVisibility(View.VISIBLE);
        }else {
            holder.isApply.setVisibility(View.GONE);
        }
        holder.compJobName.setText(mdata.get(position).getName());
        holder.compJobReq.setText(mdata.get(position).getReq());
        holder.compSendTime.setText(mdata.get(position).getSendtime());
        holder.compJobSal.setText(mdata.get(position).getSal());
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.comp_job_name)
        TextView compJobName;
        @Bind(R.id.comp_send_time)
        TextView compSendTime;
        @Bind(R.id.comp_job_req)
        TextView compJobReq;
        @Bind(R.id.comp_job_sal)
        TextView compJobSal;
        @Bind(R.id.is_apply)
        ImageView isApply;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
