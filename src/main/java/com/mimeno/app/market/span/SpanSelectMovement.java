/*
 * Movement method for a TextView that finds the ClickableSpan under a touch, highlights it while
 * pressed and fires it on release. ACTION_DOWN maps the touch to a text offset, selects the span's
 * range and adds a BackgroundColorSpan, keeping the spans and the highlight in fields; ACTION_UP
 * reads those fields to call onClick, then clears the highlight, the selection and the widget
 * background. Other events except ACTION_MOVE drop the highlight and background, so dragging keeps
 * it. Every event is still passed on to BaseMovementMethod.
 */
package com.mimeno.app.market.span;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.mimeno.common.res.ResourceIds;

/**
 * 链接动作 解决点击区域
 */
public class SpanSelectMovement extends BaseMovementMethod {

    public final String simpleName = SpanSelectMovement.class.getSimpleName();

    private boolean movable = true;
    private  int highlightColor;
    private  int defaultBgColor;
    private ClickableSpan[] clickSpans;
    private BackgroundColorSpan highlightSpan;
    private static final int transparentColor = ResourceIds.color.transparent;
    private static final int lightGrayColor = ResourceIds.color.mimeno_color_cccccc;

    public boolean getMovable() {
        return movable;
    }

    private void setMovable(boolean movable) {
        this.movable = movable;
    }

    public SpanSelectMovement(int highlightColor, int defaultBgColor) {
        this.defaultBgColor = defaultBgColor;
        this.highlightColor = highlightColor;
    }

    public SpanSelectMovement(Context context, int highlightColor) {
        this.highlightColor = highlightColor;
        // A default background of 0 is the colour int for fully transparent.
        this.defaultBgColor = 0;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        int x = 0;
        int y = 0;
        if (action == MotionEvent.ACTION_DOWN) {
            x = (int) event.getX();
            y = (int) event.getY();
            // Touch coordinates are view-relative; removing padding and adding scroll gives layout
            // coordinates, e.g. x=120 with 20px left padding and scrollX 0 becomes 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // Only spans covering the touched offset are kept; when several overlap, just the
            // first one is highlighted and clicked.
            clickSpans = buffer.getSpans(off, off, ClickableSpan.class);
            if (clickSpans.length > 0) {
                setMovable(false);
                Selection.setSelection(buffer, buffer.getSpanStart(clickSpans[0]), buffer.getSpanEnd(clickSpans[0]));
                highlightSpan = new BackgroundColorSpan(highlightColor);
                buffer.setSpan(
                        highlightSpan,
                        buffer.getSpanStart(clickSpans[0]),
                        buffer.getSpanEnd(clickSpans[0]),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setMovable(true);
                // A touch outside any span paints the defaultBgColor background, which UP or
                // cancel later reset to the transparent resource.
                widget.setBackgroundColor(defaultBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (clickSpans.length > 0) {
                clickSpans[0].onClick(widget);
                if (highlightSpan != null) {
                    buffer.removeSpan(highlightSpan);
                }
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(transparentColor);
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (highlightSpan != null) {
                buffer.removeSpan(highlightSpan);
            }
            widget.setBackgroundResource(transparentColor);
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
