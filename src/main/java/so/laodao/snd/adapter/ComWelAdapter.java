/*
 * Lists company welfare entries from a List of CompanyWelfare. getView recycles rows through a
 * tagged ViewHolder, hides the spacer view and widens the image to the screen width minus 40. It
 * then loads the image with Glide, or hides it when there is no URL. welType is stored and
 * returned, but getView does not read it.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.CompanyWelfare;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.ScreenUtil;

public class ComWelAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Starts empty; setCompWels replaces it with the caller's list object itself.
     */
    List<CompanyWelfare> compWels = new ArrayList<>();
    String welType;

    public String getWelType() {
        return welType;
    }

    public void setWelType(String welType) {
        this.welType = welType;
    }

    public List<CompanyWelfare> getCompWels() {
        return compWels;
    }

    public void setCompWels(List<CompanyWelfare> compWels) {
        this.compWels = compWels;
    }

    public ComWelAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public ComWelAdapter(Context context, LinkedList<CompanyWelfare> mdata) {

    }

    @Override
    public int getCount() {
        return compWels.size();
    }

    @Override
    public Object getItem(int i) {
        return compWels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.come_wel_add, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // The spacer is hidden on every bind, so recycled rows never show it.
        holder.spaceview.setVisibility(View.GONE);

        String imgUrl = compWels.get(position).getWelimg();
        int screenWidth = ScreenUtil.getScreenWidth(context); // 屏幕宽（像素，如：480px）

        // The cast requires welImg's parent to be a LinearLayout. On a 1080px screen the image
        // becomes 1040px wide.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.welImg.getLayoutParams();
        linearParams.width = screenWidth - 40; // 控件宽度设为屏幕宽减40
        holder.welImg.setLayoutParams(linearParams);

        // Visibility is set in both branches so a recycled row that had an image does not keep
        // showing it; the URL gets a fixed suffix appended before Glide loads it.
        if(NullCheckUtils.checkNullPoint(imgUrl)){
            holder.welImg.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(imgUrl +"@1000w_600h")
                    .into(holder.welImg);
        }else{
            holder.welImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.welName)
        TextView welName;
        @Bind(R.id.welEdit)
        ImageView welEdit;
        @Bind(R.id.welImg)
        ImageView welImg;
        @Bind(R.id.welComment)
        TextView welComment;
        @Bind(R.id.spaceview)
        View spaceview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
