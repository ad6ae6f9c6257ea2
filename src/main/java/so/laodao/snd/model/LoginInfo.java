/*
 * Keeps one login record in the LoginInfo table via ActiveAndroid: the user id, a role, and two
 * edit-status numbers for resume and company. Records are looked up by user id.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "LoginInfo")
public class LoginInfo extends Model {

    @Column(name = "User_ID")
    int uid;

    /**
     * role starts at -1 and both edit statuses start at 0, so a new record that was never given a
     * role reads -1.
     */
    @Column(name = "Role")
    int role = -1;

    @Column(name = "Resumeeditstatus")
    int resumeEditStatus = 0;

    @Column(name = "Companyeditstatus")
    int companyEditStatus = 0;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getResumestatus() {
        return resumeEditStatus;
    }

    public void setResumestatus(int resumeEditStatus) {
        this.resumeEditStatus = resumeEditStatus;
    }

    public int getCompanystatus() {
        return companyEditStatus;
    }

    public void setCompanystatus(int companyEditStatus) {
        this.companyEditStatus = companyEditStatus;
    }

    /**
     * If several rows share one User_ID, the random ordering lets each call return any one of
     * them. With no match the result is null.
     */
    public static LoginInfo getLoginInfoByUid(int uid) {
        return new Select()
                .from(LoginInfo.class)
                .where("User_ID = ?", uid)
                .orderBy("RANDOM()")
                .executeSingle();
    }
}
