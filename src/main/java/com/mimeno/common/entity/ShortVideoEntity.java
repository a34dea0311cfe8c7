package com.mimeno.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * What opens the short-video page: the scene (2 a video link, 3 one video by content id,
 * otherwise a list), the list with the position to start at and its paging, the link and cover,
 * who the list belongs to and which kind of list it is (type, subType), the screen region of the
 * item it was opened from (left, top, right, bottom, width, height) and whether to open full screen.
 */
public class ShortVideoEntity implements Serializable {

    private int scene;
    private int curPage;
    private int pageSize;
    private int position;
    private String type;
    private String subType;
    private String userId;
    private String contentId;
    private String url;
    private String videoImageUrl;
    private int[] region;
    private boolean fullScreen;
    private List<VideoDetailEntity> list;
    /** The statistics source of the page that opened the player. */
    private String source;

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public int[] getRegion() {
        return region;
    }

    public void setRegion(int[] region) {
        this.region = region;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public List<VideoDetailEntity> getList() {
        return list;
    }

    public void setList(List<VideoDetailEntity> list) {
        this.list = list;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
