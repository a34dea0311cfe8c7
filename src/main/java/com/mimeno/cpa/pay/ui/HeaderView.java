/*
 * A shared title bar inflated into a LinearLayout, with a back arrow, a title, a customer-service
 * link and a back text. It handles its own clicks: the arrow calls the main flipper's back(true),
 * the service link tries to dial a fixed number and falls back to copying it to the clipboard with
 * a hint, and the back text calls clearCachedDrawables. Screens get the child views through the
 * getters to hide them or to replace their listeners, as the EViewBase subclasses here do.
 */
package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClipboardUtils;
import com.mimeno.cpa.helper.FormUtils;
import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.pay.engine.AppEngine;

public class HeaderView extends LinearLayout implements OnClickListener {

	private ImageView mImgPrevious;
	private TextView mTextTitle;
	private TextView mTextService;
	private TextView mTextBack;

	public HeaderView(Context context) {
		// Chains to the three-argument constructor with no attributes and style 0.
		this(context, null);
	}
	
	public HeaderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_cpa_pay_header, this);
		// Runs after inflate, because inflate attaches the layout to this view, which is what
		// findViewById searches.
		findByViewId();
	}
	
	private void findByViewId() {
		mImgPrevious = (ImageView) findViewById(ResourceIds.Id.mimeno_game_previous);
		mTextTitle = (TextView) findViewById(ResourceIds.Id.tv_header_title);
		mTextService = (TextView) findViewById(ResourceIds.Id.tv_mimeno_game_pay_service);
		mTextBack = (TextView) findViewById(ResourceIds.Id.tv_mimeno_game_pay_back);
		mImgPrevious.setOnClickListener(this);
		mTextService.setOnClickListener(this);
		mTextBack.setOnClickListener(this);
	}

	public void setTitle(String title) {
		// A null or empty title clears the text instead of showing "null".
		mTextTitle.setText(TextUtils.isEmpty(title) ? "" : title);
	}

	public void onClick(View v) {
		int id = v.getId();
		if(id == ResourceIds.Id.mimeno_game_previous) {
			// Flipper failures are caught and printed so that a tap cannot crash the screen.
			try {
				AppEngine.getInstance().getMainFlipper().back(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else if(id == ResourceIds.Id.tv_mimeno_game_pay_service) {
			// Any exception from dialing, for example on a device that cannot dial, falls through
			// to copying the same number with a paste hint.
			try {
				FormUtils.dialPhone(getContext(), "010-55550123");
			} catch (Exception e) {
				ClipboardUtils.copyToClipboard(getContext(), "010-55550123", "复制成功,可以粘贴到系统拨号界面进行拨打");
			}
		}else if(id ==ResourceIds.Id.tv_mimeno_game_pay_back) {
			try {
				AppEngine.getInstance().getMainFlipper().clearCachedDrawables();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public ImageView getImgPrevious() {
		return mImgPrevious;
	}

	/**
	 * Setters only swap the field reference; the new view is not added to the layout and gets no
	 * listener from this class.
	 */
	public void setImgPrevious(ImageView mImgPrevious) {
		this.mImgPrevious = mImgPrevious;
	}

	public TextView getTextTitle() {
		return mTextTitle;
	}

	public void setTextTitle(TextView mTextTitle) {
		this.mTextTitle = mTextTitle;
	}

	public TextView getTextService() {
		return mTextService;
	}

	public void setTextService(TextView mTextService) {
		this.mTextService = mTextService;
	}

	public TextView getTextBack() {
		return mTextBack;
	}

	public void setTextBack(TextView mTextBack) {
		this.mTextBack = mTextBack;
	}
	
	
}
