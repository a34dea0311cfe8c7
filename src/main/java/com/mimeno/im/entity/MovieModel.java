package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <p>
 * This is movie info class
 */

public class MovieModel implements Serializable {
    public String movieId;
    public String movieName;
    public String movieIcon;
    public String movieDesc;
    //视频类型 movieType是1:文件类型，2:爱奇艺，3:土豆，4:优酷，5:哔哩哔哩
    public int movieType;
    /**
     * moviePart is an int kept beside movieId. The movieType codes are listed above.
     */
    public int moviePart;
    public String movieAnchor;
}
