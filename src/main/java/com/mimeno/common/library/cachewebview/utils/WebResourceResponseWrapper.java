package com.mimeno.common.library.cachewebview.utils;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.ByteArrayInputStream;

/**
 * A cached file as the web view's response: its type, encoding and bytes.
 */
public class WebResourceResponseWrapper {
    final String mimeType;
    final String encoding;
    final byte[] data;

    public WebResourceResponseWrapper(String mimeType, String encoding, byte[] data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public int getSize() {
        return data.length;
    }

    /** The X5 response for a cached file, or null (the web view then loads it itself). */
    public static WebResourceResponse wrap(WebResourceResponseWrapper cached) {
        if (cached == null) {
            return null;
        }
        return new WebResourceResponse(cached.mimeType, cached.encoding, new ByteArrayInputStream(cached.data));
    }
}
