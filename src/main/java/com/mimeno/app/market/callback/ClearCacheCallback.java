/*
 * Receives the start and the success or failure of a cache-clearing operation.
 */
package com.mimeno.app.market.callback;

public interface ClearCacheCallback {

    public void onStart() ;

    public void onSuccess();

    public void onFailure();

}
