/*
 * Activity whose whole content is one empty View, with no other behavior.
 */
package com.zalrivel.pay.sdk.app.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class PayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new  View(this));
	}
	
}
