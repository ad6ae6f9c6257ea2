/*
 * Feeds a GridView with one square image per path, reusing a recycled ImageView when given one and
 * sizing each cell from the grid's column width.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import so.laodao.snd.R;

/**
 * Grid of square thumbnails of a post's images, loaded at 200x200 from the image host.
 */
public class CareerArtImgAdapter extends BaseAdapter {
    private Context mcontext;
    private String[] imgpathes;

    public CareerArtImgAdapter(Context context, String[] imgpathes) {
        mcontext = context;
        this.imgpathes = imgpathes;
    }

    @Override
    public int getCount() {
        // A null array would throw here; an empty one gives an empty grid.
        return imgpathes.length;
    }

    @Override
    public Object getItem(int position) {
        return imgpathes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are always ImageViews made below, so the cast holds, and they keep the
        // crop scale type set when first built; the cell height casts parent to GridView, so this
        // adapter only works inside a GridView.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mcontext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Each cell is as high as its column is wide.
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ((GridView) parent).getColumnWidth()));
        // The same size suffix is appended to every path before loading, and a failed load shows
        // the default ad image instead.
        Glide.with(mcontext).load(imgpathes[position] + "@200w_200h_1e_1c")
                .error(R.drawable.ic_default_adimage)
                .into(imageView);
        return imageView;
    }
}
