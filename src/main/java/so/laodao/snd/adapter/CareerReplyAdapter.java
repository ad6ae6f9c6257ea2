/*
 * Lists the replies under a career post, one recycled row per reply. getView fills the row from
 * the reply at that position and shows a delete icon only on replies whose author id matches the
 * user id kept in preferences. Tapping that icon opens a confirm popup. Confirming hands the row
 * position to the ClickListener from the constructor, which is left to remove the reply and
 * refresh the list.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.LinkedList;

import so.laodao.snd.R;
import so.laodao.snd.data.CareerReply;
import so.laodao.snd.util.ClickListener;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.widget.ConfirmPopupWindow;

public class CareerReplyAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Held by reference, not copied; it must be non-null before the list asks for a count, because
     * getCount reads its size directly.
     */
    LinkedList<CareerReply> mdata;
    ClickListener callback;

    public CareerReplyAdapter(Context mcontext, LinkedList<CareerReply> mdata, ClickListener callback) {
        this.mContext = mcontext;
        this.mdata = mdata;
        this.callback = callback;
    }

    public void setMdata(LinkedList<CareerReply> mdata) {
        this.mdata = mdata;
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers cannot fetch a reply through the adapter and
        // must read the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row already carries its holder as the tag set below, so only new rows are
        // inflated and bound.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_career_details_reply, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // A missing preference yields -1, so with no stored user id the icon shows only on replies
        // whose author id is also -1. Both branches set visibility because a recycled row may
        // still hold the state of the reply it showed before.
        if (PrefUtil.getIntPref(mContext,"User_ID",-1) == mdata.get(position).getReplyerId()){
            viewHolder.replyDelete.setVisibility(View.VISIBLE);
        }else {
            viewHolder.replyDelete.setVisibility(View.GONE);
        }
        viewHolder.replyContents.setText(mdata.get(position).getRpContents());
        viewHolder.replyerName.setText(mdata.get(position).getRpName());
        viewHolder.replyImghead.setImageURI(Uri.parse(mdata.get(position).getHeadpath()));
        viewHolder.careereplySendtime.setText(mdata.get(position).getSendtime());
        // A new listener is set on every bind, so a recycled icon reports the current row's
        // position rather than an older one.
        viewHolder.replyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmPopupWindow cm = new ConfirmPopupWindow(mContext);
                // Relabels the popup's confirm button for this use before showing it over the
                // list.
                cm.getConfirm().setText("删除评论");
                cm.showAtLocation(parent,17,0,0);
                cm.getConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter does not edit mdata itself; the callback gets the position,
                        // and the popup closes afterwards.
                        callback.click(position);
                        cm.dismiss();
                    }
                });
                cm.getCancle().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the popup.
                        cm.dismiss();
                    }
                });

            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.reply_imghead)
        SimpleDraweeView replyImghead;
        @Bind(R.id.careereply_sendtime)
        TextView careereplySendtime;
        @Bind(R.id.replyer_name)
        TextView replyerName;
        @Bind(R.id.reply_contents)
        TextView replyContents;
        @Bind(R.id.reply_delete)
        ImageView replyDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
