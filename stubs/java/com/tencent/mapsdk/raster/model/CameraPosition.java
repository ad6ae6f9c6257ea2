// Stand-in for the Tencent 2D map SDK (com.tencent.mapsdk.raster.model): where the map camera is.
package com.tencent.mapsdk.raster.model;

public class CameraPosition {

    private final LatLng target;
    private final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
