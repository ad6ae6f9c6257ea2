/*
 * Displays a list of CityChosen entries as non-interactive text cells, one per entry, with each
 * city name shortened for display. setList replaces the list without notifying, so callers must
 * call notifyDataSetChanged themselves.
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
import so.laodao.snd.model.CityChosen;

public class CityTextAdapter extends BaseAdapter{
    List<CityChosen> list =new ArrayList<CityChosen>();
    Context context;
    LayoutInflater inflater;
    public CityTextAdapter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    public List<CityChosen> getList() {
        return list;
    }

    public void setList(List<CityChosen> list) {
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

        CityTextHolder holder;
       if (convertView!=null){
           holder = (CityTextHolder) convertView.getTag();
       }else{
           convertView = inflater.inflate(R.layout.text_gv_item, null);
           holder = new CityTextHolder();
           holder.textView= (TextView) convertView.findViewById(R.id.checkbox);
           convertView.setTag(holder);
       }
        // Keeps the text cell from taking the tap, which leaves clicks to the containing list or
        // grid.
        holder.textView.setClickable(false);
        String cityname = list.get(position).getCity();
        // Each listed substring is removed wherever it occurs, not only at the end, so a name
        // loses every match. Only the label changes.
        String city = cityname.replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔", "");
        holder.textView.setText(city);

        return convertView;
    }

    class CityTextHolder{
        TextView textView;
    }
}
