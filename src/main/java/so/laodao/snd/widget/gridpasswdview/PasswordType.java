/*
 * Lists the four input modes a password view can use.
 */
package so.laodao.snd.widget.gridpasswdview;

/**
 * Password type
 */
public enum PasswordType {
    NUMBER,
    TEXT,
    TEXTVISIBLE,
    TEXTWEB;
}
