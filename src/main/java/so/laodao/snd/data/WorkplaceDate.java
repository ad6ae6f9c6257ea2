/*
 * Holds a response envelope: an int code, a message string and a list of DatasBean records. Each
 * record is a flat set of post and author fields with a getter and setter for each field. No
 * method does more than read or write one field, so these objects only carry values between
 * whoever fills them and whoever reads them, with no checks and no derived values. Fields never
 * set read as 0 for ints and null for String, Object and List fields.
 */
package so.laodao.snd.data;

import java.util.List;

public class WorkplaceDate {

    /**
     * Starts at 0 until set; no method here compares it to anything, so any meaning of particular
     * values lives with the callers.
     */
    private int code;
    private String messge;
    /**
     * Null if never set; getDatas hands out this same list reference rather than a copy, so
     * changes made through it show up in this object.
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
     * One entry of the list; every field is independent and no setter checks, trims or converts
     * its argument, so empty strings and nulls are stored as given.
     */
    public static class DatasBean {

        private int ID;
        /**
         * Typed Object, so any value, including null, is accepted and a reader must check its
         * runtime type before casting.
         */
        private Object W_Class;
        private String W_Title;
        private String W_Contents;
        private int W_Type;
        private int UC_ID;
        private int W_CommentNum;
        private int W_Zambia;
        /**
         * These three Object fields, like W_Class and UpdateDate, hold whatever value is given,
         * unlike the int fields W_CommentNum and W_Zambia beside them, so reading them needs a
         * type check first.
         */
        private Object W_BackupNum;
        private Object W_BackupNumo;
        private Object W_BackupNumt;
        /**
         * Kept as a String and never parsed, so any date format, ordering or comparison has to be
         * handled by the caller.
         */
        private String CreateDate;
        private Object UpdateDate;
        /**
         * An int that defaults to 0 when never set; no code here treats any value of it specially.
         */
        private int C_Delete;
        private String U_Name;
        private String U_NickName;
        private String U_Province;
        private String U_City;
        private String U_Area;
        private String U_Head;
        private int U_Role;
        /**
         * WZID and WCID are Strings while ID and UC_ID are ints, so comparing a value from one
         * group with the other needs a conversion on one side.
         */
        private String WZID;
        private String WCID;


        public String getWZID() {
            return WZID;
        }

        public void setWZID(String WZID) {
            this.WZID = WZID;
        }

        public String getWCID() {
            return WCID;
        }

        public void setWCID(String WCID) {
            this.WCID = WCID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public Object getW_Class() {
            return W_Class;
        }

        public void setW_Class(Object W_Class) {
            this.W_Class = W_Class;
        }

        public String getW_Title() {
            return W_Title;
        }

        public void setW_Title(String W_Title) {
            this.W_Title = W_Title;
        }

        public String getW_Contents() {
            return W_Contents;
        }

        public void setW_Contents(String W_Contents) {
            this.W_Contents = W_Contents;
        }

        public int getW_Type() {
            return W_Type;
        }

        public void setW_Type(int W_Type) {
            this.W_Type = W_Type;
        }

        public int getUC_ID() {
            return UC_ID;
        }

        public void setUC_ID(int UC_ID) {
            this.UC_ID = UC_ID;
        }

        public int getW_CommentNum() {
            return W_CommentNum;
        }

        public void setW_CommentNum(int W_CommentNum) {
            this.W_CommentNum = W_CommentNum;
        }

        public int getW_Zambia() {
            return W_Zambia;
        }

        public void setW_Zambia(int W_Zambia) {
            this.W_Zambia = W_Zambia;
        }

        public Object getW_BackupNum() {
            return W_BackupNum;
        }

        public void setW_BackupNum(Object W_BackupNum) {
            this.W_BackupNum = W_BackupNum;
        }

        public Object getW_BackupNumo() {
            return W_BackupNumo;
        }

        public void setW_BackupNumo(Object W_BackupNumo) {
            this.W_BackupNumo = W_BackupNumo;
        }

        public Object getW_BackupNumt() {
            return W_BackupNumt;
        }

        public void setW_BackupNumt(Object W_BackupNumt) {
            this.W_BackupNumt = W_BackupNumt;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public Object getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(Object UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public int getC_Delete() {
            return C_Delete;
        }

        public void setC_Delete(int C_Delete) {
            this.C_Delete = C_Delete;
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

        public String getU_Head() {
            return U_Head;
        }

        public void setU_Head(String U_Head) {
            this.U_Head = U_Head;
        }

        public int getU_Role() {
            return U_Role;
        }

        public void setU_Role(int U_Role) {
            this.U_Role = U_Role;
        }
    }
}
