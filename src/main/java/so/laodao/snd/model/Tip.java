/*
 * Wraps one tip string, set through the constructor or the setter; it is null when built without
 * one.
 */
package so.laodao.snd.model;

public class Tip {

    public Tip(){

    }

    public Tip(String tip) {
        this.tip = tip;
    }

    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
