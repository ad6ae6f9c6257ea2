/*
 * Holds per-cid counters in the ActiveAndroid table seeinfo, one int column per field, with a
 * static lookup by cid. The fields are package-private, so code outside this package must use the
 * getters and setters.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "seeinfo")
public class SeeInfo extends Model {

    /**
     * Column names here are lowercase and differ in case from the field names, for example
     * seeNumAll maps to seenumall; where clauses must use the column names.
     */
    @Column(name = "cid")
    int cid;
    @Column(name = "seenumall")
    int seeNumAll;
    @Column(name = "seenum")
    int seeNum;
    @Column(name = "seenumused")
    int seenumused;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getSeeNumAll() {
        return seeNumAll;
    }

    public void setSeeNumAll(int seeNumAll) {
        this.seeNumAll = seeNumAll;
    }

    public int getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(int seeNum) {
        this.seeNum = seeNum;
    }

    public int getSeenumused() {
        return seenumused;
    }

    public void setSeenumused(int seenumused) {
        this.seenumused = seenumused;
    }

    /**
     * Matches on the cid column and orders by RANDOM(), so if several rows share one cid, any one
     * of them may come back.
     */
    public static SeeInfo getRandom(int cid) {
        return new Select().from(SeeInfo.class).where("cid = ?", cid).orderBy("RANDOM()").executeSingle();
    }
}
