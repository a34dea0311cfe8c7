/*
 * WebView that forwards each scroll change, after the base handling, to at most one registered
 * listener.
 */
package com.mimeno.app.redenvelope.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    private OnScrollChangedCallback onScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, the change is handled only by WebView itself.
        if(onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrollChanged2( l, t, oldl, oldt);
        }
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }


    /**
     * Implement in the activity/fragment/view that you want to listen to the WebView
     */
    public static interface OnScrollChangedCallback {
         /**
          * Receives the new left and top scroll positions, then the previous ones, in pixels.
          */
         void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}
