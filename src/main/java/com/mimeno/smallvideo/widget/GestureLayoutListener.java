package com.mimeno.smallvideo.widget;

/**
 * What a drag-to-close layout reports: the finger lifted (and whether the drag went far enough to
 * close), the content went back to its place, or the content reached the item it was opened from.
 */
public interface GestureLayoutListener {

    void onRelease(boolean byArrived);

    void onEndResume();

    void onEndExit();
}
