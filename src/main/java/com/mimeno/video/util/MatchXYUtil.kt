/*
 * Classifies a touch coordinate against the current display size. A middle band from 30% to 70% of
 * the height yields CENTER. Outside it, the upper half yields UP and the lower half yields DOWN,
 * and matchArea reaches the WindowManager through the stored context.
 */
package com.mimeno.video.util

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import com.mimeno.app.market.util.DyLog

class MatchXYUtil constructor(context: Context, view: View) {

    private val TAG = "MatchXYUtil"

    enum class ResultStatus {
        CENTER,UP,DOWN,NONE;
    }

    private var mContext: Context? = context
    private var mView: View? = view

    //判断在屏幕的位置
    fun matchArea(x: Float, y: Float) : ResultStatus?{
        // A null mContext makes this non-null cast throw rather than return null.
        val windowManager = mContext?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height
        var point = Point()
        windowManager.defaultDisplay.getSize(point)
        val screenWidth = point.x
        val screenHeight = point.y / 2
        val screenWidthCenter = screenWidth / 2
        //中间区域
        val keepHeightTop = height * 0.3
        // The band ends 30% of the height above the bottom, so a height of 2000 gives a top of 600
        // and a bottom of 1400.
        val keepHeightBottom = (2 * screenHeight) - (height * 0.3)
        // Any x strictly between 0 and the full width passes, so the band runs across the whole
        // screen.
        if (x > 0 && x < screenWidthCenter + screenWidthCenter && y > keepHeightTop && y < (keepHeightBottom)){
            DyLog.logDebug(TAG,"中间区域：" + "x:" + x + " y:" + y)
            return ResultStatus.CENTER
        }
        //上半区域
        if (x < screenWidthCenter && y < screenHeight){
            DyLog.logDebug(TAG,"右上区域：" + "x:" + x + " y:" + y)
            return ResultStatus.UP
        }
        if (x > screenWidthCenter && y < screenHeight){
            DyLog.logDebug(TAG,"右上区域：" + "x:" + x + " y:" + y)
            return ResultStatus.UP
        }
        //右下区域
        if (x > screenWidthCenter && y > screenHeight){
            DyLog.logDebug(TAG,"右下区域：" + "x:" + x + " y:" + y)
            return ResultStatus.DOWN
        }
        //左下区域
        if (x < screenWidthCenter && y > screenHeight){
            DyLog.logDebug(TAG,"左下区域：" + "x:" + x + " y:" + y)
            return ResultStatus.DOWN
        }
        // Outside the middle band, a point with x exactly at the midline or y exactly at half
        // height matches no branch and returns null.
        DyLog.logDebug(TAG,"未知区域：" + "x:" + x + " y:" + y)
        return null
    }
}
