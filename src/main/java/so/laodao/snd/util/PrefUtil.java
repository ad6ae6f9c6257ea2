/*
 * Reads and writes single typed values in the app's default SharedPreferences file. Every call
 * goes through prefs, which uses the application context, or the application itself when the given
 * context is null, so every screen sees the same store. Writes use apply, so the in-memory value
 * changes at once and the disk write follows in the background.
 */
package so.laodao.snd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

import so.laodao.snd.BaseApplication;

/**
 * 本地偏好设置（会话 key、用户/公司/简历 ID、角色等）的存取
 */
public class PrefUtil {

    /** 没有 context 时（如 ActivityPersonalcollect 在赋值前就传入）用应用本身 */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context == null ? BaseApplication.get() : context.getApplicationContext());
    }

    public static String getStringPref(Context context, String key, String defValue) {
        // Reading a key that was stored under another type throws ClassCastException.
        return prefs(context).getString(key, defValue);
    }

    public static int getIntPref(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /** 返回一份副本，调用方可以修改后再存回去 */
    public static HashSet<String> getSetPref(Context context, String key, Set<String> defValue) {
        // The copy matters because the set SharedPreferences hands out must not be changed in
        // place; a missing key with a null default returns null.
        Set<String> set = prefs(context).getStringSet(key, defValue);
        return set == null ? null : new HashSet<>(set);
    }

    public static void savePref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void savePref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void savePref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void savePref(Context context, String key, Set<String> value) {
        prefs(context).edit().putStringSet(key, value).apply();
    }
}
