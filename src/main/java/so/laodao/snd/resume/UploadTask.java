/*
 * Uploads the local file of one DownloadTask through OssUploader and reports through
 * UploadCallback. The item's net path records its state: a non-empty value other than "failed"
 * means the file is already uploaded and success is reported at once. Any other value starts a new
 * upload. Success stores the object name in the net path and stores the renamed local path.
 */
package so.laodao.snd.resume;

import android.content.Context;

import so.laodao.snd.api.OssUploader;
import callback.UploadListener;
import so.laodao.snd.model.DownloadTask;

public class UploadTask {
  private Context context;
  OssUploader uploader;
  private UploadCallback callback;
  UploadListener uploadListener;
  private DownloadTask item;

  public UploadTask(Context context, DownloadTask item, UploadCallback callback) {
    this.context = context;
    uploader = new OssUploader(context);
    this.callback = callback;
    this.item = item;
  }

  /**
   * If netPath is already set and not "failed", success is reported at once and no upload runs.
   */
  public void upload() {
    String netPath = item.getNetPath();
    if (netPath != null && !netPath.isEmpty()) {
      if (!"failed".equals(netPath)) {
        callback.onSucess(item);
        return;
      }
    }
    String localPath = item.getLocalPath();
    // A null local path fails at once without calling the uploader, and the item is marked
    // "failed".
    if (localPath != null) {
      uploadListener = new UploadListener() {
        @Override
        public void onSuccess(String path, String objName) {
          item.setNetPath("http://files.example/" + objName);
          item.setLocalPath(path);
          callback.onSucess(item);
        }

        @Override
        public void onFailed(String msg) {
          item.setNetPath("failed");
          callback.onFailed(item);
        }

        @Override
        public void onProgress(long progress, long total) {
          // The division is done in long before the value becomes a double, so the percentage is
          // whole: 1 of 3 bytes gives 33.0. A total of 0 throws ArithmeticException.
          double present = progress * 100 / total;
          callback.onProgress(present);
        }
      };
      uploader.upLoadFileByAsync(localPath, uploadListener);
    } else {
      item.setNetPath("failed");
      callback.onFailed(item);
    }
  }

  public interface UploadCallback {
    void onSucess(DownloadTask item);

    void onProgress(double present);

    void onFailed(DownloadTask item);
  }
}
