/*
 * Feeds a grid of at most eight square picture tiles built from DownloadTask entries, plus a
 * trailing "add picture" tile while fewer than eight pictures exist. getView inflates a fresh
 * certification_gv_item for every position. It loads the picture from the entry's local path
 * through Picasso, or else from its network path through the universal image loader. It then
 * routes clicks to the CompanyStrengthListener. The edit flag switches picture tiles between
 * reporting a click with 1 and showing a delete icon that reports the position. After changing
 * edit or the list, callers must call notifyDataSetChanged themselves; only the delete click does
 * so on its own.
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
import java.util.HashMap;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.ScreenUtil;

public class CompanyStrengthAdapter extends BaseAdapter{
    /**
     * setMdata replaces this reference with the caller's list, so later addMdata calls append to
     * that same list and the caller sees them.
     */
    private List<DownloadTask> mdata = new ArrayList<>();
    private boolean edit;
    /**
     * Keyed by the position as a string; every getView call overwrites the holder stored for that
     * position.
     */
    private HashMap<String, ViewHolder> holderMap = new HashMap<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Side length in pixels of each tile, fixed in the constructor; itemHeight copies it so tiles
     * are square.
     */
    private int itemWidth;
    private int itemHeight;
    private CompanyStrengthListener listener;

    /**
     * Returns the live list, so edits made through it appear at the next redraw without any copy.
     */
    public List<DownloadTask> getMdata() {
        return mdata;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Does not redraw; call notifyDataSetChanged afterwards.
     */
    public void setMdata(List<DownloadTask> data) {
        mdata = data;
    }

    public void addMdata(List<DownloadTask> list){
        mdata.addAll(list);
    }
    private DisplayImageOptions displayOptions;

    public CompanyStrengthAdapter(Context context, CompanyStrengthListener listener){
        this.context = context;
        this.listener=listener;
        inflater = LayoutInflater.from(context);
        itemWidth = ScreenUtil.getScreenWidth(context);
        // Subtracts DisplayUtils.dipToPx(context, 60) from the screen width and splits the rest
        // four ways, e.g. width 1080 and a result of 180 give (1080 - 180) / 4 = 225 px per tile.
        itemWidth = (itemWidth - DisplayUtils.dipToPx(context,60.0F))/4;
        itemHeight = itemWidth;
        // Options used only for network loads: the default background shows while loading, for an
        // empty URI and on failure, the view is reset first, results are cached in memory and on
        // disk, and RGB_565 uses two bytes per pixel instead of four.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg).cacheInMemory(true)
                .showImageOnFail(R.drawable.defalt_bg) //设置图片加载或解码过程中发生错误显示的图片
                .resetViewBeforeLoading(true)
                        .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                        .considerExifParams(false).displayer(new SimpleBitmapDisplayer())
                .build();
    }
    /**
     * Adds one slot for the add tile until eight pictures exist, e.g. 3 pictures give 4 slots,
     * while 8 or more give exactly 8, so entries past the eighth are never shown.
     */
    public int getCount() {
        if(mdata.size()>=8){
            return 8;
        }
        return mdata.size() + 1;
    }

    /**
     * Valid only for positions below the list size; the add tile position has no entry.
     */
    public Object getItem(int i) {
        return mdata.get(i);
    }

    public long getItemId(int i) {
        return i;
    }
    /**
     * A new view and holder are made on every call instead of reusing contentView, so no listener
     * or visibility from another position carries over.
     */
    public View getView(final int i, View contentView, ViewGroup viewGroup) {

       View view = inflater.inflate(R.layout.certification_gv_item, null);        ViewHolder holder = new ViewHolder(view);
        holderMap.put(i + "",holder);

        // Positions inside the list show a picture; the single position just past the list is the
        // add tile.
        if(i < mdata.size()){
            Picasso.with(context).load("file://"+mdata.get(i).getLocalPath()).resize(itemWidth,itemHeight).into(holder.imgArt);
            String url = mdata.get(i).getNetPath();
            // The local path wins when NullCheckUtils.checkNullPoint accepts it; the network path
            // is tried only otherwise.
            if (NullCheckUtils.checkNullPoint(mdata.get(i).getLocalPath())) {
                Picasso.with(context).load("file://" + mdata.get(i).getLocalPath()).resize(itemWidth, itemHeight).into(holder.imgArt);
            } else if (NullCheckUtils.checkNullPoint(url)) {
                // The network path gets the fixed suffix appended before it is handed to the image
                // loader with displayOptions.
                ImageLoader.getInstance().displayImage(mdata.get(i).getNetPath() + "@400w_400h_1e", holder.imgArt, displayOptions);
            } else {
                holder.imgArt.setImageResource(R.drawable.defalt_bg);
            }
            // Outside edit mode the delete icon is hidden and a tile click reports the position
            // with 1.
            if(!edit) {
                holder.deleteImg.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onCompanyStrengthClick(i, 1);
                        }
                    }
                });
            }else{
                // In edit mode the delete icon shows and the tile itself is made non-clickable, so
                // only the icon reacts.
                holder.deleteImg.setVisibility(View.VISIBLE);
                view.setClickable(false);
                holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onDeleteClick(i);
                        }
                        // Runs after the listener so that, if it removed the entry, the count and
                        // positions are recomputed from the new list.
                        CompanyStrengthAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }else{
            // The add tile clears the background, shows the add icon, and hides the delete icon
            // even in edit mode; its click reports -1.
            holder.imgArt.setBackground(null);
            holder.imgArt.setImageResource(R.drawable.icon_addpic_focused);
            holder.deleteImg.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onCompanyStrengthClick(i, -1);
                    }
                }
            });
        }

        return view;
    }

    /**
     * Holds the two image views of one tile, filled by ButterKnife.bind from the inflated layout.
     */
    static class ViewHolder {

        @Bind(R.id.img_art)
        ImageView imgArt;
        @Bind(R.id.delete_img)
        ImageView deleteImg;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
    /**
     * isadd is 1 for an existing picture and -1 for the add tile; onDeleteClick fires only from
     * the delete icon in edit mode.
     */
    public interface CompanyStrengthListener {
        public void onCompanyStrengthClick(int position, int isadd);
        public void onDeleteClick(int position);
    }
}
