/*
 * Binds a list of CityHope entries to checkboxes in a grid and mirrors each checkbox into
 * HopeTempCity rows, which serve as the shared selection store. getView reads HopeTempCity to
 * decide whether a box is checked, so the database holds the selection, not the views. Checking a
 * box saves or reuses the HopeTempCity row for that city name, and unchecking deletes every row
 * with that name. Both paths end with notifyDataSetChanged, so all rows re-read the store. A cap
 * on stored rows depends on the constructor's type argument and on the role id read from
 * preferences.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.activeandroid.query.Delete;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.CityHope;
import so.laodao.snd.model.HopeTempCity;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class CityCheckAdapter extends BaseAdapter {
    List<CityHope> cityData = new ArrayList<CityHope>();
    Context context;
    LayoutInflater inflater;
    /**
     * Cap on stored cities, taken from the constructor's names argument and applied only when type
     * is 0 and roleId is 1.
     */
    int maxSelect;
    int type;
    int roleId;

    public CityCheckAdapter(Context context, List<CityHope> cityData, int names,int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cityData = cityData;
        this.maxSelect = names;
        this.type = type;
        // Read once at construction, with 0 as the default when the preference is unset, so a
        // later change to role_id does not reach an existing adapter.
        roleId = PrefUtil.getIntPref(context, "role_id", 0);
    }

    public List<CityHope> getCityData() {
        return cityData;
    }

    public void setCityData(List<CityHope> cityData) {
        this.cityData = cityData;
    }

    @Override
    public int getCount() {
        return cityData.size();
    }

    @Override
    public Object getItem(int position) {
        return cityData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityCheckHolder holder;
        if (convertView != null) {
            holder = (CityCheckHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.sticklistheaders_gv_item, null);
            holder = new CityCheckHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        }
        final String cityname = cityData.get(position).getCityname();

        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not fire the previous row's listener and write to the store.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (HopeTempCity.getRandom(cityname) != null) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Only the shown label is shortened by removing every listed substring wherever it occurs;
        // the full cityname stays the key for HopeTempCity lookups and deletes.
        String city = cityname.replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔", "");
        holder.checkBox.setText(city);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                final String cityname = cityData.get(position).getCityname();
                List<HopeTempCity> cities = HopeTempCity.getAll();
                // The count covers the whole table before the new row exists. For example, with
                // maxSelect 3 and three rows stored, checking a fourth box meets size >= 3, shows
                // a toast and unchecks the box again. That setChecked(false) re-enters this
                // listener with isChecked false, which falls to the delete branch for a name that
                // has no row yet.
                if (cities != null && cities.size() >= maxSelect && isChecked&&type==0&&roleId==1) {
                    ToastUtil.show(context, "您还剩" + maxSelect + "个工作城市可选择", Toast.LENGTH_SHORT);
                    buttonView.setChecked(false);
                } else if (cities != null && cities.size() >= 8 && isChecked&&roleId==0) {
                    ToastUtil.show(context, "期望城市不能大于8个", Toast.LENGTH_SHORT);
                    buttonView.setChecked(false);
                }                 else {

                    // Reuses the existing row for this name so checking again does not insert a
                    // second row; the province comes from the same list entry.
                    HopeTempCity city1 = HopeTempCity.getRandom(cityname);
                    if (city1 == null) {
                        city1 = new HopeTempCity();
                    }
                    city1.setCity(cityname);
                    city1.setProvion(cityData.get(position).getProname());
                    if (isChecked) {
                        city1.save();
                    } else {
                        // Deletes by the City column, so every row stored under this name is
                        // removed, not only city1.
                        new Delete().from(HopeTempCity.class).where("City=?", cityname).execute();
                    }
                    // Refreshing the whole list makes every visible checkbox re-read its state
                    // from HopeTempCity.
                    notifyDataSetChanged();
                }

            }
        });


        return convertView;
    }

    class CityCheckHolder {
        CheckBox checkBox;
    }
}
