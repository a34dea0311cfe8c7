/*
 * Wraps the SDK login check; checkLogin also opens the login page when the user is not logged in.
 */
package com.mimeno.app.market.util;

import android.content.Context;

import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

public class LoginUtil {
    public static boolean isLoggedIn() {
        return CpaOwnedSdk.isLogin();
    }

    public static boolean checkLogin(Context context) {
        boolean loggedIn = isLoggedIn();
        if (!loggedIn) {
            PageRouter.openLoginPage(context);
        }
        // Returns the state at the time of the call; it does not wait for the login page to
        // finish.
        return loggedIn;
    }
}
