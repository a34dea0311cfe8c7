/*
 * A title bar that inflates its layout into itself, looks up its child views once, and exposes
 * setters for their text, icons, colors, visibility and sizes. All three constructors reach
 * initView, which inflates, then binds views, then attaches click handling, in that order, because
 * the listeners need the bound views. A single click listener routes taps by view identity to one
 * TitleClickListener, which may be set or replaced at any time. showEnergyView adds an EnergyView
 * to the energy container and rebuilds it each time that view reports a completed tick.
 */
package com.mimeno.app.market.myview;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.DisplayUtils;
import com.mimeno.app.redenvelope.util.EnergyManager;
import com.mimeno.app.redenvelope.widget.EnergyView;
import com.mimeno.common.CommonResources;

/**
 * 通用标题View
 */
public class CommonTitleView extends RelativeLayout {

    /**
     * Holds getContext() as read in initView, which is the Context given to the constructor.
     */
    private Context context;
    /**
     * 标题的主布局和层级集合对象
     */
    private View contentView;
    /**
     * 标题Text标签
     */
    private TextView titleText;
    /**
     * 标题布局
     */
    private View titleLayout;
    /**
     * 提交按钮
     */
    private Button submitButton;
    /**
     * 用户身份文字标签
     */
    private TextView userRelationshipText;
    /**
     * 中心文本标签
     */
    private TextView centerTitleText;
    /**
     * Read at click time, so it may be set after construction; while it is null, taps on the bar
     * do nothing.
     */
    private TitleClickListener mainClickListener;

    /**
     * 右边文本标签
     */
    private TextView rightText;
    /**
     * 返回图标、其他图标和第二个图标
     */
    private ImageView returnImage, otherImage, secondImage;
    /**
     * 显示的图片
     */
    private int showImageResId;
    /**
     * Null when the inflated layout has no fl_energy view, in which case showEnergyView does
     * nothing.
     */
    private FrameLayout energyContainer;
    /**
     * The EnergyView most recently added by showEnergyView, kept so the next call can remove it
     * before adding a new one.
     */
    private EnergyView currentEnergyView;

    /**
     * 显示的文字
     */
    private String showText;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 设置标题栏背景色
     *
     * @param trasparenColor
     */
    public void setBackageColor(int trasparenColor) {
        // contentView is this view itself, because inflate with a non-null root returns that root;
        // this call therefore dispatches to the setBackgroundColor override below and colors
        // titleLayout.
        if (contentView != null)
            contentView.setBackgroundColor(trasparenColor);
    }

    private void initView() {
        context = getContext();
        // Inflating into this attaches the layout's children directly to the bar.
        contentView = LayoutInflater.from(context).inflate(CommonResources.Res.Layout.mimeno_common_title_item, this);
        // Must run before bindClickListeners, which calls methods on the views found here.
        bindViews();
        bindClickListeners();
    }

    private void bindViews() {
        returnImage = findViewById(CommonResources.Res.Id.iv_common_title_return);
        titleText = findViewById(CommonResources.Res.Id.tv_common_title_text);
        otherImage = findViewById(CommonResources.Res.Id.iv_common_title_other);
        secondImage = findViewById(CommonResources.Res.Id.iv_common_title_second_img);
        submitButton = findViewById(CommonResources.Res.Id.btn_title_submit);
        userRelationshipText = findViewById(CommonResources.Res.Id.mimeno_common_title_center_user_relationship);
        titleLayout = findViewById(CommonResources.Res.Id.mimeno_common_title_layout);
        centerTitleText = findViewById(CommonResources.Res.Id.mimeno_common_title_center_txt);
        rightText = findViewById(CommonResources.Res.Id.mimeno_common_title_right_txt);
        energyContainer = findViewById(CommonResources.Res.Id.fl_energy);
    }

    private void bindClickListeners() {
        // One listener serves six views and picks the callback by comparing the clicked view
        // against the bound fields.
        OnClickListener listener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back icon and the title text both trigger the left action.
                if (v == returnImage || v == titleText) {
                    if (mainClickListener != null)
                        mainClickListener.onLeftClick();
                } else if (v == otherImage) {
                    if (mainClickListener != null)
                        mainClickListener.onRightClick();
                } else if (v == secondImage) {
                    if (mainClickListener != null)
                        mainClickListener.onSecondRightClick();
                } else if (v == submitButton || v == rightText) {
                    if (mainClickListener != null)
                        mainClickListener.OnSubmitClick();
                }
            }

        };

        returnImage.setOnClickListener(listener);
        otherImage.setOnClickListener(listener);
        secondImage.setOnClickListener(listener);
        titleText.setOnClickListener(listener);
        submitButton.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
    }

    /**
     * 设置返回键图标是否显示
     *
     * @param visiblity
     */
    public void setTitleReturnVisibility(boolean visiblity) {
        if (visiblity) {
            returnImage.setVisibility(View.VISIBLE);
        } else {
            returnImage.setVisibility(View.GONE);
        }
    }

    /**
     * 设置返回键图标
     *
     * @param returnId
     */
    public void setTitleReturnImg(int returnId) {
        returnImage.setImageResource(returnId);
    }

    /**
     * 设置标题Text内容
     *
     * @param showText
     */
    public void setShowText(String showText) {
        // showText is shared with setSubmitShowText; the field holds whichever text was set last.
        this.showText = showText;
        titleText.setText(this.showText);
        // Setting a title also forces the title text visible.
        titleText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题文字颜色
     */
    public void setShowTextColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * 其他图标visible
     *
     * @param visiblity
     */
    public void setOtherViewVisibility(boolean visiblity) {
        if (visiblity) {
            otherImage.setVisibility(View.VISIBLE);
        } else {
            otherImage.setVisibility(View.GONE);
        }
    }

    /**
     * 设置其他图标
     *
     * @param showImageResId
     */
    public void setshowImage(int showImageResId) {
        this.showImageResId = showImageResId;
        otherImage.setImageResource(this.showImageResId);
    }

    public ImageView getIvTitleOtherView() {
        return otherImage;
    }

    /**
     * 获取第二个图片
     */
    public ImageView getIvTitleSecondImg() {
        return secondImage;
    }

    /**
     * 设置第二个图片Visible
     *
     * @param visiblity
     */
    public void setSecondImgVisibility(boolean visiblity) {
        if (visiblity) {
            secondImage.setVisibility(View.VISIBLE);
        } else {
            secondImage.setVisibility(View.GONE);
        }
    }

    /**
     * 设置第二个图片
     *
     * @param resId
     */
    public void setSecondImg(int resId) {
        secondImage.setImageResource(resId);
    }

    /**
     * 设置标题布局背景颜色
     *
     * @param color
     */
    @Override
    public void setBackgroundColor(int color) {
        titleLayout.setBackgroundColor(color);
    }


    /**
     * 设置标题栏背景
     *
     * @param resId
     */
    public void setTitleBarBackgroundResource(int resId) {
        titleLayout.setBackgroundResource(resId);
    }

    /**
     * 设置提交按钮内容
     *
     * @param showText
     */
    public void setSubmitShowText(String showText) {
        // Overwrites the same showText field that setShowText uses.
        this.showText = showText;
        submitButton.setText(this.showText);
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * @param visiblity
     */
    public void setSubmitViewVisibility(boolean visiblity) {
        if (visiblity) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * 标题分割线显示设置（空实现）
     *
     * @param visiblity
     */
    public void setTitleDividerVisibility(boolean visiblity) {

    }

    /**
     * 设置判断按钮是否可用
     *
     * @param boolEnable true可以点击 false不可点击
     */
    public void setSubmitViewEnabled(boolean boolEnable) {
        submitButton.setEnabled(boolEnable);
    }

    /**
     * 设置判断按钮背景颜色
     *
     * @param color
     */
    public void setSubmitViewBackgroundColor(int color) {
        submitButton.setBackgroundColor(color);
    }

    /**
     * 设置判断按钮背景
     *
     * @param resId
     */
    public void setSubmitViewBackgroundResource(int resId) {
        submitButton.setBackgroundResource(resId);
    }

    /**
     * 设置判断按钮的文字大小
     *
     * @param textSize
     */
    public void setSubmitViewTextSize(float textSize) {
        submitButton.setTextSize(textSize);
    }

    /**
     * 设置ViewLayout的宽高
     *
     * @param width  dp
     * @param height dp
     */
    public void setSubmitViewLayoutWH(Context context, int width, int height) {
        // Only positive sizes are converted from dp, so MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // pass through unchanged; for example width 80 and height -2 give dpToPx(80) pixels wide
        // and a wrap-content height.
        int pxWidth = (width > 0 ? DisplayUtils.dpToPx(context, width) : width);
        int pxHeight = (height > 0 ? DisplayUtils.dpToPx(context, height) : height);
        // Integer.MIN_VALUE fails the gravity > 0 test, so the button's gravity is left as it is.
        setSubmitViewSize(pxWidth, pxHeight, Integer.MIN_VALUE);
    }

    /**
     * 设置判断按钮的文字颜色
     *
     * @param rid
     */
    public void setSubmitViewTextColor(Context context, int rid) {
        // rid is a color resource id, resolved through the given Context, not a color value.
        submitButton.setTextColor(context.getResources().getColor(rid));
    }

    /**
     * Sizes here are raw pixels or layout constants; no dp conversion is applied.
     */
    public void setSubmitViewSize(int submitWidth, int submitHeight) {
        setSubmitViewSize(submitWidth, submitHeight, Integer.MIN_VALUE);
    }

    public void setSubmitViewSize(int submitWidth, int submitHeight, int gravity) {
        // Changes the button's existing params in place, so the button must already have params
        // from the inflated layout.
        ViewGroup.LayoutParams submitRp = submitButton.getLayoutParams();
        submitRp.height = submitHeight;
        submitRp.width = submitWidth;

        // Setting the params again makes the new width and height take effect on the next layout
        // pass.
        submitButton.setLayoutParams(submitRp);
        // Only a positive gravity is applied; zero or any negative value keeps the current
        // gravity.
        if (gravity > 0) {
            submitButton.setGravity(gravity);
        }
        submitButton.invalidate();
    }

    /**
     * 设置右边的文字并显示
     *
     * @param text
     */
    public void setRightTitle(String text) {
        rightText.setText(text);
        // Unlike setRightText, this also makes the right text visible.
        setRightTextVisibility(View.VISIBLE);
    }

    /**
     * 设置右边的文字 不改变 show状态
     *
     * @param text
     */
    public void setRightText(String text) {
        rightText.setText(text);
    }

    /**
     * 设置右边的文字并显示
     *
     * @param resId
     */
    public void setRightTitle(int resId) {
        rightText.setText(resId);
        setRightTextVisibility(View.VISIBLE);
    }

    /**
     * 设置右边文字的visibility
     */
    public void setRightTextVisibility(int visibility) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        rightText.setVisibility(visibility);
    }

    /**
     * 设置右边文字的颜色
     *
     * @param color
     */
    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /**
     * 是否可以点击右边的按钮
     *
     * @param enable
     */
    public void setRightEnabled(boolean enable) {
        // A disabled view does not deliver clicks, so OnSubmitClick cannot then come from the
        // right text.
        rightText.setEnabled(enable);
    }

    /**
     * 获取中心标题的TextView
     */
    public TextView getCenterTitle() {
        return centerTitleText;
    }

    /**
     * 设置中心标题
     *
     * @param text
     */
    public void setCenterTitle(String text) {
        centerTitleText.setText(text);
        centerTitleText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置中心标题
     *
     * @param res
     */
    public void setCenterTitle(int res) {
        centerTitleText.setText(res);
        centerTitleText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置中心用户身份
     *
     * @param text
     */
    public void setCenterUserRelationship(String text) {
        userRelationshipText.setText(text);
        userRelationshipText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置中心用户身份颜色
     *
     * @param color
     */
    public void setCenterUserRelationshipTextColor(int color) {
        userRelationshipText.setTextColor(color);
    }

    /**
     * 设置中心标题颜色
     *
     * @param color
     */
    public void setCenterTextColor(int color) {
        centerTitleText.setTextColor(color);
    }

    /**
     * 显示能量球
     */
    public void showEnergyView() {
        if (energyContainer != null) {
            energyContainer.setVisibility(View.VISIBLE);
            // Every call builds a new EnergyView and replaces the previous one in the container.
            final EnergyView energyView = new EnergyView(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            energyView.setLayoutParams(lp);
            energyView.resetLayout();
            ViewGroup parent = (ViewGroup) energyView.getParent();
            if (parent != null) {
                parent.removeView(energyView);
            }

            // Removing the previous one leaves only the newest EnergyView from this method in the
            // container.
            if (currentEnergyView != null) {
                energyContainer.removeView(currentEnergyView);
            }
            energyContainer.addView(energyView);
            currentEnergyView = energyView;
            // Registers each new view with the EnergyManager singleton, so it is bound again after
            // every rebuild.
            EnergyManager.getInstance().bindEnergyView(energyView);
            // When this view's tick completes, the bar rebuilds itself: showEnergyView swaps in a
            // fresh view, and then the listener on this replaced view is cleared.
            energyView.setTickComplete(new EnergyView.TickListener() {
                @Override
                public void onComplete() {
                    showEnergyView();
                    energyView.setTickComplete(null);
                }
            });
        }
    }

    /**
     * 主点击事件
     */
    public interface TitleClickListener {
        /**
         * 右边点击事件
         */
        void onRightClick();

        /**
         * 左边点击事件
         */
        void onLeftClick();

        /**
         * 点击确定按钮
         */
        void OnSubmitClick();

        void onSecondRightClick();
    }

    /**
     * 设置标题的主点击监听
     *
     * @param listener
     */
    public void setMainClickListener(TitleClickListener listener) {
        // Replaces any earlier listener; passing null stops title clicks from being reported.
        this.mainClickListener = listener;
    }
}
