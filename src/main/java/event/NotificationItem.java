/*
 * Mutable holder for one notification entry: an int type and an icon id plus description, time,
 * sub-description, name and phone strings, with no validation.
 */
package event;

public class NotificationItem {
	int type;
	int iconId;
	String des;
	/**
	 * Time is kept as a String, so it sorts and compares as text, not as a moment.
	 */
	String time;
	String subdes;
	String name;
	String phone;
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getIcon_id() {
		return iconId;
	}
	public void setIcon_id(int iconId) {
		this.iconId = iconId;
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getSubdes() {
		return subdes;
	}
	public void setSubdes(String subdes) {
		this.subdes = subdes;
	}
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
}
