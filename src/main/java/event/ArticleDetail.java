/*
 * Bundles one article's detail for display or editing: an id, a title, cover image strings, three
 * text forms (content, text and edited content) and a list of ArticlePhoto entries. It implements
 * Serializable so it can be passed whole. ArticlePhoto is Serializable too, which the photo list
 * needs.
 */
package event;

import java.io.Serializable;
import java.util.List;

public class ArticleDetail implements Serializable {

    /**
     * Fields are package-private, so code in the event package can read them directly without
     * going through the accessors.
     */
    int artId;
    String title;
    List<String> cover;
    String content;
    String text;
    String editContent;
    List<ArticlePhoto> artPhotos;

    public int getArtid() {
        return artId;
    }

    public void setArtid(int artid) {
        this.artId = artid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getCover() {
        return cover;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEditcontent() {
        return editContent;
    }

    public void setEditcontent(String editcontent) {
        this.editContent = editcontent;
    }

    public List<ArticlePhoto> getArtphotos() {
        return artPhotos;
    }

    public void setArtphotos(List<ArticlePhoto> artphotos) {
        this.artPhotos = artphotos;
    }
}
