package com.mimeno.common.library.cachewebview;

import android.util.LruCache;

import com.mimeno.common.library.cachewebview.utils.CacheConfig;
import com.mimeno.common.library.cachewebview.utils.WebResourceRequestWrapper;
import com.mimeno.common.library.cachewebview.utils.WebResourceResponseWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * A memory cache of the static files (scripts, styles, pictures) of the pages the web views
 * show: the first request for a file fetches it and keeps it, later ones are answered from
 * memory. Other requests are left to the web view.
 */
public class CacheHolder {

    private static final int MAX_BYTES = 8 * 1024 * 1024;
    private static final int MAX_FILE_BYTES = 1024 * 1024;
    private static final CacheHolder INSTANCE = new CacheHolder();

    private final LruCache<String, WebResourceResponseWrapper> cache = new LruCache<String, WebResourceResponseWrapper>(MAX_BYTES) {
        @Override
        protected int sizeOf(String key, WebResourceResponseWrapper value) {
            return value.getSize();
        }
    };
    private volatile boolean cacheEnabled = true;
    private volatile String userAgent;
    private volatile String pageUrl;

    public static CacheHolder getInstance() {
        return INSTANCE;
    }

    /** Starts an empty cache. */
    public void init() {
        CacheConfig.initCache();
        cache.evictAll();
    }

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /** The page now loading and the user agent to fetch its files with. */
    public void loadUrl(String url, String userAgent) {
        this.pageUrl = url;
        this.userAgent = userAgent;
    }

    public WebResourceResponseWrapper interceptRequest(WebResourceRequestWrapper request) {
        if (request == null) {
            return null;
        }
        return intercept(request.getMethod(), request.getUrl(), request.getHeaders());
    }

    public WebResourceResponseWrapper interceptRequest(String url) {
        return intercept("GET", url, null);
    }

    private WebResourceResponseWrapper intercept(String method, String url, Map<String, String> headers) {
        if (!cacheEnabled || !CacheConfig.isCacheable(method, url)) {
            return null;
        }
        WebResourceResponseWrapper cached = cache.get(url);
        if (cached != null) {
            return cached;
        }
        WebResourceResponseWrapper fetched = fetch(url, headers);
        if (fetched != null) {
            cache.put(url, fetched);
        }
        return fetched;
    }

    private WebResourceResponseWrapper fetch(String url, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    connection.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (pageUrl != null) {
                connection.setRequestProperty("Referer", pageUrl);
            }
            if (connection.getResponseCode() != 200) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                if (out.size() > MAX_FILE_BYTES) {
                    in.close();
                    return null;
                }
            }
            in.close();
            String type = connection.getContentType();
            String mime = type != null ? type.split(";")[0].trim() : CacheConfig.mimeTypeOf(url);
            return new WebResourceResponseWrapper(mime, "UTF-8", out.toByteArray());
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
