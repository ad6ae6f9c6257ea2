/*
 * Uploads a file on a new background thread. upload streams the file in 8 KB chunks, posting
 * progress after each one, then checks the HTTP status and the JSON code and returns the datas
 * string. upLoadFileByAsync turns that result, or the IO or JSON error's message, into one
 * onSuccess or onFailed call.
 */
package so.laodao.snd.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import callback.UploadListener;

/**
 * 把本地文件上传到文件服务器：文件内容作请求体 POST 到上传地址，应答 {"code":200,"datas":"对象名"}。
 * 调用方在对象名前加上图片域名得到公开地址。结果和进度都在主线程回调。
 */
public class OssUploader {
    private static final String UPLOAD_URL = "http://files.example/upload";
    /**
     * Posts run on the main looper in order, so every progress call comes before the final success
     * or failure call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OssUploader(Context context) {
    }

    public void upLoadFileByAsync(final String path, final UploadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String objName = upload(path, listener);
                    handler.post(() -> listener.onSuccess(path, objName));
                } catch (IOException | JSONException e) {
                    // String.valueOf turns a null message into "null", so onFailed is never passed
                    // null.
                    final String msg = String.valueOf(e.getMessage());
                    handler.post(() -> listener.onFailed(msg));
                }
            }
        }).start();
    }

    private String upload(String path, final UploadListener listener) throws IOException, JSONException {
        File file = new File(path);
        final long total = file.length();
        // The file name is URL-encoded into the name query parameter.
        HttpURLConnection conn = (HttpURLConnection) new URL(UPLOAD_URL + "?name="
                + URLEncoder.encode(file.getName(), "UTF-8")).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            // With the length fixed in advance, the body is streamed rather than held in memory.
            conn.setFixedLengthStreamingMode(total);
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    final long done = sent;
                    // Example: a 20000-byte file reports progress of 8192, 16384 and then 20000
                    // out of 20000.
                    handler.post(() -> listener.onProgress(done, total));
                }
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("upload failed: HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // A 200 HTTP status still fails when the JSON code is missing or not 200, since
                // optInt then returns 0 or that other code.
                if (answer.optInt("code") != 200) {
                    throw new IOException("upload failed: " + answer.optString("message"));
                }
                return answer.getString("datas");
            }
        } finally {
            // Runs after success and after every exception.
            conn.disconnect();
        }
    }
}
