package com.mimeno.im.entity;

import com.mimeno.component.share.modelmsg.CGMediaMessage;

import java.io.Serializable;

/**
 * 将参数封装成对象传递
 *
 */

public class Share2ImBean implements Serializable {

    public int objectType;//分享类型
    public int aboutData;//业务数据类型
    public int lyricId;//分享歌词
    public String shareTitle;//分享标题
    public String shareContent;//分享内容
    public String shareDynamicId;//分享动态id
    public String shareImgUrl;//分享图片url
    public String commentContent;//分享评论内容
    public String musicUrl;//分享音乐url
    /**
     * Java serialization of this bean also needs this media object to be Serializable, or it
     * fails.
     */
    public CGMediaMessage.IMediaObject mediaObject;//分享图文消息体

}
