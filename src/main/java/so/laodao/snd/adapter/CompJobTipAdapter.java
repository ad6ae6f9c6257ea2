/*
 * Shows a list of Tip labels as rows, each a single text view holding the tip's text. A shared
 * status field, set before the rows are drawn, picks the look of every row: 1 applies a menu
 * background and grey text, 2 removes the background, and any other value leaves both as the
 * inflated or recycled view already has them. Rows recycle through a ViewHolder stored as the
 * view's tag.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.Tip;

public class CompJobTipAdapter extends BaseAdapter {
    Context context;
    List<Tip> tipList;
    /**
     * Starts at 0, which matches neither styled case in getView.
     */
    int status = 0;

    public CompJobTipAdapter(Context context, List<Tip> tipList) {
        this.context = context;
        this.tipList = tipList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Replaces the list reference only; the rows redraw after notifyDataSetChanged.
     */
    public void setMdata(List<Tip> tipList) {
        this.tipList = tipList;
    }

    @Override
    public int getCount() {
        return tipList.size();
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
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_comjobtip, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Style is applied before the text on every call, so each row follows the current status;
        // with status 2 the text color is not touched and stays whatever the view already held.
        if(status==1){
            viewHolder.tipName.setBackgroundResource(R.drawable.sug_menu_bg);
            viewHolder.tipName.setTextColor(Color.parseColor("#666666"));
        }else if(status==2){
            viewHolder.tipName.setBackground(null);
        }
        viewHolder.tipName.setText(tipList.get(position).getTip());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tip_name)
        TextView tipName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
