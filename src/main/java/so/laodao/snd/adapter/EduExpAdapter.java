/*
 * Lists EducationExp entries as workexp_lv_item rows, reusing recycled rows through the ViewHolder
 * stored in each row's tag. Every row shows the date range, school, and major with degree. The
 * first row also hides its top spacer. Unless eduTag equals "IsPreview", that first row shows an
 * edit icon, which starts EductionExperitionAddActivity with the first entry's resid.
 * setEducationExpData swaps the list without redrawing.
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
import so.laodao.snd.activity.EductionExperitionAddActivity;
import so.laodao.snd.model.EducationExp;

public class EduExpAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<EducationExp> educationExpData = new ArrayList<EducationExp>();
    /**
     * Only the value "IsPreview" changes behaviour, by hiding the first row's edit icon; null or
     * any other value shows it.
     */
    String eduTag;

    public List<EducationExp> getEducationExpData() {
        return educationExpData;
    }

    public String getEdu_Tag() {
        return eduTag;
    }

    public void setEdu_Tag(String edu_Tag) {
        this.eduTag = edu_Tag;
    }

    public EduExpAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself and does not redraw; notifyDataSetChanged must follow.
     */
    public void setEducationExpData(List<EducationExp> educationExpData) {
        this.educationExpData = educationExpData;
    }


    @Override
    public int getCount() {

        return educationExpData.size();
    }

    @Override
    public Object getItem(int i) {
        return educationExpData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View contentView, ViewGroup viewGroup) {

        ViewHolder vh = null;
        if (contentView != null) {
            vh = (ViewHolder) contentView.getTag();
        } else {
            contentView = inflater.inflate(R.layout.workexp_lv_item, null);
            vh = new ViewHolder(contentView);
            contentView.setTag(vh);
        }
        // Resets the spacer, divider and edit icon first, because a recycled view may have been
        // row 0 and still carry its special state.
        vh.viewMarTop.setVisibility(View.VISIBLE);
        vh.viewShuxian1.setVisibility(View.GONE);
        vh.imgJobEdit.setVisibility(View.GONE);
        if (position == 0) {
            vh.viewMarTop.setVisibility(View.GONE);
            // Calling equals on the literal means a null eduTag counts as "not preview" instead of
            // throwing.
            if (!"IsPreview".equals(eduTag)) {
                vh.imgJobEdit.setVisibility(View.VISIBLE);
                vh.imgJobEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(context, EductionExperitionAddActivity.class);
                        // Reads the resid when the icon is clicked, from the entry at the captured
                        // position, which here is always 0.
                        intent.putExtra("rid", educationExpData.get(position).getResid());
                        // NEW_TASK lets startActivity work when context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        }
        String startd = educationExpData.get(position).getStartd();
        String endd = educationExpData.get(position).getEndd();
        // Start and end strings are joined with " 至 "; a null part prints as "null".
        vh.tvJobData1.setText(startd+" 至 "+endd);;
        vh.tvJobName.setText(educationExpData.get(position).getSchool());
        String major = educationExpData.get(position).getMajor();
        String degree = educationExpData.get(position).getDegree();
        // Major and degree are joined by a middle dot; a null part prints as "null".
        vh.tvJobJieshao.setText(major + "·" + degree);
        return contentView;
    }


    /**
     * Holds every view of one row; ButterKnife.bind needs each field's type to match the view
     * under its id in the layout.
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

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
