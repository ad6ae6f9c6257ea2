/*
 * Feeds a grid of picked local images that ends with an "add picture" cell until nine images are
 * held. getCount decides whether that extra cell exists. getView draws image cells from file paths
 * and the extra cell from a drawable. Both kinds of cell report taps to the ClickListener passed
 * to the constructor and then redraw the grid.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.DownloadTask;
import so.laodao.snd.util.ClickListener;

public class ArtImgAdapter extends BaseAdapter {
    /**
     * Starts empty; setMdata swaps in the caller's list by reference, and addMdata then appends
     * into whichever list is current.
     */
    private List<DownloadTask> mdata = new ArrayList<>();
    private Context mcontext;
    private ClickListener callback;

    public ArtImgAdapter(Context context, ClickListener callback) {
        mcontext = context;
        this.callback = callback;
    }

    public List<DownloadTask> getMdata() {
        return mdata;
    }

    public void setMdata(List<DownloadTask> mdata) {
        this.mdata = mdata;
    }

    public void addMdata(List<DownloadTask> mdata) {
        this.mdata.addAll(mdata);
    }

    @Override
    public int getCount() {
        // Adds one slot for the add cell unless nine images are held. Example: 3 images give 4
        // cells with the add cell at position 3; 9 images give 9 cells and no add cell.
        return (mdata.size() != 9) ? mdata.size() + 1 : 9;
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is never reused, so no state
        // carries over between cells.
        View itemView = LayoutInflater.from(mcontext).inflate(R.layout.item_carrerart_addimg, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        if (position < mdata.size()) {
            // The stored value is a filesystem path, so the file scheme is prefixed to form a URI
            // Picasso can load; the 100 by 100 resize keeps the decoded bitmap small.
            Picasso.with(mcontext).load("file://" + mdata.get(position).getLocalPath())
                    .resize(100, 100)
                    .into(viewHolder.imgArt);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an image passes only its position; notifyDataSetChanged then
                    // redraws in case the callback changed the list.
                    callback.click(position);
                    notifyDataSetChanged();
                }
            });

        } else {
            // trailing "add picture" slot
            viewHolder.imgArt.setImageResource(R.drawable.icon_addpic_focused);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here position equals the image count; the extra -1 argument selects the
                    // two-argument callback, which is how an add-cell tap is told apart from an
                    // image tap.
                    callback.click(position,-1);
                    notifyDataSetChanged();
                }
            });
        }
        return itemView;
    }


    static class ViewHolder {
        @Bind(R.id.img_art)
        SimpleDraweeView imgArt;
        @Bind(R.id.delete_img)
        ImageView deleteImg;
        @Bind(R.id.img_program)
        TextView imgProgram;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
