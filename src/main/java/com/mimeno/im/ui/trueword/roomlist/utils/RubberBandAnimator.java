package com.mimeno.im.ui.trueword.roomlist.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The rubber band: the view stretches wide and flat, springs back narrow and tall, and settles.
 */
public class RubberBandAnimator extends BaseTechnique {

    public RubberBandAnimator() {
    }

    @Override
    protected void prepare(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1, 1.25f, 0.75f, 1.15f, 1),
                ObjectAnimator.ofFloat(target, "scaleY", 1, 0.75f, 1.25f, 0.85f, 1));
    }
}
