/*
 * Plain in-memory grouping, not a database model: a parent id and name with the list of
 * HopeJobChild rows under it, such as one filled from HopeJobChild.getJobListById(fuId). The
 * setter keeps the list reference it is given, and toString prints it through List.toString.
 */
package so.laodao.snd.model;

import java.util.List;

public class HopeJobParent {


    public int getFu_id() {
        return fuId;
    }

    public void setFu_id(int fuId) {
        this.fuId = fuId;
    }

    public String getFu_name() {
        return fuName;
    }

    public void setFu_name(String fuName) {
        this.fuName = fuName;
    }

    public List<HopeJobChild> getZiData() {
        return ziData;
    }

    public void setZiData(List<HopeJobChild> ziData) {
        this.ziData = ziData;
    }

    int fuId;

    String fuName;

    List<HopeJobChild> ziData;

    @Override
    public String toString() {
        return "HopeJobFu{" +
                "fu_id=" + fuId +
                ", fu_name='" + fuName + '\'' +
                ", ziData=" + ziData +
                '}';
    }
}
