/*
 * Contract for a password entry view: listener registration, input type and visibility control,
 * and reading, setting or clearing the entered password.
 */
package so.laodao.snd.widget.gridpasswdview;

interface PasswordView {

    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener onPasswordChangedListener);

    void setPasswordVisibility(boolean visible);

    void setPasswordType(PasswordType passwordType);

    void togglePasswordVisibility();

    void setPassword(String password);

    String getPassWord();

    void clearPassword();

}
