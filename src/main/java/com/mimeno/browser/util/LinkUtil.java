package com.mimeno.browser.util;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Links in text: the web address in a string, the page to open for a tapped link, and the dp to
 * pixel sizing the browser's views use.
 */
public class LinkUtil {

    private LinkUtil() {
    }

    /** dp in pixels of this screen's density. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The page a tapped link opens: the link itself when it is a web address (a bare "www.x"
     * gets "http://"), or an empty string for anything else, such as a phone number or "tel:".
     */
    public static String resolveProtocol(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return url;
        }
        if (lower.startsWith("tel:") || !Patterns.WEB_URL.matcher(url).matches()) {
            return "";
        }
        return "http://" + url;
    }

    /** The page to open for a search text that is a web address, or an empty string. */
    public static String parseLink(String text) {
        return text == null ? "" : resolveProtocol(text.trim());
    }

    /** The first web address in the text, or an empty string if it holds none. */
    public static String extractUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
