/*
 * Callback that receives the whole payment password once input is complete.
 */
package com.mimeno.cpa.pay.listener;

public interface PayPasswordInputCallBack {
	void InputComplete(String password);
}
