/*
 * Builds a rich-text editor as a vertical layout with a scrolling content area above a toolbar,
 * and forwards load and export calls to the EditView inside that area. Picker and camera results
 * come back through onActivityResult, which writes the returned paths into the static selectedView
 * or titleView and appends newly filled images through EditView.instance. The static fields are
 * shared by every instance, and clearbitmap leaves both view fields null, so it has to be the last
 * call.
 */
package so.laodao.snd.widget.pooredit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import event.ArticleDetail;
import so.laodao.snd.widget.pooredit.constants.ActionCodes;
import so.laodao.snd.widget.pooredit.views.BaseContainer;
import so.laodao.snd.widget.pooredit.views.EditView;
import so.laodao.snd.widget.pooredit.views.File;
import so.laodao.snd.widget.pooredit.views.Image;
import so.laodao.snd.widget.pooredit.views.Title;
import so.laodao.snd.widget.pooredit.views.ToolBar;

public class PoorEdit extends LinearLayout {
    ToolBar toolBar;
    EditScroll scrollView;

    public PoorEdit(Context context) {
        super(context);
        init();
    }

    public PoorEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        setOrientation(VERTICAL);
        // The scroll area is added before the toolbar so the vertical layout places the toolbar at
        // the bottom.
        scrollView = new EditScroll(getContext());
        addView(scrollView);
        toolBar = new ToolBar(getContext());
        addView(toolBar);

        setBackgroundColor(Color.WHITE);

    }


    public String exportJSON(String title){
        return scrollView.exportJSON(title);
    }

    public void loadJson(String json){
        scrollView.loadJson(json);
    }

    public void loadData(String json){
        scrollView.loadJson(json);
    }

    public void loadData(ArticleDetail jsonBean){

        scrollView.loadData(jsonBean);
    }

    public void loadDataEdit(ArticleDetail jsonBean){

        scrollView.loadDataEdit(jsonBean);
    }


    /**
     * Writes the static field, so the loader set here applies to every PoorEdit, not only this
     * one.
     */
    public void setImageLoader(Image.ImageLoadDelegate imageLoader){
        this.imageLoader = imageLoader;
    }

    public ArticleDetail getData() {
        return scrollView.getData();
    }

    class EditScroll extends ScrollView {

        EditView editView;
        public EditScroll(Context context) {
            super(context);
            init();
            setVerticalScrollBarEnabled(false);
        }

        public EditScroll(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        private void init(){
            // Zero height with weight 1 makes the scroll area take all the height the toolbar
            // leaves free.
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            editView = new EditView(getContext());
            // The window call that follows casts the context to Activity, so the editor needs an
            // Activity context; it lets the window resize for the keyboard and starts with the
            // keyboard hidden.
            addView(editView);

            ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        }

        public String exportJSON(String title){
            return editView.exportJSON(title);
        }

        public void loadJson(String json){
            editView.loadJson(json);
        }

        public void loadData(ArticleDetail jsonBean){
            editView.loadData(jsonBean);
        }

        public void loadDataEdit(ArticleDetail jsonBean){
            editView.loadDataEdit(jsonBean);
        }


        public ArticleDetail getData(){
            return editView.getArtcleDetail();
        }

        /**
         * Releases the editor's bitmaps and drops the EditView, so this must be the last call on
         * this scroll area.
         */
        public void clearbitmap(){
            editView.clearbitmap();
            editView = null;
        }
        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // On every scroll change, each image the editor reports gets loadImageOrRemoveIfNeed
            // called, so the per-image decision is re-run as the visible area moves.
            List<Image> imageList = editView.getImages();

            for(int i = 0; i < imageList.size(); i ++)
                imageList.get(i).loadImageOrRemoveIfNeed();
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are dropped before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The cases mix this class's private codes with ActionCodes values; none are equal, so
        // each code reaches exactly one case.
        switch (requestCode) {
            //标题图片选择回调

            case REQUEST_TITLE_GALLERY:
                if (intent != null) {

                    if (requestCode == REQUEST_TITLE_GALLERY) {
                        ArrayList<String> photos = null;
                        if (intent != null) {
                            // The picker returns its chosen paths as a string list under
                            // SELECTED_PHOTOS, and each path is passed to the title view in order.
                            photos = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                        }

                        for (int i = 0, n = photos.size(); i < n; i++) {

                            ((Title)titleView).setimage(photos.get(i));
                        }
                    }
                }
                break;

            //标题回调
            case REQUEST_TITLE_IMAGE:
                // The result intent is not read here: the path comes from the title view itself
                // and is applied only when a file exists there.
                String s = ((Title)titleView).getImagePath();
                if(s != null && new java.io.File(s).exists()){
                    if (TextUtils.isEmpty(s)) return;
                    ((Title)titleView).setimage(s);
                }

                break;

            //选中图片时回调
            case REQUEST_MULTI_IMAGE:
                // Returning early means a result with no target block is dropped.
                if (selectedView == null) return;
                if (intent != null) {
                    ArrayList<String> photos = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                    for (int i = 0, n = photos.size(); i < n; i++) {
                        // The first photo fills the selected block, which is also appended if it
                        // had not loaded yet; each further photo gets a new Image appended. With
                        // three photos, the selected block shows the first and two new blocks
                        // follow.
                        if (i == 0)

                            if(!((Image) selectedView).isLoadstatus()){
                                ((Image)selectedView).setImage(photos.get(i),0);
                                EditView.instance.append(selectedView);
                            } else {
                                ((Image)selectedView).setImage(photos.get(i),0);
                            }
                        else {

                            Image imageView = new Image(getContext());
                            imageView.setImage(photos.get(i),0);
                            EditView.instance.append(imageView);
                        }
                    }
                }

                break;
            // A picked file is recorded on the selected block, cast to File, by the path part of
            // the returned Uri.
            case ActionCodes.REQUEST_FILE:
                if (selectedView == null) return;
                Uri uri = intent.getData();
                ((File) selectedView).setFilePath(uri.getPath());
                break;
            case REQUEST_IMAGE:
                if (selectedView == null) return;
                String path = ((Image)selectedView).getImagePath();
                if(path != null){
                    java.io.File f = new java.io.File(path);
                    if(!f.exists()){
                        return;
                    }
                    if (TextUtils.isEmpty(path)) return;
                    if(!((Image)selectedView).isLoadstatus()) {
                        ((Image)selectedView).setImage(path,0);
                        EditView.instance.append(selectedView);
                    }
                    else
                        ((Image)selectedView).setImage(path,0);
                }
                break;

            case ActionCodes.REQUEST_GALLERY_IMAGE:
                if (selectedView == null) return;
                // The gallery Uri is resolved to a file path through MediaStore, and an empty or
                // missing path leaves the block unchanged.
                String filePath = imagePathOf(intent.getData());

                if (filePath != null && filePath.length() != 0) {
                    if(!((Image)selectedView).isLoadstatus()) {
                        ((Image) selectedView).setImage(filePath, 0);
                        EditView.instance.append(selectedView);
                    }
                    else
                        ((Image)selectedView).setImage(filePath,0);

                }
                break;
            // Title picks skip the selectedView check because they target titleView.
            case ActionCodes.REQUEST_TITLE_PICK:
                String s1 = imagePathOf(intent.getData());

                if (s1 != null && s1.length() != 0) {

                    ((Title)titleView).setimage(s1);
                }
                break;

        }
    }

    /**
     * Maps a returned content Uri to a file path through the MediaStore DATA column, reading the
     * first row only; null when there is no such row or column.
     */
    private String imagePathOf(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContext().getContentResolver().query(uri, filePathColumn, null, null, null);
        String filePath = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * Request codes for the pickers whose results onActivityResult handles; they share that switch
     * with ActionCodes and must stay distinct from its values.
     */
    private static final int REQUEST_TITLE_GALLERY = 0x130;
    private static final int REQUEST_TITLE_IMAGE = 0x132;
    private static final int REQUEST_MULTI_IMAGE = 0x133;
    private static final int REQUEST_IMAGE = 0x134;


    /**
     * Static, so one loader serves every editor instance.
     */
    public static Image.ImageLoadDelegate imageLoader;

    /**
     * The block that a pick result is written into; onActivityResult casts it to Image or File by
     * request code, so it must be of the matching type when the picker starts.
     */
    public static BaseContainer selectedView;
    public static BaseContainer titleView;

    public void setCallBack(PoorEditCallback callback){

        toolBar.setCallback(callback);
    }
    public void setID(int articleid){
        toolBar.setId(articleid);

    }

    public interface PoorEditCallback{
        void onSuccess();
    }

    /**
     * Detaches the toolbar callback before removing its views, then releases the scroll area and
     * clears selectedView, so a later image or file result returns early.
     */
    public void clearbitmap(){
        toolBar.setCallback(null);
        toolBar.removeAllViews();
        toolBar = null;
        scrollView.clearbitmap();
        scrollView = null;
        selectedView = null;
    }


}
