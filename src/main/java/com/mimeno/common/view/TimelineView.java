/*
 * Draws a timeline node: a marker drawable plus a start line and an end line running from it to
 * the view's edges, horizontally or vertically. Attributes are read once in the constructor;
 * layoutChildren then works out bounds for all three drawables from the current size and padding.
 * It is rerun from onMeasure, onSizeChanged and every setter, while onDraw only paints with the
 * stored bounds. The lines are placed from markerBounds, which holds the marker's bounds from the
 * last layout pass.
 */
package com.mimeno.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.mimeno.browser.util.LinkUtil;
import com.mimeno.common.res.ResourceIds;

public class TimelineView extends View {

    private Drawable marker;
    private Drawable startLine;
    private Drawable endLine;
    private int markerSize;
    private int lineSize;
    /**
     * 0 lays the lines out horizontally; any other value, including the default 1, lays them out
     * vertically.
     */
    private int lineOrientation;
    private int linePadding;
    private boolean markerInCenter;
    /**
     * Set only when marker is non-null; every line position is derived from it.
     */
    private Rect markerBounds;

    private Context context;

    /**
     * The only constructor takes attributes, so this view is meant to be built from XML.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ResourceIds.styleable.timeline_style);

        marker = typedArray.getDrawable(ResourceIds.styleable.timeline_style_marker);
        // Both lines come from the same attribute, so they look alike, but they are separate
        // fields so each can be hidden on its own.
        startLine = typedArray.getDrawable(ResourceIds.styleable.timeline_style_line);
        endLine = typedArray.getDrawable(ResourceIds.styleable.timeline_style_line);
        // Defaults are a 20dp marker and a 2dp line, converted by LinkUtil.dp2px.
        markerSize = typedArray.getDimensionPixelSize(ResourceIds.styleable.timeline_style_markerSize, LinkUtil.dp2px(20.0F));
        lineSize = typedArray.getDimensionPixelSize(ResourceIds.styleable.timeline_style_lineSize, LinkUtil.dp2px(2.0F));
        lineOrientation = typedArray.getInt(ResourceIds.styleable.timeline_style_lineOrientation, 1);
        linePadding = typedArray.getDimensionPixelSize(ResourceIds.styleable.timeline_style_linePadding, 0);
        markerInCenter = typedArray.getBoolean(ResourceIds.styleable.timeline_style_markerInCenter, true);
        typedArray.recycle();

        if (marker == null) {
            marker = context.getResources().getDrawable(ResourceIds.drawable.marker);
        }
        // Since both lines come from one attribute, they are either both set or both null, so the
        // gray fallback covers both.
        if (startLine == null && endLine == null) {
            startLine = new ColorDrawable(context.getResources().getColor(android.R.color.darker_gray));
            endLine = new ColorDrawable(context.getResources().getColor(android.R.color.darker_gray));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Asks for the marker plus padding on each axis; e.g. a 20px marker with 4px padding per
        // side wants 28, which an AT_MOST 24 spec cuts to 24.
        int width = markerSize + getPaddingLeft() + getPaddingRight();
        int height = markerSize + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), resolveSizeAndState(height, heightMeasureSpec, 0));
        // getWidth and getHeight still hold the previous layout here (0 on the first pass);
        // onSizeChanged reruns this once the real size is known.
        layoutChildren();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        layoutChildren();
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        int width = getWidth();
        int height = getHeight();

        // The marker shrinks to fit the padded area, e.g. markerSize 40 in a 100x30 view with no
        // padding gives 30.
        int calcMarkerSize = Math.min(markerSize, Math.min(width - left - right, height - top - bottom));

        if (markerInCenter) {
            if (marker != null) {
                // Centered on the whole view, not the padded area; e.g. 100x30 with size 30 gives
                // bounds 35,0,65,30, and an odd size such as 21 loses a pixel to integer halving.
                marker.setBounds((width / 2) - (calcMarkerSize / 2), (height / 2) - (calcMarkerSize / 2), (width / 2) + (calcMarkerSize / 2), (height / 2) + (calcMarkerSize / 2));
                markerBounds = marker.getBounds();
            }
        } else {
            if (marker != null) {
                // Placed at the top-left corner of the padded area.
                marker.setBounds(left, top, left + calcMarkerSize, top + calcMarkerSize);
                markerBounds = marker.getBounds();
            }
        }

        // Centers a vertical line on the marker, e.g. centerX 50 with lineSize 4 gives a line from
        // x 48 to 52.
        int startLineStartX = markerBounds.centerX() - (lineSize >> 1);

        // 0: 水平方向, 其他: 竖直方向
        if (lineOrientation == 0) {
            if (startLine != null) {
                // The horizontal line's top edge sits on the marker's center row, so the line runs
                // downward from the center by lineSize; it spans from x 0 to linePadding short of
                // the marker.
                startLine.setBounds(0, markerBounds.centerY(), markerBounds.left - linePadding, markerBounds.centerY() + lineSize);
            }

            if (endLine != null) {
                endLine.setBounds(markerBounds.right + linePadding, markerBounds.centerY(), width, markerBounds.centerY() + lineSize);
            }
        } else {
            if (startLine != null) {
                // The vertical lines run from the view's top edge to the marker, and from the
                // marker to the bottom edge, with linePadding as a gap on the marker side.
                startLine.setBounds(startLineStartX, 0, startLineStartX + lineSize, markerBounds.top - linePadding);
            }

            if (endLine != null) {
                endLine.setBounds(startLineStartX, markerBounds.bottom + linePadding, startLineStartX + lineSize, height);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The marker is drawn first, so wherever they overlap the lines cover it.
        if (marker != null) {
            marker.draw(canvas);
        }

        if (startLine != null) {
            startLine.draw(canvas);
        }

        if (endLine != null) {
            endLine.draw(canvas);
        }
    }

    public void setMarker(final Drawable marker) {
        this.marker = marker;
        layoutChildren();
    }

    public void setMarker(final Drawable marker, int color) {
        this.marker = marker;
        // SRC_ATOP tints only the marker's visible pixels and keeps its transparency.
        this.marker.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        layoutChildren();
    }

    public void setMarkerColor(int color) {
        this.marker.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        layoutChildren();
    }

    /**
     * position goes on to hideLines, so e.g. setStartLine(color, 2) recolors the start line and
     * removes the end line.
     */
    public void setStartLine(int color, int position) {
        this.startLine = new ColorDrawable(color);
        hideLines(position);
    }

    public void setEndLine(int color, int position) {
        this.endLine = new ColorDrawable(color);
        hideLines(position);
    }

    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
        layoutChildren();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        layoutChildren();
    }

    public void setLinePadding(int linePadding) {
        this.linePadding = linePadding;
        layoutChildren();
    }

    /**
     * A null line is skipped by onDraw, which is how hideLines removes a line.
     */
    private void setStartLine(final Drawable startLine) {
        this.startLine = startLine;
        layoutChildren();
    }

    private void setEndLine(final Drawable endLine) {
        this.endLine = endLine;
        layoutChildren();
    }

    // 1: 隐藏起始线, 2: 隐藏结束线, 3: 都隐藏
    public void hideLines(int position) {
        if (position == 1) {
            setStartLine(null);
        } else if (position == 2) {
            setEndLine(null);
        } else if (position == 3) {
            setStartLine(null);
            setEndLine(null);
        }
        // Any position other than 1, 2 or 3 hides nothing and only lays the drawables out again.
        layoutChildren();
    }
}
