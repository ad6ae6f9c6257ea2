// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): what a location request asks for.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {

    private int requestLevel;
    private boolean allowCache;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }
}
