/*
 * Starts an activity, optionally passing an id, a bundle and a list position as extras.
 */
package so.laodao.snd.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动界面；id 放在 extra "ID"，列表位置放在 extra "position"，bundle 的内容并入 extras
 */
public class IntentUtil {

    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void start(Context context, Class<?> cls, int id) {
        start(context, cls, id, new Bundle());
    }

    public static void start(Context context, Class<?> cls, int id, Bundle bundle) {
        // The bundle is merged first, so an "ID" entry in it is replaced by id; for example, a
        // bundle holding ID 3 with id 7 delivers 7.
        context.startActivity(new Intent(context, cls).putExtras(bundle).putExtra("ID", id));
    }

    /**
     * Same order: the bundle goes in first, then ID and position override any entries of the same
     * name.
     */
    public static void start(Context context, Class<?> cls, int id, Bundle bundle, int position) {
        context.startActivity(new Intent(context, cls).putExtras(bundle).putExtra("ID", id)
                .putExtra("position", position));
    }
}
