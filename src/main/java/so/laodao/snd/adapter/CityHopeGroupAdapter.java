package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import so.laodao.snd.R;
import so.laodao.snd.model.ProvinceChoice;
import so.laodao.snd.widget.NoScrollGridView;

/**
 * City picker grouped by label: each row is one group under its own sticky header, and its body
 * is a grid of check boxes for the group's cities. The limits are handed to CityCheckAdapter.
 */
public class CityHopeGroupAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Starts empty, so the list shows no rows until setProData is called.
     */
    List<ProvinceChoice> proData = new ArrayList<ProvinceChoice>();
    LayoutInflater inflater;
    Context context;
    /**
     * remainCount and tag are handed unchanged to every row's CityCheckAdapter.
     */
    int remainCount;
    int tag;

    public CityHopeGroupAdapter(Context context, int remainCount, int tag) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.remainCount = remainCount;
        this.tag = tag;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setProData(List<ProvinceChoice> proData) {
        this.proData = proData;
    }

    @Override
    public int getCount() {
        return proData.size();
    }

    @Override
    public Object getItem(int position) {
        return proData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new CityCheckAdapter is built on every bind. It gets the remainCount held at that moment.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoScrollGridView gridView;
        if (convertView != null) {
            gridView = (NoScrollGridView) convertView.getTag();
        } else {
            // Inflated without a parent, so the layout parameters on the XML root are not applied.
            convertView = inflater.inflate(R.layout.stickylistheaders_body, null);
            gridView = (NoScrollGridView) convertView.findViewById(R.id.noScrollGrid);
            convertView.setTag(gridView);
        }
        // A recycled row gets the cities of the group now at this position.
        gridView.setAdapter(new CityCheckAdapter(context, proData.get(position).getCityHopes(), remainCount, tag));
        return convertView;
    }

    /**
     * Headers are recycled apart from bodies. Each keeps its title view in the tag to skip the
     * lookup.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView titleView;
        if (convertView != null) {
            titleView = (TextView) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.stickylistheaders_head, null);
            titleView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(titleView);
        }
        titleView.setText(proData.get(position).getType());
        return convertView;
    }

    /**
     * One header per group.
     */
    @Override
    public long getHeaderId(int position) {
        // No two rows share an id, so every group gets its own header, e.g. five groups give five
        // headers.
        return position;
    }
}
