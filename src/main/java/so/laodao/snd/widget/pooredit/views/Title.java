/*
 * Runs the title block of an article editor: an editable title plus up to three photo slots.
 * Photos arrive either as local file paths through setimage, which shows a downscaled preview and
 * starts an async upload, or as server paths through setImage(List), which are loaded with
 * Universal Image Loader. The photos list is the shared state: entry i belongs to slot i+1
 * (container, BaseImage, delete icon), and updatestatus redraws every slot from it. getJsonBean
 * reads the list and each slot's net URL to build a TitleBean. initUI must run before any other
 * method, since every other method uses the views it looks up.
 */
package so.laodao.snd.widget.pooredit.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import so.laodao.snd.R;
import so.laodao.snd.api.OssUploader;
import callback.UploadListener;
import event.ArticlePhoto;
import so.laodao.snd.util.PhotoUtil;
import so.laodao.snd.widget.pooredit.bean.EditBean;

public class Title extends BaseContainer {
    EditText titleEdit;//编辑标题
    RelativeLayout imgLayout1;
    RelativeLayout imgLayout2;
    RelativeLayout imgLayout3;
    BaseImage image1;
    BaseImage image2;
    BaseImage image3;
    ImageView delete1;
    ImageView delete2;
    ImageView delete3;
    /**
     * Ordered like the slots, holding at most three entries: setimage refuses a fourth. An entry
     * with a local path came from the device; one without uses its photopath, a server path
     * resolved by toFullUrl.
     */
    List<ArticlePhoto> photos=new ArrayList<>();
    String imagePath;

    private DisplayImageOptions displayOptions;
    /**
     * Passed to PhotoPicker, which starts its activity for a result, so the picked photos come
     * back to the hosting Activity's onActivityResult under this code.
     */
    private static final int REQUEST_PICK_PHOTO = 304;
    private static final int REQUEST_PREVIEW_PHOTO = 306;
    /**
     * Must be an Activity: uploadImage casts it to call runOnUiThread.
     */
    Context context;
    public String getImagePath() {
        return imagePath;
    }

    protected View rootView;

    public Title(Context context) {
        super(context);
        this.context = context;
    }

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    LayoutInflater inflater;

    @Override
    public void initUI() {
        // Shows the default background while loading, on failure and for empty URLs, and caches in
        // memory and on disk; RGB_565 uses two bytes per pixel, half of ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg)
                .cacheInMemory(true)
                .showImageOnFail(R.drawable.defalt_bg)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(false)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and attached to this container at the end of initUI.
        rootView = inflater.inflate(R.layout.artcle_title, null, false);
        titleEdit = (EditText) rootView.findViewById(R.id.title);
        imgLayout1 = (RelativeLayout) rootView.findViewById(R.id.rl_img_1);
        imgLayout2 = (RelativeLayout) rootView.findViewById(R.id.rl_img_2);
        imgLayout3 = (RelativeLayout) rootView.findViewById(R.id.rl_img_3);
        image1 = (BaseImage) rootView.findViewById(R.id.img_show1);
        image2 = (BaseImage) rootView.findViewById(R.id.img_show2);
        image3 = (BaseImage) rootView.findViewById(R.id.img_show3);
        delete1 = (ImageView) rootView.findViewById(R.id.delete_1);
        delete2 = (ImageView) rootView.findViewById(R.id.delete_2);
        delete3 = (ImageView) rootView.findViewById(R.id.delete_3);
        // Removes the first photo and shifts the slot net URLs up one place so they stay aligned
        // with photos; e.g. [A,B,C] becomes [B,C] with image1 holding B's URL, image2 C's and
        // image3 null, then updatestatus redraws the bitmaps.
        delete1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                photos.remove(0);
                image1.setNeturl(image2.getNeturl());
                image2.setNeturl(image3.getNeturl());
                image3.setNeturl(null);
                updatestatus();
            }
        });
        delete2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least two photos; updatestatus shows this icon only when the list has
                // two or more entries.
                photos.remove(1);
                image2.setNeturl(image3.getNeturl());
                image3.setNeturl(null);
                updatestatus();
            }
        });
        delete3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                photos.remove(2);
                image3.setNeturl(null);
                updatestatus();
            }
        });
        // All three containers open the same picker; a click only reaches a container that
        // updatestatus or setimage left clickable, which means the slot is empty.
        imgLayout1.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent();
            intent.putExtra("picnum",3-photos.size());
            PhotoPicker.builder()
                    .setPhotoCount(9)
                    .setShowCamera(true)
                    .setShowGif(true)
                    .setPreviewEnabled(false)
                    .start((Activity) getContext(), REQUEST_PICK_PHOTO);
        }
    });
        imgLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("picnum",3-photos.size());
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start((Activity) getContext(), REQUEST_PICK_PHOTO);
            }
        });
        imgLayout3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("picnum",3-photos.size());
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start((Activity) getContext(), REQUEST_PICK_PHOTO);
            }
        });
        addView(rootView);
    }
    /**
     * Redraws every slot from photos: local entries are decoded from disk at reduced size, server
     * entries are loaded through the image loader, then the trailing size check hides the unused
     * slots and makes them clickable again.
     */
    public void updatestatus() {
        for(int i=0;i<photos.size();i++) {
            if(photos.get(i).getLocalpath()!=null) {
                BitmapFactory.Options option = new BitmapFactory.Options();
                // First pass reads only the dimensions, so outWidth is known without allocating
                // pixels.
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photos.get(i).getLocalpath(), option);
                int in = option.outWidth;
                BitmapFactory.Options opt1 = new BitmapFactory.Options();
                //引用系统定义好的压缩机制
                opt1.inScaled = true;
                //得到手机屏幕用于显示区域的宽度度：
                WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                //得到我们的图片压缩比例：
                int yasuoNum = manager.getDefaultDisplay().getWidth();
                // Keeps the division below from dividing by zero.
                if (yasuoNum == 0) {
                    yasuoNum = 60;
                }
                //写入压缩比例：
                opt1.inSampleSize = in / yasuoNum;
                //需要重新赋值为false
                opt1.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(photos.get(i).getLocalpath(), opt1);
                // This branch never shows a delete icon; the size check after the loop does that.
                if (i == 0) {
                    image1.setVisibility(View.VISIBLE);
                    try {
                        image1.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imgLayout1.setClickable(false);
                } else if (i == 1) {
                    image2.setVisibility(View.VISIBLE);
                    image2.setImageBitmap(bitmap);
                    imgLayout2.setClickable(false);
                } else if (i == 2) {
                    image3.setVisibility(View.VISIBLE);
                    image3.setImageBitmap(bitmap);
                    imgLayout3.setClickable(false);
                }
            }else {
                // Server entry: the slot is marked fully uploaded (progress 100), keeps the full
                // URL as its net URL and shows its delete icon.
                ArticlePhoto articlePhoto=photos.get(i);
                String photopath=toFullUrl(articlePhoto.getPhotopath());
                switch (i){
                    case 0:
                        image1.setVisibility(VISIBLE);
                        imgLayout1.setClickable(false);
                        image1.setProgress(100);
                        delete1.setVisibility(VISIBLE);
                        image1.setNeturl(photopath);
                        ImageLoader.getInstance().displayImage(photopath,image1,displayOptions);
                        break;
                    case 1:
                        image2.setNeturl(photopath);
                        image2.setProgress(100);
                        ImageLoader.getInstance().displayImage(photopath,image2,displayOptions);
                        image2.setVisibility(VISIBLE);
                        imgLayout2.setClickable(false);
                        delete2.setVisibility(VISIBLE);
                        break;
                    case 2:
                        image3.setNeturl(photopath);
                        image3.setProgress(100);
                        ImageLoader.getInstance().displayImage(photopath,image3,displayOptions);
                        image3.setVisibility(VISIBLE);
                        imgLayout3.setClickable(false);
                        delete3.setVisibility(VISIBLE);
                        break;
                }
            }
        }//for end
        // Only slots past the list size are reset; slots below it keep what the loop set. Size 0
        // makes every container clickable and hides every image and icon.
        if(photos.size()==0) {
            imgLayout1.setClickable(true);
            imgLayout2.setClickable(true);
            imgLayout3.setClickable(true);
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            delete1.setVisibility(View.GONE);
            delete2.setVisibility(View.GONE);
            delete3.setVisibility(View.GONE);
        }else if(photos.size()==1){
            imgLayout2.setClickable(true);
            imgLayout3.setClickable(true);
            delete1.setVisibility(View.VISIBLE);
            delete2.setVisibility(View.GONE);
            delete3.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
        }else if(photos.size()==2){
            imgLayout3.setClickable(true);
            delete1.setVisibility(View.VISIBLE);
            delete2.setVisibility(View.VISIBLE);
            delete3.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
        }else if(photos.size()==3){
            delete1.setVisibility(View.VISIBLE);
            delete2.setVisibility(View.VISIBLE);
            delete3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Appends a local photo, shows a preview scaled to a third of the screen in each direction (a
     * 1080x1920 screen gives 360x640 bounds), adds the file to the gallery and uploads it. The
     * slot is picked from the new size, so after adding to two photos it goes to slot 2.
     */
    public void setimage(String path) {
        if(photos.size()>=3){
            Toast.makeText(getContext(),">3个",Toast.LENGTH_SHORT).show();
        }else{
            ArticlePhoto photo=new ArticlePhoto();
            photo.setLocalpath(path);
            photos.add(photo);
            WindowManager wm=(WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
            int width=wm.getDefaultDisplay().getWidth()/3;
            int high=wm.getDefaultDisplay().getHeight()/3;
            Bitmap bitmap= PhotoUtil.comPressdImage(new File(path),width,high);
            PhotoUtil.galleryAddPic(getContext(),path);
            if (photos.size() == 1) {
                image1.setVisibility(View.VISIBLE);
                image1.setImageBitmap(bitmap);
                imgLayout1.setClickable(false);
                uploadImage(photos.get(0).getLocalpath(), image1, delete1);
            } else if (photos.size() == 2) {
                image2.setVisibility(View.VISIBLE);
                image2.setImageBitmap(bitmap);
                imgLayout2.setClickable(false);
                uploadImage(photos.get(1).getLocalpath(), image2, delete2);
            } else if (photos.size() == 3) {
                image3.setVisibility(View.VISIBLE);
                image3.setImageBitmap(bitmap);
                imgLayout3.setClickable(false);
                uploadImage(photos.get(2).getLocalpath(), image3, delete3);
            }
        }
    }
    /**
     * Upload callbacks post their work to the UI thread with runOnUiThread, since views may only
     * be touched there. The slot's delete icon is passed in but the callbacks do not use it;
     * updatestatus decides icon visibility.
     */
    private void uploadImage(String loacalpath,final BaseImage image,final ImageView delete){
        OssUploader uploader =new OssUploader(context);
         uploader.upLoadFileByAsync(loacalpath, new UploadListener() {
             @Override
             public void onProgress(final long current, final long max) {
                 ((Activity) context).runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                        // Long arithmetic keeps current*100 from overflowing on large files; 512
                        // of 2048 bytes gives 25.
                        image.setProgress((int)(current*100/max));
                    }
                });
             }

             @Override
             public void onSuccess(String url, final String neturl) {
                 ((Activity) context).runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         // This net URL is what getJsonBean later reports for the slot.
                         image.setNeturl(neturl);
                         image.setProgress(100);
                         updatestatus();
                     }
                 });

             }

             @Override
             public void onFailed(final String errMsg) {
                 ((Activity) context).runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                         // Redraw so the delete icon appears and the photo can be removed.
                         updatestatus();
                     }
                 });
             }
         });
    }
    @Override
    protected void setup() {
        // Same type value that TitleBean.setType writes.
        type = 87;
    }

    @Override
    public boolean isEmpty() {
        // Always reports content, so the block counts as filled even with an empty title and no
        // photos.
        return false;
    }

    @Override
    public Object getJsonBean() {
        // Pairs photos[i]'s local path with slot i+1's net URL; for server photos the local path
        // stays null. The title text is always set, even when empty.
        TitleBean bean = new TitleBean();
        int count = photos.size();
        for(int i=0;i<count;i++){
            switch (i){
                case 0:
                    bean.setImgPath1(photos.get(0).getLocalpath());
                    bean.setNeturl1(image1.getNeturl());
                    break;
                case 1:
                    bean.setImgPath2(photos.get(1).getLocalpath());
                    bean.setNeturl2(image2.getNeturl());
                    break;
                case 2:
                    bean.setImgPath3(photos.get(2).getLocalpath());
                    bean.setNeturl3(image3.getNeturl());
                    break;
            }
        }
        bean.setTitlename(titleEdit.getText().toString());
        return bean;
    }

    @Override
    public void focus() {
        titleEdit.requestFocus();
    }

    /**
     * Serialized form of this block: the title plus a local path and net URL for each of the three
     * slots.
     */
    class TitleBean extends EditBean {
        private String titlename;
        private String imgPath1;
        private String neturl1;
        private String imgPath2;
        private String neturl2;
        private String imgPath3;
        private String neturl3;
        private int counter;

        public String getTitlename() {
            return titlename;
        }

        public TitleBean setTitlename(String titlename) {
            this.titlename = titlename;
            return this;
        }

        public TitleBean() {
        }

        public String getImgPath1() {
            return imgPath1;
        }

        public TitleBean setImgPath1(String imgPath1) {
            this.imgPath1 = imgPath1;
            return this;
        }

        public String getNeturl1() {
            return neturl1;
        }

        public TitleBean setNeturl1(String neturl1) {
            this.neturl1 = neturl1;
            return this;
        }

        public String getImgPath2() {
            return imgPath2;
        }

        public TitleBean setImgPath2(String imgPath2) {
            this.imgPath2 = imgPath2;
            return this;
        }

        public String getNeturl2() {
            return neturl2;
        }

        public TitleBean setNeturl2(String neturl2) {
            this.neturl2 = neturl2;
            return this;
        }

        public String getImgPath3() {
            return imgPath3;
        }

        public TitleBean setImgPath3(String imgPath3) {
            this.imgPath3 = imgPath3;
            return this;
        }

        public String getNeturl3() {
            return neturl3;
        }

        public TitleBean setNeturl3(String neturl3) {
            this.neturl3 = neturl3;
            return this;
        }

        @Override
        public EditBean setType() {
            this.type = 87;
            return this;
        }
    }

    public void settitle(String title) {
        titleEdit.setText(title);
    }

    /**
     * url1 only acts as a presence check. When it is non-empty, url2 becomes the net URL of the
     * next free slot; url2 is then handed to setimage as a local file path, which adds it,
     * previews it and uploads it.
     */
    public void setImage(String url1,String url2) {
        if(url1!=null&&!url1.isEmpty()){
            if(photos.size()==0){
                image1.setNeturl(url2);
            }else if(photos.size()==1){
                image2.setNeturl(url2);
            }else if(photos.size()==2){
                image3.setNeturl(url2);
            }
        }
        if(url2!=null&&!url2.isEmpty()) {
            setimage(url2);
        }
    }
    /**
     * Replaces all photos with server paths; entries past the third get no slot, since showImages
     * and updatestatus only handle indexes 0 to 2.
     */
    public void setImage(List<String> urllist){
        photos.clear();
        for(String url:urllist){
            ArticlePhoto articlePhoto=new ArticlePhoto();
            articlePhoto.setPhotopath(url);
            photos.add(articlePhoto);
        }
        showImages(photos);
        updatestatus();
    }
    private void showImages(List<ArticlePhoto>photos){
        for(int i=0;i<photos.size();i++){
            String imagepath=photos.get(i).getPhotopath();
            imagepath=toFullUrl(imagepath);
            switch (i){
                case 0:
                    image1.setVisibility(VISIBLE);
                    imgLayout1.setClickable(false);
                    image1.setProgress(100);
                    delete1.setVisibility(VISIBLE);
                    image1.setNeturl(imagepath);
                    ImageLoader.getInstance().displayImage(imagepath,image1,displayOptions);
                    break;
                case 1:
                    image2.setNeturl(imagepath);
                    image2.setProgress(100);
                    ImageLoader.getInstance().displayImage(imagepath,image2,displayOptions);
                    image2.setVisibility(VISIBLE);
                    imgLayout2.setClickable(false);
                    delete2.setVisibility(VISIBLE);
                    break;
                case 2:
                    image3.setNeturl(imagepath);
                    image3.setProgress(100);
                    ImageLoader.getInstance().displayImage(imagepath,image3,displayOptions);
                    image3.setVisibility(VISIBLE);
                    imgLayout3.setClickable(false);
                    delete3.setVisibility(VISIBLE);
                    break;
            }
        }
    }

    /**
     * Prefixes a relative path with the image host root and leaves a URL that already starts with
     * it unchanged; url must not be null, since startsWith is called on it.
     */
    private String toFullUrl(String url) {
        if(!url.startsWith("http://images.example/")){
            url="http://images.example/"+url;
        }
        return url;
    }

    /**
     * Drops the bitmaps and nulls the slot views. After this any method that touches image1 to
     * image3 fails, so call it only when the block is being discarded.
     */
    public void clearbitmap(){
        if(image1!=null){
            image1.setImageDrawable(null);
            image1=null;
        }
        if(image2!=null){
            image2.setImageDrawable(null);
            image2=null;
        }
        if(image3!=null){
            image3.setImageDrawable(null);
            image3=null;
        }
    }

}
