package com.mimeno.im.ui.trueword.roomlist.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Subclasses add child animators to animatorSet in animateView. Duration and repeat settings are
 * applied only in applyAndStart.
 */
public abstract class BaseTechnique {

    private long duration = 1000;
    private int repeatCount = 0;
    private int repeatMode = ValueAnimator.RESTART;
    private AnimatorSet animatorSet = new AnimatorSet();

    /**
     * Resets first so each run starts from a neutral view, then builds the child animators.
     */
    public BaseTechnique setupView(View target){
        resetView(target);
        animateView(target);
        return this;
    }

    abstract protected void animateView(View target);

    public void play(){
       applyAndStart();
    }

    /**
     * Restores identity alpha, scale, translation and rotation. AnimationController.stop(true)
     * relies on this.
     */
    public void resetView(View target){
        ViewCompat.setAlpha(target, 1);
        ViewCompat.setScaleX(target, 1);
        ViewCompat.setScaleY(target, 1);
        ViewCompat.setTranslationX(target, 0);
        ViewCompat.setTranslationY(target, 0);
        ViewCompat.setRotation(target, 0);
        ViewCompat.setRotationY(target, 0);
        ViewCompat.setRotationX(target, 0);
    }

    /**
     * AnimatorSet has no repeat setting of its own, so repeat count and mode go on each
     * ValueAnimator child. The children must already exist, which setupView ensures.
     */
    public void applyAndStart(){
        for(Animator each:animatorSet.getChildAnimations()){
            if(each instanceof ValueAnimator) {
                ((ValueAnimator) each).setRepeatCount(repeatCount);
                ((ValueAnimator) each).setRepeatMode(repeatMode);
            }
        }
        // The set's duration overrides every child's own duration.
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public BaseTechnique setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Unlike duration, the delay is written straight onto the set, not stored first.
     */
    public BaseTechnique setStartDelay2(long delay){
        getAnimatorSet().setStartDelay(delay);
        return this;
    }

    public BaseTechnique addAnimatorListener(Animator.AnimatorListener l){
        animatorSet.addListener(l);
        return this;
    }

    public void cancel(){
        animatorSet.cancel();
    }

    public BaseTechnique setInterpolator(Interpolator interpolator){
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public BaseTechnique setRepeatCount(int count){
        this.repeatCount = count;
        return this;
    }

    public BaseTechnique setRepeatMode(int mode){
        this.repeatMode = mode;
        return this;
    }

}
