/*
 * Lists company welfare entries as rows with a name, a content text and an optional picture loaded
 * through ImageLoader. Rows and their tagged ViewHolder are reused. The picture view is hidden or
 * shown for each entry, depending on whether the entry has an image URL.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.LinkedList;

import so.laodao.snd.R;
import so.laodao.snd.model.CompanyWelfare;

public class CompWelAdapter extends BaseAdapter {
    private Context context;
    private LinkedList<CompanyWelfare> mdata;
    private DisplayImageOptions displayOptions;

    public CompWelAdapter(Context context, LinkedList<CompanyWelfare> mdata) {
        this.context = context;
        this.mdata = mdata;

        // Shows the default drawable for an empty URI, while loading and on failure. Images are
        // cached in memory and on disk, and decoded at the exact target size in RGB_565, which
        // uses two bytes per pixel.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg)
                .cacheInMemory(true)
                .showImageOnFail(R.drawable.defalt_bg)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(false)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    public void setMdata(LinkedList<CompanyWelfare> mdata) {
        this.mdata = mdata;
    }

    /**
     * Leaves every field null; getCount needs mdata set through setMdata first.
     */
    public CompWelAdapter() {
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int i) {
        return mdata.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_comp_welfare, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.compWelType.setText(mdata.get(i).getWelname());
        holder.compWelContent.setText(mdata.get(i).getWelcontent());
        String imgUrl = mdata.get(i).getWelimg();
        // The text "null" is treated like a missing URL, so an entry whose URL is null, "null" or
        // empty gets its picture view hidden.
        if (imgUrl==null||"null".equals(imgUrl)||imgUrl.isEmpty() ){
            holder.compWelImg.setVisibility(View.GONE);
        }else {
            // Visibility is set again here because a recycled row may have had its picture hidden
            // for an earlier entry.
            holder.compWelImg.setVisibility(View.VISIBLE);

            // A fixed suffix is appended to the stored URL before it is passed to ImageLoader.
            ImageLoader.getInstance().displayImage(imgUrl + "@800w_600h_1e", holder.compWelImg, displayOptions);
        }
        return view;
    }


    static class ViewHolder {
        @Bind(R.id.comp_wel_type)
        TextView compWelType;
        @Bind(R.id.comp_wel_img)
        ImageView compWelImg;
        @Bind(R.id.comp_wel_content)
        TextView compWelContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
