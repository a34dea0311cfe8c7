/*
 * Generic listener: onSuccess gets the parsed value, and onCancel gets the failure details.
 */
package com.mimeno.cpa.openapi.interfaces;

public interface IOwnedCommonCallBack<T> {

    void onSuccess(T t);

    void onCancel(Throwable ex, int errorNo, String strMsg, boolean isFailure);
}
