/*
 * Plain data holder for a URL-shortening result: a numeric code, the short and long URL and an
 * error message, each read and written through a matching getter and setter with no checks.
 */
package com.mimeno.circle.common.entity;

import java.io.Serializable;

/**
 * Being Serializable, an instance can be put into an Intent extra or Bundle as one object.
 */
public class BaiduShortUrlEntity implements Serializable{

    private int Code;
    private String ShortUrl;
    private String LongUrl;
    private String ErrMsg;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getShortUrl() {
        return ShortUrl;
    }

    public void setShortUrl(String ShortUrl) {
        this.ShortUrl = ShortUrl;
    }

    public String getLongUrl() {
        return LongUrl;
    }

    public void setLongUrl(String LongUrl) {
        this.LongUrl = LongUrl;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }
}
