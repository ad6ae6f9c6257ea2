package so.laodao.snd.data;

/**
 * Plain holder with package-private fields and no accessors.
 */
public class SkillEva {
    /**
     * id : 8
     * resid : 1
     * uid : 0
     * value : TCP/IP以太网
     * name : english1
     */

    int id;
    int resid;
    int uid;
    String value;
    String name;


}
