/*
 * Names the four input modes that PasswordController.setPasswordType accepts for a password grid.
 */
package so.laodao.snd.widget.gridpasswdview;

public enum InputType {
    NUMBER,TEXT,TEXTVISIBLE,TEXTWEB;

}
