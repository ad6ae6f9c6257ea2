/*
 * Keeps rows of the ActiveAndroid table ViViart, each with an id, url, image, title, content, send
 * time, read flag and owning user id, and offers static queries by VivID or by UserID. getAll
 * results are sorted by the Id column that Model assigns on first save, while getRandom returns a
 * single row. A new instance is not written to the table until save() from Model is called.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "ViViart")
public class ViViart extends Model {
    @Column(name = "VivID")
    public int VivID;
    @Column(name = "Url")
    public String url;
    @Column(name = "Artimg")
    public String artimg;
    @Column(name = "Arttitil")
    public String arttitil;
    @Column(name = "Content")
    public String content;
    @Column(name = "Sendtime")
    public String sendtime;
    /**
     * Stored as a boolean column, and false on a new instance until setIsRead changes it.
     */
    @Column(name = "IsRead")
    public boolean isRead;
    @Column(name = "UserID")
    public int userID;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * The getter is named getIsRead after the field, not isRead, so code that looks for the isRead
     * form of a boolean getter will not find it.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getVivID() {
        return VivID;
    }

    public void setVivID(int vivID) {
        VivID = vivID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getArtimg() {
        return artimg;
    }

    public void setArtimg(String artimg) {
        this.artimg = artimg;
    }

    public String getArttitil() {
        return arttitil;
    }

    public void setArttitil(String arttitil) {
        this.arttitil = arttitil;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public ViViart() {

    }

    /**
     * Sets only the image, title, content and send time; VivID and userID stay 0, url stays null
     * and isRead stays false until set separately.
     */
    public ViViart(String artimg, String arttitil, String content, String sendtime) {
        this.artimg = artimg;
        this.arttitil = arttitil;
        this.content = content;
        this.sendtime = sendtime;
    }


    /**
     * VivID, isRead and userID are left out, so two rows that differ only in those fields print
     * the same text.
     */
    @Override
    public String toString() {
        return "ViViart{" +
                "sendtime='" + sendtime + '\'' +
                ", arttitil='" + arttitil + '\'' +
                ", artimg='" + artimg + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * Filters on VivID and orders by RANDOM(); executeSingle takes one of the matching rows, so
     * duplicates of a VivID can give different results on different calls.
     */
    public static ViViart getRandom(int VivID) {
        return new Select().from(ViViart.class).where("VivID = ?", VivID).orderBy("RANDOM()").executeSingle();
    }

    /**
     * 根据UserID来查询
     *
     * @param userID
     */
    public static List<ViViart> getAll(int userID) {
        // The where clause names the column UserID, not the field userID; ordering by ascending Id
        // returns that user's rows in the order they were first saved.
        return new Select().from(ViViart.class).where(" UserID= ?", userID).orderBy("Id ASC").execute();
    }

    /**
     * Returns every row in the table, whatever its UserID, in ascending Id order.
     */
    public static List<ViViart> getAll() {
        return new Select().from(ViViart.class).orderBy("Id ASC").execute();
    }
}
