/*
 * Runs a recharge screen where the user types an amount, picks Alipay or WeChat in a radio group
 * and taps pay. The current balance arrives as JSON through ARouter injection and is shown on
 * screen. The amount field copies its text into the paid label as the user types. A pay tap checks
 * the amount, then startPay hands it to the Alipay or WeChat payment singleton according to
 * payType, and payInProgress blocks a second order until a result callback clears it. Each result
 * shows a toast, opens the login page or closes the activity, depending on its code.
 */
package com.mimeno.app.market.activity.recharge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.res.R;
import com.mimeno.app.market.activity.recharge.payment.AlipayPayment;
import com.mimeno.app.market.activity.recharge.payment.WeChatPayment;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.pay.listener.IDYPayCallBack;
import com.zalrivel.pay.sdk.api.JFPaySdk;
import com.zalrivel.pay.sdk.app.listener.Callback;

import java.util.Map;

public class RechargeActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, Callback {

	private static final String logTag = "RechargeActivity";
	
	/**
	 * Filled by ARouter injection from the intent extra; when the extra is absent it stays null
	 * and balance is never set.
	 */
	String balanceJson;

	/**
	 * 1 selects Alipay and 2 WeChat, matching the radio button ids in onCheckedChanged; the
	 * default of 1 makes initData preselect the Alipay button.
	 */
	public int payType = 1;
	public int wechatPayType = 2;
	private CommonTitleView titleBar;
	private EditText amountEdit;
	private TextView actualPaidText;
	private TextView balanceText;
	private RadioGroup payGroup;
	private Button payButton;
	
	private boolean paymentCanceled;
	/**
	 * True from the moment startPay hands off an order until one of the IDYPayCallBack methods
	 * runs; while it is true, further pay taps return early.
	 */
	private boolean payInProgress = false;
	/**
	 * Taken from the "balance" key of balanceJson and shown as text in initData.
	 */
	private String balance;
	/**
	 * Parsed from the amount field on each pay tap and passed to the payment singleton that builds
	 * the order.
	 */
	private double amount;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.mimeno_activity_pay_center;
	}

	@Override
	protected void fetchArgsFromIntent(Bundle savedInstanceState) {
		// Must run first, because it fills balanceJson, which the lines below parse.
		ARouter.getInstance().inject(this);
		
		if (balanceJson != null) {
			// For example, {"balance":"12"} gives a map whose "balance" entry makes balance "12";
			// any other keys are ignored.
			Map<String, String> balanceMap = JsonHelper.getInstance().fromJson(balanceJson, new TypeReference<Map<String, String>>() {});
			if (balanceMap != null) {
				try {
					balance = balanceMap.get("balance");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
	}

	@Override
	protected void findViews() {
		titleBar = findViewById(R.id.game_history_title);
		amountEdit = findViewById(R.id.et_price);
		actualPaidText = findViewById(R.id.mimeno_game_actually_paid);
		balanceText = findViewById(R.id.tv_balance);
		payGroup = findViewById(R.id.mimeno_game_pay_rg);
		payButton = findViewById(R.id.btn_pay);
		
		// Hands the title bar to BaseActivity's titleView field.
		titleView = titleBar;
		payGroup.setOnCheckedChangeListener(this);
		payButton.setOnClickListener(this);
	
		amountEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				DyLog.logDebug(logTag, "s:>>>" + s.toString());
				if (s.toString().equals("0")) {
					actualPaidText.setText(String.format("¥%s", s.toString()));
					amountEdit.setText(null);
				} else if (s.toString().equals(".")) {
					actualPaidText.setText("¥0");
					amountEdit.setText(null);
				} else if (TextUtils.isEmpty(s.toString())) {
					actualPaidText.setText(null);
				} else {
					actualPaidText.setText(String.format("¥%s", s.toString()));
				}
			}
		});
	}

	@Override
	protected void setEvent() {
		
	}

	@Override
	protected void initUI() {
		initTitleBar();

	}

	private void initTitleBar() {

		titleBar.setCenterTitle("点币充值");
		titleBar.setshowImage(R.drawable.mimeno_charge_explain_img);
		titleBar.setTitleReturnVisibility(true);
		titleBar.setOtherViewVisibility(true);
		CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
			@Override
			public void onLeftClick() {
				finish();
			}

			@Override
			public void onRightClick() {
				// A new explanation dialog is built on every click of the title bar's right icon.
				RechargeDialog dialog = new RechargeDialog(RechargeActivity.this);
				dialog.show();
			}

			@Override
			public void onSecondRightClick() {

			}

			@Override
			public void OnSubmitClick() {

			}
		};
		titleBar.setMainClickListener(titleClickListener);
	}

	@Override
	protected void initData() {
		
		// Relies on findViews having set balanceText and on fetchArgsFromIntent having set
		// balance. Checking a radio button below fires onCheckedChanged, which writes the same
		// payType back.
		initPaySdk();
		balanceText.setText(String.format("%s点币", balance));
		if (payType == 1) {
			RadioButton button = (RadioButton) findViewById(R.id.mimeno_game_pay_ali_rb);
			button.setChecked(true);
		} else if (payType == 2) {
			RadioButton button = (RadioButton) findViewById(R.id.mimeno_game_pay_wx_rb);
			button.setChecked(true);
		}
	}
	
	private void initPaySdk() {
		// Passes this activity both as the context and as the Callback whose onSuccess, onCancel
		// and onFail methods below receive the outcome of the init call.
		JFPaySdk.getInstance().jfPayInit(this, this);
	}

	/**
	 * Explanation pop-up opened from the title bar's right icon. It sits at the top-right corner,
	 * 8dp in from the right edge and 38dp down from the top, and styles the first two characters
	 * of its text.
	 */
	public class RechargeDialog extends Dialog{

		public RechargeDialog(Context context) {
			super(context, R.style.mimeno_CustomDialog);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			positionWindow();
			setContentView(R.layout.mimeno_recharge_dialog);

			TextView tv=(TextView)findViewById(R.id.mimeno_charge_explain_dialog_txt);
            SpannableString spannableString=new SpannableString(getContext().getString(R.string.mimeno_charge_explain_dialog));
            // The span covers characters 0 to 2, so the string resource must be at least two
            // characters long; otherwise setSpan throws.
            spannableString.setSpan(new TextAppearanceSpan(getContext(),R.style.mimeno_chagre_explain_dialog),0,2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
		}
		public void positionWindow(){
			Window window = getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			window.setGravity(Gravity.RIGHT | Gravity.TOP);
			attributes.x = DensityUtil.dpToPx(getContext(),8.0f);
			attributes.y = DensityUtil.dpToPx(getContext(),38.0f);
			window.setAttributes(attributes);
		}

	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.btn_pay) {
			// An empty field shows one prompt. Text that parses to zero, such as ".0" left after
			// deleting the 1 from "1.0", shows another prompt. Anything else starts payment.
			if (TextUtils.isEmpty(amountEdit.getText().toString())) {
				toast(getString(R.string.mimeno_pay_recharge_price));
			} else {
				amount = Double.parseDouble(amountEdit.getText().toString());
				if (amount == 0) {
					toast(getString(R.string.mimeno_pay_recharge_price_more_than));
				} else {
					startPay();
				}
			}

		}
	}

	private void startPay() {
		// Without a connection this returns before any state changes.
		if (!isNetworkConnected())
			return;
		paymentCanceled = false;
		// Stops double taps: a second tap while an order is pending returns here.
		if (payInProgress)
			return;
		// Set before the payment call so that a quick second tap is refused; every callback branch
		// below resets it.
		payInProgress = true;
		if (payType == 1) {
			startAliPay();
		} else if (payType == 2) {
			startWeChatPay();
		}
	}

	private void startWeChatPay() {
		// In this handler, the cancel code 6001 and the fail code 8001 from the payment class both
		// fall to the last branch, which swaps in a generic message and closes the screen.
		WeChatPayment.getInstance().recharge(this, payType, amount, new IDYPayCallBack() {

			@Override
			public void onSuccess(String tradeNum) {
				payInProgress = false;
				toast("充值成功");
				finish();
			}

			@Override
			public void onCancel(Throwable ex, int code, String message, boolean isOnCallback) {
				payInProgress = false;
				// Code 2131169281 is what the payment classes send when the order reply has no
				// sign link. That code and 0 only show the message and keep the screen open; 301
				// opens the login page.
				if (code == 0 || code == 2131169281) {
					toast(message);
				} else if (code == 301) {
					gotoLogin();
				} else {

					message = "生成订单失败，请重新尝试";
					toast(message);
					finish();
				}
			}
		});
	}

	private void startAliPay() {
		// Unlike the WeChat handler, failures here keep the payment's own message: cancelling
		// sends 6001, and its cancel text is shown before the screen closes.
		AlipayPayment.getInstance().recharge(this, payType, amount, new IDYPayCallBack() {

			@Override
			public void onSuccess(String tradeNum) {
				payInProgress = false;
				toast("充值成功");
				finish();
			}

			@Override
			public void onCancel(Throwable ex, int code, String message, boolean isOnCallback) {
				payInProgress = false;
				paymentCanceled = false;
				if (code == 0 ||code == 2131169281) {
					toast(message);
				} else if (code == 301) {
					gotoLogin();
				} else {
					DyLog.logDebug(logTag, "交易状态:失败" + "\n" + "错误码:" + code + "原因:" + message);
					toast(message);
					finish();
				}
			}
		});

	}

	private void gotoLogin() {
		PageRouter.openLoginPage(this);
	}

	/**
	 * 付款方式改变
	 */
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int which) {
		// Ids other than the two payment buttons leave payType as it was.
		if (which == R.id.mimeno_game_pay_wx_rb) {//微信支付
			payType = 2;
		} else if (which == R.id.mimeno_game_pay_ali_rb) {//支付宝支付
			payType = 1;
		}
	}

	@Override
	public void onSuccess(Bundle bundle) {
		// Only logs; startPay does not check whether this init succeeded.
		DyLog.logDebug(logTag, "金服支付集SDK初始化成功");
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onFail(int errorcode, String msg) {
		DyLog.logDebug(logTag, "金服支付集SDK:(onFail)"+msg);
	}
}
