/*
 * Stores work-history entries in the ActiveAndroid table WorkExp, each tied to a resume through
 * Resid and to a user through User_id, with queries by Work_id or by Resid. Dates are kept as
 * Strings, so entryd and quitd are never parsed or checked against each other.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "WorkExp")
public class WorkExp extends Model {
    /**
     * Work_id is its own column, apart from the Id that Model manages, so a row has two
     * identifiers that need not match.
     */
    @Column(name = "Work_id")
    public int work_id;

    @Column(name = "User_id")
    public int user_id;
    @Column(name = "Resid")
    public int resid;
    @Column(name = "Comname")
    public String comname;
    @Column(name = "Position")
    public String position;
    /**
     * entryd and quitd are plain text, so this class neither orders them nor rejects a quit date
     * before an entry date.
     */
    @Column(name = "Entryd")
    public String entryd;
    @Column(name = "Quitd")
    public String quitd;
    @Column(name = "Content")
    public String content;

    public WorkExp() {
    }

    public int getWork_id() {
        return work_id;
    }

    public void setWork_id(int work_id) {
        this.work_id = work_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEntryd() {
        return entryd;
    }

    public void setEntryd(String entryd) {
        this.entryd = entryd;
    }

    public String getQuitd() {
        return quitd;
    }

    public void setQuitd(String quitd) {
        this.quitd = quitd;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Filters on Work_id and orders by RANDOM(), so when several rows share a work_id, one of them
     * is picked and repeated calls can differ.
     */
    public static WorkExp getRandom(int work_id) {
        return new Select().from(WorkExp.class).where("Work_id = ?", work_id).orderBy("RANDOM()").executeSingle();
    }

    /**
     * 根据resid来查询工作经验
     *
     * @param resid
     */
    public static List<WorkExp> getAll(int resid) {
        // The condition uses the column Resid; ordering by ascending Id lists one resume's entries
        // in the order they were first saved, not by their dates.
        return new Select().from(WorkExp.class).where(" Resid= ?", resid).orderBy("Id ASC").execute();
    }

    @Override
    public String toString() {
        // Fields that were never set print as 0 or null, for example "user_id = 0" for a row whose
        // user was never assigned.
        return "work_id = " + work_id + ";user_id = " + user_id + ";resid = " + resid + "comname =" + comname + "; position = " + position
                + ";entryd = " + entryd + ";quitd = " + quitd + ";content = " + content;
    }
}
