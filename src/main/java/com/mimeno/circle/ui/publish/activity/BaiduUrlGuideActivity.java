/*
 * Shows a guide image that plays a frame animation and closes the screen when the image is tapped.
 * The frames come from a typed-array resource read by loadAnimationIds. The image starts disabled,
 * and the animator's end callback is the only place that enables it, so taps do nothing until the
 * animation has finished. onDestroy stops the animator if it is still running and drops both
 * references.
 */
package com.mimeno.circle.ui.publish.activity;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.circle.CircleResources;
import com.mimeno.common.util.FrameAnimator;

public class BaiduUrlGuideActivity extends Activity {

    private ImageView guideImage;

    private FrameAnimator animator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CircleResources.Layout2.mimeno_circle_activity_baidu_guide);

        guideImage = (ImageView) findViewById(CircleResources.Id.img);

        // Disabled so the click listener below cannot fire before onEnd enables the image.
        guideImage.setEnabled(false);
        guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The frame IDs are read once here, at creation, and handed to the animator.
        animator = new FrameAnimator(guideImage, loadAnimationIds(), 1500, false);
        animator.setListener(new FrameAnimator.FrameListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Runs when the animation ends, which is the point from which a tap may close the
                // screen.
                guideImage.setEnabled(true);
            }

            @Override
            public void onLoop() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The animator is stopped only when it is still running.
        if (animator != null) {
            if (!animator.isStopped())
                animator.stop();
            animator = null;
        }

        if (guideImage != null)
            guideImage = null;
    }

    /**
     * 加载动画xml
     *
     * @return 动画ID
     */
    private int[] loadAnimationIds() {
        // Each array entry must be a resource reference, and the typed array must be recycled
        // after reading and not used again.
        final TypedArray animationTypeArray = getResources().obtainTypedArray(CircleResources.Array.mimeno_circle_baidu_guide_animations);
        final int imagesLength = animationTypeArray.length();
        int[] animationIds = new int[imagesLength];
        for (int i = 0; i < imagesLength; i++) {
            // An entry that is not a resource reference yields -1 instead of a valid ID.
            animationIds[i] = animationTypeArray.getResourceId(i, -1);
        }
        animationTypeArray.recycle();

        return animationIds;
    }
}
