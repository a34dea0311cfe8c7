/*
 * A LinearSmoothScroller that always moves the target view's start to the box start and ignores
 * snapPreference.
 */
package com.mimeno.common.view

import android.content.Context
import android.support.v7.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        return boxStart - viewStart
    }
}
