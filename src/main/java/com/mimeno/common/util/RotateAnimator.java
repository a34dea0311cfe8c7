/*
 * Wraps one ObjectAnimator that turns a view about its vertical axis, taking rotationY from 0 to
 * 360 degrees, and is set up through chained setters. setTarget creates that animator, so it must
 * come before setDuration, setRepeatCount, start, cancel and addAnimationCallback, which all use
 * it. start applies the stored duration and repeat count again. If setTarget is called a second
 * time, values from earlier setters carry over to the new animator, but listeners added to the old
 * one do not.
 */
package com.mimeno.common.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 旋转动画
 *
 * @example
 *
 *  RotateAnimator.create()
 *                  .setTarget(imageView)   // 目标view
 *                  .setDuration(3000)      // 转动一周耗时
 *                  .setRepeatCount(-1)     // 重复播放
 *                  .setDuration(1000)      // 动画执行时长
 *                  .start();               // 开始动画
 */

public class RotateAnimator {
    /**
     * 旋转动画
     */
    private ObjectAnimator animator;

    private int duration = 3000; // 旋转一周时间

    /**
     * ValueAnimator.INFINITE is -1, so by default the rotation repeats until cancel is called.
     */
    private int repeatCount = ValueAnimator.INFINITE; //旋转一直持续

    /**
     * 设置旋转的控件
     *
     * @param view 控件
     */
    public RotateAnimator setTarget(@NonNull View view) {
        animator = ObjectAnimator.ofFloat(view, "rotationY", 0f, 360f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return this;
    }


    public static RotateAnimator create() {
        return new RotateAnimator();
    }

    /**
     * 开始动画
     */
    public void start() {
        animator.setDuration(duration);           // 动画执行时长
        animator.setRepeatCount(repeatCount);     // 重复次数
        animator.start();                         // 开始动画

    }

    /**
     * 停止动画
     */
    public void cancel() {
        // This uses end rather than cancel: the view jumps to the final value of 360 degrees, and
        // listeners get onAnimationEnd, not onAnimationCancel.
        animator.end();
    }

    /**
     * 设置动画持续周期
     *
     * @param duration 持续周期
     * @return 配置类
     */
    public RotateAnimator setDuration(int duration) {
        this.duration = duration;
        animator.setDuration(duration);
        return this;
    }

    /**
     * 设置动画重复执行次数
     *
     * @param repeatCount 执行次数
     * @return 配置类
     */
    public RotateAnimator setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        animator.setRepeatCount(repeatCount);
        return this;
    }

    /**
     * 添加动画执行事件回调
     *
     * @param callback 回调
     */
    public void addAnimationCallback(@NonNull AnimationCallback callback) {
        // Each call adds another listener to the current animator. A later setTarget replaces the
        // animator, so callbacks added before it stop firing.
        this.animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onEnd(animation);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                callback.onCancel(animation);

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                callback.onRepeat(animation);
            }
        });
    }

    /**
     * 动画执行事件回调
     */
    public interface AnimationCallback {
        void onStart(Animator animation);

        void onEnd(Animator animation);

        void onCancel(Animator animation);

        void onRepeat(Animator animation);
    }
}
