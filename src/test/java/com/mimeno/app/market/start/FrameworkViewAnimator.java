package com.mimeno.app.market.start;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting for every run (robolectric.properties): ViewAnimator (and so ViewFlipper) runs its
 * own framework code, which wraps an empty flipper's next child to 0 as a device does; Robolectric's
 * built-in shadow divides by the child count.
 */
@Implements(ViewAnimator.class)
public class FrameworkViewAnimator extends ShadowViewGroup {
}
