/*
 * Builds and starts view animations in a fluent style: with picks a Techniques value and returns a
 * ComposerBuilder whose setters collect duration, repeat count, pivot, interpolator and listeners.
 * playOn copies those settings into a new AnimationComposer. Its play prepares the technique on
 * the view, applies the settings and starts it. The running technique comes back wrapped in an
 * AnimationController, the handle for stopping it later.
 */
package com.mimeno.im.ui.trueword.roomlist.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationComposer {
    private BaseTechnique animator;
    private long duration;
    private long delay;
    private boolean repeat;
    private int repeatCount;
    private int repeatMode;
    private Interpolator interpolator;
    private float pivotX;
    private float pivotY;
    private List<Animator.AnimatorListener> listeners;
    private View target;

    private AnimationComposer(ComposerBuilder builder) {
        this.animator = builder.animator;
        this.duration = builder.duration;
        this.delay = builder.delay;
        this.repeat = builder.repeat;
        this.repeatCount = builder.repeatCount;
        this.repeatMode = builder.repeatMode;
        this.interpolator = builder.interpolator;
        this.pivotX = builder.pivotX;
        this.pivotY = builder.pivotY;
        this.listeners = builder.listeners;
        this.target = builder.target;
    }

    /**
     * 创建AnimationComposer
     *
     * @param technique Techniques的动画技术
     * @return 返回AnimationComposer实例化的ComposerBuilder
     */
    public static ComposerBuilder with(Techniques technique) {
        // Each call gets a fresh technique instance from Techniques.getAnimator, so separate
        // animations never share an AnimatorSet.
        return new ComposerBuilder(technique);
    }

    private BaseTechnique play() {
        // setupView resets the view's properties before the technique builds its animators, so the
        // animation starts from the defaults, not from where an earlier one left off.
        animator.setupView(target);
        // Float.MAX_VALUE stands for the centre: a label measured 200 px wide gets pivotX 100.
        // Before layout the measured size is 0, which puts the pivot at the corner.
        if (pivotX == Float.MAX_VALUE) {
            ViewCompat.setPivotX(target, target.getMeasuredWidth() / 2.0f);
        } else {
            target.setPivotX(pivotX);
        }
        if (pivotY == Float.MAX_VALUE) {
            ViewCompat.setPivotY(target, target.getMeasuredHeight() / 2.0f);
        } else {
            target.setPivotY(pivotY);
        }
        // Repeat count and mode are only stored here; BaseTechnique.play copies them onto each
        // child animator just before starting.
        animator.setDuration(duration).setRepeatCount(repeatCount).setRepeatMode(repeatMode).setInterpolator(interpolator).setStartDelay2(delay);
        if (listeners.size() > 0) {
            for (Animator.AnimatorListener listener : listeners) {
                animator.addAnimatorListener(listener);
            }
        }
        animator.play();
        return animator;
    }

    public static final class AnimationController {
        private BaseTechnique animator;
        private View target;

        private AnimationController(BaseTechnique animator, View target) {
            this.target = target;
            this.animator = animator;
        }

        /**
         * 停止动画并恢复View的属性，为了保证在View继续使用不受影响
         *
         * @param rollbackChangedProperties 指定是否重新设置 View 的属性
         */
        public void stop(boolean rollbackChangedProperties) {
            // Cancels first so the animators stop writing properties, then resets; rollback sets
            // fixed defaults (alpha 1, scale 1, no translation or rotation), not the values the
            // view had before.
            animator.cancel();
            if (rollbackChangedProperties) {
                animator.resetView(target);
            }
        }
    }

    public static final class ComposerBuilder {
        private BaseTechnique animator;
        private List<Animator.AnimatorListener> listeners = new ArrayList<Animator.AnimatorListener>();
        /**
         * Defaults: 1000 ms, no delay, a single play, RESTART mode, pivot at the view centre, no
         * interpolator.
         */
        private long duration = 1000;
        private long delay = 0;
        private boolean repeat = false;
        private int repeatCount = 0;
        private int repeatMode = ValueAnimator.RESTART;
        private Interpolator interpolator;
        private float pivotX = Float.MAX_VALUE;
        private float pivotY = Float.MAX_VALUE;
        private View target;

        private ComposerBuilder(Techniques technique) {
            this.animator = technique.getAnimator();
        }

        public ComposerBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public ComposerBuilder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /**
         * 指定动画播放的 pivot 点
         *
         * @param pivotX 可以是一个确定的值, 也可以是 Float.MAX_VALUE
         *               这代表View的中心
         */
        public ComposerBuilder pivot(float pivotX, float pivotY) {
            this.pivotX = pivotX;
            this.pivotY = pivotY;
            return this;
        }

        public ComposerBuilder repeatCount(int count) {
            // -1 means endless and anything below it is rejected; 0 stores repeat as false and
            // plays once, while 2 plays three times.
            if (count < -1) {
                throw new RuntimeException("Can not be less than -1, -1 is infinite loop");
            }
            repeat = (count != 0);
            repeatCount = count;
            return this;
        }

        public ComposerBuilder listener(Animator.AnimatorListener listener) {
            // Listeners accumulate in call order, and play adds each one to the technique's
            // AnimatorSet.
            listeners.add(listener);
            return this;
        }

        public AnimationController playOn(View target) {
            this.target = target;
            // The target is set first because the AnimationComposer constructor copies it from
            // this builder.
            return new AnimationController(new AnimationComposer(this).play(), this.target);
        }
    }

}
