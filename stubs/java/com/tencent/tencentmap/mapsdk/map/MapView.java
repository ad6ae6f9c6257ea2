// Stand-in for the Tencent 2D map SDK (com.tencent.tencentmap.mapsdk.map): a map view that shows
// nothing (no map tiles can be had here); its TencentMap keeps the camera and markers.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final TencentMap map = new TencentMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return map;
    }

    /**
     * Empty here; the SDK's view needs these lifecycle calls forwarded.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
