package com.mimeno.app.market.base.callback;

import com.mimeno.app.market.util.NetworkUtil;

/**
 * A presenter bound to its view between attach and detach; mView is null outside that span.
 */
public class BasePresenter<V> {

    public V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }

    protected boolean isNetworkConnected() {
        return NetworkUtil.isNetworkConnected();
    }
}
