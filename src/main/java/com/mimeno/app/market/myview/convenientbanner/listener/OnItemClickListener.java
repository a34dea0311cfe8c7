package com.mimeno.app.market.myview.convenientbanner.listener;

/**
 * Tap on a banner page; position is the index of the page's item in the banner's data list.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
