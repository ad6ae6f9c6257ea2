// Stand-in for the Tencent 2D map SDK (com.tencent.mapsdk.raster.model): how a marker is drawn.
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    float anchorU;
    float anchorV;
    boolean visible = true;
    boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
