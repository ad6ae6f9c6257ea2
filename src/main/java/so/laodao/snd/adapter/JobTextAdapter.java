/*
 * Shows the names of a list of HopeJob entries as read-only text cells, one per entry, using the
 * same cell layout as the city text grid. setList swaps the list without notifying, so the caller
 * triggers the refresh.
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
import so.laodao.snd.model.HopeJob;

public class JobTextAdapter extends BaseAdapter{
    List<HopeJob> list =new ArrayList<HopeJob>();
    Context context;
    LayoutInflater inflater;
    public JobTextAdapter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
    }
    public List<HopeJob> getList() {
        return list;
    }

    public void setList(List<HopeJob> list) {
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

        JobTextHolder holder;
       if (convertView!=null){
           holder = (JobTextHolder) convertView.getTag();
       }else{
           convertView = inflater.inflate(R.layout.text_gv_item, null);
           holder = new JobTextHolder();
           holder.textView= (TextView) convertView.findViewById(R.id.checkbox);
           convertView.setTag(holder);
       }
        // Non-clickable so the tap reaches the parent's item handling instead of the TextView.
        holder.textView.setClickable(false);
        // Shows the Zi_mame field as it is, without the substring stripping that the city adapters
        // apply.
        holder.textView.setText(list.get(position).getZi_mame());
        return convertView;
    }

    class JobTextHolder{
        TextView textView;
    }
}
