/*
 * Callback pair for an online payment's result text or failure message.
 */
package com.mimeno.cpa.pay.listener;

public interface DYOnlinePayResultListener {
	void onSuccess(String result);
	void onFailed(String msg);
}
