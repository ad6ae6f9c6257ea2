/*
 * Maps one row of the ActiveAndroid table ResumeExpect to public fields, each bound to a column by
 * its @Column name, with plain getters and setters and one static lookup. Rows are found by the
 * Resid column, so the value in resid ties each expectation to a resume. Saving and loading go
 * through the Model base class. Nothing here checks or converts the String values.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "ResumeExpect")
public class ResumeExpect extends Model {
    /**
     * Queries must use the column name Resid, not the field name, as getRandom does in its where
     * clause.
     */
    @Column(name = "Resid")
    public int resid;
    @Column(name = "Position")
    public String position;

    /**
     * The getter and setter for type sit above the field; Java allows methods to use a field
     * declared later in the class, so moving them changes nothing.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Column(name = "Nature")
    public String nature;
    @Column(name = "Pay")
    public String pay;
    @Column(name = "Rprovince")
    public String rprovince;
    @Column(name = "Rcity")
    public String rcity;
    @Column(name = "Explain")
    public String explain;
    @Column(name = "Type")
    public int type;//职业类型，二级，后台 ID

    @Column(name = "Types")
    public int types;//职业类型,一级，前台 ID

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public ResumeExpect() {
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getRprovince() {
        return rprovince;
    }

    public void setRprovince(String rprovince) {
        this.rprovince = rprovince;
    }

    public String getRcity() {
        return rcity;
    }

    public void setRcity(String rcity) {
        this.rcity = rcity;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    /**
     * Filters on Resid and sorts the matches by SQLite's RANDOM(), and executeSingle takes just
     * one row. When several rows share a resid, repeated calls can return different rows.
     */
    public static ResumeExpect getRandom(int resid) {
        return new Select().from(ResumeExpect.class).where("Resid = ?", resid).orderBy("RANDOM()").executeSingle();
    }

    /**
     * type and types are printed together in one quoted value with two spaces between them; for
     * example, type 12 and types 3 give ", type='12  3'".
     */
    @Override
    public String toString() {
        return "ResumeExpect{" +
                "resid=" + resid +
                ", position='" + position + '\'' +
                ", nature='" + nature + '\'' +
                ", pay='" + pay + '\'' +
                ", rprovince='" + rprovince + '\'' +
                ", rcity='" + rcity + '\'' +
                ", explain='" + explain + '\'' +
                ", type='" + type + "  " + types + '\'' +
                '}';
    }
}
