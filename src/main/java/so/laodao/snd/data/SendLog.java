/*
 * Holds a response made of a numeric code, a message string and a list of DatasBean records, each
 * a flat set of int and String values reached through getters and setters. Nothing is computed
 * here: every accessor reads or writes one field directly, so whatever fills these objects decides
 * all the values. DatasBean is Serializable on its own while the outer SendLog is not, so a single
 * record can be passed on through Java serialization without the surrounding code and message.
 */
package so.laodao.snd.data;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with code 0, a null
 * message and a null datas list until the setters are called.
 */
public class SendLog {

    /**
     * Stays 0 when never set, so a caller cannot tell an unset code from a code of 0.
     */
    private int code;
    private String messge;

    /**
     * getDatas returns this same list reference, so changes a caller makes to the list show up in
     * this object; it is null until setDatas is called.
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
     * Every field is an int or a String, both of which Java serializes by default, so default
     * serialization writes the whole record. No serialVersionUID is declared, so the runtime
     * derives one from the class shape, and adding, removing or retyping any field here makes
     * records serialized under the old shape unreadable by the new class.
     */
    public static class DatasBean implements Serializable {
        /**
         * Int fields such as this default to 0 and String fields to null, so a record built with
         * the default constructor reports 0 or null for anything no setter has touched.
         */
        private int ID;
        private int U_ID;
        private int R_ID;
        private int P_ID;
        /**
         * CreateDate is kept as a String, so this class never parses, checks or compares dates.
         */
        private String CreateDate;
        private int A_Back;
        /**
         * A_Message and A_Messagea through A_Messagee are six separate Strings with one accessor
         * pair each; nothing links them or requires them to be filled in order.
         */
        private String A_Message;
        private String A_Messagea;
        private String A_Messageb;
        private String A_Messagec;
        private String A_Messaged;
        private String A_Messagee;
        /**
         * ID1 is a separate field from ID with its own accessors, so the two can hold different
         * values.
         */
        private int ID1;

        /**
         * The accessors for A_Status come before the field itself, which is declared further down;
         * in Java the order of field and method declarations has no effect on behaviour.
         */
        public int getA_Status() {
            return A_Status;
        }

        public void setA_Status(int a_Status) {
            A_Status = a_Status;
        }

        /**
         * The P_ fields hold some values twice, once as text and once as an int, for example
         * P_Education beside P_EducationID and P_Pay beside P_PayID. Each is set on its own, so
         * nothing here keeps a text value and its ID in step.
         */
        private String P_Name;
        private String P_Mails;
        private int P_Sex;
        private int P_Merry;
        /**
         * P_Age and P_Ages are independent ints; nothing here enforces any relation between them,
         * such as one being no larger than the other.
         */
        private int P_Age;
        private int P_Ages;
        private String P_Nature;
        private String P_Provice;
        private String P_City;
        private String P_Area;
        private String P_Address;
        private String P_Education;
        private int P_EducationID;
        private String P_Pay;
        private int P_PayID;
        private int P_People;
        /**
         * P_StartD and P_EndD are both Strings, so this class does not check that one comes before
         * the other.
         */
        private String P_StartD;
        private String P_EndD;
        private int P_Type;
        private int P_Types;
        private String P_Typese;
        private String Pt_Name;
        private String Pt_Namep;
        private String I_Name;
        private String I_NameP;
        private String P_Exp;
        private int P_ExpID;

        /**
         * These AR_ accessors sit above the fields they use, which are declared a few lines below.
         */
        public String getAR_Name() {
            return AR_Name;
        }

        public void setAR_Name(String AR_Name) {
            this.AR_Name = AR_Name;
        }

        public String getAR_JobDate() {
            return AR_JobDate;
        }

        public void setAR_JobDate(String AR_JobDate) {
            this.AR_JobDate = AR_JobDate;
        }

        public String getAR_JobAdress() {
            return AR_JobAdress;
        }

        public void setAR_JobAdress(String AR_JobAdress) {
            this.AR_JobAdress = AR_JobAdress;
        }

        public String getAR_Moblie() {
            return AR_Moblie;
        }

        public void setAR_Moblie(String AR_Moblie) {
            this.AR_Moblie = AR_Moblie;
        }

        /**
         * All four AR_ values are Strings, including AR_JobDate, so any date held there stays as
         * text.
         */
        private String AR_Name;
        private String AR_JobDate;
        private String AR_JobAdress;
        private String AR_Moblie;
        private int A_Status;//转换状态

        /**
         * IsSee is an int rather than a boolean, so it can hold values other than 0 and 1; this
         * class does not restrict its range.
         */
        public int getIsSee() {
            return IsSee;
        }

        public void setIsSee(int isSee) {
            IsSee = isSee;
        }

        public String getSeeDate() {
            return SeeDate;
        }

        public void setSeeDate(String seeDate) {
            SeeDate = seeDate;
        }

        public String getSeeDatea() {
            return SeeDatea;
        }

        public void setSeeDatea(String seeDatea) {
            SeeDatea = seeDatea;
        }

        public String getSeeDateb() {
            return SeeDateb;
        }

        public void setSeeDateb(String seeDateb) {
            SeeDateb = seeDateb;
        }

        public String getSeeDatec() {
            return SeeDatec;
        }

        public void setSeeDatec(String seeDatec) {
            SeeDatec = seeDatec;
        }

        public String getSeeDated() {
            return SeeDated;
        }

        public void setSeeDated(String seeDated) {
            SeeDated = seeDated;
        }

        public String getSeeDatee() {
            return SeeDatee;
        }

        public void setSeeDatee(String seeDatee) {
            SeeDatee = seeDatee;
        }

        /**
         * P_People1 is a separate field from P_People, each with its own accessors, so the two can
         * differ.
         */
        public int getP_People1() {
            return P_People1;
        }

        public void setP_People1(int p_People1) {
            P_People1 = p_People1;
        }

        public int getP_Deliver() {
            return P_Deliver;
        }

        public void setP_Deliver(int p_Deliver) {
            P_Deliver = p_Deliver;
        }

        public int getP_Visit() {
            return P_Visit;
        }

        public void setP_Visit(int p_Visit) {
            P_Visit = p_Visit;
        }

        public String getP_Description() {
            return P_Description;
        }

        public void setP_Description(String p_Description) {
            P_Description = p_Description;
        }

        /**
         * This group is declared after its accessors, which appear just above; as with the other
         * fields, the position does not matter.
         */
        private String P_Temptation;
        private int P_People1;
        private int P_Deliver;
        private int P_Visit;
        private String P_Description;

        private int IsSee;
        /**
         * SeeDate and SeeDatea through SeeDatee are six independent Strings; nothing orders them
         * or requires any to be filled.
         */
        private String SeeDate;
        private String SeeDatea;
        private String SeeDateb;
        private String SeeDatec;
        private String SeeDated;
        private String SeeDatee;

        public String getP_Temptation() {
            return P_Temptation;
        }

        public void setP_Temptation(String p_Temptation) {
            P_Temptation = p_Temptation;
        }


        /**
         * UpdateDate is kept as text, like CreateDate, so ordering records by it would need
         * parsing that this class does not do.
         */
        private String UpdateDate;
        /**
         * CID and the C_ fields after it form another group carried in the same record; C_Industry
         * and C_Industrys are separate ints set independently.
         */
        private int CID;
        private int C_Industry;
        private int C_Industrys;
        private String C_Scale;
        private int C_ProcessRate;
        private int C_ProcessT;
        private String C_ReplyD;
        private String C_Name;
        private String C_Logo;
        private String C_Mails;

        /**
         * Each getter and setter below reads or writes exactly one field and validates nothing, so
         * a setter accepts null Strings and any int, including negative ones.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getU_ID() {
            return U_ID;
        }

        public void setU_ID(int U_ID) {
            this.U_ID = U_ID;
        }

        public int getR_ID() {
            return R_ID;
        }

        public void setR_ID(int R_ID) {
            this.R_ID = R_ID;
        }

        public int getP_ID() {
            return P_ID;
        }

        public void setP_ID(int P_ID) {
            this.P_ID = P_ID;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getA_Back() {
            return A_Back;
        }

        public void setA_Back(int A_Back) {
            this.A_Back = A_Back;
        }

        public String getA_Message() {
            return A_Message;
        }

        public void setA_Message(String A_Message) {
            this.A_Message = A_Message;
        }

        public String getA_Messagea() {
            return A_Messagea;
        }

        public void setA_Messagea(String A_Messagea) {
            this.A_Messagea = A_Messagea;
        }

        public String getA_Messageb() {
            return A_Messageb;
        }

        public void setA_Messageb(String A_Messageb) {
            this.A_Messageb = A_Messageb;
        }

        public String getA_Messagec() {
            return A_Messagec;
        }

        public void setA_Messagec(String A_Messagec) {
            this.A_Messagec = A_Messagec;
        }

        public String getA_Messaged() {
            return A_Messaged;
        }

        public void setA_Messaged(String A_Messaged) {
            this.A_Messaged = A_Messaged;
        }

        public String getA_Messagee() {
            return A_Messagee;
        }

        public void setA_Messagee(String A_Messagee) {
            this.A_Messagee = A_Messagee;
        }

        public int getID1() {
            return ID1;
        }

        public void setID1(int ID1) {
            this.ID1 = ID1;
        }

        public String getP_Name() {
            return P_Name;
        }

        public void setP_Name(String P_Name) {
            this.P_Name = P_Name;
        }

        public String getP_Mails() {
            return P_Mails;
        }

        public void setP_Mails(String P_Mails) {
            this.P_Mails = P_Mails;
        }

        public int getP_Sex() {
            return P_Sex;
        }

        public void setP_Sex(int P_Sex) {
            this.P_Sex = P_Sex;
        }

        public int getP_Merry() {
            return P_Merry;
        }

        public void setP_Merry(int P_Merry) {
            this.P_Merry = P_Merry;
        }

        public int getP_Age() {
            return P_Age;
        }

        public void setP_Age(int P_Age) {
            this.P_Age = P_Age;
        }

        public int getP_Ages() {
            return P_Ages;
        }

        public void setP_Ages(int P_Ages) {
            this.P_Ages = P_Ages;
        }

        public String getP_Nature() {
            return P_Nature;
        }

        public void setP_Nature(String P_Nature) {
            this.P_Nature = P_Nature;
        }

        public String getP_Provice() {
            return P_Provice;
        }

        public void setP_Provice(String P_Provice) {
            this.P_Provice = P_Provice;
        }

        public String getP_City() {
            return P_City;
        }

        public void setP_City(String P_City) {
            this.P_City = P_City;
        }

        public String getP_Area() {
            return P_Area;
        }

        public void setP_Area(String P_Area) {
            this.P_Area = P_Area;
        }

        public String getP_Address() {
            return P_Address;
        }

        public void setP_Address(String P_Address) {
            this.P_Address = P_Address;
        }

        public String getP_Education() {
            return P_Education;
        }

        public void setP_Education(String P_Education) {
            this.P_Education = P_Education;
        }

        public int getP_EducationID() {
            return P_EducationID;
        }

        public void setP_EducationID(int P_EducationID) {
            this.P_EducationID = P_EducationID;
        }

        public String getP_Pay() {
            return P_Pay;
        }

        public void setP_Pay(String P_Pay) {
            this.P_Pay = P_Pay;
        }

        public int getP_PayID() {
            return P_PayID;
        }

        public void setP_PayID(int P_PayID) {
            this.P_PayID = P_PayID;
        }

        public int getP_People() {
            return P_People;
        }

        public void setP_People(int P_People) {
            this.P_People = P_People;
        }

        public String getP_StartD() {
            return P_StartD;
        }

        public void setP_StartD(String P_StartD) {
            this.P_StartD = P_StartD;
        }

        public String getP_EndD() {
            return P_EndD;
        }

        public void setP_EndD(String P_EndD) {
            this.P_EndD = P_EndD;
        }

        public int getP_Type() {
            return P_Type;
        }

        public void setP_Type(int P_Type) {
            this.P_Type = P_Type;
        }

        public int getP_Types() {
            return P_Types;
        }

        public void setP_Types(int P_Types) {
            this.P_Types = P_Types;
        }

        public String getP_Typese() {
            return P_Typese;
        }

        public void setP_Typese(String P_Typese) {
            this.P_Typese = P_Typese;
        }

        public String getPt_Name() {
            return Pt_Name;
        }

        public void setPt_Name(String Pt_Name) {
            this.Pt_Name = Pt_Name;
        }

        public String getPt_Namep() {
            return Pt_Namep;
        }

        public void setPt_Namep(String Pt_Namep) {
            this.Pt_Namep = Pt_Namep;
        }

        public String getI_Name() {
            return I_Name;
        }

        public void setI_Name(String I_Name) {
            this.I_Name = I_Name;
        }

        public String getI_NameP() {
            return I_NameP;
        }

        public void setI_NameP(String I_NameP) {
            this.I_NameP = I_NameP;
        }

        public String getP_Exp() {
            return P_Exp;
        }

        public void setP_Exp(String P_Exp) {
            this.P_Exp = P_Exp;
        }

        public int getP_ExpID() {
            return P_ExpID;
        }

        public void setP_ExpID(int P_ExpID) {
            this.P_ExpID = P_ExpID;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public int getCID() {
            return CID;
        }

        public void setCID(int CID) {
            this.CID = CID;
        }

        public int getC_Industry() {
            return C_Industry;
        }

        public void setC_Industry(int C_Industry) {
            this.C_Industry = C_Industry;
        }

        public int getC_Industrys() {
            return C_Industrys;
        }

        public void setC_Industrys(int C_Industrys) {
            this.C_Industrys = C_Industrys;
        }

        public String getC_Scale() {
            return C_Scale;
        }

        public void setC_Scale(String C_Scale) {
            this.C_Scale = C_Scale;
        }

        public int getC_ProcessRate() {
            return C_ProcessRate;
        }

        public void setC_ProcessRate(int C_ProcessRate) {
            this.C_ProcessRate = C_ProcessRate;
        }

        public int getC_ProcessT() {
            return C_ProcessT;
        }

        public void setC_ProcessT(int C_ProcessT) {
            this.C_ProcessT = C_ProcessT;
        }

        public Object getC_ReplyD() {
            return C_ReplyD;
        }

        public void setC_ReplyD(String C_ReplyD) {
            this.C_ReplyD = C_ReplyD;
        }

        public String getC_Name() {
            return C_Name;
        }

        public void setC_Name(String C_Name) {
            this.C_Name = C_Name;
        }

        public String getC_Logo() {
            return C_Logo;
        }

        public void setC_Logo(String C_Logo) {
            this.C_Logo = C_Logo;
        }

        public String getC_Mails() {
            return C_Mails;
        }

        public void setC_Mails(String C_Mails) {
            this.C_Mails = C_Mails;
        }
    }
}
