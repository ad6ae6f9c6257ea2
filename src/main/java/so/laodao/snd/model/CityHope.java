/*
 * Maps the CityHope table, where each row links a city name, a province name and a type label.
 * Static queries find rows by city name, province name or type label, or list them all. The
 * single-row lookups pick at random among the matches.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * 城市希望对应的类
 */
@Table(name = "CityHope")
public class CityHope extends Model {

    /**
     * Field and column names differ: cityname is stored as Name, proname as P_Name and type as
     * PType. The where clauses below use the column names.
     */
    @Column(name = "Name")
    public String cityname;
    @Column(name = "P_Name")
    public String proname;
    @Column(name = "PType")
    public String type;

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * ActiveAndroid builds rows loaded from the table through a no-argument constructor.
     */
    public CityHope() {
        super();
    }


    @Override
    public String toString() {
        return "CityHope{" +
                "cityname='" + cityname + '\'' +
                ", proname='" + proname + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Matches Name exactly. If several rows have that city name, one is picked at random on each
     * call, and null is returned when none match.
     */
    public static CityHope getRandom(String column_name) {
        return new Select()
                .from(CityHope.class)
                .where("Name=?", column_name)
                .orderBy("RANDOM()")
                .executeSingle();
    }

    /**
     * Returns some row whose P_Name equals the argument, which is one city of that province chosen
     * anew on each call, or null if none match.
     */
    public static CityHope getPro(String column_name) {
        return new Select()
                .from(CityHope.class)
                .where("P_Name=?", column_name)
                .orderBy("RANDOM()")
                .executeSingle();

    }


    public static List<CityHope> getAll() {

        return new Select()
                .from(CityHope.class)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Lists every row whose PType equals the label in ascending Id order. For example, two rows
     * tagged with the same label come back in the order they were inserted.
     */
    public static List<CityHope> getCityListBylabel(String label) {
        return new Select()
                .from(CityHope.class)
                .where("PType=?", label)
                .orderBy("Id ASC")
                .execute();

    }
}
