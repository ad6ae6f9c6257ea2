/*
 * Carries one article's fields as a mutable bean: numeric id and class code, title, image and link
 * each paired with an int companion value, description, author, tag, sources, a creation date kept
 * as text, a company id, and a nested list of further Article objects. Nothing is validated or
 * derived. Every getter returns exactly what the matching setter stored, and unset fields stay
 * null or 0.
 */
package event;

import java.util.List;

public class Article {
    private int id;
    private String title;
    private int fClass;

    private String img;
    private int imgT;

    private String description;

    private String url;
    private int urlT;

    private String author;

    private String tag;
    private String sources;
    private String createDate;

    /**
     * Holds child Article objects of the same type, so one instance can act as a container for a
     * list. The setter stores the reference it is given without copying the list.
     */
    private List<Article> artDataList;

    private int comId;

    /**
     * Accessor names keep underscore forms (getCom_id, getF_Title and so on) instead of the field
     * names, so code that finds properties through these methods sees Com_id and F_Title rather
     * than comId and title.
     */
    public int getCom_id() {
        return comId;
    }

    public void setCom_id(int comId) {
        this.comId = comId;
    }

    public List<Article> getArtDataList() {
        return artDataList;
    }

    public void setArtDataList(List<Article> artDataList) {
        this.artDataList = artDataList;
    }

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getF_Title() {
        return title;
    }

    public void setF_Title(String title) {
        this.title = title;
    }

    public int getF_Class() {
        return fClass;
    }

    public void setF_Class(int fClass) {
        this.fClass = fClass;
    }

    public String getF_Img() {
        return img;
    }

    public void setF_Img(String img) {
        this.img = img;
    }

    public int getF_ImgT() {
        return imgT;
    }

    public void setF_ImgT(int imgT) {
        this.imgT = imgT;
    }

    public String getF_Description() {
        return description;
    }

    public void setF_Description(String description) {
        this.description = description;
    }

    public String getF_Url() {
        return url;
    }

    public void setF_Url(String url) {
        this.url = url;
    }

    public int getF_UrlT() {
        return urlT;
    }

    public void setF_UrlT(int urlT) {
        this.urlT = urlT;
    }

    public String getF_Author() {
        return author;
    }

    public void setF_Author(String author) {
        this.author = author;
    }

    public String getF_Tag() {
        return tag;
    }

    public void setF_Tag(String tag) {
        this.tag = tag;
    }

    public String getF_Sources() {
        return sources;
    }

    public void setF_Sources(String sources) {
        this.sources = sources;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void addArtDataList(List<Article> artDataList) {
    }
}
