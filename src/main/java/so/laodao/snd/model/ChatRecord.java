/*
 * Persists chat messages in the ChatRecordData table through ActiveAndroid, one row per message
 * keyed by chatID and grouped by roomid. The static helpers query by room or by message id.
 * Reading a room through getChatRecordList also marks every message in that room as read, so
 * getChatUnreadNum for that room returns 0 afterwards until new unread rows are saved.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

@Table(name = "ChatRecordData")
public class ChatRecord extends Model {
	/**
	 * The SQL in the static helpers filters and sorts on column names such as chatID and roomid,
	 * not on these field names.
	 */
	@Column(name = "chatID")
	public int chatId;
	@Column(name = "roomid")
	public int roomId;
	@Column(name = "uid")
	int uid;
	@Column(name = "msgtype")
    int msgtype;
	@Column(name = "text")
    String text;
	@Column(name = "createtime")
	String createtime;
	@Column(name = "touid")
	int touid = 0;
	@Column(name = "status")
	int status = 0;
	/**
	 * New rows start at 0; getChatUnreadNum counts rows where this is 0, and getChatRecordList
	 * sets it to 1.
	 */
	@Column(name = "isread")
	int isread = 0;

	public int getChatID() {
		return chatId;
	}

	public int getMsgstatus() {
		return status;
	}

	public void setMsgstatus(int status) {
		this.status = status;
	}

	public int getTouid() {
		return touid;
	}

	public void setTouid(int touid) {
		this.touid = touid;
	}

	public void setChatID(int chatId) {
		this.chatId = chatId;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getRoomID() {
		return roomId;
	}

	public void setRoomID(int roomId) {
		this.roomId = roomId;
	}

	public int getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getIsread() {
		return isread;
	}

	public void setIsread(int isread) {
		this.isread = isread;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * The update runs before the select so the returned records already carry isread = 1; for
	 * example, room 7 with three unread rows yields those three, sorted by ascending chatID, all
	 * marked read.
	 */
	public static List<ChatRecord> getChatRecordList(int roomid){
		new Update(ChatRecord.class)
		   .set("isread=?", 1)
		   .where(" roomid= ?",roomid)
		   .execute();
		return new Select()
				.from(ChatRecord.class)
				.where("roomid = ?", roomid)
				.orderBy("chatID ASC")
				.execute();
	}
	/**
	 * Returns null when no row has that chatID; if several rows share it, the one with the lowest
	 * row Id is returned.
	 */
	public static ChatRecord getChatRecord(int chatid){
		return new Select()
				.from(ChatRecord.class)
				.where("chatID = ?", chatid)
				.orderBy("Id ASC")
				.executeSingle();
	}

	/**
	 * 
	 * @param roomid
	 * @return 未读消息数量
	 */
	public static int getChatUnreadNum(int roomid){
		// Loads every matching row and counts them in memory; the Id ordering has no effect on the
		// count.
		return new Select()
		.from(ChatRecord.class)
		.where("roomid = ? and isread=?", roomid, 0)
		.orderBy("Id ASC")
		.execute().size();
	}

}
