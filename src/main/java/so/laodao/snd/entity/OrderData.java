/*
 * Holds a response envelope of an int code, a message string and a list of DatasBean records, each
 * a single order with product, price, payment and date fields. Getters return stored values and
 * setters store arguments unchanged. There are no checks and no computed fields, so every value
 * comes straight from whoever filled the object. Fields never set read as 0 or 0.0 for numbers and
 * null for reference fields.
 */
package so.laodao.snd.entity;

import java.util.List;

public class OrderData {

    private int code;
    private String messge;
    /**
     * Null until set; getDatas returns this same reference rather than a copy, so changes through
     * it show up here.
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
     * One order record; no method relates any of its fields to another.
     */
    public static class DatasBean {

        private int ID;
        private String Order_No;
        private int PID;
        private String P_Name;
        /**
         * P_Count, P_Price and P_TotalPrice are each stored independently and none is derived from
         * the others; with P_Count 2 and P_Price 10.0, P_TotalPrice holds whatever was set, not a
         * computed 20.0.
         */
        private int P_Count;
        /**
         * A double carries binary rounding, so a price such as 0.1 is not held exactly, and sums
         * of such doubles can drift in the last digits.
         */
        private double P_Price;
        /**
         * P_Original and P_Discount are Object, accepting any value or null; read them with a type
         * check before casting.
         */
        private Object P_Original;
        private Object P_Discount;
        private double P_TotalPrice;
        private int P_Type;
        /**
         * O_Pay, O_OrderStatus and O_PayStatus are separate ints defaulting to 0; this class ties
         * none of them to the others.
         */
        private int O_Pay;
        private int O_OrderStatus;
        private int O_PayStatus;
        /**
         * Stored as given, whatever the status fields hold, and may be null.
         */
        private String O_FailReason;
        private int CID;
        private int HRID;
        /**
         * CreateDate and PayDate are Strings while CancelDate and SuccessDate are Object, so the
         * four date fields must be read in two different ways.
         */
        private String CreateDate;
        private Object CancelDate;
        private String PayDate;
        private Object SuccessDate;
        private String O_Remark;
        /**
         * Kept as a String separate from Order_No; nothing here links the two.
         */
        private String O_WxPayno;
        private int OBID;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getOrder_No() {
            return Order_No;
        }

        public void setOrder_No(String Order_No) {
            this.Order_No = Order_No;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public String getP_Name() {
            return P_Name;
        }

        public void setP_Name(String P_Name) {
            this.P_Name = P_Name;
        }

        public int getP_Count() {
            return P_Count;
        }

        public void setP_Count(int P_Count) {
            this.P_Count = P_Count;
        }

        public double getP_Price() {
            return P_Price;
        }

        public void setP_Price(double P_Price) {
            this.P_Price = P_Price;
        }

        public Object getP_Original() {
            return P_Original;
        }

        public void setP_Original(Object P_Original) {
            this.P_Original = P_Original;
        }

        public Object getP_Discount() {
            return P_Discount;
        }

        public void setP_Discount(Object P_Discount) {
            this.P_Discount = P_Discount;
        }

        public double getP_TotalPrice() {
            return P_TotalPrice;
        }

        public void setP_TotalPrice(double P_TotalPrice) {
            this.P_TotalPrice = P_TotalPrice;
        }

        public int getP_Type() {
            return P_Type;
        }

        public void setP_Type(int P_Type) {
            this.P_Type = P_Type;
        }

        public int getO_Pay() {
            return O_Pay;
        }

        public void setO_Pay(int O_Pay) {
            this.O_Pay = O_Pay;
        }

        public int getO_OrderStatus() {
            return O_OrderStatus;
        }

        public void setO_OrderStatus(int O_OrderStatus) {
            this.O_OrderStatus = O_OrderStatus;
        }

        public int getO_PayStatus() {
            return O_PayStatus;
        }

        public void setO_PayStatus(int O_PayStatus) {
            this.O_PayStatus = O_PayStatus;
        }

        public String getO_FailReason() {
            return O_FailReason;
        }

        public void setO_FailReason(String O_FailReason) {
            this.O_FailReason = O_FailReason;
        }

        public int getCID() {
            return CID;
        }

        public void setCID(int CID) {
            this.CID = CID;
        }

        public int getHRID() {
            return HRID;
        }

        public void setHRID(int HRID) {
            this.HRID = HRID;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public Object getCancelDate() {
            return CancelDate;
        }

        public void setCancelDate(Object CancelDate) {
            this.CancelDate = CancelDate;
        }

        public String getPayDate() {
            return PayDate;
        }

        public void setPayDate(String PayDate) {
            this.PayDate = PayDate;
        }

        public Object getSuccessDate() {
            return SuccessDate;
        }

        public void setSuccessDate(Object SuccessDate) {
            this.SuccessDate = SuccessDate;
        }

        public String getO_Remark() {
            return O_Remark;
        }

        public void setO_Remark(String O_Remark) {
            this.O_Remark = O_Remark;
        }

        public String getO_WxPayno() {
            return O_WxPayno;
        }

        public void setO_WxPayno(String O_WxPayno) {
            this.O_WxPayno = O_WxPayno;
        }

        public int getOBID() {
            return OBID;
        }

        public void setOBID(int OBID) {
            this.OBID = OBID;
        }
    }
}
