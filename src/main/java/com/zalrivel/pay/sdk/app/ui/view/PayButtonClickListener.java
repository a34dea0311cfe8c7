/*
 * Starts payment when the pay button is tapped. It stops with a toast if the network is down or
 * nothing is checked; otherwise it asks PaymentManager to pay the order with the selected option's
 * wayId.
 */
package com.zalrivel.pay.sdk.app.ui.view;

import android.view.View;
import android.widget.Toast;

import com.zalrivel.pay.sdk.app.entity.response.PayWayInfo;
import com.zalrivel.pay.sdk.app.payment.PaymentManager;
import com.zalrivel.pay.sdk.app.util.NetworkUtils;

class PayButtonClickListener implements View.OnClickListener {
	final PayListActivity activity;

	PayButtonClickListener(PayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, "网络异常，请检查网络情况", 1000).show();
			return;
		}
		if (activity.selectionPayWayPosition < 0) {
			Toast.makeText(activity, "请选择支付方式", 1000).show();
			return;
		}
		// The check image at selectionPayWayPosition carries the chosen PayWayInfo as its tag.
		PayWayInfo currentSelectorBankInfo = (PayWayInfo)activity.radioViews.get(activity.selectionPayWayPosition).getTag();
		PaymentManager.getInstance().payByOrderNum(activity,activity.orderNum,String.valueOf(currentSelectorBankInfo.wayId));
	}

}
