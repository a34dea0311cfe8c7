/*
 * Activity that takes intents for the IWXAPI from WeiXinUtil and passes each one to handleIntent
 * with itself as the handler, both on create and on each new intent. It closes when a response
 * arrives or when handleIntent returns false.
 */
package com.mimeno.app.market.dyclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mimeno.app.market.MarketResources;
import com.mimeno.common.util.WeiXinUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MarketResources.Layout2.mimeno_activity_wxentry);
		wxApi = WeiXinUtil.getApi();
		try {
			// handleIntent can call back onReq or onResp on this activity; when it returns false
			// the activity finishes at once.
			boolean result = wxApi.handleIntent(getIntent(), this);
			if (!result) {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent() below reads the new one, not the one the
		// activity started with.
		setIntent(intent);
		boolean result = wxApi.handleIntent(getIntent(), this);
		if (!result) {
			finish();
		}
	}

	@Override
	public void onReq(BaseReq baseReq) {
		baseReq.getType();
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// Any response closes the activity, whatever its result.
		finish();
	}
}
