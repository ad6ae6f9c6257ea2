/*
 * Stores the skill or certificate entries of a resume in the ResumCertificate table via
 * ActiveAndroid, linked by Resum_ID and Useer_ID and keyed by Skill_ID. The accessors follow the
 * column spellings, as in getUseer_ID. The three static lookups each return one row or null: by
 * skill id and by resume id in random order, and by user id as the row with the lowest Id.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "ResumCertificate")
public class ResumeCertificate extends Model {
	@Column(name = "Skill_ID")
	public int skillId;
	@Column(name = "Resum_ID")
	public int resumeId;
	@Column(name = "Useer_ID")
	public int userId;
	@Column(name = "Skillname")
	public String skillName;
	@Column(name = "Skillimg")
	public String skillImg;
	@Column(name = "Skillcontent")
	public String skillContent;

	public int getUseer_ID() {
		return userId;
	}

	public void setUseer_ID(int userId) {
		this.userId = userId;
	}

	public int getSkill_ID() {
		return skillId;
	}

	public void setSkill_ID(int skillId) {
		this.skillId = skillId;
	}

	public String getSkillname() {
		return skillName;
	}

	public void setSkillname(String skillName) {
		this.skillName = skillName;
	}

	public String getSkillimg() {
		return skillImg;
	}

	public void setSkillimg(String skillImg) {
		this.skillImg = skillImg;
	}

	public String getSkillcontent() {
		return skillContent;
	}

	public void setSkillcontent(String skillContent) {
		this.skillContent = skillContent;
	}

	public int getResum_ID() {
		return resumeId;
	}

	public void setResum_ID(int resumeId) {
		this.resumeId = resumeId;
	}

	/**
	 * Orders by RANDOM(), so duplicate Skill_ID rows can come back in any order from call to call.
	 */
	public static ResumeCertificate getRandom(int skillId) {
		return new Select().from(ResumeCertificate.class)
				.where("Skill_ID = ?", skillId).orderBy("RANDOM()")
				.executeSingle();
	}

	/**
	 * When a resume has several certificates, each call may return a different one, because the
	 * ordering is RANDOM().
	 */
	public static ResumeCertificate getRandomByRid(int resumeId) {
		return new Select().from(ResumeCertificate.class)
				.where("Resum_ID = ?", resumeId).orderBy("RANDOM()")
				.executeSingle();
	}

	/**
	 * Orders by ascending Id rather than at random, so the same row comes back on every call while
	 * the table is unchanged.
	 */
	public static ResumeCertificate getRandomByuid(int userId) {
		return new Select().from(ResumeCertificate.class)
				.where("Useer_ID = ?", userId).orderBy("Id ASC").executeSingle();
	}

	@Override
	public String toString() {
		// resumeId is not included in the output.
		return "ResumCertificate{" + "useer_ID=" + userId + ", skill_ID="
				+ skillId + ", skillname='" + skillName + '\'' + ", skillimg='"
				+ skillImg + '\'' + ", skillcontent='" + skillContent + '\''
				+ '}';
	}
}
