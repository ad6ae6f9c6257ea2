/*
 * Pairs an integer type code with an untyped payload object, giving one carrier class for many
 * kinds of message. The TYPE constants list the codes. A receiver compares or switches on
 * getType() and casts getObject() to the class it expects for that code, so sender and receiver
 * must agree on that class. Instances are mutable, so one Event can be retyped and reused through
 * the setters.
 */
package event;

/**
 * 事件：类型码加上任意附带对象
 */
public class Event {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5= 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7= 7;
    public static final int TYPE_8= 8;
    public static final int TYPE_9= 9;

    public static final int TYPE_65 = 65;

    public static final int TYPE_16= 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18= 18;
    public static final int TYPE_19= 19;
    public static final int TYPE_58= 58;
    public static final int TYPE_59= 59;
    public static final int TYPE_60= 60;
    public static final int TYPE_61= 61;
    public static final int TYPE_62= 62;


    /**
     * TYPE_3_N has the same value as TYPE_3, so a receiver comparing codes sees both as one type,
     * and a switch cannot list them as separate cases.
     */
    public static final int TYPE_3_N= 3;
    public static final int TYPE_33= 33;
    public static final int TYPE_113= 113;

    public static final int TYPE_129= 129;
    public static final int TYPE_130= 130;
    public static final int TYPE_131= 131;
    public static final int TYPE_132= 132;
    public static final int TYPE_133= 133;
    public static final int TYPE_134= 134;
    public static final int TYPE_135= 135;
    public static final int TYPE_144= 144;
    public static final int TYPE_145= 145;
    public static final int TYPE_146= 146;
    public static final int TYPE_147 = 147;
    public static final int TYPE_148 = 148;
    public static final int TYPE_149 = 149;
    public static final int TYPE_150 = 150;
    public static final int TYPE_151 = 151;
    public static final int TYPE_152 = 152;
    public static final int TYPE_153 = 153;
    public static final int TYPE_154 = 154;

    public static final int TYPE_256= 256;
    public static final int TYPE_272= 272;


    public static final int TYPE_273= 273;
    public static final int TYPE_274= 274;
    public static final int TYPE_275= 275;
    public static final int TYPE_528= 528;


    public static final int TYPE_529= 529;
    public static final int TYPE_530= 530;
    public static final int TYPE_531= 531;
    public static final int TYPE_532= 532;
    public static final int TYPE_533= 533;
    public static final int TYPE_534= 534;
    public static final int TYPE_535= 535;
    public static final int TYPE_536= 536;
    public static final int TYPE_537= 537;

    int type;
    Object object;

    /**
     * The no-argument constructor leaves type at 0, which matches none of the constants, and
     * leaves the payload null.
     */
    public Event() {

    }

    /**
     * The payload may be null, and nothing checks that its class suits the type code.
     */
    public Event(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
