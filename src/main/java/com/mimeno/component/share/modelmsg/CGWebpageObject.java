/*
 * Media payload that reports TYPE_WEBPAGE, whose only data is the page URL string.
 */
package com.mimeno.component.share.modelmsg;

/**
 * 网页的url对象
 */
public class CGWebpageObject implements CGMediaMessage.IMediaObject {
    @Override
    public int type() {
        return TYPE_WEBPAGE;
    }

    /**
     * 网页的url地址
     */
    public String webpageUrl;
}
