/*
 * Scans and generates QR codes with ZXing. Decoding starts from decode(), which shows a chooser,
 * opens the camera CaptureActivity, or opens a one-photo picker. Both screens are launched for
 * result from the Activity passed as context, so that Activity has to forward its results to
 * onActivityResult, which delivers the text through decodeQR. Encoding runs on a new thread and
 * hands a Bitmap, or null on any failure, to encodeQR. Encoding results and picked-image decoding
 * results arrive on that worker thread, not the main thread.
 */
package so.laodao.snd.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import so.laodao.snd.zxing.activity.CaptureActivity;
import so.laodao.snd.zxing.decode.BitmapLuminanceSource;

/**
 * 类描述：二维码解析类
 */

public class QrCodeHelper {

  /**
   * Codes 1 to 3 are handled by decode and codes 4 and 5 by encode; any other value makes either
   * method do nothing.
   */
  public static final int ACTION_CHOOSE = 1;
  public static final int ACTION_SCAN = 2;
  public static final int ACTION_SCAN_FILE = 3;
  public static final int ACTION_ENCODE = 4;
  public static final int ACTION_ENCODE_LOGO = 5;
  /**
   * startActivityForResult request codes; onActivityResult uses them to tell the photo picker
   * apart from the camera scanner.
   */
  private static final int REQUEST_PICK = 102;
  private static final int REQUEST_SCAN = 257;
  private Context context = null;
  private QrCodeListener listener = null;
  // LOGO宽度的一半
  private  static final int LOGO_HALF_SIZE = 60;

  /**
   * context must be an Activity for the scan and pick actions, which cast it; with a null
   * listener, results are dropped.
   */
  public QrCodeHelper(Context context, QrCodeListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public void decode(int action) {
    switch (action) {
      case ACTION_CHOOSE:
        showChooser();
        break;
      case ACTION_SCAN:
        actionScan();
        break;
      case ACTION_SCAN_FILE:
        actionScanFile();
        break;
    }
  }

  public void encode(final int action, final String content) {
    encode(action, content, null);
  }

  /**
   * imagePath is read only for ACTION_ENCODE_LOGO; the two-argument overload passes null for it.
   */
  public void encode(final int action, final String content, final String imagePath) {
    new Thread(new Runnable() {
      @Override public void run() {
        switch (action) {
          case ACTION_ENCODE:
            try {
              Bitmap bm = encodeQRCode(content);
              if (listener != null) {
                listener.encodeQR(bm);
              }
            } catch (Exception e) {
              if (listener != null) {
                listener.encodeQR(null);
              }
            }
            break;
          case ACTION_ENCODE_LOGO:
            try {
              // If the file cannot be decoded, logo is null and the next call throws; the catch
              // turns that into encodeQR(null).
              Bitmap logo = BitmapFactory.decodeFile(imagePath);
              Bitmap bm = encodeQRCode(content, logo, BarcodeFormat.QR_CODE);
              // The logo's pixels have already been copied into bm, so recycling the source does
              // not affect the result.
              logo.recycle();
              if (listener != null) {
                listener.encodeQR(bm);
              }
            } catch (Exception e) {
              if (listener != null) {
                listener.encodeQR(null);
              }
            }
            break;
        }
      }
    }).start();
  }

  /**
   * 显示扫描方式选择框
   */
  private void showChooser() {
    List<String> list = new ArrayList<>();
    list.add("相机");
    list.add("相册");
    String[] strings = list.toArray(new String[list.size()]);
    AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
    builder.setTitle("扫描方式");
    // The cancel button only closes the dialog.
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {

      }
    });
    // Item 0 starts the camera scanner and item 1 the photo picker; the default branch also falls
    // back to the camera.
    builder.setItems(strings, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case 0:
            actionScan();
            break;
          case 1:
            actionScanFile();
            break;
          default:
            actionScan();
        }
      }
    });
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  /**
   * The scanned text comes back to onActivityResult under REQUEST_SCAN.
   */
  public void actionScan() {
    Intent intent = new Intent(context, CaptureActivity.class);
    ((Activity) context).startActivityForResult(intent, REQUEST_SCAN);
  }

  /**
   * The picker allows one photo; its path returns to onActivityResult under REQUEST_PICK.
   */
  public void actionScanFile() {
    PhotoPicker.builder()
            .setPhotoCount(1)
            .setShowCamera(true)
            .setShowGif(true)
            .setPreviewEnabled(false)
            .start((Activity) context, REQUEST_PICK);
  }

  /**
   * 生成简单二维码
   */
  public static Bitmap encodeQRCode(String input) throws WriterException {
    // Hints: the UTF-8 character set, so non-ASCII content survives, and the highest
    // error-correction level, H.
    Hashtable<EncodeHintType, Object> myHashTable = new Hashtable<EncodeHintType, Object>();
    myHashTable.put(EncodeHintType.CHARACTER_SET, "UTF-8");
    myHashTable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
    MultiFormatWriter writer = new MultiFormatWriter();
    // The matrix is at least 320 by 320, so the loops read the real size from the matrix.
    BitMatrix matrix = writer.encode(input, BarcodeFormat.QR_CODE, 320, 320, myHashTable);
    int bmWidth = matrix.getWidth();
    int bmHeight = matrix.getHeight();
    int[] pixels = new int[(bmWidth * bmHeight)];
    for (int y = 0; y < bmHeight; y++) {
      for (int x = 0; x < bmWidth; x++) {
        if (matrix.get(x, y)) {
          // Set modules become opaque black (0xFF000000) and all others opaque white (0xFFFFFFFF),
          // in the packed ARGB form that setPixels takes.
          pixels[(y * bmWidth + x)] = -16777216;
        } else {
          pixels[(y * bmWidth + x)] = -1;
        }
      }
    }
    Bitmap bm = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
    bm.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);
    return bm;
  }

  /**
   * 生成带logo二维码
   *
   * @param input 二维码图片信息
   * @param logo 最中间logo图片信息
   * @param qrCodeWriter 条码种类
   */
  public static Bitmap encodeQRCode(String input, Bitmap logo, BarcodeFormat qrCodeWriter)
          throws WriterException {
    Matrix matrix = new Matrix();
    // Scales any logo to 120 by 120, twice LOGO_HALF_SIZE, so it fills the centre window cut out
    // below.
    matrix.setScale(120f / logo.getWidth(), 120f / logo.getHeight());
    // Rounds the corners of the 120-pixel logo with a radius of 40.
    Bitmap logo_roundCorner =  makeRoundCorner(
            Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, false), 40);
    MultiFormatWriter writer = new MultiFormatWriter();
    Hashtable<EncodeHintType, Object> myHashTable = new Hashtable<EncodeHintType, Object>();
    myHashTable.put(EncodeHintType.CHARACTER_SET, "UTF-8");
    // Level H gives readers the most room to recover the modules the centre logo hides.
    myHashTable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
    // Here the matrix is at least 600 by 600, and qrCodeWriter picks the barcode format.
    BitMatrix matrixQR = writer.encode(input, qrCodeWriter, 600, 600, myHashTable);
    int bmWidth = matrixQR.getWidth();
    int bmHeight = matrixQR.getHeight();
    // For a 600-wide code halfW is 300, so the strict bounds make the logo window run from x 241
    // to 359, which is 119 pixels each way.
    int halfW = bmWidth / 2;
    int halfH = bmHeight / 2;
    int[] pixels = new int[(bmWidth * bmHeight)];
    for (int y = 0; y < bmHeight; y++) {
      for (int x = 0; x < bmWidth; x++) {
        if (x > halfW - LOGO_HALF_SIZE && x < halfW + LOGO_HALF_SIZE && y > halfH - LOGO_HALF_SIZE && y < halfH + LOGO_HALF_SIZE) {
          // The offsets map that window onto logo coordinates 1 to 119, which stay inside the
          // 120-pixel logo; the logo's row 0 and column 0 are never drawn.
          pixels[(y * bmWidth + x)] = logo_roundCorner.getPixel(x - halfW + LOGO_HALF_SIZE, y - halfH + LOGO_HALF_SIZE);
        } else {
          // Unset modules keep the array default 0, which is fully transparent, unlike the white
          // used by the simple encoder.
          if (matrixQR.get(x, y)) {
            pixels[(y * bmWidth + x)] = -16777216;
          }
        }
      }
    }
    Bitmap bm = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
    bm.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);
    return bm;
  }

  /**
   * 对生成的logo四角进行处理
   * @param bitmap logo图片信息
   * @param pixels 四个角的距离
   */
  public static Bitmap makeRoundCorner(Bitmap bitmap, int pixels){
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Bitmap output = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint();
    final Rect rect = new Rect(0, 0, width, height);
    final RectF rectF = new RectF(rect);
    paint.setAntiAlias(true);
    canvas.drawARGB(0, 0, 0, 0);        // 背景透明
    paint.setColor(0xff424242);
    // Draws an opaque rounded rectangle on the transparent canvas to serve as a mask.
    canvas.drawRoundRect(rectF,pixels,pixels,paint);
    // SRC_IN keeps bitmap pixels only where the mask is opaque, so the corners outside the rounded
    // rectangle stay transparent.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    paint.setColor(0xff424242);
    canvas.drawBitmap(bitmap, rect, rect, paint);
    return output;
  }

  /**
   * Handles only the two request codes above. The picker path decodes on a new thread, while the
   * camera path reports at once on the calling thread.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_PICK:
        if (resultCode == Activity.RESULT_OK && data != null) {
          // The picker returns paths as a string list under this key; only the first path is used,
          // because one photo is allowed.
          final List<String> photos =
                  data.getStringArrayListExtra("SELECTED_PHOTOS");
          final String photoPath = photos.get(0);
          new Thread(new Runnable() {
            @Override public void run() {
              Result result = decodeImage(photoPath);
              if (listener != null) {
                if (result != null) {
                  listener.decodeQR(result.getText());
                } else {
                  listener.decodeQR(null);
                }
              }
            }
          }).start();
        }
        break;
      case REQUEST_SCAN:
        String resultStr = "";
        // The scanner signals success with result code 200 and the qrcode extra. Any other code,
        // such as a cancel, passes an empty string rather than null to the listener.
        if (resultCode == 200) {
          resultStr = data.getStringExtra("qrcode");
        }
        if (listener != null) {
          listener.decodeQR(resultStr);
        }
        break;
    }
  }

  /**
   * Returns null for an empty path, a file that cannot be decoded, or an image with no readable QR
   * code.
   */
  private Result decodeImage(String path) {
    if (TextUtils.isEmpty(path)) {
      return null;
    }

    Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
    hints.put(DecodeHintType.CHARACTER_SET, "UTF8");

    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass only fills options with the image size; no pixels are loaded and the bitmap
    // returned is null.
    options.inJustDecodeBounds = true;
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    options.inJustDecodeBounds = false;
    // The sample size is the height divided by 200, truncated. A 1000-pixel-high photo gives 5,
    // which the decoder rounds down to 4, giving a 250-pixel-high image. Any height under 200
    // gives 0, which is raised to 1 below.
    int sampleSize = (int) (options.outHeight / (float) 200);
    if (sampleSize <= 0) sampleSize = 1;
    options.inSampleSize = sampleSize;
    bitmap = BitmapFactory.decodeFile(path, options);
    if (bitmap == null) {
      return null;
    }

    BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
    BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
    QRCodeReader reader = new QRCodeReader();
    // Not-found, checksum and format errors are printed and fall through to null.
    try {
      return reader.decode(bitmap1, hints);
    } catch (NotFoundException e) {
      e.printStackTrace();
    } catch (ChecksumException e) {
      e.printStackTrace();
    } catch (FormatException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 获取图片真实路径
   * @param contentUri 图片URI
   */
  public String getRealPathFromURI(Uri contentUri) {
    // res stays empty when no row matches or when an exception is thrown, because the catch
    // swallows it.
    String res = "";
    Cursor cursor = null;
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
              DocumentsContract.isDocumentUri(context, contentUri)) {
        String docId = DocumentsContract.getDocumentId(contentUri);
        // Document IDs have the form type:number; the number after the colon is looked up by _ID
        // among external images.
        String[] split = docId.split(":");
        String id = split[1];
        String[] column = { MediaStore.Images.Media.DATA };
        String sel = MediaStore.Images.Media._ID + "=?";
        cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[] { id }, null);
        int columnIndex = cursor.getColumnIndex(column[0]);
        if (cursor.moveToFirst()) {
          res = cursor.getString(columnIndex);
        }
      } else {
        // Other content URIs are queried directly for the same data column.
        String[] column = { MediaStore.Images.Media.DATA };
        cursor = context.getContentResolver().query(contentUri,
                column, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
          int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
          res = cursor.getString(column_index);
        }
      }
    } catch (Exception e) {

    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return res;
  }

  /**
   * encodeQR receives null when encoding fails. decodeQR receives null when a picked image has no
   * code, and an empty string when the camera scan returned no text.
   */
  public interface QrCodeListener {
    void encodeQR(Bitmap bitmap);

    void decodeQR(String result);
  }
}
