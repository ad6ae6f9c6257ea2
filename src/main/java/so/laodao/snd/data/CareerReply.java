/*
 * Plain holder for one reply's image path, name, send time, text, its own ID and a replyerId, with
 * only the default constructor.
 */
package so.laodao.snd.data;


public class CareerReply {

    private String headpath;
    private String rpName;
    private String sendtime;
    private String rpContents;
    /**
     * ID and replyerId are separate int fields, and both stay 0 until set.
     */
    private int ID;

    public int getReplyerId() {
        return replyerId;
    }

    public void setReplyerId(int replyerId) {
        this.replyerId = replyerId;
    }

    /**
     * This field is declared after its accessors; where a field is declared in the class has no
     * effect on behaviour.
     */
    private int replyerId;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getHeadpath() {
        return headpath;
    }

    public void setHeadpath(String headpath) {
        this.headpath = headpath;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getRpContents() {
        return rpContents;
    }

    public void setRpContents(String rpContents) {
        this.rpContents = rpContents;
    }

    public String getRpName() {
        return rpName;
    }

    public void setRpName(String rpName) {
        this.rpName = rpName;
    }

}
