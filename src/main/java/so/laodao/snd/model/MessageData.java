/*
 * Stores conversation messages in the msgdata table via ActiveAndroid, each row tied to a room by
 * roomid and to a sender by uid, and ordered by msgid. Static helpers read a room's history, find
 * the newest message per room or per user, and count unread rows where isread is 0. getAll is the
 * only helper that writes: it sets isread to 1 for the whole room before selecting, so after
 * calling it getMsgCountByRomid for that room returns 0.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

@Table(name = "msgdata")
public class MessageData extends Model {
		public static final int KIND_0 = 0;
		public static final int KIND_1 = 1;
		public static final int KIND_2 = 2;
		public static final int KIND_3 = 3;  
		@Column(name = "roomid")
    	int roomid;
		@Column(name = "msgid")
		int msgid;
		@Column(name = "msgtype")
        int msgtype;
		@Column(name = "status")
        int status;
		@Column(name = "text")
        String text;
		@Column(name = "user")
        String user;
		@Column(name = "headimg")
        String headimg;
		@Column(name = "path")
        String path;
		@Column(name = "createtime")
		String createtime;
		@Column(name = "uid")
		int uid = 0;
		/**
		 * Starts at 0 for new rows; the count helpers treat 0 as unread, and getAll sets it to 1.
		 */
		@Column(name = "isread")
		int isread = 0;
        
    	public String getCreatetime() {
			return createtime;
		}
		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		public int getIsread() {
			return isread;
		}
		public void setIsread(int isread) {
			this.isread = isread;
		}
		public int getUid() {
			return uid;
		}
		public void setUid(int uid) {
			this.uid = uid;
		}
		public int getMsgid() {
			return msgid;
		}
		public void setMsgid(int msgid) {
			this.msgid = msgid;
		}
		public int getRoomid() {
			return roomid;
		}
		public void setRoomid(int roomid) {
			this.roomid = roomid;
		}
		public int getMsgtype() {
			return msgtype;
		}
		public void setMsgtype(int msgtype) {
			this.msgtype = msgtype;
		}
		public int getMsgstatus() {
			return status;
		}
		public void setMsgstatus(int status) {
			this.status = status;
		}
		public String getText() {
			return text;
		}
		public void setText(String text) {
			this.text = text;
		}
		public String getUser() {
			return user;
		}
		public void setUser(String user) {
			this.user = user;
		}
		public String getHeadimg() {
			return headimg;
		}
		public void setHeadimg(String headimg) {
			this.headimg = headimg;
		}
		public String getPath() {
			return path;
		}
		public void setPath(String path) {
			this.path = path;
		}
		
		/**
		 * The update runs first so the loaded rows already reflect the read state; results come
		 * back in ascending msgid.
		 */
		public static List<MessageData> getAll(int roomid){
			new Update(MessageData.class)
			   .set("isread=?", 1)
			   .where(" roomid= ?",roomid)
			   .execute();
			return new Select()
					.from(MessageData.class)
					.where(" roomid= ?",roomid)
					.orderBy("msgid ASC")
					.execute();
		}
		/**
		 * Picks the room's row with the highest msgid, or null if the room has no rows; for
		 * example, msgids 3, 9 and 5 give the row with 9.
		 */
		public static MessageData getLastMsgByRomid(int roomid){
			return new Select()
		        	.from(MessageData.class)
		        	.where(" roomid= ?",roomid)
		        	.orderBy("msgid DESC")
		        	.executeSingle();
		}
		/**
		 * When several rows share a msgid, the one with the lowest row Id is returned; null when
		 * none match.
		 */
		public static MessageData getMsgDataByID(int msgid){
			return new Select()
		        	.from(MessageData.class)
		        	.where(" msgid= ?",msgid)
		        	.orderBy("Id ASC")
		        	.executeSingle();
		}
		/**
		 * Works like getLastMsgByRomid, but filters on uid across all rooms.
		 */
		public static MessageData getLastMsgByUID(int uid){
			return new Select()
		        	.from(MessageData.class)
		        	.where(" uid= ?",uid)
		        	.orderBy("msgid DESC")
		        	.executeSingle();
		}
		/**
		 * Loads all unread rows of the room and returns how many there are; the msgid ordering
		 * does not change the result.
		 */
		public static int getMsgCountByRomid(int roomid){
			return new Select()
			.from(MessageData.class)
			.where(" roomid= ? and isread= ?",roomid,0)
			.orderBy("msgid DESC")
			.execute().size();
		}
		/**
		 * Counts unread rows for a uid across every room, so one sender's 2 unread messages in one
		 * room and 3 in another give 5.
		 */
		public static int getMsgCountByUID(int uid){
			return new Select()
			.from(MessageData.class)
			.where(" uid= ? and isread= ?",uid,0)
			.orderBy("msgid DESC")
			.execute().size();
		}

}
