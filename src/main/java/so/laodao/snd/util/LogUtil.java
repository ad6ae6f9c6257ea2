/*
 * Thin wrappers over Android's error and debug logs.
 */
package so.laodao.snd.util;

import android.util.Log;

/**
 * 调试日志；只有一个参数时用默认标签
 */
public class LogUtil {
    /**
     * Filter logcat by this tag to see output from the one-argument methods.
     */
    private static final String TAG = "snd";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
