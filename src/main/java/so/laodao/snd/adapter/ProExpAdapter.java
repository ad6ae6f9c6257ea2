/*
 * Feeds a list of ProjectExperience records into a ListView row by row, with an edit shortcut on
 * the first row. The list set through setProExps drives getCount and getItem. getView takes the
 * ViewHolder from a recycled row's tag, resets per-row visibility, then fills the dates, duty,
 * company name and description. proTag decides whether the first row shows an edit icon; tapping
 * it opens PerformanceDescriptionAddActivity with the first record's resid.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.activity.PerformanceDescriptionAddActivity;
import so.laodao.snd.model.ProjectExperience;

public class ProExpAdapter extends BaseAdapter {

    /**
     * This is the live list behind the adapter, and getProExps hands out this same object. Changes
     * made through it alter what getCount and getView report.
     */
    List<ProjectExperience> proExps = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    /**
     * Compared against "IsProvie" in getView. A null or any other value lets the first row show
     * the edit icon.
     */
    String proTag;

    public List<ProjectExperience> getProExps() {
        return proExps;
    }

    public String getPro_Tag() {
        return proTag;
    }

    public void setPro_Tag(String proTag) {
        this.proTag = proTag;
    }

    /**
     * Replaces the list reference only. The ListView keeps its old rows until notifyDataSetChanged
     * is called.
     */
    public void setProExps(List<ProjectExperience> proExps) {
        this.proExps = proExps;
    }
    public ProExpAdapter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return proExps.size();
    }

    @Override
    public Object getItem(int i) {
        return proExps.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so view lookup runs only when a
        // fresh row is inflated.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.projectexp_lv_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // Visibility is reset first because a recycled row may come from position 0, where the top
        // spacer was hidden and the edit icon shown.
        holder.viewMarTop.setVisibility(View.VISIBLE);
        holder.viewShuxian1.setVisibility(View.GONE);
        holder.imgJobEdit.setVisibility(View.GONE);
        // Only the first row loses the top spacer and may get the edit icon. The listener captures
        // position, which is 0 here, so it always reads the first record's resid.
        if (position == 0) {
            holder.viewMarTop.setVisibility(View.GONE);
            if(!"IsProvie".equals(proTag)){
                holder.imgJobEdit.setVisibility(View.VISIBLE);
                holder.imgJobEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    int rid=proExps.get(position).getResid();
                    intent.putExtra("rid",rid);
                    intent.setClass(context,PerformanceDescriptionAddActivity.class);
                    // NEW_TASK lets startActivity succeed when the stored context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                });
            }
        }

        // The description must be non-null, and its length is measured after trimming and dropping
        // newlines. For example, "  line one\nline two " becomes "line oneline two", 16
        // characters, so viewShuxian1 shows. A result of 13 characters or fewer keeps viewShuxian
        // instead.
        if(proExps.get(position).getDescription().trim().replace("\n", "").length() > 13) {
            holder.viewShuxian.setVisibility(View.GONE);
            holder.viewShuxian1.setVisibility(View.VISIBLE);
         }else{
            holder.viewShuxian1.setVisibility(View.GONE);
            holder.viewShuxian.setVisibility(View.VISIBLE);
        }
        String proStartData=proExps.get(position).getStartd();
        String proEndData=proExps.get(position).getEndd();
        /*设置数据*/
        holder.tvJobData1.setText(proStartData+" 至 "+proEndData);
        holder.tv_job_comtent.setText("【业绩职责】  "+proExps.get(position).getDuty() );
        holder.tvJobName.setText("【公司名称】  "+proExps.get(position).getName());
        holder.tvJobJieshao.setText("工作内容： "+proExps.get(position).getDescription());

        return view;
    }
    /**
     * Holds one row's views. The constructor fills every annotated field through ButterKnife.bind,
     * which must run before getView touches them.
     */
    static class ViewHolder {
        @Bind(R.id.tv_job_data1)
        TextView tvJobData1;
        @Bind(R.id.img_job_edit)
        ImageView imgJobEdit;
        @Bind(R.id.llEditwork)
        LinearLayout llEditwork;
        @Bind(R.id.ll_job_1)
        RelativeLayout llJob1;
        @Bind(R.id.tv_job_name)
        TextView tvJobName;
        @Bind(R.id.tv_job_jieshao)
        TextView tvJobJieshao;
        @Bind(R.id.layout_job)
        LinearLayout layoutJob;
        @Bind(R.id.view_marTop)
        View viewMarTop;
        @Bind(R.id.img_job_1)
        ImageView imgJob1;
        @Bind(R.id.viewShuxian)
        View viewShuxian;
        @Bind(R.id.viewShuxian1)
        View viewShuxian1;
        @Bind(R.id.linl_job_go)
        RelativeLayout linlJobGo;
        @Bind(R.id.rl_job_go_2)
        RelativeLayout rlJobGo2;
        @Bind(R.id.tv_job_comtent)
        TextView tv_job_comtent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
