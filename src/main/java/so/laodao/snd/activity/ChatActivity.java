/*
 * Shows a one-to-one chat with another user, keeping messages in local ChatRecord and ChatMessage
 * storage and syncing them through ChatApi. onCreate reads the room and peer ids from the intent,
 * creates a room on the server when none is given, and loads the peer's name and avatar. It then
 * fills the list from local records, pulls recent messages from the network and checks the mute
 * (shield) status. Sending saves a placeholder record with chat ID -5 before the server replies,
 * and each network result is saved locally and then re-read through refreshChatRecords. EventBus
 * links this screen to others: event type 274 triggers a reload here, and 275 is posted after
 * records or room state change.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.adapter.ChatRecordAdapt;
import api.ChatApi;
import callback.ItemClickListener;
import callback.VolleyCallback;
import event.Event;
import so.laodao.snd.model.ChatMessage;
import so.laodao.snd.model.ChatRecord;
import so.laodao.snd.util.DateUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.ChatSettingPop;

public class ChatActivity extends AppCompatActivity implements ItemClickListener {
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.list_chat)
    ListView listChat;
    @Bind(R.id.et_message)
    EditText etMessage;
    @Bind(R.id.send)
    Button send;
    @Bind(R.id.chatsettings)
    RelativeLayout chatSettings;
    int roomId = -1;   //会话窗口ID
    int yourId = -1;   //你的ID
    int myId = -1;     //我的ID
    int placeholderId = -1;

    /**
     * Peer display name, taken from the local room entry or from the server, and copied into the
     * room summary after each send.
     */
    String title;
    /**
     * Peer avatar URL. It is handed to the adapter on every refresh, so a refresh that runs after
     * loadChatRoom's callback picks it up.
     */
    String headerUrl;
    List<ChatRecord> chatRecords;
    ChatRecordAdapt chatAdapter;
    /**
     * Local summary entry for this room; refreshChatRecords re-reads it and resets its unread
     * count.
     */
    ChatMessage chatRoom;
    ChatSettingPop settingPop;     //设置弹框
    int shieldStatus = -1;     //-1表示初始状态，0表示没有屏蔽状态，1表示屏蔽状态
    /**
     * Server id of the shield entry, taken from "datas" of the status query or the set request and
     * passed back when cancelling.
     */
    int shieldId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // -1 means the caller has no room yet.
        roomId = getIntent().getIntExtra("roomid", -1);
        yourId = getIntent().getIntExtra("yourid", -1);
        if (yourId == -1) {
            finish();
        }
        // Room creation is asynchronous, so roomId is still -1 for the refresh and fetch below,
        // which then do nothing; the creation callback starts the fetch itself.
        if (roomId == -1) { //没有房间ID时先创建会话
            createChatRoom();
        }
        loadChatRoom(yourId, roomId);
        // Own user id, recorded as the sender of outgoing messages.
        myId = PrefUtil.getIntPref(this, "User_ID", -1);
        // The adapter must exist before refreshChatRecords, which writes into it.
        chatAdapter = new ChatRecordAdapt(ChatActivity.this);
        listChat.setAdapter(chatAdapter);
        refreshChatRecords(roomId);
        getChatMsgFromNetByRoomID(roomId);
        // Created before the shield status request because that request's callback calls
        // settingPop.setChatStatus.
        settingPop = new ChatSettingPop(this, this);
        //判断是否有屏蔽消息
        loadChatShieldStatus(yourId);
    }

    /**
     * 加载与对方的消息屏蔽状态
     */
    private void loadChatShieldStatus(final int yourId) {
        String userKey = PrefUtil.getStringPref(ChatActivity.this, "key", "");
        // Without a login key no request is made, shieldStatus stays -1, and the settings click is
        // ignored.
        if (!userKey.isEmpty()) {
            ChatApi getChatRoom = new ChatApi(ChatActivity.this, new VolleyCallback() {
                @Override
                public void onSuccess(String strJson) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(strJson);
                        int code = json.optInt("code");
                        if (code == 200) {
                            // "datas" is 0 when no shield exists; any other value is kept as the
                            // id for cancelling, e.g. 37 gives shieldStatus 1 and a visible
                            // chatSettings bar.
                            shieldId=json.getInt("datas");
                            if (shieldId==0){
                                shieldStatus=0;
                                chatSettings.setVisibility(View.GONE);
                            }else {
                                shieldStatus=1;
                                chatSettings.setVisibility(View.VISIBLE);
                            }
                            settingPop.setChatStatus(shieldStatus);
                        }
                    } catch (Exception e) {
                        // A parse failure leaves shieldStatus at -1.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            getChatRoom.getChatShiledStatus(userKey, yourId);
        }
    }

    /**
     * 加载要聊天的昵称和头像
     */
    private void loadChatRoom(final int yourId, int roomId) {
        // The locally stored room entry is used first; the server is asked only when none is
        // found.
        chatRoom = ChatMessage.getChatMessage(roomId);
        if (chatRoom == null) {
            ChatApi getChatRoom = new ChatApi(ChatActivity.this, new VolleyCallback() {
                @Override
                public void onSuccess(String strJson) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(strJson);
                        int code = json.optInt("code");
                        if (code == 200) {
                            JSONArray list = json.getJSONArray("datas");
                            // Only the first entry of "datas" is used; an empty array throws, is
                            // caught, and leads to finish below.
                            JSONObject userJson = (JSONObject) list.get(0);
                            title = userJson.getString("U_Name");
                            headerUrl = userJson.getString("U_Head");
                            tvTitleCenter.setText(title);
                            // Returning here skips finish; a non-200 code or any parse error falls
                            // through and closes the screen.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }

                @Override
                public void onError(VolleyError error) {
                    // A network error also closes the screen, since no title can be shown.
                    finish();
                }
            });
            getChatRoom.getUserInfoByID(yourId);
        } else {
            title = chatRoom.getTitle();
            headerUrl = chatRoom.getHeaderurl();
            tvTitleCenter.setText(title);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler updates the list adapter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void receiveNewMsg(final Event event) {
        // Only type 274 causes a reload, and that reload reads local storage only, not the
        // network.
        if (event.getType() == 274) {
            refreshChatRecords(roomId);
        } else {
            return;
        }
    }

    /**
     * 加载聊天室信息
     *
     * @param roomId 会话窗口ID
     */
    private void refreshChatRecords(int roomId) {   //如果有聊天ID就刷新数据
        // With no room id nothing is loaded and no event is posted.
        if (roomId != -1) {
            chatRecords = ChatRecord.getChatRecordList(roomId);
            // The avatar is set again on every refresh, so a URL that arrives late still takes
            // effect.
            chatAdapter.setYourheadpath(headerUrl);
            chatAdapter.setLists(chatRecords);
            chatAdapter.notifyDataSetChanged();

            chatRoom = ChatMessage.getChatMessage(roomId);
            if (chatRoom != null) {
                chatRoom.setCountnum(0);  //已读，需要更新未读未0
                chatRoom.save();
            }
            // Posted after every refresh, even when no room entry was found.
            EventBus.getDefault().post(new Event(275, null));
        }
    }

    /**
     * 创建会话
     */
    private void createChatRoom() {
        String userKey = PrefUtil.getStringPref(ChatActivity.this, "key", "");
        if (!userKey.isEmpty()) {
            // On success the new CMID becomes this screen's roomId, and the message fetch it
            // starts refreshes the list.
            ChatApi getChatRoom = new ChatApi(ChatActivity.this, new VolleyCallback() {
                @Override
                public void onSuccess(String strJson) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(strJson);
                        int code = json.optInt("code");
                        if (code == 200) {
                            roomId = json.getInt("CMID");
                            getChatMsgFromNetByRoomID(roomId);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A non-200 code or a parse error shows a toast and closes the screen, as does
                    // a network error below.
                    ToastUtil.show(ChatActivity.this, "\u521b\u5efa\u623f\u95f4\u5931\u8d25", Toast.LENGTH_SHORT);
                    finish();
                }

                @Override
                public void onError(VolleyError error) {
                    ToastUtil.show(ChatActivity.this, "\u521b\u5efa\u623f\u95f4\u5931\u8d25", Toast.LENGTH_SHORT);
                    finish();
                }
            });
            getChatRoom.getChatRoomID(userKey, yourId, "");
        } else {
            // Without a login key no room can be created, so the screen closes.
            ToastUtil.show(this, "\u8bf7\u5148\u53bb\u767b\u5f55", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @OnClick({R.id.title_back, R.id.send,R.id.modify,R.id.settings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.send:
                // The button is disabled before validation to block double sends; every outcome of
                // the empty check and of sendMessage turns it back on.
                send.setClickable(false);
                // Trimming makes whitespace-only input count as empty.
                String message = etMessage.getText().toString().trim();
                if (message.isEmpty()) {
                    ToastUtil.show(this, "\u8bf7\u8f93\u5165\u8981\u53d1\u9001\u7684\u5185\u5bb9", Toast.LENGTH_SHORT);
                    send.setClickable(true);
                    return;
                }
                sendMessage(message);
                break;
            // modify and settings share one handler.
            case R.id.modify:
            case R.id.settings:  //设置消息提醒
                // While the shield status is still unknown (-1), the popup is not shown.
                if (shieldStatus==-1){
                    return;
                }
                // The popup appears at the bottom and the window is dimmed to 0.7; the dismiss
                // listener, set again on each show, restores full opacity.
                settingPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                settingPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                });
                backgroundAlpha(0.7f);
                break;
        }
    }

    /**
     * The request is queued first and the placeholder is saved afterwards in the same main-thread
     * pass; because Volley delivers its callbacks on the main thread later, onSuccess always finds
     * the saved placeholder.
     */
    private void sendMessage(final String message) {
        String userKey = PrefUtil.getStringPref(ChatActivity.this, "key", "");
        if (!userKey.isEmpty()) {
            ChatApi getChatRoom = new ChatApi(ChatActivity.this, new VolleyCallback() {
                @Override
                public void onSuccess(String strJson) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(strJson);
                        int code = json.optInt("code");
                        if (code == 200) {
                            // CRID is the server's id for the sent message.
                            int chatID = json.getInt("CRID");
                            etMessage.setText("");
                            //本地临时消息的聊天ID为-5，发送成功后换成服务器返回的ID
                            ChatRecord chatRecord = ChatRecord.getChatRecord(-5);
                            // If no placeholder is found, the room summary is left as it is and
                            // the button is simply re-enabled below.
                            if (chatRecord != null) {
                                chatRecord.setChatID(chatID);
                                chatRecord.save();
                                refreshChatRecords(roomId);
                                // This local variable shadows the chatRoom field. A new summary
                                // entry is created when this room has none yet.
                                ChatMessage chatRoom = ChatMessage.getChatMessage(roomId);
                                if (chatRoom == null) {
                                    chatRoom = new ChatMessage();
                                    chatRoom.setRoomid(roomId);
                                }
                                // Both ids are set to myId because the last message in the summary
                                // is our own.
                                chatRoom.setMyuid(myId);
                                chatRoom.setUid(myId);
                                chatRoom.setTouid(yourId);
                                chatRoom.setHeaderurl(headerUrl);
                                // The unread count is recomputed from the stored records rather
                                // than set to zero.
                                chatRoom.setCountnum(ChatRecord.getChatUnreadNum(roomId));
                                chatRoom.setTitle(title);
                                chatRoom.setContent(message);
                                chatRoom.setIsClick(1);
                                chatRoom.save();
                                EventBus.getDefault().post(new Event(275, null));
                                send.setClickable(true);
                                return;
                            }
                        }else if (code==-102 || code==-1){
                            String msg=json.getString("message");
                            ToastUtil.show(ChatActivity.this,msg,Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    send.setClickable(true);
                }

                @Override
                public void onError(VolleyError error) {
                    send.setClickable(true);
                }
            });
            getChatRoom.sendMsg(userKey, roomId, yourId, 0, message);
            //发送消息后, 在数据库先添加一条数据
            ChatRecord record = ChatRecord.getChatRecord(-5);
            if (record == null) {
                record = new ChatRecord();
            }
            record.setUid(myId);
            record.setTouid(yourId);
            record.setText(message);
            record.setChatID(-5);
            // Outgoing messages are stored as read with msgstatus 0, the same value the network
            // sync gives to messages not sent by the peer.
            record.setIsread(1);
            record.setMsgstatus(0);
            record.setMsgtype(0);
            record.setRoomID(roomId);
            record.setCreatetime(DateUtils.date2TimeString(new Date()));
            record.save();
        } else {
            send.setClickable(true);
        }
    }

    /**
     * 从网络上获取某会话的所有消息
     *
     * @param roomId 会话窗口ID
     */
    public void getChatMsgFromNetByRoomID(int roomId) {
        // Called before a room exists, it does nothing; createChatRoom calls it again once roomId
        // is known.
        if (roomId == -1) {
            return;
        }
        String userKey = PrefUtil.getStringPref(ChatActivity.this, "key", "");
        if (!userKey.isEmpty()) {
            ChatApi getChatRoom = new ChatApi(ChatActivity.this, new VolleyCallback() {
                @Override
                public void onSuccess(String strJson) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(strJson);
                        int code = json.optInt("code");
                        if (code == 200) {
                            JSONArray list = json.getJSONArray("datas");
                            for (int index = 0; index < list.length(); index++) {
                                JSONObject userJson = (JSONObject) list.get(index);
                                int chatID = userJson.getInt("ID");
                                // Records are matched by server ID, so repeated fetches update
                                // existing entries instead of duplicating them.
                                ChatRecord chatRecord = ChatRecord.getChatRecord(chatID);
                                if (chatRecord == null) {
                                    chatRecord = new ChatRecord();
                                    chatRecord.setChatID(chatID);
                                }
                                // The room id comes from each item and is the one refreshed below,
                                // not the parameter.
                                int roomID=userJson.getInt("CMID");
                                chatRecord.setRoomID(roomID);
                                chatRecord.setText(userJson.getString("CR_Contents"));
                                chatRecord.setMsgtype(userJson.getInt("CR_Type"));
                                // Every fetched message is marked as read.
                                chatRecord.setIsread(1);
                                chatRecord.setCreatetime(userJson.getString("CreateDate"));
                                int uid=userJson.getInt("UID");
                                chatRecord.setUid(uid);
                                // msgstatus is 1 for messages sent by the peer and 0 otherwise,
                                // e.g. UID equal to yourId gives 1.
                                if (uid==yourId){
                                    chatRecord.setMsgstatus(1);
                                }else {
                                    chatRecord.setMsgstatus(0);
                                }
                                chatRecord.setTouid(userJson.getInt("UIDS"));
                                chatRecord.save();
                                // The list is reloaded once per item, so a batch of 20 items
                                // causes 20 reloads and 20 posts of event 275.
                                refreshChatRecords(roomID);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
            getChatRoom.getMsgInfoByRoomID(userKey, roomId, 0, 20);
        }
    }

    /**
     * 设置消息通知或者屏蔽消息的返回事件
     */
    @Override
    public void onItemClick(View view) {
        // cancel only closes the popup; ll_receive_settings starts the toggle request and closes
        // the popup without waiting for the reply.
        switch (view.getId()) {
            case R.id.cancel:
                settingPop.dismiss();
                break;
            case R.id.ll_receive_settings:
                toggleChatShield(view);
                settingPop.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 设置或者取消消息屏蔽
     */
    private void toggleChatShield( final View view) {
        // Status 0 sets a shield and status 1 removes it; at -1, or without a login key, nothing
        // happens.
        if (shieldStatus==0){  //设置消息屏蔽
            String userKey = PrefUtil.getStringPref(ChatActivity.this, "key", "");
            if (!userKey.isEmpty()) {
                // The tapped view stays unclickable until the request callback re-enables it.
                view.setClickable(false);
                setChatShield(view,userKey);
            }
        }else if (shieldStatus==1){ //撤销屏蔽
            String userKey = PrefUtil.getStringPref(ChatActivity.this, "key", "");
            if (!userKey.isEmpty()) {
                view.setClickable(false);
                cancelChatShield(view,userKey);
            }
        }

    }

    /**
     * 取消消息屏蔽
     */
    private void cancelChatShield(final View view, String userKey) {
        // Uses the shieldId from the last status query or set request.
        ChatApi getChatRoom = new ChatApi(ChatActivity.this, new VolleyCallback() {
            @Override
            public void onSuccess(String strJson) {
                JSONObject json = null;
                try {
                    json = new JSONObject(strJson);
                    int code = json.optInt("code");
                    // On success the status returns to 0, the bar is hidden and the popup is told
                    // the new status.
                    if (code == 200) {
                        shieldStatus=0;
                        chatSettings.setVisibility(View.GONE);
                        settingPop.setChatStatus(shieldStatus);
                        ToastUtil.show(ChatActivity.this,"\u64cd\u4f5c\u6210\u529f",Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Re-enabled after every reply, whatever its code or parse result.
                view.setClickable(true);
            }

            @Override
            public void onError(VolleyError error) {
                view.setClickable(true);
            }
        });
        getChatRoom.cancleChatShiled(userKey,shieldId);
    }

    /**
     * 给用户设置消息屏蔽
     */
    private void setChatShield( final View view, final String userKey) {
        // The stored role id, 0 when absent, is sent with the shield request.
        int roleid=PrefUtil.getIntPref(ChatActivity.this,"role_id",0);
        ChatApi getChatRoom = new ChatApi(ChatActivity.this, new VolleyCallback() {
            @Override
            public void onSuccess(String strJson) {
                JSONObject json = null;
                try {
                    json = new JSONObject(strJson);
                    int code = json.optInt("code");
                    if (code == 200) {
                        shieldStatus=1;
                        chatSettings.setVisibility(View.VISIBLE);
                        // The new shield id is kept so a later cancel targets this entry.
                        shieldId=json.getInt("datas");
                        settingPop.setChatStatus(shieldStatus);
                        ToastUtil.show(ChatActivity.this,"\u64cd\u4f5c\u6210\u529f",Toast.LENGTH_SHORT);
                    }else if (code == -1) {
                        String msg=json.getString("message");
                        ToastUtil.show(ChatActivity.this,msg,Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.setClickable(true);
            }

            @Override
            public void onError(VolleyError error) {
                view.setClickable(true);
            }
        });
        getChatRoom.setChatShiledUser(userKey, yourId,roleid);
    }

    /**
     * Sets the alpha of the whole activity window: 0.7 while the settings popup is shown, and 1.0
     * to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
