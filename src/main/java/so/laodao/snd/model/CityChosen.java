/*
 * Maps one row of the CityIsChosed table through ActiveAndroid: a resume id, a user id, a province
 * and a city. The chosed string has no @Column, so it lives only in memory. getRandom returns one
 * row for a city, and getAll returns every row in ascending Id order.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * 城市被选中对应的类
 */
@Table(name = "CityIsChosed")
public class CityChosen extends Model {
    public String getChosed() {
        return chosed;
    }

    public void setChosed(String chosed) {
        this.chosed = chosed;
    }

    @Column(name = "Resid")
    public int resid;

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    @Column(name = "UserID")
    public int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * The column is named Provion, and any where clause on this field must use that name.
     */
    @Column(name = "Provion")
    public String provion;

    public String getProvion() {
        return provion;
    }

    public void setProvion(String provion) {
        this.provion = provion;
    }

    @Column(name = "City")
    public String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String chosed;

    @Override
    public String toString() {
        return "CityIsChosed{" +
                "resid=" + resid +
                ", uid=" + uid +
                ", provion='" + provion + '\'' +
                ", city='" + city + '\'' +
                ", chosed='" + chosed + '\'' +
                '}';
    }


    /**
     * The argument is matched against the City column. If several rows share that city, ORDER BY
     * RANDOM() with executeSingle's one-row limit picks one of them, and null is returned when
     * none match.
     */
    public static CityChosen getRandom(String column_id) {
        return new Select()
                .from(CityChosen.class)
                .where("City=?", column_id)
                .orderBy("RANDOM()")
                .executeSingle();
    }

    /**
     * Rows come back by the auto-assigned Id column, so older inserts come first.
     */
    public static List<CityChosen> getAll() {
        return new Select()
                .from(CityChosen.class)
                .orderBy("Id ASC")
                .execute();
    }

}
