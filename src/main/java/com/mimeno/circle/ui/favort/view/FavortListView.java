/*
 * Callback that delivers a favort list page, with a flag marking refreshes.
 */
package com.mimeno.circle.ui.favort.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.circle.entity.favort.FavortListBean;

public interface FavortListView extends ResultListener {
    void showFavortList(boolean isRef, FavortListBean favortListBean);
}
