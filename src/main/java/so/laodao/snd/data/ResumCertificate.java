/*
 * Persists one skill certificate in the ResumCertificate table through ActiveAndroid. Each row
 * holds a user id, skill id, name, image and content text, plus the Resum_ID of the record it
 * belongs to. Two static lookups each return a single row, one by Skill_ID and one by Resum_ID.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * 技能证书
 */
@Table(name = "ResumCertificate")
public class ResumCertificate extends Model{

    /**
     * The columns keep the spellings Useer_ID and Resum_ID, and raw SQL such as the where clauses
     * below must use them exactly.
     */
    @Column(name = "Useer_ID")
    public int useer_ID;

    @Column(name = "Skill_ID")
    public int skill_ID;

    @Column(name = "Skillname")
    public String skillname;

    @Column(name = "Skillimg")
    public String skillimg;

    @Column(name = "Skillcontent")
    public String skillcontent;

    @Column(name = "Resum_ID")
    public int resum_ID;

    public int getUseer_ID() {
        return useer_ID;
    }

    public void setUseer_ID(int useer_ID) {
        this.useer_ID = useer_ID;
    }

    public int getSkill_ID() {
        return skill_ID;
    }

    public void setSkill_ID(int skill_ID) {
        this.skill_ID = skill_ID;
    }

    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    public String getSkillimg() {
        return skillimg;
    }

    public void setSkillimg(String skillimg) {
        this.skillimg = skillimg;
    }

    public String getSkillcontent() {
        return skillcontent;
    }

    public void setSkillcontent(String skillcontent) {
        this.skillcontent = skillcontent;
    }

    public int getResum_ID() {
        return resum_ID;
    }

    public void setResum_ID(int resum_ID) {
        this.resum_ID = resum_ID;
    }

    /**
     * Although its parameter is named resun_id, this matches Skill_ID. Use getRandomByRid to look
     * up a certificate by Resum_ID.
     */
    public static ResumCertificate getRandom(int resun_id) {
        return new Select().from(ResumCertificate.class).where("Skill_ID = ?", resun_id).orderBy("RANDOM()").executeSingle();
    }
    /**
     * Returns one certificate linked to the given Resum_ID. If that id has several certificates,
     * RANDOM() picks one, so repeated calls may return different rows.
     */
    public static ResumCertificate getRandomByRid(int resun_id) {
        return new Select().from(ResumCertificate.class).where("Resum_ID = ?", resun_id).orderBy("RANDOM()").executeSingle();
    }

    public ResumCertificate() {
        super();
    }


    @Override
    public String toString() {
        return "ResumCertificate{" +
                "useer_ID=" + useer_ID +
                ", skill_ID=" + skill_ID +
                ", skillname='" + skillname + '\'' +
                ", skillimg='" + skillimg + '\'' +
                ", skillcontent='" + skillcontent + '\'' +
                '}';
    }
}
