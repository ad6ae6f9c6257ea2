/*
 * Feeds a sticky-header list in which each HopeJobFu parent category fills exactly one row.
 * getHeaderView shows the category name, and getView fills the row's NoScrollGridView with a new
 * HopeJobGVAdapter over that category's child list. Header ids equal positions, so every row gets
 * its own header. A LoadingDialog passed to setmonth is cancelled whenever a header is bound. The
 * SectionIndexer methods report no sections.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import so.laodao.snd.R;
import so.laodao.snd.data.HopeJobFu;
import so.laodao.snd.data.HopeJobZi;
import so.laodao.snd.util.LoadingDialog;
import so.laodao.snd.widget.NoScrollGridView;

public class HopJobAdapter extends BaseAdapter implements StickyListHeadersAdapter,SectionIndexer {

    LayoutInflater inflater;
    List<HopeJobFu> mData = new ArrayList<HopeJobFu>();
    Context mContext;
    /**
     * May stay null; getHeaderView checks for it before cancelling.
     */
    LoadingDialog loadingDialog;
    /**
     * Call this before the list is first drawn, so that binding the first header closes the
     * dialog.
     */
    public void setmonth(LoadingDialog lding){
        this.loadingDialog = lding;
    }


    public HopJobAdapter(Context context  ) {
        mContext = context;

        inflater = LayoutInflater.from(context);
    }


    public List<HopeJobFu> getmData() {
        return mData;
    }

    public void setmData(List<HopeJobFu> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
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
            convertView = inflater.inflate(R.layout.stickylistheaders_body, null);
            holder = new ViewHolder();
            holder.noScrollGridView = (NoScrollGridView) convertView.findViewById(R.id.noScrollGrid);
            convertView.setTag(holder);
        }
        List<HopeJobZi> ziData = mData.get(position).getZiData();
        // A new child adapter is built on every bind, so the boxes reflect the HopeJobZi flags at
        // that moment. HopeJobGVAdapter writes toggles into these same shared objects, so a
        // scrolled-back row shows them.
        HopeJobGVAdapter hopeJobGVAdapter = new HopeJobGVAdapter(mContext, ziData);
        holder.noScrollGridView.setAdapter(hopeJobGVAdapter);

        return convertView;
    }

    @Override
    public View getHeaderView(int i, View convertView, ViewGroup viewGroup) {
        HeaderViewHolder  holders ;
        if (convertView != null) {
            holders = (HeaderViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.stickylistheaders_head, null);
            holders = new HeaderViewHolder();
            holders.text = (TextView) convertView.findViewById(R.id.tv_name);
            holders.view_jiange = convertView.findViewById(R.id.view_jiange) ;
            convertView.setTag(holders);
        }
        holders.text.setText(mData.get(i).getFu_name());
        // Runs on every header bind while a dialog is set, not only the first.
        if(loadingDialog!= null)
            loadingDialog.cancelLodingDiaLog();
        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        // Returning the position means no two rows share a header, so each category is its own
        // section.
        return i;
    }

    @Override
    public Object[] getSections() {
        // There is no section array, and both mapping methods below return 0 for any input.
        return null;
    }

    @Override
    public int getPositionForSection(int i) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

     class ViewHolder {
        NoScrollGridView noScrollGridView;
    }

    class HeaderViewHolder {
        TextView text;
        View  view_jiange ;
    }
}
