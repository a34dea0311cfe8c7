/*
 * Single callback that fires when the user cancels a process.
 */
package com.mimeno.cpa.pay.listener;

public interface OnCancelProcessCallBack {
	void onCancelClick();
}
