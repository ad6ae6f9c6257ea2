// Stand-in for the Tencent LBS search SDK v1 (com.tencent.lbssearch): an address suggestion request.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {

    String keyword;

    public SuggestionParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
