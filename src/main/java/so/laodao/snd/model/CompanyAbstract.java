/*
 * Stores a company's introduction text, a photo reference and a short intro in the CompanyAbstract
 * table, keyed by company id. getRandom fetches one row for a given company id.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * 公司介绍对应的类
 */
@Table(name = "CompanyAbstract")
public class CompanyAbstract extends Model {


    public String getIntrodutions() {
        return introdutions;
    }

    public void setIntrodutions(String introdutions) {
        this.introdutions = introdutions;
    }

    @Column(name = "Introdutions")
    public String introdutions;


    /**
     * The accessor names keep the column spellings Com_ID and Com_photo, while the fields are
     * camel case.
     */
    public int getCom_ID() {
        return comId;
    }

    public void setCom_ID(int comId) {
        this.comId = comId;
    }

    @Column(name = "Com_ID")
    public int comId;
    @Column(name = "Com_photo")
    public String comPhoto;
    @Column(name = "Intro")
    public String intro;

    public String getCom_photo() {
        return comPhoto;
    }

    public void setCom_photo(String comPhoto) {
        this.comPhoto = comPhoto;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Returns one row whose Com_ID equals the argument, chosen at random if the company has
     * several, or null if it has none.
     */
    public static CompanyAbstract getRandom(int column_id) {
        return new Select()
                .from(CompanyAbstract.class)
                .where("Com_ID = ?", column_id)
                .orderBy("RANDOM()")
                .executeSingle();
    }
    @Override
    public String toString() {

        // Only the id, photo and intro go into this string; introdutions is left out.
        return "Com_ID = " + comId +
                ";com_photo = " + comPhoto +
                ";intro = " + intro;
    }
}
