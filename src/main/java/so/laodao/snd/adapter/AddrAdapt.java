/*
 * Feeds a list of PoiInfo points to an adapter view, one row per point showing its title and its
 * address after a fixed label. The list is swapped through setPoiAddDataList and read by getCount,
 * getItem and getView. Rows are recycled by tagging each inflated view with its ViewHolder, so
 * later calls reuse the already bound text views.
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

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.PoiInfo;

public class AddrAdapt extends BaseAdapter{
    List<PoiInfo> addressList = new ArrayList<>();
    Context context;

    public AddrAdapt(Context context){
        this.context=context;
    }

    /**
     * Keeps the caller's list itself rather than a copy; the widget only redraws once
     * notifyDataSetChanged is called, and a null list makes getCount fail.
     */
    public void setPoiAddDataList(List<PoiInfo> datalist){
        this.addressList=datalist;
    }

    public int getCount() {
        return addressList.size();
    }

    public Object getItem(int arg0) {
        return addressList.get(arg0);
    }

    /**
     * The id is simply the position.
     */
    public long getItemId(int arg0) {
        return arg0;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder as a tag, set when it was first inflated in
        // the branch below.
        if(convertView!=null){
            viewHolder= (ViewHolder) convertView.getTag();
        }else{
            convertView= LayoutInflater.from(context).inflate(R.layout.address_item,parent,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder.title.setText(addressList.get(position).getTitle());
        viewHolder.address.setText("地址: "+addressList.get(position).getAddress());

        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.address)
        TextView address;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
