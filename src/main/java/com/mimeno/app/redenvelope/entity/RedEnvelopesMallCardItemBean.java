/*
 * Groups cards under a name, an id and a count, with the cards themselves in redPacketsInfo.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopesMallCardItemBean implements Serializable{

    private String redpacketsGroupName;
    private int redpacketsNum;
    private int redpacketGroupId;
    /**
     * Public with no accessors and null until assigned; nothing here ties redpacketsNum to this
     * list's size, so the two can differ.
     */
    public List<RedEnvelopesCardBean> redPacketsInfo;

    public String getRedpacketsGroupName() {
        return redpacketsGroupName;
    }

    public void setRedpacketsGroupName(String redpacketsGroupName) {
        this.redpacketsGroupName = redpacketsGroupName;
    }

    public int getRedpacketsNum() {
        return redpacketsNum;
    }

    public void setRedpacketsNum(int redpacketsNum) {
        this.redpacketsNum = redpacketsNum;
    }

    public int getRedpacketGroupId() {
        return redpacketGroupId;
    }

    public void setRedpacketGroupId(int redpacketGroupId) {
        this.redpacketGroupId = redpacketGroupId;
    }
}
