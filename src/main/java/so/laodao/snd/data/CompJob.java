/*
 * Mutable holder for an id, a name, requirement text, salary text and a send time, plus a local
 * applied flag.
 */
package so.laodao.snd.data;


public class CompJob{
    private int cjid;
    private String name;
    private String req;
    /**
     * The salary stays as text, so no ranges or units are parsed.
     */
    private String sal;
    private String sendtime;
    /**
     * The flag starts false under both constructors, and only setApply changes it.
     */
    private boolean isApply = false;
    public CompJob(){}
    /**
     * cjid is not set here and stays 0 until setCjid is called.
     */
    public CompJob(String name, String req, String sal, String sendtime) {
        this.name = name;
        this.req = req;
        this.sal = sal;
        this.sendtime = sendtime;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public int getCjid() {
        return cjid;
    }

    public void setCjid(int cjid) {
        this.cjid = cjid;
    }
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
}
