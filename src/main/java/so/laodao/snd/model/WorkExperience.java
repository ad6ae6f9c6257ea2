/*
 * Persists the work-experience entries of a resume in the WorkExp table. Each entry holds a
 * company name, a position, entry and quit dates as text, and a description, tied to a user id, a
 * resume id and an entry id. getRandom reads one entry by its Work_id, and getAll lists one user's
 * entries in ascending Id order.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * 简历中工作经验的类
 */


@Table(name = "WorkExp")
public class WorkExperience extends Model {

    public int getWork_id() {
        return workId;
    }

    public void setWork_id(int workId) {
        this.workId = workId;
    }

    public int getUser_id() {
        return userId;
    }

    public void setUser_id(int userId) {
        this.userId = userId;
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
     * This is the column that getAll(int) filters on.
     */
    @Column(name = "User_id")
    public int userId;

    @Column(name = "Resid")
    public int resid;

    /**
     * This is the key that getRandom matches.
     */
    @Column(name = "Work_id")
    public int workId;

    @Column(name = "Comname")
    public String comname;

    @Column(name = "Position")
    public String position;

    /**
     * Entry and quit dates are plain strings, so no date format is enforced, and sorting on them
     * would compare text.
     */
    @Column(name = "Entryd")
    public String entryd;

    @Column(name = "Quitd")
    public String quitd;

    @Column(name = "Content")
    public String content;


    /**
     * Returns the row whose Work_id equals the argument, random among duplicates, or null if there
     * is none.
     */
    public static WorkExperience getRandom(int column_id) {
        return new Select()
                .from(WorkExperience.class)
                .where("Work_id = ?", column_id)
                .orderBy("RANDOM()")
                .executeSingle();
    }

    /**
     * Filters on User_id, not Resid, so one user's entries come back together across all resumes.
     * For example, entries saved under resumes 1 and 2 for user 7 all appear in getAll(7).
     */
    public static List<WorkExperience> getAll(int id) {
        return new Select()
                .from(WorkExperience.class)
                .where(" User_id= ?", id)
                .orderBy("Id ASC")
                .execute();
    }

    @Override
    public String toString() {
        // Prints every persisted field, including both ids and the resume id.
        return "work_id = " + workId +
                ";user_id = " + userId +
                ";resid = " + resid +
                "comname =" + comname +
                "; position = " + position +
                ";entryd = " + entryd +
                ";quitd = " + quitd +
                ";content = " + content;
    }
}
