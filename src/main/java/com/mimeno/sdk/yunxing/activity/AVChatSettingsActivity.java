/*
 * Shows the call settings screen: it sets the settings layout and sets up the toolbar, titled
 * through a DefaultActivityConfig whose title resource is the settings string.
 */
package com.mimeno.sdk.yunxing.activity;

import android.os.Bundle;

import com.mimeno.sdk.yunxing.YunXingResources;
import com.mimeno.sdk.yunxing.common.activity.ActivityConfig;
import com.mimeno.sdk.yunxing.common.activity.DefaultActivityConfig;
import com.mimeno.sdk.yunxing.common.activity.UI;

public class AVChatSettingsActivity extends UI {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(YunXingResources.Layout2.avchat_settings_layout);

		ActivityConfig config = new DefaultActivityConfig();
		config.titleResId = YunXingResources.Strings.nrtc_settings;
		setupToolbar(YunXingResources.Id.toolbar, config);
	}
}
