// Stand-in for the Tencent LBS search SDK v1 (com.tencent.lbssearch): addresses suggested for a keyword.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResultObject extends BaseObject {

    public List<SuggestionData> data = new ArrayList<SuggestionData>();

    public static class SuggestionData {
        public String title;
        public String address;
        public Location location;
        public String province;
        public String city;
        public String district;
    }
}
