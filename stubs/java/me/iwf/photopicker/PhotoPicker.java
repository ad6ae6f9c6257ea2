// Stand-in for PhotoPicker (me.iwf.photopicker): opens PhotoPickerActivity, which hands back the
// paths of the picked images under KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class PhotoPicker {

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        private int photoCount = 9;
        private boolean showCamera = true;
        private boolean showGif;
        private boolean previewEnabled = true;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            this.previewEnabled = previewEnabled;
            return this;
        }

        public Intent getIntent(Context context) {
            PhotoPickerIntent intent = new PhotoPickerIntent(context);
            intent.setPhotoCount(photoCount);
            intent.setShowCamera(showCamera);
            intent.setShowGif(showGif);
            intent.putExtra(PhotoPickerActivity.EXTRA_PREVIEW_ENABLED, previewEnabled);
            return intent;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(getIntent(activity), requestCode);
        }
    }
}
