/*
 * Lays children out left to right and wraps to a new line when the next child would pass the width
 * limit. onMeasure measures every child, computes its rectangle including margins and stores it in
 * childRects. onLayout only applies those rectangles, so it depends on a measure pass having run
 * first. The reported size is the given size in EXACTLY mode; otherwise it is the widest line and
 * the sum of line heights.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.os.Build;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 流布局
 * 在添加View的时候通过获取其margin值与宽高去判断当前View是否可以显示
 * 在本行中，如果放不下，改为在下一行展示，就这样，左上角顶点值就是相邻View依次的坐标值的叠加。
 */

public class FlowViewGroup extends ViewGroup {
    public FlowViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewGroup(Context context) {
        this(context, null);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Margin params are the default so onMeasure can read margins directly. A child with other
        // params is treated as having zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private class ChildRect {
        int left;
        int right;
        int top;
        int bottom;

        /**
         * Arguments come in left, top, right, bottom order, unlike the field order.
         */
        public ChildRect(int left, int top, int right, int bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }
    }

    /**
     * Rectangles in this view's own coordinates, rebuilt on every measure pass; padding is not
     * added.
     */
    private Map<View, ChildRect> childRects;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (childRects == null) {
            //ArrayMap 从 API 19 起可用
            if (Build.VERSION.SDK_INT >= 19) {
                childRects = new ArrayMap<>();
            } else {
                childRects = new HashMap<>();
            }
        } else {
            childRects.clear();
        }
        // 测量孩子的宽和高
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // sizeWidth is used as the line width limit whatever the mode.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0;
        int lineHeight = 0;

        int width = 0;
        int height = 0;
        int totalLine = getChildCount();

        for (int i = 0; i < totalLine; i++) {
            //遍历所有的孩子
            View child = getChildAt(i);
            MarginLayoutParams lp;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                lp = (MarginLayoutParams) child.getLayoutParams();
            } else {
                lp = new MarginLayoutParams(child.getLayoutParams());
            }
            //通过孩子测得的宽高 加上margin值计算出来 实际孩子占的宽高
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

            // Example: with sizeWidth 100, a first child 60 wide and 30 tall, and a second 50
            // wide, 60 + 50 > 100, so height becomes 30 and the second child starts a new line at
            // x equal to its left margin. A child wider than sizeWidth still gets a line of its
            // own.
            if (lineWidth + childWidth > sizeWidth) {
                //如果 当前行View累计的宽 加上新的宽超过父窗宽度 就换行并累加当前行的高度
                width = Math.max(width, lineWidth);
                height += lineHeight;

                //记录当前View左上角的坐标与右下角的坐标
                childRects.put(child, new ChildRect(lp.leftMargin, height + lp.topMargin,
                        childWidth - lp.rightMargin, height + childHeight - lp.bottomMargin));

                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                //非换行的情况下的View左上角的坐标与 右下角的坐标值
                childRects.put(child, new ChildRect(lineWidth + lp.leftMargin, height + lp.topMargin,
                        lineWidth + childWidth - lp.rightMargin, height + childHeight - lp.bottomMargin));
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last line is never closed by a wrap, so its width and height are added here.
            // With no children, both stay 0.
            if (i == totalLine - 1) {
                //循环到最后一个  累加当前行的高与累计宽度
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Set<View> keys = childRects.keySet();
        // Order does not matter here, since every child has its own fixed rectangle.
        for (View child : keys) {
            ChildRect rect = childRects.get(child);
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
