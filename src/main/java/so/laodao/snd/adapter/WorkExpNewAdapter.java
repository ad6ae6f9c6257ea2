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
import butterknife.OnClick;

import com.vipul.hp_hp.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.WorkExperience;

/**
 * List adapter for work entries drawn as a vertical timeline, the twin of EduExpNewAdapter, with
 * an optional edit icon on each row that reports its row position to the listener.
 */
public class WorkExpNewAdapter extends BaseAdapter {

    LayoutInflater inflater;

    /**
     * Held by reference, not copied; after changing it the caller must call notifyDataSetChanged.
     */
    List<WorkExperience> workExperienceDatas = new ArrayList<>();

    /**
     * Edit icons show by default. setEdit only takes effect on the next bind, so call
     * notifyDataSetChanged after it.
     */
    boolean edit = true;
    private OnWorkExpClickListener listener;

    public WorkExpNewAdapter(Context context, OnWorkExpClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy; changes made through it are what the adapter shows.
     */
    public List<WorkExperience> getWorkExperienceDatas() {
        return workExperienceDatas;
    }

    public void setWorkExperienceDatas(List<WorkExperience> workExperienceDatas) {
        this.workExperienceDatas = workExperienceDatas;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public int getCount() {
        return workExperienceDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return workExperienceDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Same row as the education timeline.
            convertView = inflater.inflate(R.layout.eduexp_lv_item, null);
            // Each holder keeps the listener passed at construction. With a null listener, taps on
            // the edit icon do nothing.
            holder = new ViewHolder(convertView, listener);
            convertView.setTag(holder);
        }
        // a recycled row must report the position it now shows
        holder.position = position;

        // The first row starts the timeline and the last one hides the connector below it.
        holder.time_marker.initLine(position == 0 ? 1 : 0);
        // With three rows, the connector shows under rows 0 and 1 and is gone under row 2.
        holder.viewShuxian1.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        holder.imgJobEdit.setVisibility(edit ? View.VISIBLE : View.GONE);

        WorkExperience work = workExperienceDatas.get(position);
        // Strings are joined as "A 至 B"; a null value shows as the text null.
        holder.tvJobData1.setText(work.getEntryd() + " 至 " + work.getQuitd());
        holder.tvJobName.setText(work.getComname() + "/" + work.getPosition());
        holder.tvJobJieshao.setText("工作内容：" + work.getContent());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_job_data1)
        TextView tvJobData1;
        @Bind(R.id.img_job_edit)
        ImageView imgJobEdit;
        @Bind(R.id.tv_job_name)
        TextView tvJobName;
        @Bind(R.id.tv_job_jieshao)
        TextView tvJobJieshao;
        @Bind(R.id.viewShuxian1)
        View viewShuxian1;
        @Bind(R.id.time_marker)
        TimelineView time_marker;

        int position;

        private final OnWorkExpClickListener listener;

        ViewHolder(View view, OnWorkExpClickListener listener) {
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        /**
         * Reports only the holder's current position, which getView set on the last bind.
         */
        @OnClick(R.id.img_job_edit)
        public void onClick(View view) {
            if (listener != null) {
                listener.onWorkExpClick(position);
            }
        }
    }

    public interface OnWorkExpClickListener {
        void onWorkExpClick(int position);
    }
}
