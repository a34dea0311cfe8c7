/*
 * On a tap of the wallet row, checks the wallet's check image as the current payment option.
 */
package com.zalrivel.pay.sdk.app.ui.view;

import android.view.View;

class BagClickListener implements View.OnClickListener {
	final PayListActivity activity;

	BagClickListener(PayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchCheckedStatus(activity.bagCheckIv);
	}

}
