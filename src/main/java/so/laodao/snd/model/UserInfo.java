/*
 * Persists a user profile in the UserInfo table through ActiveAndroid: personal details, job
 * preferences, company details and verification data. Fields marked @Column are saved and loaded
 * with the row, while invitationCode has no @Column and exists only in memory. getRandom fetches
 * the stored row for one user id. Accessors use underscore names such as getUser_id for camel-case
 * fields, and both routes read and write the same field.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * 个人信息对应的类
 */
@Table(name = "UserInfo")
public class UserInfo extends Model {

    /**
     * This is the key that getRandom matches, stored under the UserID column.
     */
    @Column(name = "UserID")
    public int userId;

    /**
     * This and the next three fields are package-private, so code outside the package reaches them
     * only through their getters and setters.
     */
    @Column(name = "uisnick")
    int uiNick;

    @Column(name = "nickname")
    String nickname;

    @Column(name = "IdentifyImgPath")
    String identImgPath;

    /**
     * Starts at 0 for a new object; a row loaded from the table takes the stored value instead.
     */
    @Column(name = "IdentifyStatus")
    int identifyStatus = 0;


    /**
     * hr所在公司的名称
     */
    @Column(name = "Com_name")
    public String comName;

    @Column(name = "HrPosition")
    public String hrPosition;

    /**
     * 邀请码
     */
    public String invitationCode = "";


    @Column(name = "UserName")
    public String userName;


    @Column(name = "UserPhone")
    public String userPhone;

    @Column(name = "Sex")
    public String sex;

    /**
     * Age is stored as text, so any arithmetic on it needs parsing first.
     */
    @Column(name = "Age")
    public String age;

    @Column(name = "Majar")
    public String majar;

    @Column(name = "Mail")
    public String mail;

    @Column(name = "Education")
    public String education;

    @Column(name = "WorkTime")
    public String worktime;

    @Column(name = "Province")
    public String province;

    @Column(name = "City")
    public String city;

    @Column(name = "Area")
    public String area;

    @Column(name = "Position")
    public String position;

    @Column(name = "Nature")
    public String nature;

    @Column(name = "Pay")
    public String pay;

    /**
     * Rprovince and Rcity are separate columns from Province and City, and the two pairs are set
     * independently.
     */
    @Column(name = "Rprovince")
    public String rprovince;

    @Column(name = "Rcity")
    public String rcity;

    /**
     * The accessor name follows the column spelling uisnick rather than the field name uiNick.
     */
    public int getUisnick() {
        return uiNick;
    }

    public void setUisnick(int uiNick) {
        this.uiNick = uiNick;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIdentImgPath() {
        return identImgPath;
    }

    public void setIdentImgPath(String identImgPath) {
        this.identImgPath = identImgPath;
    }

    public int getIdentifyStatus() {
        return identifyStatus;
    }

    public void setIdentifyStatus(int identifyStatus) {
        this.identifyStatus = identifyStatus;
    }

    public String getHrPosition() {
        return hrPosition;
    }

    public void setHrPosition(String hrPosition) {
        this.hrPosition = hrPosition;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getMajar() {
        return majar;
    }

    public void setMajar(String majar) {
        this.majar = majar;
    }

    @Column(name = "Com_id")
    public int comId;

    public int getCom_id() {
        return comId;
    }

    public void setCom_id(int comId) {
        this.comId = comId;
    }

    public String getCom_name() {
        return comName;
    }

    public void setCom_name(String comName) {
        this.comName = comName;
    }

    @Column(name = "QQ")
    public String qq;

    /**
     * Unlike comName and hrPosition, this is an int, so it defaults to 0 when never set.
     */
    @Column(name = "Com_type")
    public int comType;

    public int getCom_type() {
        return comType;
    }

    public void setCom_type(int comType) {
        this.comType = comType;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getHeadpath() {
        return headpath;
    }

    public void setHeadpath(String headpath) {
        this.headpath = headpath;
    }

    /**
     * The column name HeaderPath differs from the field and accessor name headpath.
     */
    @Column(name = "HeaderPath")
    public String headpath;

    /**
     * These underscore accessors read and write the public userId field directly, so setting
     * either route changes the same value.
     */
    public int getUser_id() {
        return userId;
    }

    public void setUser_id(int userId) {
        this.userId = userId;
    }

    @Column(name = "Rid")
    public int rid;

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getUser_name() {
        return userName;
    }

    public void setUser_name(String userName) {
        this.userName = userName;
    }

    public String getUser_phone() {
        return userPhone;
    }

    public void setUser_phone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getRprovince() {
        return rprovince;
    }

    public void setRprovince(String rprovince) {
        this.rprovince = rprovince;
    }

    public String getRcity() {
        return rcity;
    }

    public void setRcity(String rcity) {
        this.rcity = rcity;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Looks the row up by the UserID column. If several rows share one user id, one is chosen at
     * random, and null is returned when the user has no stored row.
     */
    public static UserInfo getRandom(int column_id) {
        return new Select()
                .from(UserInfo.class)
                .where("UserID = ?", column_id)
                .orderBy("RANDOM()")
                .executeSingle();
    }

    @Override
    public String toString() {
        // Leaves out uiNick, nickname, identImgPath, identifyStatus and invitationCode; every
        // other field appears.
        return "UserInfo{" +
                "user_id=" + userId +
                ", user_name='" + userName + '\'' +
                ", user_phone='" + userPhone + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", majar='" + majar + '\'' +
                ", mail='" + mail + '\'' +
                ", education='" + education + '\'' +
                ", worktime='" + worktime + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", position='" + position + '\'' +
                ", nature='" + nature + '\'' +
                ", pay='" + pay + '\'' +
                ", rprovince='" + rprovince + '\'' +
                ", rcity='" + rcity + '\'' +
                ", headpath='" + headpath + '\'' +
                ", rid=" + rid +
                ", com_id=" + comId +
                ", com_name='" + comName + '\'' +
                ", qq='" + qq + '\'' +
                ", com_type=" + comType +
                ", hrPosition='" + hrPosition + '\'' +
                '}';
    }
}
