/*
 * Holds a response envelope of an int code, a message string and a list of DatasBean records, each
 * describing one user account with contact, location, date and status fields. Every method reads
 * or writes exactly one field with no validation or conversion. Instances therefore only carry
 * values between whoever fills them and whoever reads them. Fields never set read as 0 for ints
 * and null for String, Object and List fields.
 */
package so.laodao.snd.entity;

import java.util.List;

public class HRData {

    /**
     * Defaults to 0 when never set; the class itself never inspects its value.
     */
    private int code;
    private String messge;
    /**
     * Null until set; the getter returns this same list, so edits a caller makes through it change
     * this object's contents.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessge() {
        return messge;
    }

    public void setMessge(String messge) {
        this.messge = messge;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One record per list entry; fields are independent and each setter stores its argument
     * unchanged, with no checks for empty or null strings.
     */
    public static class DatasBean {

        private int ID;
        /**
         * A plain String with no format enforced here; any value, including an empty string, is
         * kept as passed.
         */
        private String U_Lphone;
        /**
         * Stored and returned exactly as passed in; no method here transforms it.
         */
        private String U_Lpwd;
        private String U_Name;
        private String U_NickName;
        private String U_Number;
        /**
         * A String, unlike the int U_Merry beside it; no particular set of values is enforced.
         */
        private String U_Sex;
        private int U_Merry;
        private String U_Email;
        private String U_Wechat;
        private String U_QQ;
        private String U_Head;
        /**
         * U_Birthday and U_Age are typed Object, so they accept any value or null and a reader
         * must test the runtime type before casting.
         */
        private Object U_Birthday;
        private String U_CardNum;
        private Object U_Age;
        private String U_Province;
        private String U_City;
        private String U_Area;
        private String U_Address;
        private String U_Position;
        private String U_Mdkey;
        /**
         * CreateDate, U_LoginDate and U_UpdateDate are kept as unparsed Strings; comparing,
         * sorting or formatting them is left to callers.
         */
        private String CreateDate;
        private String U_LoginDate;
        private String U_UpdateDate;
        /**
         * U_Role, U_ResID, U_EquimenType and U_Status are ints that default to 0 when never set;
         * no value is given special meaning inside this class.
         */
        private int U_Role;
        private int U_ResID;
        private int U_EquimenType;
        /**
         * Kept as a String while U_EquimenType beside it is an int, so the two are read and
         * compared differently.
         */
        private String U_EquimenNum;
        private int U_Status;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getU_Lphone() {
            return U_Lphone;
        }

        public void setU_Lphone(String U_Lphone) {
            this.U_Lphone = U_Lphone;
        }

        public String getU_Lpwd() {
            return U_Lpwd;
        }

        public void setU_Lpwd(String U_Lpwd) {
            this.U_Lpwd = U_Lpwd;
        }

        public String getU_Name() {
            return U_Name;
        }

        public void setU_Name(String U_Name) {
            this.U_Name = U_Name;
        }

        public String getU_NickName() {
            return U_NickName;
        }

        public void setU_NickName(String U_NickName) {
            this.U_NickName = U_NickName;
        }

        public String getU_Number() {
            return U_Number;
        }

        public void setU_Number(String U_Number) {
            this.U_Number = U_Number;
        }

        public String getU_Sex() {
            return U_Sex;
        }

        public void setU_Sex(String U_Sex) {
            this.U_Sex = U_Sex;
        }

        public int getU_Merry() {
            return U_Merry;
        }

        public void setU_Merry(int U_Merry) {
            this.U_Merry = U_Merry;
        }

        public String getU_Email() {
            return U_Email;
        }

        public void setU_Email(String U_Email) {
            this.U_Email = U_Email;
        }

        public String getU_Wechat() {
            return U_Wechat;
        }

        public void setU_Wechat(String U_Wechat) {
            this.U_Wechat = U_Wechat;
        }

        public String getU_QQ() {
            return U_QQ;
        }

        public void setU_QQ(String U_QQ) {
            this.U_QQ = U_QQ;
        }

        public String getU_Head() {
            return U_Head;
        }

        public void setU_Head(String U_Head) {
            this.U_Head = U_Head;
        }

        public Object getU_Birthday() {
            return U_Birthday;
        }

        public void setU_Birthday(Object U_Birthday) {
            this.U_Birthday = U_Birthday;
        }

        public String getU_CardNum() {
            return U_CardNum;
        }

        public void setU_CardNum(String U_CardNum) {
            this.U_CardNum = U_CardNum;
        }

        public Object getU_Age() {
            return U_Age;
        }

        public void setU_Age(Object U_Age) {
            this.U_Age = U_Age;
        }

        public String getU_Province() {
            return U_Province;
        }

        public void setU_Province(String U_Province) {
            this.U_Province = U_Province;
        }

        public String getU_City() {
            return U_City;
        }

        public void setU_City(String U_City) {
            this.U_City = U_City;
        }

        public String getU_Area() {
            return U_Area;
        }

        public void setU_Area(String U_Area) {
            this.U_Area = U_Area;
        }

        public String getU_Address() {
            return U_Address;
        }

        public void setU_Address(String U_Address) {
            this.U_Address = U_Address;
        }

        public String getU_Position() {
            return U_Position;
        }

        public void setU_Position(String U_Position) {
            this.U_Position = U_Position;
        }

        public String getU_Mdkey() {
            return U_Mdkey;
        }

        public void setU_Mdkey(String U_Mdkey) {
            this.U_Mdkey = U_Mdkey;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getU_LoginDate() {
            return U_LoginDate;
        }

        public void setU_LoginDate(String U_LoginDate) {
            this.U_LoginDate = U_LoginDate;
        }

        public String getU_UpdateDate() {
            return U_UpdateDate;
        }

        public void setU_UpdateDate(String U_UpdateDate) {
            this.U_UpdateDate = U_UpdateDate;
        }

        public int getU_Role() {
            return U_Role;
        }

        public void setU_Role(int U_Role) {
            this.U_Role = U_Role;
        }

        public int getU_ResID() {
            return U_ResID;
        }

        public void setU_ResID(int U_ResID) {
            this.U_ResID = U_ResID;
        }

        public int getU_EquimenType() {
            return U_EquimenType;
        }

        public void setU_EquimenType(int U_EquimenType) {
            this.U_EquimenType = U_EquimenType;
        }

        public String getU_EquimenNum() {
            return U_EquimenNum;
        }

        public void setU_EquimenNum(String U_EquimenNum) {
            this.U_EquimenNum = U_EquimenNum;
        }

        public int getU_Status() {
            return U_Status;
        }

        public void setU_Status(int U_Status) {
            this.U_Status = U_Status;
        }
    }
}
