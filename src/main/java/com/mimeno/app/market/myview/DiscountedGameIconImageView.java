/*
 * A game icon with an optional discount badge in two sizes. Construction inflates the layout and
 * binds its child views. loadImage then shows one of two image views, a plain ImageView or a
 * FilterImageView, and loads the resolved URL into it, while showDiscount, hideDiscount and
 * showSmallDiscount fill in and toggle the badges.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.resources.AppResources;

/**
 * 优惠折扣游戏Icon控件视图
 * 
 */
public class DiscountedGameIconImageView extends LinearLayout {

	private Context context;
	private ImageView mainImageBg;
	private FilterImageView clickImageBg;
	private TextView discountText;
	private RelativeLayout discountContent;
	private TextView discountTextSmall;
	private RelativeLayout discountContentSmall;
	/**
	 * Returns the plain image view even when loadImage last chose the FilterImageView.
	 */
	public ImageView getIvMainImageBG(){
		return mainImageBg;
	}

	public DiscountedGameIconImageView(Context context) {
		super(context);
		initView(context);
	}

	public DiscountedGameIconImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DiscountedGameIconImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater.from(this.context).inflate(AppResources.Layout.mimeno_discounted_game_icon_image_view, this);

		bindViews();
		initExtra();
	}

	/**
	 * 绑定视图查找实例
	 */
	private void bindViews() {
		mainImageBg = (ImageView) findViewById(AppResources.Id.iv_main_image_bg);
		clickImageBg = (FilterImageView) findViewById(AppResources.Id.iv_main_image_click_bg);
		discountText = (TextView) findViewById(AppResources.Id.tv_discounted_text);
		discountContent = (RelativeLayout) findViewById(AppResources.Id.rl_discounted_content);
		discountTextSmall = (TextView) findViewById(AppResources.Id.tv_discounted_text_small);
		discountContentSmall = (RelativeLayout) findViewById(AppResources.Id.rl_discounted_content_small);
	}

	/**
	 * 加载图像
	 * @param iconUrl
	 */
	public void loadImage(String iconUrl,boolean isBgClick){
		// Whichever image view is not used is set GONE, so repeated calls switch between the two.
		if(!isBgClick) {
			mainImageBg.setVisibility(View.VISIBLE);
			clickImageBg.setVisibility(View.GONE);
			// iconUrl passes through CdnUrlUtils.resolveUrl before it is loaded.
			ImageLoaderUtil.display(context, CdnUrlUtils.resolveUrl(iconUrl), mainImageBg);
		}else{
			mainImageBg.setVisibility(View.GONE);
			clickImageBg.setVisibility(View.VISIBLE);
			ImageLoaderUtil.display(context, CdnUrlUtils.resolveUrl(iconUrl), clickImageBg);
		}
	}
	/**
	 * 开启折扣，并使用指定的折扣值
	 * @param discount
	 */
	public void showDiscount(float discount) {

		// discount is a fraction scaled by 10 to the 折 scale, so 0.85 becomes 8.5 before
		// AppUtils.formatDecimal formats it for the label.
		discountText.setText(String.format("%s折",AppUtils.formatDecimal(discount*10)));
		discountContent.setVisibility(VISIBLE);
	}

	public void hideDiscount() {

		// Only the large badge is hidden; the small badge keeps its state.
		discountContent.setVisibility(GONE);
	}

	/**
	 * 展示小折扣角标
	 * @param discount
	 */
	public void showSmallDiscount(float discount,boolean isAmoy){
		// Uses the same scaling as showDiscount, written to the small badge.
		discountTextSmall.setText(String.format("%s折",AppUtils.formatDecimal(discount*10)));
		discountContentSmall.setVisibility(VISIBLE);
	}
	/**
	 * 用于初始化额外的一些功能
	 */
	private void initExtra(){

	}
}
