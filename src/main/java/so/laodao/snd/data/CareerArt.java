/*
 * Serializable value object holding a title, author strings, three int image values, two counters,
 * a send time, content text and an id. Instances are filled either through the eleven-argument
 * constructor or field by field with setters. The class does no validation or formatting of its
 * own.
 */
package so.laodao.snd.data;

import java.io.Serializable;


/**
 * Serializable lets whole instances be written as an object stream; every field is a String or an
 * int, so all of them serialize.
 */
public class CareerArt implements Serializable {
    private String art_title;
    private String icon;
    private String name;
    private String identify;
    /**
     * The images are kept as int values rather than paths or URLs.
     */
    private int img1;
    private int img2;
    private int img3;
    private int num_zan;
    private int num_reply;
    private String position;
    private String sendTime;
    /**
     * This is a String, not a boolean, so callers have to compare its text.
     */
    private String IsZAN;
    private String artContents;
    /**
     * id, artContents and IsZAN are not set by the eleven-argument constructor and stay 0 or null
     * until their setters run.
     */
    private int id;

    public String getIsZAN() {
        return IsZAN;
    }

    public void setIsZAN(String isZAN) {
        IsZAN = isZAN;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArtContents() {
        return artContents;
    }

    public void setArtContents(String artContents) {
        this.artContents = artContents;
    }

    public String getArt_title() {
        return art_title;
    }

    public void setArt_title(String art_title) {
        this.art_title = art_title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public int getImg1() {
        return img1;
    }

    public void setImg1(int img) {
        this.img1 = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum_reply() {
        return num_reply;
    }

    public void setNum_reply(int num_reply) {
        this.num_reply = num_reply;
    }

    public int getNum_zan() {
        return num_zan;
    }

    public void setNum_zan(int num_zan) {
        this.num_zan = num_zan;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Leaves every field at its default: null for the strings and zero for the ints.
     */
    public CareerArt() {
    }

    public int getImg2() {
        return img2;
    }

    public void setImg2(int img2) {
        this.img2 = img2;
    }

    public int getImg3() {
        return img3;
    }

    public void setImg3(int img3) {
        this.img3 = img3;
    }

    /**
     * The parameter order differs from the field order: name comes after the three images, and
     * num_reply comes before num_zan. Swapping two int arguments still compiles and silently
     * stores the counts in the wrong fields.
     */
    public CareerArt(String art_title, String icon, String identify, int img1, int img2, int img3,String name, int num_reply, int num_zan, String position, String sendTime) {
        this.art_title = art_title;
        this.icon = icon;
        this.identify = identify;
        this.img1 = img1;
        this.name = name;
        this.num_reply = num_reply;
        this.num_zan = num_zan;
        this.position = position;
        this.sendTime = sendTime;
        this.img2=img2;
        this.img3=img3;
    }
}
