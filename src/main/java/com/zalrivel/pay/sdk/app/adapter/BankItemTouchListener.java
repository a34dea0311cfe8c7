package com.zalrivel.pay.sdk.app.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a row while it is pressed. The touch is not consumed, so the list's own item click still
 * runs.
 */
class BankItemTouchListener implements View.OnTouchListener {
	final BankSelectorAdapter.BankItemViewHolder holder;

	BankItemTouchListener(BankSelectorAdapter.BankItemViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setAlpha(0.6f);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			v.setAlpha(1f);
			break;
		default:
			break;
		}
		return false;
	}
}
