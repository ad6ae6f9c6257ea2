/*
 * ActiveAndroid model for a user's desired job in the HopeJob table. Each row holds a Fu_name and
 * Zi_mame name pair, a Type value and a Types group value, tied to a UserId. Static queries fetch
 * one row by Types or all of one user's rows in insertion order.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "HopeJob")
public class HopeJob extends Model {


    @Column(name = "Fu_name")
    public String fuName;
    /**
     * The column is spelled Zi_mame, matching the getter and setter names; HopeJobChild and
     * HopeTempJob use the same spelling.
     */
    @Column(name = "Zi_mame")
    public String ziName;

    public String getFu_name() {
        return fuName;
    }

    public void setFu_name(String fuName) {
        this.fuName = fuName;
    }

    public String getZi_mame() {
        return ziName;
    }

    public void setZi_mame(String ziName) {
        this.ziName = ziName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Column(name = "UserId")
    public int userId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Column(name = "Type")
    public int type;

    /**
     * getTypes and setTypes reach typeGroup (the Types column) that getRandom filters on, not the
     * Type column behind getType.
     */
    public int getTypes() {
        return typeGroup;
    }

    public void setTypes(int typeGroup) {
        this.typeGroup = typeGroup;
    }

    @Column(name = "Types")
    public int typeGroup;


    //根据groupFlag查询
    public static HopeJob getRandom(int groupFlag) {
        return new Select().from(HopeJob.class).where("Types=?", groupFlag).orderBy("RANDOM()").executeSingle();
    }

    //查询该用户的所有
    public static List<HopeJob> getAll(int userId) {
        return new Select().from(HopeJob.class).where("UserId=?", userId).orderBy("Id ASC").execute();
    }

    public HopeJob() {
    }
}
