/*
 * Persists one job posting made by a company in the PublishPostInfo table through ActiveAndroid.
 * Each row is keyed by company id (Com_ID) and posting id (Job_ID). Every descriptive field,
 * including pay, headcount and status, is kept as a String. Two static queries read back either
 * one posting by Job_ID or all postings of one company by Com_ID, in Id order.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "PublishPostInfo")
public class PublishPostInfo extends Model {
    /**
     * Com_ID groups the postings: getAll filters on it, while getRandom filters on Job_ID.
     */
    @Column(name = "Com_ID")
    public int Com_ID;  ///公司id
    @Column(name = "Job_ID")
    public int Job_ID;  ///发布职位id

    @Column(name = "Type")
    public String type;  ////岗位类别

    @Column(name = "Name")
    public String name;  ////岗位名称

    @Column(name = "Pay")
    public String pay;   ////月薪

    @Column(name = "Nature")
    public String nature;   ////工作性质

    @Column(name = "People")
    public String people;   ////招聘人数

    @Column(name = "Time")
    public String time;   ////开始时间
    @Column(name = "City")
    public String city;  //地点
    @Column(name = "JobExp")
    public String jobExp;  //经验
    @Column(name = "Education")
    public String education;   //学历要求
    /**
     * status is a String here, unlike the int status in PositionInfo, so any check against it must
     * compare strings.
     */
    @Column(name = "Status")
    public String status;   ////职位状态
    @Column(name = "Duty")
    public String duty;   ////岗位职责

    public String getJobExp() {
        return jobExp;
    }

    public void setJobExp(String jobExp) {
        this.jobExp = jobExp;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public int getCom_ID() {
        return Com_ID;
    }

    public void setCom_ID(int com_ID) {
        Com_ID = com_ID;
    }

    public int getJob_ID() {
        return Job_ID;
    }

    public void setJob_ID(int job_ID) {
        Job_ID = job_ID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Despite the parameter name gId, this matches Job_ID. When several rows share a Job_ID,
     * RANDOM() ordering returns one of them at random on each call.
     */
    public static PublishPostInfo getRandom(int gId) {
        return new Select().from(PublishPostInfo.class).where("Job_ID = ?", gId).orderBy("RANDOM()").executeSingle();
    }
    /**
     * Here gId is a company id. The query returns every posting whose Com_ID matches, in ascending
     * Id order.
     */
    public static List<PublishPostInfo> getAll(int gId) {
        return new Select().from(PublishPostInfo.class).where(" Com_ID= ?", gId).orderBy("Id ASC").execute();
    }

    public PublishPostInfo() {
        super();
    }

    /**
     * Prints only Com_ID, Job_ID, type, name, pay, nature, people and time. The fields city,
     * jobExp, education, status and duty do not appear in the output.
     */
    @Override
    public String toString() {
        return "Com_ID = "+Com_ID+";Job_ID = "+Job_ID+";type = "+type +"name ="+name+"; pay = "+pay+";nature = "+nature+";people = "+people+";time = "+time;
    }
}
