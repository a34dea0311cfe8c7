/*
 * Holds one red envelope card: ids, initial and upgrade cash and gold, unlock costs, display text
 * and image URLs, and several int status flags. Every field except millisInFuture is plain get/set
 * state that starts at zero or null until set. It acts as a list row through MultiItemEntity and
 * also appears inside RedEnvelopesMallCardItemBean and RedEnvelopesUseCardBean.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.io.Serializable;

public class RedEnvelopesCardBean implements MultiItemEntity, Serializable {

    private int defaultLeve;
    private int id;
    /**
     * initCash and initGold pair with upgradeCash and upgradeGold below; all four are ints, so
     * unlike UserCashInfo's float cash fields they cannot hold a fractional amount.
     */
    private int initCash;
    private int initGold;
    /**
     * The is-prefixed flags (isCanUpgrade, isPlayBroadcast, isValid, isDefault, isLocked, isUse)
     * are ints, not booleans, and the class gives no meaning to any value.
     */
    private int isCanUpgrade;
    private int isPlayBroadcast;
    private String packetDescriptionImgUrl;
    private String packetIconUrl;
    private String packetDescription;
    private String packetName;
    private int quality;
    private int unlockGame;
    private int unlockSpendGolden;
    private int upgradeCash;
    private int upgradeGold;
    private int isValid;
    private int platId;
    private String redpacketGroupName;
    private int useStatus;
    private int isDefault;
    private int isLocked;
    private int isUse;
    private String card;

    // One minute after the bean is created
    private long millisInFuture = System.currentTimeMillis() + 60 * 1000;


    /**
     * Java runs the millisInFuture initializer as part of this constructor, so each new card gets
     * now plus 60 * 1000 = 60000 ms; a card built when the clock reads 1,000,000 ms returns
     * 1,060,000 from getMillisInFuture.
     */
    public RedEnvelopesCardBean() {
    }


    public int getDefaultLeve() {
        return defaultLeve;
    }

    public void setDefaultLeve(int defaultLeve) {
        this.defaultLeve = defaultLeve;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInitCash() {
        return initCash;
    }

    public void setInitCash(int initCash) {
        this.initCash = initCash;
    }

    public int getInitGold() {
        return initGold;
    }

    public void setInitGold(int initGold) {
        this.initGold = initGold;
    }

    public int getIsCanUpgrade() {
        return isCanUpgrade;
    }

    public void setIsCanUpgrade(int isCanUpgrade) {
        this.isCanUpgrade = isCanUpgrade;
    }

    public int getIsPlayBroadcast() {
        return isPlayBroadcast;
    }

    public void setIsPlayBroadcast(int isPlayBroadcast) {
        this.isPlayBroadcast = isPlayBroadcast;
    }

    public String getPacketDescriptionImgUrl() {
        return packetDescriptionImgUrl;
    }

    public void setPacketDescriptionImgUrl(String packetDescriptionImgUrl) {
        this.packetDescriptionImgUrl = packetDescriptionImgUrl;
    }

    public String getPacketIconUrl() {
        return packetIconUrl;
    }

    public void setPacketIconUrl(String packetIconUrl) {
        this.packetIconUrl = packetIconUrl;
    }

    public String getPacketDescription() {
        return packetDescription;
    }

    public void setPacketDescription(String packetDescription) {
        this.packetDescription = packetDescription;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getUnlockGame() {
        return unlockGame;
    }

    public void setUnlockGame(int unlockGame) {
        this.unlockGame = unlockGame;
    }

    public int getUnlockSpendGolden() {
        return unlockSpendGolden;
    }

    public void setUnlockSpendGolden(int unlockSpendGolden) {
        this.unlockSpendGolden = unlockSpendGolden;
    }

    public int getUpgradeCash() {
        return upgradeCash;
    }

    public void setUpgradeCash(int upgradeCash) {
        this.upgradeCash = upgradeCash;
    }

    public int getUpgradeGold() {
        return upgradeGold;
    }

    public void setUpgradeGold(int upgradeGold) {
        this.upgradeGold = upgradeGold;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getPlatId() {
        return platId;
    }

    public void setPlatId(int platId) {
        this.platId = platId;
    }

    public String getRedpacketGroupName() {
        return redpacketGroupName;
    }

    public void setRedpacketGroupName(String redpacketGroupName) {
        this.redpacketGroupName = redpacketGroupName;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    /**
     * There is no setter, and Java deserialization does not rerun field initializers, so a
     * deserialized copy keeps the deadline stored in the stream instead of a fresh one.
     */
    public long getMillisInFuture() {
        return millisInFuture;
    }

    /**
     * Always 1 for cards, while TaskCardHeader reports 0, which lets one multi-item list tell the
     * two row kinds apart.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
