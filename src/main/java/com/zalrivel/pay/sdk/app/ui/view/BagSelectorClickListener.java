/*
 * Opens the activity's wallet dialog; the dialog is created in initViewData before listeners
 * attach.
 */
package com.zalrivel.pay.sdk.app.ui.view;

import android.view.View;

class BagSelectorClickListener implements View.OnClickListener {
	final PayListActivity activity;

	BagSelectorClickListener(PayListActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.bagDialog.show();
	}

}
