/*
 * Stores articles in the ViViart table: an article id, image, title, content, send time and url,
 * plus a user id, an IsRead int and an identity value. Rows come back one at a time by article id,
 * or as lists. A list holds either all rows in Id order or the rows for one identity value in
 * article-id order. readNum has no @Column, so it is held only in memory.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * 对应Vive驿报界面
 */
@Table(name = "ViViart")
public class VivArticle extends Model{

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    /**
     * UserID, IsRead and identity are stored in the same row as the article fields.
     */
    @Column(name = "UserID")
    public int userId;
    @Column(name = "IsRead")
    public int isRead;
    @Column(name = "VivID")
    public int vivId;

    @Column(name = "identity")
    public int identity;

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getUserID() {
        return userId;
    }

    public void setUserID(int userId) {
        this.userId = userId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    @Column(name = "Url")
    public String url;

    public int getVivID() {
        return vivId;
    }

    public void setVivID(int vivId) {
        this.vivId = vivId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Column(name = "Artimg")
    public String artimg;

    @Column(name = "Arttitil")
    public String arttitil;

    @Column(name = "Content")
    public String content;

    @Column(name = "Sendtime")
    public String sendtime;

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

    /**
     * ActiveAndroid creates loaded rows through this no-argument constructor.
     */
    public VivArticle() {
        super();
    }

    public int readNum;

    /**
     * Fills only the four display fields; the ids, url, isRead, identity and readNum keep their
     * defaults of 0 or null until set.
     */
    public VivArticle(String artimg, String arttitil, String content, String sendtime) {
        this.artimg = artimg;
        this.arttitil = arttitil;
        this.content = content;
        this.sendtime = sendtime;
    }

    @Override
    public String toString() {
        // Prints only the text fields and url, without any of the ids or flags.
        return "ViViart{" +
                "sendtime='" + sendtime + '\'' +
                ", arttitil='" + arttitil + '\'' +
                ", artimg='" + artimg + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * Matches VivID and returns one row, random among duplicates, or null if none match.
     */
    public static VivArticle getRandom(int column_id) {
        return new Select()
                .from(VivArticle.class)
                .where("VivID = ?", column_id)
                .orderBy("RANDOM()")
                .executeSingle();
    }

    /**
     * Filters on the identity column and orders by VivID rather than insertion Id. So articles
     * with VivID 3, 1 and 2 inserted in that order come back as 1, 2, 3.
     */
    public static List<VivArticle> getAll(int ident) {
        return new Select()
                .from(VivArticle.class)
                .where(" identity= ?", ident)
                .orderBy("VivID ASC")
                .execute();
    }

    /**
     * Has no filter and orders by the auto-assigned Id, so the same rows can appear in a different
     * order than getAll(int) gives.
     */
    public static List<VivArticle> getAll() {
        return new Select()
                .from(VivArticle.class)
                .orderBy("Id ASC")
                .execute();
    }

}
