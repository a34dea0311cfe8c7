/*
 * Keeps one AnimatorSet per technique instance, filled by the subclass in prepare. The setters
 * apply duration, interpolator, delay and listeners to the set directly, while repeat count and
 * mode are held until play.
 */
package com.mimeno.im.ui.trueword.roomlist.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * One view animation of the room list (a technique of Techniques): setupView builds its animators
 * on the view, play runs them with the settings given, resetView puts the view back.
 */
public abstract class BaseTechnique {

    private final AnimatorSet animatorSet = new AnimatorSet();
    private int repeatCount;
    private int repeatMode = ValueAnimator.RESTART;

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    /** The animators of this technique on target, added to getAnimatorSet(). */
    protected abstract void prepare(View target);

    public BaseTechnique setupView(View target) {
        // Resetting before prepare means subclasses read the default property values when they
        // build their animators.
        resetView(target);
        prepare(target);
        return this;
    }

    /**
     * Restores fixed default values, not the values the view had before the animation.
     */
    public void resetView(View target) {
        target.setAlpha(1);
        target.setScaleX(1);
        target.setScaleY(1);
        target.setTranslationX(0);
        target.setTranslationY(0);
        target.setRotation(0);
        target.setRotationX(0);
        target.setRotationY(0);
    }

    public BaseTechnique setDuration(long duration) {
        animatorSet.setDuration(duration);
        return this;
    }

    /**
     * Held in a field because AnimatorSet has no repeat setting of its own; play applies it to
     * each child.
     */
    public BaseTechnique setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public BaseTechnique setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public BaseTechnique setInterpolator(Interpolator interpolator) {
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public BaseTechnique setStartDelay2(long delay) {
        animatorSet.setStartDelay(delay);
        return this;
    }

    public BaseTechnique addAnimatorListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    public void play() {
        // Only direct children that are ValueAnimators, ObjectAnimator included, get the repeat
        // settings; children inside a nested AnimatorSet are not reached.
        for (Animator animator : animatorSet.getChildAnimations()) {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(repeatCount);
                ((ValueAnimator) animator).setRepeatMode(repeatMode);
            }
        }
        animatorSet.start();
    }

    public void cancel() {
        animatorSet.cancel();
    }
}
