/*
 * Backs a grid of up to eight photo slots: each DownloadTask in the list shows as a thumbnail, and
 * while fewer than eight are held, one extra trailing cell offers to add a photo. Clicks go to the
 * OnLifeItemClickListener passed at construction. A photo cell reports add with code 1 and the
 * trailing cell reports add with code -1. In edit mode the delete badge reports delete and then
 * refreshes the grid. setEdit, setMdata and addMdata do not refresh by themselves, so callers
 * follow them with notifyDataSetChanged.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.ScreenUtil;

public class LifePhotoAdapter extends BaseAdapter {

    /**
     * Live list: getMdata hands out this same object, and setMdata replaces it with the caller's
     * list.
     */
    private List<DownloadTask> photos = new ArrayList<DownloadTask>();
    private LayoutInflater inflater;
    private OnLifeItemClickListener listener;
    private Context context;
    private boolean edit = false;
    private int itemWidth;
    private int itemHeight;
    private DisplayImageOptions options;


    public List<DownloadTask> getMdata() {
        return photos;
    }

    public void setMdata(List<DownloadTask> mdata) {
        this.photos = mdata;
    }


    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public LifePhotoAdapter(Context context, OnLifeItemClickListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        itemWidth = ScreenUtil.getScreenWidth(context);
        // A square cell is a quarter of the screen width left after 60dp; with dipToPx giving 180
        // for 60dp, a 1080-pixel screen yields (1080 - 180) / 4 = 225.
        itemWidth = (itemWidth - DisplayUtils.dipToPx(context, 60.0F)) / 4;
        itemHeight = itemWidth;
        // Used only for network images; the default background stands in while loading, on failure
        // and for an empty URI, and RGB_565 halves bitmap memory against ARGB_8888.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg).cacheInMemory(true)
                .showImageOnFail(R.drawable.defalt_bg).resetViewBeforeLoading(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(false)
                .displayer(new SimpleBitmapDisplayer()).build();
    }

    @Override
    public int getCount() {
        // With 8 or more photos the add cell disappears and only the first 8 show; with 3 photos
        // there are 4 cells, and position 3 is the add cell.
        if (photos.size() >= 8) {
            return 8;
        } else {
            return photos.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below photos.size(), which excludes the trailing add cell.
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh cell and holder are built on every call and convertView is not reused, so no
        // state carries over between positions.
        View view = inflater.inflate(R.layout.certification_gv_item, null);
        ViewHolder holder = new ViewHolder(view);
        if (position < photos.size()) {
            String path = photos.get(position).getNetPath();
            Picasso.with(context).load("file://" + photos.get(position).getLocalPath()).resize(itemWidth, itemHeight).into(holder.imgArt);
            // A local file path takes precedence over the network path; when neither passes
            // checkNullPoint, the default background shows.
            if (NullCheckUtils.checkNullPoint(photos.get(position).getLocalPath())) {
                Picasso.with(context).load("file://" + photos.get(position).getLocalPath()).resize(itemWidth, itemHeight).into(holder.imgArt);
            } else if (NullCheckUtils.checkNullPoint(path)){
                // 网络图片附带缩放参数加载
                ImageLoader.getInstance().displayImage(photos.get(position).getNetPath() + "@400w_400h_1e", holder.imgArt, options);
            } else {
                holder.imgArt.setImageResource(R.drawable.defalt_bg);
            }
            // Outside edit mode the whole cell is the tap target and reports code 1 for an
            // existing photo.
            if (!edit) {
                holder.deleteImg.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLifeItemAddClick(position, 1);
                        }
                    }
                });
            } else {
                holder.deleteImg.setVisibility(View.VISIBLE);
                // In edit mode only the delete badge reacts; the cell itself stops taking clicks.
                view.setClickable(false);
                holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLifeItemDeleteClick(position);
                        }
                        // The refresh runs after the listener, so a removal the listener makes in
                        // the list from getMdata shows at once, and the count and add cell are
                        // recomputed.
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            // The trailing cell passes -1 so the listener can tell it apart from a tap on an
            // existing photo.
            holder.imgArt.setImageResource(R.drawable.icon_addpic_focused);
            holder.deleteImg.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLifeItemAddClick(position, -1);
                    }
                }
            });
        }
        return view;
    }


    /**
     * code is 1 for a tap on a shown photo and -1 for the add cell; position is the grid index.
     */
    public interface OnLifeItemClickListener {
        void onLifeItemAddClick(int position, int code);

        void onLifeItemDeleteClick(int position);
    }

    /**
     * Appends into whatever list is current, which after setMdata is the caller's own list;
     * getCount still caps the grid at 8.
     */
    public void addMdata(List<DownloadTask> datas) {
        photos.addAll(datas);
    }

    static class ViewHolder {
        @Bind(R.id.img_art)
        ImageView imgArt;
        @Bind(R.id.delete_img)
        ImageView deleteImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
