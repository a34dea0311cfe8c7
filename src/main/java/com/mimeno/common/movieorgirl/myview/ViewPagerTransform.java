package com.mimeno.common.movieorgirl.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gallery pager: the current page in front at full size, its neighbours peeking at the sides,
 * smaller and dimmer.
 */
public class ViewPagerTransform extends ViewPager {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    public ViewPagerTransform(Context context) {
        super(context);
        init();
    }

    public ViewPagerTransform(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipChildren(false);
        setOffscreenPageLimit(3);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float f = Math.max(0f, 1f - Math.abs(position));
                float scale = MIN_SCALE + (1f - MIN_SCALE) * f;
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(MIN_ALPHA + (1f - MIN_ALPHA) * f);
            }
        });
    }
}
