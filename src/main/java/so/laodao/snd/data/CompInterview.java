/*
 * Mutable holder with five String fields and an int icon, read and written only through getters
 * and setters.
 */
package so.laodao.snd.data;


public class CompInterview {
    private String sendtime;
    /**
     * usefull is kept as a String, so any count or flag in it arrives as text.
     */
    private String usefull;
    /**
     * The icon is an int, unlike every other field here.
     */
    private int icon;
    private String jobername;
    private String jugtext;
    private String job;

    public String getUsefull() {
        return usefull;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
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
