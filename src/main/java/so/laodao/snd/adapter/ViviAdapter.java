/*
 * Lists articles, each row showing a send time formatted by DateUtils, a title, a cover image and
 * the content text. The constructor builds one shared set of Universal Image Loader display
 * options. getView reuses or creates a tagged ViewHolder, sizes the image to the screen width
 * minus padding at a 16:9 ratio, and asks the shared ImageLoader to fill it. Data arrives through
 * setMdata (replace) or addMdata (append) and is held by reference.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.ScreenUtil;

public class ViviAdapter extends BaseAdapter {
    Context context;
    List<VivArticle> datas = new ArrayList<>();
    ClickListener listener;
    /**
     * Built once in the constructor and reused for every image request.
     */
    private DisplayImageOptions options;

    public ViviAdapter(Context context) {
        this.context = context;
        // The default background covers loading, an empty URI and failure. Resetting before
        // loading clears a recycled ImageView so it does not show the previous row's picture.
        // RGB_565 uses two bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defalt_bg)   //加载时，使用默认图像
                .showImageForEmptyUri(R.drawable.defalt_bg)
                //设置图片Uri为空时显示的图片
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


    /**
     * Delegates to the one-argument constructor so the display options are built, then stores the
     * listener.
     */
    public ViviAdapter(Context context, ClickListener listener) {
        this(context);
        this.listener = listener;
    }

    public List<VivArticle> getMdata() {
        return datas;
    }

    public void setMdata(List<VivArticle> datas) {
        this.datas = datas;
    }

    /**
     * Appends in place to the current list; the list view needs notifyDataSetChanged before it
     * shows the new rows.
     */
    public void addMdata(List<VivArticle> datas) {
        this.datas.addAll(datas);
    }

    @Override
    public int getCount() {
        return this.datas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vivi_art, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        String sendtime = this.datas.get(position).getSendtime();
        // The send time string is parsed by DateUtils and turned back into display text by the
        // same helper.
        Date date = DateUtils.timeString2Date(sendtime);
        String timeShow = DateUtils.date2TimeString(date);
        holder.viviArtSendtime.setText(timeShow);

        String artTitle = this.datas.get(position).getArttitil();
        holder.viviArtTitle.setText(artTitle);

        // Image width is the screen width less the image_padding20 dimension on both sides, and
        // height is 9/16 of that with integer division. For example, a 1080 px screen and 40 px
        // padding give 1000 by 562.
        int sw = ScreenUtil.getScreenWidth(context);
        int adpterWidth = sw - context.getResources().getDimensionPixelSize(R.dimen.image_padding20)
                * 2;
        int adpterHeight = adpterWidth * 9 / 16;
        // The cast requires the image's parent in the row layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.viviArtImg.getLayoutParams();
        layoutParams.width = adpterWidth;
        layoutParams.height = adpterHeight;
        holder.viviArtImg.setLayoutParams(layoutParams);
        String artImg = this.datas.get(position).getArtimg();
        ImageLoader.getInstance().displayImage(artImg, holder.viviArtImg, options);

        String artContent = this.datas.get(position).getContent();
        holder.viviArtContent.setText(artContent);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.vivi_art_sendtime)
        TextView viviArtSendtime;
        @Bind(R.id.vivi_art_title)
        TextView viviArtTitle;
        @Bind(R.id.vivi_art_img)
        ImageView viviArtImg;
        @Bind(R.id.vivi_art_content)
        TextView viviArtContent;
        @Bind(R.id.vivi_all_content)
        RelativeLayout viviAllContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
