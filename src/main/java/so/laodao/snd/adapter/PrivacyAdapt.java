/*
 * Lists companies from CompanyBrief entries followed by one extra row for adding an entry, so the
 * list always has lists.size() + 1 rows. Two view types separate the company rows, which show a
 * name and report delete clicks, from the trailing add row. Clicks go with the row position to the
 * OnPrivacyClickListener given in the constructor. setLists replaces the data without notifying
 * the list.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import event.CompanyBrief;

/**
 * 我的隐私管理适配器
 */
public class PrivacyAdapt extends BaseAdapter {
	List<CompanyBrief> lists=new ArrayList<CompanyBrief>();

	public List<CompanyBrief> getLists() {
		return lists;
	}

	public void setLists(List<CompanyBrief> lists) {
		this.lists = lists;
	}

	private Context context;

	/**
	 * The delete callback receives a company row's position, and the add callback receives the
	 * trailing row's position.
	 */
	public interface OnPrivacyClickListener {
		public void onDeletePrivacy(int position);
		public void onAddPrivacy(int position);
	}

	private OnPrivacyClickListener listener;

	public PrivacyAdapt(Context context,OnPrivacyClickListener listener) {
		this.context=context;
		this.listener=listener;
	}

	@Override
	public int getCount() {
		// The count is one more than the data size to make room for the trailing add row. With an
		// empty list the count is 1, and only the add row shows.
		return lists.size()+1;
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
	public int getViewTypeCount() {
		// Two view types let the list keep separate recycling pools, so a convertView always
		// carries the holder class that matches its type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// For example, with 3 companies, positions 0 to 2 are type 0 and position 3 is type 1.
		if(position<lists.size()) return 0;
		return 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// A recycled view only needs rebinding: its text and a new listener that captures this
		// position, since the old listener would report the previous one.
		if(convertView!=null){
			switch (type){
				case 0:
					final ViewHolder viewHolder = (ViewHolder)convertView.getTag();
					viewHolder.compName.setText(lists.get(position).getC_Name());
					viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(listener!=null){
								// When the listener is null, the click is ignored.
								listener.onDeletePrivacy(position);
							}
						}
					});
					break;
				case 1:
					AddViewHolder addHolder = (AddViewHolder)convertView.getTag();
					addHolder.rlAddPrivacy.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(listener!=null){
								// The add row passes its own position, which equals lists.size().
								listener.onAddPrivacy(position);
							}
						}
					});
					break;
			}
		}else{
			// A new view is inflated without being attached to parent, bound, and its holder
			// stored in the tag for later reuse.
			switch (type){
				case 0:
					convertView=LayoutInflater.from(context).inflate(R.layout.item_lv_privacy,parent,false);
					final ViewHolder viewHolder = new ViewHolder(convertView);
					viewHolder.compName.setText(lists.get(position).getC_Name());
					viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(listener!=null){
								listener.onDeletePrivacy(position);
							}
						}
					});
					convertView.setTag(viewHolder);
					break;
				case 1:
					convertView=LayoutInflater.from(context).inflate(R.layout.item_lv_addprivacy,parent,false);
					AddViewHolder addHolder = new AddViewHolder(convertView);
					addHolder.rlAddPrivacy.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(listener!=null){
								listener.onAddPrivacy(position);
							}
						}
					});
					convertView.setTag(addHolder);
					break;
			}
		}

		return convertView;
	}

	/**
	 * Holds the views of a company row. delete is bound, but only rlDelete gets a click listener.
	 */
	static class ViewHolder {
		@Bind(R.id.comp_name)
		TextView compName;
		@Bind(R.id.delete)
		ImageView delete;
		@Bind(R.id.rl_delete)
		RelativeLayout rlDelete;
		ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}
	/**
	 * Holds the container of the trailing add row.
	 */
	static class AddViewHolder{
		@Bind(R.id.rl_add_privacy)
		RelativeLayout rlAddPrivacy;
		AddViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}

}
