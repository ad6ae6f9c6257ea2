package callback;

/**
 * Receives upload outcome and progress; onProgress may be called repeatedly before success or
 * failure.
 */
public interface UploadListener {
  /**
   * 上传成功
   * @param path 本地文件重命名后完整路径
   * @param objName 服务器存储的对象名
   */
  void onSuccess(String path, String objName);

  /**
   * 上传失败
   * @param msg 失败的结果详情
   */
  void onFailed(String msg);

  /**
   * 上传进度
   * @param progress 当前进度
   * @param total 上传总大小
   */
  void onProgress(long progress, long total);
}
