/*
 * Defines the package-private contract for a password grid: reading, replacing and clearing its
 * text, controlling how it is shown, and registering a listener for changes.
 */
package so.laodao.snd.widget.gridpasswdview;

interface PasswordController {

    public String getPassWord();

    public void setPassword(String password);

    public void setPasswordVisibility(boolean visibility);

    public void togglePasswordVisibility();

    public void clearPassword();

    public void setPasswordType(InputType type);

    public void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener mOnPasswordChangedListener);

}
