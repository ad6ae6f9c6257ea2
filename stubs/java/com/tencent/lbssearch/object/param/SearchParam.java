// Stand-in for the Tencent LBS search SDK v1 (com.tencent.lbssearch): a place search by keyword
// around a point.
package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

public class SearchParam {

    String keyword;
    Nearby boundary;

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam boundary(Nearby boundary) {
        this.boundary = boundary;
        return this;
    }

    public static class Nearby {

        Location point;
        int radius;

        public Nearby point(Location point) {
            this.point = point;
            return this;
        }

        public Nearby r(int radius) {
            this.radius = radius;
            return this;
        }
    }
}
