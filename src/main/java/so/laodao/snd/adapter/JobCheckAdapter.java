/*
 * Binds HopeJobChild entries to checkboxes and stores the checked ones as HopeTempJob rows keyed
 * by the child's Zi_id. getView reads HopeTempJob to set each box's state. The listener saves or
 * deletes the row, refuses a selection once 8 are stored, then refreshes the list so every box
 * re-reads the store. StickyCityAdapter creates one of these for each section, so all sections
 * share the same HopeTempJob table and cap.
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
import so.laodao.snd.model.HopeJobChild;
import so.laodao.snd.model.HopeTempJob;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;

public class JobCheckAdapter extends BaseAdapter{

    List<HopeJobChild> jobData=new ArrayList<HopeJobChild>();
    Context context;
    LayoutInflater inflater;
    int userId;

    public JobCheckAdapter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
        userId = PrefUtil.getIntPref(context, "User_ID", 0);
    }
    /**
     * Calls the one-argument constructor first so the inflater and userId are set, then replaces
     * the empty default list.
     */
    public JobCheckAdapter(Context context,List<HopeJobChild> jobData){
        this(context);
        this.jobData=jobData;
    }

    @Override
    public int getCount() {
        return jobData.size();
    }

    @Override
    public Object getItem(int position) {
        return jobData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        JobCheckHolder holder;
        if (convertView!=null){
            holder = (JobCheckHolder) convertView.getTag();
        }else{
            convertView = inflater.inflate(R.layout.sticklistheaders_gv_item, null);
            holder = new JobCheckHolder();
            holder.checkBox= (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        }
        holder.checkBox.setText(jobData.get(position).getZi_mame());

        holder.checkBox.setOnCheckedChangeListener(null);
        // A HopeTempJob row for this child's Zi_id means the job is selected.
        if (HopeTempJob.getRandom(jobData.get(position).getZi_id())!=null){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }

        // The old listener is cleared before the setChecked calls above, so binding does not trigger it.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HopeJobChild jobChild = jobData.get(position);
                int  job=jobChild.getZi_id();
                HopeTempJob hopeJob = HopeTempJob.getRandom(job);
                List<HopeTempJob> allJob = HopeTempJob.getAll();
                // The cap counts stored jobs across every section. For example, with 8 rows
                // stored, checking another box is reverted and a toast is shown, while unchecking
                // always passes.
                if (isChecked&&allJob!=null&&allJob.size()>=8){
                    // This re-fires the listener with isChecked false, which reaches the delete
                    // branch for this Zi_id while no row for it is stored.
                    buttonView.setChecked(false);
                    ToastUtil.show(context, "期望职位不能超过8个", Toast.LENGTH_SHORT);
                }else{

                    // Reusing the row found for this Zi_id keeps one row per job when the box is
                    // checked again.
                    if (hopeJob==null){
                        hopeJob= new HopeTempJob();
                    }
                    // Types holds the child id and Type holds the parent id; the delete below
                    // matches on Types.
                    hopeJob.setTypes(job);
                    hopeJob.setType(jobChild.getFuID());
                    hopeJob.setZi_mame(jobChild.getZi_mame());
                    hopeJob.setFu_name(jobChild.getFu_name());

                    if (isChecked){
                        hopeJob.save();
                    }else{
                        new Delete().from(HopeTempJob.class).where("Types=?", job).execute();
                    }
                    // Refreshes every visible box so its state is read again from HopeTempJob.
                    notifyDataSetChanged();
                }

            }
        });

        return convertView;
    }

    class JobCheckHolder{
        CheckBox checkBox;
    }
}
