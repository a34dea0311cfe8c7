/*
 * Media payload for a location share: it reports TYPE_LOCATION and holds the location as a single
 * string.
 */
package com.mimeno.component.share.modelmsg;

public class CGLocationObject implements CGMediaMessage.IMediaObject {
    @Override
    public int type() {
        return TYPE_LOCATION;
    }

    /**
     * 位置信息
     */
    public String locationInfo;
}
