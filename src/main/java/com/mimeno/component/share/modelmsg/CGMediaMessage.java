/*
 * Serializable share message holding a title, a description, a thumbnail, an int share type and
 * one IMediaObject payload. The payload's type() returns one of the TYPE_ constants. MessageAct
 * serializes the message with Gson inside a Req. DyShareEntryActivity reads back only its int type
 * field and desc.
 */
package com.mimeno.component.share.modelmsg;

import java.io.Serializable;

public final class CGMediaMessage implements Serializable {

    /**
     * 媒体数据对象接口，所有消息对象需要继承接口。
     */
    public interface IMediaObject extends Serializable {
        int TYPE_DUTE = -1;
        int TYPE_NEWS = 1;
        int TYPE_MOVIE = 2;
        int TYPE_MUSIC = 3;
        int TYPE_VIDEO = 4;
        int TYPE_WEBPAGE = 5;
        int TYPE_PROTOCOL = 6;
        int TYPE_LOCATION = 7;
        int TYPE_IMAGE = 8;

        /**
         * 获取MediaObject的媒体数据类型。
         */
        int type();
    }

    /**
     * SDK版本号
     */
    public int sdkVer = 1;

    /**
     * 标题
     */
    public String title;

    /**
     * 描述
     */
    public String desc;

    /**
     * 消息主体
     */
    public IMediaObject mediaObject;

    /**
     * 消息中的图标
     */
    public String thumbData;

    /**
     * 分享类型
     */
    public int type;
}
