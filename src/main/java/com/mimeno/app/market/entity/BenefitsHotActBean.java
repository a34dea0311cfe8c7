package com.mimeno.app.market.entity;

/**
 * 福利页的一个热门活动
 */
public class BenefitsHotActBean {
    private int id;
    private int gameId;
    private String hotActTitleName;
    private String hotActBigImg;
    /**
     * 活动开始、结束时间，毫秒
     */
    private long startTime;
    private long endTime;
    private String actDetailUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getHotActTitleName() {
        return hotActTitleName;
    }

    public void setHotActTitleName(String hotActTitleName) {
        this.hotActTitleName = hotActTitleName;
    }

    public String getHotActBigImg() {
        return hotActBigImg;
    }

    public void setHotActBigImg(String hotActBigImg) {
        this.hotActBigImg = hotActBigImg;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getActDetailUrl() {
        return actDetailUrl;
    }

    public void setActDetailUrl(String actDetailUrl) {
        this.actDetailUrl = actDetailUrl;
    }
}
