/*
 * Maps one row of the ResumeMesage SQLite table through ActiveAndroid. Each annotated public field
 * is a column, and the Model base class handles saving and loading. The two static helpers run
 * Select queries, one fetching a single row by Resid and the other fetching all rows by uid.
 * Getters and setters only read or write the public fields, so assigning a field directly has the
 * same effect. Column names often differ from field names, and query strings must use the column
 * names.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * The table name is spelled ResumeMesage. Raw SQL must use that spelling, while Select queries
 * built from the class take the name from this annotation.
 */
@Table(name = "ResumeMesage")
public class ResumeMessage extends Model {

    @Column(name = "Resid")
    public int resId;
    @Column(name = "uid")
    public int uid;
    @Column(name = "Headimg")
    public String headImg;
    @Column(name = "Phone")
    public String phone;
    @Column(name = "Name")
    public String name;
    @Column(name = "Sex")
    public String sex;
    @Column(name = "Birthday")
    public String birthday;
    @Column(name = "Mail")
    public String mail;
    @Column(name = "Education")
    public String education;
    @Column(name = "Worktime")
    public String workTime;
    @Column(name = "Province")
    public String province;
    @Column(name = "City")
    public String city;
    @Column(name = "Description")
    public String description;
    /**
     * Stored in the column Marray and exposed as getMarray/setMarray, although the field is named
     * marriage.
     */
    @Column(name = "Marray")
    public int marriage;
    @Column(name = "Major")
    public String major;
    /**
     * MajorZi holds majorChild and MajorFu holds majorParent. Both are separate from major, and
     * nothing here keeps the three consistent.
     */
    @Column(name = "MajorZi")
    public String majorChild;
    @Column(name = "MajorFu")
    public String majorParent;
    /**
     * Major_ID (majorId) and Majorid (majorCode) are two separate int columns. Their accessors
     * getMajor_ID and getMajor_id differ only in letter case, so choosing the wrong one silently
     * reads the other value.
     */
    @Column(name = "Major_ID")
    public int majorId;
    @Column(name = "Majorid")
    public int majorCode;
    @Column(name = "JobEdit")
    public int isEdit;

    @Column(name = "Qq")
    public String qq;

    @Column(name = "rfull")
    public int resumeFull;
    /**
     * The explicit 0 is the same as Java's default for int, so a fresh instance and a row holding
     * 0 look identical.
     */
    @Column(name = "JobSelect")
    public int isSelect = 0;
    @Column(name = "JobCollect")
    public int isCollected = 0;
    @Column(name = "rNowState")
    public int nowState = 0;

    public int getRfull() {
        return resumeFull;
    }

    public void setRfull(int resumeFull) {
        this.resumeFull = resumeFull;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getrNowState() {
        return nowState;
    }

    public void setrNowState(int nowState) {
        this.nowState = nowState;
    }

    /**
     * 是否被收藏
     */
    public int getIsCollected() {
        return isCollected;
    }

    /**
     * 是否被收藏
     */
    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    /**
     * 是否被编辑过
     */
    public int getIsEdit() {
        return isEdit;
    }

    /**
     * 是否被编辑过
     */
    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * 是否被选中
     */
    public int getIsSelect() {
        return isSelect;
    }

    /**
     * 是否被选中
     */
    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getMajor() {
        return major;
    }

    public String getMajorFu() {
        return majorParent;
    }

    public void setMajorFu(String major) {
        this.majorParent = major;
    }

    public String getMajorZi() {
        return majorChild;
    }

    public void setMajorZi(String major) {
        this.majorChild = major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public int getMarray() {
        return marriage;
    }

    public void setMarray(int marray) {
        this.marriage = marray;
    }

    public int getResid() {
        return resId;
    }

    public void setResid(int resid) {
        this.resId = resid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWorktime() {
        return workTime;
    }

    public void setWorktime(String worktime) {
        this.workTime = worktime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHeadimg() {
        return headImg;
    }

    public void setHeadimg(String headimg) {
        this.headImg = headimg;
    }

    public int getMajor_ID() {
        return majorId;
    }

    public void setMajor_ID(int major_ID) {
        this.majorId = major_ID;
    }

    public int getMajor_id() {
        return majorCode;
    }

    public void setMajor_id(int major_id) {
        this.majorCode = major_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Filters on the Resid column, shuffles the matches with SQLite's RANDOM() and keeps the
     * first. When several rows share a Resid, each call may return a different one, and
     * executeSingle yields null when nothing matches.
     */
    public static ResumeMessage getRandom(int id) {
        return new Select().from(ResumeMessage.class).where("Resid = ?", id).orderBy("RANDOM()").executeSingle();
    }

    /**
     * Returns every row whose uid column equals the argument. With no ORDER BY, the row order is
     * whatever SQLite produces.
     */
    public static List<ResumeMessage> getResumeMesageByUid(int Uid) {
        return new Select().from(ResumeMessage.class).where("uid = ?", Uid).execute();
    }

    @Override
    public String toString() {
        // Leaves out uid, resumeFull, nowState, majorChild and majorParent, and labels majorCode
        // as Majorid. qq is appended directly after isCollected's value with no separator.
        return " ,resid==" + resId + " ,headimg==" + headImg + " ,phone==" + phone + " ,name==" + name + " ,sex==" + sex + " ,birthday==" + birthday + " ,mail==" + mail +
                " ,education==" + education + " ,worktime==" + workTime + " ,province==" + province + " ,city==" + city +
                " ,description==" + description + " ,marray==" + marriage + " ,major==" + major + " ,major_ID==" + majorId +
                " ,Majorid==" + majorCode + " ,isEdit==" + isEdit + " ,isSelect==" + isSelect + " ,isCollected==" + isCollected+"qq=="+qq;
    }

}
