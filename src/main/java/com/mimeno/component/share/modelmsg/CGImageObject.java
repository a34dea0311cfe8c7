/*
 * Media payload for an image share: it reports TYPE_IMAGE and carries the image's URL string.
 */
package com.mimeno.component.share.modelmsg;

public class CGImageObject implements CGMediaMessage.IMediaObject {
    @Override
    public int type() {
        return TYPE_IMAGE;
    }

    /**
     * 图片Url地址
     */
    public String uri;
}
