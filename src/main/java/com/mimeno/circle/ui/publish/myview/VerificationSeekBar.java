package com.mimeno.circle.ui.publish.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The play progress bar of a music row.
 */
public class VerificationSeekBar extends SeekBar {

    public VerificationSeekBar(Context context) {
        super(context);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
