/*
 * Handles push broadcasts whose extras carry a JSON payload. The payload is flattened into a
 * string map, and the integer Command field picks one branch of a switch. Commands 1, 2 and 17
 * save model records (an article; a chat record plus its conversation summary; a system message)
 * and then notify listeners over EventBus. Most other commands show a notification from the
 * "alert" field and post Event objects with fixed codes. Commands 15 and 16 post a status event
 * and notify only when the stored role_id matches.
 */
package so.laodao.snd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import so.laodao.snd.model.ChatMessage;
import so.laodao.snd.model.ChatRecord;
import so.laodao.snd.model.MessageData;
import so.laodao.snd.model.VivArticle;
import event.Event;
import event.StatusCode;
import so.laodao.snd.resume.NotificationHelper;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;

public class MessageReceiver extends BroadcastReceiver {
    /**
     * Holds the alert text of the latest command that reads one. Every case that uses it assigns
     * it first, so no value is carried from one case into another.
     */
    String lastAlert;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Every failure lands in the catch below, including missing extras, a JSONException, or
        // Integer.parseInt on a null or non-numeric field. Anything already saved before the
        // failing step stays saved.
        try {

            intent.getAction();
            intent.getExtras().getString("com.avos.avoscloud.Channel");
            // The Data extra must be a JSON object string. If getExtras() returns null, the
            // NullPointerException is caught below.
            JSONObject obj = new JSONObject(intent.getExtras().getString("com.avos.avoscloud.Data"));
            Iterator it = obj.keys();
            Map<String, String> pushFields = new HashMap<String, String>();
            // Each value is read with getString, so numbers become text. For example,
            // {"Command":2,"CRID":5} yields "2" and "5", which later steps parse back with
            // Integer.parseInt.
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = obj.getString(key);
                pushFields.put(key, value);
            }
            // A missing Command makes parseInt(null) throw, so the push is ignored. Values with no
            // case (13, anything above 17, negatives) reach default and do nothing.
            int Command = Integer.parseInt(pushFields.get("Command"));
            // These locals are declared once because all cases share one switch scope, and several
            // cases reuse them.
            int stID;
            int uid;
            int uids;
            String content;
            int type;
            int roomid;
            int recordid;
            switch (Command) {
                case 0:
                    EventBus.getDefault().post(new Event(33, null));
                    break;
                case 1://推送文章
                    int vivID = Integer.parseInt(pushFields.get("ID"));
                    // A record returned for the pushed ID is updated in place. Otherwise a new one
                    // is created carrying that ID.
                    VivArticle vivArticle = VivArticle.getRandom(vivID);
                    if (null == vivArticle) {
                        vivArticle = new VivArticle();
                        vivArticle.setVivID(vivID);
                    }
                    // Role and user come from preferences and default to 0. isRead is reset to 0,
                    // so a re-pushed article shows as unread again.
                    vivArticle.setIdentity(PrefUtil.getIntPref(context, "role_id", 0));
                    vivArticle.setIsRead(0);
                    vivArticle.setUserID(PrefUtil.getIntPref(context, "User_ID", 0));
                    vivArticle.setArttitil(pushFields.get("Title"));
                    vivArticle.setUrl(pushFields.get("LinkUrl"));
                    vivArticle.setContent(pushFields.get("Description"));
                    vivArticle.setSendtime(pushFields.get("CreateDate"));
                    vivArticle.setArtimg(pushFields.get("ImgUrl"));
                    vivArticle.save();
                    // Posts the saved article object itself rather than an Event code.
                    EventBus.getDefault().post(vivArticle);
                    break;
                case 2://聊天消息接收
                    int selfuid = PrefUtil.getIntPref(context, "User_ID", -1);
                    // -1 means no logged-in user. The chat push is then dropped before any field
                    // is parsed or anything is saved.
                    if (selfuid == -1) {
                        return;
                    }
                    recordid = Integer.parseInt(pushFields.get("CRID"));
                    uid = Integer.parseInt(pushFields.get("UID"));
                    uids = Integer.parseInt(pushFields.get("UIDS"));
                    // Reuses the stored record for CRID if one exists. setChatID below gives a new
                    // record the same key.
                    ChatRecord chatRecord = ChatRecord.getChatRecord(recordid);
                    if (null == chatRecord) {
                        chatRecord = new ChatRecord();
                    }
                    chatRecord.setUid(uid);
                    chatRecord.setTouid(uids);
                    // A message sent by the logged-in user gets status 0. Every other
                    // message gets status 1.
                    if (uid == selfuid) {
                        chatRecord.setMsgstatus(0);
                    } else {
                        chatRecord.setMsgstatus(1);
                    }

                    chatRecord.setChatID(recordid);
                    content = pushFields.get("Contents");
                    chatRecord.setText(content);
                    chatRecord.setIsread(0);
                    type = Integer.parseInt(pushFields.get("Type"));
                    chatRecord.setMsgtype(type);
                    roomid = Integer.parseInt(pushFields.get("CMID"));
                    chatRecord.setRoomID(roomid);
                    String cDate = pushFields.get("CreateDate");
                    // A value shaped yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss. A missing
                    // CreateDate throws here, before save, so nothing from this push is stored.
                    cDate = cDate.replace("T", " ");
                    chatRecord.setCreatetime(cDate);
                    // The record is saved before the summary, so the unread count read below
                    // already includes this message, which has isread 0.
                    chatRecord.save();

                    // One summary per room, keyed by CMID and created on first use.
                    ChatMessage chatMessage = ChatMessage.getChatMessage(roomid);
                    if (null == chatMessage) {
                        chatMessage = new ChatMessage();
                        chatMessage.setRoomid(roomid);
                    }
                    chatMessage.setMyuid(selfuid);
                    chatMessage.setUid(uid);
                    chatMessage.setTouid(uids);
                    chatMessage.setHeaderurl(pushFields.get("Head"));
                    // Counts the room's unread records after the save. For example, two earlier
                    // unread messages plus this one give 3.
                    chatMessage.setCountnum(ChatRecord.getChatUnreadNum(roomid));
                    chatMessage.setTitle(pushFields.get("Name"));
                    chatMessage.setContent(content);
                    chatMessage.setIsClick(0);
                    chatMessage.save();
                    // The notification is shown for messages sent by the logged-in user as well.
                    NotificationHelper.notify(context, content);
                    EventBus.getDefault().post(new Event(274, null));
                    break;
                // Commands 3 through 11 follow one pattern: read alert, notify, and post Event 152
                // plus one other code. Only command 3 also calls notifytoSee.
                case 3:
                    lastAlert = pushFields.get("alert");
                    NotificationHelper.notify(context, lastAlert);
                    NotificationHelper.notifytoSee(context, lastAlert);
                    EventBus.getDefault().post(new Event(150, null));
                    EventBus.getDefault().post(new Event(152, null));
                    break;
                case 4:
                    lastAlert = pushFields.get("alert");
                    NotificationHelper.notify(context, lastAlert);
                    EventBus.getDefault().post(new Event(150, null));
                    EventBus.getDefault().post(new Event(152, null));
                    break;
                case 5:
                    lastAlert = pushFields.get("alert");
                    NotificationHelper.notify(context, lastAlert);
                    EventBus.getDefault().post(new Event(150, null));
                    EventBus.getDefault().post(new Event(152, null));
                    break;
                // Commands 6 and 11 post the same pair of events.
                case 6:
                    lastAlert = pushFields.get("alert");
                    EventBus.getDefault().post(new Event(19, null));
                    EventBus.getDefault().post(new Event(152, null));
                    NotificationHelper.notify(context, lastAlert);
                    break;
                case 7:
                    lastAlert = pushFields.get("alert");
                    NotificationHelper.notify(context, lastAlert);
                    EventBus.getDefault().post(new Event(150, null));
                    EventBus.getDefault().post(new Event(152, null));
                    break;
                case 8:
                    lastAlert = pushFields.get("alert");
                    NotificationHelper.notify(context, lastAlert);
                    EventBus.getDefault().post(new Event(16, null));
                    EventBus.getDefault().post(new Event(152, null));
                    break;
                case 9:
                    lastAlert = pushFields.get("alert");
                    EventBus.getDefault().post(new Event(16, null));
                    EventBus.getDefault().post(new Event(152, null));
                    NotificationHelper.notify(context, lastAlert);
                    break;
                case 10:
                    lastAlert = pushFields.get("alert");
                    EventBus.getDefault().post(new Event(18, null));
                    EventBus.getDefault().post(new Event(152, null));
                    NotificationHelper.notify(context, lastAlert);
                    break;
                case 11:
                    lastAlert = pushFields.get("alert");
                    EventBus.getDefault().post(new Event(19, null));
                    EventBus.getDefault().post(new Event(152, null));
                    NotificationHelper.notify(context, lastAlert);
                    break;
                case 12:
                    lastAlert = pushFields.get("alert");
                    EventBus.getDefault().post(new Event(129, null));
                    NotificationHelper.notify(context, lastAlert);
                    break;
                // Command 14 carries no alert and shows no notification.
                case 14:
                    EventBus.getDefault().post(new Event(133, null));
                    break;
                case 15:
                    lastAlert = pushFields.get("alert");
                    // Status must parse as an integer. If it fails, neither the event nor the
                    // notification happens.
                    int status = Integer.parseInt(pushFields.get("Status"));
                    EventBus.getDefault().post(new Event(61, new StatusCode(status)));
                    // The event is posted for every role. Only role_id 0 is notified here, and
                    // command 16 notifies only role_id 1. A missing preference (-1) matches
                    // neither.
                    if (PrefUtil.getIntPref(context, "role_id", -1) == 0) {
                        NotificationHelper.notify(context, lastAlert);
                    }
                    break;
                case 16:
                    lastAlert = pushFields.get("alert");
                    status = Integer.parseInt(pushFields.get("Status"));
                    EventBus.getDefault().post(new Event(62, new StatusCode(status)));
                    if (PrefUtil.getIntPref(context, "role_id", -1) == 1) {
                        NotificationHelper.notify(context, lastAlert);
                    }
                    break;
                case 17:
                    // StID identifies the system message and is used for both the lookup and
                    // setMsgid.
                    stID = Integer.parseInt(pushFields.get("StID"));
                    MessageData messageData = MessageData.getMsgDataByID(stID);
                    if (null == messageData) {
                        messageData = new MessageData();
                        // isread is set to 0 only on a new record, so a stored message already
                        // marked read keeps that state.
                        messageData.setIsread(0);
                    }
                    // roomid is filled with the current user ID, or 0 when none is stored.
                    messageData.setRoomid(PrefUtil.getIntPref(context, "User_ID", 0));
                    messageData.setMsgid(stID);
                    messageData.setMsgtype(0);
                    messageData.setMsgstatus(1);
                    messageData.setUser("小秘书");
                    String cTime = pushFields.get("CreateDate");
                    if (NullCheckUtils.checkNullPoint(cTime)) {
                        messageData.setCreatetime(cTime);
                    } else {
                        new Date();
                        messageData.setCreatetime(cTime);
                    }
                    // The key here is lower-case "contents", unlike the chat branch's "Contents".
                    // Map lookups are case-sensitive, so the other spelling yields null text.
                    content = pushFields.get("contents");
                    messageData.setText(content);
                    messageData.save();
                    EventBus.getDefault().post(new Event(273, null));
                    NotificationHelper.notify(context, content);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // The error is only logged at debug level and not rethrown, so the broadcast completes
            // normally after a bad push.
            Log.d("MessageReceiver", "Exception: " + e.getMessage());
        }

    }
}
