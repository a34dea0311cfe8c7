package com.mimeno.common.library.smartrefresh.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimeno.common.library.smartrefresh.layout.api.RefreshHeader;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshKernel;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.constant.RefreshState;
import com.mimeno.common.library.smartrefresh.layout.constant.SpinnerStyle;
import com.mimeno.common.library.smartrefresh.layout.internal.ProgressDrawable;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

/**
 * A plain header: a spinner in the scheme colour that grows in while pulled and turns while
 * refreshing.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ImageView mProgressView;
    private final ProgressDrawable mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgress = new ProgressDrawable();
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgress);
        int size = DensityUtil.dp2px(24);
        addView(mProgressView, new LayoutParams(size, size, Gravity.CENTER));
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    /** The spinner takes the first colour. */
    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            mProgress.setColor(colors[0]);
        }
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
        float scale = Math.min(1f, percent);
        mProgressView.setScaleX(scale);
        mProgressView.setScaleY(scale);
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
        onPulling(percent, offset, height, extendHeight);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
        mProgress.start();
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgress.stop();
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.None) {
            mProgress.stop();
        }
    }
}
