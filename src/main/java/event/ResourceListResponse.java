/*
 * Models a list reply with an int code, a message and a list of ResourceItem records. Each record
 * is made of int ids and types plus four strings, all reached through plain getters and setters.
 */
package event;

import java.util.List;

public class ResourceListResponse {

    private int code;
    private String message;
    private List<ResourceItem> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Unlike OrderListResponse and ProductListResponse, the message accessors here are named
     * getMessge and setMessge, so code handling several reply types must call these names for this
     * one.
     */
    public String getMessge() {
        return message;
    }

    public void setMessge(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list reference; it is null until setDatas is called.
     */
    public List<ResourceItem> getDatas() {
        return datas;
    }

    public void setDatas(List<ResourceItem> datas) {
        this.datas = datas;
    }

    public static class ResourceItem {

        private int id;
        /**
         * UserInfoResponse.UserInfo has an int field of the same name, uResId, with the same
         * accessor names getU_ResID and setU_ResID.
         */
        private int uResId;
        private int rType;
        /**
         * rType and rTypes are separate ints; setting one leaves the other at its value, 0 by
         * default.
         */
        private int rTypes;
        private String rProvince;
        private String rCity;
        private String pNamep;
        private String pName;

        public int getID() {
            return id;
        }

        public void setID(int id) {
            this.id = id;
        }

        public int getU_ResID() {
            return uResId;
        }

        public void setU_ResID(int uResId) {
            this.uResId = uResId;
        }

        public int getR_Type() {
            return rType;
        }

        public void setR_Type(int rType) {
            this.rType = rType;
        }

        public int getR_Types() {
            return rTypes;
        }

        public void setR_Types(int rTypes) {
            this.rTypes = rTypes;
        }

        public String getR_Province() {
            return rProvince;
        }

        public void setR_Province(String rProvince) {
            this.rProvince = rProvince;
        }

        public String getR_City() {
            return rCity;
        }

        public void setR_City(String rCity) {
            this.rCity = rCity;
        }

        public String getP_Namep() {
            return pNamep;
        }

        public void setP_Namep(String pNamep) {
            this.pNamep = pNamep;
        }

        public String getP_Name() {
            return pName;
        }

        public void setP_Name(String pName) {
            this.pName = pName;
        }
    }
}
