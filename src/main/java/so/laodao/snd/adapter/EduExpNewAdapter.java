/*
 * Shows a list of education experiences as a vertical timeline, one row per EducationExp with its
 * date range, school and major·degree. getView reuses a row's ViewHolder through the view tag, so
 * each bind resets every visual property it may have changed before. Each holder carries the row
 * position it currently shows and the listener passed to the constructor. Tapping the edit icon
 * hands that position to OnEduEditClickListener. The edit flag decides whether the edit icon is
 * shown; changes to it or to the data list take effect on rows drawn afterwards.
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
import butterknife.OnClick;

import com.vipul.hp_hp.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.EducationExp;

public class EduExpNewAdapter extends BaseAdapter {

    Context context;

    LayoutInflater inflater;

    /**
     * setEducationExpData replaces this reference rather than copying entries, so later changes
     * the caller makes to that list show up here.
     */
    List<EducationExp> educationExpData = new ArrayList<>();

    /**
     * Only read in getView, so a change shows on rows drawn after it.
     */
    Boolean edit = true;
    private OnEduEditClickListener listener;

    public EduExpNewAdapter(Context context, OnEduEditClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public List<EducationExp> getEducationExpData() {
        return educationExpData;
    }

    public void setEducationExpData(List<EducationExp> educationExpData) {
        this.educationExpData = educationExpData;
    }

    public Boolean getEdit() {
        return edit;
    }

    public void setEdit(Boolean edit) {
        this.edit = edit;
    }

    @Override
    public int getCount() {
        return educationExpData.size();
    }

    @Override
    public Object getItem(int position) {
        return educationExpData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder= null;
        if (convertView != null) {
            holder= (ViewHolder) convertView.getTag();
        } else {
            // The row is inflated without a parent; a holder is created once per new row and kept
            // in its tag for reuse.
            convertView=inflater.inflate(R.layout.eduexp_lv_item,null);
            // The position given here is overwritten below on every bind.
            holder= new ViewHolder(convertView,position,listener);
            convertView.setTag(holder);
        }
        // a recycled row must report the position it now shows
        holder.position = position;

        // viewShuxian1 is made visible before the last-row check, because a recycled row that last
        // showed the final entry would otherwise stay hidden.
        holder.viewShuxian1.setVisibility(View.VISIBLE);
        holder.imgJobEdit.setVisibility(View.GONE);
        // The first row gets initLine(1) and every other row initLine(0); for a list of three,
        // rows 0, 1 and 2 get 1, 0 and 0.
        if (position == 0) {
            holder.time_marker.initLine(1);
        } else {
            holder.time_marker.initLine(0);
        }
        // Only the final row hides viewShuxian1; with getCount() of 3 that is position 2. In a
        // one-entry list the single row is both first and last.
        if (position == getCount() - 1) {
            holder.viewShuxian1.setVisibility(View.GONE);
        }

        // This branch gives the edit icon its final visibility, overriding the GONE set above.
        if (!edit) {
            holder.imgJobEdit.setVisibility(View.GONE);
        } else {
            holder.imgJobEdit.setVisibility(View.VISIBLE);
        }
        String startd=educationExpData.get(position).getStartd();
        String endd=educationExpData.get(position).getEndd();
        // A null start or end date becomes the text "null" through string concatenation.
        holder.tvJobData1.setText(startd+" 至 "+endd);
        holder.tvJobName.setText(educationExpData.get(position).getSchool());
        String major=educationExpData.get(position).getMajor();
        String degree=educationExpData.get(position).getDegree();
        holder.tvJobJieshao.setText(major+"·"+degree);
        return convertView;
    }


    /**
     * Holds the row's bound views and the position it currently shows. The click handler reads
     * position at click time, so it reports the most recent bind.
     */
    static class ViewHolder{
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

        private final OnEduEditClickListener listener;

        ViewHolder(View view,int position, OnEduEditClickListener listener){
            ButterKnife.bind(this, view);
            this.position = position;
            this.listener = listener;
        }

        /**
         * Calls back only when a listener was supplied; the position sent is the one set by the
         * latest getView for this row.
         */
        @OnClick(R.id.img_job_edit)
        public void onClick(View view) {
            if (listener != null) {
                listener.onEduEditClick(position);
            }
        }
    }
    /**
     * Receives the list position of the row whose edit icon was tapped; it indexes the same list
     * getItem reads.
     */
    public interface OnEduEditClickListener {
        void onEduEditClick(int position);
    }
}
