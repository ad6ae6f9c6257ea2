/*
 * Base for the app's API calls. Each call builds a Volley string request from a base URL, an
 * optional action and a parameter map, and adds it to one queue shared by every instance. A tag,
 * when given, is set on each request this instance sends.
 */
package so.laodao.snd.api;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import callback.VolleyCallback;

/**
 * 所有接口类的基类：用 Volley 发请求，应答原文交给 VolleyCallback。
 * action 放在地址的查询串里；POST 的参数作表单提交，GET 的参数放在查询串里。
 */
public class ApiRequest {
    /**
     * Shared by all instances and created on the first send from the application context, so the
     * queue holds no particular activity.
     */
    private static RequestQueue requestQueue;

    protected Context context;
    private VolleyCallback callback;
    private String tag;

    public ApiRequest(Context context, VolleyCallback callback) {
        this(context, callback, null);
    }

    public ApiRequest(Context context, VolleyCallback callback, String tag) {
        this.context = context;
        this.callback = callback;
        this.tag = tag;
    }

    /**
     * Sends the POST with no form fields.
     */
    public void requestPost(String url, String action) {
        requestPost(url, action, new HashMap<String, Object>());
    }

    /**
     * Each value becomes text through String.valueOf, so a null value is sent as the text "null".
     */
    public void requestPost(String url, String action, Map<String, Object> params) {
        final Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Utf8Request(Request.Method.POST, withAction(url, action)) {
            @Override
            protected Map<String, String> getParams() {
                return form;
            }
        });
    }

    public void requestGet(String url, String action) {
        requestGet(url, action, new HashMap<String, Object>());
    }

    public void requestGet(String url, String action, Map<String, Object> params) {
        // Example: base "u" with action "list" becomes "u?action=list", and params {page: 2} then
        // add "&page=2"; with a null action the first parameter takes the '?'.
        StringBuilder builder = new StringBuilder(withAction(url, action));
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.append(builder.indexOf("?") < 0 ? '?' : '&').append(encode(entry.getKey()))
                    .append('=').append(encode(String.valueOf(entry.getValue())));
        }
        send(new Utf8Request(Request.Method.GET, builder.toString()));
    }

    /**
     * A null action leaves the URL unchanged; otherwise the action is joined with '&' when the URL
     * already has a query string, and with '?' when it does not.
     */
    private static String withAction(String url, String action) {
        if (action == null) {
            return url;
        }
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "action=" + encode(action);
    }

    /**
     * Java requires every platform to support UTF-8, so the exception branch does not run in
     * practice.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(Request<String> request) {
        // 同一地址的请求参数各不相同（POST 表单、带 key 的查询串）：不缓存，也不和进行中的同址请求合并
        request.setShouldCache(false);
        if (tag != null) {
            request.setTag(tag);
        }
        // The lock keeps two threads from each creating a queue on first use.
        synchronized (ApiRequest.class) {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
            }
        }
        requestQueue.add(request);
    }

    /** 按 UTF-8 读应答的字符串请求 */
    private class Utf8Request extends StringRequest {
        /**
         * Uses the listeners of the outer instance's callback for the decoded body or the error.
         */
        Utf8Request(int method, String url) {
            super(method, url, callback.loadingListener(), callback.errorListener());
        }

        /**
         * The body is decoded as UTF-8 whatever charset the response headers name.
         */
        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            return Response.success(new String(response.data, StandardCharsets.UTF_8),
                    HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}
