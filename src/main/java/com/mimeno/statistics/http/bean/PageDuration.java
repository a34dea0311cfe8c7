package com.mimeno.statistics.http.bean;

/**
 * One stay on a page: where the user came from, the page, start and end times.
 */
public class PageDuration {

    private String sourcePage;
    private String pageName;
    private long startTime;
    private long endTime;
    private String extendContent;

    /** Start and end as text ("yyyy-MM-dd HH:mm:ss"). */
    public String start;
    public String end;

    /** Whether the start/end time was taken on the server's clock. */
    public boolean isServerStartTime;
    public boolean isServerEndTime;

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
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
