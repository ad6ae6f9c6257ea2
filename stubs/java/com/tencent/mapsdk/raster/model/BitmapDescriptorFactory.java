// Stand-in for the Tencent 2D map SDK (com.tencent.mapsdk.raster.model): marker icons.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptorFactory {

    /**
     * Gives an empty icon here, not the SDK's default pin.
     */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
