/*
 * Closes the payment list activity when a success or failure result is dispatched; a cancel result
 * leaves it alone. It is registered and removed by PayListActivity.
 */
package com.zalrivel.pay.sdk.app.ui.view;

import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.listener.PaymentListener;

class FinishingPaymentListener implements PaymentListener {
	final PayListActivity activity;

	FinishingPaymentListener(PayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onPayFail(PayResult result) {
		activity.finish();
	}

	@Override
	public void onPaySuccess(PayResult result) {
		activity.finish();
	}

}
