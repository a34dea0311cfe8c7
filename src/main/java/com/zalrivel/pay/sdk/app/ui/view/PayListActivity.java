/*
 * Shows the payment choice screen for one order, with theme, layout, views, drawables, colors and
 * strings looked up by name through the ResourceFinder and PluginContext held in ResourceHolder.
 * onCreate reads a serialized WalletListResponse from the intent and shows the first wallet in its
 * own row. It adds one row per other pay way and collects every check image in radioViews, so
 * switchCheckedStatus can check the matching one and store its index in selectionPayWayPosition.
 * Package-level listener classes use these fields for selection, the wallet dialog, back and pay.
 * Results travel through PayResultDispatcher.
 */
package com.zalrivel.pay.sdk.app.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrivel.pay.sdk.app.entity.PayDetail;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.entity.response.PayWayInfo;
import com.zalrivel.pay.sdk.app.entity.response.WalletListResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalrivel.pay.sdk.app.listener.PaymentListener;
import com.zalrivel.pay.sdk.app.payment.PayResultDispatcher;
import com.zalrivel.pay.sdk.app.ui.view.dialog.BagDialog;
import com.zalrivel.pay.sdk.app.util.DensityUtil;
import com.zalrivel.pay.sdk.app.util.ImageOptionsFactory;
import com.zalrivel.pay.sdk.app.util.Logger;
import com.zalrivel.pay.sdk.app.apk.plugin.PluginContext;
import com.zalrivel.pay.sdk.app.apk.plugin.ResourceFinder;
import com.zalrivel.pay.sdk.app.apk.plugin.ResourceHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class PayListActivity extends Activity {

	private View mainView;

	private TextView orderInfoTv;

	PayWayInfo currentSelectorBankInfo;
	/**
	 * Check images of all selectable options in the order they were added: the wallet image first
	 * when wallets exist, then one per other-way row. An index into this list is what
	 * selectionPayWayPosition holds.
	 */
	List<ImageView> radioViews;
	
	/**
	 * Minus one means nothing is checked; PayButtonClickListener refuses to pay while it is
	 * negative.
	 */
	int selectionPayWayPosition = -1;
	private PayDetail mPayInfo;

	private Button payBtn;
	private LinearLayout otherWayLayout;
	String orderNum;
	private String maxFavorableAmount;
	private String orderAmount;
	private String orderName;

	private TextView favorableAmountTv;

	private PayResult result;

	private TextView orderAmountTv;

	private View bagLayout;

	private View bagSelectorLayout;

	private View bagContentLayout;

	private ImageView bagIconIv;

	private TextView bagNameTv;

	private TextView bagContentTv;

	ImageView bagCheckIv;

	private View title;

	private View mRootView;

	/**
	 * Both are taken from ResourceHolder in initLoadResource, and every later lookup needs them
	 * set before this activity starts.
	 */
	private ResourceFinder reflectResource;

	private PluginContext targetContext;

	private TextView maxFavorableAmountTv;

	private View maxFavorableAmountLayout;

	BagDialog bagDialog;
	private List<PayWayInfo> bagList;
	private List<PayWayInfo> payWayList;
	/**
	 * One instance per activity, so removeListener in onDestroy targets the same object that
	 * addListener registered in initData.
	 */
	private PaymentListener paymentListener =new FinishingPaymentListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. The no-title feature is requested before content is set, and
		// resources are loaded before the theme and layout lookups. initData creates result before
		// fetchIntentArgs may write to it, and the lists are read before views use them. setEvents
		// runs last because bagDialog is created in initViewData. When the extra is missing, the
		// lists stay null and the later steps hide the wallet row and the pay button.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        initLoadResource();
		// 设置样式
		setTheme(reflectResource.getStyleId("zalrivel_pay_custom_dialog_theme"));
        mRootView = reflectResource.inflateLayout(targetContext, "zalrivel_pay_dialog");
		setContentView(mRootView);
		initData();
		fetchIntentArgs(getIntent());
		initView();
		initViewData();
		// 初始化监听器
		setEvents();
	}

	@Override
	protected void onDestroy() {
		PayResultDispatcher.getInstance().removeListener(paymentListener);
		super.onDestroy();
	}

	private void initLoadResource() {
		reflectResource=ResourceHolder.resourceFinder;
		targetContext=ResourceHolder.pluginContext;
	}

	/**
	 * Returns true when at least one list has an entry, and shows or hides the pay button to
	 * match; e.g. no wallets and two other ways gives a visible button and true.
	 */
	private boolean canPay() {
		if((bagList==null||bagList.size()==0)&&(payWayList==null||payWayList.size()==0)){
			payBtn.setVisibility(View.GONE);
			return false;
		}
		payBtn.setVisibility(View.VISIBLE);
		return true;
	}

	/**
	 * 数据初始化
	 */
	private void initData() {
		result = new PayResult();
		mPayInfo = new PayDetail();

		PayResultDispatcher.getInstance().addListener(paymentListener);
	}

	/**
	 * 获取传递过来的支付参数
	 */
	private void fetchIntentArgs(Intent proxyIntent) {
		// The extra must be a WalletListResponse under this key; any other Serializable type fails
		// the cast below.
		Serializable obj = proxyIntent.getExtras().getSerializable("bankInfo");
		Logger.logDebugRelease("paylog", "148:>>>" + obj);
		if (obj == null) {
			// With no data, an error result with fixed codes and a busy message is dispatched and
			// the activity closes; finish only schedules closing, so the dispatch still runs.
			result.payState = 1001;
			result.errorCode = 1003;
			result.errorMessage = "系统繁忙，请稍后再试";
			finish();
			PayResultDispatcher.getInstance().dispatchResult(result);
		} else {
			WalletListResponse response = (WalletListResponse) obj;
			bagList = response.Data.walletList;
			payWayList = response.Data.wayOtherList;
			orderNum = response.Data.orderNum;
			orderAmount = response.Data.payMoney;
			orderName = response.Data.orderName;
			maxFavorableAmount = response.Data.maxFavorableAmount;
		}

	}

	/**在onBackPressed中取消支付操作*/
	@Override
	public void onBackPressed() {
		// The default back handling finishes the activity, then cancel reports the cancellation.
		super.onBackPressed();
		cancel();
	}

	
	/**
	 * Dispatches a fresh result carrying only the cancel state. It is shared by the back key and
	 * BackClickListener, and both finish the activity first.
	 */
	final void cancel() {

		Logger.logDebugRelease("paylog", "PayListActivity:取消支付>>>");
		PayResult result = new PayResult();
		result.payState = 1005;
		PayResultDispatcher.getInstance().dispatchResult(result);
	}
	
	
	
	
	/**
	 * Builds one 62dp row: icon on the left, check image on the right, a two-line text column
	 * between them and a divider along the bottom. The check image is tagged with payWayInfo and
	 * appended to radioViews as the row is built, so row order sets its index. Ids 1 and 2 only
	 * need to be unique inside each row's RelativeLayout.
	 */
	private View createPayWayItem(PayWayInfo payWayInfo,boolean isLast) {
		RelativeLayout layout = new RelativeLayout(this);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 62));
	
		layout.setBackgroundDrawable(reflectResource.getDrawable("zalrivel_pay_item_color_white_selector"));
		layout.setLayoutParams(lp);
		layout.setOnClickListener(new PayWayClickListener(this));
		ImageView headerIcon = new ImageView(this);
		RelativeLayout.LayoutParams headIconParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 25), DensityUtil.dip2px(this, 25));
		headIconParams.leftMargin = DensityUtil.dip2px(this, 12);
		headIconParams.rightMargin = DensityUtil.dip2px(this, 14);
		headIconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		headerIcon.setLayoutParams(headIconParams);
		headerIcon.setId(0x1);
		ImageLoader.getInstance().displayImage(payWayInfo.wayIcon, headerIcon, ImageOptionsFactory.getInstance().buildDisplayOptions(this));

		ImageView radioBtn = new ImageView(this);//支付选择按钮
		RelativeLayout.LayoutParams radioBtnParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 20), DensityUtil.dip2px(this, 20));
		radioBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		radioBtnParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		radioBtnParams.rightMargin = DensityUtil.dip2px(this, 12);
		radioBtn.setLayoutParams(radioBtnParams);
		radioBtn.setId(0x2);
		radioBtn.setImageDrawable(reflectResource.getDrawable("zalrivel_pay_uncheck"));
		radioBtn.setTag(payWayInfo);
		radioViews.add(radioBtn);
		
		LinearLayout textContainer = new LinearLayout(this);//文字的容器
		textContainer.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams textContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textContainerParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		textContainerParams.addRule(RelativeLayout.RIGHT_OF,0x1);
		textContainerParams.addRule(RelativeLayout.LEFT_OF,0x2);
		textContainer.setLayoutParams(textContainerParams);
		
		TextView titleTV = new TextView(this);//标题文字
		LinearLayout.LayoutParams titleTVParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleTV.setText(payWayInfo.wayName);
		titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
		titleTV.setTextColor(reflectResource.getColor("zalrivel_pay_black_3"));
		titleTV.setMaxLines(1);
		titleTV.setEllipsize(TextUtils.TruncateAt.END);
		titleTV.setLayoutParams(titleTVParams);
		
		TextView describeTV = new TextView(this);//正文文字
		LinearLayout.LayoutParams describeTVParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		describeTVParams.topMargin=DensityUtil.dip2px(this, 9);
		describeTV.setText(payWayInfo.waySlogan);
		describeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
		describeTV.setTextColor(reflectResource.getColor("zalrivel_pay_black_9"));
		describeTV.setMaxLines(1);
		describeTV.setEllipsize(TextUtils.TruncateAt.END);
		describeTV.setLayoutParams(describeTVParams);
		
		textContainer.addView(titleTV);
		textContainer.addView(describeTV);
		
		View line = new View(this);
		line.setBackgroundColor(reflectResource.getColor("zalrivel_pay_line_color"));
		RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 0.5f));
		// Inner rows get a divider inset 12dp on each side; the last row's divider spans the full
		// width.
		if(!isLast){
			lineParams.leftMargin=DensityUtil.dip2px(this, 12);
			lineParams.rightMargin=DensityUtil.dip2px(this, 12);
		}
		lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		line.setLayoutParams(lineParams);
		layout.addView(headerIcon);
		layout.addView(textContainer);
		layout.addView(radioBtn);
		layout.addView(line);
		
		return layout;
	}

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		// Needs title, which initView finds, so initView must run before initViewData.
		TextView titleTV = (TextView) reflectResource.findView(title, "zalrivel_pay_title_tv");
		ImageView back = (ImageView) reflectResource.findView(title, "zalrivel_pay_title_back_iv");
		titleTV.setText(reflectResource.getStringId("zalrivel_pay_title"));

		back.setImageResource(reflectResource.getDrawableId("zalrivel_pay_header_title_back_black_btn"));
		back.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		mainView = reflectResource.findView(mRootView, "zalrivel_pay_main_ll");
		orderInfoTv = (TextView) reflectResource.findView(mRootView, "zalrivel_pay_info_tv");
		orderAmountTv = (TextView) reflectResource.findView(mRootView, "zalrivel_pay_price_tv");
		favorableAmountTv = (TextView) reflectResource.findView(mRootView, "zalrivel_pay_favorable_tv");
		maxFavorableAmountLayout = reflectResource.findView(mRootView, "zalrivel_pay_max_favorable_amount_layout");
		maxFavorableAmountTv = (TextView) reflectResource.findView(mRootView, "zalrivel_pay_max_favorable_amount_tv");
		bagLayout = reflectResource.findView(mRootView, "zalrivel_pay_bag_layout");
		bagSelectorLayout = reflectResource.findView(mRootView, "zalrivel_pay_bank_selector_layout");
		bagContentLayout = reflectResource.findView(mRootView, "zalrivel_pay_bag_content_layout");
		
		bagNameTv = (TextView) reflectResource.findView(mRootView, "zalrivel_pay_bag_name_tv");
		bagContentTv = (TextView) reflectResource.findView(mRootView, "zalrivel_pay_message_tv");
		
		bagCheckIv = (ImageView) reflectResource.findView(mRootView, "zalrivel_pay_bag_check_iv");
		bagIconIv = (ImageView) reflectResource.findView(mRootView, "zalrivel_pay_icon");
		title = reflectResource.findView(mRootView, "zalrivel_pay_title_layout");
		payBtn = (Button) reflectResource.findView(mRootView, "zalrivel_pay_immi_pay_btn");
		otherWayLayout = (LinearLayout) reflectResource.findView(mRootView, "zalrivel_pay_other_way_content_layout");

	}

	/**
	 * 初始化控件数据
	 */
	private void initViewData() {
		// The list and dialog must exist before setBagDisplay adds to radioViews and hands the
		// wallets to the dialog.
		if (radioViews == null) {
			radioViews = new ArrayList<ImageView>();
		}
		if (bagDialog == null) {
			bagDialog = new BagDialog(this);
		}
		// 初始化标题
		initTitle();
		// 钱包
		setBagDisplay();
		// 其他支付方式
		setPayWayDisplay();
		// Wallets are displayed before the other ways, so the wallet image sits at index 0;
		// setPayWayDisplay then moves the check to the first other way when one exists. Name and
		// amount are filled only when there is something to pay, e.g. an amount of 12.50 shows as
		// 12.50元.
		if(canPay()){
			orderInfoTv.setText(orderName);
			orderAmountTv.setText(orderAmount + "元");
		}
		
	}

	/**
	 * The first wallet becomes the default. It is tagged on the wallet check image, which joins
	 * radioViews first. It is then shown, checked and copied into the submit info, and the dialog
	 * gets the whole list.
	 */
	private void setBagDisplay() {
		if(bagList==null||bagList.size()==0){
			bagLayout.setVisibility(View.GONE);
		}else{
			bagCheckIv.setTag(bagList.get(0));
			radioViews.add(bagCheckIv);
			setBankInfoView(bagList.get(0));
			setSubmitPayInfo(bagList.get(0));
			bagDialog.setData(bagList);
		}
		
	}

	/**
	 * 设置控件数据
	 */
	final void setBankInfoView(PayWayInfo currentSelectorBankInfo) {
		// Shows a wallet option and makes it the selection; called from setBagDisplay and from
		// BankSelectedListener after a dialog choice.
		this.currentSelectorBankInfo=currentSelectorBankInfo;
		bagNameTv.setText(currentSelectorBankInfo.wayName);
		bagContentTv.setText(currentSelectorBankInfo.waySlogan);
		favorableAmountTv.setText(currentSelectorBankInfo.discountMoney>0?String.valueOf(currentSelectorBankInfo.discountMoney):"");
		// Empty or non-positive hides the row; e.g. 5 shows it with the formatted string. A
		// non-numeric value makes parseDouble throw NumberFormatException.
		if (TextUtils.isEmpty(maxFavorableAmount) || Double.parseDouble(maxFavorableAmount) <= 0) {
			maxFavorableAmountLayout.setVisibility(View.GONE);
		} else {
			maxFavorableAmountLayout.setVisibility(View.VISIBLE);
			maxFavorableAmountTv.setText(getResources().getString(
					reflectResource.getStringId("zalrivel_pay_max_favorable_amount_text"), maxFavorableAmount));
		}
		// Checking the wallet image moves selectionPayWayPosition to the wallet's index and clears
		// any other way's check.
		switchCheckedStatus(bagCheckIv);
		payBtn.setText("确认支付 " + currentSelectorBankInfo.lastPayMoney + "元");
		if (bagDialog != null && bagDialog.isShowing()) {
			bagDialog.dismiss();
		}

	}

	/**
	 * 设置监听器
	 */
	private void setEvents() {

		bagContentLayout.setOnClickListener(new BagClickListener(this));
		bagSelectorLayout.setOnClickListener(new BagSelectorClickListener(this));
		payBtn.setOnClickListener(new PayButtonClickListener(this));

		bagDialog.setBagSelectListener(new BankSelectedListener(this));

	}

	/**
	 * 其他支付方式
	 */
	private void setPayWayDisplay() {
		// Adds one row per other way, flagging only the final one as last so it gets the
		// full-width divider.
		if(payWayList!=null&&payWayList.size()!=0){
			for (int i = 0; payWayList != null && i < payWayList.size(); i++) {
				if(i!=payWayList.size()-1){
					otherWayLayout.addView(createPayWayItem(payWayList.get(i),false));
				}else{
					otherWayLayout.addView(createPayWayItem(payWayList.get(i),true));
				}
				// After each add, the first row's check image is checked and its option is copied
				// to the submit info and button text. The first other way therefore ends up
				// selected; with a wallet present that is index 1.
				if(otherWayLayout.getChildCount()>0){
					RelativeLayout childAt = (RelativeLayout)otherWayLayout.getChildAt(0);
					for(int j=0;j<childAt.getChildCount();j++){
						// The check image is the only child that is an ImageView tagged with a
						// PayWayInfo; the icon has no tag.
						if(childAt.getChildAt(j) instanceof ImageView && childAt.getChildAt(j).getTag() instanceof PayWayInfo){
							PayWayInfo firstWay = (PayWayInfo) childAt.getChildAt(j).getTag();
							switchCheckedStatus((ImageView)childAt.getChildAt(j));
							setSubmitPayInfo(firstWay);
							payBtn.setText("确认支付 " + firstWay.lastPayMoney + "元");
						}
					}
				}
			}
		}
	}


	private void setSubmitPayInfo(PayWayInfo currentSelectorBankInfo) {
		// Copies the option into mPayInfo, turning numbers into strings, e.g. wayId 3 becomes "3";
		// the order amount and number come from the intent.
		this.currentSelectorBankInfo=currentSelectorBankInfo;
		mPayInfo.payCode = String.valueOf(currentSelectorBankInfo.wayId);
		mPayInfo.payName = currentSelectorBankInfo.wayName;
		mPayInfo.discount = String.valueOf(currentSelectorBankInfo.discountMoney);
		mPayInfo.orderAmount = orderAmount;
		mPayInfo.orderCode = orderNum;
		mPayInfo.lastAmount =String.valueOf(currentSelectorBankInfo.lastPayMoney);
		mPayInfo.turnToUrl = currentSelectorBankInfo.wayApkUrl;

	}

	/**
	 * 点击切换选中状态
	 */
	final void switchCheckedStatus(ImageView unionCheckIv) {
		// Compares by reference: the matching image gets the checked drawable and its index is
		// stored, and every other image gets the unchecked one. E.g. with [wallet, wayA, wayB],
		// passing wayA's image stores 1. An image not in the list leaves all unchecked and the
		// index unchanged.
		for (int i = 0; radioViews != null && i < radioViews.size(); i++) {
			if (unionCheckIv==(radioViews.get(i))) {
				selectionPayWayPosition=i;
				radioViews.get(i).setImageDrawable(
						reflectResource.getDrawable("zalrivel_pay_checked"));
			} else {
				radioViews.get(i).setImageDrawable(
						reflectResource.getDrawable("zalrivel_pay_uncheck"));
			}
		}

	}
	
	public void setData(WalletListResponse data) {

		// Replaces only the two lists; rows already built by initViewData stay as they are.
		this.bagList = data.Data.walletList;
		this.payWayList = data.Data.wayOtherList;
	}

}
