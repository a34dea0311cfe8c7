package com.mimeno.app.market.entity;

/**
 * 游戏的一个礼包
 */
public class GameDetailGift {
    private int id;
    private String title;
    private String iconUrl;
    private String description;
    private String content;
    /**
     * 兑换期与领取期，毫秒
     */
    private long change_start_time;
    private long change_end_time;
    private long take_start_time;
    private long take_end_time;
    /**
     * 1 可领取，0 已领取
     */
    private int canTake;
    private String cdkey;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public long getChange_start_time() {
        return change_start_time;
    }

    public long getChange_end_time() {
        return change_end_time;
    }

    public long getTake_start_time() {
        return take_start_time;
    }

    public long getTake_end_time() {
        return take_end_time;
    }

    public int getCanTake() {
        return canTake;
    }

    public void setCanTake(int canTake) {
        this.canTake = canTake;
    }

    public String getCdkey() {
        return cdkey;
    }

    public void setCdkey(String cdkey) {
        this.cdkey = cdkey;
    }
}
