package com.mimeno.statistics.http.bean;

/**
 * One event: its name, the page it happened on, its time and extra content.
 */
public class EventDuration {

    private String curPage;
    private String eventName;
    private long startTime;
    private long endTime;
    private String extendContent;

    /** Whether the time was taken on the server's clock. */
    public boolean isServerTime;

    public String getCurPage() {
        return curPage;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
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

    public String getExtendContent() {
        return extendContent;
    }

    public void setExtendContent(String extendContent) {
        this.extendContent = extendContent;
    }
}
