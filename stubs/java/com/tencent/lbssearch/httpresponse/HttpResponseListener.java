// Stand-in for the Tencent LBS search SDK v1 (com.tencent.lbssearch): receives a search answer.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener {

    void onSuccess(int status, BaseObject result);

    void onFailure(int status, String message, Throwable error);
}
