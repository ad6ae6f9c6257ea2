/*
 * Lists interview evaluations as rows, one per element of the LinkedList handed to the
 * constructor. getView reuses a recycled row and its tagged ViewHolder when one is offered, then
 * copies the evaluation's text fields and icon into it.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.LinkedList;

import so.laodao.snd.R;
import so.laodao.snd.model.Evaluation;

public class CompInterviewAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list appear once the view is
     * refreshed; getCount reads its size directly.
     */
    LinkedList<Evaluation> interviews;

    public CompInterviewAdapter(Context context, LinkedList<Evaluation> interviews) {
        this.context = context;
        this.interviews = interviews;
    }

    @Override
    public int getCount() {
        return interviews.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers needing an Evaluation must read the list
        // itself.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a fresh row is inflated and tagged with its holder; a recycled row already carries
        // one from an earlier call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_comp_interview, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.interviewJugtext.setText(interviews.get(i).getJugtext());

        holder.itemJoberName.setText(interviews.get(i).getJobername());
        holder.mainItemJob.setText(interviews.get(i).getJob());
        holder.mainItemTime.setText(interviews.get(i).getSendtime());
        holder.usefulNum.setText(interviews.get(i).getUsefull());
        // The value of getIcon is passed as a drawable resource id and set as the photo's
        // background.
        holder.jobItemPhoto.setBackgroundResource(interviews.get(i).getIcon());
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.job_item_photo)
        ImageView jobItemPhoto;
        @Bind(R.id.item_jober_name)
        TextView itemJoberName;
        @Bind(R.id.main_item_job)
        TextView mainItemJob;
        @Bind(R.id.main_item_time)
        TextView mainItemTime;
        @Bind(R.id.interview_jugtip1)
        TextView interviewJugtip1;
        @Bind(R.id.interview_jugtip2)
        TextView interviewJugtip2;
        @Bind(R.id.interview_jugtext)
        TextView interviewJugtext;
        @Bind(R.id.useful_num)
        TextView usefulNum;
        @Bind(R.id.ratingBar)
        RatingBar ratingBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
