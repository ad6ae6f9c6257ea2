// Stand-in for ConvenientBanner 1.x (com.bigkoo.convenientbanner): makes a holder for each page.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
