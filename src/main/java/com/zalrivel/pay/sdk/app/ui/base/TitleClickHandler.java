/*
 * Forwards a click on any of a Title's three containers to that Title's listener, matching the
 * clicked view by reference.
 */
package com.zalrivel.pay.sdk.app.ui.base;

import android.view.View;

class TitleClickHandler implements View.OnClickListener {

	final Title title;

	TitleClickHandler(Title title) {
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		// Read at click time, so a listener set later still applies; with none set, clicks do
		// nothing.
		if (title.clickListener != null) {
			if (v == title.taskIncomeLayout) {
				title.clickListener.onLeftClicked(title.taskIncomeLayout,
						title.dialogBack);
			} else if (v == title.downArrow) {
				title.clickListener.onRightClicked(title.downArrow,
						title.rightIcon);
			} else if (v == title.centerContainer) {
				title.clickListener.onTitleClicked(title.centerContainer,
						title.titleView);
			}
		}
	}

}
