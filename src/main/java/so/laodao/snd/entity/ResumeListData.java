/*
 * Holds a response envelope of an int code, a message string and a list of small DatasBean
 * records, each of four ints and two Strings, all passed through getters and setters unchanged.
 */
package so.laodao.snd.entity;

import java.util.List;

public class ResumeListData {

    private int code;
    private String messge;
    /**
     * Null until set, and the getter hands back this same list reference rather than a copy.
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

    public static class DatasBean {

        private int ID;
        private int U_ResID;
        /**
         * R_Type and R_Types are separate ints defaulting to 0; nothing here relates one to the
         * other.
         */
        private int R_Type;
        private int R_Types;
        /**
         * P_Namep and P_Name are independent Strings; setting one leaves the other untouched.
         */
        private String P_Namep;
        private String P_Name;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getU_ResID() {
            return U_ResID;
        }

        public void setU_ResID(int U_ResID) {
            this.U_ResID = U_ResID;
        }

        public int getR_Type() {
            return R_Type;
        }

        public void setR_Type(int R_Type) {
            this.R_Type = R_Type;
        }

        public int getR_Types() {
            return R_Types;
        }

        public void setR_Types(int R_Types) {
            this.R_Types = R_Types;
        }

        public String getP_Namep() {
            return P_Namep;
        }

        public void setP_Namep(String P_Namep) {
            this.P_Namep = P_Namep;
        }

        public String getP_Name() {
            return P_Name;
        }

        public void setP_Name(String P_Name) {
            this.P_Name = P_Name;
        }
    }
}
