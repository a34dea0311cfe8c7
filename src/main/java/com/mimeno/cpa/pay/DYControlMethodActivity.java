/*
 * Portrait activity that sets up the shared AppEngine with a new view flipper and a main-thread
 * handler. It then passes an intent of arguments to SDKAppEngine, which decides what to show. The
 * intent always carries sdk_bind_mobile set to 102. autoBindMobile is true unless the launching
 * intent has a preventCallback extra.
 */
package com.mimeno.cpa.pay;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewFlipper;
import com.mimeno.cpa.pay.engine.SDKAppEngine;
import com.mimeno.cpa.pay.listener.OnCancelProcessCallBack;
import com.mimeno.cpa.sdkimpl.common.ApkResourceActivity;

public class DYControlMethodActivity extends ApkResourceActivity {
	private Handler mMainHandler = new Handler();
	private SDKAppEngine mSDKAppEngine;
	private static final String TAG = "DYControlMethodActivity";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controlPageShow();
    }

    private void controlPageShow(){
    	if(mSDKAppEngine == null){
    		mSDKAppEngine = new SDKAppEngine();
    	}
    	EViewFlipper mEViewFlipper = new EViewFlipper(DYControlMethodActivity.this);
    	AppEngine.getInstance().init(DYControlMethodActivity.this, mMainHandler, mEViewFlipper);
    	Intent mIntent = new Intent();
    	mIntent.putExtra("sdk_bind_mobile", 102);

    	if(getIntent() == null || !getIntent().hasExtra("preventCallback")){
    		mIntent.putExtra("autoBindMobile", true);
    	}else{
    		mIntent.putExtra("autoBindMobile", false);
    	}

    	mSDKAppEngine.lookAtArgumentsSDK(mIntent);
    	// Installed after AppEngine.init, which receives the flipper; the back action closes this
    	// activity.
    	setListener();
    }

    private void setListener(){
    	AppEngine.getInstance().getMainFlipper().setBackListener(new OnCancelProcessCallBack() {
			@Override
			public void onCancelClick() {
				finish();
			}
		});
    }
}
