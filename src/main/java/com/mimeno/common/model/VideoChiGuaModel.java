/*
 * Plain serializable data holder of public video, user and receiver fields, with no behavior of
 * its own.
 */
package com.mimeno.common.model;

import java.io.Serializable;

public class VideoChiGuaModel implements Serializable {
    public int videoId;
    public String imgUrl;
    public String title;
    public String userName;
    public String userIcon;

    public String receiverId;
    public int sendType;

    public int groupType;

}
