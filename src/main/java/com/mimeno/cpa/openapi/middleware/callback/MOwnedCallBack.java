/*
 * Callback contract reporting either success or cancellation of an operation, with error details.
 */
package com.mimeno.cpa.openapi.middleware.callback;

public interface MOwnedCallBack {
	void onSuccess();
	void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow);
}
