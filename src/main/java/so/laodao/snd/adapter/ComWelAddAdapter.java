/*
 * Lists a company's welfare entries, each row showing a name, a comment, an optional image and an
 * edit icon. getView reuses rows through the holder stored as the view tag and refills every field
 * from the entry at that position. It also wires the edit icon to open ComWelActivity for that
 * entry's id. The list is held by reference and swapped through setCompWels.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.activity.ComWelActivity;
import so.laodao.snd.data.CompWel;
import so.laodao.snd.util.ViewWidthAdjuster;
import so.laodao.snd.util.NullCheckUtils;

public class ComWelAddAdapter extends BaseAdapter {
    List<CompWel> compWels = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    public ComWelAddAdapter(Context context){
       this.context = context;
       inflater = LayoutInflater.from(context);
    }

    public List<CompWel> getCompWels() {
        return compWels;
    }

    public void setCompWels(List<CompWel> compWels) {
        this.compWels = compWels;
    }

    @Override
    public int getCount() {
        return compWels.size();
    }

    @Override
    public Object getItem(int position) {
        return compWels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position,  View convertView,  ViewGroup parent) {
         ViewHolder holder;
        if (convertView != null){
            holder = (ViewHolder) convertView.getTag();
        }else {
            convertView = inflater.inflate(R.layout.skill_cer_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.welName.setText(compWels.get(position).getWelname());
        holder.welComment.setText(compWels.get(position).getWelcontent());
        String path  = compWels.get(position).getWelimg();
        // The width adjustment runs on every bind, recycled rows included, before the image is
        // loaded.
        ViewWidthAdjuster imgSetWidth =new ViewWidthAdjuster(holder.welImg,context);
        imgSetWidth.setImgWidth(ViewWidthAdjuster.LayoutType.LINEARLAYOUTS);
        // When the path check passes, the image is shown and loaded; otherwise it is set GONE,
        // which also hides an image left visible by a recycled row.
        if (NullCheckUtils.checkNullPoint(path)){
            holder.welImg.setVisibility(View.VISIBLE);
            // Glide loads the suffixed path into the same view on each bind, replacing what a
            // recycled row showed.
            Glide.with(context).load(path + "@800w_600h").into(holder.welImg);

        }else {
            holder.welImg.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so a recycled icon opens the entry now at this
        // position; the id is read from the list at tap time.
        holder.welEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int wel_id = compWels.get(position).getWel_ID();
                Intent it = new Intent();
                // ComWelActivity receives the entry's id under the key "Wel_ID".
                it.putExtra("Wel_ID",wel_id);
                it.setClass(context, ComWelActivity.class);
                // Starting an activity from a context that is not an Activity requires the
                // new-task flag, and the adapter holds only a plain Context.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.welName)
        TextView welName;
        @Bind(R.id.welEdit)
        ImageView welEdit;
        @Bind(R.id.welImg)
        SimpleDraweeView welImg;
        @Bind(R.id.welComment)
        TextView welComment;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
