/*
 * ActiveAndroid model mapped to the CompWel table, with each annotated field stored in the column
 * its annotation names. Rows are saved and loaded through the Model base class. getRandom reads a
 * single row back with the Select query builder.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "CompWel")
public class CompWel extends Model {
    /**
     * The column names given here define the table schema, so renaming one changes which column
     * ActiveAndroid reads and writes.
     */
    @Column(name = "Wel_ID")
    public int wel_ID;
    @Column(name = "Com_ID")
    public int Com_ID;
    @Column(name = "Welcontent")
    public String welcontent;
    @Column(name = "Welname")
    public String welname;
    @Column(name = "Welimg")
    public String welimg;

    public int getCom_ID() {
        return Com_ID;
    }

    public void setCom_ID(int com_ID) {
        Com_ID = com_ID;
    }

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
        return wel_ID;
    }

    public void setWel_ID(int wel_ID) {
        this.wel_ID = wel_ID;
    }

    /**
     * Filters on the Wel_ID column using the argument, orders the matching rows with SQLite's
     * RANDOM() and returns the first one, or null when no row matches.
     */
    public static CompWel getRandom(int com_ID) {
        return new Select().from(CompWel.class).where("Wel_ID = ?", com_ID).orderBy("RANDOM()").executeSingle();
    }

    @Override
    public String toString() {
        // wel_ID is not part of this text; only the company id, name, image and content are shown.
        return "Com_ID = " + Com_ID + ";welname = " + welname + ";welimg = " + welimg + "welcontent =" + welcontent;
    }
}
