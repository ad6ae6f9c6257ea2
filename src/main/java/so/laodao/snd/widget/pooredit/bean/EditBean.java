/*
 * Base for editor content items: each subclass sets its type code through setType, which the
 * constructor calls, and an index orders the items when they are sorted.
 */
package so.laodao.snd.widget.pooredit.bean;

public abstract class EditBean implements Comparable {
    protected int type;
    private int index;

    public EditBean(){
        setType();
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public EditBean setIndex(int index) {
        this.index = index;
        return this;
    }

    @Override
    public int compareTo(Object another) {
        // Ascending by index; indexes 2 and 5 compare to -3.
        return index - ((EditBean)another).getIndex();
    }

    public abstract EditBean setType();

}
