/*
 * Maps each row of the HopeJobZi table through ActiveAndroid. Every record pairs a parent (FuID,
 * Fu_name) with a child entry (Zi_id, Zi_mame) and carries two boolean flags. Two static queries
 * read rows back: one picks a single row by Zi_id, and the other lists every row in Id order.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * 求职意向子列表
 */
@Table(name="HopeJobZi")
public class HopeJobZi extends Model {

    /**
     * Raw SQL strings must use the annotation names, such as Zi_id and Zi_mame, not the Java field
     * names, because ActiveAndroid stores each field under its annotated column.
     */
    @Column(name = "isUser")
    boolean isUser;

    @Column(name = "IsChecked")
    boolean isChecked;

    @Column(name = "Fu_name")
    public String fu_name;

    @Column(name = "FuID")
    public int fuID;

    @Column(name="Zi_id")
    public int zi_id;

    @Column(name = "Zi_mame")
    public String zi_mame;

    public boolean isUser() {
        return isUser;
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getFu_name() {
        return fu_name;
    }

    public void setFu_name(String fu_name) {
        this.fu_name = fu_name;
    }

    public int getFuID() {
        return fuID;
    }

    public void setFuID(int fuID) {
        this.fuID = fuID;
    }

    public int getZi_id() {
        return zi_id;
    }

    public void setZi_id(int zi_id) {
        this.zi_id = zi_id;
    }

    public String getZi_mame() {
        return zi_mame;
    }

    public void setZi_mame(String zi_mame) {
        this.zi_mame = zi_mame;
    }

    /**
     * If several rows share this Zi_id, ORDER BY RANDOM() lets each call return any one of them,
     * and executeSingle keeps only the first row of that order.
     */
    public static HopeJobZi getRandom(int zi_id) {
        return new Select().from(HopeJobZi.class).where("Zi_id=?",zi_id).orderBy("RANDOM()").executeSingle();
    }
    public static List<HopeJobZi> getAll() {
        return new Select().from(HopeJobZi.class).orderBy("Id ASC").execute();
    }

    public HopeJobZi() {
        super();
    }


    @Override
    public String toString() {
        // The isUser flag is printed under the label isuse, so search logs for that label.
        return "HopeJobZi{" +
                "zi_id=" + zi_id +
                ", zi_mame='" + zi_mame + '\'' +
                ", fuID=" + fuID +
                ", fu_name='" + fu_name + '\'' +
                ", isChecked=" + isChecked +
                ", isuse=" + isUser +
                '}';
    }
}
