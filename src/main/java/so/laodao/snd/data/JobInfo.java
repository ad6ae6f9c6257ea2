/*
 * Holds one job listing with job, company, HR contact and requirement fields, stored in the
 * JobInfo table through ActiveAndroid. Integer flags record the edit, collect and select state.
 * Two constructors fill the display fields from list data, and a static query fetches a stored row
 * by JobID. Three fields have no @Column, so they live only on the Java object and are not written
 * to or read from the table.
 */
package so.laodao.snd.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "JobInfo")
public class JobInfo extends Model {

    @Column(name = "workplace")
    private String workplace;//工作地点
    @Column(name = "Inv_ID")
    private int Inv_ID;
    /**
     * isEdit starts at 0 and changes only through the thirteen-argument constructor or setIsEdit.
     */
    @Column(name = "JobEdit")
    private int isEdit = 0;//默认没有编辑
    /**
     * Its own comment gives 0 as not collected and 1 as collected. The setter stores any int it is
     * given as is.
     */
    @Column(name = "JobCollect")
    private int isCollected = 0; //0未收藏1：收藏
    @Column(name = "HRname")
    private String HrName; //hr名字
    @Column(name = "HRhead")
    private String HrHead;//头像
    @Column(name = "HRposition")
    private String Hrposition;//职位
    @Column(name = "HRrate")
    private String Rate;//回复率
    @Column(name = "HRratetime")
    private String RateTime;//响应时间
    @Column(name = "Temptation")
    private String Temptation;//吸引人详情描述
    /**
     * JobRequest here and jobRequest further down are two separate fields in two columns,
     * JobRequest and JobRequset. getJobRequest and setJobRequest read and write only the
     * lower-case one.
     */
    @Column(name = "JobRequest")
    private String JobRequest;//岗位要求
    @Column(name = "JobSelect")
    private int isSelect = 0;//默认为未选中
    @Column(name = "JobSal")
    private String job_salary;  ////工资
    /**
     * jobID is the key that getJobRondom matches. A row built with the ten-argument constructor
     * keeps jobID at 0 until setJobID is called.
     */
    @Column(name = "JobID")
    private int jobID;    ///jobid

    @Column(name = "CompID")
    private int comp_id;

    @Column(name = "JobName")
    private String job_name;     ///工作名称

    @Column(name = "CompName")
    private String comp_name;    ///公司名称

    @Column(name = "CompIcon")
    private String comp_icon;      ///公司logo


    @Column(name = "ComPosition")
    private String comp_position;   ///公司城市

    @Column(name = "CompNum")
    private String comp_num;     ///公司规模

    @Column(name = "JobTip")
    private String comp_tip;

    @Column(name = "SendTime")
    private String send_time;

    @Column(name = "JobExp")
    private String req_worktime;     ///工作经验

    @Column(name = "JobEdu")
    private String req_level;

    @Column(name = "JobSuitable")
    private String is_suitable;

    @Column(name = "JobRequset")
    private String jobRequest;  ///岗位要求

    @Column(name = "JobType")
    private String job_type;

    @Column(name = "Nature")
    private String comp_nature;
    private String isIdentify;   //判断是投的职位还是收藏的
    private int rowID;  ///投的职位id
    private SendLog.DatasBean sendLog;

    /**
     * ActiveAndroid needs a no-argument constructor to build objects when it reads rows. Here
     * every field keeps its declared default.
     */
    public JobInfo(){

    }

    /**
     * Fills thirteen display fields, including isEdit, jobID and is_suitable. Every other field
     * stays at its default: isCollected and isSelect are 0, and the HR and workplace strings are
     * null.
     */
    public JobInfo(String comp_icon,String comp_name,String comp_num,String comp_position,String comp_tip,String is_suitable,
                   int isEdit,String job_name,String job_salary,int jobID,String req_level,String req_worktime,String send_time
                   ){
        this.comp_icon = comp_icon;
        this.comp_name = comp_name;
        this.comp_num = comp_num;
        this.comp_position = comp_position;
        this.comp_tip = comp_tip;
        this.is_suitable = is_suitable;
        this.isEdit = isEdit;
        this.job_name = job_name;
        this.job_salary = job_salary;
        this.jobID = jobID;
        this.req_level = req_level;
        this.req_worktime = req_worktime;
        this.send_time = send_time;

    }
    /**
     * This is the thirteen-argument form without is_suitable, isEdit and jobID, so a job built
     * here has jobID 0, isEdit 0 and is_suitable null. All ten arguments are positional Strings,
     * so swapping two of them, such as comp_num and comp_position, still compiles.
     */
    public JobInfo(String comp_icon,String comp_name,String comp_num,String comp_position,String comp_tip,
                   String job_name,String job_salary,String req_level,String req_worktime,String send_time
    ){
        this.comp_icon = comp_icon;
        this.comp_name = comp_name;
        this.comp_num = comp_num;
        this.comp_position = comp_position;
        this.comp_tip = comp_tip;
        this.job_name = job_name;
        this.job_salary = job_salary;
        this.req_level = req_level;
        this.req_worktime = req_worktime;
        this.send_time = send_time;

    }


    public String getIsIdentify() {
        return isIdentify;
    }

    public void setIsIdentify(String isIdentify) {
        this.isIdentify = isIdentify;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getHrHead() {
        return HrHead;
    }

    public void setHrHead(String hrHead) {
        HrHead = hrHead;
    }

    public String getHrName() {
        return HrName;
    }

    public void setHrName(String hrName) {
        HrName = hrName;
    }

    public String getHrposition() {
        return Hrposition;
    }

    public void setHrposition(String hrposition) {
        Hrposition = hrposition;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getRateTime() {
        return RateTime;
    }

    public void setRateTime(String rateTime) {
        RateTime = rateTime;
    }

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

    public SendLog.DatasBean getSendLog() {
        return sendLog;
    }

    public void setSendLog(SendLog.DatasBean sendLog) {
        this.sendLog = sendLog;
    }

    public String getComp_nature() {
        return comp_nature;
    }

    public void setComp_nature(String comp_nature) {
        this.comp_nature = comp_nature;
    }

    public int getInv_ID() {
        return Inv_ID;
    }

    public void setInv_ID(int inv_ID) {
        Inv_ID = inv_ID;
    }

    public String getJobRequest() {
        return jobRequest;
    }

    public void setJobRequest(String jobRequest) {
        this.jobRequest = jobRequest;
    }

    public String getTemptation() {
        return Temptation;
    }

    public void setTemptation(String temptation) {
        Temptation = temptation;
    }

    public int getComp_id() {
        return comp_id;
    }

    public void setComp_id(int comp_id) {
        this.comp_id = comp_id;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    public String getJob_type() {
        return job_type;
    }

    public int getJobID() {
        return jobID;
    }

    public void setJobID(int jobID) {
        this.jobID = jobID;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public String getIs_suitable() {
        return is_suitable;
    }

    public void setIs_suitable(String is_suitable) {
        this.is_suitable = is_suitable;
    }

    public String getComp_icon() {
        return comp_icon;
    }

    public void setComp_icon(String comp_icon) {
        this.comp_icon = comp_icon;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getComp_position() {
        return comp_position;
    }

    public void setComp_position(String comp_position) {
        this.comp_position = comp_position;
    }

    public String getComp_num() {
        return comp_num;
    }

    public void setComp_num(String comp_num) {
        this.comp_num = comp_num;
    }




    public String getComp_tip() {
        return comp_tip;
    }

    public void setComp_tip(String comp_tip) {
        this.comp_tip = comp_tip;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getJob_salary() {
        return job_salary;
    }

    public void setJob_salary(String job_salary) {
        this.job_salary = job_salary;
    }

    public String getReq_level() {
        return req_level;
    }

    public void setReq_level(String req_level) {
        this.req_level = req_level;
    }

    public String getReq_worktime() {
        return req_worktime;
    }

    public void setReq_worktime(String req_worktime) {
        this.req_worktime = req_worktime;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    /**
     * Returns one row whose JobID column equals jobId. When several rows share that id, ORDER BY
     * RANDOM() can pick a different one on each call. executeSingle yields null when no row
     * matches, so check the result before using it.
     */
    public static JobInfo getJobRondom(int jobId) {
        return new Select().from(JobInfo.class).where("JobID = ?", jobId).orderBy("RANDOM()").executeSingle();
    }





}
