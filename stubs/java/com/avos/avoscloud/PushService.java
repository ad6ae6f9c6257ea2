// Stand-in for LeanCloud push (com.avos.avoscloud.PushService): no push service here; it keeps
// the channels subscribed and the activity that a push would open.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushService {

    private static final Map<String, Class<? extends Activity>> channels = new HashMap<String, Class<? extends Activity>>();
    private static Class<? extends Activity> defaultCallback;

    public static synchronized void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        defaultCallback = cls;
    }

    public static synchronized void subscribe(Context context, String channel, Class<? extends Activity> cls) {
        channels.put(channel, cls);
    }

    public static synchronized void unsubscribe(Context context, String channel) {
        channels.remove(channel);
    }
}
