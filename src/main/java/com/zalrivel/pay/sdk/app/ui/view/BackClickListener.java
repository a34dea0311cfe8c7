/*
 * Closes the payment list activity, then dispatches a cancelled result through its cancel method.
 */
package com.zalrivel.pay.sdk.app.ui.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final PayListActivity activity;

	BackClickListener(PayListActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.cancel();
	}

}
