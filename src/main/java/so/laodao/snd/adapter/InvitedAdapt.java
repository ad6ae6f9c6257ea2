/*
 * Lists PayRecord entries as rows showing an avatar, name, phone, formatted time and money. The
 * record list is replaced through setList and read back through getList. getView inflates a row
 * only when none is recycled, caches its ViewHolder in the view's tag, and then fills every one of
 * the five fields from the record at that position, so a recycled row shows none of its previous
 * values.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import event.PayRecord;
import so.laodao.snd.util.DateUtils;

/**
 * 被邀请记录适配器
 */
public class InvitedAdapt extends BaseAdapter {
    private Context context;
    List<PayRecord> inviteList = new ArrayList<>();

    public InvitedAdapt(Context context) {
        this.context = context;
    }

    public List<PayRecord> getList() {
        return inviteList;
    }

    /**
     * Stores the given list as is, so the caller's later changes appear after
     * notifyDataSetChanged; a null list makes getCount fail.
     */
    public void setList(List<PayRecord> inviteList) {
        this.inviteList = inviteList;
    }

    @Override
    public int getCount() {
        return inviteList.size();
    }

    @Override
    public Object getItem(int position) {
        return inviteList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inviteder, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PayRecord payRecord = inviteList.get(position);
        viewHolder.name.setText(payRecord.getName());
        viewHolder.phone.setText(payRecord.getPhone());
        // The time string is parsed into a date and formatted again through DateUtils, so the row
        // shows DateUtils' output format rather than the record's raw text.
        String timeStr = DateUtils.date2String(DateUtils.string2Date(payRecord.getTime()));
        viewHolder.time.setText(timeStr);
        viewHolder.money.setText(payRecord.getMoney());
        // A fixed suffix is appended to the avatar address before it is parsed into a Uri for the
        // drawee view.
        viewHolder.header.setImageURI(Uri.parse(payRecord.getHeader()+ "@300w_300h_1e_1c"));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.header)
        SimpleDraweeView header;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.money)
        TextView money;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
