/*
 * Shows one image URL per page of a ConvenientBanner and reports taps through an optional
 * callback. createView builds a center-cropped ImageView and its loading options. UpdateUI depends
 * on those fields: it resets the view to the default drawable, starts the asynchronous load and
 * installs a click handler for the page's position.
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

public class ImageBannerHolder implements Holder<String> {

    /**
     * This stays null until setOnitemClickListener is called, and until then taps are ignored.
     */
    private OnItemClickListener listener = null;
    private ImageView image;
    private DisplayImageOptions options;


    @Override
    public View createView(final Context context) {
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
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
        return image;
    }

    @Override
    public void UpdateUI(Context context, final int position, String data) {
        // Resetting first keeps a reused page from briefly showing its previous image before the
        // new load completes.
        image.setImageResource(R.drawable.defalt_bg);
        ImageLoader.getInstance().displayImage(data, image, options);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, not at bind time, so a listener set
                // after binding still receives clicks.
                if (listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    public OnItemClickListener getOnitemClickListener() {
        return listener;
    }

    /**
     * Returns this so the holder can be configured and returned in one expression.
     */
    public ImageBannerHolder setOnitemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnItemClickListener{
        public void onItemClick(int position);
    }

}
