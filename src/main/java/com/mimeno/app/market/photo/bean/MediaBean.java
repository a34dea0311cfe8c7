/*
 * Mutable, serializable record of one local image or video: its file path, last-modified time,
 * size and, for videos, a cover image path and a duration. The path constructor sets only the
 * path, so every other field keeps its default until a setter runs.
 */
package com.mimeno.app.market.photo.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {

    private String originalPath;

    private long lastModified;

    private String videoCoverPath;

    /**
     * CameraRollAdapter formats this as an mm:ss tag, so it must hold whole seconds, not
     * milliseconds.
     */
    private int videoTimeInSec;

    private long size;

    public MediaBean(){}

    public MediaBean(String path) {
        originalPath = path;
    }
    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getVideoCoverPath() {
        return videoCoverPath;
    }

    public void setVideoCoverPath(String videoCoverPath) {
        this.videoCoverPath = videoCoverPath;
    }

    public int getVideoTimeInSec() {
        return videoTimeInSec;
    }

    public void setVideoTimeInSec(int videoTimeInSec) {
        this.videoTimeInSec = videoTimeInSec;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
