/*
 * ScrollView that forwards each change of its scroll position to a single listener registered
 * through setOnScrollListener.
 */
package com.example.duteshenzhenghao.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MyScrollView : ScrollView {

    /**
     * Because this is lateinit, setOnScrollListener must be called before the first scroll, or
     * onScrollChanged throws; only the last listener set is kept.
     */
    private lateinit var onScrollListener: OnScrollListener

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun computeVerticalScrollRange(): Int {
        return super.computeVerticalScrollRange()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new top offset t is passed on, and the horizontal and old offsets are dropped.
        onScrollListener.onScrolled(t)
    }

    fun setOnScrollListener(onScrollListener: OnScrollListener) {
        this.onScrollListener = onScrollListener
    }

    interface OnScrollListener {
        fun onScrolled(scrollY: Int)
    }
}
