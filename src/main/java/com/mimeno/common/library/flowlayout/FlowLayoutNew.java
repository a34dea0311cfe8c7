/*
 * Arranges child views in rows inside an Android ViewGroup, left to right or right to left, with
 * configurable horizontal and vertical gaps, gravity and a row limit. onMeasure first measures the
 * visible children to settle the first-row widths: a child that overflows at visible position four
 * or later is trimmed or dropped, and a row of one to three children is shrunk to fit the width. A
 * second measuring pass fills parallel per-row lists of child counts, heights, widths and
 * horizontal spacings. onLayout reads those lists, along with the stored content height and the
 * computed row spacing, so it relies on a measure pass having run first. Setters store a value and
 * request a new layout.
 */
package com.mimeno.common.library.flowlayout;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.common.res.ResourceIds.Styleable;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutNew extends ViewGroup {
    private static final String TAG = "FlowLayoutNew";
    /**
     * Whether children may wrap to a new row; onMeasure also treats it as false when the width
     * spec is UNSPECIFIED.
     */
    private boolean flow;
    /**
     * Horizontal gap in pixels; the value -65536 makes computeChildSpacing split a row's leftover
     * width evenly across its gaps instead of using a fixed gap.
     */
    private int childSpacing;
    /**
     * Gap used while measuring when childSpacing is -65536, so rows are filled as if children sat
     * at least this far apart.
     */
    private int minChildSpacing;
    private int childSpacingForLastRow;
    /**
     * Requested vertical gap between rows; -65536 spreads leftover height across the gaps, unless
     * the height spec is UNSPECIFIED, where it becomes 0.
     */
    private float rowSpacing;
    /**
     * Vertical gap onLayout actually adds between rows, resolved from rowSpacing at the end of
     * onMeasure.
     */
    private float computedRowSpacing;
    private int gravity;
    /**
     * Content height from the last onMeasure, padding and row gaps included; onLayout centres or
     * bottom-aligns the block against it.
     */
    private int measuredHeight;
    private int rowVerticalGravity;
    private boolean rtl;
    /**
     * Smallest width a child that overflows at visible position four or later may be trimmed to;
     * with 0 or less such a child is always dropped from the first row.
     */
    private int minChildWidth;

    /**
     * 通过记录每行中子 View 个数来记录一共有多少行
     * 新的一行计算规则：当换行时该行子 View 个数则为 1，不换行时该行 +1
     */
    private List<Integer> rowChildCounts = new ArrayList<>();
    /**
     * Caps how many rows count toward the measured height and the row-gap total.
     */
    private int maxRows;
    /**
     * Per-row horizontal gap, index-aligned with rowChildCounts, rowHeights and rowWidths; all
     * four are rebuilt by onMeasure and read by onLayout.
     */
    private List<Float> rowChildSpacings = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    /**
     * Row width without its trailing gap; alignmentOffset subtracts it from the inner width to
     * centre or right-align the row.
     */
    private List<Integer> rowWidths = new ArrayList<>();
    private boolean fitsAllChildren; //measure 的时候判断是否能放得下所有的子 View

    /**
     * Holds one entry per visible child measured in the first pass, and after trimming only the
     * entries for the first row; the second pass applies them by visible position.
     */
    private List<Integer> childWidths; //子元素的宽度
    private List<Integer> oversizedChildIndices; //过长的子元素的下标

    {
        // Defaults used when a constructor or setter supplies nothing else; the attribute
        // constructor overwrites most of them.
        flow = true;
        childSpacing = 0;
        minChildSpacing = 0;
        // With -65538 the last row falls through to the final else in onMeasure and uses
        // childSpacing like every other row.
        childSpacingForLastRow = -65538;
        rowSpacing = 0;
        computedRowSpacing = 0;
        rtl = false;
        maxRows = Integer.MAX_VALUE;
        // -1 masked with VERTICAL_GRAVITY_MASK or HORIZONTAL_GRAVITY_MASK matches no case in
        // onLayout or alignmentOffset, so no offset is applied.
        gravity = -1;
        // -65536 has its low 16 bits clear, so masking with VERTICAL_GRAVITY_MASK gives 0 and
        // children keep top alignment in their row.
        rowVerticalGravity = -65536;
        fitsAllChildren = true;
        childWidths = new ArrayList<>();
        oversizedChildIndices = new ArrayList<>();
    }

    public FlowLayoutNew(Context context) {
        this(context, null);
    }

    public FlowLayoutNew(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray is recycled in the finally block, so each read below must finish inside
        // the try.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleable.FlowLayout, 0, 0);
        try {
            flow = typedArray.getBoolean(Styleable.FlowLayout_flFlow, true);

            // An integer or enum value is read by getInt; when the attribute holds a dimension
            // such as a dp value, getInt throws NumberFormatException and the catch reads it as
            // pixels instead. The same pattern repeats below.
            try {
                childSpacing = typedArray.getInt(Styleable.FlowLayout_flChildSpacing, 0);
            } catch (final NumberFormatException nfe) {
                // dpToPixels(0) is 0, so an unreadable dimension falls back to no gap.
                childSpacing = typedArray.getDimensionPixelSize(Styleable.FlowLayout_flChildSpacing, (int) dpToPixels(0));
            }

            try {
                minChildWidth = typedArray.getInt(Styleable.FlowLayout_flMinChildWidth, 0);
            } catch (final NumberFormatException nfe) {
                minChildWidth = typedArray.getDimensionPixelSize(Styleable.FlowLayout_flMinChildWidth, (int) dpToPixels(0));
            }

            try {
                minChildSpacing = typedArray.getInt(Styleable.FlowLayout_flMinChildSpacing, 0);
            } catch (final NumberFormatException nfe) {
                minChildSpacing = typedArray.getDimensionPixelSize(Styleable.FlowLayout_flMinChildSpacing, (int) dpToPixels(0));
            }

            try {
                childSpacingForLastRow = typedArray.getInt(Styleable.FlowLayout_flChildSpacingForLastRow, -65538);
            } catch (final NumberFormatException nfe) {
                childSpacingForLastRow = typedArray.getDimensionPixelSize(Styleable.FlowLayout_flChildSpacingForLastRow, (int) dpToPixels(0));
            }

            try {
                rowSpacing = typedArray.getInt(Styleable.FlowLayout_flRowSpacing, 0);
            } catch (final NumberFormatException nfe) {
                // getDimension keeps the fraction here because rowSpacing is a float.
                rowSpacing = typedArray.getDimension(Styleable.FlowLayout_flRowSpacing, dpToPixels(0));
            }

            maxRows = typedArray.getInt(Styleable.FlowLayout_flMaxRows, Integer.MAX_VALUE);
            rtl = typedArray.getBoolean(Styleable.FlowLayout_flRtl, false);
            gravity = typedArray.getInt(Styleable.FlowLayout_android_gravity, -1);
            rowVerticalGravity = typedArray.getInt(Styleable.FlowLayout_flRowVerticalGravity, -65536);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Clears the per-row lists and rebuilds them every time, so values from an earlier measure
     * never leak into onLayout.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int maxLineWidth = 0;
        int lineWidth;
        int lineHeight;

        final int selfWidth;
        final int selfWidthMode;
        selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);

        final int selfHeight;
        final int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        rowChildSpacings.clear();
        rowHeights.clear();
        rowWidths.clear();
        rowChildCounts.clear();

        childWidths.clear();
        oversizedChildIndices.clear();

        fitsAllChildren = true;

        int childCount = getChildCount();

        final int horizontalPadding = getPaddingLeft() + getPaddingRight();
        final int availableWidth = selfWidth - horizontalPadding;

        // Without a bounded width there is nothing to wrap against, so all children stay on one
        // line.
        final boolean flow = selfWidthMode != MeasureSpec.UNSPECIFIED && this.flow;

        final int childSpacing;
        // Leftover width cannot be shared out when the width is UNSPECIFIED, so the
        // computed-spacing mode becomes a zero gap.
        if (this.childSpacing == -65536 && selfWidthMode == MeasureSpec.UNSPECIFIED) {
            childSpacing = 0;
        } else {
            childSpacing = this.childSpacing;
        }

        // Gap assumed between children while measuring: minChildSpacing in computed mode,
        // otherwise the fixed gap.
        float horizontalRunningMargin = childSpacing == -65536 ? minChildSpacing : childSpacing;

        // 先测量子 View 的宽度，找出第一行能放下的子 View，超出的按剩余空间截取或去掉
        int childTotalWidth = 0;
        // First pass: measure each visible child at its natural width to decide which children
        // form the first row and how wide each may be.
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View child = getChildAt(childIndex);
            if (child.getVisibility() == GONE) {
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            childWidths.add(childWidth);

            childTotalWidth = childTotalWidth + childWidth;

            // Gaps before this child, counted by absolute child index; with a gap of 10 at index 2
            // this is 20.
            int totalSpacing = (int) horizontalRunningMargin * childIndex;
            // Example: availableWidth 300, gap 10, widths 60, 60, 60, 100: after the fourth child
            // 280 + 30 = 310 >= 300. At indices 0 to 2 an overflow only clears fitsAllChildren and
            // the loop goes on, so the list can grow past three entries.
            if (childTotalWidth + totalSpacing >= availableWidth) { //已经超出父 View 宽度

                fitsAllChildren = false;

                if (childIndex >= 3) {
                    int oversizedChildIndex = childWidths.size() - 1;
                    // Width left for this child after the earlier children and their gaps; in the
                    // example 300 - 180 - 30 = 90, kept only when minChildWidth is positive and no
                    // more than 90, otherwise the child is dropped.
                    int decrease = availableWidth - (childTotalWidth - childWidth) - totalSpacing;

                    if (minChildWidth > 0 && decrease >= minChildWidth) {
                        childWidths.set(oversizedChildIndex, decrease);
                        break;
                    }

                    childWidths.remove(oversizedChildIndex);
                    break;
                }
            }
        }

        // Number of children given a first-row width; the second pass applies these widths by
        // visible position.
        int rowChildCount = childWidths.size();

        // Rows of one to three children are resized to share availableWidth; with more entries the
        // measured widths are used as they are.
        if (rowChildCount > 0 && rowChildCount <= 3) {
            int rowTotalMargin = (int) horizontalRunningMargin * (rowChildCount - 1);

            // Equal share after the gaps; availableWidth 300, gap 10 and two children give (300 -
            // 10) / 2 = 145.
            int maxChildWidth = (availableWidth - rowTotalMargin) / rowChildCount;

            if (rowChildCount == 1) {
                //预定义一行 ViewGroup ，只有一个子元素，让子元素适应大小
                if (childWidths.get(0) > availableWidth) {
                    childWidths.set(0, availableWidth);
                }
            } else if (rowChildCount == 2) {
                //预定义一行 ViewGroup ，有两个子元素，让子元素平分大小

                int i;
                // Collects indices wider than the equal share in ascending order, so the branches
                // below can tell which child is oversized.
                for (i = 0; i < rowChildCount; i++) {
                    if (childWidths.get(i) > maxChildWidth) {
                        oversizedChildIndices.add(i);
                    }
                }

                int oversizedChildCount = oversizedChildIndices.size();
                if (oversizedChildCount == 2) {
                    //两个都大，则平分
                    childWidths.set(0, maxChildWidth);
                    childWidths.set(1, maxChildWidth);
                } else if (oversizedChildCount == 1) {
                    //其中一个大，再去判断另一个是否大

                    int normalChildSize; // 正常大小的View宽度
                    int oversizedChildIndex = oversizedChildIndices.get(0);

                    if (oversizedChildIndex == 0) {
                        // Only the wide child gives way: with widths 250 and 80, gap 10, it may
                        // keep 300 - 80 - 10 = 210; a width of 200 stays as it is.
                        normalChildSize = availableWidth - childWidths.get(1) - rowTotalMargin;

                        if (childWidths.get(0) > normalChildSize) {
                            childWidths.set(0, normalChildSize);
                        }
                    } else if (oversizedChildIndex == 1) {
                        normalChildSize = availableWidth - childWidths.get(0) - rowTotalMargin;

                        if (childWidths.get(1) > normalChildSize) {
                            childWidths.set(1, normalChildSize);
                        }
                    }
                }

            } else {
                //预定义一行 ViewGroup ，有三个子元素，让子元素平均分散大小

                int i;
                // Same ascending scan as the two-child case; with availableWidth 300 and gap 10
                // the share is (300 - 20) / 3 = 93.
                for (i = 0; i < rowChildCount; i++) {
                    if (childWidths.get(i) > maxChildWidth) {
                        oversizedChildIndices.add(i);
                    }
                }

                int oversizedChildCount = oversizedChildIndices.size();
                if (oversizedChildCount == 3) {
                    //三个view都大的话，则让每个子view平分大小
                    childWidths.set(0, maxChildWidth);
                    childWidths.set(1, maxChildWidth);
                    childWidths.set(2, maxChildWidth);
                } else if (oversizedChildCount == 2) {
                    //只有两个View大，另外的那个正常大小，则让另外的正常，其他两个View平分。

                    int remainedChildIndex = 0; // 正常大小的View下标
                    int oversizedChildIndex1 = oversizedChildIndices.get(0);
                    int oversizedChildIndex2 = oversizedChildIndices.get(1);
                    int remainedChildSize; // 留下的那个view的大小
                    int needReframeChildSize; // 需要重新分配大小（平分）的View大小
                    int remainedChildIndex2; //oversized 那个子View的下标

                    // Neither oversized index is 0, so the oversized pair is 1 and 2 and child 0
                    // keeps its width; the next two branches handle the pair 0 and 2, then 0 and
                    // 1.
                    if (oversizedChildIndex1 != 0 && oversizedChildIndex2 != 0) {

                        remainedChildIndex2 = oversizedChildIndex2;

                        remainedChildIndex = 0;
                        needReframeChildSize = maxChildWidth;
                        // Room left for the second oversized child once the normal child, the
                        // first oversized child at the equal share and both gaps are taken; widths
                        // 50, 150, 120 give 300 - 50 - 93 - 20 = 137.
                        remainedChildSize = availableWidth - childWidths.get(remainedChildIndex) - needReframeChildSize - rowTotalMargin;

                        int currentChildSize = childWidths.get(remainedChildIndex2);
                        // If the second oversized child is wider than that room it is cut to 137
                        // and the first keeps 93; otherwise the first also gets the spare, e.g. 93
                        // + (137 - 120) = 110, so the row sums to 300.
                        if (currentChildSize > remainedChildSize) {
                            //剩下的那个屏不下，则让 oversize 的 view 只占一定空间
                            childWidths.set(oversizedChildIndex1, needReframeChildSize);
                            childWidths.set(remainedChildIndex2, remainedChildSize);
                        } else {
                            //剩下的正常
                            childWidths.set(oversizedChildIndex1, needReframeChildSize + (remainedChildSize - currentChildSize));

                        }
                    } else if (oversizedChildIndex1 != 1 && oversizedChildIndex2 != 1) {

                        // Oversized pair is 0 and 2; child 1 keeps its width and the same split as
                        // above is applied.
                        remainedChildIndex2 = oversizedChildIndex2;

                        remainedChildIndex = 1;
                        needReframeChildSize = maxChildWidth;
                        remainedChildSize = availableWidth - childWidths.get(remainedChildIndex) - needReframeChildSize - rowTotalMargin;

                        int currentChildSize = childWidths.get(remainedChildIndex2);
                        if (currentChildSize > remainedChildSize) {
                            //剩下的那个屏不下，则让 oversize 的 view 只占一定空间
                            childWidths.set(oversizedChildIndex1, needReframeChildSize);
                            childWidths.set(remainedChildIndex2, remainedChildSize);
                        } else {
                            //剩下的正常
                            childWidths.set(oversizedChildIndex1, needReframeChildSize + (remainedChildSize - currentChildSize));

                        }
                    } else {

                        // Oversized pair is 0 and 1; child 2 keeps its width and the same split is
                        // applied.
                        remainedChildIndex2 = oversizedChildIndex2;

                        remainedChildIndex = 2;
                        needReframeChildSize = maxChildWidth;
                        remainedChildSize = availableWidth - childWidths.get(remainedChildIndex) - needReframeChildSize - rowTotalMargin;

                        int currentChildSize = childWidths.get(remainedChildIndex2);
                        if (currentChildSize > remainedChildSize) {
                            //剩下的那个屏不下，则让 oversize 的 view 只占一定空间
                            childWidths.set(oversizedChildIndex1, needReframeChildSize);
                            childWidths.set(remainedChildIndex2, remainedChildSize);
                        } else {
                            //剩下的正常
                            childWidths.set(oversizedChildIndex1, needReframeChildSize + (remainedChildSize - currentChildSize));

                        }
                    }
                } else if (oversizedChildCount == 1) {
                    //只有一个View大，另外的两个正常大小
                    int oversizedChildIndex = oversizedChildIndices.get(0);

                    // The two normal children each fit within the share, so the single oversized
                    // child is cut to whatever the other two and the gaps leave, and only if it is
                    // wider than that.
                    if (oversizedChildIndex == 0) {
                        //让正常的大小
                        final int childSize = availableWidth - childWidths.get(1) - childWidths.get(2) - rowTotalMargin;

                        if (childWidths.get(0) > childSize) {
                            //oversize 的 view 只占一定空间
                            childWidths.set(0, childSize);
                        }
                    } else if (oversizedChildIndex == 1) {
                        int customSize = availableWidth - childWidths.get(0) - childWidths.get(2) - rowTotalMargin;

                        if (childWidths.get(1) > customSize) {
                            childWidths.set(1, customSize);
                        }
                    } else if (oversizedChildIndex == 2) {
                        int customSize = availableWidth - childWidths.get(0) - childWidths.get(1) - rowTotalMargin;

                        if (childWidths.get(2) > customSize) {
                            childWidths.set(2, customSize);
                        }
                    }
                }
            }
        }

        // Second pass: measure every visible child again, packing children into rows and recording
        // each finished row.
        lineWidth = 0;
        lineHeight = 0;
        int rowSize = 0;
        int rowChildrenWidth = 0;
        int totalHeight = 0;
        int lastRowHeight;
        int lastRowChildrenWidth;
        int currentChildIndex = 0;
        int visibleChildIndex = 0;
        // Runs until the child index passes the end or a wrapping child stops it; each exit path
        // assigns lastRowHeight and lastRowChildrenWidth before they are read below the loop.
        do {
            if (currentChildIndex >= childCount) {
                lastRowChildrenWidth = rowChildrenWidth;
                lastRowHeight = lineHeight;
                break;
            }

            View child = getChildAt(currentChildIndex);
            if (child.getVisibility() == GONE) {
                currentChildIndex++;
                continue;
            }
            final LayoutParams layoutParams = child.getLayoutParams();

            //第一行的子 View 使用预先计算好的宽度
            final int originalWidth = layoutParams.width;
            // Only the first rowChildCount visible children get a precomputed width; a child
            // dropped in the first pass and every later child measure with their own width.
            if (visibleChildIndex < rowChildCount) {
                // This writes into the child's own LayoutParams for this measure only; the
                // original width is put back once the child has been measured.
                layoutParams.width = childWidths.get(visibleChildIndex);
            }
            visibleChildIndex++;

            // Snapshot of the row before this child is added; if this child starts a new row or
            // stops the loop, the snapshot describes the finished row.
            lastRowHeight = lineHeight;
            lastRowChildrenWidth = rowChildrenWidth;

            int horizontalMargin;
            int verticalMargin;
            if (layoutParams instanceof MarginLayoutParams) {
                // Passing totalHeight as height already used shrinks the height each child may
                // take by the rows above it.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, totalHeight);
                final MarginLayoutParams lp = (MarginLayoutParams) layoutParams;
                horizontalMargin = lp.leftMargin + lp.rightMargin;
                verticalMargin = lp.topMargin + lp.bottomMargin;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                horizontalMargin = 0;
                verticalMargin = 0;
            }

            layoutParams.width = originalWidth;

            int childWidth = child.getMeasuredWidth() + horizontalMargin;
            int childHeight = child.getMeasuredHeight() + verticalMargin;

            // lineWidth already includes a trailing gap after each child; with availableWidth 300,
            // gap 10 and children 100 and 120, lineWidth is 240, so a 70-wide child gives 310 and
            // wraps.
            if (flow && lineWidth + childWidth > availableWidth) {
                // Need flow to next row
                if (rowChildSpacings.size() <= maxRows) {
                    fitsAllChildren = false;
                    break;
                }

                // Save the current line information and move on to the next line.
                rowChildSpacings.add(Float.valueOf(computeChildSpacing(childSpacing, availableWidth, lastRowChildrenWidth, rowSize)));
                rowChildCounts.add(rowSize);
                rowHeights.add(lastRowHeight);
                int spacing = (int) horizontalRunningMargin;
                // Drops the trailing gap so the stored width covers only children and the gaps
                // between them.
                rowWidths.add(lineWidth - spacing);

                if (rowChildSpacings.size() <= maxRows) {
                    totalHeight += lastRowHeight;
                }

                maxLineWidth = Math.max(maxLineWidth, lineWidth);

                // New row starts with this child plus one trailing gap, matching how the fits
                // branch grows lineWidth.
                lineWidth = spacing + childWidth;
                rowChildrenWidth = childWidth;
                lineHeight = childHeight;
                rowSize = 1;
            } else {
                // The current child fits in current row
                rowSize++;
                // Child width plus one gap, truncated to int after the float sum.
                lineWidth = (int) (lineWidth + (childWidth + horizontalRunningMargin));
                rowChildrenWidth = childWidth + lastRowChildrenWidth;
                lineHeight = Math.max(lastRowHeight, childHeight);
            }

            currentChildIndex++;
        } while (true);

        // -65537 reuses the last saved row's spacing, or computes one when no row was saved; any
        // other value except -65538 is used as the last row's own spacing.
        if (childSpacingForLastRow == -65537) {
            //use the spacing from the previous row
            if (rowChildSpacings.size() >= 1) {
                rowChildSpacings.add(rowChildSpacings.get(rowChildSpacings.size() - 1));
            } else {
                rowChildSpacings.add(computeChildSpacing(childSpacing, availableWidth, lastRowChildrenWidth, rowSize));
            }
        } else if (childSpacingForLastRow != -65538) {
            //use the spacing for last row
            rowChildSpacings.add(computeChildSpacing(childSpacingForLastRow, availableWidth, lastRowChildrenWidth, rowSize));
        } else {
            //Use the specified child spacing for the last row
            rowChildSpacings.add(computeChildSpacing(childSpacing, availableWidth, lastRowChildrenWidth, rowSize));
        }

        // The final row is always appended, so after any measure the lists hold at least one row,
        // with zero children when none are visible.
        rowChildCounts.add(rowSize);
        rowHeights.add(lastRowHeight);
        rowWidths.add(lineWidth - (int) horizontalRunningMargin);

        if (rowChildSpacings.size() <= maxRows) {
            totalHeight += lastRowHeight;
        }

        maxLineWidth = Math.max(maxLineWidth, lineWidth);

        int measureWidth;
        int measuredHeight;

        // Computed spacing fills the whole width, so the view takes selfWidth; otherwise it takes
        // the widest row plus padding, capped by selfWidth unless the width is UNSPECIFIED.
        // maxLineWidth still includes a trailing gap.
        if (childSpacing == -65536) {
            measureWidth = selfWidth;
        } else if (selfWidthMode == MeasureSpec.UNSPECIFIED) {
            measureWidth = maxLineWidth + getPaddingLeft() + getPaddingRight();
        } else {
            measureWidth = Math.min(maxLineWidth + getPaddingLeft() + getPaddingRight(), selfWidth);
        }

        measuredHeight = totalHeight + (getPaddingTop() + getPaddingBottom());

        // Rows beyond maxRows add neither height nor gaps.
        int rows = Math.min(rowChildSpacings.size(), maxRows);

        float newRowSpacing;
        if (rowSpacing == -65536.0F && selfHeightMode == MeasureSpec.UNSPECIFIED) {
            newRowSpacing = 0.0F;
        } else {
            newRowSpacing = rowSpacing;
        }

        if (newRowSpacing == -65536F) {
            if (rows > 1) {
                // Spreads leftover height over the gaps between rows using integer division:
                // selfHeight 300, content 200 and 3 rows give 50; the view then takes the full
                // selfHeight.
                computedRowSpacing = (selfHeight - measuredHeight) / (rows - 1);
            } else {
                computedRowSpacing = 0;
            }
            measuredHeight = selfHeight;
        } else {
            computedRowSpacing = newRowSpacing;
            // Fixed gaps add (rows - 1) times the spacing, capped by selfHeight unless the height
            // spec is UNSPECIFIED.
            if (rows > 1) {
                if (selfHeightMode == MeasureSpec.UNSPECIFIED) {
                    measuredHeight = (int) (measuredHeight + (rows - 1) * computedRowSpacing);
                } else {
                    measuredHeight = (int) (measuredHeight + (rows - 1) * computedRowSpacing);
                    measuredHeight = Math.min(measuredHeight, selfHeight);
                }
            }
        }

        // Kept for onLayout, which measures vertical gravity against this content height rather
        // than the final view height.
        this.measuredHeight = measuredHeight;

        // An EXACTLY spec always wins over the computed size.
        setMeasuredDimension(selfWidthMode == MeasureSpec.EXACTLY ? selfWidth : measureWidth,
                selfHeightMode == MeasureSpec.EXACTLY ? selfHeight : measuredHeight);
    }

    /**
     * Places children row by row from the lists onMeasure filled, moving x right, or left when rtl
     * is set, and y down by each row's height plus computedRowSpacing.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        int x;
        // In rtl mode x starts at the right inner edge and each child's right side is placed at x.
        if (rtl) {
            x = getWidth() - paddingRight;
        } else {
            x = paddingLeft;
        }

        int y = paddingTop;
        final int alignment = (gravity & Gravity.VERTICAL_GRAVITY_MASK);
        final int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;

        switch (alignment) {
            case Gravity.TOP:
                // Keep top alignment by default
                break;
            case Gravity.CENTER_VERTICAL:
                // Centres the content block: a 500-pixel-tall view with 300 of content moves every
                // row down by 100.
                y += ((b - t) - measuredHeight) / 2;
                break;
            case Gravity.BOTTOM:
                y += (b - t) - measuredHeight;
                break;
        }

        final int horizontalPadding = (paddingLeft + paddingRight);
        final int width = (r - l);
        // Offset for the first row; each later row's offset is added after the previous row
        // finishes.
        x += alignmentOffset(horizontalGravity, width, horizontalPadding, 0);

        final int rowSize = rowChildCounts.size();

        int rowHeight = 0;
        // Despite the name, this local holds the horizontal gap between children of the current
        // row, taken from rowChildSpacings, not the vertical rowSpacing field.
        float rowSpacing = 0;

        final int rowVertGravity = rowVerticalGravity & Gravity.VERTICAL_GRAVITY_MASK;

        for (int row = 0, absChildIndex = 0; row < rowSize; row++) {

            rowSpacing = rowChildSpacings.get(row).floatValue();
            rowHeight = rowHeights.get(row);

            final int rowChildCount = rowChildCounts.get(row);
            // absChildIndex carries over between rows and i counts only visible children, so GONE
            // children are skipped without using a slot in the row.
            for (int i = 0; i < rowChildCount && absChildIndex < getChildCount(); absChildIndex++) {
                final View child = getChildAt(absChildIndex);
                if (child.getVisibility() != GONE) {
                    final MarginLayoutParams lp;

                    final int leftMargin;
                    final int rightMargin;
                    final int topMargin;
                    final int bottomMargin;
                    final int childHeight;
                    final int childWidth;

                    i += 1;

                    final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    if (layoutParams instanceof MarginLayoutParams) {
                        lp = (MarginLayoutParams) layoutParams;
                        leftMargin = lp.leftMargin;
                        topMargin = lp.topMargin;
                        rightMargin = lp.rightMargin;
                        bottomMargin = lp.bottomMargin;
                    } else {
                        leftMargin = rightMargin = topMargin = bottomMargin = 0;
                    }

                    childWidth = child.getMeasuredWidth();
                    childHeight = child.getMeasuredHeight();
                    final int horizontalMargin = leftMargin + rightMargin;

                    // Children are aligned inside their own row: with rowHeight 60, a 40-tall
                    // child and no margins, CENTER_VERTICAL adds 10 and BOTTOM places it at y +
                    // 20.
                    int childTop = y + topMargin;
                    if (rowVertGravity == Gravity.BOTTOM) {
                        childTop = y + rowHeight - bottomMargin - childHeight;
                    } else if (rowVertGravity == Gravity.CENTER_VERTICAL) {
                        childTop += (rowHeight - topMargin - bottomMargin - childHeight) / 2;
                    }

                    if (rtl) {
                        int right = x - rightMargin;
                        int left = right - childWidth;

                        child.layout(left, childTop, right, childTop + childHeight);

                        // Moves left past the child, its margins and the row's gap so the next
                        // child sits to its left.
                        x = (int) (x - (childWidth + rowSpacing + horizontalMargin));
                    } else {
                        int left = x + leftMargin;
                        int right = left + childWidth;

                        child.layout(left, childTop, right, childTop + childHeight);

                        x = (int) (x + (childWidth + rowSpacing + horizontalMargin));
                    }
                }
            }

            if (rtl) {
                x = getWidth() - paddingRight;
            } else {
                x = paddingLeft;
            }
            // Realigns the next row; for the row after the last one alignmentOffset returns 0
            // because that index is out of range.
            x += alignmentOffset(horizontalGravity, width, horizontalPadding, row + 1);

            // y is an int, so the compound assignment truncates the float sum: y 100, rowHeight 40
            // and spacing 12.5 give 152.
            y += rowHeight + computedRowSpacing;
        }
    }

    /**
     * 用来处理剩余空间的摆放方式
     */
    private int alignmentOffset(int horizontalGravity, int width, int horizontalPadding, int row) {
        // No offset when spacing is computed, since those rows already fill the width, or when the
        // row is out of range or has no children.
        if (childSpacing == -65536 || row >= rowWidths.size() || row >= rowChildCounts.size() || rowChildCounts.get(row) <= 0) {
            return 0;
        }

        int alignmentOffset = 0;
        switch (horizontalGravity) {
            case Gravity.CENTER_HORIZONTAL:
                // Half the free inner width: view width 400, padding 20 and row width 300 give 40.
                alignmentOffset = (width - horizontalPadding - rowWidths.get(row)) / 2;
                break;
            case Gravity.RIGHT:
                alignmentOffset = width - horizontalPadding - rowWidths.get(row);
                break;
        }
        // Negated in rtl mode because x there moves leftward from the right edge.
        return rtl ? -alignmentOffset : alignmentOffset;
    }

    private float dpToPixels(float dp) {
        Resources r = getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    @Override
    protected LayoutParams generateLayoutParams(final LayoutParams p) {
        // Children get MarginLayoutParams so the margin branches in onMeasure and onLayout can
        // read their margins.
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(final AttributeSet attrs) {
        // Margins declared in XML on children are parsed into MarginLayoutParams here.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Returns the stored setting, which may be the -65536 computed-spacing value, not the gap
     * actually used per row.
     */
    public int getChildSpacing() {
        return childSpacing;
    }

    public void setFlow(final boolean flow) {
        this.flow = flow;
        requestLayout();
    }

    public void setChildSpacing(final int childSpacing) {
        this.childSpacing = childSpacing;
        requestLayout();
    }

    public int getChildSpacingForLastRow() {
        return childSpacingForLastRow;
    }

    public void setChildSpacingForLastRow(final int childSpacingForLastRow) {
        this.childSpacingForLastRow = childSpacingForLastRow;
        requestLayout();
    }

    public float getRowSpacing() {
        return rowSpacing;
    }

    public void setRowSpacing(final float rowSpacing) {
        this.rowSpacing = rowSpacing;
        requestLayout();
    }


    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(final int maxRows) {
        this.maxRows = maxRows;
        requestLayout();
    }

    /**
     * Set alignment of child position relative to the parent.
     */
    public void setGravity(int gravity) {
        // Skips requestLayout when the gravity is unchanged; onLayout applies it through the
        // vertical and horizontal masks.
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    /**
     * Set vertical alignment of child position in each row.
     * See {@link #setGravity(int)} to set overall Gravity.
     */
    public void setRowVerticalGravity(final int gravity) {
        // Only the vertical bits are used, masked in onLayout; TOP, CENTER_VERTICAL and BOTTOM are
        // handled.
        if (rowVerticalGravity != gravity) {
            rowVerticalGravity = gravity;
            requestLayout();
        }
    }

    /**
     * Set right-to-left layout direction.
     *
     * @param rtl right-to-left layout direction
     */
    public void setRtl(final boolean rtl) {
        this.rtl = rtl;
        requestLayout();
    }

    public int getMinChildSpacing() {
        return minChildSpacing;
    }

    public void setMinChildSpacing(final int minChildSpacing) {
        this.minChildSpacing = minChildSpacing;
        requestLayout();
    }

    /**
     * Get rows total count.
     *
     * @return total rows
     */
    public int getRowsCount() {
        // Reflects the last measure; it is 0 before any measure and at least 1 after one, because
        // the final row is always recorded.
        return rowChildCounts.size();
    }

    /**
     * Get first row children count.
     *
     * @return first row children count
     */
    public int getChildNumForFirstRow() {
        // Empty only before the first measure.
        if (rowChildCounts.isEmpty()) {
            return 0;
        }

        return rowChildCounts.get(0);
    }

    public void setMinChildWidth(int minChildWidth) {
        this.minChildWidth = minChildWidth;
        requestLayout();
    }

    private float computeChildSpacing(final int childSpacing, final int availableWidth, final int childrenWidth, final int rowChildCount) {
        if (childSpacing == -65536) {
            // Integer division happens before the float cast: availableWidth 300, children 240 and
            // 4 children give 60 / 3 = 20; a row of one child or none gets 0.
            return rowChildCount > 1 ? (float) ((availableWidth - childrenWidth) / (rowChildCount - 1)) : 0;
        }
        return childSpacing;
    }
}
