package com.mimeno.common.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Base of the app's JiaoZi players (DyVideoPlayerStandard, ShortVideoDetailView): the library's
 * standard player with its controls, which the subclasses give their own layout and hooks.
 */
public class BaseJZVideoPlayerStandard extends JZVideoPlayerStandard {

    public BaseJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public BaseJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
