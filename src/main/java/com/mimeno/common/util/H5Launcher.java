/*
 * Opens a URL through PageRouter's webview route with from-value 1 when HttpUrls lists it in the
 * H5 game whitelist, otherwise through MainActivity.
 */
package com.mimeno.common.util;

import android.content.Context;

import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.browser.MainActivity;

public final class H5Launcher {

    public static void openUrl(Context context, String url) {
        if (HttpUrls.inH5GameWhiteList(url)) {
            PageRouter.openWebviewUrlWithFrom(context, url, 1);
        } else {
            MainActivity.start(context, url);
        }
    }
}
