/*
 * ActiveAndroid model for rows of the ComwelNameData table. Each row pairs a welfare name with a
 * Cid, a Name_id and a checked flag. Instances are saved and loaded through the Model base class.
 * The two static queries read rows back either one at a time by Name_id or as the full list for
 * one Cid.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "ComwelNameData")   //公司福利名表
public class ComWelfareName extends Model {

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    @Column(name = "Cid")
    public int cid;
    @Column(name = "Name_id")
    public int nameId;
    @Column(name = "WelName")
    public String welName;
    /**
     * The checked state is a stored column, so it survives a reload; getAll returns each row with
     * whatever flag value was last saved.
     */
    @Column(name = "IsChecked")
    public boolean isChecked;

    public int getName_id() {
        return nameId;
    }

    public void setName_id(int nameId) {
        this.nameId = nameId;
    }

    public String getWelName() {
        return welName;
    }

    public void setWelName(String welName) {
        this.welName = welName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public ComWelfareName() {
    }


    /**
     * Returns one row whose Name_id matches. When several rows share that Name_id, the RANDOM()
     * ordering makes the choice arbitrary, and executeSingle gives null when none match.
     */
    public static ComWelfareName getRandom(int nameId) {
        return new Select().from(ComWelfareName.class).where("Name_id=?", nameId).orderBy("RANDOM()").executeSingle();
    }

    /**
     * Ordering by the Model's auto-increment Id returns the rows for this Cid in the order they
     * were first saved.
     */
    public static List<ComWelfareName> getAll(int cid) {
        return new Select().from(ComWelfareName.class).where("Cid= ?", cid).orderBy("Id ASC").execute();
    }

    @Override
    public String toString() {
        return "ComwelNameData{" +
                "welName='" + welName + '\'' +
                ", name_id=" + nameId +
                ", isChecked=" + isChecked +
                ", cid=" + cid +
                '}';
    }
}
