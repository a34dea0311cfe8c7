package com.mimeno.common.library.cachewebview.utils;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Which requests the web view cache may answer: GET requests for static files (scripts, styles,
 * pictures, fonts) from hosts not on the whitelist of hosts that are always loaded fresh.
 */
public final class CacheConfig {

    private static final Set<String> EXTENSIONS = new HashSet<>();
    private static final Set<String> NO_CACHE_HOSTS = new HashSet<>();
    private static volatile boolean initialized;

    private CacheConfig() {
    }

    /** Sets up the cacheable file types; later calls change nothing. */
    public static synchronized void initCache() {
        if (initialized) {
            return;
        }
        String[] ext = {"js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "woff", "woff2", "ttf"};
        for (String e : ext) {
            EXTENSIONS.add(e);
        }
        initialized = true;
    }

    /** Empties the whitelist, so every host's static files may be cached. */
    public static synchronized void removeFromWhitelist() {
        NO_CACHE_HOSTS.clear();
    }

    public static synchronized boolean isCacheable(String method, String url) {
        initCache();
        if (url == null || (method != null && !"GET".equalsIgnoreCase(method))) {
            return false;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return false;
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        int hash = path.indexOf('#');
        if (hash >= 0) {
            path = path.substring(0, hash);
        }
        String host = path.replaceFirst("^https?://", "");
        int slash = host.indexOf('/');
        host = slash >= 0 ? host.substring(0, slash) : host;
        if (NO_CACHE_HOSTS.contains(host)) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        int lastSlash = path.lastIndexOf('/');
        if (dot < 0 || dot < lastSlash) {
            return false;
        }
        return EXTENSIONS.contains(path.substring(dot + 1).toLowerCase(Locale.US));
    }

    public static String mimeTypeOf(String url) {
        String u = url.toLowerCase(Locale.US);
        if (u.contains(".js")) {
            return "application/javascript";
        } else if (u.contains(".css")) {
            return "text/css";
        } else if (u.contains(".png")) {
            return "image/png";
        } else if (u.contains(".jpg") || u.contains(".jpeg")) {
            return "image/jpeg";
        } else if (u.contains(".gif")) {
            return "image/gif";
        } else if (u.contains(".webp")) {
            return "image/webp";
        } else if (u.contains(".svg")) {
            return "image/svg+xml";
        }
        return "application/octet-stream";
    }
}
