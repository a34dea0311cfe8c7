/*
 * Thin subclass of the Robinhood ticker view, a text view that scrolls between numbers. Each of
 * its four constructors passes its arguments straight to the matching library constructor.
 */
package com.mimeno.app.redenvelope.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不停滚动的数字view
 */
public class TickerView extends com.robinhood.ticker.TickerView {
    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
