/*
 * Persists a located position in the LocationData table via ActiveAndroid: latitude and longitude
 * as boxed Doubles, plus province, city and district names. toString joins them into one labelled
 * line, and getRandom loads a row by its Id.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "LocationData")
public class LocationData extends Model {

    /**
     * Boxed Doubles stay null until they are set, and toString prints null for any unset field.
     */
    @Column(name = "latitude")
    Double latitude;

    @Column(name = "longitude")
    Double longitude;

    @Column(name = "province")
    String province;

    @Column(name = "city")
    String city;

    @Column(name = "district")
    String district;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public String toString() {
        return "纬度 = " + latitude + "; 经度 = " + longitude + "; 省 =" + province + "; 市 ="
                + city + "; 区 = " + district;
    }

    /**
     * Filtering on the primary Id column matches at most one row, so the random ordering does not
     * change which row is returned. The result is null when no row has that Id.
     */
    public static LocationData getRandom(int id) {
        return new Select()
                .from(LocationData.class)
                .where("Id = ?", id)
                .orderBy("RANDOM()")
                .executeSingle();
    }
}
