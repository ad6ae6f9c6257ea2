/*
 * Adapts a list of JobPosting items to list rows, each showing a posting's name, salary and
 * requirements. getView recycles rows through a ViewHolder kept in the view tag, and setLists
 * replaces the data without notifying the list.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.JobPosting;

/**
 * 招聘职位适配器
 */
public class PositionAdapter extends BaseAdapter {
	/**
	 * This list is shared with callers: getLists returns the live list, and setLists stores the
	 * reference it is given.
	 */
	List<JobPosting> lists=new ArrayList<JobPosting>();
	Context context;
	LayoutInflater inflater;

	public PositionAdapter(Context context) {
		this.context = context;
		inflater=LayoutInflater.from(context);
	}

	public List<JobPosting> getLists() {
		return lists;
	}

	public void setLists(List<JobPosting> lists) {
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		// A recycled row already carries its holder in its tag. A new row is inflated against
		// parent without being attached, so the parent's layout params apply.
		if(convertView!=null){
			viewHolder=(ViewHolder)convertView.getTag();
		}else{
			convertView = inflater.inflate(R.layout.item_lv_jobs_art, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		// All three texts are set on every call, so recycled rows show the current posting.
		JobPosting jobPosting=lists.get(position);
		viewHolder.compJobName.setText(jobPosting.getName());
		viewHolder.compJobSal.setText(jobPosting.getSal());
		viewHolder.compJobReq.setText(jobPosting.getReq());
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.comp_job_name)
		TextView compJobName;
		@Bind(R.id.comp_job_sal)
		TextView compJobSal;
		@Bind(R.id.comp_job_req)
		TextView compJobReq;
		ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}
}
