// Stand-in for Tencent MTA statistics (com.tencent.stat): no statistics service here, so events
// are only written to the log when debugging is on.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatService {

    public static void trackCustomEvent(Context context, String event, String... args) {
        if (StatConfig.isDebugEnable()) {
            Log.d("MtaStat", event + " " + Arrays.toString(args));
        }
    }
}
