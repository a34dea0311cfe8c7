/*
 * Pull-to-refresh header that spins a progress icon during a pull and, after a refresh, shows a
 * short message about how much new content arrived. SmartRefreshLayout drives it through
 * onInitialized, onStateChanged and onFinish, and the kernel stored at initialization is used to
 * remeasure and move the header whenever its content switches. The message text comes from a
 * listener on CircleEventDispatcher that is registered at construction and on each attach and
 * removed on detach, so the tip shows what the last content update reported. With showTips false
 * the finish state shows no message and onFinish asks for no delay.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshHeader;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshKernel;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.constant.RefreshState;
import com.mimeno.common.library.smartrefresh.layout.constant.SpinnerStyle;
import com.mimeno.common.library.smartrefresh.layout.internal.ProgressDrawable;

/**
 * 类描述：圈子刷新头布局
 */

public class CircleRefreshHeader extends LinearLayout implements RefreshHeader {

    private RelativeLayout headerLayout;
    private ImageView headerImage;
    private TextView headerText;
    private RelativeLayout tipsLayout;
    private TextView tipsText;
    /**
     * Null until onInitialized, which is why each use is guarded.
     */
    private RefreshKernel refreshKernel;
    private ProgressDrawable progressDrawable;
    private CircleEventDispatcher.OnContentUpdateListener tipsListener;
    /**
     * One params object reused for each height change; every state that swaps contents sets it to
     * 40 dp.
     */
    private SmartRefreshLayout.LayoutParams layoutParams;
    /**
     * Stays true for the XML constructors; only the constructor taking a flag can turn messages
     * off.
     */
    private boolean showTips = true;

    public CircleRefreshHeader(Context context, boolean isShowTips) {
        super(context);
        this.showTips = isShowTips;
        initView();
    }

    public CircleRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(CircleResources.Layout2.mimeno_circle_refresh_header_view, this);
        headerLayout = (RelativeLayout) findViewById(CircleResources.Id.refresh_header_rl);
        headerImage = (ImageView) findViewById(CircleResources.Id.refresh_header_img);
        progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(0xff666666);
        headerImage.setImageDrawable(progressDrawable);
        headerText = (TextView) findViewById(CircleResources.Id.tv_refresh_header_txt);
        tipsLayout = (RelativeLayout) findViewById(CircleResources.Id.refresh_header_tips_rl);
        tipsText = (TextView) findViewById(CircleResources.Id.refresh_header_tips_txt);
        tipsListener = new CircleEventDispatcher.OnContentUpdateListener() {
            @Override
            public void onContentUpdate(int newContentNum, String flag) {
                // Flags "1" and "2" report a count: a positive count is shown with its number,
                // zero or less gives the no-update text; any other flag gives the plain success
                // text.
                if (flag.equals("1") || flag.equals("2")) {
                    if (newContentNum > 0) {
                        tipsText.setText(String.format("已为您更新%s条内容", newContentNum));
                    } else {
                        tipsText.setText("暂无更新，休息一会");
                    }
                } else {
                    tipsText.setText("已刷新成功");
                }
            }
        };
        // Registered here as well as on attach, so updates arrive even before the header is
        // attached.
        CircleEventDispatcher.getInstance().addContentUpdateListener(tipsListener);
        layoutParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CircleEventDispatcher.getInstance().addContentUpdateListener(tipsListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A later attach registers it again.
        CircleEventDispatcher.getInstance().removeContentUpdateListener(tipsListener);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // Idle: both rows hidden, height held at 40 dp and the layout asked to remeasure the
            // header.
            case None:
                headerLayout.setVisibility(GONE);
                tipsLayout.setVisibility(GONE);
                layoutParams.height = DensityUtil.dp2px(getContext(), 40);
                setLayoutParams(layoutParams);
                if (refreshKernel != null) {
                    refreshKernel.requestRemeasureHeightForHeader();
                }
                break;
            // Shows and starts the spinner and header row, hiding any tip left on screen from the
            // last refresh.
            case PullDownToRefresh:
                headerImage.setVisibility(VISIBLE);
                if (progressDrawable != null) {
                    progressDrawable.start();
                } else {
                    Drawable drawable = headerImage.getDrawable();
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).start();
                    } else {
                        //头部Logo旋转动画
                        headerImage.animate().rotation(36000).setDuration(100000);
                    }
                }
                headerLayout.setVisibility(VISIBLE);
                tipsLayout.setVisibility(GONE);
                layoutParams.height = DensityUtil.dp2px(getContext(), 40);
                setLayoutParams(layoutParams);
                if (refreshKernel != null) {
                    refreshKernel.requestRemeasureHeightForHeader();
                }
                break;
            case Loading:
                // The spinner is hidden while loading and shown again once the pull is released to
                // refresh.
                headerImage.setVisibility(GONE);
                break;
            case RefreshReleased:
                headerImage.setVisibility(VISIBLE);
                break;
            // Swaps to the tip row, hides it after 2000 ms and moves the spinner to 40 dp with
            // animation so the tip stays in view; onFinish returns 1500 ms in this case.
            case RefreshFinish:
                if (showTips) {
                    headerLayout.setVisibility(GONE);
                    tipsLayout.setVisibility(VISIBLE);
                    layoutParams.height = DensityUtil.dp2px(getContext(), 40);
                    setLayoutParams(layoutParams);
                    tipsLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tipsLayout.setVisibility(GONE);
                        }
                    }, 2000);
                    if (refreshKernel != null) {
                        refreshKernel.requestRemeasureHeightForHeader();
                        refreshKernel.moveSpinner(DensityUtil.dp2px(getContext(), 40), true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate: the header moves along with the pull rather than being stretched or fixed.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // Keeps the kernel for remeasuring and spinner moves in onStateChanged; the heights passed
        // in are not used.
        refreshKernel = kernel;
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    /**
     * Stops and hides the spinner; the value returned is the delay before the layout retracts,
     * 1500 ms when a tip needs reading and 0 otherwise.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (progressDrawable != null) {
            progressDrawable.stop();
        } else {
            Drawable drawable = headerImage.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            } else {
                headerImage.animate().rotation(0).setDuration(300);
            }
        }
        headerImage.setVisibility(GONE);
        return showTips ? 1500 : 0;//延迟1.5s后收回
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /**
     * Changes the header row's text only; the tip message is unaffected.
     */
    public void setRefreshTxt(String txt) {
        if (headerText != null) {
            headerText.setText(txt);
        }
    }
}
