/*
 * A ViewPager whose one-argument setCurrentItem jumps straight to the page without the
 * smooth-scroll animation; the two-argument form is unchanged and still honours its flag.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class NoAnimateViewPager extends ViewPager {
    public NoAnimateViewPager(Context context) {
        super(context);
    }

    public NoAnimateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        //false是取消ViewPager的弹性动画
        super.setCurrentItem(item, false);
    }
}
