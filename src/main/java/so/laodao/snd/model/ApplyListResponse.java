/*
 * Holds a response made of a numeric code, a message and a list of ApplyRecord rows, where each
 * row is a flat set of int, String and untyped Object values. Nothing is computed: each accessor
 * reads or writes exactly one field, so the object is filled through setters or field access and
 * then read back. Any field that is never set keeps Java's default, 0 for ints and null for
 * references. Accessor names often differ from field names, which matters to any code that binds
 * values by bean property rather than by field.
 */
package so.laodao.snd.model;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable, while its nested ApplyRecord is. Writing a whole
 * ApplyListResponse through Java serialization throws NotSerializableException, but the records
 * returned by getDatas can be serialized one by one.
 */
public class ApplyListResponse {
    /**
     * Reads 0 both when it was set to 0 and when it was never set, so this value alone cannot tell
     * the two cases apart.
     */
    private int code;
    private String message;
    /**
     * setDatas stores the caller's list reference and getDatas returns that same list. A change
     * made through either side therefore shows in the other, and the value stays null until it is
     * set.
     */
    private List<ApplyRecord> dataList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The accessor pair is spelled Messge while the field is message. Code that binds by bean
     * property sees the accessor spelling, and code that binds by field sees message.
     */
    public String getMessge() {
        return message;
    }

    public void setMessge(String message) {
        this.message = message;
    }

    /**
     * The accessor pair is named Datas while the field is dataList, so the same
     * property-versus-field naming split applies as for message.
     */
    public List<ApplyRecord> getDatas() {
        return dataList;
    }

    public void setDatas(List<ApplyRecord> datas) {
        this.dataList = datas;
    }

    /**
     * Static nested, so records exist without an outer response. It is Serializable with no
     * declared serialVersionUID, so the runtime derives one from the class shape. Adding, removing
     * or retyping a field changes that value, and records serialized before the change no longer
     * load. A value stored in an Object field must itself be serializable, or writing the record
     * fails.
     */
    public static class ApplyRecord implements Serializable {

        /**
         * Every int field here reads 0 when nothing filled it, which is the same as a real 0.
         */
        private int id;
        private int uId;
        private int rId;
        private int pId;
        private String createDate;
        private int aBack;
        /**
         * These slots are typed Object, so they accept any value, such as a boxed number, a string
         * or a nested structure. Callers must check the runtime type before casting.
         */
        private Object aMessage;
        private Object aMessagea;
        private Object aMessageb;
        private Object aMessagec;
        private Object aMessaged;
        private Object aMessagee;
        private int aStatus;
        private String arName;
        private String arJobDate;
        private String arJobAddress;
        private String arMobile;
        private int isSee;
        /**
         * seeDate is the only Object-typed slot in this group; the five suffixed fields are
         * declared String.
         */
        private Object seeDate;
        private String seeDatea;
        private String seeDateb;
        private String seeDatec;
        private String seeDated;
        private String seeDatee;
        private int isRecomd;
        /**
         * id1 is a separate field from id, so getID1 and getID read different values.
         */
        private int id1;
        private String pName;
        private String pMails;
        private int pSex;
        private int pMerry;
        private int pAge;
        private int pAges;
        private String pNature;
        private String pProvince;
        private String pCity;
        private String pArea;
        private String pAddress;
        private String pEducation;
        private int pEducationId;
        private int pPayStart;
        private int pPayEnd;
        private String pPay;
        private int pPayId;
        private int pPeople;
        /**
         * These two are Object-typed, unlike the String fields createDate and updateDate, so what
         * they hold depends entirely on whatever filled them.
         */
        private Object pStartDate;
        private Object pEndDate;
        private int pType;
        private int pTypes;
        private String pTypeName;
        private String ptName;
        private String ptNameP;
        private String iName;
        private String iNameP;
        private String pExp;
        private int pExpId;
        private String pTemptation;
        /**
         * pPeople1 is a separate field from pPeople and is read through getP_People1.
         */
        private int pPeople1;
        private int pDeliver;
        private int pVisit;
        private String pDescription;
        private String updateDate;
        private int cid;
        private int cIndustry;
        private int cIndustrys;
        private String cScale;
        private int cProcessRate;
        private int cProcessT;
        private String cReplyDate;
        private String cName;
        private String cLogo;
        private String cMails;
        private int cAduitStatus;
        private String hrmg;

        /**
         * The accessors use upper-case and underscore spellings such as ID, U_ID and AR_Moblie
         * that do not match the camel-case field names. Each getter returns one field and each
         * setter assigns one field, with no conversion or checks.
         */
        public int getID() {
            return id;
        }

        public void setID(int ID) {
            this.id = ID;
        }

        public int getU_ID() {
            return uId;
        }

        public void setU_ID(int U_ID) {
            this.uId = U_ID;
        }

        public int getR_ID() {
            return rId;
        }

        public void setR_ID(int R_ID) {
            this.rId = R_ID;
        }

        public int getP_ID() {
            return pId;
        }

        public void setP_ID(int P_ID) {
            this.pId = P_ID;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String CreateDate) {
            this.createDate = CreateDate;
        }

        public int getA_Back() {
            return aBack;
        }

        public void setA_Back(int A_Back) {
            this.aBack = A_Back;
        }

        public Object getA_Message() {
            return aMessage;
        }

        public void setA_Message(Object A_Message) {
            this.aMessage = A_Message;
        }

        public Object getA_Messagea() {
            return aMessagea;
        }

        public void setA_Messagea(Object A_Messagea) {
            this.aMessagea = A_Messagea;
        }

        public Object getA_Messageb() {
            return aMessageb;
        }

        public void setA_Messageb(Object A_Messageb) {
            this.aMessageb = A_Messageb;
        }

        public Object getA_Messagec() {
            return aMessagec;
        }

        public void setA_Messagec(Object A_Messagec) {
            this.aMessagec = A_Messagec;
        }

        public Object getA_Messaged() {
            return aMessaged;
        }

        public void setA_Messaged(Object A_Messaged) {
            this.aMessaged = A_Messaged;
        }

        public Object getA_Messagee() {
            return aMessagee;
        }

        public void setA_Messagee(Object A_Messagee) {
            this.aMessagee = A_Messagee;
        }

        public int getA_Status() {
            return aStatus;
        }

        public void setA_Status(int A_Status) {
            this.aStatus = A_Status;
        }

        public String getAR_Name() {
            return arName;
        }

        public void setAR_Name(String AR_Name) {
            this.arName = AR_Name;
        }

        public String getAR_JobDate() {
            return arJobDate;
        }

        public void setAR_JobDate(String AR_JobDate) {
            this.arJobDate = AR_JobDate;
        }

        /**
         * The accessor is spelled Adress while the field is arJobAddress, and Moblie below maps to
         * arMobile. Renaming either side changes the property name that accessor-based binding
         * uses.
         */
        public String getAR_JobAdress() {
            return arJobAddress;
        }

        public void setAR_JobAdress(String AR_JobAdress) {
            this.arJobAddress = AR_JobAdress;
        }

        public String getAR_Moblie() {
            return arMobile;
        }

        public void setAR_Moblie(String AR_Moblie) {
            this.arMobile = AR_Moblie;
        }

        public int getIsSee() {
            return isSee;
        }

        public void setIsSee(int IsSee) {
            this.isSee = IsSee;
        }

        public Object getSeeDate() {
            return seeDate;
        }

        public void setSeeDate(Object seeDate) {
            this.seeDate = seeDate;
        }

        public String getSeeDatea() {
            return seeDatea;
        }

        public void setSeeDatea(String seeDatea) {
            this.seeDatea = seeDatea;
        }

        public String getSeeDateb() {
            return seeDateb;
        }

        public void setSeeDateb(String seeDateb) {
            this.seeDateb = seeDateb;
        }

        public String getSeeDatec() {
            return seeDatec;
        }

        public void setSeeDatec(String seeDatec) {
            this.seeDatec = seeDatec;
        }

        public Object getSeeDated() {
            return seeDated;
        }

        public void setSeeDated(String seeDated) {
            this.seeDated = seeDated;
        }

        public String getSeeDatee() {
            return seeDatee;
        }

        public void setSeeDatee(String seeDatee) {
            this.seeDatee = seeDatee;
        }

        public int getIsRecomd() {
            return isRecomd;
        }

        public void setIsRecomd(int IsRecomd) {
            this.isRecomd = IsRecomd;
        }

        public int getID1() {
            return id1;
        }

        public void setID1(int ID1) {
            this.id1 = ID1;
        }

        public String getP_Name() {
            return pName;
        }

        public void setP_Name(String P_Name) {
            this.pName = P_Name;
        }

        public String getP_Mails() {
            return pMails;
        }

        public void setP_Mails(String P_Mails) {
            this.pMails = P_Mails;
        }

        public int getP_Sex() {
            return pSex;
        }

        public void setP_Sex(int P_Sex) {
            this.pSex = P_Sex;
        }

        public int getP_Merry() {
            return pMerry;
        }

        public void setP_Merry(int P_Merry) {
            this.pMerry = P_Merry;
        }

        public int getP_Age() {
            return pAge;
        }

        public void setP_Age(int P_Age) {
            this.pAge = P_Age;
        }

        public int getP_Ages() {
            return pAges;
        }

        public void setP_Ages(int P_Ages) {
            this.pAges = P_Ages;
        }

        public String getP_Nature() {
            return pNature;
        }

        public void setP_Nature(String P_Nature) {
            this.pNature = P_Nature;
        }

        /**
         * The accessor says Provice while the field is pProvince.
         */
        public String getP_Provice() {
            return pProvince;
        }

        public void setP_Provice(String P_Provice) {
            this.pProvince = P_Provice;
        }

        public String getP_City() {
            return pCity;
        }

        public void setP_City(String P_City) {
            this.pCity = P_City;
        }

        public String getP_Area() {
            return pArea;
        }

        public void setP_Area(String P_Area) {
            this.pArea = P_Area;
        }

        public String getP_Address() {
            return pAddress;
        }

        public void setP_Address(String P_Address) {
            this.pAddress = P_Address;
        }

        public String getP_Education() {
            return pEducation;
        }

        public void setP_Education(String P_Education) {
            this.pEducation = P_Education;
        }

        /**
         * The EducationID int sits beside the pEducation string, and each setter updates only its
         * own field. Keeping the number and the text consistent is left to the caller; the same
         * applies to PayID and ExpID below.
         */
        public int getP_EducationID() {
            return pEducationId;
        }

        public void setP_EducationID(int P_EducationID) {
            this.pEducationId = P_EducationID;
        }

        /**
         * PayS and PayE map to pPayStart and pPayEnd. The setters accept any pair of ints without
         * checking that the start stays at or below the end. pPay is a separate string that
         * nothing here keeps in step with the two numbers.
         */
        public int getP_PayS() {
            return pPayStart;
        }

        public void setP_PayS(int P_PayS) {
            this.pPayStart = P_PayS;
        }

        public int getP_PayE() {
            return pPayEnd;
        }

        public void setP_PayE(int P_PayE) {
            this.pPayEnd = P_PayE;
        }

        public String getP_Pay() {
            return pPay;
        }

        public void setP_Pay(String P_Pay) {
            this.pPay = P_Pay;
        }

        public int getP_PayID() {
            return pPayId;
        }

        public void setP_PayID(int P_PayID) {
            this.pPayId = P_PayID;
        }

        public int getP_People() {
            return pPeople;
        }

        public void setP_People(int P_People) {
            this.pPeople = P_People;
        }

        public Object getP_StartD() {
            return pStartDate;
        }

        public void setP_StartD(Object P_StartD) {
            this.pStartDate = P_StartD;
        }

        public Object getP_EndD() {
            return pEndDate;
        }

        public void setP_EndD(Object P_EndD) {
            this.pEndDate = P_EndD;
        }

        public int getP_Type() {
            return pType;
        }

        public void setP_Type(int P_Type) {
            this.pType = P_Type;
        }

        public int getP_Types() {
            return pTypes;
        }

        public void setP_Types(int P_Types) {
            this.pTypes = P_Types;
        }

        /**
         * The Typese accessor reads the pTypeName string, not the int pTypes above it.
         */
        public String getP_Typese() {
            return pTypeName;
        }

        public void setP_Typese(String P_Typese) {
            this.pTypeName = P_Typese;
        }

        public String getPt_Name() {
            return ptName;
        }

        public void setPt_Name(String Pt_Name) {
            this.ptName = Pt_Name;
        }

        public String getPt_Namep() {
            return ptNameP;
        }

        public void setPt_Namep(String Pt_Namep) {
            this.ptNameP = Pt_Namep;
        }

        public String getI_Name() {
            return iName;
        }

        public void setI_Name(String I_Name) {
            this.iName = I_Name;
        }

        public String getI_NameP() {
            return iNameP;
        }

        public void setI_NameP(String I_NameP) {
            this.iNameP = I_NameP;
        }

        public String getP_Exp() {
            return pExp;
        }

        public void setP_Exp(String P_Exp) {
            this.pExp = P_Exp;
        }

        public int getP_ExpID() {
            return pExpId;
        }

        public void setP_ExpID(int P_ExpID) {
            this.pExpId = P_ExpID;
        }

        public String getP_Temptation() {
            return pTemptation;
        }

        public void setP_Temptation(String P_Temptation) {
            this.pTemptation = P_Temptation;
        }

        public int getP_People1() {
            return pPeople1;
        }

        public void setP_People1(int P_People1) {
            this.pPeople1 = P_People1;
        }

        public int getP_Deliver() {
            return pDeliver;
        }

        public void setP_Deliver(int P_Deliver) {
            this.pDeliver = P_Deliver;
        }

        public int getP_Visit() {
            return pVisit;
        }

        public void setP_Visit(int P_Visit) {
            this.pVisit = P_Visit;
        }

        public String getP_Description() {
            return pDescription;
        }

        public void setP_Description(String P_Description) {
            this.pDescription = P_Description;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.updateDate = UpdateDate;
        }

        /**
         * CID maps to cid, a field separate from the record's own id and from pId.
         */
        public int getCID() {
            return cid;
        }

        public void setCID(int CID) {
            this.cid = CID;
        }

        public int getC_Industry() {
            return cIndustry;
        }

        public void setC_Industry(int C_Industry) {
            this.cIndustry = C_Industry;
        }

        public int getC_Industrys() {
            return cIndustrys;
        }

        public void setC_Industrys(int C_Industrys) {
            this.cIndustrys = C_Industrys;
        }

        public String getC_Scale() {
            return cScale;
        }

        public void setC_Scale(String C_Scale) {
            this.cScale = C_Scale;
        }

        public int getC_ProcessRate() {
            return cProcessRate;
        }

        public void setC_ProcessRate(int C_ProcessRate) {
            this.cProcessRate = C_ProcessRate;
        }

        public int getC_ProcessT() {
            return cProcessT;
        }

        public void setC_ProcessT(int C_ProcessT) {
            this.cProcessT = C_ProcessT;
        }

        public String getC_ReplyD() {
            return cReplyDate;
        }

        public void setC_ReplyD(String C_ReplyD) {
            this.cReplyDate = C_ReplyD;
        }

        public String getC_Name() {
            return cName;
        }

        public void setC_Name(String C_Name) {
            this.cName = C_Name;
        }

        public String getC_Logo() {
            return cLogo;
        }

        public void setC_Logo(String C_Logo) {
            this.cLogo = C_Logo;
        }

        public String getC_Mails() {
            return cMails;
        }

        public void setC_Mails(String C_Mails) {
            this.cMails = C_Mails;
        }

        /**
         * The accessor spelling Aduit matches the field cAduitStatus. The value is a plain int
         * with no range check.
         */
        public int getC_AduitStatus() {
            return cAduitStatus;
        }

        public void setC_AduitStatus(int C_AduitStatus) {
            this.cAduitStatus = C_AduitStatus;
        }

        /**
         * HRMG reads and writes hrmg as a raw string, unchanged.
         */
        public String getHRMG() {
            return hrmg;
        }

        public void setHRMG(String HRMG) {
            this.hrmg = HRMG;
        }

    }
}
