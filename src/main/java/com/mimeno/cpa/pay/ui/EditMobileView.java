/*
 * Lets the user change the bound phone number in two steps: request an SMS code for the new
 * number, then submit that code together with the new number. The previous number comes from the
 * "mobile" intent extra in onViewIntent and is passed to changePhone with the code and the new
 * number. Both steps run the same phone checks (11 characters, then MobileValidator) and the
 * network check, and submitting also needs a non-empty code. On success the new number goes into
 * CpaUserCache and is returned to the flipper with MODIFY_MOBILE_RESULT_CODE under "mobile".
 * Results from a nested screen that carry the same request and result pair are forwarded in the
 * same way.
 */
package com.mimeno.cpa.pay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.helper.FormUtils;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.cpa.helper.MobileValidator;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.helper.SmsCountdown;
import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

/**
 * 编辑手机号
 *
 */
@SuppressLint("ViewConstructor")
public class EditMobileView extends EViewBase implements OnClickListener {
	
	/**
	 * Previous number from the "mobile" extra; if the extra is absent it stays null and is passed
	 * to changePhone as is.
	 */
	private String mPhone;
	
	private EditText mEditPhone;
	private EditText mEditCode;
	private Button mBtnCode;
	
	private SmsCountdown mBindMobileVerifyCodeUtil;
	private DYLoadingDialog mLoadingDialog;

	public EditMobileView(Context context, int id) {
		super(context, id);
		inflate(ResourceIds.Layout2.mimeno_cpa_personal_eidt_mobile);
	}

	@Override
	protected void initViews() {
		findByViewId();
		setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_personal_edit_account));
		// Hides the header's customer-service link; the back arrow is rebound to finish below,
		// replacing HeaderView's own handler.
		getHeaderView().getTextService().setVisibility(View.GONE);
		getHeaderView().getImgPrevious().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Built after findByViewId so that mBtnCode is already set; the countdown runs on the code
		// button.
		mBindMobileVerifyCodeUtil = new SmsCountdown(mBtnCode);

	}

	@Override
	protected void onViewIntent(Intent intent) {
		super.onViewIntent(intent);
		if(intent != null) {
			if (intent.hasExtra("mobile")) {
				mPhone = intent.getStringExtra("mobile");
			}
		}
	}

	@Override
	protected void onViewResult(int requestCode, int resultCode, Intent data) {
		super.onViewResult(requestCode, resultCode, data);
		// 传递结果
		if (EditAccountView.MODIFY_MOBILE_RESULT_CODE == resultCode && EditAccountView.MODIFY_MOBILE_REQUEST_CODE == requestCode) {
			AppEngine.getInstance().getMainFlipper().setResult(EditAccountView.MODIFY_MOBILE_RESULT_CODE, data);
		}
	}

	@Override
	public void destory() {
		
	}
	
	private void findByViewId() {
		mEditPhone = (EditText) findViewById(ResourceIds.Id.et_mobile);
		mEditCode = (EditText) findViewById(ResourceIds.Id.et_code);
		mBtnCode = (Button) findViewById(ResourceIds.Id.btn_code);
		// Kept as a local because only its click listener is needed.
		Button mBtnConfirm = (Button) findViewById(ResourceIds.Id.btn_submit);
		mBtnCode.setOnClickListener(this);
		mBtnConfirm.setOnClickListener(this);
	}

	public void onClick(View v) {
		int id = v.getId();
		if(id == ResourceIds.Id.btn_code) {
			sendCode();
		}else if(id == ResourceIds.Id.btn_submit) {
			updateMobile(v);
		}
	}

	private void updateMobile(final View view) {
		// The length check runs first for a specific message: a 10-digit entry fails here before
		// MobileValidator is asked.
		if(mEditPhone.getText().toString().length() != 11) {
			FormUtils.showError(mEditPhone, "手机号必须是11位");
			return;
		}
		if(!MobileValidator.isMobileNumber(mEditPhone.getText().toString())) {
			FormUtils.showError(mEditPhone, "请输入合法的手机号码");
			return;
		}
		if (TextUtils.isEmpty(mEditCode.getText().toString())) {
			FormUtils.showError(mEditCode, "验证码不能为空");
			return;
		}
		
		if (!NetworkUtil.isNetworkAvailable(getContext())) {
			IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), Toast.LENGTH_SHORT);
			return;
		}
		showLoadingDialog("更改手机号码中,请稍后...");
		// Argument order is previous number, SMS code, new number; the field values are read at
		// submit time.
		CpaOwnedSdk.changePhone(mPhone, mEditCode.getText().toString(), mEditPhone.getText().toString(), 
				new MOwnedCallBack() {
					@Override
					public void onSuccess() {
						dismissLoadingDialog();
						// Hides the keyboard using the submit button that was clicked.
						FormUtils.hideKeyboard(getContext(), view);
						CpaUserCache.setMobile(mEditPhone.getText().toString());
						Intent data = new Intent();
						data.putExtra("mobile", mEditPhone.getText().toString());
						// The same code and "mobile" extra that onViewResult forwards from nested
						// screens.
						AppEngine.getInstance().getMainFlipper().setResult(EditAccountView.MODIFY_MOBILE_RESULT_CODE, data);
					}
					@Override
					public void onCancel(Throwable e, int errorCode, String msg, boolean networkErr) {
						dismissLoadingDialog();
						toastError(errorCode, msg, networkErr);
					}
				});
	}
	/**
	 * Validates only the phone field; the code field is not needed to request a code.
	 */
	private void sendCode() {
		if(mEditPhone.getText().toString().length() != 11) {
			FormUtils.showError(mEditPhone, "手机号必须是11位");
			return;
		}
		if(!MobileValidator.isMobileNumber(mEditPhone.getText().toString())) {
			FormUtils.showError(mEditPhone, "请输入合法的手机号码");
			return;
		}
		if (!NetworkUtil.isNetworkAvailable(getContext())) {
			IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), Toast.LENGTH_SHORT);
			return;
		}
		showLoadingDialog("获取验证码中,请稍后...");
		CpaOwnedSdk.sendChangePhoneCode(mEditPhone.getText().toString(), 
				new MOwnedCallBack() {
					@Override
					public void onSuccess() {
						dismissLoadingDialog();
						// The countdown on the code button starts only after the server has
						// accepted the send, and focus then moves to the code field.
						mBindMobileVerifyCodeUtil.startCountdown(0);
						mEditCode.requestFocus();
					}
					@Override
					public void onCancel(Throwable e, int errorCode, String msg, boolean networkErr) {
						dismissLoadingDialog();
						toastError(errorCode, msg, networkErr);
					}
				});
	}


	/**
	 * Same lazy dialog handling as in EditAccountView: it shows only when not already visible, and
	 * a null message becomes empty.
	 */
	private void showLoadingDialog(String msg) {
		if (mLoadingDialog == null)
			mLoadingDialog = new DYLoadingDialog(this.getContext());
		if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
			if (msg == null) {
				msg = "";
			}
			mLoadingDialog.setTextMessage(msg);
		}
	}

	private void dismissLoadingDialog() {
		// Clearing the reference makes the next request build a new dialog.
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

}
