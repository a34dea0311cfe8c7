/*
 * Builds a title bar in code: a RelativeLayout holding three LinearLayout containers, one pinned
 * left with an ImageView, one centered with a TextView, and one pinned right with an ImageView.
 * Sizes, text size and text color come from resources looked up by name through ResUtil. One
 * TitleClickHandler is attached to all three containers. It forwards each click to the
 * OnTitleClickListener stored by setOnTitleClickListener, passing the container and its child.
 * init must read the padding and bar height before the side containers are built, and the text
 * size before the center one.
 */
package com.zalrivel.pay.sdk.app.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrivel.pay.sdk.app.util.ResUtil;

public class Title extends RelativeLayout {
	ImageView dialogBack;
	ImageView rightIcon;
	TextView titleView;
	OnTitleClickListener clickListener;
	/**
	 * Left container; TitleClickHandler compares the clicked view to this exact object to route a
	 * left click.
	 */
	LinearLayout taskIncomeLayout;
	LinearLayout centerContainer;
	LinearLayout downArrow;
	
	private float titleTextSize;
	private int accentColor = Color.parseColor("#0f88eb");
	private int iconPadding;
	private int titleBarHeight;

	public Title(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		
	}

	public Title(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		
	}

	public Title(Context context) {
		super(context);
		init();
	}

	private void init() {
		// 14dp converted to pixels and truncated; at density 2.0 this is 28px on every side of
		// both icons.
		iconPadding = dpToPx(14);
		// Bar height in pixels, later used as the minimum width of each side container.
		titleBarHeight = (int) getResources().getDimension(ResUtil.getDimenId(getContext(),"zalrivel_pay_header_title_height"));
		
		initLeftView();
		titleTextSize = getResources().getDimension(
				ResUtil.getDimenId(getContext(),"zalrivel_pay_commnon_font_big"));
		initRightView();
		initCenterView();

		initClickListeners();
	}

	private void initLeftView() {
		taskIncomeLayout = new LinearLayout(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		// Keeps the side tap area at least as wide as the bar is tall, even when no image is set.
		taskIncomeLayout.setMinimumWidth(titleBarHeight);
		addView(taskIncomeLayout, lp);

		dialogBack = new ImageView(getContext());
		dialogBack.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		taskIncomeLayout.addView(dialogBack, createIconParams());

	}


	private void initCenterView() {
		// centerLayout
		centerContainer = new LinearLayout(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
		addView(centerContainer, lp);

		titleView = new TextView(getContext());
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(getResources().getColor(ResUtil.getColorId(getContext(),"zalrivel_pay_common_title_text_color_black")));
		// Pixel unit because getDimension already returns pixels; a scaled unit would scale the
		// size a second time.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		centerContainer.addView(titleView, createIconParams());

	}

	private void initRightView() {
		downArrow = new LinearLayout(getContext());
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		params.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		downArrow.setMinimumWidth(titleBarHeight);
		addView(downArrow, params);

		rightIcon = new ImageView(getContext());
		rightIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		downArrow.addView(rightIcon, createIconParams());

	}

	private void initClickListeners() {
		TitleClickHandler handler = new TitleClickHandler(this);

		taskIncomeLayout.setOnClickListener(handler);
		centerContainer.setOnClickListener(handler);
		downArrow.setOnClickListener(handler);
	}

	/**
	 * Returns a fresh instance on each call, since one LayoutParams object belongs to one child;
	 * width wraps, height fills, content is centered.
	 */
	private LinearLayout.LayoutParams createIconParams() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;
		return lp;
	}

	public int dpToPx(int dp) {
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
		return px;
	}

	public void setOnTitleClickListener(OnTitleClickListener listener) {
		this.clickListener = listener;
	}

	
	public interface OnTitleClickListener {

		/**
		 * Callback when user click title
		 */
		void onTitleClicked(ViewGroup title, TextView centerText);

		/**
		 * Callback when user click right view
		 */
		void onRightClicked(ViewGroup rightLayout, ImageView rightImage);

		/**
		 * Callback when user click left view
		 */
		void onLeftClicked(ViewGroup leftLayout, ImageView leftImage);

	}
}
