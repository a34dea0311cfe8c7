/*
 * Contract for fetching a URL's content as a byte array.
 */
package com.mimeno.cpa.openapi.download;

/**
 * 通用的下载器
 */
public interface Downloader {
    byte[] download(String url);
}
