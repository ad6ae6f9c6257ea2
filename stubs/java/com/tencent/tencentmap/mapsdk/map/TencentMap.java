// Stand-in for the Tencent 2D map SDK (com.tencent.tencentmap.mapsdk.map): keeps the camera and the
// markers of a map that draws nothing. Moving the camera reports it settled, as a map does.
package com.tencent.tencentmap.mapsdk.map;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<Marker>();
    private LatLng center;
    private int zoom = 10;
    private OnMapCameraChangeListener cameraListener;

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public LatLng getMapCenter() {
        return center;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /** Moves the camera to target; the listener hears of the move and, afterwards, that it settled. */
    public void animateTo(LatLng target) {
        center = target;
        if (cameraListener == null) {
            return;
        }
        final OnMapCameraChangeListener listener = cameraListener;
        listener.onCameraChange(new CameraPosition(center, zoom));
        // The move settles on the next main-loop turn, with no animation time, unlike the SDK map,
        // which animates first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCameraChangeFinish(new CameraPosition(center, zoom));
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        cameraListener = listener;
    }

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
