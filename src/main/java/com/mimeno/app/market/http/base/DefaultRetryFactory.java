/*
 * Allows one retry after session expiry; build emits a single item at once, so the request is sent
 * again right away with no delay.
 */
package com.mimeno.app.market.http.base;

import io.reactivex.Observable;

/**
 * 默认重试一次
 */

public class DefaultRetryFactory implements RetryFactory {

    private static final int DEFAULT_RETRY_COUNT = 1;

    @Override
    public Observable<?> build() {
        return Observable.just(1);
    }

    @Override
    public int retryCount() {
        return DEFAULT_RETRY_COUNT;
    }

}
