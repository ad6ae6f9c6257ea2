/*
 * Backs a RecyclerView of HR contacts, one row per UserInfo with avatar, name and phone. The
 * adapter itself is the click listener of every row. onBindViewHolder stores the row's UserInfo in
 * the item view tag, and onClick reads it back to hand to OnHRItemClickListener. The transfer flag
 * hides the edit icon on every row when true. update merges a changed contact into the list by
 * user id, or appends it.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.UserInfo;

public class HRAdapt extends RecyclerView.Adapter<HRAdapt.HRViewHolder> implements View.OnClickListener {


    List<UserInfo> datas = new ArrayList<>();
    private Context context;
    /**
     * Read in onBindViewHolder: false shows the edit icon, true hides it.
     */
    boolean transfer= false;

    public boolean isTransfer() {
        return transfer;
    }

    public void setTransfer(boolean transfer) {
        this.transfer = transfer;
    }

    public HRAdapt(Context context) {
        this.context = context;
    }

    @Override
    public HRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hr_list_item, parent, false);
        HRViewHolder holder = new HRViewHolder(view);
        // One listener, the adapter, is shared by all rows; rows are told apart by the tag set
        // during binding.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HRViewHolder holder, int position) {
        String headpath = datas.get(position).getHeadpath();
        // A null head path clears the image, so a recycled row does not show a previous
        // contact's picture.
        if (headpath!=null) {
            holder.imgPersonHeader.setImageURI(Uri.parse(headpath));
        } else {
            holder.imgPersonHeader.setImageURI((Uri) null);
        }

        holder.hrname.setText(datas.get(position).getUser_name());
        holder.hrphone.setText(datas.get(position).getUser_phone());

        if (transfer==false){
            holder.edtImg.setVisibility(View.VISIBLE);
        }else {
            holder.edtImg.setVisibility(View.GONE);
        }

        // onClick sends this tag, so it is refreshed on every bind; otherwise a recycled row would
        // report an old contact.
        holder.itemView.setTag(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the list by reference and sends no change notification to the RecyclerView.
     */
    public void setDatas(List<UserInfo> datas) {
        this.datas = datas;
    }

    /**
     * Looks for an entry with the same user id. On a match it copies qq, phone, head path and name
     * into that existing object and stops, so the entry keeps its position. With no match the
     * contact is appended at the end. Only the first match is changed, and no adapter notification
     * is sent.
     */
    public void update(UserInfo userInfo) {
        for (int i = 0; i < datas.size(); i++) {
        UserInfo    user = datas.get(i);

            if (user.getUser_id() == userInfo.getUser_id()) {
                user.setQq(userInfo.getQq());
                user.setUser_phone(userInfo.getUser_phone());
                user.setHeadpath(userInfo.getHeadpath());
                user.setUser_name(userInfo.getUser_name());
                return;
            }
        }

        datas.add(userInfo);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (UserInfo) v.getTag());
        }
    }

    static class HRViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_person_header)
        SimpleDraweeView imgPersonHeader;
        @Bind(R.id.hr_name)
        TextView hrname;
        @Bind(R.id.hr_phone)
        TextView hrphone;
        @Bind(R.id.edt_img)
        ImageView edtImg;

        HRViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnHRItemClickListener itemClickListener = null;

    public interface OnHRItemClickListener {
        void onItemClick(View view, UserInfo user);
    }

    public void setOnItemClickListener(OnHRItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
