/*
 * Starts PictureBrowsingActivity with the photo string and the start index as extras.
 */
package so.laodao.snd.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import so.laodao.snd.activity.PictureBrowsingActivity;

/**
 * 打开全屏图片浏览：photos 为逗号分隔的图片地址，从第 index 张开始
 */
public class ImgBrower {

    public static void getImageBrower(Context context, int index, String photos, String title, View view) {
        Intent intent = new Intent(context, PictureBrowsingActivity.class);
        intent.putExtra("photos", photos);
        // The receiving screen must read the index under this exact key.
        intent.putExtra("postion", index);
        context.startActivity(intent);
    }
}
