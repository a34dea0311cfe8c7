package com.mimeno.app.market.util;

import android.text.TextUtils;

import com.mimeno.app.market.http.HttpUrls;

/**
 * Turns the relative paths the servers send (images, packages) into full URLs on the CDN.
 */
public class CdnUrlUtils {

    /**
     * A full http(s) URL is returned as is; a relative path gets the CDN base URL in front. Null
     * or empty gives "".
     */
    public static String resolveUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = HttpUrls.getCDNBaseUrl();
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    /** The download URL of a package path. */
    public static String resolveHttpUrl(String path) {
        return resolveUrl(path);
    }

    public static String toCdnUrl(String path) {
        return resolveUrl(path);
    }

    /**
     * The image on the CDN scaled down by the OSS image service to the given size and quality.
     * Sizes of 0 or less leave the size as it is.
     */
    public static String buildOssImageUrl(String url, int quality, int width, int height) {
        String full = resolveUrl(url);
        if (TextUtils.isEmpty(full) || full.contains("x-oss-process")) {
            return full;
        }
        StringBuilder process = new StringBuilder("x-oss-process=image");
        if (width > 0 && height > 0) {
            process.append("/resize,w_").append(width).append(",h_").append(height);
        }
        process.append("/quality,q_").append(quality);
        return full + (full.contains("?") ? "&" : "?") + process;
    }
}
