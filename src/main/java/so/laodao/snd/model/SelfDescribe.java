/*
 * Maps a row of the SelfDescribe table keyed by Resume_ID, holding a photo string and a
 * description stored in the column Descrine. getRandom fetches one row for a resume id, and
 * toString prints all three values.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "SelfDescribe")
public class SelfDescribe extends Model {

    @Column(name = "Resume_ID")
    public int resumeId;
    @Column(name = "Photo")
    public String photo;
    @Column(name = "Descrine")
    public String description;

    public String getDescribe() {
        return description;
    }

    public void setDescribe(String describe) {
        this.description = describe;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getResumid() {
        return resumeId;
    }

    public void setResumid(int resumid) {
        this.resumeId = resumid;
    }

    /**
     * Uses the same pattern as the other getRandom helpers. RANDOM() ordering picks one arbitrary
     * row when several share a Resume_ID, and the result is null when none match.
     */
    public static SelfDescribe getRandom(int id) {
        return new Select().from(SelfDescribe.class).where("Resume_ID = ?", id).orderBy("RANDOM()").executeSingle();
    }


    @Override
    public String toString() {
        return "resumid = " + resumeId + ";photo = " + photo + ";Descrine = " + description;
    }

}
