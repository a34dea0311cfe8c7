/*
 * Receives progress size strings, a result path, failure messages and clear events.
 */
package com.mimeno.app.market.callback;

public interface StatusCallback {
    public void onSuccess(String srcPath);

    public void onFailure(String msg);

    public void onProgress(String curSize) ;

    public void onClear();
}
