package com.mimeno.circle.common.entity;

import java.io.Serializable;

/**
 * Body of a short-URL request: the long URL to shorten.
 */
public class BaiduRequestUrlEntity implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
