package com.mimeno.app.market.myview.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of a ConvenientBanner. The banner makes a new holder for every page it shows, calls
 * createView once, then onBind with the page's position and item.
 */
public interface BannerHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
