/*
 * Stores one photo string and one description per resume in the ActiveAndroid table SelfDescribe,
 * looked up through the Resume_ID column.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "SelfDescribe")
public class SelfDescribe extends Model {
    @Column(name = "Resume_ID")
    public int resumid;
    @Column(name = "Photo")
    public String photo;
    /**
     * The field describe is stored in the column named Descrine, so queries on this value must use
     * Descrine.
     */
    @Column(name = "Descrine")
    public String describe;

    public SelfDescribe() {
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getResumid() {
        return resumid;
    }

    public void setResumid(int resumid) {
        this.resumid = resumid;
    }

    /**
     * Filters on Resume_ID and returns one row in random order; with several rows for the same
     * resume, repeated calls can differ.
     */
    public static SelfDescribe getRandom(int resumid) {
        return new Select().from(SelfDescribe.class).where("Resume_ID = ?", resumid).orderBy("RANDOM()").executeSingle();
    }

    @Override
    public String toString() {
        // A field that was never set prints as "null", for example "resumid = 0;photo =
        // null;Descrine = null" for a new instance.
        return "resumid = " + resumid + ";photo = " + photo + ";Descrine = " + describe;
    }
}
