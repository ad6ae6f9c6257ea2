/*
 * Shows a list of Tip labels in the item_soild_comjobtip row layout, one text view per row holding
 * the tip text. The list comes in through the constructor or setMdata. getView reuses a recycled
 * row's ViewHolder from its tag or inflates and tags a new row, then sets only the text.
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

import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.Tip;

public class SoildTipAdapter extends BaseAdapter {
    Context context;
    List<Tip> tipList;

    /**
     * The list is kept by reference and must not be null, since getCount reads its size.
     */
    public SoildTipAdapter(Context context, List<Tip> tipList) {
        this.context = context;
        this.tipList = tipList;
    }

    /**
     * Replacing the list does not redraw the rows; notifyDataSetChanged must follow.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_soild_comjobtip, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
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
