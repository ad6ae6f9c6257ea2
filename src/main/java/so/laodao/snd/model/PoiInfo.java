/*
 * Holds one point of interest from a location search: its title, its address and its coordinates
 * as the search library's Location object. It does not extend Model, so it has no table.
 */
package so.laodao.snd.model;

import com.tencent.lbssearch.object.Location;

public class PoiInfo {
	String title; // poi名字
	String address; // poi地址
	public Location location; // 经纬度

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}
}
