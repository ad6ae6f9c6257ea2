// Stand-in for the Tencent LBS search SDK v1 (com.tencent.lbssearch): no search service is
// reachable here, so every search finds nothing; the answer comes on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

public class TencentSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener listener) {
        answer(listener, new SearchResultObject());
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
        answer(listener, new Geo2AddressResultObject());
    }

    public void address2geo(Address2GeoParam param, HttpResponseListener listener) {
        answer(listener, new Address2GeoResultObject());
    }

    public void suggestion(SuggestionParam param, HttpResponseListener listener) {
        answer(listener, new SuggestionResultObject());
    }

    private void answer(final HttpResponseListener listener, final BaseObject nothingFound) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The status is always 0 and no param is ever read; the SDK passes the real
                // response status.
                listener.onSuccess(0, nothingFound);
            }
        });
    }
}
