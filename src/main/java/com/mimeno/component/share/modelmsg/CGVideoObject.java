/*
 * Media payload for a video share: it reports TYPE_VIDEO and holds the video id, its total length
 * as a long, and a cover string.
 */
package com.mimeno.component.share.modelmsg;

public class CGVideoObject implements CGMediaMessage.IMediaObject {
    @Override
    public int type() {
        return TYPE_VIDEO;
    }

    /**
     * 视频ID
     */
    public int videoId;
    /**
     * 视频总长度
     */
    public long videoLength;
    /**
     * 视频图标/封面
     */
    public String videoCover;
}
