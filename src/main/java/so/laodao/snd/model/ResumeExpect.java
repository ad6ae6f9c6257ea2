/*
 * Keeps a resume's job expectations in the ResumeExpect table via ActiveAndroid: desired position,
 * nature, pay with its id, province, city and a free-text explanation, linked to a resume by
 * Resid. Two more integer columns, Type and Types, are stored as well. getRandom loads one
 * expectation for a resume, and toString renders the fields as text.
 */
package so.laodao.snd.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "ResumeExpect")
public class ResumeExpect extends Model {
	@Column(name = "Resid")
	public int resumeId;
	@Column(name = "Position")
	public String position;
	@Column(name = "Nature")
	public String nature;
	@Column(name = "Pay")
	public String pay;
	@Column(name = "Payid")
	public int payId;
	@Column(name = "Rprovince")
	public String province;
	@Column(name = "Rcity")
	public String city;

	@Column(name = "Explain")
	public String explain;

	@Column(name = "Type")
	public int type;
	@Column(name = "Types")
	public int types;

	public int getPayid() {
		return payId;
	}

	public void setPayid(int payId) {
		this.payId = payId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getTypes() {
		return types;
	}

	public void setTypes(int types) {
		this.types = types;
	}

	public int getResid() {
		return resumeId;
	}

	public void setResid(int resumeId) {
		this.resumeId = resumeId;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getPay() {
		return pay;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public String getRprovince() {
		return province;
	}

	public void setRprovince(String province) {
		this.province = province;
	}

	public String getRcity() {
		return city;
	}

	public void setRcity(String city) {
		this.city = city;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	/**
	 * Filters on Resid and orders by RANDOM(), so when a resume has several rows, the result can
	 * vary between calls; returns null if the resume has none.
	 */
	public static ResumeExpect getRandom(int resumId) {
		return new Select().from(ResumeExpect.class)
				.where("Resid = ?", resumId).orderBy("RANDOM()")
				.executeSingle();
	}

	@Override
	public String toString() {
		// type and types are printed inside one quoted value, separated by two spaces, for example
		// type='1  2'; payId is omitted.
		return "ResumeExpect{" + "resid=" + resumeId + ", position='"
				+ position + '\'' + ", nature='" + nature + '\'' + ", pay='"
				+ pay + '\'' + ", rprovince='" + province + '\'' + ", rcity='"
				+ city + '\'' + ", explain='" + explain + '\'' + ", type='"
				+ type + "  " + types + '\'' + '}';
	}
}
