// Stand-in for the Tencent 2D map SDK (com.tencent.mapsdk.raster.model): a marker icon.
package com.tencent.mapsdk.raster.model;

/**
 * Holds no image here; the SDK's descriptor wraps a bitmap.
 */
public class BitmapDescriptor {
}
