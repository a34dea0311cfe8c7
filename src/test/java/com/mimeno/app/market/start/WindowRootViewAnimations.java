package com.mimeno.app.market.start;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * Host setting for every run (robolectric.properties): a view animation on a picture that is the
 * root view of a window (one added through the WindowManager, such as an operator task's float
 * window, whose parent is the window and not a view) runs against the picture's own size, as the
 * window is that size; Robolectric's runner measures an animation against the parent as a view and
 * fails there. (ImageView has no shadow of its own, so this one adds only that.)
 */
@Implements(ImageView.class)
public class WindowRootViewAnimations extends ShadowView {

    @Override
    @Implementation
    protected void setAnimation(Animation animation) {
        if (animation != null && realView.getParent() != null && !(realView.getParent() instanceof View)) {
            animation.initialize(realView.getWidth(), realView.getHeight(), realView.getWidth(), realView.getHeight());
        }
        super.setAnimation(animation);
    }
}
