/*
 * Media payload that reports TYPE_PROTOCOL and carries a protocol path and its parameters as two
 * separate strings.
 */
package com.mimeno.component.share.modelmsg;

public class CGProtocolObject implements CGMediaMessage.IMediaObject {
    @Override
    public int type() {
        return TYPE_PROTOCOL;
    }

    /**
     * 协议路径
     */
    public String path;
    /**
     * 协议参数
     */
    public String params;
}
