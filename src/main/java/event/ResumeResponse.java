/*
 * Models a reply with an int code, a message and a list of Resume records made of ints and
 * strings. All members are plain getter/setter pairs, so a record holds exactly what was stored
 * and no field is derived from another. Numeric fields default to 0 and strings to null until set.
 */
package event;

import java.util.List;

public class ResumeResponse {

    private int code;
    private String message;
    private List<Resume> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The message accessors are named getMessge and setMessge, matching ResourceListResponse
     * rather than the getMessage spelling of the other reply types.
     */
    public String getMessge() {
        return message;
    }

    public void setMessge(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this response; it is
     * null before setDatas is called.
     */
    public List<Resume> getDatas() {
        return datas;
    }

    public void setDatas(List<Resume> datas) {
        this.datas = datas;
    }

    /**
     * Static nested class, so records can be created on their own.
     */
    public static class Resume {

        /**
         * Keyed by pid with getPID, where the other nested record types in this package use an id
         * field with getID.
         */
        private int pid;
        private String pName;
        /**
         * pSex and pMerry are ints here, while UserInfoResponse.UserInfo stores uSex as a String,
         * so comparing the two needs conversion.
         */
        private int pSex;
        private int pMerry;
        private String pNature;
        private String pProvice;
        private String pCity;
        private String pArea;
        private String pAddress;
        private String pEducation;
        /**
         * pPayS and pPayE are ints stored apart from the pPay string, and nothing keeps them
         * consistent: a record may hold 3000 and 5000 here with any text, or none, in pPay.
         */
        private int pPayS;
        private int pPayE;
        private String pPay;
        private String pExp;
        /**
         * Both dates are plain strings, so they order as text, not as time.
         */
        private String createDate;
        private String updateDate;
        /**
         * The c-prefixed fields sit in the same record as the p-prefixed ones, so one Resume
         * carries both sets of values without a separate nested object.
         */
        private String cLogo;
        private String cName;
        private String cScale;
        private String pNamep;
        private String pNames;

        public int getPID() {
            return pid;
        }

        public void setPID(int pid) {
            this.pid = pid;
        }

        public String getP_Name() {
            return pName;
        }

        public void setP_Name(String pName) {
            this.pName = pName;
        }

        public int getP_Sex() {
            return pSex;
        }

        public void setP_Sex(int pSex) {
            this.pSex = pSex;
        }

        public int getP_Merry() {
            return pMerry;
        }

        public void setP_Merry(int pMerry) {
            this.pMerry = pMerry;
        }

        public String getP_Nature() {
            return pNature;
        }

        public void setP_Nature(String pNature) {
            this.pNature = pNature;
        }

        public String getP_Provice() {
            return pProvice;
        }

        public void setP_Provice(String pProvice) {
            this.pProvice = pProvice;
        }

        public String getP_City() {
            return pCity;
        }

        public void setP_City(String pCity) {
            this.pCity = pCity;
        }

        public String getP_Area() {
            return pArea;
        }

        public void setP_Area(String pArea) {
            this.pArea = pArea;
        }

        public String getP_Address() {
            return pAddress;
        }

        public void setP_Address(String pAddress) {
            this.pAddress = pAddress;
        }

        public String getP_Education() {
            return pEducation;
        }

        public void setP_Education(String pEducation) {
            this.pEducation = pEducation;
        }

        public int getP_PayS() {
            return pPayS;
        }

        public void setP_PayS(int pPayS) {
            this.pPayS = pPayS;
        }

        public int getP_PayE() {
            return pPayE;
        }

        public void setP_PayE(int pPayE) {
            this.pPayE = pPayE;
        }

        public String getP_Pay() {
            return pPay;
        }

        public void setP_Pay(String pPay) {
            this.pPay = pPay;
        }

        public String getP_Exp() {
            return pExp;
        }

        public void setP_Exp(String pExp) {
            this.pExp = pExp;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getC_Logo() {
            return cLogo;
        }

        public void setC_Logo(String cLogo) {
            this.cLogo = cLogo;
        }

        public String getC_Name() {
            return cName;
        }

        public void setC_Name(String cName) {
            this.cName = cName;
        }

        public String getC_Scale() {
            return cScale;
        }

        public void setC_Scale(String cScale) {
            this.cScale = cScale;
        }

        public String getP_Namep() {
            return pNamep;
        }

        public void setP_Namep(String pNamep) {
            this.pNamep = pNamep;
        }

        public String getP_Names() {
            return pNames;
        }

        public void setP_Names(String pNames) {
            this.pNames = pNames;
        }
    }
}
