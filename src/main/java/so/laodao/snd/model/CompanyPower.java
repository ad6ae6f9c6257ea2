/*
 * Holds one company photo per row in the ComPow table, linked to a company id. getRandom returns
 * one photo row for a company.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * 对应的公司风貌数据表
 */
@Table(name = "ComPow")
public class CompanyPower extends Model {
    public int getCom_ID() {
        return comId;
    }

    public void setCom_ID(int comId) {
        this.comId = comId;
    }

    public String getCom_photo() {
        return comPhoto;
    }

    public void setCom_photo(String comPhoto) {
        this.comPhoto = comPhoto;
    }

    @Column(name = "Com_ID")
    public int comId;

    @Column(name = "Com_photo")
    public String comPhoto;

    /**
     * When a company has several photo rows, each call may return a different one, because the
     * rows are shuffled and only the first is kept. Null is returned if the company has none.
     */
    public static CompanyPower getRandom(int column_id) {
        return new Select()
                .from(CompanyPower.class)
                .where("Com_ID = ?", column_id)
                .orderBy("RANDOM()")
                .executeSingle();
    }

    @Override
    public String toString() {
        return "ComPow{" +
                "Com_ID=" + comId +
                ", com_photo='" + comPhoto + '\'' +
                '}';
    }
}
