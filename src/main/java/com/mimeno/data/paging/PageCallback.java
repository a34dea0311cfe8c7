/*
 * Callback for a paged request: it receives either the loaded list or the failure details.
 */
package com.mimeno.data.paging;

public interface PageCallback<T> {

    void onSuccess(T list);

    void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError);

}
