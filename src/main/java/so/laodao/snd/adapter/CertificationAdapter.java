/*
 * Feeds a grid of up to eight certification images followed by one add cell. getCount sets how
 * many cells exist. getView builds each cell from scratch, loads its picture from a local file, a
 * network path or a placeholder, and sends taps to the CertificationListener. The edit flag
 * switches image cells between view mode and delete mode.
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

public class CertificationAdapter extends BaseAdapter {
    /**
     * setMdata swaps in the caller's list object itself, while addMdata appends to whichever list
     * is current.
     */
    private List<DownloadTask> mdata = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    //是否编辑状态
    private boolean edit = false;

    /**
     * Holders keyed by the position as a decimal string; each getView call replaces the entry for
     * its position.
     */
    private HashMap<String,ViewHolder> viewHolders=new HashMap<>();
    private CertificationListener listener;
    private DisplayImageOptions displayOptions;
    private int itemWidth;
    private int itemHeight;

    public List<DownloadTask> getMdata() {
        return mdata;
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * Only stores the flag; cells switch mode the next time getView runs, such as after
     * notifyDataSetChanged.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public CertificationAdapter(Context ctx,CertificationListener listener){
        context=ctx;
        this.listener=listener;
        inflater=LayoutInflater.from(context);
        // Four square cells share the screen width minus 60 dp. With a 1080 px screen and 60 dp
        // converting to 180 px, each cell is (1080 - 180) / 4 = 225 px on a side.
        itemWidth=ScreenUtil.getScreenWidth(context);
        itemWidth=(itemWidth-DisplayUtils.dipToPx(context,60))/4;
        itemHeight=itemWidth;
        // Network images show the default background while empty, loading or failed, are cached in
        // memory and on disk, and decode as RGB_565 at two bytes per pixel.
        displayOptions=  new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg).cacheInMemory(true)
                .showImageOnFail(R.drawable.defalt_bg).resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(false)
                .displayer(new SimpleBitmapDisplayer()).build();

    }
    public void setMdata(List<DownloadTask> list){
        mdata=list;
    }

    public void addMdata(List<DownloadTask> list){
        mdata.addAll(list);
    }

    @Override
    public int getCount() {
        // Below eight items one extra cell holds the add button; from eight items on, the count is
        // capped with no add cell. Example: 3 items give 4 cells, and 8 or 12 items give 8.
        return mdata.size()>=8?8:mdata.size() + 1;
    }

    /**
     * Valid only below mdata.size(); the add cell has no backing item.
     */
    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new cell with fresh listeners.
        convertView = inflater.inflate(R.layout.certification_gv_item, null);
        ViewHolder holder=new ViewHolder(convertView);
        viewHolders.put("" + position,holder);
        // Positions below the list size are image cells; the one position equal to the size is the
        // add cell.
        if (position < mdata.size()) {
            Picasso.with(context)
                    .load("file://"+mdata.get(position).getLocalPath())
                    .resize(itemWidth, itemHeight)
                    .into(holder.imgArt);
            // A local path that passes the null check is loaded. Otherwise the network path is
            // loaded with a 400x400 suffix appended, and with neither path the default background
            // is shown.
            if(NullCheckUtils.checkNullPoint(mdata.get(position).getLocalPath())){
                Picasso.with(context)
                        .load("file://"+mdata.get(position).getLocalPath())
                        .resize(itemWidth, itemHeight)
                        .into(holder.imgArt);
            }else {
                String url = mdata.get(position).getNetPath();
                if(NullCheckUtils.checkNullPoint(url)){
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(mdata.get(position).getNetPath() + "@400w_400h_1e", holder.imgArt, displayOptions);
                }else {
                    holder.imgArt.setImageResource(R.drawable.defalt_bg);
                }
            }
            // View mode: the delete icon is hidden and a tap on the cell reports type 1.
            if(!edit) {
                holder.deleteImg.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)listener.onCertificationClick(position,1);
                    }
                });

            }else{
                holder.deleteImg.setVisibility(View.VISIBLE);
                // Edit mode: the delete icon takes the taps. After onDeleteClick the adapter
                // refreshes, so the grid redraws from the list as the listener left it.
                convertView.setClickable(false);
                holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)listener.onDeleteClick(position);
                        CertificationAdapter.this.notifyDataSetChanged();
                    }
                });
            }

        } else {
            // Add cell: the background is cleared and the add icon is shown. A tap reports type -1
            // with this position, which equals the item count.
            holder.imgArt.setBackground(null);
            holder.imgArt.setImageResource(R.drawable.icon_addpic_focused);
            holder.deleteImg.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null)listener.onCertificationClick(position,-1);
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
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CertificationListener{
        void onDeleteClick(int position);
        /**
         *
         * @param position 位置
         * @param type -1表示添加 1表示查看
         */
        void onCertificationClick(int position,int type);
    }
}
