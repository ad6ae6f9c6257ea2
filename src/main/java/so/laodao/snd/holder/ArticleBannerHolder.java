/*
 * Shows one Article as a page of a ConvenientBanner carousel. createView inflates the page layout,
 * keeps its cover image and title views in fields and builds the image-loading options, and
 * UpdateUI then fills those same views for a given article, so createView must run first. The
 * cover URL is stored as the image view's tag so that an unchanged URL is not fetched again.
 * Tapping the cover opens ArtShowActivity with the article's fields as intent extras.
 */
package so.laodao.snd.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import so.laodao.snd.R;
import so.laodao.snd.activity.ArtShowActivity;
import event.Article;

public class ArticleBannerHolder implements Holder<Article> {

    LayoutInflater inflater;
    private ImageView coverImage;
    private TextView desc;
    private DisplayImageOptions options;

    @Override
    public View createView(Context context) {

        inflater= LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.art_bannerview,null);

        coverImage= (ImageView) view.findViewById(R.id.cotver_imges);
        desc = (TextView) view.findViewById(R.id.tv_des);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // These options apply to every load on this page. The default background stands in while
        // loading, for an empty URI and on failure. Images are cached in memory and on disk,
        // decoded at the view's exact size, and stored in RGB_565 at two bytes per pixel.
        options = new DisplayImageOptions.Builder()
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
        return view;
    }

    @Override
    public void UpdateUI(final Context context,final int position, final Article article) {

        coverImage.setBackgroundResource(R.drawable.defalt_bg);
        String f_img = article.getF_Img();
        // Only reload when the image URL differs from the one already shown
        if (coverImage != null && !f_img.equals(coverImage.getTag())) {
            ImageLoader.getInstance().displayImage(f_img, coverImage, options);
            // On the first bind the tag is unset, so equals returns false and the image loads.
            // Recording the URL here lets a later bind with the same URL skip the reload and keep
            // the bitmap already shown.
            coverImage.setTag(f_img);
        }
        desc.setText(article.getF_Title());
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are keyed by plain strings, so renaming a key here changes what the
                // receiving activity finds under that name.
                Intent intent = new Intent();
                intent.putExtra("Url",article.getF_Url());
                intent.putExtra("Title",article.getF_Title());
                intent.putExtra("Content",article.getF_Description());
                intent.putExtra("cid",article.getCom_id());
                intent.putExtra("art_id",article.getID());
                intent.putExtra("type",article.getF_ImgT());
                intent.setClass(context, ArtShowActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
