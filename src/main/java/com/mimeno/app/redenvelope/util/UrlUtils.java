package com.mimeno.app.redenvelope.util;

import android.text.TextUtils;

import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;

public class UrlUtils {
    /**
     * Null or empty input is returned as is. Only strings starting with "http:" or "https:" are
     * left unchanged. Anything else gets the base URL in front.
     */
    public static String toAbsoluteUrl(String relativeUrl) {
        String absoluteUrl = "";
        if (TextUtils.isEmpty(relativeUrl)) {
            return relativeUrl;
        }
        if (relativeUrl.startsWith("http:") || relativeUrl.startsWith("https:")) {
            return relativeUrl;
        } else {
            if (TextUtils.isEmpty(relativeUrl)) {
                absoluteUrl = "";
            } else {
                absoluteUrl = RedEnvelopeUrls.getBaseUrl() + relativeUrl;
            }

            return absoluteUrl;

        }

    }
}
