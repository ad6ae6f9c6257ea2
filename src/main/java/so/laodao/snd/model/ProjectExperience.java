/*
 * Stores the project experience entries of a resume in the ProExp table through ActiveAndroid,
 * each linked to a resume by Resum_ID and to a user by User_ID. Fields are public but also exposed
 * through getters and setters named after the column abbreviations. getAll lists a resume's
 * projects in row Id order, while getRandom fetches one entry by Pro_id.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "ProExp")
public class ProjectExperience extends Model {
	@Column(name = "Pro_id")
	public int proId;
	@Column(name = "User_ID")
	public int userId;
	@Column(name = "Resum_ID")
    public int resumeId;
	@Column(name = "Name")
	public String name;
	@Column(name = "Duty")
	public String duty;
	/**
	 * Start and end dates are plain strings; nothing here parses them, and getAll orders rows by
	 * Id, not by date.
	 */
	@Column(name = "Startd")
    public String startDate;
	@Column(name = "Endd")
    public String endDate;
	@Column(name = "Description")
    public String description;
	@Column(name = "Hurl")
    public String url;

    public int getPro_id() {
        return proId;
    }

    public void setPro_id(int proId) {
        this.proId = proId;
    }

    public int getUid() {
        return userId;
    }

    public void setUid(int userId) {
        this.userId = userId;
    }

    public int getResid() {
        return resumeId;
    }

    public void setResid(int resumeId) {
        this.resumeId = resumeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getStartd() {
        return startDate;
    }

    public void setStartd(String startDate) {
        this.startDate = startDate;
    }

    public String getEndd() {
        return endDate;
    }

    public void setEndd(String endDate) {
        this.endDate = endDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHurl() {
        return url;
    }

    public void setHurl(String url) {
        this.url = url;
    }

    /**
     * If several rows share a Pro_id, SQLite RANDOM() decides which one each call returns; returns
     * null when none match.
     */
    public static ProjectExperience getRandom(int proId) {
		return new Select()
				.from(ProjectExperience.class)
				.where("Pro_id = ?", proId)
				.orderBy("RANDOM()")
				.executeSingle();
	}


	/**
	 * Filters on the Resum_ID column and returns the matching entries in ascending row Id order.
	 */
	public static List<ProjectExperience> getAll(int resumId){
		return  new Select()
				.from(ProjectExperience.class)
				.where(" Resum_ID= ?", resumId)
				.orderBy("Id ASC")
				.execute();
	}

    @Override
    public String toString() {
        // Prints only the ids, name, start date and duty; end date, description and url are left
        // out.
        return "pro_id = " + proId + ";uid = " + userId + ";resid = " + resumeId + "name =" + name + "; startd = " + startDate + ";duty = " + duty ;
    }
}
