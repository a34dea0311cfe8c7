/*
 * Turns a MotionEvent into a one-line text record whose coordinates are rescaled from this
 * display's pixel size to the remote screen size.
 */
package com.mimeno.forward.client.socket;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

public class Record {

    public Record(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    int action;
    float x;
    float y;

    public static String toRecordString(Context context, MotionEvent ev, int remoteWidth, int remoteHeight) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int localHeight = dm.heightPixels;
        int localWidth = dm.widthPixels;

        // Coordinates are scaled proportionally. With local width 1080 and remote width 720, x =
        // 540 becomes 540 × 720 / 1080 = 360.
        float rx = (float) ((x * remoteWidth * 1.0) / localWidth);
        float ry = (float) ((y * remoteHeight * 1.0) / localHeight);
        // Produces "action,rx,ry," followed by a newline. The action is the unmasked getAction
        // value, and only the first pointer's coordinates are included.
        return action + "," + rx + "," + ry + ",\n";
    }

}
