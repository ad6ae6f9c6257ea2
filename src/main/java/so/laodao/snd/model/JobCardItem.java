/*
 * Plain value holder, not persisted, for one card entry. It carries an int icon, a name, four
 * numeric scores, two integer tip status flags, a send time and an answer text. It has only the
 * implicit no-argument constructor, so every field starts at zero or null until its setter is
 * called.
 */
package so.laodao.snd.model;

/**
 * 卡片答案
 */

public class JobCardItem {

    private int icon;//搜索图片
    private String jobername;//工作人名称
    /**
     * The four scores are independent doubles; nothing here checks their range or computes a total
     * from them.
     */
    private double score1;
    private double score2;
    private double score3;
    private double score4;
    /**
     * Tip status values are stored exactly as passed to their setters, with no allowed range
     * enforced.
     */
    private int tip1status;
    private int tip2status;


    public int getTip1status() {
        return tip1status;
    }

    public void setTip1status(int tip1status) {
        this.tip1status = tip1status;
    }

    public int getTip2status() {
        return tip2status;
    }

    public void setTip2status(int tip2status) {
        this.tip2status = tip2status;
    }

    private String sendtime;//发布时间
    private String jugtext;//理解题目答案


    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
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

    public double getScore1() {
        return score1;
    }

    public void setScore1(double score1) {
        this.score1 = score1;
    }

    public double getScore2() {
        return score2;
    }

    public void setScore2(double score2) {
        this.score2 = score2;
    }

    public double getScore3() {
        return score3;
    }

    public void setScore3(double score3) {
        this.score3 = score3;
    }

    public double getScore4() {
        return score4;
    }

    public void setScore4(double score4) {
        this.score4 = score4;
    }


    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }
}
