/*
 * Shows a screen where the user types a new account name, checks it locally and sends it with
 * CpaOwnedSdk.editLoginName. initViews sets up the header and the save button, and takes a
 * snapshot of the current user info, which onClick later uses to reject a name equal to the
 * existing userCard. The checks run in a fixed order (empty, length, letters and digits, network,
 * same as old) and stop at the first failure. On success the new name goes into CpaUserCache and
 * result 2000 is set on the main flipper. A loading dialog covers the request and is dismissed in
 * both callbacks.
 */
package com.mimeno.cpa.pay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mimeno.data.paging.ApiError;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.helper.FormUtils;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.cpa.helper.MobileValidator;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

/**
 * 编辑账号
 *
 */
@SuppressLint("ViewConstructor")
public class EditAccountView extends EViewBase implements OnClickListener {

	/**
	 * Request and result codes for the mobile-change flow; EditMobileView matches both in
	 * onViewResult and sends the result code back with the new number.
	 */
	public static final int MODIFY_MOBILE_REQUEST_CODE = 601;
	public static final int MODIFY_MOBILE_RESULT_CODE = 600;

	private EditText mEditAccount;
	private Button mBtnConfirm;
	private DYLoadingDialog mLoadingDialog;

	/**
	 * Filled once in initViews and never refreshed, so the same-as-old check compares against the
	 * user info as it was when the screen opened.
	 */
	private PluginCPAUserDataBean mPluginCPAUserDataBean;

	public EditAccountView(Context context, int id) {
		super(context, id);
		inflate(ResourceIds.Layout2.mimeno_cpa_personal_edit_account);
	}

	@Override
	protected void initViews() {
		findByViewId();
		setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_personal_edit_account));
		// Hides the header's customer-service link on this screen.
		getHeaderView().getTextService().setVisibility(View.GONE);
		getPluginCPAUserDataBean();
		// Android keeps one click listener per view, so this replaces HeaderView's own handler
		// (flipper back) with finish for this screen.
		getHeaderView().getImgPrevious().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	
	/**
	 * Wraps the SDK's current user info in a new bean; Data may be null, which the checks in
	 * onClick allow for.
	 */
	private void getPluginCPAUserDataBean() {
		mPluginCPAUserDataBean = new PluginCPAUserDataBean();
		mPluginCPAUserDataBean.Data = CpaOwnedSdk.getPluginCPAUserInfo();
	}

	@Override
	public void destory() {

	}

	private void findByViewId() {
		mEditAccount = (EditText) findViewById(ResourceIds.Id.et_account);
		mBtnConfirm = ((Button) findViewById(ResourceIds.Id.btn_save));
		mBtnConfirm.setOnClickListener(this);
	}

	public void onClick(View v) {
		int id = v.getId();
		// Only the save button is handled; clicks with any other id do nothing.
		if(id == ResourceIds.Id.btn_save) {
			final String userCode = mEditAccount.getText().toString();
			if (TextUtils.isEmpty(userCode)) {
				FormUtils.showError(mEditAccount, getContext().getString(ResourceIds.StringIds.mimeno_cpa_et_pls_input_new_account));
				return;
			}
			
			// Both bounds are inclusive: 6 and 15 characters pass, while "abc12" (5) or a
			// 16-character name is rejected here.
			if (userCode.length() < 6 || userCode.length() > 15) {
				FormUtils.showError(mEditAccount, "账号必须是在6-15位之间");
				return;
			}
			if (!MobileValidator.isLetterDigit(userCode)) {
				FormUtils.showError(mEditAccount, getContext().getString(ResourceIds.StringIds.mimeno_cpa_account_letter_digit));
				return;
			}
			if (!NetworkUtil.isNetworkAvailable(getContext())) {
				IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), Toast.LENGTH_SHORT);
				return;
			}
			// 是否新账号与旧账号相同
			if (null != mPluginCPAUserDataBean && null != mPluginCPAUserDataBean.Data
					&& !TextUtils.isEmpty(mPluginCPAUserDataBean.Data.userCard)
					&& mPluginCPAUserDataBean.Data.userCard.equals(mEditAccount.getText().toString())) {
				// Equal text would change nothing, so no request is sent; the comparison is
				// case-sensitive, so "Abc123" differs from "abc123".
				IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_personal_edit_account_diff_old), Toast.LENGTH_SHORT);
				return;
			}
			editLoginName();
		}
	}

	/**
	 * Creates the dialog lazily and only shows it if it is not already visible; a dialog that is
	 * already showing keeps its old message. A null message becomes an empty string.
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

	/**
	 * Drops the reference after dismissing, so the next showLoadingDialog builds a fresh dialog.
	 */
	private void dismissLoadingDialog() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	public void editLoginName() {
		showLoadingDialog("更改账号中,请稍后...");
		// Captured as a final local, so the callback caches the value that was submitted even if
		// the field is edited while the request runs.
		final String userCode = mEditAccount.getText().toString();
		CpaOwnedSdk.editLoginName(userCode, new IOwnedCommonCallBack<ApiError>() {
			@Override
			public void onSuccess(ApiError response) {
				dismissLoadingDialog();
				FormUtils.hideKeyboard(getContext(), mEditAccount);
				IconToast.show(getContext(), EditAccountView.this.getContext().getString(ResourceIds.StringIds.mimeno_cpa_personal_edit_account_success), Toast.LENGTH_SHORT);
				// The local cache changes only after the server accepts the new name.
				CpaUserCache.setUserCard(userCode);
				// 2000 is the same result code that MobileBindResultView sets for automatic
				// binding.
				AppEngine.getInstance().getMainFlipper().setResult(2000);
			}
			@Override
			public void onCancel(Throwable e, int errorCode, String msg, boolean networkErr) {
				dismissLoadingDialog();
				toastError(errorCode, msg, networkErr);
			}
		});
	}
	
}
