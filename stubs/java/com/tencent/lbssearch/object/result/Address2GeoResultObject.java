// Stand-in for the Tencent LBS search SDK v1 (com.tencent.lbssearch): the coordinate of an address.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

public class Address2GeoResultObject extends BaseObject {

    /** Null when nothing was found. */
    public Address2GeoResult result;

    public static class Address2GeoResult {
        public Location location;
    }
}
