/*
 * Media payload for a news share: it reports TYPE_NEWS and names the article only by its integer
 * id.
 */
package com.mimeno.component.share.modelmsg;

public class CGNewsObject implements CGMediaMessage.IMediaObject {
    @Override
    public int type() {
        return TYPE_NEWS;
    }

    /**
     * 新闻id
     */
    public int newsId;
}
