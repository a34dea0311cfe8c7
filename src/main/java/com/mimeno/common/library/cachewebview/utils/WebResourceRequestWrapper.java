package com.mimeno.common.library.cachewebview.utils;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

/**
 * The parts of a web view request the cache reads: its url, method and headers.
 */
public class WebResourceRequestWrapper {
    private final String url;
    private final String method;
    private final Map<String, String> headers;

    private WebResourceRequestWrapper(String url, String method, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }

    public static WebResourceRequestWrapper wrap(WebResourceRequest request) {
        return new WebResourceRequestWrapper(request.getUrl() == null ? null : request.getUrl().toString(),
                request.getMethod(), request.getRequestHeaders());
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
