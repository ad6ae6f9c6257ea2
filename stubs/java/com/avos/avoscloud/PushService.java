// Stand-in for LeanCloud push (com.avos.avoscloud.PushService): no push service here; it keeps
// the channels subscribed and the activity that a push would open. Once the app has started it
// (setDefaultPushCallback/subscribe), a push that the backend stand-in sends to this device's
// installation (the id the app keeps in its pref installationId) and that names an "action" reaches
// the app as that action's broadcast, with the push data in the extra com.avos.avoscloud.Data (a push
// to an installation has no channel), on the main thread.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PushService {

    private static final Map<String, Class<? extends Activity>> channels = new HashMap<String, Class<? extends Activity>>();
    private static Class<? extends Activity> defaultCallback;
    private static Context app;

    public static synchronized void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        app = context.getApplicationContext();
        defaultCallback = cls;
    }

    public static synchronized void subscribe(Context context, String channel, Class<? extends Activity> cls) {
        app = context.getApplicationContext();
        channels.put(channel, cls);
    }

    public static synchronized void unsubscribe(Context context, String channel) {
        channels.remove(channel);
    }

    /** The push cloud's hand-off (called by the backend stand-in): push data for this installation. */
    public static synchronized void deliver(final String installationId, final String data) {
        final Context context = app;
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String action;
                try {
                    action = new JSONObject(data).optString("action");
                } catch (JSONException e) {
                    return;
                }
                // Push data without an action is dropped here; LeanCloud would show it as a
                // notification opening the subscribed or default activity.
                if (!action.isEmpty() && installationId.equals(
                        PreferenceManager.getDefaultSharedPreferences(context).getString("installationId", ""))) {
                    context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                            .putExtra("com.avos.avoscloud.Data", data));
                }
            }
        });
    }
}
