/*
 * Shows a list of resume certificates as rows, each with an optional certificate image loaded
 * through Universal Image Loader. getView reuses a row's ViewHolder from its tag, shows the top
 * view and edit icon only on the first row, widens the image view to the screen width less 60, and
 * loads the certificate image only when its address passes NullCheckUtils, hiding the image
 * otherwise. The list is replaced through setMdata and read through getMdata; types is stored and
 * returned but getView does not read it.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.ResumeCertificate;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.ScreenUtil;

/**
 * 添加证书内容的适配器
 */
public class ResumCerAddAdpter extends BaseAdapter {
    Context context;
    /**
     * Starts empty so getCount returns 0 before setMdata is called.
     */
    List<ResumeCertificate> certList = new ArrayList<>();
    String types;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    LayoutInflater inflater;
    private DisplayImageOptions displayOptions;

    public ResumCerAddAdpter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Built once and shared by every image load: a default background shows while loading, for
        // an empty address and on failure; images are cached in memory and on disk, scaled exactly
        // to the view and decoded as RGB_565, and resetting before loading clears a recycled row's
        // previous image.
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg).cacheInMemory(true)
                .showImageOnFail(R.drawable.defalt_bg).resetViewBeforeLoading(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(false).displayer(new SimpleBitmapDisplayer()).build();
    }

    public List<ResumeCertificate> getMdata() {
        return certList;
    }

    public void setMdata(List<ResumeCertificate> mdata) {
        this.certList = mdata;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    @Override
    public int getCount() {
        return certList.size();
    }

    @Override
    public Object getItem(int position) {
        return certList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with no parent, so the row is not attached here and ViewHolder binds
            // against this new view before it is tagged.
            convertView = inflater.inflate(R.layout.come_wel_add, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // topView is hidden first and then shown only for position 0, so a view recycled from the
        // first row does not keep it visible on later rows.
        viewHolder.topView.setVisibility(View.GONE);
        if (position == 0) {
            viewHolder.topView.setVisibility(View.VISIBLE);
            viewHolder.welEdit.setVisibility(View.VISIBLE);
        } else {
            // welEdit is hidden on every later row and shown again on row 0, so a recycled
            // view is reset for either case.
            viewHolder.welEdit.setVisibility(View.GONE);
        }
        String skillimg = certList.get(position).getSkillimg();
        // The image view is resized on every call, for example a screen width of 1080 pixels gives
        // an image width of 1020; the cast requires the image's parent in the row layout to be a
        // LinearLayout.
        int screenWidth = ScreenUtil.getScreenWidth(context);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.welImg.getLayoutParams();
        layoutParams.width = screenWidth - 60;
        viewHolder.welImg.setLayoutParams(layoutParams);
        // Visibility is set on both branches so a recycled row that showed an image hides it when
        // this certificate has none.
        if (NullCheckUtils.checkNullPoint(skillimg)) {
            viewHolder.welImg.setVisibility(View.VISIBLE);
            // A fixed suffix is appended to the image address before it is handed to the loader
            // with the shared options.
            ImageLoader.getInstance().displayImage(skillimg + "@1000w_400h_1e", viewHolder.welImg, displayOptions);
        } else {
            viewHolder.welImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.welName)
        TextView welName;
        @Bind(R.id.welEdit)
        ImageView welEdit;
        @Bind(R.id.welImg)
        ImageView welImg;
        @Bind(R.id.welComment)
        TextView welComment;
        @Bind(R.id.topView)
        View topView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
