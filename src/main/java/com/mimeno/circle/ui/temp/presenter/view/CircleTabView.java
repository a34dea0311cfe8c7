/*
 * Callback contract through which a tab screen receives page results or failures from
 * `CircleTabPresenter`, on top of the `ResultListener` callbacks.
 */
package com.mimeno.circle.ui.temp.presenter.view;

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.base.callback.ResultListener;

/**
 * Results for CircleTabPresenter.requestData; refreshable echoes the caller's flag.
 */
public interface CircleTabView  extends ResultListener {

    void onDataLoaded(boolean refreshable, CircleTabItemSC result);

    /**
     * error is the code passed to the request's failure callback.
     */
    void onDataFailed(boolean refreshable, int error, String msg);

}
