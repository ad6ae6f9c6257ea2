/*
 * Shows a list of ProjectExperience records in a ListView, one text-only row per record. getCount
 * and getItem read the list installed by setProExpsdata. getView reuses the row's ViewHolder from
 * the view tag, then writes the date range, description, company name and duty into it. No row
 * state depends on position, so recycled rows need no resetting.
 */
package so.laodao.snd.adapter;

import android.content.Context;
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
import so.laodao.snd.model.ProjectExperience;

public class ProjectExperienceAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before any data is set. getProExpsdata returns this same
     * list object.
     */
    List<ProjectExperience> proExps = new ArrayList<>();

    public List<ProjectExperience> getProExpsdata() {
        return proExps;

    }

    /**
     * Swaps the reference without notifying. Call notifyDataSetChanged afterwards for the list to
     * redraw.
     */
    public void setProExpsdata(List<ProjectExperience> proExps) {
        this.proExps = proExps;

    }
    Context context;
    LayoutInflater inflater;
    public ProjectExperienceAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Reuses the holder stored in a recycled row's tag. A new row is inflated, and its holder
        // attached, only once.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.projectaddexp_lv_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        String proStartData=proExps.get(i).getStartd();
        String proEndData=proExps.get(i).getEndd();
        // Dates are joined with "-" here, unlike ProExpAdapter's " 至 "; a null date prints as
        // "null".
        holder.tvWorkData.setText(proStartData + "-" + proEndData);
        holder.tvWorkComment.setText("工作内容： "+proExps.get(i).getDescription());
        holder.tvWorkName.setText("【公司名称】  "+proExps.get(i).getName());
        holder.tvPro.setText("【业绩职责】 "+proExps.get(i).getDuty());

        return view;
    }
    /**
     * Holds one row's views, filled by ButterKnife.bind when the row is first inflated.
     */
    static class ViewHolder {
        @Bind(R.id.tv_work_data)
        TextView tvWorkData;
        @Bind(R.id.img_job_edit)
        ImageView imgJobEdit;
        @Bind(R.id.ll_education_1)
        RelativeLayout llEducation1;
        @Bind(R.id.tv_work_name)
        TextView tvWorkName;
        @Bind(R.id.tv_pro)
        TextView tvPro;
        @Bind(R.id.tv_work_comment)
        TextView tvWorkComment;
        @Bind(R.id.layout_education)
        LinearLayout layoutEducation;
        @Bind(R.id.rl_work_1)
        RelativeLayout rlWork1;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
