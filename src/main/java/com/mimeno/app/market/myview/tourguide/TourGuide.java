package com.mimeno.app.market.myview.tourguide;

import android.view.View;
import android.view.ViewGroup;

/**
 * A guide overlay shown over a screen until the user takes the step it points at.
 */
public class TourGuide {
    private View overlay;

    /**
     * Takes the overlay off the screen.
     */
    public void dismiss() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}
