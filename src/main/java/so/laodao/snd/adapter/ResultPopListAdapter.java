/*
 * Supplies list rows for ResumeResponse.Resume items, each showing a logo, a title, a company
 * name, a city, an experience and an education field. getView reuses a recycled row when one is
 * passed in; otherwise it inflates item_home_list and stores a ButterKnife-filled ViewHolder in
 * the row's tag. It then resets the row and fills it from the item at that position. Each optional
 * text is shown when its check passes and hidden otherwise, so a recycled row never keeps an
 * earlier item's text.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import event.ResumeResponse;
import so.laodao.snd.util.NullCheckUtils;

public class ResultPopListAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount returns 0 before any data is set.
     */
    List<ResumeResponse.Resume> datas = new ArrayList<>();
    private Context context;

    public ResultPopListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself and does not notify, so the caller must call
     * notifyDataSetChanged afterwards; passing null makes getCount throw.
     */
    public void setDatasBeans(List<ResumeResponse.Resume> list) {
        datas = list;
    }

    @Override
    public int getCount() {
        return datas.size();
    }
    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the Resume in it.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // These four views are hidden on every bind and never shown by this adapter, so a recycled
        // row starts with them hidden whatever the layout default is.
        viewHolder.isIdendify.setVisibility(View.GONE);
        viewHolder.mainItemComptip.setVisibility(View.GONE);
        viewHolder.mainItemCompnum.setVisibility(View.GONE);
        viewHolder.mainItemComplvl.setVisibility(View.GONE);
        ResumeResponse.Resume beans1 = datas.get(position);
        String img=beans1.getC_Logo();
        // A non-empty logo URL is loaded with Glide; otherwise the placeholder logo is used.
        if(img!=null && !img.isEmpty()){
            com.bumptech.glide.Glide.with(context)
                    .load(Uri.parse(img))
                    .into(viewHolder.mainItemPhoto);
        }else{
            // Clearing first cancels any Glide load still pending for this recycled ImageView, so
            // an earlier row's logo cannot replace the placeholder after it is set.
            com.bumptech.glide.Glide.clear(viewHolder.mainItemPhoto);
            viewHolder.mainItemPhoto.setImageResource(R.mipmap.icon_com_logo);
        }

        String p_name = beans1.getP_Names();
        // The title comes from getP_Names when checkNullPoint accepts it and falls back to
        // getP_Name; the view is hidden when neither passes.
        if (NullCheckUtils.checkNullPoint(p_name)) {
            // Titles longer than 15 characters keep their first 14 and gain "...": a 20-character
            // name shows as 14 characters plus the ellipsis, 17 in all, while a 15-character name
            // is shown whole.
            if (p_name != null && p_name.length() > 15) {
                viewHolder.mainItemComp.setText(p_name.substring(0, 14) + "...");
            } else {
                viewHolder.mainItemComp.setText(p_name);
            }
            viewHolder.mainItemComp.setVisibility(View.VISIBLE);
        } else {
            String p_name1 = beans1.getP_Name();
            if (NullCheckUtils.checkNullPoint(p_name1)) {
                if (p_name1 != null && p_name1.length() > 15) {
                    viewHolder.mainItemComp.setText(p_name1.substring(0, 14) + "...");
                } else {
                    viewHolder.mainItemComp.setText(p_name1);
                }
                viewHolder.mainItemComp.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mainItemComp.setVisibility(View.GONE);
            }

        }
       // 公司名字
        String c_name = beans1.getC_Name();
        // Company name, city, experience and education follow the same show-or-hide pattern; the
        // first two use checkNullPoint, and the last two test for null or empty directly.
        if (NullCheckUtils.checkNullPoint(c_name)) {
            viewHolder.mainItemCompname.setText(c_name);
            viewHolder.mainItemCompname.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemCompname.setVisibility(View.GONE);
        }

        String city = beans1.getP_City();
        if (NullCheckUtils.checkNullPoint(city)) {
            viewHolder.mainItemCompision.setText(city);
            viewHolder.mainItemCompision.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainItemCompision.setVisibility(View.GONE);
        }
        String exp = beans1.getP_Exp();
        if(exp!=null && !exp.isEmpty()){
            viewHolder.mainItemReqyear.setText(exp);
            viewHolder.mainItemReqyear.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mainItemReqyear.setVisibility(View.GONE);
        }
        String edu = beans1.getP_Education();
        if(edu!=null && !edu.isEmpty()){
            viewHolder.mainItemReqlvl.setText(edu);
            viewHolder.mainItemReqlvl.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mainItemReqlvl.setVisibility(View.GONE);
        }
        // When recycling, this is the same View that was passed in, with its tag still holding the
        // holder.
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.is_identify)
        ImageView isIdendify;
        @Bind(R.id.main_item_photo)
        ImageView mainItemPhoto;
        @Bind(R.id.main_item_comp)
        TextView mainItemComp;
        @Bind(R.id.main_item_compname)
        TextView mainItemCompname;
        @Bind(R.id.main_item_compision)
        TextView mainItemCompision;
        @Bind(R.id.main_item_reqyear)
        TextView mainItemReqyear;
        @Bind(R.id.main_item_reqlvl)
        TextView mainItemReqlvl;
        @Bind(R.id.main_item_time)
        TextView mainItemTime;
        @Bind(R.id.main_item_sal)
        TextView mainItemSal;
        @Bind(R.id.main_item_complvl)
        TextView mainItemComplvl;
        @Bind(R.id.main_item_compnum)
        TextView mainItemCompnum;
        @Bind(R.id.main_item_comptip)
        TextView mainItemComptip;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
