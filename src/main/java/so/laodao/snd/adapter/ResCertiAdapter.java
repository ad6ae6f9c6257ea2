/*
 * Lists ResumeCertificate entries with a name, text, an optional picture and an edit button.
 * getView reuses the ViewHolder stored on a recycled row and fills the text. It sizes the image
 * through ViewWidthAdjuster and loads it with Glide when NullCheckUtils.checkNullPoint accepts the
 * URL. The edit button opens CertificateActicity for that row's certificate, passing its skill id
 * and resume id.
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
import so.laodao.snd.activity.CertificateActicity;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.ViewWidthAdjuster;

public class ResCertiAdapter extends BaseAdapter {
    /**
     * Backing list for the adapter. getCerdata returns this same object, and setCerdata swaps it
     * without notifying the ListView.
     */
    List<ResumeCertificate> certificates = new ArrayList<>();

    public List<ResumeCertificate> getCerdata() {
        return certificates;
    }
    public void setCerdata(List<ResumeCertificate> certificates) {
        this.certificates = certificates;
    }

    Context context;
    LayoutInflater inflater;
    public ResCertiAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }
    @Override
    public int getCount() {
        return certificates.size();
    }

    @Override
    public Object getItem(int i) {
        return certificates.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.skill_cer_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.welName.setText(certificates.get(position).getSkillname());
        holder.welComment.setText(certificates.get(position).getSkillcontent());
        String imgURL = certificates.get(position).getSkillimg();
        // A new adjuster is built on every bind and applied with the LINEARLAYOUTS type before the
        // image is loaded.
        ViewWidthAdjuster adjuster=new ViewWidthAdjuster(holder.welImg,context);
        adjuster.setImgWidth(ViewWidthAdjuster.LayoutType.LINEARLAYOUTS);
        // Both branches set visibility, so a recycled row never keeps the previous certificate's
        // image state. Glide receives the URL with "@800w_600h" appended.
        if (NullCheckUtils.checkNullPoint(imgURL)) {
            holder.welImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgURL+ "@800w_600h").into(holder.welImg);
        } else {
            holder.welImg.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so its captured position always matches the row
        // now shown. It reads certificates at click time, so the list must still hold that index.
        holder.welEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id=certificates.get(position).getSkill_ID();
                Intent intent=new Intent();
                intent.putExtra("Skill_id",id);
                // The extras sent are Skill_id, type "upd" and rid. NEW_TASK lets startActivity
                // run from a context that is not an Activity.
                intent.putExtra("type","upd");
                intent.putExtra("rid",certificates.get(position).getResum_ID());
                intent.setClass(context,CertificateActicity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        return view;
    }
    /**
     * Holds one row's views. welImg is a SimpleDraweeView but is loaded through Glide in getView.
     */
    static class ViewHolder {
        @Bind(R.id.welName)
        TextView welName;
        @Bind(R.id.welEdit)
        ImageView welEdit;
        @Bind(R.id.welImg)
        SimpleDraweeView welImg;
        @Bind(R.id.welComment)
        TextView welComment;
        @Bind(R.id.view)
        View view;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
