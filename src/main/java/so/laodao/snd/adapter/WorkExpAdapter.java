/*
 * Lists work-experience entries, each row showing the date range, the company and position, and
 * the job content. The first row hides its top spacer. Unless the tag set through setWrok_Tag
 * equals IsPrevie, that row also shows an edit entry that opens WorkExperienceAddActivity with the
 * first entry's resid. Rows are reused through the tagged ViewHolder, so every visibility that one
 * position changes is reset before each bind.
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
import so.laodao.snd.activity.WorkExperienceAddActivity;
import so.laodao.snd.model.WorkExperience;

/**
 * 我的简历---工作经历列表
 */
public class WorkExpAdapter extends BaseAdapter {

    Context context;
    List<WorkExperience> datas = new ArrayList<>();
    LayoutInflater inflater;
    /**
     * Compared only against IsPrevie; null or any other value keeps the edit entry on the first
     * row.
     */
    String workTag;

    public WorkExpAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<WorkExperience> getWorkExperienceDatas() {
        return datas;
    }

    public String getWrok_Tag() {
        return workTag;
    }

    public void setWrok_Tag(String tag) {
        workTag = tag;
    }

    public void setWorkExperienceDatas(List<WorkExperience> datas) {
        this.datas = datas;
    }

    public void addWorkExperienceDatas(List<WorkExperience> datas) {
        this.datas.addAll(datas);
    }

    /**
     * Replaces the element at index 0 in place; the list must already hold at least one entry, or
     * List.set throws.
     */
    public void setPosition(WorkExperience workExperience) {
        this.datas.set(0, workExperience);
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // Inflated with a null parent, so the root's layout parameters from XML are not
            // applied.
            view = inflater.inflate(R.layout.workexp_lv_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // 非预览模式下，第一项显示编辑入口

            holder.llEditwork.setVisibility(View.GONE);
            // Each row starts from the default state, with the edit entry hidden and the spacer
            // shown, because a recycled view may still carry the first row's settings.
            holder.viewMarTop.setVisibility(View.VISIBLE);
            // Only the first row drops the top spacer and may offer editing.
            if (position == 0) {
                holder.viewMarTop.setVisibility(View.GONE);
            if (!("IsPrevie".equals(workTag))) {
                holder.llEditwork.setVisibility(View.VISIBLE);
                holder.llEditwork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("rid", datas.get(position).getResid());
                        intent.setClass(context, WorkExperienceAddActivity.class);
                        // NEW_TASK lets the start succeed even when the stored Context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        }

        // Content is trimmed and stripped of newlines before its length is compared with 13. For
        // example, 20 characters pick viewShuxian1 and 10 pick viewShuxian; exactly one of the two
        // is visible either way.
        if (datas.get(position).getContent().trim().replace("\n", "").length() > 13) {
            holder.viewShuxian.setVisibility(View.GONE);
            holder.viewShuxian1.setVisibility(View.VISIBLE);
        } else {
            holder.viewShuxian1.setVisibility(View.GONE);
            holder.viewShuxian.setVisibility(View.VISIBLE);
        }

        String starttime = datas.get(position).getEntryd();
        String endtime = datas.get(position).getQuitd();
        // The entry and quit strings are shown as given, joined with 至.
        holder.tvJobData1.setText(starttime + " 至 " + endtime);

        // Company name and position share one line, separated by a slash.
        String comName = datas.get(position).getComname() + "/" + datas.get(position).getPosition();
        holder.tvJobName.setText(comName);

        String conent = datas.get(position).getContent();
        holder.tvJobJieshao.setText("工作内容：" + conent);

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.view_marTop)
        View viewMarTop;
        @Bind(R.id.viewShuxian)
        View viewShuxian;
        @Bind(R.id.viewShuxian1)
        View viewShuxian1;
        @Bind(R.id.img_job_1)
        ImageView imgJob1;
        @Bind(R.id.linl_job_go)
        RelativeLayout linlJobGo;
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
        @Bind(R.id.rl_job_go_2)
        RelativeLayout rlJobGo2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
