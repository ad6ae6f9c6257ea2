/*
 * ActiveAndroid model that maps a company profile onto the CompanyInfo table. It holds the company
 * and user ids, contact details, location text and coordinates, and industry and scale as both
 * names and ids. It also holds descriptive text and the identify and audit status codes. Callers
 * fill it through setters, persist it with the Model base class, and read it back with one of two
 * static lookups that filter by user id or by company id and return a single row. Several
 * accessors use names that differ from their field, so the field each one touches is noted at the
 * accessor.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "CompanyInfo")
public class CompanyInfo2 extends Model {


    @Column(name = "Com_ID")
    public int comId;
    @Column(name = "User_ID")
    public int userId;
    @Column(name = "Com_Name")
    public String comName;
    @Column(name = "Nickname")
    public String nickname;
    @Column(name = "Mail")
    public String mail;
    @Column(name = "Province")
    public String province;

    /**
     * Reads the Introdutions column, which is separate from the Introdution column behind
     * getIntrodution; setting one leaves the other unchanged.
     */
    public String getIntrodutions() {
        return introdutions;
    }

    public void setIntrodutions(String introdutions) {
        this.introdutions = introdutions;
    }

    @Column(name = "City")
    public String city;
    @Column(name = "Area")
    public String area;
    @Column(name = "Address")
    public String address;
    @Column(name = "Industry")
    public String industry;
    @Column(name = "Indfu")
    public String indfu;
    @Column(name = "Indzi")
    public String indzi;

    /**
     * This field is package-private, unlike most columns here, so code outside the package reaches
     * it only through getIdentImgPath and setIdentImgPath.
     */
    @Column(name = "IdentifyImgPath")
    String identifyImgPath;  //认证图片

    public String getIdentImgPath() {
        return identifyImgPath;
    }

    public void setIdentImgPath(String identifyImgPath) {
        this.identifyImgPath = identifyImgPath;
    }

    public int getIdentifyStatus() {
        return identifyStatus;
    }

    public void setIdentifyStatus(int identifyStatus) {
        this.identifyStatus = identifyStatus;
    }

    /**
     * Starts at 0 on a new instance; a loaded row overwrites it with the stored value.
     */
    @Column(name = "IdentifyStatus")
    int identifyStatus = 0;

    /**
     * Alias accessor that reads and writes the same indfu field as the public Indfu column, not a
     * separate name column.
     */
    public String getIndfuName() {
        return indfu;
    }

    public void setIndfuName(String indfu) {
        this.indfu = indfu;
    }

    /**
     * Same pattern as getIndfuName, backed by the indzi field.
     */
    public String getIndziName() {
        return indzi;
    }

    public void setIndziName(String indzi) {
        this.indzi = indzi;
    }

    /**
     * Backed by the Typename text column, which sits beside the numeric Type column read by
     * getType.
     */
    public String getTypename() {
        return typeName;
    }

    public void setTypename(String typeName) {
        this.typeName = typeName;
    }

    /**
     * IndustryID is read by getIndustry_ID. Industryids is read by getIndustry_id. The two
     * accessors differ only in letter case but touch different columns.
     */
    @Column(name = "IndustryID")
    public int industryId;
    @Column(name = "Industryids")
    public int industryIds;
    @Column(name = "Scale")
    public String scale;
    @Column(name = "Scaleid")
    public int scaleId;
    @Column(name = "Introdution")
    public String introdution;
    @Column(name = "Introdutions")
    public String introdutions;
    @Column(name = "Welfare")
    public String welfare;
    @Column(name = "Bpath")
    public String bpath;
    @Column(name = "Type")
    public int type;
    @Column(name = "Typename")
    public String typeName;
    @Column(name = "Logo")
    public String logo;
    @Column(name = "Time")
    public String time;
    @Column(name = "Phone")
    public String phone;
    @Column(name = "Pay")
    public int pay;

    public int getAduitStatus() {
        return aduitStatus;
    }

    public void setAduitStatus(int aduitStatus) {
        this.aduitStatus = aduitStatus;
    }

    /**
     * Package-private like identifyStatus; if never set, it stays at the int default of 0.
     */
    @Column(name = "AduitStatus")
    int aduitStatus; //审核状态
    /**
     * These two column names are lowercase, unlike the rest of the table, so raw queries must
     * spell them as latitude and longitude.
     */
    @Column(name = "latitude")
    public double latitude;
    @Column(name = "longitude")
    public double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns industryId (IndustryID). Its setter, setIndustry_ID, sits further down the class
     * rather than next to it.
     */
    public int getIndustry_ID() {
        return industryId;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhone() {

        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }


    public int getUser_ID() {
        return userId;
    }

    public void setUser_ID(int userId) {
        this.userId = userId;
    }


    public int getCom_ID() {
        return comId;
    }

    public void setCom_ID(int comId) {
        this.comId = comId;
    }

    /**
     * getName and setName map to comName (Com_Name), not to nickname.
     */
    public String getName() {
        return comName;
    }

    public void setName(String comName) {
        this.comName = comName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public int getScaleid() {
        return scaleId;
    }

    public void setScaleid(int scaleId) {
        this.scaleId = scaleId;
    }


    public String getIntrodution() {
        return introdution;
    }

    public void setIntrodution(String introdution) {
        this.introdution = introdution;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getBpath() {
        return bpath;
    }

    public void setBpath(String bpath) {
        this.bpath = bpath;
    }

    public CompanyInfo2() {
    }

    public void setIndustry_ID(int industryId) {
        this.industryId = industryId;
    }


    /**
     * Returns industryIds (Industryids), not industryId; see getIndustry_ID for the other one.
     */
    public int getIndustry_id() {
        return industryIds;
    }

    public void setIndustry_id(int industryIds) {
        this.industryIds = industryIds;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * The account argument is matched against User_ID. If a user has several rows, RANDOM()
     * ordering returns any one of them, and no match yields null.
     */
    public static CompanyInfo2 getRandom(int account) {
        return new Select().from(CompanyInfo2.class).where("User_ID = ?", account).orderBy("RANDOM()").executeSingle();
    }

    /**
     * Same lookup as getRandom, but it filters on Com_ID instead of User_ID.
     */
    public static CompanyInfo2 getRandombyCid(int cid) {
        return new Select().from(CompanyInfo2.class).where("Com_ID = ?", cid).orderBy("RANDOM()").executeSingle();
    }

    /**
     * Concatenates most columns into one string. userId, indfu, indzi, introdutions, scaleId,
     * identifyImgPath and identifyStatus are not included.
     */
    @Override
    public String toString() {
        return "Com_ID = " + comId + ";name = " + comName + ";nickname = " + nickname + "mail =" + mail +
                "; province = " + province + ";city = " + city + "; area = " + area + ";address = " + address +
                "; industry = " + industry + ";scale = " + scale + "; welfare = " + welfare + ";bpath = " + bpath +
                ";introdution = " + introdution + "; Logo = " + logo + ";phone = " + phone +
                "; pay = " + pay + ";time = " + time + "Type=;" + type + "industry_id=;" + industryIds + "industry_ID=;" + industryId + "Typename=;" + typeName +
                "latitude=;" + latitude + "longitude=;" + longitude + "aduitStatus=;" + aduitStatus;
    }
}
