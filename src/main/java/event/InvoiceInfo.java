/*
 * Mutable record of invoice data: order identifiers, a product name, a double total and several
 * recipient and title strings. Each value is read and written through plain getters and setters,
 * with no checks and no derived values.
 */
package event;

public class InvoiceInfo {

	/**
	 * Fields have no access modifier, so any class in package event can read or change them
	 * directly, bypassing the setters.
	 */
	int invoicId;
	int oid;
	int cid;
	String orderno;
	String pname;
	/**
	 * Stored as a double, so totals built from it can show binary rounding; for example, 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	double tprice;
	
	String name;
	String address;
	String code;
	String phone;
	String rise;
	String issuetype;
	String invoicetype;
	
	/**
	 * The accessor uses the InvoicID spelling, while the field is invoicId.
	 */
	public int getInvoicID() {
		return invoicId;
	}
	public void setInvoicID(int invoicId) {
		this.invoicId = invoicId;
	}
	public int getOid() {
		return oid;
	}
	public void setOid(int oid) {
		this.oid = oid;
	}
	public int getCid() {
		return cid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public String getPname() {
		return pname;
	}
	public void setPname(String pname) {
		this.pname = pname;
	}
	public double getTprice() {
		return tprice;
	}
	public void setTprice(double tprice) {
		this.tprice = tprice;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getRise() {
		return rise;
	}
	public void setRise(String rise) {
		this.rise = rise;
	}
	public String getIssuetype() {
		return issuetype;
	}
	public void setIssuetype(String issuetype) {
		this.issuetype = issuetype;
	}
	public String getInvoicetype() {
		return invoicetype;
	}
	public void setInvoicetype(String invoicetype) {
		this.invoicetype = invoicetype;
	}
	
}
