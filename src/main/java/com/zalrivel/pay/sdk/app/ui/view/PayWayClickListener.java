package com.zalrivel.pay.sdk.app.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrivel.pay.sdk.app.entity.response.PayWayInfo;

class PayWayClickListener implements View.OnClickListener {
	final PayListActivity activity;

	PayWayClickListener(PayListActivity activity) {
		this.activity = activity;
	}

	/**
	 * A tap anywhere on a pay-way row checks that row's radio, the ImageView tagged with its
	 * PayWayInfo.
	 */
	@Override
	public void onClick(View v) {
		ViewGroup row = (ViewGroup) v;
		for (int i = 0; i < row.getChildCount(); i++) {
			View child = row.getChildAt(i);
			if (child instanceof ImageView && child.getTag() instanceof PayWayInfo) {
				activity.switchCheckedStatus((ImageView) child);
			}
		}
	}
}
