/*
 * Holds a set of payment request strings with getters and setters and renders them into one line
 * of text through toString.
 */
package event;

public class WxPayParams {
    String appId;
    String partnerId;
    String prepayId;
    String nonceStr;
    String timeStamp;
    String packageValue;
    /**
     * Stored as given; no method here computes it or checks it against the other fields.
     */
    String sign;
    /**
     * The only field with a default; the others stay null until set.
     */
    String extData = "app data";

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    /**
     * Joins the fields by plain concatenation, so an unset field prints as the text null; with
     * only appId set to "a", the result begins "appId= a; partnerId= null".
     */
    @Override
    public String toString() {
        return "appId= " + appId + "; partnerId= " + partnerId + "; nonceStr= " + nonceStr + "; timeStamp= " + timeStamp + "; packageValue= " + packageValue
                + "; sign=" + sign + ";extData=" + extData;
    }
}
