/*
 * Renders a list of JobInfo postings as item_home_list rows. The adapter holds a LinkedList by
 * reference, which callers replace with setMdata or extend with addMdata. getView reuses rows
 * through a ViewHolder kept in each view's tag. It loads the company logo with Glide, or falls
 * back to a bundled icon, and shows or hides each optional tag depending on whether the posting
 * has a value for it. Because rows are recycled, every optional view has its visibility set in
 * both directions on each call.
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

import com.bumptech.glide.Glide;

import java.util.LinkedList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.util.NullCheckUtils;

public class JobListAdapter extends BaseAdapter {

    private LinkedList<JobInfo> mdata;
    private Context context;


    /**
     * This field is bound by JobListAdapter$$ViewBinder. getView reads the holder's own isIdendify
     * instead.
     */
    @Bind(R.id.is_identify) ImageView isIdendify;

    public JobListAdapter(LinkedList<JobInfo> mdata, Context context) {
        super();
        this.context = context;
        this.mdata = mdata;
    }

    public void setMdata(List<JobInfo> mdata) {
        // The argument must really be a LinkedList, or the cast throws ClassCastException. The
        // list is stored by reference, and observers are not notified here.
        this.mdata = (LinkedList<JobInfo>) mdata;
    }

    public LinkedList<JobInfo> getMdata() {
        return this.mdata;
    }

    public void addMdata(List<JobInfo> mdata) {
        // Appends into the list currently held, so the caller's list from the constructor or
        // setMdata grows as well.
        this.mdata.addAll(mdata);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public JobInfo getItem(int position) {
        return mdata.get(position);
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
            // attachToRoot is false: parent only supplies layout parameters, and the list view
            // attaches the row itself.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        /* 若获取不到公司图标，显示默认的 */
        if ("".equals(mdata.get(position).getComp_icon()) || "null".equals(mdata.get(position).getComp_icon())) {
            // An empty icon or the literal text "null" counts as no logo. Glide.clear cancels any
            // load still pending on this recycled ImageView, so an earlier row's logo cannot
            // arrive after the default icon is set.
            Glide.clear(holder.mainItemPhoto);
            holder.mainItemPhoto.setImageResource(R.mipmap.icon_com_logo);
        } else {
            Glide.with(context).load(mdata.get(position).getComp_icon())
                    .into(holder.mainItemPhoto);
        }

        // Names longer than 15 characters are cut to their first 14 plus "...". For example, a
        // 20-character name shows 14 characters and the dots, while a name of exactly 15 is shown
        // whole. getJob_name must not return null.
        if (mdata.get(position).getJob_name().length() > 15) {
            holder.mainItemComp.setText(mdata.get(position).getJob_name().substring(0, 14) + "...");
        } else {
            holder.mainItemComp.setText(mdata.get(position).getJob_name());
        }

        /* 公司名 */
        holder.mainItemCompname.setText(mdata.get(position).getComp_name());
        /* 若没有role，不显示 */
        String compition = mdata.get(position).getComp_position();
        // Each optional tag follows the same pattern. When a value exists, the code sets the text
        // and makes the view VISIBLE; otherwise it sets GONE, which also hides any text left from
        // the row this view showed before.
        if (compition != null && !compition.isEmpty()) {
            holder.mainItemCompision.setText(compition);
            holder.mainItemCompision.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemCompision.setVisibility(View.GONE);
        }

        /* 若没有经验要求，不显示 */
        String req_worktime = mdata.get(position).getReq_worktime();
        if(req_worktime != null && !req_worktime.isEmpty()) {
            holder.mainItemReqyear.setText(req_worktime);
            holder.mainItemReqyear.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemReqyear.setVisibility(View.GONE);
        }

        /* 若没有要求学历 */
        String req_level = mdata.get(position).getReq_level();
        if(req_level != null && !req_level.isEmpty()){
            holder.mainItemReqlvl.setText(req_level);
            holder.mainItemReqlvl.setVisibility(View.VISIBLE);
        }else{
            holder.mainItemReqlvl.setVisibility(View.GONE);
        }

        // Here the test is handed to NullCheckUtils.checkNullPoint, and the count is shown only
        // when that check accepts the value.
        if(NullCheckUtils.checkNullPoint(mdata.get(position).getComp_num())){
            holder.mainItemCompnum.setText(mdata.get(position).getComp_num());
            holder.mainItemCompnum.setVisibility(View.VISIBLE);
        }else{
            holder.mainItemCompnum.setVisibility(View.GONE);
        }

        /* 更新时间 */
        holder.mainItemTime.setText(mdata.get(position).getSend_time());
        if(NullCheckUtils.checkNullPoint(mdata.get(position).getComp_tip())){
            holder.mainItemComptip.setText(mdata.get(position).getComp_tip());
            holder.mainItemComptip.setVisibility(View.VISIBLE);
        } else {
            holder.mainItemComptip.setVisibility(View.GONE);
        }

        holder.mainItemSal.setText(mdata.get(position).getJob_salary());
        holder.mainItemComptip.setBackgroundResource(R.drawable.text_view_border);
        holder.mainItemCompnum.setBackgroundResource(R.drawable.text_view_border);

        // Only the exact string "0" hides the badge; null or any other value shows it. The video
        // icon below follows the same rule.
        if("0".equals(mdata.get(position).getIsIdentify())){
            holder.isIdendify.setVisibility(View.GONE);
        }else{
            holder.isIdendify.setVisibility(View.VISIBLE);
        }
        if("0".equals(mdata.get(position).getIsHasVideo()))
            holder.isHasVideo.setVisibility(View.GONE);
        else
            holder.isHasVideo.setVisibility(View.VISIBLE);

        /* 第一个上面显示view */
        if(position == 0) {
            // Only the first row shows the spacer above it. Every other position hides it, so a
            // recycled first row does not carry the spacer down the list.
            holder.top_space.setVisibility(View.VISIBLE);
        } else {
            holder.top_space.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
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

        @Bind(R.id.is_identify) ImageView isIdendify;
        @Bind(R.id.iv_isHasVideo) ImageView isHasVideo;
        @Bind(R.id.top_space) View top_space;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
