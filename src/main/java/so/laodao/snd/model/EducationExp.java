/*
 * ActiveAndroid model for one education record in the EducationExp table. A record holds school,
 * major, degree and start and end text, with an EduID, a Uid and a Resid. Rows are saved through
 * Model and read back either as one Uid's full list in insertion order or singly by EduID.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "EducationExp")
//教育经历
public class EducationExp extends Model {


    public int getEduId() {
        return eduId;
    }

    public void setEduId(int eduId) {
        this.eduId = eduId;
    }


    /**
     * The record id is kept in its own EduID column, separate from the Model's auto-increment Id
     * that getAll orders by.
     */
    @Column(name = "EduID")
    public int eduId;
    @Column(name = "Uid")
    public int uid;
    @Column(name = "Resid")
    public int resid;
    @Column(name = "School")
    public String school;
    @Column(name = "Major")
    public String major;
    /**
     * Start and end are plain strings, so whatever format the caller writes is stored unchanged,
     * and no date check happens here.
     */
    @Column(name = "Startd")
    public String startd;
    @Column(name = "Endd")
    public String endd;
    /**
     * The column is spelled Eegree, so any query on the degree must use that name.
     */
    @Column(name = "Eegree")
    public String degree;  //学历

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getStartd() {
        return startd;
    }

    public void setStartd(String startd) {
        this.startd = startd;
    }

    public String getEndd() {
        return endd;
    }

    public void setEndd(String endd) {
        this.endd = endd;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    /**
     * No-argument constructor, which ActiveAndroid uses when it builds instances from query rows.
     */
    public EducationExp() {
        super();
    }


    public static List<EducationExp> getAll(int uid) {
        return new Select().from(EducationExp.class).where("Uid= ?", uid).orderBy("Id ASC").execute();
    }

    /**
     * Returns one row with the given EduID. RANDOM() picks among duplicates, and executeSingle
     * gives null when none match.
     */
    public static EducationExp getRandom(int eduId) {
        return new Select().from(EducationExp.class).where("EduID = ?", eduId).orderBy("RANDOM()").executeSingle();
    }
}
