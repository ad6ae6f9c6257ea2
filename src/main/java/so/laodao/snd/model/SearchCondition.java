/*
 * Carries job search filters in memory: position id, top, province and city, a title keyword,
 * industry, the experience, pay and scale ids, and the job type and status codes. It has no
 * persistence or logic of its own.
 */
package so.laodao.snd.model;

public class SearchCondition {
	int positionId;
	int top;
	String province;
	String city;
	String searchTitle;
	String industry;
	/**
	 * These three ids start at -1 instead of Java's default 0, so a filter that was never set is
	 * told apart from an id of 0; positionId, top, idy and ptype start at 0.
	 */
	int expId = -1;
	int payId = -1;
	int scaleId = -1;
	/**
	 * 求职类型
	 * 1.校园    2.社招  3.实习
	 */
	int idy;
	/**
	 * 求职状态
	 * 1.离职    2.在职
	 */
	int ptype;

	public int getIdy() {
		return idy;
	}

	public void setIdy(int idy) {
		this.idy = idy;
	}

	public int getPtype() {
		return ptype;
	}

	public void setPtype(int ptype) {
		this.ptype = ptype;
	}

	public int getPid() {
		return positionId;
	}

	public void setPid(int positionId) {
		this.positionId = positionId;
	}

	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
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

	public String getSearchtitle() {
		return searchTitle;
	}

	public void setSearchtitle(String searchTitle) {
		this.searchTitle = searchTitle;
	}

	public int getExpid() {
		return expId;
	}

	public void setExpid(int expId) {
		this.expId = expId;
	}

	public int getPayid() {
		return payId;
	}

	public void setPayid(int payId) {
		this.payId = payId;
	}

	public int getScaleid() {
		return scaleId;
	}

	public void setScaleid(int scaleId) {
		this.scaleId = scaleId;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}
}
