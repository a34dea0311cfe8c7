/*
 * A result screen after a phone bind, which decides how leaving it reports back from two flags
 * read in onViewIntent. Leaving by the arrow, the back text or the confirm button goes through
 * intoGame. If the view is torn down without that, destory sends the matching result instead.
 * clickBack keeps the explicit exit and the teardown path from both reporting.
 */
package com.mimeno.cpa.pay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

/**
 * 绑定手机结果提示界面
 *
 */
@SuppressLint("ViewConstructor")
public class MobileBindResultView extends EViewBase implements OnClickListener {

	/**
	 * The same 2000 result that EditAccountView sets after a successful rename.
	 */
	private final int resultCode = 2000;
	
	// 自动绑定手机
	private boolean autoBindMobile;
	// 个人中心手动绑定手机
	private boolean mPersonalBindMobile; 
	
	// 已点击返回,防止重复回调
	private boolean clickBack;
	
	private Button mBtnConfirm;
	
	private PluginCPAUserDataBean mPluginCPAUserDataBean;
	
	public MobileBindResultView(Context context, int id) {
		super(context, id);
		inflate(ResourceIds.Layout2.mimeno_cpa_personal_bind_mobile_result);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onViewIntent(Intent intent) {
		super.onViewIntent(intent);
		if (intent != null) {
			// Each flag changes only when its extra is present, so a missing extra leaves it
			// false.
			if (intent.hasExtra("autoBindMobile")) {
				autoBindMobile = intent.getBooleanExtra("autoBindMobile", false);
			}
			if (intent.hasExtra("personalBindMobile")) {
				mPersonalBindMobile = intent.getBooleanExtra("personalBindMobile", false);
			}
		}
	}
	
	@Override
	protected void initViews() {
		findByViewId();
		setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_personal_bind_mobile));
		getHeaderView().getTextService().setVisibility(View.GONE);
		getPluginCPAUserDataBean();
		getHeaderView().getImgPrevious().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intoGame(false);
			}
		});
		getHeaderView().getTextBack().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intoGame(true);
			}
		});
		
	}

	/**
	 * Checked in priority order: autoBindMobile sets 2000 and finishes; otherwise
	 * mPersonalBindMobile sets 400 without finishing; otherwise clearCached clears the flipper's
	 * cached drawables, or else the view just finishes. When both flags are true, only the
	 * automatic branch runs.
	 */
	private void intoGame(boolean clearCached) {
		clickBack = true;
		if (autoBindMobile) {
			AppEngine.getInstance().getMainFlipper().setResult(resultCode);
			finish();
			return;
		} else if (mPersonalBindMobile) {
			AppEngine.getInstance().getMainFlipper().setResult(400);
			return;
		} else if (clearCached) {
			AppEngine.getInstance().getMainFlipper().clearCachedDrawables();
		} else {
			finish();
		}
	}
	
	private void getPluginCPAUserDataBean() {
		mPluginCPAUserDataBean = new PluginCPAUserDataBean();
		mPluginCPAUserDataBean.Data = CpaOwnedSdk.getPluginCPAUserInfo();
	}

	@Override
	public void destory() {
		// Skipped once intoGame has run. Unlike intoGame, both flags act independently here, so
		// with both true, 2000 and then 400 are set.
		if (!clickBack) {
			if (autoBindMobile) {
				AppEngine.getInstance().getMainFlipper().setResult(resultCode);
				finish(false);
			}
			if (mPersonalBindMobile) {
				AppEngine.getInstance().getMainFlipper().setResult(400);
			}
		}
	}

	private void findByViewId() {
		mBtnConfirm = ((Button) findViewById(ResourceIds.Id.btn_confirm));
		mBtnConfirm.setOnClickListener(this);
	}

	public void onClick(View v) {
		int id = v.getId();
		if(id == ResourceIds.Id.btn_confirm) {
			// Confirm behaves like the header's back text, passing clearCached as true.
			intoGame(true);
		}
	}
	
}
