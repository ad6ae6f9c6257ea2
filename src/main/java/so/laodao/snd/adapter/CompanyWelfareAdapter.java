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
import so.laodao.snd.model.ComWelfareName;

/**
 * Grid of a company's welfare options, one check box each; toggling a box saves the row's checked
 * state, so the screen reads the choice back from the table.
 */
public class CompanyWelfareAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Starts empty, so the grid shows nothing until setmData; a null list would throw in getCount.
     */
    List<ComWelfareName> mData = new ArrayList<ComWelfareName>();

    public CompanyWelfareAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setmData(List<ComWelfareName> mData) {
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
        return position;
    }

    /**
     * position is final, so each listener writes the row it was bound for. Every bind replaces
     * that listener.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBox checkBox;
        if (convertView != null) {
            checkBox = (CheckBox) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.comwel_name, null);
            checkBox = (CheckBox) convertView.findViewById(R.id.comeWel);
            convertView.setTag(checkBox);
        }
        // The old listener is removed first, so restoring a recycled box does not save the
        // previous row.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(mData.get(position).getWelName());
        checkBox.setChecked(mData.get(position).isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The row is looked up by position when the box is tapped. The list must keep its
                // order until notifyDataSetChanged. Each tap writes the row once.
                ComWelfareName welfare = mData.get(position);
                welfare.setChecked(isChecked);
                welfare.save();
            }
        });
        return convertView;
    }
}
