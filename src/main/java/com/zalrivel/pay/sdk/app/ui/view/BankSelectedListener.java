/*
 * Handles a wallet chosen in the dialog. It closes the dialog if it is open, stores the choice on
 * the activity and refreshes the wallet row, which also checks the wallet image.
 */
package com.zalrivel.pay.sdk.app.ui.view;

import com.zalrivel.pay.sdk.app.entity.response.PayWayInfo;
import com.zalrivel.pay.sdk.app.ui.view.dialog.BagDialog.BagSelectListener;

class BankSelectedListener implements BagSelectListener {

	final PayListActivity activity;

	BankSelectedListener(PayListActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onBankSelected(int selected, PayWayInfo bankInfo) {
		if (activity.bagDialog.isShowing()) {
			activity.bagDialog.dismiss();
		}
		activity.currentSelectorBankInfo = bankInfo;

		activity.setBankInfoView(activity.currentSelectorBankInfo);

	}

}
