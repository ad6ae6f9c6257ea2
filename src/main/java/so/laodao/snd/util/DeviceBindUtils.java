/*
 * Registers or clears the device's push token on the server through ApiClient.bindDevice. Binding
 * sends the installation ID stored in preferences, and unbinding sends an empty one. Both
 * callbacks are empty, so success and failure are ignored.
 */
package so.laodao.snd.util;

import android.content.Context;

import com.android.volley.VolleyError;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiClient;

public class DeviceBindUtils {
    public static void  bindDevices(Context context,String deviceToken){
        String installationId = PrefUtil.getStringPref(context, "installationId", "");
        // Without a stored installation ID nothing is sent.
        if(installationId==null||installationId.isEmpty())return;
        ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
        apiClient.bindDevice(deviceToken, installationId, 1);

    }
    public static void  unBindDevices(Context context,String deviceToken){
        ApiClient apiClient = new ApiClient(context, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
        // There is no preference check here, so the empty installation ID is always sent.
        apiClient.bindDevice(deviceToken, "", 1);

    }
}
