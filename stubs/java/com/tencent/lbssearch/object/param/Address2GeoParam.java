// Stand-in for the Tencent LBS search SDK v1 (com.tencent.lbssearch): a geocode request.
package com.tencent.lbssearch.object.param;

public class Address2GeoParam {

    String address;

    public Address2GeoParam address(String address) {
        this.address = address;
        return this;
    }
}
