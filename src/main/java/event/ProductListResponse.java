/*
 * Models a list reply holding an int code, a message and a list of Product records, each a flat
 * set of pricing and date fields with plain getters and setters. No method computes or checks
 * values, so totals and discounts are only what was stored.
 */
package event;

import java.util.List;

public class ProductListResponse {

    private int code;
    private String message;
    /**
     * Null until setDatas runs; getDatas hands back this same list, not a copy.
     */
    private List<Product> datas;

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

    public List<Product> getDatas() {
        return datas;
    }

    public void setDatas(List<Product> datas) {
        this.datas = datas;
    }

    /**
     * Static nested class, so it can be created without an outer ProductListResponse.
     */
    public static class Product {

        private int id;
        private String pName;
        /**
         * pNum and pStandard are typed Object, so callers must check the runtime type before use;
         * both are null unless set.
         */
        private Object pNum;
        private Object pStandard;
        private int pCount;
        private double pPrice;
        /**
         * A second double next to pPrice; the two are stored separately, and setting one leaves
         * the other unchanged.
         */
        private double pPrices;
        /**
         * Declared double here, whereas OrderListResponse.OrderItem declares the same-named
         * pOriginal and pDiscount as Object, so values cannot be copied across without conversion.
         */
        private double pOriginal;
        private double pDiscount;
        /**
         * Not derived from pCount and pPrice: a count of 2 at 5.0 still leaves this at 0.0 until
         * setP_TotalPrice is called.
         */
        private double pTotalPrice;
        private int pType;
        private String createDate;
        private String updateDate;

        public int getID() {
            return id;
        }

        public void setID(int id) {
            this.id = id;
        }

        public String getP_Name() {
            return pName;
        }

        public void setP_Name(String pName) {
            this.pName = pName;
        }

        public Object getP_Num() {
            return pNum;
        }

        public void setP_Num(Object pNum) {
            this.pNum = pNum;
        }

        public Object getP_Standard() {
            return pStandard;
        }

        public void setP_Standard(Object pStandard) {
            this.pStandard = pStandard;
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

        public double getP_Prices() {
            return pPrices;
        }

        public void setP_Prices(double pPrices) {
            this.pPrices = pPrices;
        }

        public double getP_Original() {
            return pOriginal;
        }

        public void setP_Original(double pOriginal) {
            this.pOriginal = pOriginal;
        }

        public double getP_Discount() {
            return pDiscount;
        }

        public void setP_Discount(double pDiscount) {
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
    }
}
