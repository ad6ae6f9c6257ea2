/*
 * Plain in-memory description of a job posting: name, requirement, salary and send-time strings,
 * plus the jobid, pid and cjid ints and an apply flag. The four-string constructor sets only the
 * texts, leaving the ids at 0 and apply false until their setters are called.
 */
package so.laodao.snd.model;

/**
 * 工作告示
 */
public class JobPosting {
    /**
     * Leaves every field at its default: strings null, ids 0 and apply false.
     */
    public JobPosting() {
    }


    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    /**
     * Starts false under both constructors; only setApply changes it.
     */
    private boolean apply = false ;

    /**
     * 职位ID
     */
    private int jobid;

    /**
     * Does not set jobid, pid or cjid, so call their setters once those ids are known.
     */
    public JobPosting(String name, String req, String sal, String sendtime) {
        this.name = name;
        this.req = req;
        this.sal = sal;
        this.sendtime = sendtime;
    }

    public int getJobid() {
        return jobid;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getCjid() {
        return cjid;
    }

    public void setCjid(int cjid) {
        this.cjid = cjid;
    }

    private int pid;
    //投递id
    private int cjid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReq() {
        return req;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public String getSal() {
        return sal;
    }

    public void setSal(String sal) {
        this.sal = sal;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    private String name,req,sal,sendtime;
}
