/*
 * Returns true only for a non-null, non-empty string that is not two spaces and not one of the
 * null placeholder texts; a single space passes.
 */
package so.laodao.snd.util;

public class NullCheckUtils {
    public  static boolean checkNullPoint(String point){
        return !"null".equals(point)
                &&!"".equals(point)
                &&!"  ".equals(point)
                &&!"(null)".equals(point)
                &&point!=null
                &&!point.isEmpty()
                &&!"<null>".equals(point);
    }
}
