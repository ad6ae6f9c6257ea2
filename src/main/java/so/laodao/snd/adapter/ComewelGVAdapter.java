/*
 * Feeds a photo grid of DownloadTask images followed by one add-photo cell, up to eight cells. A
 * task cell shows its image from the local path, else from the network path through ImageLoader,
 * else a default picture, and its delete icon reports the position to the ClickListener. The
 * trailing cell reports the position and -1 instead. Both clicks then call notifyDataSetChanged,
 * so the grid is redrawn from whatever mdata holds after the listener has acted.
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

import com.squareup.picasso.Picasso;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.DisplayUtils;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.ScreenUtil;

public class ComewelGVAdapter extends BaseAdapter {
    private Context context;
    private ClickListener clickListener;
    /**
     * Starts as an empty list, so getCount returns 1 (only the add cell) before any tasks are set.
     */
    private List<DownloadTask> mdata = new ArrayList<>();
    private DisplayImageOptions displayOptions;
    int itemWidth;
    int itemHeight;



    /**
     * Each cell is one third of the screen width after subtracting DisplayUtils.dipToPx(context,
     * 40), and is kept square. A 1080 px screen with an interval of 120 gives (1080 - 120) / 3 =
     * 320 by 320. Integer division drops any remainder.
     */
    public ComewelGVAdapter(Context context, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        int interval = DisplayUtils.dipToPx(context,40.0F);
        itemWidth = ScreenUtil.getScreenWidth(context);
        itemWidth = (itemWidth-interval)/3;
        itemHeight = itemWidth;

        /**
         * 图片下载设置
         */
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

    public List<DownloadTask> getMdata() {
        return mdata;
    }

    /**
     * Replaces the list reference itself, so the adapter then reads the caller's list and addMdata
     * appends to it.
     */
    public void setMdata(List<DownloadTask> mdata) {
        this.mdata = mdata;
    }

    public void addMdata(List<DownloadTask> mdata){
        this.mdata.addAll(mdata);
    }
    @Override
    public int getCount() {
        // With fewer than eight tasks, one extra cell is added for the add button, so 3 tasks give
        // 4 cells. From eight tasks on, the count stays at 8. Every position is then below
        // mdata.size(), so no add cell appears and tasks past the eighth are not shown.
        if (mdata.size()>=8){
            return 8;
        }
        return mdata.size()+1;
    }

    @Override
    public Object getItem(int i) {
        // Only valid for positions below mdata.size(); the trailing add cell has no task behind
        // it.
        return mdata.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call instead of reusing view, so the holder and
        // listeners are set up fresh for this position.
        View convertView = LayoutInflater.from(context).inflate(R.layout.comwel_addphoto, viewGroup, false);
        final ViewHolder holder = new ViewHolder(convertView);
        if (position<mdata.size()){
            Picasso.with(context).load("file://"+mdata.get(position).getLocalPath())
                    .resize(itemWidth,itemHeight).into(holder.imgArt);
            //判断网络串是否为空
            String urlpath = mdata.get(position).getNetPath();
            // The image source is chosen in order: the local file path, then the network path,
            // then the default drawable when checkNullPoint accepts neither.
            if (NullCheckUtils.checkNullPoint(mdata.get(position).getLocalPath())){
                Picasso.with(context).load("file://"+mdata.get(position).getLocalPath())
                        .resize(itemWidth,itemHeight).into(holder.imgArt);

            }else if (NullCheckUtils.checkNullPoint(urlpath)){
                // The network image goes through ImageLoader with displayOptions, so the default
                // drawable shows while loading and on failure, and results are cached in memory
                // and on disk.
                ImageLoader.getInstance().displayImage(mdata.get(position).getNetPath()+"@1000w_400h_1e",
                        holder.imgArt,displayOptions);
            }else {
                holder.imgArt.setImageResource(R.drawable.defalt_bg);
            }

            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.click(position);
                    notifyDataSetChanged();
                }
            });
        }else{
            // Here position equals mdata.size(). The cell shows the add icon, hides the delete
            // icon and makes the whole cell clickable.
            holder.imgArt.setImageResource(R.drawable.icon_addpic_focused);
            holder.deleteImg.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.click(position,-1);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.img_art)
        ImageView imgArt;
        @Bind(R.id.delete_img)
        ImageView deleteImg;
        @Bind(R.id.img_program)
        TextView imgProgram;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
