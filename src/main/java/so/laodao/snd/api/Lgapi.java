/*
 * Builds a place-suggestion query: the user's text is percent-encoded with Uri.encode and appended
 * to the URL as input, while type and num go in the map.
 */
package so.laodao.snd.api;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

public class Lgapi extends ApiRequest {
    public Lgapi(Context context, VolleyCallback vif) {
        super(context, vif);
    }

    public Lgapi(Context context, VolleyCallback vif, String jobTag) {
        super(context, vif, jobTag);
    }
    public static final String URL_RELEASE_LG="http://suggest.lagou.com/suggestion?";
    public void getWplaceList(String lgplace, int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 5);
        params.put("num",5);
        // No action name is passed here, unlike the other request classes; for example, input "a
        // b" becomes input=a%20b.
        requestPost(URL_RELEASE_LG+"input=" + Uri.encode(lgplace), null, params);
    }

}
