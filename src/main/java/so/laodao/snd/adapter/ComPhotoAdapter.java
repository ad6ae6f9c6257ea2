/*
 * Shows photos from a list of DownloadTask, each loaded with Picasso into one ImageView, and
 * reports clicks by position through the ClickListener. A photo comes from its local file when a
 * local path is set, otherwise from its network path; both are resized to 600 by 600. setPhotos
 * replaces the list, and addPhotos appends to the current one.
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

public class ComPhotoAdapter extends BaseAdapter {

    LayoutInflater inflater;
    List<DownloadTask> photos = new ArrayList<>();
    ClickListener listener;
    Context context;

    public ComPhotoAdapter(Context context, ClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public List<DownloadTask> getPhotos() {
        return photos;
    }

    public void setPhotos(List<DownloadTask> photos) {
        this.photos = photos;
    }

    public void addPhotos(List<DownloadTask> photosToAdd) {
        photos.addAll(photosToAdd);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int i) {
        return photos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.com_photo_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ViewWidthAdjuster widthAdjuster = new ViewWidthAdjuster(holder.comPhoto, context);
        widthAdjuster.setImgWidth(ViewWidthAdjuster.LayoutType.LINEARLAYOUTS);

        String localPath = photos.get(position).getLocalPath();

        if (null != localPath && !localPath.isEmpty()) {
            Picasso.with(context)
                    .load("file://" + localPath)
                    .resize(600,600)
                    .into(holder.comPhoto);
        } else {
            // The network path gets a fixed suffix appended before loading, and resize(600,600)
            // still scales the decoded bitmap on the device.
            Picasso.with(context)
                    .load(photos.get(position).getNetPath() + "@600w_600h_1c_1e")
                    .resize(600,600)
                    .into(holder.comPhoto);
        }

        // The listener is reset on each bind so a recycled view reports its current position.
        holder.comPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(position);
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
