/*
 * Persists welfare entries in the CompWel table. Each entry has a company id, its own welfare id,
 * and a name, image and content text. getRandom looks a row up by welfare id, not by company id.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * 公司福利对应的数据表
 */
@Table(name = "CompWel")
public class CompanyWelfare extends Model {

    @Column(name = "Com_ID")
    public int comId;

    /**
     * Identifies the welfare entry itself; getRandom filters on this column.
     */
    @Column(name = "Wel_ID")
    public int welId;

    public int getCom_ID() {
        return comId;
    }

    public void setCom_ID(int comId) {
        this.comId = comId;
    }

    @Column(name = "Welname")
    public String welname;

    @Column(name = "Welimg")
    public String welimg;

    @Column(name = "Welcontent")
    public String welcontent;

    public String getWelcontent() {
        return welcontent;
    }

    public void setWelcontent(String welcontent) {
        this.welcontent = welcontent;
    }

    public String getWelname() {
        return welname;
    }

    public void setWelname(String welname) {
        this.welname = welname;
    }

    public String getWelimg() {
        return welimg;
    }

    public void setWelimg(String welimg) {
        this.welimg = welimg;
    }

    public int getWel_ID() {
        return welId;
    }

    public void setWel_ID(int welId) {
        this.welId = welId;
    }

    /**
     * Matches Wel_ID, not Com_ID, so the argument must be a welfare id. Returns one matching row,
     * random among duplicates, or null.
     */
    public static CompanyWelfare getRandom(int column_id) {
        return new Select()
                .from(CompanyWelfare.class)
                .where("Wel_ID = ?", column_id)
                .orderBy("RANDOM()")
                .executeSingle();
    }

    @Override
    public String toString() {
        // welId is not included in this string.
        return "Com_ID = " + comId +
                ";welname = " + welname +
                ";welimg = " + welimg +
                "welcontent =" + welcontent;
    }
}
