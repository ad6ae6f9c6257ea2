/*
 * Holds one company's profile as a mutable bean: a numeric id, a name and nickname, province,
 * city, area and street address, scale text, an integer fund amount, three further name fields and
 * a spare text column. It is neither Serializable nor a database model, so it is only filled and
 * read through its setters and getters.
 */
package event;

public class CompanyInfo {
    private int id;
    private String cName;
    private String cNickName;
    private String cProvince;
    private String cCity;
    private String cArea;
    private String cAddress;
    private String cScale;
    /**
     * The fund is the only numeric field besides the id. Because it is an int, an unset value
     * reads as 0 rather than null.
     */
    private int cFund;
    private String iName;
    private String iNameP;
    private String wName;

    private String column1;


    /**
     * Accessors use prefixed underscore names (getC_Name, getI_Name, getW_Name) instead of the
     * field names, so property lookups through them see C_Name and similar.
     */
    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getC_Name() {
        return cName;
    }

    public void setC_Name(String cName) {
        this.cName = cName;
    }

    public String getC_NickName() {
        return cNickName;
    }

    public void setC_NickName(String cNickName) {
        this.cNickName = cNickName;
    }

    public String getC_Province() {
        return cProvince;
    }

    public void setC_Province(String cProvince) {
        this.cProvince = cProvince;
    }

    public String getC_City() {
        return cCity;
    }

    public void setC_City(String cCity) {
        this.cCity = cCity;
    }

    public String getC_Area() {
        return cArea;
    }

    public void setC_Area(String cArea) {
        this.cArea = cArea;
    }

    public String getC_Address() {
        return cAddress;
    }

    public void setC_Address(String cAddress) {
        this.cAddress = cAddress;
    }

    public String getC_Scale() {
        return cScale;
    }

    public void setC_Scale(String cScale) {
        this.cScale = cScale;
    }

    public int getC_Fund() {
        return cFund;
    }

    public void setC_Fund(int cFund) {
        this.cFund = cFund;
    }

    public String getI_Name() {
        return iName;
    }

    public void setI_Name(String iName) {
        this.iName = iName;
    }

    public String getI_NameP() {
        return iNameP;
    }

    public void setI_NameP(String iNameP) {
        this.iNameP = iNameP;
    }

    public String getW_Name() {
        return wName;
    }

    public void setW_Name(String wName) {
        this.wName = wName;
    }

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }
}
