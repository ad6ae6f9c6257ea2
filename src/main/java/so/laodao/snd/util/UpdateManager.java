/*
 * Offers an update in a dialog and, on consent, queues the package download with the system
 * DownloadManager, whose notification stays visible after the download completes.
 */
package so.laodao.snd.util;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

/**
 * 发现新版本时提示用户，同意后交给系统下载管理器下载安装包
 */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Needs an Activity context and the UI thread, because the dialog is shown at once; the
     * negative button only dismisses it.
     */
    public void checkUpdateInfo(int versionCode, String description, final String apkUrl) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(description)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apkUrl is parsed only when the button is pressed, and the download runs
                        // in the system service, so it goes on after the dialog and screen close.
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
