/*
 * Payment callback for success, or cancellation with cause, error number and timeout flag.
 */
package com.mimeno.cpa.pay.listener;

public interface IDYPayCallBack {
	void onSuccess(String message);
	void onCancel(Throwable throwable, int errorNo, String message, boolean isTimeout);
}
