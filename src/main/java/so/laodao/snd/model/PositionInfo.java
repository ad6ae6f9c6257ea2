/*
 * Maps a job posting to the PositionInfo table through ActiveAndroid, keeping each text label next
 * to its numeric id for education, pay, experience, category and subcategory, with pay also split
 * into minimum and maximum strings. Several column names differ from the field names, such as pid
 * for positionId, provice for province and num_request for requestNum, and any query must use the
 * column name. Getters and setters are named after the columns rather than the fields. getRandom
 * reads one row back by position id, and toString prints every field except status.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "PositionInfo")
public class PositionInfo extends Model {

	/**
	 * Stored in the Status column but left out of toString.
	 */
	@Column(name = "Status")
	int status; 
	@Column(name = "pid")
	int positionId; // 招聘职位id
	@Column(name = "cid")
	int companyId; // 招聘公司id
	@Column(name = "name")
	String name; // 招聘职位
	// 公司属性(您购物个人/国企/民营/合资)
	@Column(name = "nature")
	String nature; 
	@Column(name = "provice")
	String province; // 省份
	@Column(name = "city")
	String city; // 城市
	@Column(name = "area")
	String area; // 区
	@Column(name = "address")
	String address; // 公司地址

	@Column(name = "citys")
	String cities; // 城市心愿单

	@Column(name = "education")
	String education; // 学历
	@Column(name = "educationid")
	int educationId; // 学历id
	/**
	 * The range text and its two ends in pays and paye are all strings, so nothing in this class
	 * compares pay numerically.
	 */
	@Column(name = "pay")
	String pay; // 工资范围
	@Column(name = "pays")
	String pays; // 工资范围最小值
	@Column(name = "paye")
	String paye; // 工资范围最大值
	/**
	 * Each id column sits beside its text label, and setting one does not update the other, so the
	 * pair has to be set together to stay consistent.
	 */
	@Column(name = "payid")
	int payId; // 工资id
	@Column(name = "exp")
	String exp; // 工作经验
	@Column(name = "expid")
	int expId; // 工作经验
	@Column(name = "type")
	String type; // 工作性质 全日制 实习生等
	@Column(name = "typeid")
	int typeId; // 大分类id

	@Column(name = "subtype")
	String subtype; // 子分类
	@Column(name = "subtypeid")
	int subtypeId; // 子分类id

	@Column(name = "temptation")
	String temptation; // 职位诱惑
	@Column(name = "description")
	String description; // 职位描述

	/**
	 * Held as a string, so a head count such as 3 is stored as text.
	 */
	@Column(name = "num_request")
	String requestNum;// 招聘人数

	/**
	 * A plain string; no date parsing or validation happens here.
	 */
	@Column(name = "deadline")
	String deadline;// 截止日期

	@Column(name = "responsibilities")
	String responsibilities;// 工作职责

	/**
	 * getCitys and setCitys read and write the cities field, stored in the citys column.
	 */
	public String getCitys() {
		return cities;
	}

	public void setCitys(String cities) {
		this.cities = cities;
	}

	public String getPays() {
		return pays;
	}

	public void setPays(String pays) {
		this.pays = pays;
	}

	public String getPaye() {
		return paye;
	}

	public void setPaye(String paye) {
		this.paye = paye;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getTypeid() {
		return typeId;
	}

	public void setTypeid(int typeId) {
		this.typeId = typeId;
	}

	public String getSubtype() {
		return subtype;
	}

	public void setSubtype(String subtype) {
		this.subtype = subtype;
	}

	public int getSubtypeid() {
		return subtypeId;
	}

	public void setSubtypeid(int subtypeId) {
		this.subtypeId = subtypeId;
	}

	public String getResponsibilities() {
		return responsibilities;
	}

	public void setResponsibilities(String responsibilities) {
		this.responsibilities = responsibilities;
	}

	/**
	 * getPid and setPid wrap positionId, which is stored in the pid column that getRandom filters
	 * on.
	 */
	public int getPid() {
		return positionId;
	}

	public void setPid(int positionId) {
		this.positionId = positionId;
	}

	public int getCid() {
		return companyId;
	}

	public void setCid(int companyId) {
		this.companyId = companyId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	/**
	 * The requestNum accessors use the spelling requsetnum, which toString also uses as its label.
	 */
	public String getRequsetnum() {
		return requestNum;
	}

	public void setRequsetnum(String requestNum) {
		this.requestNum = requestNum;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	/**
	 * The province accessors follow the spelling of the provice column.
	 */
	public String getProvice() {
		return province;
	}

	public void setProvice(String province) {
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

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public int getEducationid() {
		return educationId;
	}

	public void setEducationid(int educationId) {
		this.educationId = educationId;
	}

	public String getPay() {
		return pay;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public int getPayid() {
		return payId;
	}

	public void setPayid(int payId) {
		this.payId = payId;
	}

	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public int getExpid() {
		return expId;
	}

	public void setExpid(int expId) {
		this.expId = expId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTemptation() {
		return temptation;
	}

	public void setTemptation(String temptation) {
		this.temptation = temptation;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Picks one row whose pid equals positionId in SQLite RANDOM() order, so when several rows
	 * share a pid, each call may return a different one; returns null when none match.
	 */
	public static PositionInfo getRandom(int positionId) {
		return new Select().from(PositionInfo.class)
				.where("pid = ?", positionId).orderBy("RANDOM()")
				.executeSingle();
	}

	@Override
	public String toString() {
		// Builds a single line that labels each field with its column-style name; string values
		// are quoted, a null value prints as null, and status is omitted.
		return "PositionInfo{" + "pid=" + positionId + ", cid=" + companyId
				+ ", name='" + name + '\'' + ", nature='" + nature + '\''
				+ ", provice='" + province + '\'' + ", city='" + city + '\''
				+ ", citys='" + cities + '\'' + ", area='" + area + '\''
				+ ", address='" + address + '\'' + ", education='" + education
				+ '\'' + ", educationid=" + educationId + ", pay='" + pay
				+ '\'' + ", pays='" + pays + '\'' + ", paye='" + paye + '\''
				+ ", payid=" + payId + ", exp='" + exp + '\'' + ", expid="
				+ expId + ", type='" + type + '\'' + ", typeid=" + typeId
				+ ", subtype='" + subtype + '\'' + ", subtypeid=" + subtypeId
				+ ", temptation='" + temptation + '\'' + ", description='"
				+ description + '\'' + ", requsetnum='" + requestNum + '\''
				+ ", deadline='" + deadline + '\'' + ", responsibilities='"
				+ responsibilities + '\'' + '}';
	}
}
