/*
 * Single, lazily created instance that writes profile fields or job-expectation fields onto the
 * UserInfo record for a user ID and saves it. When the lookup finds no record, a new one is
 * created first.
 */
package so.laodao.snd.resume;

import android.support.annotation.NonNull;

import so.laodao.snd.model.UserInfo;

public class UserInfoManager {
  static UserInfoManager instance;

  public static UserInfoManager getInstance() {
    if (instance == null) {
      instance = new UserInfoManager();
    }
    return instance;
  }

  public UserInfo getUserInfo(int user_id) {
    return UserInfo.getRandom(user_id);
  }

  /**
   * Only the four given fields are overwritten; all other fields keep their loaded values.
   */
  public void savePersondateToData(int user_id, String username, String sex, String userPhone, String userMail) {
    UserInfo userInfo = findOrCreateUser(user_id);
    userInfo.setUser_name(username);
    userInfo.setSex(sex);
    userInfo.setUser_phone(userPhone);
    userInfo.setMail(userMail);
    userInfo.save();
  }

  public void saveExpectToData(int user_id, String userWlzd, String userWorktime, String userQwcity) {
    UserInfo userInfo = findOrCreateUser(user_id);
    userInfo.setEducation(userWlzd);
    userInfo.setWorktime(userWorktime);
    userInfo.setCity(userQwcity);
    userInfo.save();
  }

  /**
   * Never returns null: a missing record is replaced by a new one that carries only the user ID,
   * which the caller fills in and saves.
   */
  @NonNull
  private UserInfo findOrCreateUser(int user_id) {
    UserInfo userInfo = getUserInfo(user_id);
    if (userInfo == null) {
      userInfo = new UserInfo();
      userInfo.setUser_id(user_id);
    }
    return userInfo;
  }
}
