package com.mimeno.common.library.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.mimeno.common.library.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshHeader;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshKernel;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.constant.RefreshState;
import com.mimeno.common.library.smartrefresh.header.MaterialHeader;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

/**
 * Pull to refresh around one content view. When the content cannot scroll further up, a pull
 * down moves the header into view (with the content, unless header translation is off); let go
 * past the header's height, the layout holds the header there and calls its OnRefreshListener
 * until {@link #finishRefresh()}; with no listener, nothing is refreshed and the header goes back up.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;

    private View mContentView;
    private RefreshHeader mRefreshHeader;
    private int mHeaderHeight;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mEnableHeaderTranslationContent = true;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private RefreshState mState = RefreshState.None;

    private int mSpinner = 0;
    private float mTouchY;
    private float mDownY;
    private boolean mIsBeingDragged;
    private final int mTouchSlop;
    private ValueAnimator mReboundAnimator;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightForHeader() {
            if (mRefreshHeader != null) {
                ViewGroup.LayoutParams lp = mRefreshHeader.getView().getLayoutParams();
                if (lp != null && lp.height > 0) {
                    mHeaderHeight = lp.height;
                }
            }
            requestLayout();
            return this;
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            SmartRefreshLayout.this.moveSpinner(spinner, isDragging);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = DensityUtil.dp2px(100);
        setClipToPadding(false);
    }

    /** The header every layout given no header of its own builds. */
    public static void setDefaultRefreshHeaderCreater(@NonNull DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
                mKernel.requestRemeasureHeightForHeader();
                mRefreshHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight);
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null) {
            RefreshHeader header = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this)
                    : new MaterialHeader(getContext());
            setRefreshHeader(header);
        }
        if (mContentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (mRefreshHeader == null || child != mRefreshHeader.getView()) {
                    mContentView = child;
                    break;
                }
            }
        }
        if (mPrimaryColors != null && mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
        }
    }

    // ---------------------------------------------------------------- settings

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null && mRefreshHeader.getView().getParent() == this) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof LayoutParams)) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, lp != null ? lp.height : LayoutParams.WRAP_CONTENT);
        }
        if (lp.height > 0) {
            mHeaderHeight = lp.height;
        }
        addView(view, 0, lp);
        header.onInitialized(mKernel, mHeaderHeight, mHeaderHeight);
        if (mPrimaryColors != null) {
            header.setPrimaryColors(mPrimaryColors);
        }
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    /** Starts a refresh without a pull: the header comes into view and the listener runs. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || mRefreshHeader == null) {
            return false;
        }
        setStateRefreshing();
        return true;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    /** This layout has no footer: the flag is kept for callers that turn loading more off. */
    public SmartRefreshLayout setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        mEnableHeaderTranslationContent = enable;
        return this;
    }

    public SmartRefreshLayout setHeaderHeightPx(int height) {
        mHeaderHeight = height;
        if (mRefreshHeader != null) {
            mRefreshHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight);
        }
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        final int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        return setPrimaryColors(colors);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    public RefreshState getState() {
        return mState;
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int heightSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY);
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), heightSpec);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(mContentView != null ? mContentView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom() : height,
                        heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                int h = child.getMeasuredHeight();
                child.layout(left, top + mSpinner - h, left + child.getMeasuredWidth(), top + mSpinner);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int ct = top + lp.topMargin + (mEnableHeaderTranslationContent ? mSpinner : 0);
                int cl = left + lp.leftMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean canContentScrollUp() {
        return mContentView != null && mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableRefresh || mRefreshHeader == null || mState == RefreshState.Refreshing
                || mState == RefreshState.RefreshFinish || mState == RefreshState.RefreshReleased) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !canContentScrollUp()) {
                    mTouchY = ev.getY();
                    mIsBeingDragged = true;
                }
                break;
            default:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnableRefresh || mRefreshHeader == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshFinish
                        || mState == RefreshState.RefreshReleased) {
                    return false;
                }
                float offset = (ev.getY() - mDownY) * 0.5f;
                mIsBeingDragged = true;
                moveSpinner((int) Math.max(0, Math.min(offset, mHeaderHeight * 2.5f)), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    overSpinner();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** The finger let go: refresh if the header came fully into view, else go back up. */
    private void overSpinner() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setStateRefreshing();
        } else {
            if (mSpinner > 0) {
                notifyStateChanged(RefreshState.PullDownCanceled);
            }
            animSpinner(0, new Runnable() {
                @Override
                public void run() {
                    notifyStateChanged(RefreshState.None);
                }
            });
        }
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        if (mSpinner == spinner) {
            return;
        }
        mSpinner = spinner;
        float percent = mHeaderHeight == 0 ? 0 : 1f * spinner / mHeaderHeight;
        if (isDragging) {
            if (mState != RefreshState.Refreshing && mState != RefreshState.RefreshFinish) {
                if (spinner >= mHeaderHeight) {
                    notifyStateChanged(RefreshState.ReleaseToRefresh);
                } else if (spinner > 0) {
                    notifyStateChanged(RefreshState.PullDownToRefresh);
                }
            }
            if (mRefreshHeader != null) {
                mRefreshHeader.onPulling(percent, spinner, mHeaderHeight, mHeaderHeight);
            }
        } else if (mRefreshHeader != null) {
            mRefreshHeader.onReleasing(percent, spinner, mHeaderHeight, mHeaderHeight);
        }
        requestLayout();
    }

    private void animSpinner(int endSpinner, final Runnable end) {
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        if (mSpinner == endSpinner) {
            if (end != null) {
                end.run();
            }
            return;
        }
        mReboundAnimator = ValueAnimator.ofInt(mSpinner, endSpinner);
        mReboundAnimator.setDuration(250);
        mReboundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((int) animation.getAnimatedValue(), false);
            }
        });
        mReboundAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mReboundAnimator = null;
                if (end != null) {
                    end.run();
                }
            }
        });
        mReboundAnimator.start();
    }

    private void setStateRefreshing() {
        notifyStateChanged(RefreshState.RefreshReleased);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, mHeaderHeight);
        }
        animSpinner(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                notifyStateChanged(RefreshState.Refreshing);
                if (mRefreshHeader != null) {
                    mRefreshHeader.onStartAnimator(SmartRefreshLayout.this, mHeaderHeight, mHeaderHeight);
                }
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh();
                }
            }
        });
    }

    private void notifyStateChanged(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState != state) {
            mState = state;
            if (mRefreshHeader != null) {
                mRefreshHeader.onStateChanged(this, oldState, state);
            }
        }
    }

    /** Ends the refresh: the header shows its end state, then goes back up. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState != RefreshState.Refreshing && mState != RefreshState.RefreshReleased) {
            return this;
        }
        if (mReboundAnimator != null) {
            mReboundAnimator.removeAllListeners();
            mReboundAnimator.cancel();
            mReboundAnimator = null;
        }
        notifyStateChanged(RefreshState.RefreshFinish);
        int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, true) : 0;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        notifyStateChanged(RefreshState.None);
                    }
                });
            }
        }, Math.max(delay, 0));
        return this;
    }

    // ---------------------------------------------------------------- layout params

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
