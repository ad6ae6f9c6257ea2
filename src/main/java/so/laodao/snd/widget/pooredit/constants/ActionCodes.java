/*
 * Integer codes for toolbar actions and for the gallery image, file and title image results that
 * PoorEdit handles.
 */
package so.laodao.snd.widget.pooredit.constants;

public class ActionCodes {
    public static final int TOOLBAR_ACTION_1 = 0x50;
    public static final int TOOLBAR_ACTION_2 = 0x51;
    public static final int TOOLBAR_ACTION_3 = 0x52;
    public static final int TOOLBAR_ACTION_4 = 0x53;
    public static final int TOOLBAR_ACTION_5 = 0x54;
    public static final int TOOLBAR_ACTION_6 = 0x55;
    public static final int TOOLBAR_ACTION_7 = 0x56;
    public static final int TOOLBAR_ACTION_8 = 0x57;

    /**
     * These share one switch in PoorEdit.onActivityResult with its private codes, so their values
     * must stay distinct.
     */
    public static final int REQUEST_GALLERY_IMAGE = 0x90;
    public static final int REQUEST_FILE = 0x91;
    public static final int REQUEST_TITLE_PICK = 0x92;
}
