/*
 * Shows a list of strings in a grid, one text item each, inflating the item layout once per row
 * and keeping its text view in the row's tag for reuse.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;

/**
 * Read-only grid of tag texts. Text views are made unclickable so taps reach the grid item.
 */
public class ExpectedPositionAdapter extends BaseAdapter {
    List<String> list = new ArrayList<String>();
    LayoutInflater inflater;

    public ExpectedPositionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference; call notifyDataSetChanged after setting or changing it, since
     * getCount reads it directly.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView != null) {
            // The tag holds the text view found when this row was first inflated.
            textView = (TextView) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.text_gv_item, null);
            textView = (TextView) convertView.findViewById(R.id.checkbox);
            convertView.setTag(textView);
        }
        // Set on every bind, so recycled rows stay unclickable too.
        textView.setClickable(false);
        textView.setText(list.get(position));
        return convertView;
    }
}
