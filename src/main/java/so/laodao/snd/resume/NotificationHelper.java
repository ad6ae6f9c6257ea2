/*
 * Posts status-bar notifications titled with the app name, with sound and vibration, which dismiss
 * themselves when tapped. Each post draws a random int as its notification ID, so a new message
 * appears beside earlier ones instead of replacing them; an ID that repeats an earlier one would
 * replace that notification. notify shows text only, while notifytoSee also attaches a
 * PendingIntent that opens an activity named by a class string.
 */
package so.laodao.snd.resume;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import android.support.v4.app.NotificationCompat;

import java.util.Random;

import so.laodao.snd.R;

public class NotificationHelper {
    /**
     * One shared generator serves both methods, so IDs are drawn from a single sequence.
     */
    private static final Random random = new Random();

    public static void notify(Context context, String message) {
        int notificationId = random.nextInt();//生成一个随机数
        String titleText = context.getResources().getString(R.string.app_name);//通知的标题
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.logodp)//小图标 --必填
                .setContentTitle(titleText)//标题
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)//铃声 、震动效果
                .setContentText(message)//展开时显示的内容
                .setWhen(System.currentTimeMillis());//时间
        // The system NotificationManager posts the built notification under the random ID.
        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        service.notify(notificationId, builder.build());
    }

    /**
     * 显示一条点击后跳转页面的通知
     */
    public static void notifytoSee(Context context, String message) {
        int notificationId = random.nextInt();//生成一个随机数
        Intent gotoIntent = new Intent();
        // The target activity is named by a string, so the compiler does not check that it exists.
        gotoIntent.setComponent(new ComponentName(context, "so.laodao.snd.activity.ActivityLogsew"));
        // The random ID also serves as the PendingIntent request code, so each notification gets
        // its own PendingIntent even though all of them share the same Intent; flags 0 asks for no
        // update or cancel behaviour.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId,
                gotoIntent, 0);
        String titleText = context.getResources().getString(R.string.app_name);//通知的标题
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.logodp)//小图标 --必填
                .setContentTitle(titleText)//标题
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)//铃声 、震动效果
                .setContentIntent(pendingIntent).setContentText(message)//展开时显示的内容
                .setWhen(System.currentTimeMillis());//时间
        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        service.notify(notificationId, builder.build());
    }
}
