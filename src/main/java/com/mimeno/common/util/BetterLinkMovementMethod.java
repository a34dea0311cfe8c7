/*
 * Drives link taps and long presses inside TextViews whose text carries ClickableSpans.
 * onTouchEvent finds the span under each touch through findClickableSpan, records it on
 * ACTION_DOWN, highlights it with a BackgroundColorSpan plus a selection, and on ACTION_UP
 * dispatches a click only if the finger is still on that same span. A long press is a delayed
 * Runnable posted on ACTION_DOWN and removed when the finger moves to another span or the gesture
 * ends; once it fires, the following ACTION_UP does not click. Both dispatch methods offer the
 * span's URL or text to the registered listener first and fall back to the span's own onClick when
 * the listener is absent or returns false. Touch state lives in instance fields, so one instance
 * tracks one gesture at a time even when shared by several TextViews.
 */
package com.mimeno.common.util;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.mimeno.common.res.R;

/**
 * <p/>
 * 在LinkMovementMethod基础上ClickableSpan，补充点击效果
 * 增加颜色变化
 * <p/>
 * 以及长按监听
 */
public class BetterLinkMovementMethod extends LinkMovementMethod {
    /**
     * 内部实例
     */
    private static BetterLinkMovementMethod instance;
    /**
     * 点击监听
     */
    private OnLinkClickListener clickListener;
    /**
     * 长按监听
     */
    private OnLinkLongClickListener longClickListener;

    /**
     * 是否点击高亮
     */
    private boolean highlighted;
    /**
     * 是否长按
     */
    private boolean longPressTriggered;

    /**
     * 长按回调
     */
    private DelayedClickRunnable longPressRunnable;

    /**
     * 内部记录上次触摸的span（可点击文案）
     */
    private ClickableSpan pressedSpan;
    /**
     * 可点击区域矩形
     */
    private final RectF linkRect = new RectF();
    /**
     * 最后所在TextView对象的hashcode
     */
    private int lastViewHash;

    /**
     * Outside the package and subclasses, instances come only from newInstance() or linkify().
     */
    protected BetterLinkMovementMethod() {
    }

    public static BetterLinkMovementMethod newInstance() {
        return new BetterLinkMovementMethod();
    }

    /**
     * 工具方法，直接连接textview与宿主监听
     *
     * @param filter    Linkify mask, -2 to skip Linkify
     * @param listeners textviews to add link support and listen from
     */
    public static BetterLinkMovementMethod linkify(int filter, TextView... listeners) {
        // One instance is shared by all the given views, so listeners set on the returned object
        // apply to each of them.
        BetterLinkMovementMethod movementMethod = newInstance();
        for (TextView textView : listeners) {
            applyTo(filter, movementMethod, textView);
        }
        return movementMethod;
    }

    /**
     * 工具方法，直接连接textview与宿主监听
     */
    public static BetterLinkMovementMethod linkify(TextView... listeners) {
        // -2 makes applyTo skip Linkify.addLinks, so only spans already present in the text act as
        // links.
        return linkify(-2, listeners);
    }

    /**
     * Set a click listener.
     * Cannot be called on the static instance returned from getInstance().
     */
    public BetterLinkMovementMethod setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        if (this == BetterLinkMovementMethod.instance) {
            throw new UnsupportedOperationException(
                    "Setting a click listener on the instance returned by getInstance() is not supported " +
                            "to avoid memory leaks. Please use newInstance() or any of the linkify() methods instead.");
        }
        this.clickListener = onLinkClickListener;
        return this;
    }

    /**
     * Set a long-click listener.
     */
    public BetterLinkMovementMethod setOnLinkLongClickListener(OnLinkLongClickListener onLinkLongClickListener) {
        // Unlike the click listener, this one changes the gesture itself: onTouchEvent schedules a
        // long press on ACTION_DOWN only when it is non-null.
        this.longClickListener = onLinkLongClickListener;
        return this;
    }

    /**
     * 给textview设置链接处理
     *
     * @param filter         Linkify mask, -2 to skip Linkify
     * @param movementMethod (自定义的链接处理)
     * @param textView       目标TextView
     */
    private static void applyTo(int filter, BetterLinkMovementMethod movementMethod,
                                TextView textView) {
        textView.setMovementMethod(movementMethod);
        // Because this class extends LinkMovementMethod, Linkify.addLinks keeps the movement
        // method set on the line above instead of replacing it.
        if (filter != -2) {
            Linkify.addLinks(textView, filter);
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // 切换到新的TextView时关闭其自动链接识别
        if (lastViewHash != widget.hashCode()) {
            // With the auto-link mask at 0, later setText calls on this view no longer run Linkify
            // on their own, so links come only from the spans already in the text.
            lastViewHash = widget.hashCode();
            widget.setAutoLinkMask(0);
        }

        // 找到文案中当前触摸命中的ClickableSpan（响应文案链接）
        final ClickableSpan span = findClickableSpan(widget, buffer, event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // pressedSpan is set only here, so MOVE and UP compare their span against the one
            // first pressed; a down on plain text leaves it null and the whole gesture returns
            // false.
            pressedSpan = span;
        }

        // 按下时是否命中了可点击span
        final boolean touched = pressedSpan != null;

        // CANCEL and unlisted actions return false to hand the event back; handled actions return
        // touched, which was captured before reset clears pressedSpan on ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                reset(widget);
                return false;
            case MotionEvent.ACTION_DOWN:
                if (span != null) {
                    highlight(widget, span, buffer);
                }
                // Here touched equals span != null, because pressedSpan was just set to span.
                if (touched && longClickListener != null) {
                    // start delay action of detecting long click
                    scheduleLongPress(widget, new DelayedClickRunnable.LongPressCallback() {
                        @Override
                        public void onLongPress() {
                            // Set before dispatching so the ACTION_UP that follows skips the click
                            // and MOVE stops re-highlighting.
                            longPressTriggered = true;
                            widget.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                            unhighlight(widget);
                            // span is the one captured on ACTION_DOWN, not whatever lies under the
                            // finger when the timer fires.
                            dispatchLongClick(widget, span);
                        }
                    });
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the pressed span, even for plain text, removes the pending long press;
                // returning to it later does not schedule a new one.
                if (span != pressedSpan) {
                    cancelLongPress(widget);
                }
                if (!longPressTriggered) {
                    if (span != null) {
                        highlight(widget, span, buffer);
                    } else {
                        unhighlight(widget);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!longPressTriggered) {
                    // if span is not presented there and the same as we touched at the beginning
                    if (touched && span == pressedSpan) {
                        // Example: down on span A, move off and back onto A, then up on A still
                        // clicks; down on A and up on span B does not.
                        dispatchClick(widget, span);
                    }
                }
                reset(widget);
                break;
            default:
                return false;
        }

        //返回点击状态
        return touched;
    }

    /**
     * Clears the state
     *
     * @param widget
     */
    private void reset(TextView widget) {
        longPressTriggered = false;
        pressedSpan = null;
        unhighlight(widget);
        cancelLongPress(widget);
    }

    /**
     * Returns the clickable span under the touch point, or null
     *
     * @param widget
     * @param buffer
     * @param event
     * @return touched span
     */
    protected ClickableSpan findClickableSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts the touch point from view coordinates to layout coordinates, e.g. x=120 with 16
        // px total left padding and scrollX 0 gives 104.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        //整个文案布局
        Layout layout = widget.getLayout();
        //获取文案响应行
        int line = layout.getLineForVertical(y);
        //获取文案偏移位置
        int off = layout.getOffsetForHorizontal(line, x);

        //响应的矩形区域
        this.linkRect.left = layout.getLineLeft(line);
        // The rectangle spans only the drawn text of the touched line, from getLineLeft to left
        // plus getLineWidth, so a touch in the blank tail of a short line returns null instead of
        // matching the nearest character offset.
        this.linkRect.top = layout.getLineTop(line);
        this.linkRect.right = layout.getLineWidth(line) + this.linkRect.left;
        this.linkRect.bottom = layout.getLineBottom(line);

        // if user touched empty space at the same line
        // -- 是否触摸到矩形响应区域外
        if (!this.linkRect.contains(x, y)) {
            // let textview handle this event
            return null;
        } else {
            //获取各个ClickableSpan span对象（可点击区域）
            ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
            // Takes the first span that getSpans returns at the touched offset, or null if there
            // is none.
            ClickableSpan touchedSpan = null;
            for (ClickableSpan span : spans) {
                if (span instanceof ClickableSpan) {
                    touchedSpan = span;
                    break;
                }
            }
            return touchedSpan;
        }
    }

    /**
     * @param widget - the textView
     * @param span   which is touched now
     * @param text   this is a text from textview
     */
    protected void highlight(TextView widget, ClickableSpan span, Spannable text) {
        // The flag stops MOVE, which calls this repeatedly, from stacking several background spans
        // on the text.
        if (highlighted) {
            return;
        }
        highlighted = true;

        int spanStart = text.getSpanStart(span);
        int spanEnd = text.getSpanEnd(span);

        BackgroundColorSpan highlightSpan = new BackgroundColorSpan(widget.getHighlightColor());

        text.setSpan(highlightSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The span object is stored in the view's tag so unhighlight can remove exactly this
        // instance later.
        widget.setTag(R.id.bettermovementmethod_highlight_background_span, highlightSpan);

        Selection.setSelection(text, spanStart, spanEnd);
    }

    protected void unhighlight(TextView widget) {
        if (!highlighted) {
            // do not do extra work, because this code is called pretty often
            return;
        }
        highlighted = false;

        Spannable text = (Spannable) widget.getText();

        BackgroundColorSpan highlightSpan = (BackgroundColorSpan) widget.getTag(
                R.id.bettermovementmethod_highlight_background_span);

        text.removeSpan(highlightSpan);

        Selection.removeSelection(text);
    }

    /**
     * schedule long click
     *
     * @param widget
     * @param callback
     */
    protected void scheduleLongPress(TextView widget, DelayedClickRunnable.LongPressCallback callback) {
        // Each call replaces the stored runnable; cancelLongPress removes only the one currently
        // held in the field.
        this.longPressRunnable = new DelayedClickRunnable();
        longPressRunnable.setCallback(callback);
        // Runs after the system long-press timeout unless cancelLongPress removes it first.
        widget.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
    }

    /**
     * 取消长按
     *
     * @param widget
     */
    protected void cancelLongPress(TextView widget) {
        if (this.longPressRunnable != null) {
            widget.removeCallbacks(this.longPressRunnable);
            this.longPressRunnable = null;
        }
    }

    protected void dispatchClick(TextView widget, ClickableSpan span) {
        // For a URLSpan the listener receives its URL; for any other ClickableSpan it receives the
        // span's visible text.
        SpanInfo span2 = SpanInfo.create(widget, span);
        boolean consumed = false;
        if (clickListener != null) {
            consumed = clickListener.onLinkClick(widget, span2.getUrl());
        }
        if (!consumed) {
            // the uri could not be handled by specified listener. so, fallback on span to handle uri.
            span2.getSpan().onClick(widget);
        }
    }

    protected void dispatchLongClick(TextView widget, ClickableSpan span) {
        SpanInfo span2 = SpanInfo.create(widget, span);
        boolean consumed = false;
        if (longClickListener != null) {
            consumed = longClickListener.onLinkLongClick(widget, span2.getUrl());
        }
        // Long presses are scheduled only when longClickListener is set, so this fallback runs
        // when that listener returns false and triggers the span's ordinary click.
        if (!consumed) {
            // the uri could not be handled by specified listener. so, fallback on span to handle uri.
            span2.getSpan().onClick(widget);
        }
    }

    protected static class SpanInfo {
        private ClickableSpan span;
        private String url;

        protected static SpanInfo create(TextView widget, ClickableSpan span) {
            Spanned s = (Spanned) widget.getText();
            String url;
            if (span instanceof URLSpan) {
                url = ((URLSpan) span).getURL();
            } else {
                int spanStart = s.getSpanStart(span);
                int spanEnd = s.getSpanEnd(span);
                // Example: a plain ClickableSpan over the word "help" yields url "help".
                url = s.subSequence(spanStart, spanEnd).toString();
            }
            SpanInfo span2 = new SpanInfo(span, url);
            return span2;
        }

        protected SpanInfo(ClickableSpan span, String url) {
            this.span = span;
            this.url = url;
        }

        protected ClickableSpan getSpan() {
            return span;
        }

        protected String getUrl() {
            return url;
        }
    }

    /**
     * 延迟执行长按回调
     */
    protected static final class DelayedClickRunnable implements Runnable {
        /**
         * run() calls the callback without a null check, so setCallback must come before posting,
         * as scheduleLongPress does.
         */
        private LongPressCallback callback;

        protected interface LongPressCallback {
            void onLongPress();
        }

        @Override
        public void run() {
            this.callback.onLongPress();
        }

        public void setCallback(LongPressCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * Returning true consumes the click; false lets the span's own onClick run.
     */
    public interface OnLinkClickListener {
        /**
         * 点击回调
         *
         * @param textView
         * @param url
         * @return
         */
        boolean onLinkClick(TextView textView, String url);
    }

    /**
     * Returning true consumes the long press; false makes the span's onClick run instead.
     */
    public interface OnLinkLongClickListener {
        /**
         * 长按回调
         *
         * @param textView
         * @param url
         * @return
         */
        boolean onLinkLongClick(TextView textView, String url);
    }

}
