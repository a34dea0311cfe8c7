/*
 * Supplies BaseNetWork's session-expiry retries: how many, and the Observable whose items trigger
 * each one.
 */
package com.mimeno.app.market.http.base;

import io.reactivex.Observable;

/**
 * 会话失效时用于重试的 Observable 及重试次数
 */

public interface RetryFactory {
    
    Observable<?> build();
    int retryCount();
    
}
