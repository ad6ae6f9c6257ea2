/*
 * Adapts Volley's two listener types to one abstract class. Subclasses implement onSuccess and
 * onError. The two factory methods wrap those methods into a Response.Listener and a
 * Response.ErrorListener, which are then passed to a Volley request.
 */
package callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class VolleyCallback {
  public Response.Listener<String> successListener;
  public Response.ErrorListener failureListener;

  /**
   * Each call builds a fresh listener and overwrites the public field, so the field holds only the
   * latest listener.
   */
  public Response.Listener<String> loadingListener() {
    successListener = new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        VolleyCallback.this.onSuccess(response);
      }
    };
    return successListener;
  }

  public Response.ErrorListener errorListener() {
    failureListener = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        VolleyCallback.this.onError(error);
      }
    };
    return failureListener;
  }

  public abstract void onSuccess(String response);

  public abstract void onError(VolleyError error);
}
