/*
 * Shows DownloadTask images, one photo per row, and each photo reports its position to the
 * ClickListener given at construction. getView applies ViewWidthAdjuster to the photo view. It
 * then prefers the task's local file and falls back to its network path, and either one is loaded
 * with Picasso and resized to 600 by 600. The data list starts empty, and the caller can replace
 * it or add to it.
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
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.ViewWidthAdjuster;

public class LefeImgAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount returns 0 before any data is set.
     */
    List<DownloadTask> mData = new ArrayList<DownloadTask>();
    Context context;
    LayoutInflater inflater;
    ClickListener clickListener;

    public LefeImgAdapter(Context context, ClickListener click) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.clickListener = click;
    }

    public List<DownloadTask> getmData() {
        return mData;
    }

    public void setmData(List<DownloadTask> mData) {
        this.mData = mData;
    }

    public void addmData(List<DownloadTask> mData) {
        this.mData.addAll(mData);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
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
            convertView = inflater.inflate(R.layout.com_photo_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        String path = mData.get(position).getLocalPath();
        ViewWidthAdjuster viewWidthAdjuster = new ViewWidthAdjuster(holder.comPhoto, context);
        viewWidthAdjuster.setImgWidth(ViewWidthAdjuster.LayoutType.LINEARLAYOUTS);
        if (path != null && !path.isEmpty()) {
            // 如果本地已经下载了图片直接加载本地
            Picasso.with(context)
                    .load("file://" + path)
                    .resize(600, 600)
                    .into(holder.comPhoto);
        } else {
            // 如果未下载本地图片就加载网络图片
            Picasso.with(context)
                    .load(mData.get(position).getNetPath() + "@600w_600h_1c_1e")
                    .resize(600, 600)
                    .into(holder.comPhoto);
        }
        // The listener is replaced on every call because the view may be recycled. position is
        // final, so each click reports the row that is currently shown.
        holder.comPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.click(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.comPhoto)
        ImageView comPhoto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
