/*
 * Maps one image record to the LefeImg table via ActiveAndroid, linking a Com_photo string to a
 * Resum_ID and a User_ID. The two static lookups fetch a single row, either by resume id or by
 * user id. toString prints only the resume id and the photo.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "LefeImg")
public class ResumeImage extends Model {
    @Column(name = "Resum_ID")
    public int resumId;

    @Column(name = "User_ID")
    public int userId;

    @Column(name = "Com_photo")
    public String comPhoto;

    public int getResum_ID() {
        return resumId;
    }

    public int getUser_ID() {
        return userId;
    }

    public void setUser_ID(int userId) {
        this.userId = userId;
    }

    public void setResum_ID(int resumId) {
        this.resumId = resumId;
    }

    public String getCom_photo() {
        return comPhoto;
    }

    public void setCom_photo(String comPhoto) {
        this.comPhoto = comPhoto;
    }


    /**
     * When several images share a Resum_ID, the random ordering lets each call pick any one of
     * them, and getLefePhotoByUid does the same for User_ID. Both return null when nothing
     * matches.
     */
    public static ResumeImage getRandom(int id) {
        return new Select()
                .from(ResumeImage.class)
                .where("Resum_ID = ?", id)
                .orderBy("RANDOM()")
                .executeSingle();
    }


    public static ResumeImage getLefePhotoByUid(int uid) {
        return new Select()
                .from(ResumeImage.class)
                .where("User_ID = ?", uid)
                .orderBy("RANDOM()")
                .executeSingle();
    }

    @Override
    public String toString() {
        return "LefeImg{" +
                "resum_ID=" + resumId +
                ", com_photo='" + comPhoto + '\'' +
                '}';
    }
}
