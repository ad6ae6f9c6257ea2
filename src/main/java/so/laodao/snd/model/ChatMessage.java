/*
 * Stores one chat conversation row in the Message table through ActiveAndroid: room id, myuid, uid
 * and touid values, a header image URL, click and read flags, a count, the last text, a timestamp
 * string and a title. Rows are saved through the inherited Model methods. The two static queries
 * read rows back, either by room or by the myuid column.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "Message")
public class ChatMessage extends Model {

    @Column(name = "roomid")
    public int roomId;

    @Column(name = "myuid")
    public int myUid;

    @Column(name = "uid")
    public int uid;

    @Column(name = "touid")
    public int touid;

    @Column(name = "headerurl")
    public String headerUrl;

    @Column(name = "isClick")
    public int isClick;

    @Column(name = "isread")
    public int isRead;

    /**
     * countNum starts at 0 for each new instance, so a newly created row records a count of 0
     * until setCountnum is called.
     */
    @Column(name = "countnum")
    public int countNum = 0;


    /**
     * The content field is stored in the lasttext column and time in the createTime column, so SQL
     * written against this table must use those column names.
     */
    @Column(name = "lasttext")
    public String content;

    public int icon;

    @Column(name = "createTime")
    public String time;

    @Column(name = "名称")
    public String title;

    public ChatMessage() {
    }

    /**
     * Fills only title, content, icon and time. The ids, the flags and the header URL stay at 0 or
     * null.
     */
    public ChatMessage(String title, String content, int icon, String time) {
        this.content = content;
        this.icon = icon;
        this.time = time;
        this.title = title;
    }

    public int getRoomid() {
        return roomId;
    }

    public int getMyuid() {
        return myUid;
    }

    public void setMyuid(int myUid) {
        this.myUid = myUid;
    }

    public void setRoomid(int roomId) {
        this.roomId = roomId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public String getHeaderurl() {
        return headerUrl;
    }

    public void setHeaderurl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public int getIsread() {
        return isRead;
    }

    public void setIsread(int isRead) {
        this.isRead = isRead;
    }

    public int getCountnum() {
        return countNum;
    }

    public void setCountnum(int countNum) {
        this.countNum = countNum;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Returns the row with the lowest Id for the room, so when a room has several rows, the later
     * ones are ignored.
     */
    public static ChatMessage getChatMessage(int roomid) {
        return new Select()
                .from(ChatMessage.class)
                .where("roomid = ?", roomid)
                .orderBy("Id ASC")
                .executeSingle();
    }

    /**
     * Matches the myuid column, not uid, and returns all matching rows in ascending Id order.
     */
    public static List<ChatMessage> getChatMessageByUid(int uid) {
        return new Select()
                .from(ChatMessage.class)
                .where("myuid = ?", uid)
                .orderBy("Id ASC")
                .execute();
    }

}
