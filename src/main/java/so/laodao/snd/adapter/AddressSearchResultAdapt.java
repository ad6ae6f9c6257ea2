/*
 * Fills a list view with location suggestion rows, each showing a title and an address line. The
 * caller swaps in the backing list through setPoiAddDataList, and getCount, getItem and getView
 * then read that list by position. getView reuses recycled rows through a ViewHolder stored in
 * each row's tag, so views are looked up only once per inflated row.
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

import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;

/**
 * 地址搜索结果显示适配器
 */
public class AddressSearchResultAdapt extends BaseAdapter {
    Context context;
    List<SuggestionResultObject.SuggestionData> dataList = new ArrayList<>();

    public AddressSearchResultAdapt(Context context) {
        super();
        this.context = context;
    }

    public void setPoiAddDataList(List<SuggestionResultObject.SuggestionData> poiAddDataList) {
        // The list is kept by reference, and getCount calls size on it, so passing null makes the
        // next count fail.
        this.dataList = poiAddDataList;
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
        // The id is the position itself, so an item's id changes whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled row always carries the holder set on its first inflation, so no view
            // lookup is repeated.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.title.setText(dataList.get(position).title);
        // The address gets a fixed prefix, so an address of "X" is shown as "地址: X".
        holder.address.setText("地址: " + dataList.get(position).address);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.address)
        TextView address;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
