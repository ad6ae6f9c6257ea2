/*
 * Lists education experiences, filling each row with a date range, the school and major·degree.
 * Rows are recycled through a ViewHolder kept in the view tag. The data list is swapped in by
 * reference through setEducationExpDatas.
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

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.EducationExp;

public class EducationExperienceAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;

    List<EducationExp> educationExpDatas = new ArrayList<>();
    /**
     * Shared across calls: getView stores here the holder of the row it is filling, so the field
     * only reflects the last row drawn.
     */
    ViewHolder holder;
    public List<EducationExp> getEducationExpDatas() {
        return educationExpDatas;
    }

    public void setEducationExpDatas(List<EducationExp> educationExpDatas) {
        this.educationExpDatas = educationExpDatas;
    }

    public EducationExperienceAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return educationExpDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return educationExpDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // The layout's ids must match the ViewHolder bindings, so a layout change has to keep
            // tv_work_data, img_job_edit, tv_work_name and tv_work_comment.
            convertView = inflater.inflate(R.layout.work_experiation_lv_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        String startd = educationExpDatas.get(position).getStartd();
        String endd = educationExpDatas.get(position).getEndd();
        // For a start of 2010.09 and an end of 2014.06 this shows "2010.09-2014.06"; unlike
        // EduExpNewAdapter, the separator is a hyphen.
        holder.tvWorkData.setText(startd + "-" + endd);

        holder.tvWorkName.setText(educationExpDatas.get(position).getSchool());
        String major = educationExpDatas.get(position).getMajor();
        String degree = educationExpDatas.get(position).getDegree();
        // Major and degree are joined by a middle dot, so Physics and Bachelor give
        // "Physics·Bachelor".
        holder.tvWorkComment.setText(major + "·" + degree);
        return convertView;
    }

    /**
     * imgJobEdit is bound, but getView never changes it, so it keeps whatever state the layout
     * gives it.
     */
    static class ViewHolder {
        @Bind(R.id.tv_work_data)
        TextView tvWorkData;
        @Bind(R.id.img_job_edit)
        ImageView imgJobEdit;
        @Bind(R.id.tv_work_name)
        TextView tvWorkName;
        @Bind(R.id.tv_work_comment)
        TextView tvWorkComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
