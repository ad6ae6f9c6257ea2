/*
 * ActiveAndroid model for the hopeTempCity table, a list of province and city pairs. Rows are
 * saved through Model and read back either all at once in insertion order or singly by city name.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "hopeTempCity")
public class HopeTempCity extends Model {

    public HopeTempCity() {
        super();
    }

    /**
     * The field is province but the column is Provion, and raw queries must use that column name.
     */
    @Column(name = "Provion")
    public String province;
    @Column(name = "City")
    public String city;

    public String getProvion() {
        return province;
    }

    public void setProvion(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public static List<HopeTempCity> getAll() {
        return new Select().from(HopeTempCity.class).orderBy("Id ASC").execute();//上面的Select语句的说明  from是执行查询的表，将全部地点查询
    }

    // 根据城市从表中查询指定位置
    public static HopeTempCity getRandom(String city) {
        // Matches City exactly. If several rows share the city, one is returned at random; if none
        // match, the result is null.
        return new Select().from(HopeTempCity.class).where("City=?", city).orderBy("RANDOM()").executeSingle();
    }
}
