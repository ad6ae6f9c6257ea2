/*
 * Shows the stored HopeTempCity selections as text cells followed by one trailing add cell, with
 * the grid capped at eight cells. getCount and getView agree on a layout: cells 0 to size-1 are
 * cities and cell size is the add button, which exists only while fewer than eight cities are set.
 * The list is replaced through setList.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.HopeTempCity;

public class CityGridAdapter extends BaseAdapter{
    List<HopeTempCity> cityList =new ArrayList<HopeTempCity>();
    Context context;
    LayoutInflater inflater;

    public CityGridAdapter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    public List<HopeTempCity> getList() {
        return cityList;
    }

    public void setList(List<HopeTempCity> cityList) {
        this.cityList = cityList;
    }

    @Override
    public int getCount() {

        // With 8 or more cities only the first 8 are shown and no add cell remains; with 3 cities
        // the count is 4, and the fourth cell is the add cell.
        if (cityList.size()>=8){
            return 8;
        }else{
            return cityList.size()+1;
        }
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CityGridHolder holder;
        if (convertView!=null){
            holder = (CityGridHolder) convertView.getTag();
        }else{
            convertView = inflater.inflate(R.layout.text_gv_item, null);
            holder = new CityGridHolder();
            holder.textView= (TextView) convertView.findViewById(R.id.checkbox);
            holder.addImage= (ImageView) convertView.findViewById(R.id.add_imge);
            convertView.setTag(holder);
        }
        // The TextView is made non-clickable so it does not consume the tap and the grid's own
        // item click handling receives it.
        holder.textView.setClickable(false);

        // Position equal to the list size is the add cell. Because cells are recycled, both
        // branches set the text and the image visibility.
        if (position==cityList.size()){
            holder.textView.setText("");
            holder.addImage.setVisibility(View.VISIBLE);
        }else {
            String city = cityList.get(position).getCity();
            // Removes every listed substring from the name for display only; the stored
            // HopeTempCity keeps the full name.
            String cityname = city.replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔", "");
            holder.textView.setText(cityname);
            holder.addImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    class CityGridHolder{
        TextView textView;
        ImageView addImage;
    }
}
