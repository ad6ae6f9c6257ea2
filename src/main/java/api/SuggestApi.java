/*
 * Fetches place suggestions from an external suggestion service. The user's input is encoded with
 * Uri.encode and appended to the query string, while type and num go in the map passed to
 * requestPost with a null action.
 */
package api;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;
import so.laodao.snd.api.ApiRequest;

/**
 * 提示类
 */
public class SuggestApi extends ApiRequest {
    public static final String suggestUrl = "http://suggest.lagou.com/suggestion?";

    public SuggestApi(Context context, VolleyCallback volleyCallback) {
        super(context, volleyCallback);
    }

    public SuggestApi(Context context, VolleyCallback volleyCallback, String tag) {
        super(context, volleyCallback, tag);
    }

    /**
     * 获取工作地点提示列表
     */
    public void getWplaceList(String input, int companyId) {

        Map<String, Object> map = new HashMap<>();
        map.put("type", 5);
        map.put("num", 5);
        // suggestUrl already ends in "?". Uri.encode escapes spaces and reserved characters, so
        // "New York" becomes "New%20York".
        requestPost(suggestUrl + "input=" + Uri.encode(input), null, map);
    }


}
