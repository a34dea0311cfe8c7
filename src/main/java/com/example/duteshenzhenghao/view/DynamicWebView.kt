/*
 * WebView that keeps its parent from taking horizontal drags. On touch down it blocks parent
 * interception, and on each move it keeps blocking while the drag from the down point is wider
 * than it is tall; otherwise it lets the parent intercept. Every event still reaches WebView's own
 * handling.
 */
package com.example.duteshenzhenghao.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class DynamicWebView : WebView {

    private var downX = 0f
    private var downY = 0f
    private var deltaX = 0f
    private var deltaY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 터치 이벤트 처리
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                deltaX = Math.abs(event.x - downX)
                deltaY = Math.abs(event.y - downY)

                // Example: down at (100,100), move to (160,120) gives 60 > 20, so the parent stays
                // out; move to (110,180) gives 10 < 80, so the parent may intercept. Equal deltas
                // go to the parent.
                if (deltaX > deltaY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
