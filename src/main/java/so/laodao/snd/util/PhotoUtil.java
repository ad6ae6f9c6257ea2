/*
 * Helpers for camera and crop images: naming new photo files, announcing them to the media
 * scanner, decoding files at a reduced size and writing bitmaps as JPEG.
 */
package so.laodao.snd.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照/裁剪用的图片工具
 */
public class PhotoUtil {

    /** 以当前时间命名的照片文件名 */
    public static String getPhotoFileName() {
        // Names have one-second precision, so two calls within the same second return the same
        // name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
    }

    /** 通知媒体库扫描新图片，让它出现在相册里 */
    public static void galleryAddPic(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /** 按目标宽高取 2 的幂次缩小后解码图片 */
    public static Bitmap comPressdImage(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass reads only the image size into options and decodes no pixels.
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // Doubles the sample size while the halved image would still cover the target. Example:
        // 4000x3000 with target 1000x750 goes to 2, then 4, and stops before 8 because 500 is
        // below 1000, so the image decodes at 1000x750.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality 90; a write error is printed and swallowed, and the stream is closed either
            // way.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
