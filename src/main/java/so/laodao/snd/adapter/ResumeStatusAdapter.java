/*
 * Feeds a ListView of job entries from a linked list of JobInfo items. Each row shows job and
 * company details, send time, an optional selection checkbox and a verification badge. getView
 * inflates or recycles a row, keeps its ViewHolder in the tag and rewrites every widget from the
 * item at that position. Selection state lives on the JobInfo objects: tapping the checkbox flips
 * isSelect on the model and calls notifyDataSetChanged, and the next getView draws the matching
 * checked or unchecked image.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.LinkedList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.util.NullCheckUtils;

public class ResumeStatusAdapter extends BaseAdapter {

	private LinkedList<JobInfo> mdata;
	private Context context;
	public static int index = 0;
	int counter;
	private int redtip;

	public ResumeStatusAdapter(Context context, LinkedList<JobInfo> data) {
		super();
		this.context = context;
		this.mdata = data;
	}

	public void setMdata(List<JobInfo> lqu) {
		// The argument must be a LinkedList; any other List type makes this cast throw
		// ClassCastException. Neither this method nor addMdata refreshes the list, so callers must
		// call notifyDataSetChanged themselves.
		this.mdata = (LinkedList<JobInfo>) lqu;
	}

	public void addMdata(List<JobInfo> more) {
		this.mdata.addAll(more);
	}

	public LinkedList<JobInfo> getMdata() {
		return mdata;
	}

	public int getRedtip() {
		return redtip;
	}

	public void setRedtip(int redtip) {
		this.redtip = redtip;
	}

	@Override
	public int getCount() {
		return mdata.size();
	}

	@Override
	public Object getItem(int i) {
		return mdata.get(i);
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
			view = LayoutInflater.from(context).inflate(
					R.layout.item_resume_status, viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		}

		// isEdit 1 shows the checkbox and its container; any other value hides both.
		if (mdata.get(position).getIsEdit() == 1) {//编辑是否显示选框
			holder.btnMan.setVisibility(View.VISIBLE);
			holder.selectitem.setVisibility(View.VISIBLE);
		} else {
			holder.btnMan.setVisibility(View.GONE);
			holder.selectitem.setVisibility(View.GONE);
		}
		// The checkbox is first reset to unchecked, and the isSelect test below then picks the
		// image, so a recycled row never keeps the previous item's state.
		holder.btnMan.setSelected(false);
		holder.btnMan.setBackgroundResource(R.mipmap.rbuncheck);

		// 投递简历的状态
		String isSuitable = mdata.get(position).getIs_suitable();
		// Status codes "0" to "5" each map to one bracketed label; any other value, null included,
		// hides the view.
		if ("0".equals(isSuitable)) {
			holder.issuitable.setText("【未查看】");
		} else if ("1".equals(isSuitable)) {
			holder.issuitable.setText("【已查看】");
		} else if ("2".equals(isSuitable)) {
			holder.issuitable.setText("【待沟通】");
		} else if ("5".equals(isSuitable)) {
			holder.issuitable.setText("【不合适】");
		} else if ("3".equals(isSuitable)) {
			holder.issuitable.setText("【待确认】");
		} else if ("4".equals(isSuitable)) {
			holder.issuitable.setText("【已确认】");
		} else {
			holder.issuitable.setVisibility(View.GONE);
		}
		holder.issuitable.setVisibility(View.GONE);

		// The tag is rewritten on every bind, so a recycled view always carries the position it
		// currently shows.
		holder.mainItemComp.setTag(position);
		holder.mainItemComp.setText(mdata.get(position).getJob_name());// 职位名

		holder.mainItemCompname.setText(mdata.get(position).getComp_name());// 企业名

		holder.mainItemCompision
				.setText(mdata.get(position).getComp_position());

		// 企业头像

		if (!NullCheckUtils.checkNullPoint(mdata.get(position).getComp_icon())) {
			// When getComp_icon fails the check the default logo is shown; otherwise Glide loads
			// the icon into the same view.
			holder.mainItemPhoto.setImageResource(R.mipmap.logo);
		} else {
			com.bumptech.glide.Glide.with(context).load(mdata.get(position).getComp_icon())
					.into(holder.mainItemPhoto);
		}

		holder.mainItemReqyear.setText(mdata.get(position).getReq_worktime());

		holder.mainItemReqlvl.setText(mdata.get(position).getReq_level());

		holder.mainItemTime.setText(mdata.get(position).getSend_time());

		holder.mainItemSal.setText(mdata.get(position).getJob_salary());

		String compnum = mdata.get(position).getComp_num();
		if (NullCheckUtils.checkNullPoint(compnum)) {
			holder.mainItemCompnum.setText(compnum);
			holder.mainItemCompnum.setVisibility(View.VISIBLE);
		} else {
			holder.mainItemCompnum.setVisibility(View.GONE);
		}

		String comptip = mdata.get(position).getComp_tip();

		// Hides the industry tag for null, for empty text, and for the literal text "null", which
		// this check treats as missing.
		if (comptip == null || comptip.isEmpty()
				|| "null".equals(comptip)) {
			holder.mainItemComptip.setVisibility(View.GONE);
		} else {
			holder.mainItemComptip.setText(comptip); // 行业标签
			holder.mainItemComptip.setVisibility(View.VISIBLE);
		}

		if (mdata.get(position).getIsSelect() == 0) {
			holder.btnMan.setBackgroundResource(R.mipmap.rbuncheck);
		} else {
			holder.btnMan.setBackgroundResource(R.mipmap.rbcheck);
		}
		// A new listener is set on every bind and captures the current position, so a tap on a
		// recycled row changes the item shown now rather than an earlier one.
		holder.btnMan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mdata.get(position).getIsSelect() == 0) {
					mdata.get(position).setIsSelect(1);
				} else {
					mdata.get(position).setIsSelect(0);
				}
				notifyDataSetChanged();
			}
		});

		int redtip  = this.redtip;

		if ("2".equals(mdata.get(position).getIsIdentify())) {
			holder.identifyV.setVisibility(View.VISIBLE);
		} else {
			holder.identifyV.setVisibility(View.GONE);
		}

		return view;
	}

	static class ViewHolder {
		@Bind(R.id.btnMan) ImageView btnMan;
		@Bind(R.id.select_item)
		LinearLayout selectitem;
		@Bind(R.id.main_item_photo) ImageView mainItemPhoto;
		@Bind(R.id.main_item_comp) TextView mainItemComp;
		@Bind(R.id.main_item_compname) TextView mainItemCompname;
		@Bind(R.id.main_item_compision) TextView mainItemCompision;
		@Bind(R.id.main_item_reqyear) TextView mainItemReqyear;
		@Bind(R.id.main_item_reqlvl) TextView mainItemReqlvl;
		@Bind(R.id.main_item_time) TextView mainItemTime;
		@Bind(R.id.main_item_sal) TextView mainItemSal;
		@Bind(R.id.main_item_complvl) TextView mainItemComplvl;
		@Bind(R.id.main_item_compnum) TextView mainItemCompnum;
		@Bind(R.id.main_item_comptip) TextView mainItemComptip;
		@Bind(R.id.issuitable) TextView issuitable;
		@Bind(R.id.identify_v) ImageView identifyV;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
