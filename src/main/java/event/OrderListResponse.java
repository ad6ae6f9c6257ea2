/*
 * Models a list reply carrying an int code, a message and a list of OrderItem records, each a flat
 * set of order, product, payment and status fields. Every member is a plain getter/setter pair, so
 * instances are filled field by field and read back unchanged. Nothing checks that values agree,
 * such as a count times a price matching the total. Unset ints and doubles read as 0, and unset
 * references read as null.
 */
package event;

import java.util.List;

public class OrderListResponse {

    /**
     * Returned exactly as set; this class gives no meaning to any particular value.
     */
    private int code;
    private String message;
    /**
     * Null until setDatas is called, so callers must guard against null as well as an empty list.
     */
    private List<OrderItem> datas;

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

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * response.
     */
    public List<OrderItem> getDatas() {
        return datas;
    }

    public void setDatas(List<OrderItem> datas) {
        this.datas = datas;
    }

    /**
     * Static nested class, so an OrderItem can be created without an enclosing OrderListResponse
     * instance.
     */
    public static class OrderItem {

        private int id;
        private String orderNo;
        private int pid;
        private String pName;
        private int pCount;
        private double pPrice;
        /**
         * Typed Object, unlike the double price fields, so a reader must check the runtime type
         * before treating it as a number; with no setter call it is null.
         */
        private Object pOriginal;
        private Object pDiscount;
        /**
         * Independent of pCount and pPrice, which do not update it when set: a count of 3 at 2.5
         * leaves this at 0.0 until it is set.
         */
        private double pTotalPrice;
        private int pType;
        private int oPay;
        /**
         * The status values are plain ints with no constants here, so their meaning lives wherever
         * they are written and read.
         */
        private int oOrderStatus;
        private int oPayStatus;
        private String oFailReason;
        private int cid;
        private int hrid;
        /**
         * Dates are strings, while cancelDate and successDate are Object, so the date fields in
         * one record may need different handling.
         */
        private String createDate;
        private Object cancelDate;
        private String payDate;
        private Object successDate;
        private String oRemark;
        private String oWxPayno;
        /**
         * Exposed through getOBID and setOBID; ItemPosition in this package also has an int obid
         * field.
         */
        private int obid;

        public int getID() {
            return id;
        }

        public void setID(int id) {
            this.id = id;
        }

        public String getOrder_No() {
            return orderNo;
        }

        public void setOrder_No(String orderNo) {
            this.orderNo = orderNo;
        }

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

        public int getP_Count() {
            return pCount;
        }

        public void setP_Count(int pCount) {
            this.pCount = pCount;
        }

        public double getP_Price() {
            return pPrice;
        }

        public void setP_Price(double pPrice) {
            this.pPrice = pPrice;
        }

        public Object getP_Original() {
            return pOriginal;
        }

        public void setP_Original(Object pOriginal) {
            this.pOriginal = pOriginal;
        }

        public Object getP_Discount() {
            return pDiscount;
        }

        public void setP_Discount(Object pDiscount) {
            this.pDiscount = pDiscount;
        }

        public double getP_TotalPrice() {
            return pTotalPrice;
        }

        public void setP_TotalPrice(double pTotalPrice) {
            this.pTotalPrice = pTotalPrice;
        }

        public int getP_Type() {
            return pType;
        }

        public void setP_Type(int pType) {
            this.pType = pType;
        }

        public int getO_Pay() {
            return oPay;
        }

        public void setO_Pay(int oPay) {
            this.oPay = oPay;
        }

        public int getO_OrderStatus() {
            return oOrderStatus;
        }

        public void setO_OrderStatus(int oOrderStatus) {
            this.oOrderStatus = oOrderStatus;
        }

        public int getO_PayStatus() {
            return oPayStatus;
        }

        public void setO_PayStatus(int oPayStatus) {
            this.oPayStatus = oPayStatus;
        }

        public String getO_FailReason() {
            return oFailReason;
        }

        public void setO_FailReason(String oFailReason) {
            this.oFailReason = oFailReason;
        }

        public int getCID() {
            return cid;
        }

        public void setCID(int cid) {
            this.cid = cid;
        }

        public int getHRID() {
            return hrid;
        }

        public void setHRID(int hrid) {
            this.hrid = hrid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getCancelDate() {
            return cancelDate;
        }

        public void setCancelDate(Object cancelDate) {
            this.cancelDate = cancelDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public Object getSuccessDate() {
            return successDate;
        }

        public void setSuccessDate(Object successDate) {
            this.successDate = successDate;
        }

        public String getO_Remark() {
            return oRemark;
        }

        public void setO_Remark(String oRemark) {
            this.oRemark = oRemark;
        }

        public String getO_WxPayno() {
            return oWxPayno;
        }

        public void setO_WxPayno(String oWxPayno) {
            this.oWxPayno = oWxPayno;
        }

        public int getOBID() {
            return obid;
        }

        public void setOBID(int obid) {
            this.obid = obid;
        }
    }
}
