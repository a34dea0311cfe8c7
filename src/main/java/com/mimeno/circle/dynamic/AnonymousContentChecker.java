/*
 * Blocks forwarding or sharing of an anonymous post: if userInfo has isAnonymous equal to 1, it
 * toasts the blocked action and returns true; null userInfo returns false.
 */
package com.mimeno.circle.dynamic;

import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.market.util.ToastUtil;

public final class AnonymousContentChecker {

    public static boolean blockAnonymousAction(int actionType, CircleUserInfo userInfo) {
        if (userInfo != null && userInfo.isAnonymous==1) {
            String hintFormat = "无法%s匿名动态";
            String actionDesc;
            // An actionType of 1 means forward, and every other value means share.
            if(actionType==1){
                actionDesc="转发";
            }else{
                actionDesc="分享";
            }
            ToastUtil.getInstance().showToast(String.format(hintFormat,actionDesc));
            return true;
        }
        return false;
    }
}
