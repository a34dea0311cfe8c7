/*
 * Persists circle badge state in CirclePrefs: a red-point counter, an attention red-point flag and
 * a head-info string. After writing the counter or the flag, the writers call
 * sendGameCirclePushCheck. The attention writer also broadcasts through CircleEventDispatcher.
 */
package com.mimeno.circle.dynamic;

import android.content.Context;

import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.pageaction.PageNavigator;

public class CircleRedPointUtil {

    /**
     * Read-add-write: with 3 stored and redPointNumber 2, it stores 5. A negative number lowers
     * the count, with no floor at zero.
     */
    public static void addRedPointCount(Context context, int redPointNumber) {
        int count = getRedPointCount() + redPointNumber;
        setRedPointCount(context, count);
    }

    public static void setRedPointCount(Context context, int redPointNumber) {

        CirclePrefs.getInstance().put("circle_no_red_red_point_number", redPointNumber);
        new PageNavigator().sendGameCirclePushCheck(context);
    }

    public static int getRedPointCount() {
        return CirclePrefs.getInstance().getOrDefault("circle_no_red_red_point_number", 0);
    }

    public static void clearRedPointCount(Context context) {
        setRedPointCount(context, 0);
    }

    public static void setAttentionRedPoint(Context context,boolean isShow){
        CirclePrefs.getInstance().put("is_show_attention_red_point", isShow);
        // Always notifies with 1, for both true and false.
        CircleEventDispatcher.getInstance().notifyAttentionCount(1);
        new PageNavigator().sendGameCirclePushCheck(context);
    }

    public static boolean isAttentionRedPointShown(){

        return CirclePrefs.getInstance().getOrDefault("is_show_attention_red_point", false);
    }

    public static void setHeadInfo(String headInfo) {

        CirclePrefs.getInstance().put("circle_msg_headinfo", headInfo);
    }

    public static String getHeadInfo() {
        return CirclePrefs.getInstance().getOrDefault("circle_msg_headinfo", "");
    }

    public static void clearHeadInfo() {
        CirclePrefs.getInstance().removeKey("circle_msg_headinfo");
    }

}
