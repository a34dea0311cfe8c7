package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * 文件+图片消息，音视频消息的附件信息
 *
 */
public class ReceiverMsgFileBean implements Serializable {
    public String id;//记录表的主键ID
    public String url;//资源的七牛云链接
    public String coverPath;//视频文件封面图

    /**
     * Kilobytes, not bytes. Stays 0 for videos by default.
     */
    public int size;//图片为kb单位的大小，视频默认为0 文件大小 单位KB
    public int time_length;//语音文件的时长	秒
    public String filePath;//本地图片路径,上传七牛用本地图片地址  文件的完整路径

    public int imageHeight;//图片的实际高度
    public int imageWidth;//图片的实际宽度
    public String compress_image_url;//小图的七牛云链接 客户端处理
    public String view_image_url;//缩略图七牛云链接（webp) 客户端处理
    /**
     * view_width and view_height describe the small image, not imageWidth and imageHeight.
     */
    public int view_width;//小图的宽度
    public int view_height;//小图的高度

    public int downloadState;
    public int uploadState;//0.上传中10.上传失败20.上传完成

}
