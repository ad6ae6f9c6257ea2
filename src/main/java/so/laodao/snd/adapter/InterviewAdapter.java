/*
 * Shows a list of JobCardItem entries as interview rows, each built from the item_job_interview
 * layout. getView reuses a recycled row by reading the ViewHolder kept in its tag, or inflates a
 * new row and binds a holder to it. It then copies the entry's four scores, name, icon, send time
 * and judgement text into the holder's views. The list given to the constructor is kept by
 * reference, so its current size is the row count.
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

import so.laodao.snd.R;
import so.laodao.snd.model.JobCardItem;

public class InterviewAdapter extends BaseAdapter {

    Context context;
    LinkedList<JobCardItem> items;
    public InterviewAdapter(Context cx, LinkedList<JobCardItem> items){
        this.context= cx;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Counts the shared list directly. Changes to it appear only after notifyDataSetChanged is
        // called.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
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
            // attachToRoot is false: parent is passed only so the layout's own size parameters
            // apply, and the list view adds the row itself.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_job_interview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Every field is written on each call, because a recycled row still shows the previous
        // entry's values. Appending an empty string turns each score into text before it is shown.
        holder.interviewScore1.setText(items.get(position).getScore1()+"");
        holder.interviewScore2.setText(items.get(position).getScore2()+"");
        holder.interviewScore3.setText(items.get(position).getScore3()+"");
        holder.interviewScore4.setText(items.get(position).getScore4()+"");

        holder.itemJoberName.setText(items.get(position).getJobername());
        // getIcon must return a drawable resource id, because it is set as the photo's background
        // rather than loaded as an image.
        holder.jobItemPhoto.setBackgroundResource(items.get(position).getIcon());
        holder.mainItemTime.setText(items.get(position).getSendtime());
        holder.interviewJugtext.setText(items.get(position).getJugtext());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.job_item_photo) ImageView jobItemPhoto;
        @Bind(R.id.item_jober_name) TextView itemJoberName;
        @Bind(R.id.interview_score1) TextView interviewScore1;
        @Bind(R.id.interview_score2) TextView interviewScore2;
        @Bind(R.id.interview_score3) TextView interviewScore3;
        @Bind(R.id.interview_score4) TextView interviewScore4;
        @Bind(R.id.main_item_time) TextView mainItemTime;
        @Bind(R.id.interview_jugtip1) TextView interviewJugtip1;
        @Bind(R.id.interview_jugtip2) TextView interviewJugtip2;
        @Bind(R.id.interview_jugtext) TextView interviewJugtext;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
