/*
 * Describes one position that may hold a card: its id and int status, total and remaining cooling
 * times, an unlock description, and the card itself in redPackets.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class RedEnvelopesUseCardBean implements Serializable{

    /**
     * allCoolingTime and surplusCoolingTime are independent longs; nothing here keeps the
     * remaining time at or below the total.
     */
    private long allCoolingTime;
    private int positionId;
    private int positionStatus;
    private long surplusCoolingTime;
    private String unlockPositionDesc;

    /**
     * Public and null until assigned, so a position with no card set reads as null.
     */
    public RedEnvelopesCardBean redPackets;

    public long getAllCoolingTime() {
        return allCoolingTime;
    }

    public void setAllCoolingTime(long allCoolingTime) {
        this.allCoolingTime = allCoolingTime;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getPositionStatus() {
        return positionStatus;
    }

    public void setPositionStatus(int positionStatus) {
        this.positionStatus = positionStatus;
    }

    public long getSurplusCoolingTime() {
        return surplusCoolingTime;
    }

    public void setSurplusCoolingTime(long surplusCoolingTime) {
        this.surplusCoolingTime = surplusCoolingTime;
    }

    public String getUnlockPositionDesc() {
        return unlockPositionDesc;
    }

    public void setUnlockPositionDesc(String unlockPositionDesc) {
        this.unlockPositionDesc = unlockPositionDesc;
    }
}
