/*
 * Pairs a time string with a money string; both are null until set.
 */
package event;

public class TimeAmount {
	String time;
	String money;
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
	
}
