/*
 * Stores one photo reference per row in the LefeImg table, linked to a record by Resum_ID. A
 * static query reads a row back by that id.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * 公司环境
 */
@Table(name = "LefeImg")
public class LefeImg extends Model{

    @Column(name = "Com_photo")
    public String com_photo;

    @Column(name = "Resum_ID")
    public int resum_ID;

    public int getResum_ID() {
        return resum_ID;
    }

    public void setResum_ID(int resum_ID) {
        this.resum_ID = resum_ID;
    }

    public String getCom_photo() {
        return com_photo;
    }

    public void setCom_photo(String com_photo) {
        this.com_photo = com_photo;
    }
    /**
     * When several photos share one Resum_ID, RANDOM() ordering makes each call return one of them
     * at random. If no row matches, the result is null.
     */
    public static LefeImg getRandom(int resun_id) {
        return new Select().from(LefeImg.class).where("Resum_ID = ?", resun_id).orderBy("RANDOM()").executeSingle();
    }
    public LefeImg() {
        super();
    }


    @Override
    public String toString() {
        return "LefeImg{" +
                "resum_ID=" + resum_ID +
                ", com_photo='" + com_photo + '\'' +
                '}';
    }
}
