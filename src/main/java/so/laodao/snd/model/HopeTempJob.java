/*
 * ActiveAndroid model for HopeTempJob rows, which have the same Fu_name, Zi_mame, Type and Types
 * columns as HopeJob but no UserId. Because there is no user column, getAll returns the whole
 * table rather than one user's rows.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "HopeTempJob")
public class HopeTempJob extends Model {
    @Column(name = "Fu_name")
    public String fuName;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Column(name = "Type")
    public int type;

    /**
     * Accessor for typeGroup (the Types column), the value getRandom filters on; getType reads the
     * separate Type column.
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
    public static HopeTempJob getRandom(int groupFlag) {

        // When several rows share this Types value, RANDOM() returns an arbitrary one, and
        // executeSingle gives null when none match.
        return new Select().from(HopeTempJob.class).where("Types=?", groupFlag).orderBy("RANDOM()").executeSingle();
    }

    //查询所有
    public static List<HopeTempJob> getAll() {
        return new Select().from(HopeTempJob.class).orderBy("Id ASC").execute();
    }

    public HopeTempJob() {
    }
}
