package com.mimeno.app.market.myview.convenientbanner.holder;

/**
 * Makes the holders of a ConvenientBanner's pages. createHolder must return a BannerHolder.
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
