/*
 * A plain holder for a company id, name, send time, logo path, an isIdentify string and srid. Each
 * value has one getter and setter with no checks or conversion, and unset fields stay 0 or null.
 */
package so.laodao.snd.model;

public class CompanyInfo {
	
	private int compId;
	private String compName;
	private String sendTime;
	private String logoPath;
	private String isIdentify;
	
	private int srid;

	public int getSrid() {
		return srid;
	} 

	public void setSrid(int srid) {
		this.srid = srid;
	}

	public String getIsIdentify() {
		return isIdentify;
	}

	public void setIsIdentify(String isIdentify) {
		this.isIdentify = isIdentify;
	}

	/**
	 * The accessor pair is spelled CompID while the field is compId, so bean-property binding sees
	 * compID.
	 */
	public int getCompID() {
		return compId;
	}

	public void setCompID(int compId) {
		this.compId = compId;
	}

	public String getCompName() {
		return compName;
	}

	public void setCompName(String compName) {
		this.compName = compName;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	
	
	
}
