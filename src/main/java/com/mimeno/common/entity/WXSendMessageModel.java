/*
 * Serializable outgoing message: raw image bytes, a content type, title, description, an int scene
 * and a url.
 */
package com.mimeno.common.entity;

import java.io.Serializable;

public class WXSendMessageModel implements Serializable {
    public byte[] imgDdata;
    public String type;//文本、图片、视频、音乐
    public String title;
    public String description;
    public int scene;
    public String url;
}
