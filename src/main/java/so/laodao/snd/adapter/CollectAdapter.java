/*
 * Shows a list of saved job postings held in a LinkedList of JobInfo, each row with the company
 * icon, job and company details, a certification mark and two action buttons. getView recycles
 * rows through a tagged ViewHolder and copies the item's text fields into it. It also wires both
 * buttons to the shared ClickListener with the row position, so the screen that owns the listener
 * decides what the buttons do. The list given to the constructor or setMdata is used directly, and
 * addMdata appends to it.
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

import com.bumptech.glide.Glide;

import java.util.LinkedList;

import so.laodao.snd.R;
import so.laodao.snd.model.JobInfo;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.NullCheckUtils;

public class CollectAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private LinkedList<JobInfo> mdata;
    private ClickListener listener;

    public CollectAdapter(Context context, LinkedList<JobInfo> mdata, ClickListener listener) {
        this.context = context;
        this.mdata = mdata;
        this.listener = listener;
    }

    public void setMdata(LinkedList<JobInfo> mdata) {
        this.mdata = mdata;
    }

    public LinkedList<JobInfo> getMdata() {
        return mdata;
    }

    /**
     * Appends to the current list in place. If setMdata was never called, this grows the list the
     * caller passed to the constructor.
     */
    public void addMdata(LinkedList<JobInfo> data) {
        mdata.addAll(data);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_personcollect, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (NullCheckUtils.checkNullPoint(mdata.get(position).getComp_icon())){
            Glide.with(context)
                    .load(mdata.get(position).getComp_icon())
                    .into(holder.mainItemPhoto);
        }else{
            // Glide.clear cancels any load still pending for this recycled ImageView, so an
            // earlier row's icon cannot arrive after the logo is set.
            Glide.clear(holder.mainItemPhoto);
            holder.mainItemPhoto.setImageResource(R.mipmap.logo);
        }

        holder.mainItemComp.setText(mdata.get(position).getJob_name());
        holder.mainItemCompname.setText(mdata.get(position).getComp_name());
        holder.mainItemCompision.setText(mdata.get(position).getComp_position());
        holder.mainItemReqyear.setText(mdata.get(position).getReq_worktime());
        holder.mainItemReqlvl.setText(mdata.get(position).getReq_level());
        holder.mainItemCompnum.setText(mdata.get(position).getComp_num());
        holder.mainItemTime.setText(mdata.get(position).getSend_time());
        holder.mainItemComptip.setText(mdata.get(position).getComp_tip());
        holder.mainItemSal.setText(mdata.get(position).getJob_salary());

        // Listeners are replaced on each bind, so the captured position is always that of the row
        // currently shown. Cancel calls click(position) and send calls click(position, 2), which
        // are two different ClickListener overloads.
        holder.cancelCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(position);
            }
        });
        holder.sendColResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.click(position,2);
            }
        });
        //认证
        if("2".equals(mdata.get(position).getIsIdentify())){
            holder.identifyV.setVisibility(View.VISIBLE);
        }else{
            holder.identifyV.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Forwards a click on any view that uses the adapter itself as its listener to click(View).
     * getView never registers the adapter as a listener, so this fires only if other code does.
     */
    @Override
    public void onClick(View view) {

        listener.click(view);
    }

    static class ViewHolder {
        @Bind(R.id.main_item_photo)
        ImageView mainItemPhoto;
        @Bind(R.id.main_item_comp)
        TextView mainItemComp;
        @Bind(R.id.main_item_compname)
        TextView mainItemCompname;
        @Bind(R.id.main_item_compision)
        TextView mainItemCompision;
        @Bind(R.id.main_item_reqyear)
        TextView mainItemReqyear;
        @Bind(R.id.main_item_reqlvl)
        TextView mainItemReqlvl;
        @Bind(R.id.main_item_time)
        TextView mainItemTime;
        @Bind(R.id.main_item_sal)
        TextView mainItemSal;
        @Bind(R.id.main_item_complvl)
        TextView mainItemComplvl;
        @Bind(R.id.main_item_compnum)
        TextView mainItemCompnum;
        @Bind(R.id.main_item_comptip)
        TextView mainItemComptip;
        @Bind(R.id.cancel_collect)
        LinearLayout cancelCollect;
        @Bind(R.id.send_col_resume)
        LinearLayout sendColResume;
        @Bind(R.id.identify_v)
        ImageView identifyV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
