/*
 * Relays its launch to AVChatActivity: it copies all incoming extras into a new intent, starts
 * that activity and finishes at once.
 */
package com.mimeno.sdk.yunxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Forwards the received extras to AVChatActivity.
 */
public class AVChatTransferActivity extends Activity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ARouter.getInstance().inject(this);
		if (getIntent() != null && getIntent().hasExtra("arouter_object_key")) {
			getIntent().getStringExtra("arouter_object_key");
		}
		Intent intent = new Intent(this, AVChatActivity.class);
		intent.putExtras(getIntent().getExtras());
		startActivity(intent);
		// Finishing right after startActivity keeps this relay out of the back stack.
		finish();
	}

}
