/*
 * Turns a list of MessageData messages into chat rows. msgtype and msgstatus pick one of four view
 * types; types 0 and 1 get receiver or sender bubble layouts, with holders reused through the view
 * tag. A time label appears on the first row and after gaps of more than one minute. Receiver rows
 * name the sender from the message's user field and set no avatar.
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
import so.laodao.snd.model.MessageData;
import so.laodao.snd.model.UserInfo;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.PrefUtil;

public class ChatSecretaryAdapt extends BaseAdapter {

    List<MessageData> msgDatas = new ArrayList<>();
    Context context;

    public ChatSecretaryAdapt(Context context) {
        this.context = context;
    }

    public List<MessageData> getMsgDatas() {
        return msgDatas;
    }

    /**
     * Replaces the list reference itself; the adapter then reads the caller's list directly.
     */
    public void setMsgDatas(List<MessageData> msgDatas) {
        this.msgDatas = msgDatas;
    }

    @Override
    public int getCount() {
        return msgDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return msgDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Covers every value getItemViewType returns (0 to 3), so recycled views only reach rows
        // of the same type.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // msgtype 0 maps to type 1 with status 0 (sender) and to type 0 with status 1 (receiver).
        // msgtype 1 gives 2 or 3 by status, and any other pair falls back to 0.
        MessageData data = msgDatas.get(position);
        int msgtype = data.getMsgtype();
        int msgstatus = data.getMsgstatus();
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
        // The recycled holder comes from the tag. Both name and text are rebound, so a reused
        // receiver row shows the right sender.
        if (convertView != null) {
            switch (type) {
                case 0:
                    holder = (ViewHolder) v.getTag();
                    holder.time.setVisibility(View.GONE);
                    holder.name.setText(msgDatas.get(position).getUser());
                    holder.bubbletextview.setText(msgDatas.get(position).getText());
                    break;

                case 1:
                    holder = (ViewHolder) v.getTag();
                    holder.time.setVisibility(View.GONE);
                    holder.name.setText(msgDatas.get(position).getUser());
                    holder.bubbletextview.setText(msgDatas.get(position).getText());
                    break;

                default:
                    break;
            }

        } else {
            switch (type) {
                case 0:
                    // Receiver row: the name comes from the message's user field, and the holder
                    // is stored as the tag for reuse.
                    v = LayoutInflater.from(context).inflate(R.layout.text_receiver, parent, false);
                    holder = new ViewHolder(v);
                    holder.name.setText(msgDatas.get(position).getUser());
                    holder.bubbletextview.setText(msgDatas.get(position).getText());
                    holder.time.setVisibility(View.GONE);
                    v.setTag(holder);
                    break;
                case 1:
                    v = LayoutInflater.from(context).inflate(R.layout.text_send, parent, false);
                    holder = new ViewHolder(v);
                    holder.bubbletextview.setText(msgDatas.get(position).getText());
                    // The sender row takes the head path and name from UserInfo.getRandom, called
                    // with the stored User_ID preference (0 when unset).
                    UserInfo userInfo = UserInfo.getRandom(PrefUtil.getIntPref(context, "User_ID", 0));
                    holder.myImageView.setImageURI(Uri.parse(userInfo.getHeadpath()));
                    holder.name.setText(userInfo.getUser_name());
                    holder.time.setVisibility(View.GONE);
                    v.setTag(holder);
                    break;
                // Types 2 and 3 create no view or holder here, so the time step below is skipped.
                default:
                    break;
            }

        }
        if (holder != null) {
            String preTime = null;
            String nowTime = null;
            boolean show = false;
            if (position == 0) {
                // the first message always shows its time
                nowTime = msgDatas.get(position).getCreatetime();
                show = true;
            } else {
                // A row shows its time only when it comes more than one minute after the previous
                // row. 90 s apart gives 90000 > 60000 and shows; exactly 60 s does not. An
                // unparseable time on either side hides the label.
                preTime = msgDatas.get(position - 1).getCreatetime();
                nowTime = msgDatas.get(position).getCreatetime();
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
                // The stored timestamp string goes straight to DateUtils.getNDateShow for display.
                String time = DateUtils.getNDateShow(nowTime);
                holder.time.setText(time);
                holder.time.setVisibility(View.VISIBLE);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        }
        return v;
    }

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
