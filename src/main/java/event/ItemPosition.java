/*
 * Pairs two ints, position and obid, with getters and setters; a fresh instance holds 0 for both
 * until they are set.
 */
package event;

public class ItemPosition {

    int position;

    int obid;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public int getObid() {
        return obid;
    }

    public void setObid(int obid) {
        this.obid = obid;
    }

}
