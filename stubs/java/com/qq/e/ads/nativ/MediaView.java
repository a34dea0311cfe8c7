/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e), which Maven Central does not serve: only the
 * members the app calls. It shows no ads: every load reports "no ad" to its listener.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where a video ad plays. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
