/*
 * ActiveAndroid model that stores a user id with two integer codes, type and types. getAll returns
 * all of one user's rows ordered by primary key. getRandom returns one random row whose Types
 * column equals the argument.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "HopeJobId")
public class HopeJobId extends Model {
    @Column(name = "UserId")
    public int userId;
    @Column(name = "Type")
    public int type;
    /**
     * type and types are separate columns, and getRandom filters on Types, not Type.
     */
    @Column(name = "Types")
    public int types;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    /**
     * Returns null when no row has that Types value; otherwise RANDOM() chooses among the matching
     * rows.
     */
    public static HopeJobId getRandom(int type) {
        return new Select().from(HopeJobId.class).where("Types=?", type).orderBy("RANDOM()").executeSingle();
    }

    /**
     * An unknown userId yields an empty list.
     */
    public static List<HopeJobId> getAll(int userId) {
        return new Select().from(HopeJobId.class).where("UserId=?", userId).orderBy("Id ASC").execute();
    }

    @Override
    public String toString() {
        return "HopeJobId{" +
                "userId=" + userId +
                ", type=" + type +
                ", types=" + types +
                '}';
    }
}
