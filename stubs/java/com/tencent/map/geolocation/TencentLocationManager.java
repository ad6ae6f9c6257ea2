// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): its location service can't
// be reached here, so each request is answered once, on the main thread, with the device's last
// known fix from Android's LocationManager (GPS, then network), or with ERROR_NETWORK when there
// is none. The fix has coordinates only (no province, city or district).
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TencentLocationListener> listeners = new ArrayList<TencentLocationListener>();
    private Context context;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** Returns 0: the request is registered. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        // The request argument is ignored, and each call gets a single answer. The real manager
        // keeps sending fixes at the request's interval until removeUpdates.
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                final Location last = lastKnown();
                if (last == null) {
                    listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "no location");
                    return;
                }
                listener.onLocationChanged(new TencentLocation() {
                    public double getLatitude() {
                        return last.getLatitude();
                    }

                    public double getLongitude() {
                        return last.getLongitude();
                    }

                    public String getProvince() {
                        return null;
                    }

                    public String getCity() {
                        return null;
                    }

                    public String getDistrict() {
                        return null;
                    }
                }, TencentLocation.ERROR_OK, "");
            }
        });
        // Always 0, though the real manager can return an error code.
        return 0;
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }
}
