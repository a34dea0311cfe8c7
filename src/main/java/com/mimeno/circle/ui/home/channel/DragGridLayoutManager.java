/*
 * Measures a grid whose size comes from its content, unless both measure specs are exact, in which
 * case the default grid measuring runs. It measures children one at a time through the recycler
 * and adds one child's extent per row (vertical) or per column (horizontal). It then adds padding
 * and clamps the total to the bounded size. The childSize array is shared between onMeasure and
 * measureChild and keeps its value across passes, so a position the recycler cannot supply reuses
 * the last measured size. Before and after each child is measured, reflection sets the layout
 * params' insets-dirty flag so that decoration insets are recalculated; a reflection failure turns
 * this off for every instance.
 */
package com.mimeno.circle.ui.home.channel;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

/**
 * measureChild中Recycler的getViewForPosition方法可能抛出IndexOutOfBoundsException（position越界），
 * 这里catch住这个异常，让测量继续进行
 */
public class DragGridLayoutManager extends GridLayoutManager {

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount);
    }

    public DragGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public DragGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public DragGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The spec's size is 0 and its mode is UNSPECIFIED, so it puts no limit on the child along the
     * axis it is passed for.
     */
    public static int unspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        final boolean hasWidthSize = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean hasHeightSize = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean exactWidthSpec = widthMode == View.MeasureSpec.EXACTLY;
        final boolean exactHeightSpec = heightMode == View.MeasureSpec.EXACTLY;

        int horizontalPadding;
        int verticalPadding;

        final int unspecified = unspecifiedMeasureSpec();

        // With both sizes fixed, the content does not affect the result, so the grid's own
        // measuring is enough.
        if (exactWidthSpec && exactHeightSpec) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        boolean vertical = getOrientation() == VERTICAL;

        // This seeds childSize only while both entries are zero, so the available cross size and
        // defaultSize stand in until a child is measured.
        initChildSize(widthSize, heightSize, vertical);

        int width = 0;
        int height = 0;
        int itemCount = getItemCount();
        int stateItemCount = state.getItemCount();

        // Discards the recycler's scrap views before views are fetched by position below.
        recycler.clear();

        // Example, vertical with 4 spans, 10 items and children 50 high: rows start at i = 0, 4
        // and 8, so height = 150. The width is taken from the first child only.
        for (int i = 0; i < itemCount; i++) {

            if (vertical) {

                // Positions past the state's item count are not measured, but the previous
                // childSize still counts toward the total.
                if (i < stateItemCount) {
                    measureChild(recycler, i, widthSize, unspecified, childSize);
                } else {
                    skipPosition(i);
                }

                if (i % getSpanCount() == 0) height += childSize[1];
                if (i == 0) width = childSize[0];

                // Once the available height is filled, more rows could not change the clamped
                // result, so the loop stops.
                if (hasHeightSize && height >= heightSize) break;

            } else {

                if (i < stateItemCount) {
                    measureChild(recycler, i, unspecified, heightSize, childSize);
                } else {
                    skipPosition(i);
                }

                if (i % getSpanCount() == 0) width += childSize[0];
                if (i == 0) height = childSize[1];

                if (hasWidthSize && width >= widthSize) break;

            }

        }

        // An exact spec overrides the summed size. Otherwise padding is added, and an AT_MOST
        // bound caps the result.
        if (exactWidthSpec) {
            width = widthSize;
        } else {
            horizontalPadding = getPaddingLeft() + getPaddingRight();
            width += horizontalPadding;
            if (hasWidthSize) width = Math.min(width, widthSize);
        }

        if (exactHeightSpec) {
            height = heightSize;
        } else {
            verticalPadding = getPaddingTop() + getPaddingBottom();
            height += verticalPadding;
            if (hasHeightSize) height = Math.min(height, heightSize);
        }

        setMeasuredDimension(width, height);

        if (recyclerView != null && overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            boolean fits = (vertical && (!hasHeightSize || height < heightSize))
                    || (!vertical && (!hasWidthSize || width < widthSize));

            ViewCompat.setOverScrollMode(recyclerView, fits ? ViewCompat.OVER_SCROLL_NEVER : ViewCompat.OVER_SCROLL_ALWAYS);
        }

    }

    private void skipPosition(int position) {
    }

    /**
     * Holds [width, height] of the last measured child, margins and decorations included.
     */
    private final int[] childSize = new int[2];

    private void initChildSize(int width, int height, boolean vertical) {
        if (childSize[0] == 0 && childSize[1] == 0) {
            if (vertical) {
                childSize[0] = width;
                childSize[1] = defaultSize;
            } else {
                childSize[0] = defaultSize;
                childSize[1] = height;
            }
        }
    }

    /**
     * The extent along the stacking axis that is assumed before any child has been measured.
     */
    private int defaultSize = 100;

    /**
     * Static, so the looked-up field and the on/off switch are shared by all instances.
     */
    private static Field mInsetsDirtyField;
    private static boolean reflectionEnabled = true;

    private final Rect decorInsets = new Rect();

    private final RecyclerView recyclerView = null;

    private int overScrollMode = View.OVER_SCROLL_ALWAYS;


    /**
     * Writes the child's full footprint into size; if the view cannot be obtained, size is left
     * unchanged.
     */
    private void measureChild(RecyclerView.Recycler recycler, int pos, int widthSize, int heightSize, int[] size) {

        View view;
        try {
            view = recycler.getViewForPosition(pos);
        } catch (IndexOutOfBoundsException e) {
            return;
        }

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        int hMargin = p.leftMargin + p.rightMargin;
        int vMargin = p.topMargin + p.bottomMargin;

        // Marks the cached insets stale so that calculateItemDecorationsForChild asks the
        // decorations again.
        markInsetsDirty(p);
        calculateItemDecorationsForChild(view, decorInsets);
        int hDecoration = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        int vDecoration = getTopDecorationHeight(view) + getBottomDecorationHeight(view);

        // Each child spec subtracts the grid padding, the child margins and the decoration insets
        // from the size passed in.
        int wSpec = getChildMeasureSpec(widthSize, hPadding + hMargin + hDecoration, p.width, canScrollHorizontally());
        int hSpec = getChildMeasureSpec(heightSize, vPadding + vMargin + vDecoration, p.height, canScrollVertically());
        view.measure(wSpec, hSpec);

        size[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
        size[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;

        // The flag is set again before the view goes back to the recycler, so the insets are
        // recomputed when the view is next laid out.
        markInsetsDirty(p);
        recycler.recycleView(view);
    }

    private static void markInsetsDirty(RecyclerView.LayoutParams layoutParams) {
        if (!reflectionEnabled) return;
        try {
            if (mInsetsDirtyField == null) {
                mInsetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                mInsetsDirtyField.setAccessible(true);
            }
            // A missing or inaccessible field turns the fix off for good instead of failing on
            // every measure.
            mInsetsDirtyField.set(layoutParams, true);
        } catch (NoSuchFieldException e) {
            disableInsetsFix();
        } catch (IllegalAccessException e) {
            disableInsetsFix();
        }
    }

    private static void disableInsetsFix() {
        reflectionEnabled = false;
    }

}
