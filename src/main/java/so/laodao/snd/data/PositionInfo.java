/*
 * Persists one job position in the PositionInfo table through ActiveAndroid. Each row holds the
 * ids pid and cid, a location split from province down to street address, and the requirement
 * fields. Education, pay, experience, type and subtype are each stored twice, as a display string
 * and an int id. The setters write each half on its own, so nothing here keeps a label and its id
 * in agreement. A static query loads a row by pid, and toString lists every field except status.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * 职位信息
 */

@Table(name = "PositionInfo")
public class PositionInfo extends Model {

    /**
     * pid is this class's own position id column and is separate from the Id primary key that
     * ActiveAndroid's Model supplies. getRandom matches on pid.
     */
    @Column(name = "pid")
    int pid;     ///职位id
    @Column(name = "cid")
    int cid;     ///公司id
    @Column(name = "name")
    String name;      ///职位名称
    @Column(name = "nature")
    String nature;     ///工作性质
    /**
     * Location is kept as four separate strings, and the column keeps the spelling provice.
     */
    @Column(name = "provice")
    String provice;     ///工作省
    @Column(name ="city")
    String city;      ///工作市
    @Column(name = "area")
    String area;      ///工作区
    @Column(name = "address")
    String address;      ///工作详细地址
    @Column(name = "education")
    String education;      ///学历要求
    /**
     * Each of educationid, payid, expid, typeid and subtypeid pairs with the string just above it.
     * For example, setting pay to a new label leaves payid at its old value until setPayid is also
     * called.
     */
    @Column(name = "educationid")
    int educationid;     ///学历要求id
    @Column(name = "pay")
    String pay;      ///岗位工资
    @Column(name = "payid")
    int payid;     ///岗位薪资id
    @Column(name = "exp")
    String exp;      ///工作经验
    @Column(name = "expid")
    int expid;     ///工作经验id
    @Column(name = "type")
    String type;      ///岗位大类名
    @Column(name = "typeid")
    int typeid;     ///岗位大类id
    @Column(name = "subtype")
    String subtype;      ///岗位小类名
    @Column(name = "subtypeid")
    int subtypeid;     ///岗位小类id
    @Column(name = "temptation")
    String temptation;      ///吸引人描述
    @Column(name = "description")
    String description;      ///岗位描述
    /**
     * The Java field requsetnum maps to the column num_request, so raw SQL must use num_request.
     * The value is a String, not a number.
     */
    @Column(name = "num_request")
    String requsetnum;      ///招聘人数
    /**
     * deadline is a plain String, and nothing in this class parses or checks it as a date.
     */
    @Column(name = "deadline")
    String deadline;      ///截至日期
    @Column(name = "responsibilities")
    String responsibilities;      ///岗位职责
    /**
     * status is an int whose values this class does not define, and it is the one field toString
     * leaves out.
     */
    @Column(name = "Status")
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public int getSubtypeid() {
        return subtypeid;
    }

    public void setSubtypeid(int subtypeid) {
        this.subtypeid = subtypeid;
    }

    public String getResponsibilities() {
        return responsibilities;
    }

    public void setResponsibilities(String responsibilities) {
        this.responsibilities = responsibilities;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getRequsetnum() {
        return requsetnum;
    }

    public void setRequsetnum(String requsetnum) {
        this.requsetnum = requsetnum;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getEducationid() {
        return educationid;
    }

    public void setEducationid(int educationid) {
        this.educationid = educationid;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public int getPayid() {
        return payid;
    }

    public void setPayid(int payid) {
        this.payid = payid;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public int getExpid() {
        return expid;
    }

    public void setExpid(int expid) {
        this.expid = expid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTemptation() {
        return temptation;
    }

    public void setTemptation(String temptation) {
        this.temptation = temptation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * Loads one row whose pid column equals the argument. If several rows share that pid, RANDOM()
     * ordering picks one at random on each call, and executeSingle gives null when none matches.
     */
    public static PositionInfo getRandom(int pid) {
        return new Select().from(PositionInfo.class).where("pid = ?", pid).orderBy("RANDOM()").executeSingle();
    }

    /**
     * ActiveAndroid needs this no-argument constructor to create instances when it reads rows.
     */
    public PositionInfo() {
        super();
    }


    /**
     * Each string field appears in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "PositionInfo{" +
                "pid=" + pid +
                ", cid=" + cid +
                ", name='" + name + '\'' +
                ", nature='" + nature + '\'' +
                ", provice='" + provice + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", education='" + education + '\'' +
                ", educationid=" + educationid +
                ", pay='" + pay + '\'' +
                ", payid=" + payid +
                ", exp='" + exp + '\'' +
                ", expid=" + expid +
                ", type='" + type + '\'' +
                ", typeid=" + typeid +
                ", subtype='" + subtype + '\'' +
                ", subtypeid=" + subtypeid +
                ", temptation='" + temptation + '\'' +
                ", description='" + description + '\'' +
                ", requsetnum='" + requsetnum + '\'' +
                ", deadline='" + deadline + '\'' +
                ", responsibilities='" + responsibilities + '\'' +
                '}';
    }
}
