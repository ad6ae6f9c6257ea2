/*
 * Binds a list of ComwelNameData items to checkbox rows and saves each tick or untick to storage.
 * getView shows the item's name and its checked flag, reusing recycled rows through a holder kept
 * in the view's tag. When the user toggles a box, the listener looks up the stored record for that
 * row's name id. If none is found, it makes one. It then saves the new flag. Only the stored
 * record changes; the item in mData keeps its old flag until the list is replaced through
 * setmData.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.data.ComwelNameData;
import so.laodao.snd.util.ClickListener;

public class ComwelNoScGvAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Starts empty, so getCount returns 0 until setmData is called; setmData keeps the caller's
     * list reference itself, so later changes to that list show here after the next redraw.
     */
    List<ComwelNameData> mData = new ArrayList<ComwelNameData>();
    Context mContext ;
    ClickListener callback;
    public ComwelNoScGvAdapter(Context context , ClickListener callback) {
        mContext = context;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
    }


    public List<ComwelNameData> getmData() {
        return mData;
    }

    public void setmData(List<ComwelNameData> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the list is replaced or reordered.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Viewholder holder;
        if (convertView != null) {
            holder = (Viewholder) convertView.getTag();
        } else {
            // Inflating with a null parent means the item layout's own root layout parameters are
            // not applied.
            convertView = inflater.inflate(R.layout.comwel_name, null);
            holder = new Viewholder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.comeWel);
            convertView.setTag(holder);
        }

        // The name is set on every bind, because a recycled view still holds the text of the row
        // it showed before.
        holder.checkBox.setText(mData.get(position).getWelName());

        holder.checkBox.setOnCheckedChangeListener(null);
        if(mData.get(position).isChecked()){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }
        // The old listener is cleared and the new one set after setChecked, so restoring the state of a recycled view does not
        // fire the previous row's listener and write that state to storage.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is captured when the row is bound but mData is read only when the box
                // is clicked, so a list swapped in by setmData between the two is indexed by the
                // old position.
                int welid = mData.get(position).getName_id();
                int  cid = mData.get(position).getCid();
                ComwelNameData comwelNameData;
                if(isChecked){
                    comwelNameData = ComwelNameData.getRandom(welid);
                    // If no stored row is found for this name id, a new record is made with
                    // cid and name id set before it is saved.
                    if( comwelNameData ==null){
                        comwelNameData = new ComwelNameData();
                        comwelNameData.setCid(cid);
                        comwelNameData.setName_id(welid);
                    }
                    comwelNameData.setChecked(true);
                    comwelNameData.save();
                }else{
                    // Unticking works like ticking but saves false, so a stored row is still kept;
                    // for example, unticking name id 5 with no stored record creates and saves a
                    // record with that cid, name id 5 and checked false.
                    comwelNameData = ComwelNameData.getRandom(welid);
                    if( comwelNameData ==null){
                        comwelNameData = new ComwelNameData();
                        comwelNameData.setCid(cid);
                        comwelNameData.setName_id(welid);
                    }
                    comwelNameData.setChecked(false);
                    comwelNameData.save();
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the checkbox so findViewById runs only once per inflated row.
     */
    class Viewholder {
        CheckBox checkBox;
    }
}
