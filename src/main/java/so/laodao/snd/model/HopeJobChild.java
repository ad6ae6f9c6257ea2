/*
 * ActiveAndroid model for HopeJobZi rows, each a child entry (Zi_id, Zi_mame) under a parent
 * (FuID, Fu_name). getJobListById gathers the children of one parent, a list that HopeJobParent
 * can hold as its ziData. getAll returns every row, and two lookups each fetch one child by Zi_id.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "HopeJobZi")
public class HopeJobChild extends Model {


    public String getFu_name() {
        return fuName;
    }

    public void setFu_name(String fuName) {
        this.fuName = fuName;
    }

    public int getFuID() {
        return fuId;
    }

    public void setFuID(int fuId) {
        this.fuId = fuId;
    }

    @Column(name = "FuID")
    public int fuId;
    @Column(name = "Fu_name")
    public String fuName;

    @Column(name = "Zi_id")
    public int ziId;
    @Column(name = "Zi_mame")
    public String ziName;

    public int getZi_id() {
        return ziId;
    }

    public void setZi_id(int ziId) {
        this.ziId = ziId;
    }

    public String getZi_mame() {
        return ziName;
    }

    public void setZi_mame(String ziName) {
        this.ziName = ziName;
    }


    public HopeJobChild() {
    }


    /**
     * Despite the parameter name, this filters on Zi_id. It runs the same query as
     * getJobNetinfoById, returning a random match or null.
     */
    public static HopeJobChild getRandom(int userId) {
        return new Select().from(HopeJobChild.class).where("Zi_id=?", userId).orderBy("RANDOM()").executeSingle();
    }

    public static List<HopeJobChild> getAll() {
        return new Select().from(HopeJobChild.class).orderBy("Id ASC").execute();
    }

    public static HopeJobChild getJobNetinfoById(int zi_id) {

        return new Select().from(HopeJobChild.class).where("Zi_id=?", zi_id).orderBy("RANDOM()").executeSingle();
    }

    /**
     * Returns every child whose FuID matches, in the order the rows were saved.
     */
    public static List<HopeJobChild> getJobListById(int fuId) {

        return new Select().from(HopeJobChild.class).where("FuID=?", fuId).orderBy("Id ASC").execute();

    }
}
