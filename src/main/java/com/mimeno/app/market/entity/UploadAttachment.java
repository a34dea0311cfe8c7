/*
 * Serializable record of one uploaded attachment: id, url, md5, size, voice length, thumbnail and
 * send state.
 */
package com.mimeno.app.market.entity;

import java.io.Serializable;

public class UploadAttachment implements Serializable {
    private static final long serialVersionUID = -2248019863517983012L;

    /**
     * Leaves id at its empty default; the other constructor sets it.
     */
    public UploadAttachment() {
    }

    public UploadAttachment(String id) {
        this.id = id;
    }

    public String id = "";
    /**
     * 网络连接
     */
    public String url;
    /**
     * md5
     */
    public String md5;
    /**
     * 文件大小
     */
    public long size;
    /**
     * 语音长度
     */
    public long time_length;
    /**
     * 缩略图
     */
    public String view_image_url;

    /**
     * 状态：0.发送中，1.发送成功，2.发送失败
     */
    public static final int STATE_SENDING = 0;
    public static final int STATE_SEND_SUCCESS = 1;
    public static final int STATE_SEND_FAILED = 2;
    /**
     * 发送状态
     */
    public int sendState = STATE_SEND_FAILED;

}
