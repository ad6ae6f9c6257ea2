/*
 * Holds one resume as a mutable bean: several integer ids and status values, personal details and
 * job wishes as strings, selection and collection flags, and an applied flag. It is Serializable
 * but not an ActiveAndroid model, so the ORM never stores it, and it can be passed whole as a
 * serialized object. Nothing is validated, and getters return what the setters stored.
 */
package so.laodao.snd.model;

import java.io.Serializable;

public class Resume implements Serializable {
    /**
     * The integer ids (srid, userId, rid, id, pid, aid), row and status all default to 0, so 0
     * cannot be told apart from a value that was never set.
     */
    private int srid;

    private int userId;
    private int rid;
    private int id;
    private int pid;
    private int row;
    private int status;

    /**
     * toudijob and headpath are plain strings with no default, so they are null until set.
     */
    private String toudijob;
    private String headpath;

    /**
     * isEdit, isSelect and isCollected are ints, not booleans. isSelect and isCollected are
     * explicitly set to 0, the same value the other ints get by default.
     */
    private int isEdit;
    private int aid;
    private int isSelect = 0;
    private int isCollected = 0;

    /**
     * The accessors for this field are isApply and setApply, so bean-style property lookups see it
     * as apply. It reads false until setApply(true) is called.
     */
    private boolean isApply = false; // 默认未投递

    /**
     * Age is kept as text like the other personal fields, so no numeric comparison or range check
     * happens here.
     */
    private String age;

    private String edu;

    private String exp;

    private String major;

    private String name;

    private String nature;

    private String sendtime;

    private String sex;

    private String wantedcity;

    private String wantedjob;

    private String wantedsal;

    /**
     * isIdentify is a String, unlike the int flags above, so callers compare its text rather than
     * a number.
     */
    private String isIdentify;

    private String e_School; // 学校

    public Resume() {
    }

    /**
     * Sets the eleven personal and job-wish strings in parameter order. The ids, flags, headpath,
     * toudijob, isIdentify and e_School keep their defaults, and isApply stays false.
     */
    public Resume(String age, String edu, String exp, String major, String name, String nature, String sendtime, String sex, String wantedcity, String wantedjob, String wantedsal) {
        this.age = age;
        this.edu = edu;
        this.exp = exp;
        this.major = major;
        this.name = name;
        this.nature = nature;
        this.sendtime = sendtime;
        this.sex = sex;
        this.wantedcity = wantedcity;
        this.wantedjob = wantedjob;
        this.wantedsal = wantedsal;
    }

    public int getSrid() {
        return srid;
    }

    public void setSrid(int srid) {
        this.srid = srid;
    }

    public String getE_School() {
        return e_School;
    }

    public void setE_School(String e_School) {
        this.e_School = e_School;
    }

    public String getIsIdentify() {
        return isIdentify;
    }

    public void setIsIdentify(String isIdentify) {
        this.isIdentify = isIdentify;
    }

    public String getToudijob() {
        return toudijob;
    }

    public void setToudijob(String toudijob) {
        this.toudijob = toudijob;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getHeadpath() {
        return headpath;
    }

    public void setHeadpath(String headpath) {
        this.headpath = headpath;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWantedcity() {
        return wantedcity;
    }

    public void setWantedcity(String wantedcity) {
        this.wantedcity = wantedcity;
    }

    public String getWantedjob() {
        return wantedjob;
    }

    public void setWantedjob(String wantedjob) {
        this.wantedjob = wantedjob;
    }

    public String getWantedsal() {
        return wantedsal;
    }

    public void setWantedsal(String wantedsal) {
        this.wantedsal = wantedsal;
    }
}
