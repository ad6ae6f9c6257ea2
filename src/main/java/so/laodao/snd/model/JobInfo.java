/*
 * ActiveAndroid model for a job posting in the JobInfo table. It combines company fields, job
 * fields, HR contact fields and per-user flags such as collected and selected. Only fields marked
 * @Column are written to the table; the rest stay on the in-memory object and are at their
 * defaults when a row is reloaded. These in-memory fields include the apply record, interview and
 * pre-apply ids, status and the video flag. Two constructors fill the list-display fields in one
 * call, and getJobRondom reads one stored row back by JobID.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * 岗位信息
 */
@Table(name = "JobInfo")
public class JobInfo extends Model {


    public String getIsHasVideo() {
        return isHasVideo;
    }

    public void setIsHasVideo(String isHasVideo) {
        this.isHasVideo = isHasVideo;
    }

    /**
     * Not a column, so it is never stored; it holds text rather than a boolean.
     */
    private String isHasVideo;  // 是否有视频

    public int getArid() {
        return arid;
    }

    public void setArid(int arid) {
        this.arid = arid;
    }

    /**
     * Not a column like isHasVideo, so it must be set again after a row is loaded.
     */
    private int arid;  // 预申请记录ID，0：无 正整数：有

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    /**
     * Read through getmId and not stored in the table.
     */
    private int mId; // 面试邀请ID 0：无 正整数：有

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Package-private and not persisted, so a reloaded JobInfo starts with status 0.
     */
    int status; // 0:未申请,1:已申请,2:已邀约

    public String getIsIdentify() {
        return isIdentify;
    }

    public void setIsIdentify(String isIdentify) {
        this.isIdentify = isIdentify;
    }

    private String isIdentify;

    /**
     * Private columns like this one are still filled, because ActiveAndroid reads and writes
     * annotated fields reflectively.
     */
    @Column(name = "workplace")
    private String workplace;

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getHrHead() {
        return hrHead;
    }

    public void setHrHead(String hrHead) {
        this.hrHead = hrHead;
    }

    public String getHrName() {
        return hrName;
    }

    public void setHrName(String hrName) {
        this.hrName = hrName;
    }

    public String getHrposition() {
        return hrPosition;
    }

    public void setHrposition(String hrPosition) {
        this.hrPosition = hrPosition;
    }

    /**
     * getRate, setRate, getRateTime and setRateTime reach hrRate and hrRateTime, stored in the
     * HRrate and HRratetime columns.
     */
    public String getRate() {
        return hrRate;
    }

    public void setRate(String hrRate) {
        this.hrRate = hrRate;
    }

    public String getRateTime() {
        return hrRateTime;
    }

    public void setRateTime(String hrRateTime) {
        this.hrRateTime = hrRateTime;
    }

    @Column(name = "HRhead")
    private String hrHead;

    @Column(name = "HRname")
    private String hrName;

    @Column(name = "HRposition")
    private String hrPosition;

    @Column(name = "HRrate")
    private String hrRate;

    @Column(name = "HRratetime")
    private String hrRateTime;

    public int getRowID() {
        return rowId;
    }

    public void setRowID(int rowId) {
        this.rowId = rowId;
    }

    /**
     * Not a column, and distinct from the Model's own Id; a loaded row leaves it at 0 until
     * setRowID is called.
     */
    private int rowId;


    public ApplyListResponse.ApplyRecord getSendLog() {
        return sendLog;
    }

    public void setSendLog(ApplyListResponse.ApplyRecord sendLog) {
        this.sendLog = sendLog;
    }

    /**
     * In-memory only; the setter keeps the ApplyRecord reference it is given, and nothing of it is
     * written to the table.
     */
    private ApplyListResponse.ApplyRecord sendLog;


    /**
     * getComp_nature and setComp_nature map to nature, stored in the Nature column.
     */
    public String getComp_nature() {
        return nature;
    }

    public void setComp_nature(String nature) {
        this.nature = nature;
    }

    @Column(name = "Nature")
    private String nature;

    public int getInv_ID() {
        return invId;
    }

    public void setInv_ID(int invId) {
        this.invId = invId;
    }

    @Column(name = "Inv_ID")
    private int invId;   // 邀请ID


    /**
     * getJobRequest and setJobRequest read and write the jobRequset field, stored in the
     * JobRequset column.
     */
    public String getJobRequest() {
        return jobRequset;
    }

    public void setJobRequest(String jobRequset) {
        this.jobRequset = jobRequset;
    }

    public String getTemptation() {
        return temptation;
    }

    public void setTemptation(String temptation) {
        this.temptation = temptation;
    }

    @Column(name = "JobRequest")
    private String jobRequest;

    @Column(name = "JobRequset")
    private String jobRequset;

    @Column(name = "Temptation")
    private String temptation;

    public int getComp_id() {
        return compId;
    }

    public void setComp_id(int compId) {
        this.compId = compId;
    }

    @Column(name = "CompID")
    private int compId;

    /**
     * getIsCollected and setIsCollected use jobCollect, so a new instance starts uncollected (0).
     */
    public int getIsCollected() {
        return jobCollect;
    }

    public void setIsCollected(int isCollected) {
        this.jobCollect = isCollected;
    }

    @Column(name = "JobCollect")
    private int jobCollect = 0;  // 0 :未收藏    1 : 收藏

    public void setJob_type(String job_type) {
        this.jobType = job_type;
    }

    public String getJob_type() {
        return jobType;
    }

    @Column(name = "JobType")
    private String jobType;

    /**
     * Short display constructor. jobSuitable, jobEdit, jobId and every non-display field keep
     * their defaults, so jobId stays 0 until setJobID is called.
     */
    public JobInfo(String compIcon, String compName, String compNum, String compPosition, String jobTip, String jobName, String jobSalary, String jobEdu, String jobExp, String sendTime) {
        this.compIcon = compIcon;
        this.compName = compName;
        this.compNum = compNum;
        this.compPosition = compPosition;
        this.jobTip = jobTip;
        this.jobName = jobName;
        this.jobSalary = jobSalary;
        this.jobEdu = jobEdu;
        this.jobExp = jobExp;
        this.sendTime = sendTime;
    }

    /**
     * Longer display constructor that adds jobSuitable, jobEdit and jobId. Their positions are
     * interleaved, for example jobId comes after jobSalary and before jobEdu, so positional calls
     * must follow this exact order.
     */
    public JobInfo(String compIcon, String compName, String compNum, String compPosition, String jobTip, String jobSuitable, int jobEdit, String jobName, String jobSalary, int jobId, String jobEdu, String jobExp, String sendTime) {
        this.compIcon = compIcon;
        this.compName = compName;
        this.compNum = compNum;
        this.compPosition = compPosition;
        this.jobTip = jobTip;
        this.jobSuitable = jobSuitable;
        this.jobEdit = jobEdit;
        this.jobName = jobName;
        this.jobSalary = jobSalary;
        this.jobId = jobId;
        this.jobEdu = jobEdu;
        this.jobExp = jobExp;
        this.sendTime = sendTime;
    }

    /**
     * No-argument constructor that ActiveAndroid uses when it builds instances from query rows.
     */
    public JobInfo() {

    }


    public int getJobID() {
        return jobId;
    }

    public void setJobID(int jobId) {
        this.jobId = jobId;
    }

    @Column(name = "JobID")
    private int jobId;

    public int getIsSelect() {
        return jobSelect;
    }

    public void setIsSelect(int isSelect) {
        this.jobSelect = isSelect;
    }

    /**
     * getIsSelect and setIsSelect read and write this field, which starts at 0.
     */
    @Column(name = "JobSelect")
    private int jobSelect = 0;

    /**
     * getIsEdit and setIsEdit map to jobEdit, stored in the JobEdit column.
     */
    public int getIsEdit() {
        return jobEdit;
    }

    public void setIsEdit(int isEdit) {
        this.jobEdit = isEdit;
    }

    /**
     * getIs_suitable maps to jobSuitable, which is a String column, not a boolean.
     */
    public String getIs_suitable() {
        return jobSuitable;
    }

    public void setIs_suitable(String is_suitable) {
        this.jobSuitable = is_suitable;
    }

    public String getComp_icon() {
        return compIcon;
    }

    public void setComp_icon(String compIcon) {
        this.compIcon = compIcon;
    }

    public String getComp_name() {
        return compName;
    }

    public void setComp_name(String compName) {
        this.compName = compName;
    }

    public String getComp_position() {
        return compPosition;
    }

    public void setComp_position(String compPosition) {
        this.compPosition = compPosition;
    }

    public String getComp_num() {
        return compNum;
    }

    public void setComp_num(String compNum) {
        this.compNum = compNum;
    }

    /**
     * getComp_tip reads jobTip, the job attribute column, despite the comp prefix in its name.
     */
    public String getComp_tip() {
        return jobTip;
    }

    public void setComp_tip(String jobTip) {
        this.jobTip = jobTip;
    }

    public String getJob_name() {
        return jobName;
    }

    public void setJob_name(String jobName) {
        this.jobName = jobName;
    }

    public String getJob_salary() {
        return jobSalary;
    }

    public void setJob_salary(String jobSalary) {
        this.jobSalary = jobSalary;
    }

    /**
     * getReq_level maps to jobEdu, and getReq_worktime maps to jobExp.
     */
    public String getReq_level() {
        return jobEdu;
    }

    public void setReq_level(String jobEdu) {
        this.jobEdu = jobEdu;
    }

    public String getReq_worktime() {
        return jobExp;
    }

    public void setReq_worktime(String jobExp) {
        this.jobExp = jobExp;
    }

    public String getSend_time() {
        return sendTime;
    }

    public void setSend_time(String sendTime) {
        this.sendTime = sendTime;
    }

    @Column(name = "CompIcon")
    private String compIcon;  // 公司logo
    @Column(name = "CompName")
    private String compName;  // 公司名称
    @Column(name = "CompNum")
    private String compNum;  // 公司人数
    @Column(name = "ComPosition")
    private String compPosition;  // 公司地址
    @Column(name = "JobTip")
    private String jobTip;  // 岗位属性
    @Column(name = "JobSuitable")
    private String jobSuitable;  // 是否有适合
    @Column(name = "JobEdit")
    private int jobEdit;  // 是否需要选中

    @Column(name = "JobName")
    private String jobName;   // 岗位名称
    @Column(name = "JobSal")
    private String jobSalary;   // 岗位薪资
    @Column(name = "JobEdu")
    private String jobEdu;   // 岗位学历
    @Column(name = "JobExp")
    private String jobExp;   // 岗位经验
    /**
     * SendTime is stored as text, so its format is whatever the caller supplies.
     */
    @Column(name = "SendTime")
    private String sendTime;

    public static JobInfo getJobRondom(int jobId) {
        return new Select().from(JobInfo.class).where("JobID = ?", jobId).orderBy("RANDOM()").executeSingle();
    }


}
