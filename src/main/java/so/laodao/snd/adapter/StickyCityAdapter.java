/*
 * Drives a sticky-header list in which each HopeJobParent is one section: the header shows the
 * parent's Fu_name, and the body holds a non-scrolling grid of that parent's child jobs. Each body
 * bind builds a new JobCheckAdapter for the children, so selection state lives in HopeTempJob
 * rather than here. An optional LoadingDialog, supplied through setmonth, is dismissed when header
 * or body rows are built.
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
import so.laodao.snd.model.HopeJobChild;
import so.laodao.snd.model.HopeJobParent;
import so.laodao.snd.util.LoadingDialog;
import so.laodao.snd.widget.NoScrollGridView;

public class StickyCityAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

    List<HopeJobParent> dataList = new ArrayList<HopeJobParent>();
    LayoutInflater inflater;
    Context context;
    LoadingDialog dialogHelper;

    /**
     * Supplies the loading dialog; if it is never set, the cancel calls in getView and
     * getHeaderView are skipped.
     */
    public void setmonth(LoadingDialog dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    public StickyCityAdapter(Context context) {
        this.context=context;
        inflater =LayoutInflater.from(context);
    }

    public List<HopeJobParent> getmData() {
        return dataList;
    }

    public void setmData(List<HopeJobParent> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }


    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**内容的view*/
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BodyHolder holder ;
        if (convertView != null) {
            holder = (BodyHolder) convertView.getTag();
        } else {
            convertView =inflater.inflate(R.layout.stickylistheaders_body, null);
            holder = new BodyHolder();
            holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.noScrollGrid);
            convertView.setTag(holder);
        }
        List<HopeJobChild> ziData = dataList.get(position).getZiData();
        // A fresh adapter on each bind means a recycled row's grid shows the new section's
        // children, and each adapter's listeners write to the shared HopeTempJob table.
        JobCheckAdapter adapter = new JobCheckAdapter(context,ziData);
        holder.gridView.setAdapter(adapter);
        // The dialog is dismissed once the first row is drawn, and the call repeats on every later
        // bind.
        if (dialogHelper!=null) {
            dialogHelper.cancelLodingDiaLog();
        }
        return convertView;
    }

    /**头部的view*/
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder ;
        if (convertView != null) {
            holder = (HeaderHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.stickylistheaders_head, null);
            holder = new HeaderHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.dividerView = convertView.findViewById(R.id.view_jiange);
            convertView.setTag(holder);
        }
        holder.titleView.setText(dataList.get(position).getFu_name());
        if (dialogHelper!=null) {
            dialogHelper.cancelLodingDiaLog();
        }
        return convertView;
    }

    /**
     * Using the position as the header id gives every row its own header, so each parent is one
     * section with a single body row.
     */
    @Override
    public long getHeaderId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        int position = 0;
        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    class HeaderHolder {
        TextView titleView;
        View dividerView;
    }

    class BodyHolder {
        NoScrollGridView gridView;
    }

}
