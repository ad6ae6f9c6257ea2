/*
 * Holds one payment record as five strings, each with a getter and setter.
 */
package event;

public class PayRecord {
	String name;
	String phone;
	String time;
	/**
	 * Money is a String, so summing records needs parsing first, and "10" sorts before "9" as
	 * text.
	 */
	String money;
	String header;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
}
