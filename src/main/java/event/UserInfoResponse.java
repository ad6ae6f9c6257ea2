/*
 * Models a reply with an int code, a message and a list of UserInfo records, each holding 29
 * string, int and Object fields behind getter/setter pairs. The reply and its records do no
 * parsing, checking or derivation: a value read back is exactly the one last set, with ints at 0
 * and references at null before that. Neither class overrides toString, so printing one shows only
 * the class name and hash code, not field values.
 */
package event;

import java.util.List;

public class UserInfoResponse {

    private int code;
    private String message;
    /**
     * Null until setDatas is called; getDatas returns this same list, so edits by a caller change
     * the reply's contents.
     */
    private List<UserInfo> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<UserInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<UserInfo> datas) {
        this.datas = datas;
    }

    /**
     * Static nested class, so a UserInfo can exist and be passed around without its enclosing
     * reply.
     */
    public static class UserInfo {

        private int id;
        private String uLphone;
        /**
         * Stored and returned as an ordinary String with a plain getter, like every other field
         * here; no masking or transformation is applied.
         */
        private String uLpwd;
        private String uName;
        private String uNickName;
        private String uNumber;
        /**
         * uSex is a String while uMerry is an int, so the two need different comparisons, for
         * example equals for one and == for the other.
         */
        private String uSex;
        private int uMerry;
        private String uEmail;
        private String uWechat;
        private String uQq;
        private String uHead;
        /**
         * uBirthday and uAge are typed Object, so the stored value can be of any type; callers
         * must check it, for example with instanceof Number, before doing arithmetic.
         */
        private Object uBirthday;
        private String uCardNum;
        private Object uAge;
        private String uProvince;
        private String uCity;
        private String uArea;
        private String uAddress;
        private String uPosition;
        private String uMdkey;
        /**
         * The three date fields are strings, so comparing them orders by characters, not by time.
         */
        private String createDate;
        private String uLoginDate;
        private String uUpdateDate;
        /**
         * uRole, uEquimenType and uStatus are bare ints with no named constants here, so any
         * value, including a negative one, is accepted.
         */
        private int uRole;
        /**
         * Has the same name and accessors as ResourceListResponse.ResourceItem.uResId, so code can
         * read both with getU_ResID().
         */
        private int uResId;
        private int uEquimenType;
        /**
         * uEquimenNum is a String while uEquimenType is an int, so they are set and read
         * independently.
         */
        private String uEquimenNum;
        private int uStatus;

        public int getID() {
            return id;
        }

        public void setID(int id) {
            this.id = id;
        }

        /**
         * Accessor names use a U_ prefix with underscores, such as getU_Lphone for the field
         * uLphone, so they differ from the field names.
         */
        public String getU_Lphone() {
            return uLphone;
        }

        public void setU_Lphone(String uLphone) {
            this.uLphone = uLphone;
        }

        public String getU_Lpwd() {
            return uLpwd;
        }

        public void setU_Lpwd(String uLpwd) {
            this.uLpwd = uLpwd;
        }

        public String getU_Name() {
            return uName;
        }

        public void setU_Name(String uName) {
            this.uName = uName;
        }

        public String getU_NickName() {
            return uNickName;
        }

        public void setU_NickName(String uNickName) {
            this.uNickName = uNickName;
        }

        public String getU_Number() {
            return uNumber;
        }

        public void setU_Number(String uNumber) {
            this.uNumber = uNumber;
        }

        public String getU_Sex() {
            return uSex;
        }

        public void setU_Sex(String uSex) {
            this.uSex = uSex;
        }

        public int getU_Merry() {
            return uMerry;
        }

        public void setU_Merry(int uMerry) {
            this.uMerry = uMerry;
        }

        public String getU_Email() {
            return uEmail;
        }

        public void setU_Email(String uEmail) {
            this.uEmail = uEmail;
        }

        public String getU_Wechat() {
            return uWechat;
        }

        public void setU_Wechat(String uWechat) {
            this.uWechat = uWechat;
        }

        public String getU_QQ() {
            return uQq;
        }

        public void setU_QQ(String uQq) {
            this.uQq = uQq;
        }

        public String getU_Head() {
            return uHead;
        }

        public void setU_Head(String uHead) {
            this.uHead = uHead;
        }

        public Object getU_Birthday() {
            return uBirthday;
        }

        public void setU_Birthday(Object uBirthday) {
            this.uBirthday = uBirthday;
        }

        public String getU_CardNum() {
            return uCardNum;
        }

        public void setU_CardNum(String uCardNum) {
            this.uCardNum = uCardNum;
        }

        public Object getU_Age() {
            return uAge;
        }

        public void setU_Age(Object uAge) {
            this.uAge = uAge;
        }

        public String getU_Province() {
            return uProvince;
        }

        public void setU_Province(String uProvince) {
            this.uProvince = uProvince;
        }

        public String getU_City() {
            return uCity;
        }

        public void setU_City(String uCity) {
            this.uCity = uCity;
        }

        public String getU_Area() {
            return uArea;
        }

        public void setU_Area(String uArea) {
            this.uArea = uArea;
        }

        public String getU_Address() {
            return uAddress;
        }

        public void setU_Address(String uAddress) {
            this.uAddress = uAddress;
        }

        public String getU_Position() {
            return uPosition;
        }

        public void setU_Position(String uPosition) {
            this.uPosition = uPosition;
        }

        public String getU_Mdkey() {
            return uMdkey;
        }

        public void setU_Mdkey(String uMdkey) {
            this.uMdkey = uMdkey;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getU_LoginDate() {
            return uLoginDate;
        }

        public void setU_LoginDate(String uLoginDate) {
            this.uLoginDate = uLoginDate;
        }

        public String getU_UpdateDate() {
            return uUpdateDate;
        }

        public void setU_UpdateDate(String uUpdateDate) {
            this.uUpdateDate = uUpdateDate;
        }

        public int getU_Role() {
            return uRole;
        }

        public void setU_Role(int uRole) {
            this.uRole = uRole;
        }

        public int getU_ResID() {
            return uResId;
        }

        public void setU_ResID(int uResId) {
            this.uResId = uResId;
        }

        public int getU_EquimenType() {
            return uEquimenType;
        }

        public void setU_EquimenType(int uEquimenType) {
            this.uEquimenType = uEquimenType;
        }

        public String getU_EquimenNum() {
            return uEquimenNum;
        }

        public void setU_EquimenNum(String uEquimenNum) {
            this.uEquimenNum = uEquimenNum;
        }

        /**
         * Returns 0 for a record whose status was never set, and that cannot be told apart from a
         * stored 0.
         */
        public int getU_Status() {
            return uStatus;
        }

        public void setU_Status(int uStatus) {
            this.uStatus = uStatus;
        }
    }
}
