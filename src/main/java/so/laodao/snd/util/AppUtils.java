/*
 * Reads the app's own version code from the package manager.
 */
package so.laodao.snd.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** 本应用的版本号（versionCode），取不到时为 0 */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package details.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
