/*
 * Shows one image URL per banner page in a PhotoView, which is a zoomable ImageView. createView
 * creates the view and its loading options, and UpdateUI uses them on every bind, so createView
 * must run first.
 */
package so.laodao.snd.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import so.laodao.snd.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoBannerHolder implements Holder<String> {

    private PhotoView photoView;
    private DisplayImageOptions options;
    @Override
    public View createView(final Context context) {

        photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The default background fills the view while loading, for an empty URI and on failure.
        // Images are cached in memory and on disk and decoded at the view's exact size in RGB_565.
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


        return photoView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String url) {
        // Setting the placeholder before starting the asynchronous load stops a reused page from
        // showing its old photo.
        photoView.setImageResource(R.drawable.defalt_bg);
        ImageLoader.getInstance().displayImage(url, photoView, options);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
