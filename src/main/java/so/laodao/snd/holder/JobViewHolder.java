/*
 * Binds one JobPosting to a row inflated from item_lv_compjobs in an EasyRecyclerView list. The
 * constructor looks up the row's views once, and setData copies the posting's name, requirements,
 * send time and salary into them.
 */
package so.laodao.snd.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import so.laodao.snd.R;
import so.laodao.snd.model.JobPosting;

public class JobViewHolder  extends com.jude.easyrecyclerview.adapter.BaseViewHolder<JobPosting> {


    private TextView jobName,sendTime,jobReq,jobSal;
    private ImageView applyIcon;

    public JobViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_lv_compjobs);
        jobName = (TextView)$(R.id.comp_job_name);
        sendTime= (TextView)$(R.id.comp_send_time);
        jobReq = (TextView)$(R.id.comp_job_req);
        jobSal = (TextView)$(R.id.comp_job_sal);
        applyIcon = (ImageView)$(R.id.is_apply);
    }

    @Override
    public void setData(JobPosting data) {
        // Both branches set visibility, so a recycled row never keeps the apply icon from an
        // earlier posting.
        if (data.isApply()){
            applyIcon.setVisibility(View.VISIBLE);
        }else {
            applyIcon.setVisibility(View.GONE);
        }
        jobName.setText(data.getName());
        jobReq.setText(data.getReq());
        sendTime.setText(data.getSendtime());
        jobSal.setText(data.getSal());
    }
}
