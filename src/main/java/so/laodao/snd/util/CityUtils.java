/*
 * Helpers for city names. The municipality test is a substring match against one joined string, so
 * a partial name also matches. The filter strips administrative and ethnic suffixes.
 */
package so.laodao.snd.util;

public class CityUtils {
    public static boolean IsMunicipality(String city) {
        if (city == null)
            return false;
        String municipality = "上海市|北京市|重庆市|天津市";
        if (municipality.contains(city))
            return true;
        return false;
    }

    public static String cityFilter(String city) {
        if (NullCheckUtils.checkNullPoint(city)) {
            return city.replaceAll("朝鲜族|哈尼族|彝族|土家族|苗族|藏族|回族|羌族|布依族|侗族|傣族|白族|景颇族|壮族|傈僳族|蒙古族|黎族|地区|自治州|自治县|柯尔克孜|哈萨克|自治区|特别行政区|维吾尔",
                    "");
        }
        // Reached whenever NullCheckUtils.checkNullPoint rejects the input.
        return null;
    }

}
