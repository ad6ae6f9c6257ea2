/*
 * Shows one picture block inside the PoorEdit editor. A tap on the empty block opens a photo
 * picker and stores this view in PoorEdit.selectedView. setImage(String,int) then loads the chosen
 * file, either by decoding it here or through the delegate, attaches baseImage and starts an
 * asynchronous upload whose callbacks set baseImage's progress and network URL on the UI thread.
 * After a picture is set, the tap listener is replaced by a long press that reopens the picker.
 * The one-argument setImage shows a remote picture through Universal Image Loader, and
 * loadImageOrRemoveIfNeed fills or empties the shared bitmap field depending on whether baseImage
 * lies on screen.
 */
package so.laodao.snd.widget.pooredit.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import me.iwf.photopicker.PhotoPicker;

import so.laodao.snd.R;
import so.laodao.snd.api.OssUploader;
import callback.UploadListener;
import so.laodao.snd.util.ScreenUtil;
import so.laodao.snd.widget.pooredit.PoorEdit;
import so.laodao.snd.widget.pooredit.bean.EditBean;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class Image extends BaseContainer {

    /**
     * Request code that both openPicker and startactivity pass to PhotoPicker.start, so the
     * hosting Activity can recognise the pick result.
     */
    private static final int REQUEST_PICK_IMAGE = 307;
    private static final int REQUEST_CAPTURE_IMAGE = 308;
    private BaseImage baseImage;
    private TextView titleView;
    private ImageView placeholderView;
    /**
     * Stays true until a setImage overload runs; isEmpty reports it.
     */
    private boolean emptyFlag = true;
    private ImageLoadDelegate imageLoader;
    /**
     * File path from the last setImage(String,int) call, which getJsonBean saves as imgPath.
     */
    private String sourcePath;
    private String imagePath;
    private OssUploader uploader;
    private DisplayImageOptions displayOptions;
    /**
     * Set to true by the tap and long-press handlers; when baseImage already has a network URL,
     * setImage uploads again only if it is true and otherwise just shows 100 percent progress.
     */
    boolean loadstatus = false;

    public boolean isLoadstatus() {
        return loadstatus;
    }

    public void setLoadstatus(boolean loadstatus) {
        this.loadstatus = loadstatus;
    }
    /**
     * Locally decoded picture shared by setImage and loadImageOrRemoveIfNeed; a held bitmap is
     * recycled before it is replaced or dropped.
     */
    Bitmap bitmap = null;
    public Image(Context context) {
        super(context);
        this.context=context;
        // A placeholder shows while loading, for an empty URI and on failure; pictures are cached
        // on disk only, and RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg)
                .cacheInMemory(false)
                .showImageOnFail(R.drawable.defalt_bg)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(false)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    public Image(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context=context;
        // Same options as the one-argument constructor, so both creation paths load remote
        // pictures the same way.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg)
                .cacheInMemory(false)
                .showImageOnFail(R.drawable.defalt_bg)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(false)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initUI() {
        // Most methods here use baseImage without a null check, so they depend on this having run;
        // clearbitmap sets it back to null.
        baseImage = new BaseImage(getContext());
        setBackground(null);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadstatus = true;
                openPicker(v);
            }
        });
        // The delegate comes from PoorEdit's static field; when it is null, setImage decodes files
        // itself.
        setImageLoader(PoorEdit.imageLoader);
    }

    /**
     * Loads a local file into the block; defWidth is used only when the display reports a width of
     * 0.
     */
    public Image setImage(String imagePath,int defWidth) {
        Bitmap sourceBitmap;
        if (imageLoader == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds the first decode reads only the dimensions into outWidth and
            // outHeight and returns no pixels.
            options.inJustDecodeBounds = true;
            sourceBitmap = BitmapFactory.decodeFile(imagePath, options);
            // 按屏幕宽度压缩
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inScaled = true;
            int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getWidth();
            screenWidth=screenWidth == 0 ?defWidth:screenWidth;
            // Integer division: 2160 on 1080 gives 2, 3240 gives 3, which the decoder rounds down
            // to 2, and 400 gives 0, which is treated as 1.
            opt.inSampleSize =outWidth/screenWidth;
            // Expected displayed height, keeping the aspect ratio at the screen width: 2160x1440
            // on 1080 px gives 720, and 400x300 gives 300 * 1080 / 400 = 810.
            int height = (int) ((long) outHeight * screenWidth / outWidth);
            // This second pass decodes the pixels with the sample size.
            opt.inJustDecodeBounds = false;
            sourceBitmap = BitmapFactory.decodeFile(imagePath, opt);

            baseImage.setImageBitmap(sourceBitmap);
            // The old bitmap is recycled only after baseImage already shows the new one.
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            bitmap = sourceBitmap;
            baseImage.setLocalpath(imagePath);
            // The view is 40 px smaller in each dimension and centred; a 1080 px display and a
            // height of 720 give 1040 by 680.
            baseImage.setLayoutParams(new FrameLayout.LayoutParams(screenWidth - 40, height - 40, Gravity.CENTER));
            // baseImage is attached only while it has no parent, so a replaced picture does not
            // attach it again.
            if (baseImage.getParent() == null) {
                addView(baseImage);
            }
            setBackground(null);
            // Uploads whenever baseImage has no network URL, null or empty alike.
            if (baseImage.getNeturl() == null || (baseImage.getNeturl() != null && baseImage.getNeturl().isEmpty())) {
                uploadImage(imagePath);
            } else {
                if (loadstatus) {
                    uploadImage(imagePath);
                } else baseImage.setProgress(100);
            }
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            sourceBitmap = BitmapFactory.decodeFile(imagePath, options);
            // 按屏幕宽度压缩
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inScaled = true;
            int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getWidth();
            screenWidth=screenWidth == 0 ?defWidth:screenWidth;
            opt.inSampleSize =outWidth/screenWidth;
            int height = (int) ((long) outHeight * screenWidth / outWidth);

            // The delegate path attaches the view when it has no parent yet and always uploads,
            // whatever loadstatus is.
            if (baseImage.getParent() == null) addView(baseImage);
            setBackground(null);
            // The context must be an Activity; the delegate gets the display width and the
            // aspect-correct height as its target size.
            imageLoader.loadImage((Activity) context, baseImage, imagePath, screenWidth, height);
            uploadImage(imagePath);
        }
        // Shared tail of both branches: the block counts as filled, the tap listener is dropped,
        // and only a long press reopens the picker.
        emptyFlag = false;
        setOnClickListener(null);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                loadstatus = true;
                return openPicker(v);
            }
        });
        sourcePath = imagePath;
        return this;
    }


    /**
     * A new uploader is created per call. Callbacks move to the UI thread before touching the
     * view. A failure is shown as a toast, and progress stays at its last value.
     */
    private void uploadImage(String imagePath) {
        uploader = new OssUploader(context);
        uploader.upLoadFileByAsync(imagePath, new UploadListener() {
            @Override
            public void onProgress(final long currentSize, final long totalSize) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percent from bytes: 512 of 2048 gives 25; long arithmetic keeps
                        // currentSize * 100 from overflowing.
                        baseImage.setProgress((int) (currentSize * 100 / totalSize));
                    }
                });
            }

            @Override
            public void onSuccess(String keyId, final String url) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getJsonBean reads this URL later, so a block is saved with its network
                        // address only after the upload succeeds.
                        baseImage.setNeturl(url);
                        baseImage.setProgress(100);
                    }
                });
            }

            @Override
            public void onFailed(final String ecode) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, ecode, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Returns this so the call can be chained.
     */
    public Image setImageLoader(ImageLoadDelegate imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Lets the user pick up to 9 photos, with camera and GIFs and no preview; returning true marks
     * the long press as consumed.
     */
    private boolean openPicker(View v) {
        PhotoPicker.builder()
                .setPhotoCount(9)
                .setShowCamera(true).setShowGif(true).setPreviewEnabled(false)
                .start((Activity) (Image.this.getContext()), REQUEST_PICK_IMAGE);
        PoorEdit.selectedView = Image.this;
        return true;
    }

    /**
     * Same picker launch as openPicker, callable from outside the class.
     */
    public boolean startactivity(int requestPickImage) {
        PhotoPicker.builder()
                .setPhotoCount(9)
                .setShowCamera(true).setShowGif(true).setPreviewEnabled(false)
                .start((Activity) (Image.this.getContext()), REQUEST_PICK_IMAGE);
        PoorEdit.selectedView = Image.this;
        return true;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    protected void setup() {
        // The same value that ImageBean.setType writes.
        type = 81;
    }

    @Override
    public Object getJsonBean() {
        // The width is the view's laid-out width, so it is 0 if the block has not been laid out
        // yet.
        return new ImageBean().setImgPath(sourcePath).
                setWidth(getWidth()).setNeturl(baseImage.getNeturl());
    }

    @Override
    public boolean isEmpty() {
        return emptyFlag;
    }

    Context context;

    /**
     * setImage(String,int) calls an implementation, when one is set, to load the file into
     * baseImage at the given target width and height.
     */
    public interface ImageLoadDelegate {
        void loadImage(Activity activity, ImageView imageView, String path, int targetWidth, int timeBarHeight);
    }

    /**
     * Value object built by getJsonBean to save the block.
     */
    class ImageBean extends EditBean {

        public ImageBean() {
        }

        private int width;

        private String neturl;

        private String imgPath;

        public String getNeturl() {
            return neturl;
        }

        public ImageBean setNeturl(String neturl) {
            this.neturl = neturl;
            return this;
        }

        public String getImgPath() {
            return imgPath;
        }

        public ImageBean setImgPath(String url) {
            this.imgPath = url;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public ImageBean setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public EditBean setType() {
            this.type = 81;
            return this;
        }
    }

    @Override
    public void focus() {
    }

    /**
     * Removes a fixed host prefix and a fixed suffix before storing, so host + a/b.jpg + suffix
     * becomes a/b.jpg; replace removes every occurrence of the suffix text, not only the trailing
     * one.
     */
    public void setneturl(String neturl) {
        String host = "http://cdn.app.example/";
        if (neturl.startsWith(host)) {
            neturl = neturl.substring(host.length());
        }
        String key = "@1e_1c_1000w";
        if (neturl.endsWith(key)) {
            neturl = neturl.replace(key, "");
        }
        baseImage.setNeturl(neturl);
    }

    /**
     * Shows a remote picture: the block counts as filled right away, and progress is set to 100
     * before loading finishes because nothing is uploaded.
     */
    public void setImage(String imgpath){
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        emptyFlag = false;
        final int screenWidth=wm.getDefaultDisplay().getWidth();
        // FIT_XY stretches the bitmap to the layout params computed once loading completes.
        baseImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().displayImage(imgpath, baseImage, displayOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                int bitmapwidth = bitmap.getWidth();
                int bitmapheight = bitmap.getHeight();
                baseImage.setImageBitmap(bitmap);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        screenWidth - 40, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                params.width = screenWidth - 40;
                // Keeps the aspect ratio at the reduced width: an 800x600 bitmap on a 1080 px
                // display gives a width of 1040, a scale of 1.3 and a height of 780.
                float scalewidth = (float) (screenWidth - 40) / bitmapwidth;
                // The height stays WRAP_CONTENT only when the scale is exactly 0.
                if (scalewidth == 0) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else params.height = (int) (bitmapheight * scalewidth);
                addView(baseImage, params);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
        baseImage.setProgress(100);
    }

    public void clearbitmap(){
        if(baseImage!=null){
            baseImage.setImageDrawable(null);
            baseImage=null;
        }
    }
    /**
     * Treats baseImage as visible when its top y is above the screen height and y plus this
     * block's height is above 0; on a 1920 px screen, y = -300 and a height of 500 give 200, so it
     * counts as visible.
     */
    public void loadImageOrRemoveIfNeed() {
        int[] loaction = {0, 0};
        this.baseImage.getLocationOnScreen(loaction); // 获取图片在屏幕中的坐标
        int scorllViewHeight = this.getHeight();  // 获取当前控件的高度
        int imageViewYPosition = loaction[1];  // 获取图片的 Y 轴坐标
        if (imageViewYPosition < ScreenUtil.getScreenHeight(this.context) && imageViewYPosition + scorllViewHeight > 0) { // 如果图片在屏幕上
            String localimgpath=this.baseImage.getLocalpath();
            String neturlpath=this.baseImage.getNeturl();
            // A local file takes precedence; the network URL is displayed only when there is no
            // local path.
            if(localimgpath==null||localimgpath.isEmpty()){
                if(neturlpath!=null&&!neturlpath.isEmpty()){
                    ImageLoader.getInstance().displayImage(neturlpath, baseImage, displayOptions);
                }
            }else{
                // Decodes only when no bitmap is held, reusing the sampling rule of setImage with
                // 720 as the fallback width.
                if(bitmap==null){
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    bitmap = BitmapFactory.decodeFile(localimgpath, options);
                    int outWidth = options.outWidth;
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inScaled = true;
                    int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getWidth();
                    opt.inSampleSize =outWidth/(screenWidth == 0 ?720:screenWidth);
                    opt.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(localimgpath, opt);
                }
                baseImage.setImageBitmap(bitmap);
            }
        }else{
            // Dropping the reference makes the next visible call decode the file again.
            if(bitmap!=null&&!bitmap.isRecycled())bitmap.recycle();
            bitmap=null;
            baseImage.setImageBitmap(null);
        }
    }
}
