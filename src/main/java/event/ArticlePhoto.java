/*
 * Describes one photo of an article by a flag string, a photo path and a local path. It is
 * Serializable so that lists of it can travel inside ArticleDetail.
 */
package event;

import java.io.Serializable;

public class ArticlePhoto implements Serializable {

    String flag;
    String photopath;
    String localpath;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPhotopath() {
        return photopath;
    }

    public void setPhotopath(String photopath) {
        this.photopath = photopath;
    }

    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }
}
