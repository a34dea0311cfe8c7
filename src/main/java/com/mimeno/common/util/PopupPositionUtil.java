/*
 * Computes where to place a popup relative to an anchor view. It goes below the anchor when the
 * space under it fits the popup's measured height, otherwise above it, and in both cases it is
 * right-aligned to the screen.
 */
package com.mimeno.common.util;

import android.view.View;

import com.mimeno.cpa.helper.ScreenUtil;

/**
 * 类描述：带箭头的气泡布局弹窗，根据屏幕大小，计算popup 应该在 预定义的view上方还是下方
 */

public class PopupPositionUtil {
    /**
     * @return result数组，长度为3
     * 第一个值为popup的 X坐标
     * 第二个值为popup的 Y坐标
     * 第三个值为popup 相对偏移anchor的位置 1代表在anchor上，2代表在anchor下
     */
    public static int[] calculatePopupPosition(View anchor, View popupView) {
        int[] result = new int[3];
        //获取anchorView的x、y坐标
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int height = anchor.getHeight();

        //获取屏幕的宽、高
        int screenHeight = ScreenUtil.getInstance(anchor.getContext()).getScreenHeight();
        int screenWidth = ScreenUtil.getInstance(anchor.getContext()).getScreenWidth();

        // UNSPECIFIED for both specs lets the popup measure at its natural size before it is
        // shown.
        int desiredHeight = View.MeasureSpec.UNSPECIFIED;
        int desiredWidth = View.MeasureSpec.UNSPECIFIED;

        popupView.measure(desiredWidth, desiredHeight);

        int popH = popupView.getMeasuredHeight();
        int popupW = popupView.getMeasuredWidth();
        //判断anchor距离屏幕底部是否足够放置pop,不够就放上边，否则放下边
        boolean isNeedShowUp = (screenHeight - location[1] - height < popH);
        if (isNeedShowUp) {
            // x puts the popup's right edge on the screen's right edge.
            result[0] = (screenWidth - popupW);
            result[1] = (location[1] - popH);
            result[2] = 1;
        } else {
            result[0] = (screenWidth - popupW);
            result[1] = location[1] + height;
            result[2] = 2;
        }
        return result;
    }
}
