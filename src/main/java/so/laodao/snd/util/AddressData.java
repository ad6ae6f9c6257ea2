/*
 * Builds two parallel lists from the CityData JSON: provinces in the order of the province array,
 * and at the same index, the names of that province's cities gathered from every other top-level
 * group.
 */
package so.laodao.snd.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import so.laodao.snd.model.CityData;

/**
 * 省市选择器的数据：省份列表，和按同一下标排列的各省城市列表（取自 CityData）
 */
public class AddressData {
    private final ArrayList<String> provinces = new ArrayList<>();
    private final ArrayList<ArrayList<String>> cities = new ArrayList<>();

    public AddressData() {
        try {
            JSONObject all = new JSONObject(CityData.getJSONCITY());
            JSONArray provinceArray = all.getJSONArray("省份");
            // An empty city list is added for each province first, so every province has a list
            // even when no city names it.
            for (int i = 0; i < provinceArray.length(); i++) {
                provinces.add(provinceArray.getJSONObject(i).getString("province"));
                cities.add(new ArrayList<String>());
            }
            Iterator<String> groups = all.keys();
            while (groups.hasNext()) {
                String group = groups.next();
                if ("省份".equals(group)) {
                    continue;
                }
                JSONArray cityArray = all.getJSONArray(group);
                for (int i = 0; i < cityArray.length(); i++) {
                    JSONObject city = cityArray.getJSONObject(i);
                    // Cities are matched to provinces by name. A city whose province is not listed
                    // is dropped, and when province names repeat, indexOf picks the first.
                    int index = provinces.indexOf(city.getString("province"));
                    if (index >= 0) {
                        cities.get(index).add(city.getString("city"));
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error keeps whatever was read so far, so the lists may be incomplete or
            // empty, and the constructor does not fail.
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> ChosePro() {
        return provinces;
    }

    public ArrayList<ArrayList<String>> getChoseCity() {
        return cities;
    }
}
