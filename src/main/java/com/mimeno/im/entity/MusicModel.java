/*
 * Serializable music share payload: singer, title, duration, track and lyric ids, anchor, icon and
 * stream URL.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <p>
 * This is music info class
 */

public class MusicModel implements Serializable {

    public String singerName;
    public String musicName;
    public long musicTime;
    public int musicId;
    public int lyricId;
    public String musicAnchor;
    public String musicIcon;
    public String musicUrl;
}
