/*
 * Shows chat messages in a list whose rows fall into four view types set by each message's type
 * and status flags. getItemViewType computes the type. getViewTypeCount tells the list there are
 * four, so a row is only recycled into a position of the same type. getView inflates a receive or
 * send bubble layout for types 0 and 1 and fills in the sender name and text. The message list is
 * held by reference and replaced through setMsgDatas.
 */
package so.laodao.snd.adapter;

import android.content.Context;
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
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.model.MessageData;

public class ChatAdapt extends BaseAdapter {
    List<MessageData> msgDatas = new ArrayList<>();
    Context mContext;
    public ChatAdapt(Context context){
        mContext=context;
    }

    public List<MessageData> getMsgDatas() {
        return msgDatas;
    }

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
    public int getItemViewType(int position) {
        // Maps the two flags to a type: (0,0) to 0, (0,1) to 1, (1,0) to 2 and (1,1) to 3. Any
        // other pair falls through with ty still 0; for example, msgtype 2 gives a type 0 row.
        MessageData  msgData = msgDatas.get(position);
        int type = msgData.getMsgtype();
        int status =  msgData.getMsgstatus();
        int  ty =0;
        if (type==0 && status==0){
            ty  =0;
        }else if (type==0 && status==1) {
            ty  =1;
        }else if (type==1 && status==0) {
            ty  =2;
        }else if (type==1 && status==1) {
            ty  =3;
        }
       return ty;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, 0 to 3, because the list keeps one
        // recycle pool per type.
        return 4;
    }

    @Override
    public View getView(final int position,  View convertView,  ViewGroup parent) {
          // Only types 0 and 1 get a layout. Types 2 and 3 keep a recycled view or get an empty
          // one.
          final int type = getItemViewType(position);
          // Since recycling is per type, a convertView for type 0 or 1 was built by the branch
          // below for that same type and carries a holder tag.
          if (convertView!= null ){
              switch (type) {
                  // Only the name and bubble text are refreshed; the avatar and time views keep
                  // whatever the layout or the previous message left in them.
                  case 0:
                      ViewHolder viewHolder0 = (ViewHolder) convertView.getTag();
                      viewHolder0.name.setText(msgDatas.get(position).getUser());
                      viewHolder0.bubbletextview.setText(msgDatas.get(position).getText());
                      break;
                  case 1:
                      ViewHolder viewHolder1 = (ViewHolder) convertView.getTag();
                      viewHolder1.name.setText(msgDatas.get(position).getUser());
                      viewHolder1.bubbletextview.setText(msgDatas.get(position).getText());
                      break;
              }
          }else {
              ViewHolder viewHolder=null;
              switch (type) {
                  case 0:
                      // Type 0 uses the receive layout and type 1 the send layout, and the same
                      // holder binds both.
                      convertView = LayoutInflater.from(mContext).inflate(R.layout.text_receiver, parent, false);
                      viewHolder = new ViewHolder(convertView);
                      viewHolder.name.setText(msgDatas.get(position).getUser());
                      viewHolder.bubbletextview.setText(msgDatas.get(position).getText());
                      convertView.setTag(viewHolder);
                      break;
                  case 1:
                      convertView = LayoutInflater.from(mContext).inflate(R.layout.text_send, parent, false);
                      viewHolder = new ViewHolder(convertView);
                      viewHolder.name.setText(msgDatas.get(position).getUser());
                      viewHolder.bubbletextview.setText(msgDatas.get(position).getText());
                      convertView.setTag(viewHolder);
                      break;
                  default:
                      // The placeholder View has no tag; it is only handed back for types 2 and 3,
                      // whose recycled branch never reads a tag.
                      convertView = new View(mContext);
                      break;
              }
          }
        return convertView;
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
