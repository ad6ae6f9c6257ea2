/*
 * Shows the child job items of one category as checkboxes and saves each toggle to two stored
 * tables. One is a HopeJobZi record of the item's checked state; the other is a HopeJobId row
 * linking the item to the current user. Ticking a box creates or updates both records and marks
 * the in-memory item checked. Unticking deletes the HopeJobId rows for that item and clears the
 * flags when a HopeJobZi record exists. The user id is read once from preferences when the adapter
 * is built.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.activeandroid.query.Delete;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.data.HopeJobId;
import so.laodao.snd.data.HopeJobZi;
import so.laodao.snd.util.LogUtil;
import so.laodao.snd.util.PrefUtil;

/**
 * 求职意向之子项
 */
public class HopeJobGVAdapter extends BaseAdapter {
    LayoutInflater inflater;
    List<HopeJobZi> ziData = new ArrayList<HopeJobZi>();
    List<HopeJobZi> eventBusData = new ArrayList<>();
    Context mContext;
    /**
     * Read from the "User_ID" preference with default 0, so it is 0 when no value is stored.
     */
    int userid;

    /**
     * This form leaves ziData empty, so getCount is 0.
     */
    public HopeJobGVAdapter( Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        userid = PrefUtil.getIntPref(context, "User_ID", 0);
    }
    public HopeJobGVAdapter( Context context,   List<HopeJobZi> zidata) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // Keeps the caller's list itself; HopJobAdapter passes each category's own list, so flags
        // set here are seen when that row is rebound.
        this.ziData = zidata;
        userid = PrefUtil.getIntPref(context, "User_ID", 0);
    }


    @Override
    public int getCount() {
        return ziData.size();
    }

    @Override
    public Object getItem(int position) {
        return ziData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.sticklistheaders_gv_item, null);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        }
        holder.checkBox.setText(ziData.get(position).getZi_mame());
        LogUtil.e("xyc=sss=== "+ ziData.get(position).getZi_id());

        holder.checkBox.setOnCheckedChangeListener(null);
        if(ziData.get(position).isChecked()){
            LogUtil.e("xyc==== "+ ziData.get(position).getZi_id());
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }
        // The old listener is cleared before setChecked and this one attached after, so that
        // rebinding a recycled box does not fire the old row's listener.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.e("xyc  hopeJobZi = isChecked "+(isChecked ? 1 : 0) );
                // position is fixed at bind time, but ziData is read when the box is clicked.
                int zi_id = ziData.get(position).getZi_id() ;
                if(isChecked){
                    HopeJobZi hopeJobZi = HopeJobZi.getRandom(zi_id);
                    // A HopeJobId found for this child id is updated in place; otherwise a new one
                    // is filled in and saved.
                    HopeJobId hopeJobIds = HopeJobId.getRandom(zi_id);
                    if (hopeJobIds==null)
                        hopeJobIds= new HopeJobId();
                    // Types holds the child id and Type the parent id; the delete at untick
                    // matches on Types.
                    hopeJobIds.setTypes(zi_id);
                    hopeJobIds.setType(ziData.get(position).getFuID());
                    hopeJobIds.setUserId(userid);
                    hopeJobIds.save();

                    LogUtil.e("xyc==  hopeJobIds=="+hopeJobIds);

                    // The in-memory item is marked checked in both cases; a stored row is reused
                    // when one exists, otherwise a new one is saved.
                    ziData.get(position).setChecked(true);
                    // The user flag is false while an item is checked and set back to true on
                    // untick when a stored record exists.
                    ziData.get(position).setUser(false);
                    if(hopeJobZi!= null) {
                        hopeJobZi.setChecked(true);
                        hopeJobZi.save();
                        LogUtil.e("xyc  hopeJobZi = " + hopeJobZi.toString());
                    }else{
                        // The new record copies both names and both ids from the in-memory item,
                        // so it can be found again by child id.
                        HopeJobZi hopeJobZi1 = new HopeJobZi();
                        hopeJobZi1.setChecked(true);
                        hopeJobZi1.setFu_name(ziData.get(position).getFu_name());
                        hopeJobZi1.setFuID(ziData.get(position).getFuID());
                        hopeJobZi1.setZi_mame(ziData.get(position).getZi_mame());
                        hopeJobZi1.setZi_id(ziData.get(position).getZi_id());
                        hopeJobZi1.setUser(false);
                        hopeJobZi1.save();
                    }
                }else{
                    HopeJobZi hopeJobZi = HopeJobZi.getRandom(zi_id);
                    // Deletes every HopeJobId row with this child id, whatever its user id.
                    new Delete().from(HopeJobId.class).where("Types=?",zi_id).execute();    //删除HopeJobId的子项
                    // The in-memory flags change only when a stored HopeJobZi exists; otherwise
                    // the item keeps checked true and shows as ticked on the next bind.
                    if(hopeJobZi!= null) {
                        ziData.get(position).setChecked(false);
                        ziData.get(position).setUser(true);
                        hopeJobZi.setChecked(false);
                        hopeJobZi.save();
                        LogUtil.e("xyc  hopeJobZi = " + hopeJobZi.toString());
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the checkbox so each inflated grid cell calls findViewById only once.
     */
    class ViewHolder {
        CheckBox checkBox;
    }
}
