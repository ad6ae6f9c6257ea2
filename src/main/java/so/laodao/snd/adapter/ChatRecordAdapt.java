/*
 * Turns a list of ChatRecord messages into chat rows. getItemViewType maps each record's msgtype
 * and msgstatus to one of four view types. getView inflates a receiver or sender bubble layout for
 * types 0 and 1, and reuses recycled rows of the same type through the view tag. It then compares
 * neighbouring timestamps to decide whether the row shows a time label. Types 2 and 3 get no
 * bubble content.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.library.bubbleview.BubbleTextVew;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.ChatRecord;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.PrefUtil;

public class ChatRecordAdapt extends BaseAdapter {

    List<ChatRecord> messages = new ArrayList<>();
    Context context;
    //头像
    String yourHeadPath;

    public ChatRecordAdapt(Context context) {
        this.context = context;
    }

    /**
     * The other party's avatar is applied only when a receiver row is inflated, so recycled rows
     * keep the avatar they were given then.
     */
    public void setYourheadpath(String yourheadpath) {
        yourHeadPath = yourheadpath;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    public List<ChatRecord> getLists() {
        return messages;
    }

    /**
     * Replaces the list reference itself, so the caller's list becomes the adapter's data.
     */
    public void setLists(List<ChatRecord> lists) {
        messages = lists;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Covers every value getItemViewType returns (0 to 3), because the list recycles views
        // only among rows of the same type.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // msgtype 0 with status 0 maps to type 1 (sender layout) and with status 1 to type 0
        // (receiver layout). msgtype 1 maps to 2 or 3 by status, and any other pair falls back to
        // 0.
        ChatRecord record = (ChatRecord) messages.get(position);
        int msgtype = record.getMsgtype();
        int msgstatus = record.getMsgstatus();
        if (msgtype == 0 && msgstatus == 0) {
            return 1;
        } else if (msgtype == 0 && msgstatus == 1) {
            return 0;
        } else if (msgtype == 1 && msgstatus == 0) {
            return 2;
        } else if (msgtype == 1 && msgstatus == 1) {
            return 3;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View v = convertView;
        ViewHolder holder = null;
        // A recycled view shares this row's type, so for types 0 and 1 its tag is the holder
        // stored at inflation. Only the bubble text is rebound; the avatar and name stay as first
        // set.
        if (convertView != null) {
            switch (type) {
                case 0:
                    holder = (ViewHolder) v.getTag();
                    holder.time.setVisibility(View.GONE);
                    holder.bubbletextview.setText(messages.get(position).getText());
                    break;

                case 1:
                    holder = (ViewHolder) v.getTag();
                    holder.time.setVisibility(View.GONE);
                    holder.bubbletextview.setText(messages.get(position).getText());
                    break;

                // Types 2 and 3 leave holder null, so the time block is skipped and the
                // convertView is returned, or an empty view when nothing was recycled.
                default:
                    break;
            }

        } else {
            switch (type) {
                case 0:
                    // Receiver row: text plus the other party's avatar when a path is set. The
                    // holder is stored as the tag for reuse.
                    v = LayoutInflater.from(context).inflate(R.layout.text_receiver, parent, false);
                    holder = new ViewHolder(v);
                    holder.bubbletextview.setText(messages.get(position).getText());
                    if (null != yourHeadPath && !yourHeadPath.isEmpty())
                        holder.myImageView.setImageURI(Uri.parse(yourHeadPath));
                    holder.time.setVisibility(View.GONE);
                    v.setTag(holder);
                    break;
                case 1:
                    v = LayoutInflater.from(context).inflate(R.layout.text_send,
                            parent, false);
                    holder = new ViewHolder(v);
                    holder.bubbletextview.setText(messages.get(position).getText());
                    // The sender row takes the head path and name from UserInfo.getRandom, called
                    // with the stored User_ID preference (0 when unset).
                    UserInfo userInfo = UserInfo.getRandom(PrefUtil.getIntPref(context, "User_ID", 0));
                    holder.myImageView.setImageURI(Uri.parse(userInfo.getHeadpath()));
                    holder.name.setText(userInfo.getUser_name());
                    holder.time.setVisibility(View.GONE);
                    v.setTag(holder);
                    break;
                default:
                    // Types 2 and 3 get a bare View with no holder, so the time step is skipped.
                    v = new View(context);
                    break;
            }

        }
        if (holder != null) {
            String preTime = null;
            String nowTime = null;
            boolean show = false;
            if (position == 0) {
                // the first message always shows its time
                nowTime = messages.get(position).getCreatetime();
                show = true;
            } else {
                // A later row shows its time only when it comes more than one minute after the
                // previous row. 90 s apart gives 90000 > 60000 and shows; exactly 60 s does not.
                // If either time fails to parse, the label is hidden.
                preTime = messages.get(position - 1).getCreatetime();
                nowTime = messages.get(position).getCreatetime();
                Date preDate = DateUtils.timeString2Date(preTime);
                Date nowDate = DateUtils.timeString2Date(nowTime);
                if (preDate != null && nowDate != null) {
                    long minite = 1000 * 60;
                    if (nowDate.getTime() - preDate.getTime() > minite) {
                        show = true;
                    }
                }
            }
            if (nowTime != null && show) {
                // Turns an ISO-style 'T' separator into a space before DateUtils formats the time.
                nowTime = nowTime.replace("T", " ");
                String time = DateUtils.getNDateShow(nowTime);
                holder.time.setText(time);
                holder.time.setVisibility(View.VISIBLE);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        }
        return v;
    }

    /**
     * One holder type serves both receiver and sender layouts, which share these four view IDs.
     */
    static class ViewHolder {
        @Bind(R.id.my_image_view)
        SimpleDraweeView myImageView;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.bubbletextview)
        BubbleTextVew bubbletextview;
        @Bind(R.id.time)
        TextView time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
