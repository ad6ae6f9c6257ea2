/*
 * Groups a list of CityHope entries under a type label in memory; toString prints the list through
 * the list's own toString, under the label ProvinceChose.
 */
package so.laodao.snd.model;

import java.util.List;

public class ProvinceChoice {
	String type;
	List<CityHope> cityHopes;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<CityHope> getCityHopes() {
		return cityHopes;
	}

	public void setCityHopes(List<CityHope> cityHopes) {
		this.cityHopes = cityHopes;
	}

	@Override
	public String toString() {
		return "ProvinceChose{" + "type='" + type + '\'' + ", cityHopes="
				+ cityHopes + '}';
	}
}
