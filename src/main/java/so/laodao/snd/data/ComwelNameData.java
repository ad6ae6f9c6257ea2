/*
 * ActiveAndroid model whose rows pair a name with Name_id, a checked flag and a Cid grouping
 * value. getAll loads every row of one Cid group in primary-key order. getRandom picks one row by
 * Name_id.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "ComwelNameData")
public class ComwelNameData extends Model {
    @Column(name = "WelName")
    public String welName;
    @Column(name = "Name_id")
    public int name_id;
    /**
     * The boolean is stored in a SQLite column as an integer and read back as a boolean.
     */
    @Column(name = "IsChecked")
    public boolean isChecked;
    @Column(name = "Cid")
    public int cid;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getName_id() {
        return name_id;
    }

    public void setName_id(int name_id) {
        this.name_id = name_id;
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


    /**
     * Filters on Name_id; if several rows share that id, RANDOM() makes the returned row vary
     * between calls, and no match gives null.
     */
    public static ComwelNameData getRandom(int wel_ID) {
        return new Select().from(ComwelNameData.class)
                .where("Name_id=?", wel_ID)
                .orderBy("RANDOM()").executeSingle();
    }

    /**
     * Ordering by Id, the primary key ActiveAndroid adds to each model table, returns the rows in
     * save order; an unknown cid gives an empty list.
     */
    public static List<ComwelNameData> getAll(int cid) {
        return new Select().from(ComwelNameData.class).where(" Cid= ?", cid).orderBy("Id ASC").execute();
    }

    @Override
    public String toString() {
        return "ComwelNameData{" +
                "welName='" + welName + '\'' +
                ", name_id=" + name_id +
                ", isChecked=" + isChecked +
                ", cid=" + cid +
                '}';
    }
}
