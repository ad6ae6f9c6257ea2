/*
 * Shows earlier search entries, one SearchLog text per row, and reports a tap on a row's clickable
 * layout to the supplied ClickListener as that row's position. getView either takes the ViewHolder
 * tagged on a recycled row or inflates the row, binds a new holder and tags it. It then rebinds
 * the text and the listener on every call.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.SearchLog;
import so.laodao.snd.util.ClickListener;

public class SearchLogAdapter extends BaseAdapter {
    private Context context;
    private List<SearchLog> items;
    private ClickListener listener;

    public SearchLogAdapter(Context context, List<SearchLog> items, ClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    /**
     * Swaps only the list reference and notifies no observers, so the list view keeps its old rows
     * until notifyDataSetChanged is called.
     */
    public void setMdata(List<SearchLog> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as id, so ids follow row order rather than the entries themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_searchlog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        String hotSearch = items.get(position).getSearchOne();
        holder.historySearch.setText(hotSearch);
        // The listener is replaced on each bind so a recycled row reports its current position,
        // not the one it had when first shown.
        holder.logforsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.history_search)
        TextView historySearch;
        @Bind(R.id.logforsearch)
        RelativeLayout logforsearch;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
