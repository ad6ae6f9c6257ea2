// Stand-in for the Tencent LBS search SDK v1 (com.tencent.lbssearch): base of the search answers.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
