/*
 * Feeds a grid of picked media thumbnails plus one trailing placeholder cell, capped at six cells.
 * The cell at the position equal to the image count shows a fixed drawable. Earlier cells load the
 * local file if there is one, else the network path, through Picasso resized to 100 by 100.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import event.MediaPath;

public class GridAdapter extends BaseAdapter {
    private LayoutInflater inflater; // 视图容器
    private Context context;
    /**
     * Callers fill this list directly; getCount derives the cell count from its size.
     */
    List<MediaPath> images = new ArrayList<>();

    public GridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Size 0 gives 1 cell (only the placeholder), size 3 gives 4, size 5 gives 6, and size 6
        // or more stays at 6, so at most six cells show.
        if (images.size() >= 6) {//不能超过的最大张数
            return 6;
        } else {
            return (images.size() + 1);
        }
    }

    @Override
    public Object getItem(int arg0) {
        return images.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    static class ViewHolder {
        @Bind(R.id.item_grida_image)
        ImageView itemGridaImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            // Inflating against the parent without attaching lets the cell take its layout params
            // from the grid.
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // A position equal to images.size() is the trailing placeholder cell; with three images
        // that is position 3.
        if (position == images.size()) {//最后一项 画一个空的
            holder.itemGridaImage.setImageResource(R.mipmap.tab_circle_normal);
            if (position == 6) {
                holder.itemGridaImage.setVisibility(View.GONE);
            }
        } else {
            MediaPath mediaPath = images.get(position);

            if (mediaPath.getLocalpath() != null){
                Picasso.with(context).load("file://"+mediaPath.getLocalpath()).resize(100,100).into(holder.itemGridaImage);
            }else {
                Picasso.with(context).load(mediaPath.getNetpath()).resize(100,100).into(holder.itemGridaImage);
            }
        }

        return convertView;
    }
}
