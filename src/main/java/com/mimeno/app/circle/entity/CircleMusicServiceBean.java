package com.mimeno.app.circle.entity;

import java.io.Serializable;

/**
 * A piece of music as the circle shares, lists and plays it.
 */
public class CircleMusicServiceBean implements Serializable {
    public String id;
    public int music_id;
    public String music_name;
    public String singer_name;
    public String music_icon;
    public String music_url;
    public long music_time;
    public String anchor;
    public String user_id;
    public String friend_name;
    public String circleContentId;
    public int fromCode;
    public long publishTime;
    public long insert_time;
    public int sortFlag;
    public boolean isChecked;
    public boolean isPlaying;
}
