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

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.ChatMessage;
import so.laodao.snd.util.NullCheckUtils;

public class MessageAdapter extends BaseAdapter {

    /**
     * Starts empty so that getCount works before setMdata is called; setMdata replaces the list
     * instead of copying it.
     */
    private List<ChatMessage> items = new ArrayList<ChatMessage>();
    private Context context;
    private DisplayImageOptions options;

    public MessageAdapter(Context context) {
        this.context = context;
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg).cacheInMemory(true)
                .showImageOnFail(R.drawable.defalt_bg).resetViewBeforeLoading(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(false)
                .displayer(new SimpleBitmapDisplayer()).build();
    }

    public void setMdata(List<ChatMessage> items) {
        this.items = items;
    }

    public List<ChatMessage> getMdata() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null; items are read from getMdata.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position,  View convertView,  ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_message, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        ChatMessage chatMessage = items.get(position);
        // This hide is always followed by the count check below, which decides the final badge
        // state either way.
        if (chatMessage.getIsClick()==1){
            holder.rlbgabadge.hiddenBadge();
        }
        // A positive count shows it as text; zero or less hides the badge, which also clears any
        // badge left on a recycled row.
        if (chatMessage.getCountnum() > 0) {
            holder.rlbgabadge.showTextBadge(chatMessage.getCountnum()+"");
        } else {
            holder.rlbgabadge.hiddenBadge();
        }
        //如果icon被指定了，就直接显示
        int icon = chatMessage.getIcon();
        // A non-zero resource id wins over the header URL; 0 means none was set.
        if (icon != 0) {
            holder.lvMsgIcon.setImageResource(icon);
        } else {
            //没有指定就看网络地址是否被指定了,指定了就加载url的头像
            String headerurl = chatMessage.getHeaderurl();
            if (NullCheckUtils.checkNullPoint(headerurl)) {
                ImageLoader.getInstance().displayImage(headerurl, holder.lvMsgIcon, options);
            } else {
                //否则显示一个本地预设头像
                holder.lvMsgIcon.setImageResource(R.mipmap.img_head);
            }
        }
        holder.lvMsgTitle.setText(chatMessage.getTitle());
        holder.lvMsgContent.setText(chatMessage.getContent());
        holder.lvMsgTime.setText(chatMessage.getTime());
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.lv_msg_icon)
        ImageView lvMsgIcon;
        @Bind(R.id.lv_msg_title)
        TextView lvMsgTitle;
        @Bind(R.id.lv_msg_content)
        TextView lvMsgContent;
        @Bind(R.id.lv_msg_time)
        TextView lvMsgTime;
        @Bind(R.id.rl_bgabadge)
        BGABadgeLinearLayout rlbgabadge;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
