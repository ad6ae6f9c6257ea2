/*
 * Plain holder for one review entry: an icon int, reviewer name, job, review text, a usefull
 * string and a send time. It has no persistence or validation.
 */
package so.laodao.snd.model;

public class Evaluation {
    private int icon;
    /**
     * Three String fields are declared on one line, and all are null until set.
     */
    private String jobername,job,jugtext;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    private String usefull;
    private String sendtime;


    public String getUsefull() {
        return usefull;
    }

    public String getSendtime(){
        return sendtime;
    }

    public void setSendtime(String sendtime){
        this.sendtime = sendtime;
    }

    public void setUsefull(String usefull) {
        this.usefull = usefull;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJobername() {
        return jobername;
    }

    public void setJobername(String jobername) {
        this.jobername = jobername;
    }

    public String getJugtext() {
        return jugtext;
    }

    public void setJugtext(String jugtext) {
        this.jugtext = jugtext;
    }
}
