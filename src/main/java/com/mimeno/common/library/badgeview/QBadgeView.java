package com.mimeno.common.library.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Draws a badge over its target. Binding puts the target and this view together into a
 * container that takes the target's place in its parent, so the badge can draw over the
 * target's corner.
 */
public class QBadgeView extends View implements Badge {

    private int mBadgeNumber;
    private String mBadgeText;
    private int mMaxNum = 99;
    private boolean mShowShadow = true;
    private int mColorBackground = 0xFFE84E40;
    private Drawable mDrawableBackground;
    private int mColorBadgeText = 0xFFFFFFFF;
    private float mBadgeTextSize;
    private float mBadgePadding;
    private int mBadgeGravity = Gravity.END | Gravity.TOP;
    private float mGravityOffsetX;
    private float mGravityOffsetY;
    private View mTargetView;

    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeBackgroundRect = new RectF();
    private final Rect mTextBounds = new Rect();

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgeTextSize = DisplayUtil.sp2px(context, 11);
        mBadgePadding = DisplayUtil.dp2px(context, 5);
        mGravityOffsetX = DisplayUtil.dp2px(context, 1);
        mGravityOffsetY = DisplayUtil.dp2px(context, 1);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public Badge bindTarget(final View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = targetView.getParent();
        if (targetParent instanceof ViewGroup) {
            mTargetView = targetView;
            if (targetParent instanceof BadgeContainer) {
                ((BadgeContainer) targetParent).addView(this);
            } else {
                ViewGroup targetContainer = (ViewGroup) targetParent;
                int index = targetContainer.indexOfChild(targetView);
                ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
                targetContainer.removeView(targetView);
                final BadgeContainer badgeContainer = new BadgeContainer(getContext());
                targetContainer.addView(badgeContainer, index, targetParams);
                // The target fills the container, which takes the target's place and size.
                badgeContainer.addView(targetView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                badgeContainer.addView(this);
            }
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        return this;
    }

    @Override
    public View getTargetView() {
        return mTargetView;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        if (mBadgeNumber < 0) {
            mBadgeText = "";
        } else if (mBadgeNumber > mMaxNum) {
            mBadgeText = mMaxNum + "+";
        } else if (mBadgeNumber > 0) {
            mBadgeText = String.valueOf(mBadgeNumber);
        } else {
            mBadgeText = null;
        }
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        mBadgeNumber = 1;
        invalidate();
        return this;
    }

    /** Numbers above the maximum show as "max+". */
    @Override
    public Badge setMaxNum(int maxNum) {
        mMaxNum = maxNum;
        return setBadgeNumber(mBadgeNumber);
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mColorBackground = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackground(Drawable drawable) {
        mDrawableBackground = drawable;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mColorBadgeText = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mBadgeTextSize = isSpValue ? DisplayUtil.sp2px(getContext(), size) : size;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mBadgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        return setGravityOffset(offset, offset, isDpValue);
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mGravityOffsetX = isDpValue ? DisplayUtil.dp2px(getContext(), offsetX) : offsetX;
        mGravityOffsetY = isDpValue ? DisplayUtil.dp2px(getContext(), offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeText == null) {
            return;
        }
        mBadgeTextPaint.setTextSize(mBadgeTextSize);
        mBadgeTextPaint.setColor(mColorBadgeText);
        boolean dot = TextUtils.isEmpty(mBadgeText);
        float height;
        float width;
        if (dot) {
            height = width = DisplayUtil.dp2px(getContext(), 8);
        } else {
            mBadgeTextPaint.getTextBounds(mBadgeText, 0, mBadgeText.length(), mTextBounds);
            height = mTextBounds.height() + mBadgePadding;
            width = Math.max(height, mBadgeTextPaint.measureText(mBadgeText) + mBadgePadding);
        }
        float left;
        float top;
        int horizontal = mBadgeGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mBadgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (horizontal == Gravity.START || horizontal == Gravity.LEFT) {
            left = mGravityOffsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2f;
        } else {
            left = getWidth() - mGravityOffsetX - width;
        }
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - mGravityOffsetY - height;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2f;
        } else {
            top = mGravityOffsetY;
        }
        mBadgeBackgroundRect.set(left, top, left + width, top + height);
        if (mDrawableBackground != null) {
            mDrawableBackground.setBounds((int) mBadgeBackgroundRect.left, (int) mBadgeBackgroundRect.top,
                    (int) mBadgeBackgroundRect.right, (int) mBadgeBackgroundRect.bottom);
            mDrawableBackground.draw(canvas);
        } else {
            mBadgeBackgroundPaint.setColor(mColorBackground);
            if (mShowShadow) {
                mBadgeBackgroundPaint.setShadowLayer(DisplayUtil.dp2px(getContext(), 1), 0, 0, Color.argb(80, 0, 0, 0));
            } else {
                mBadgeBackgroundPaint.clearShadowLayer();
            }
            canvas.drawRoundRect(mBadgeBackgroundRect, height / 2f, height / 2f, mBadgeBackgroundPaint);
        }
        if (!dot) {
            float baseline = mBadgeBackgroundRect.centerY() - (mBadgeTextPaint.descent() + mBadgeTextPaint.ascent()) / 2f;
            canvas.drawText(mBadgeText, mBadgeBackgroundRect.centerX(), baseline, mBadgeTextPaint);
        }
    }

    /** Holds a target and its badges in the place the target had. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
            setClipChildren(false);
            setClipToPadding(false);
        }

        /** The container takes its target's size; the badges over it take that size too. */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = getChildAt(0);
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            int width = target.getMeasuredWidth();
            int height = target.getMeasuredHeight();
            setMeasuredDimension(width, height);
            for (int i = 1; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }
}
