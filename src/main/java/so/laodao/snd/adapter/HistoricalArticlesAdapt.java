/*
 * Fills a RecyclerView with past articles; each row shows a thumbnail, the title, a shortened and
 * filtered excerpt, and the formatted send time. Images go through Universal Image Loader with
 * shared display options that use a placeholder for empty, loading and failed images and cache in
 * memory and on disk. The adapter is the click listener for every row. The bound VivArticle is
 * stored in the item view tag and passed to OnHistoricalArticleClickListener on click. setDatas
 * replaces the list and addDatas appends to it.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.VivArticle;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.StringUtils;

public class HistoricalArticlesAdapt extends RecyclerView.Adapter<HistoricalArticlesAdapt.HistoricalArticlesHolder> implements View.OnClickListener {

    /**
     * Built once in the constructor and reused for every image request.
     */
    private DisplayImageOptions displayOptions;

    List<VivArticle> articles = new ArrayList<>();
    private Context context;

    public HistoricalArticlesAdapt(Context context) {
        this.context = context;
        // resetViewBeforeLoading clears a recycled image before the new one arrives, and RGB_565
        // uses two bytes per pixel instead of four, halving bitmap memory.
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

    public List<VivArticle> getDatas() {
        return articles;
    }

    public void setDatas(List<VivArticle> datas) {
        this.articles = datas;
    }

    /**
     * Appends in place to whatever list is current, so it also changes a list passed earlier to
     * setDatas.
     */
    public void addDatas(List<VivArticle> datas) {
        this.articles.addAll(datas);
    }

    @Override
    public HistoricalArticlesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.historicalarticles_list_item, parent, false);
        HistoricalArticlesHolder holder = new HistoricalArticlesHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HistoricalArticlesHolder holder, int position) {
        VivArticle vivArticle = articles.get(position);
        String artimg = vivArticle.getArtimg();
        if (artimg != null) {
            // The image view's tag remembers the URL it last showed. A load starts only when the
            // tag is empty or differs, so rebinding the same article to the same row does not
            // reload the image.
            if (holder.imgLeft.getTag() == null || (holder.imgLeft.getTag() != null && !holder.imgLeft.getTag().equals(artimg))) {
                // The loaded URL gets a size suffix: for artimg "a.jpg" it becomes
                // "a.jpg@100w_100h_1e". The tag stores the plain artimg, not the suffixed URL.
                ImageLoader.getInstance().displayImage(artimg + "@" + 100 + "w_" + 100 + "h_" + 1 + "e", holder.imgLeft, displayOptions);
                holder.imgLeft.setTag(artimg);
            }
        } else {
            // A null URL makes the loader show the empty-URI placeholder; clearing the tag means a
            // later article with an image will load again.
            ImageLoader.getInstance().displayImage(null, holder.imgLeft, displayOptions);
            holder.imgLeft.setTag(null);
        }

        holder.tvTitle.setText(vivArticle.getArttitil());
        String content = vivArticle.getContent();
        // Text longer than 28 characters is cut to its first 25, so a 30-character excerpt becomes
        // 25 characters, while a 27-character one is kept whole.
        if (content.length() > 28) {
            content = content.substring(0, 25);
        }
        // ToDBC and stringFilter run after cutting, so they only see the shortened text.
        content = StringUtils.ToDBC(content);
        content = StringUtils.stringFilter(content);

        holder.tvDes.setText(content);

        // The send time string is parsed and then reformatted through DateUtils before it goes
        // into tv_read.
        Date date = DateUtils.string2Date(vivArticle.getSendtime());
        String dateStr = DateUtils.date2String(date);

        holder.tv_read.setText(dateStr);

        // onClick reads this tag back, so it is set on every bind to match the article now shown.
        holder.itemView.setTag(vivArticle);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    static class HistoricalArticlesHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_des)
        TextView tvDes;
        @Bind(R.id.tv_read)
        TextView tv_read;
        @Bind(R.id.img_left)
        ImageView imgLeft;

        HistoricalArticlesHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (VivArticle) v.getTag());
        }
    }

    private OnHistoricalArticleClickListener itemClickListener = null;

    public interface OnHistoricalArticleClickListener {
        void onItemClick(View view, VivArticle vivArticle);
    }

    public void setOnItemClickListener(OnHistoricalArticleClickListener listener) {
        this.itemClickListener = listener;
    }
}
