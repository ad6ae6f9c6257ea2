/*
 * ActiveAndroid model for the CompanyAbstract table, holding a company id, a photo string and
 * intro text; getRandom fetches one row for a given company id.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "CompanyAbstract")
public class CompanyAbstract extends Model {
    @Column(name = "Com_ID")
    public int Com_ID;
    @Column(name = "Com_photo")
    public String com_photo;
    @Column(name = "Intro")
    public String intro;

    public int getCom_ID() {
        return Com_ID;
    }

    public void setCom_ID(int com_ID) {
        this.Com_ID = com_ID;
    }

    public String getCom_photo() {
        return com_photo;
    }

    public void setCom_photo(String com_photo) {
        this.com_photo = com_photo;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Rows sharing the Com_ID are shuffled by RANDOM() and one is returned. With a single match
     * that same row comes back every time; with no match the result is null.
     */
    public static CompanyAbstract getRandom(int Com_ID) {
        return new Select().from(CompanyAbstract.class).where("Com_ID = ?", Com_ID).orderBy("RANDOM()").executeSingle();
    }

    @Override
    public String toString() {
        // Joins the three stored values with semicolons for logging.
        return "Com_ID = " + Com_ID + ";com_photo = " + com_photo + ";intro = " + intro;
    }
}
